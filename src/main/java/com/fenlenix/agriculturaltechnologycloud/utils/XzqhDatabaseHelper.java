/*
 * Opens the SQLite database file xzqh1.db at version 1; onCreate and onUpgrade do nothing, so the
 * helper itself creates no tables and runs no migration.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class XzqhDatabaseHelper extends SQLiteOpenHelper {
    public XzqhDatabaseHelper(Context context) {
        super(context, "xzqh1.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
