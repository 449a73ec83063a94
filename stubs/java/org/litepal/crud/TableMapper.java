// Stand-in for the LitePal ORM: the small reflection mapper behind LitePal and LitePalSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One database file, litepal.db; one table per model class named after its simple name, with an
 * id INTEGER PRIMARY KEY AUTOINCREMENT column and one column per stored field, created on first use.
 * Stored fields: non-static, non-transient String, boolean, int, long, float and double fields.
 */
public final class TableMapper {
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Map<Class<?>, List<Field>> TABLES = new HashMap<>();

    private TableMapper() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        // the database and its tables are opened again for this context on next use
        if (db != null) {
            db.close();
        }
        db = null;
        TABLES.clear();
    }

    public static <T> List<T> query(Class<T> cls, String where, String[] args) {
        List<T> rows = new ArrayList<>();
        try (Cursor c = open(cls).query(name(cls), null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                rows.add(read(cls, c));
            }
        }
        return rows;
    }

    public static int delete(Class<?> cls, String where, String[] args) {
        return open(cls).delete(name(cls), where, args);
    }

    static long insert(Class<?> cls, ContentValues values) {
        return open(cls).insert(name(cls), values.size() == 0 ? "id" : null, values);
    }

    static int update(Class<?> cls, ContentValues values, String where, String[] args) {
        return open(cls).update(name(cls), values, where, args);
    }

    /** The object's column values; with onlySet, just the fields holding a non-default value. */
    static ContentValues values(Object model, boolean onlySet) {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (onlySet && (v == null || Boolean.FALSE.equals(v) || (v instanceof Number && ((Number) v).doubleValue() == 0))) {
                continue;
            }
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).longValue());
            } else {
                values.put(f.getName(), (String) v);
            }
        }
        return values;
    }

    private static <T> T read(Class<T> cls, Cursor c) {
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field f : fields(cls)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                f.set(model, t == String.class ? c.getString(i)
                        : t == boolean.class || t == Boolean.class ? (Object) (c.getInt(i) != 0)
                        : t == int.class || t == Integer.class ? (Object) c.getInt(i)
                        : t == long.class || t == Long.class ? (Object) c.getLong(i)
                        : t == float.class || t == Float.class ? (Object) c.getFloat(i) : (Object) c.getDouble(i));
            }
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + cls.getName() + " from a row", e);
        }
    }

    private static String name(Class<?> cls) {
        return "\"" + cls.getSimpleName() + "\"";
    }

    /** The column type for a field type, or null when the type is not stored. */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        boolean integer = t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class;
        return integer ? "INTEGER" : null;
    }

    private static synchronized List<Field> fields(Class<?> cls) {
        open(cls);
        return TABLES.get(cls);
    }

    /** Opens the database and, on a class's first use, finds its fields and creates its table. */
    private static synchronized SQLiteDatabase open(Class<?> cls) {
        if (db == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            // The file name is fixed here and no litepal.xml is read, unlike LitePal, which takes
            // the database name and version from that file.
            db = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (!TABLES.containsKey(cls)) {
            List<Field> fields = new ArrayList<>();
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name(cls)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Class<?> k = cls; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    String type = sqlType(f.getType());
                    if (type != null && !Modifier.isStatic(mod) && !Modifier.isTransient(mod)
                            && !f.isSynthetic() && !f.getName().equalsIgnoreCase("id")) {
                        f.setAccessible(true);
                        fields.add(f);
                        sql.append(", ").append(f.getName()).append(' ').append(type);
                    }
                }
            }
            // A table that already exists keeps its columns, so a field added to a model later
            // gets no column here, unlike LitePal, which alters its tables when the version in
            // litepal.xml rises.
            db.execSQL(sql.append(')').toString());
            TABLES.put(cls, fields);
        }
        return db;
    }
}
