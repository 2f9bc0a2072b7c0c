package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's SQLiteConstraintException: a row broke a UNIQUE, NOT NULL or other
 * constraint.
 */
public class SQLiteConstraintException extends SQLiteException {
    public SQLiteConstraintException(String message, Throwable cause) {
        super(message, cause);
    }
}
