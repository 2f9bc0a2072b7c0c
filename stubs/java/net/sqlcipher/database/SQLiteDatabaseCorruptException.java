package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's SQLiteDatabaseCorruptException: the database file is damaged.
 */
public class SQLiteDatabaseCorruptException extends SQLiteException {
    public SQLiteDatabaseCorruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
