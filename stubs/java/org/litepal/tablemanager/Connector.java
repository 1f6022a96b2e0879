// Stand-in for LitePal 1.x (org.litepal.android:core): opens the single database described by
// assets/litepal.xml (<dbname>, <version>, <list><mapping class=.../></list>) and keeps each
// mapped class's table in step with its fields.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePal;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Opens one SQLite database, which is built lazily on first use from the name, version and mapped
 * class names parsed out of litepal.xml, and matches each mapped class to a table named after it.
 * Creating and upgrading the database both run createOrUpgrade for every listed class that loads.
 * getDatabase(Class) runs the same step once per class per process: the shared checked set records
 * classes already handled. columns gathers the fields up the class chain whose types sqlType can
 * map, and these become the table's columns.
 */
public class Connector {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> checked = new HashSet<>();

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            Context context = LitePal.getContext();
            String name = "litepal.db";
            int version = 1;
            final List<String> mappings = new ArrayList<>();
            try {
                InputStream in = context.getAssets().open("litepal.xml");
                try {
                    XmlPullParser p = Xml.newPullParser();
                    p.setInput(in, "UTF-8");
                    for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                        if (e != XmlPullParser.START_TAG) continue;
                        String value = p.getAttributeValue(null, "value");
                        if ("dbname".equals(p.getName())) name = value.trim();
                        else if ("version".equals(p.getName())) version = Integer.parseInt(value.trim());
                        else if ("mapping".equals(p.getName())) mappings.add(p.getAttributeValue(null, "class").trim());
                    }
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (!name.endsWith(".db")) name = name + ".db";
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String cls : mappings) {
                        try {
                            createOrUpgrade(db, Class.forName(cls));
                        } catch (ClassNotFoundException ignored) {
                            // listed class not in this build: nothing to create
                        }
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db); // adds the tables and columns the mapped classes gained
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Database with the table of this model class present and up to date. */
    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        SQLiteDatabase db = getDatabase();
        if (checked.add(modelClass)) {
            createOrUpgrade(db, modelClass);
        }
        return db;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** Persisted fields by lower-cased column name (the "id" field excluded). */
    public static Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> cols = new LinkedHashMap<>();
        for (Class<?> c = modelClass; c != null && c != Object.class
                && !c.getName().equals("org.litepal.crud.DataSupport"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                String col = f.getName().toLowerCase(Locale.ROOT);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || col.equals("id") || sqlType(f.getType()) == null || cols.containsKey(col)) {
                    continue;
                }
                f.setAccessible(true);
                cols.put(col, f);
            }
        }
        return cols;
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class
                || t == Date.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static void createOrUpgrade(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        Map<String, Field> cols = columns(modelClass);
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        } finally {
            c.close();
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE \"").append(table)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> e : cols.entrySet()) {
                sql.append(", \"").append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
            }
            db.execSQL(sql.append(")").toString());
        } else {
            // An existing table only gains missing columns here; no column is dropped or retyped.
            // LitePal's own upgrade also removes the columns of fields taken out of a model.
            for (Map.Entry<String, Field> e : cols.entrySet()) {
                if (!existing.contains(e.getKey())) {
                    db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + e.getKey() + "\" "
                            + sqlType(e.getValue().getType()));
                }
            }
        }
    }
}
