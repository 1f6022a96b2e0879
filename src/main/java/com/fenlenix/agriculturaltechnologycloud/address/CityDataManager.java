package com.fenlenix.agriculturaltechnologycloud.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenlenix.agriculturaltechnologycloud.utils.XzqhDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the regions of xzqh1.db, table xzqh(code, name, parentcode): provinces have parentcode "0",
 * every other region names the code of the region it belongs to.
 */
public class CityDataManager {

    static final String TABLE = "xzqh";

    private final XzqhDatabaseHelper helper;

    public CityDataManager(Context context) {
        helper = new XzqhDatabaseHelper(context.getApplicationContext());
    }

    /** The regions directly below parentCode ("0" gives the provinces), in code order. */
    public ArrayList<CityInfoBean> queryCities(String parentCode) {
        return query("SELECT name, code FROM " + TABLE + " WHERE parentcode = ? ORDER BY code",
                new String[]{parentCode});
    }

    /** All cities, i.e. the regions directly below a province, in code order. */
    public List<CityInfoBean> getCityList() {
        return query("SELECT name, code FROM " + TABLE + " WHERE parentcode IN (SELECT code FROM " + TABLE
                + " WHERE parentcode = ?) ORDER BY code", new String[]{"0"});
    }

    private ArrayList<CityInfoBean> query(String sql, String[] args) {
        ArrayList<CityInfoBean> list = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        // An empty database (no region file copied yet) gets the table, so it reads as no regions.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (code TEXT PRIMARY KEY, name TEXT, parentcode TEXT)");
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(new CityInfoBean(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
