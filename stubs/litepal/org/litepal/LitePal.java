/* Stand-in for LitePal 1.x's entry point (stubs/litepal): opens the app database "tuyida.db" with Android's own SQLite. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    private static final String DATABASE_NAME = "tuyida.db";

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext();
        // A new application context means a new data directory, so the old handle is dropped.
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (sDatabase == null || !sDatabase.isOpen()) {
            // The name is fixed in this stub, while LitePal itself reads the database name from
            // litepal.xml.
            sDatabase = sContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
