// Stand-in for LitePal 1.x (org.litepal.android:core): base class of the models. Each subclass is a
// table (simple class name, lower-cased) with an "id" INTEGER PRIMARY KEY AUTOINCREMENT and one
// column per non-static, non-transient String/number/boolean/Date field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataSupport {
    /** Row id once saved or loaded; 0 while unsaved. */
    private long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts a new row, or updates this object's row when it was already saved or loaded. */
    public synchronized boolean save() {
        Class<?> cls = getClass();
        SQLiteDatabase db = Connector.getDatabase(cls);
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : Connector.columns(cls).entrySet()) {
                putValue(values, e.getKey(), e.getValue().get(this));
            }
        } catch (IllegalAccessException e) {
            // A field that cannot be read throws here. LitePal's save catches every exception and
            // returns false instead.
            throw new IllegalStateException(e);
        }
        String table = Connector.tableName(cls);
        if (isSaved()) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        assignId(this, id);
        return true;
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        Class<?> cls = getClass();
        // Only this object's own row is removed. LitePal's delete also clears rows in associated
        // tables that refer to it.
        int n = Connector.getDatabase(cls).delete(Connector.tableName(cls), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    /** conditions[0] is the clause with ? placeholders, the rest are its arguments. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        // Only matching rows of this table are removed. LitePal's deleteAll also deletes rows in
        // associated tables that refer to them.
        return Connector.getDatabase(modelClass).delete(Connector.tableName(modelClass),
                clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Connector.getDatabase(modelClass).update(Connector.tableName(modelClass), values,
                clause(conditions), args(conditions));
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static int count(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = Connector.getDatabase(modelClass);
        return (int) DatabaseUtils.queryNumEntries(db, Connector.tableName(modelClass),
                clause(conditions), args(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String orderBy,
                             Integer limit, Integer offset) {
        SQLiteDatabase db = Connector.getDatabase(modelClass);
        String[] cols = null;
        if (columns != null && columns.length > 0) {
            cols = Arrays.copyOf(columns, columns.length + 1);
            cols[columns.length] = "id";
        }
        String limitClause = null;
        if (limit != null || offset != null) {
            limitClause = (offset != null ? offset + "," : "") + (limit != null ? limit : -1);
        }
        Map<String, Field> fields = Connector.columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor c = db.query(Connector.tableName(modelClass), cols, clause(conditions), args(conditions),
                null, null, orderBy, limitClause);
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            String[] names = c.getColumnNames();
            while (c.moveToNext()) {
                T obj = ctor.newInstance();
                for (int i = 0; i < names.length; i++) {
                    String name = names[i].toLowerCase(Locale.ROOT);
                    if (name.equals("id")) {
                        assignId(obj, c.getLong(i));
                        continue;
                    }
                    Field f = fields.get(name);
                    if (f != null && !c.isNull(i)) {
                        f.set(obj, readValue(c, i, f.getType()));
                    }
                }
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        } finally {
            c.close();
        }
        return result;
    }

    /** Sets baseObjId and, if the model declares one, its own "id" field. */
    private static void assignId(Object obj, long id) {
        if (obj instanceof DataSupport) {
            ((DataSupport) obj).baseObjId = id;
        }
        for (Class<?> c = obj.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getName().equalsIgnoreCase("id")) continue;
                try {
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) f.set(obj, (int) id);
                    else if (t == long.class || t == Long.class) f.set(obj, id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    private static void putValue(ContentValues v, String col, Object value) {
        if (value == null) v.putNull(col);
        else if (value instanceof String) v.put(col, (String) value);
        else if (value instanceof Character) v.put(col, value.toString());
        else if (value instanceof Integer) v.put(col, (Integer) value);
        else if (value instanceof Long) v.put(col, (Long) value);
        else if (value instanceof Short) v.put(col, (Short) value);
        else if (value instanceof Boolean) v.put(col, (Boolean) value ? 1 : 0);
        else if (value instanceof Double) v.put(col, (Double) value);
        else if (value instanceof Float) v.put(col, (Float) value);
        else if (value instanceof Date) v.put(col, ((Date) value).getTime());
    }

    private static Object readValue(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == Date.class) return new Date(c.getLong(i));
        return null;
    }
}
