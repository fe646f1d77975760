#!/bin/bash
# Starts the replacement server on 127.0.0.1 and the app on the phone stand-in (Robolectric);
# commands are read one a line from standard input (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.security.manager=allow -Dfile.encoding=UTF-8 \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.bravivo.tuyida.device.Start
