package net.sqlcipher.database;

import android.database.SQLException;

/**
 * Stand-in for SQLCipher's SQLiteException (net.zetetic:android-database-sqlcipher), whose native
 * library can't load on the JVM. Thrown by this stand-in where the platform database throws its
 * own SQLiteException.
 */
public class SQLiteException extends SQLException {
    public SQLiteException(String message) {
        super(message);
    }

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
