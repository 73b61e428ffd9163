/*
 * Owns the search.sqlite database, whose one table, search_code, holds search strings in a single
 * column. deleteSearch opens a writable connection, removes every row equal to the given text, and
 * closes the connection on all paths.
 */
package app.translator.support;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class SearchHistoryDb extends SQLiteOpenHelper {
    public SQLiteDatabase database;
    public Cursor cursor;

    public SearchHistoryDb(Context context) {
        // Schema version 1. Raising it would run onUpgrade, which leaves the schema unchanged.
        super(context, "search.sqlite", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLite does not enforce the varchar(100) length, so longer strings are stored whole.
        sqLiteDatabase.execSQL("CREATE TABLE search_code (search varchar(100) )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public final void deleteSearch(String search) {
        try {
            try {
                this.database = getWritableDatabase();
                // A null search skips the delete but still closes the connection. Every row
                // holding that text is removed, duplicates included.
                if (search != null) {
                    this.database.delete("search_code", "search =? ", new String[]{search});
                }

                SQLiteDatabase db = this.database;
                if (db != null && db.isOpen()) {
                    this.database.close();
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
                SQLiteDatabase db = this.database;
                if (db != null && db.isOpen()) {
                    this.database.close();
                }
            }

        } catch (Throwable t) {
            SQLiteDatabase db = this.database;
            if (db != null && db.isOpen()) {
                this.database.close();
            }

            // Any other failure closes the connection first and is then rethrown.
            throw t;
        }
    }
}
