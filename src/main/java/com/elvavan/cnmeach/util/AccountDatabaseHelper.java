/*
 * Opens a SQLite database for an AccountDatabase and, when the database is first created, adds one
 * table holding a single text column, _jid.
 */
package com.elvavan.cnmeach.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AccountDatabaseHelper extends SQLiteOpenHelper {

    final AccountDatabase manager;

    public AccountDatabaseHelper(AccountDatabase accountdatabase, Context context, String s, int i) {
        // A null cursor factory means default cursors are used; s is the database file name and i
        // its schema version.
        super(context, s, null, i);
        manager = accountdatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase) {
        try {
            String s = "CREATE TABLE IF NOT EXISTS loovee_molove_my_private_account (_jid TEXT)";
            sqlitedatabase.execSQL(s);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
    }
}
