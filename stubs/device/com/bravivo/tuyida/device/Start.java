/*
 * Phone stand-in (stubs/device): the start command's entry. Starts the replacement server on 127.0.0.1,
 * points the app's server setting at it, then boots the app under Robolectric from the manifest's launcher
 * and hands standard input to the session. The end of input ends the app and the server.
 */
package com.bravivo.tuyida.device;

import com.bravivo.tuyida.server.ReplacementServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class Start {

    public static void main(String[] args) throws Exception {
        final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ReplacementServer server = ReplacementServer.start(0);
        server.setLog(line -> out.println("** server: " + line));
        System.setProperty("tuyida.server", server.url());
        out.println("** server on " + server.url());
        Result result = new JUnitCore().run(PhoneSession.class);
        for (Failure f : result.getFailures()) {
            out.println("!! " + f.getTrace());
        }
        server.stop();
        Runtime.getRuntime().halt(result.wasSuccessful() ? 0 : 1);
    }
}
