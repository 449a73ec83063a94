// Stand-in for the LitePal ORM: only the members this app calls, on android.database.sqlite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;

import org.litepal.LitePal;

/** Base class of stored models; a model's table row holds its non-static, non-transient fields. */
public class LitePalSupport {
    /** Row id once saved or loaded; 0 for an object not in the database. */
    long baseObjId;

    /** Inserts this object as a new row, or rewrites its own row when already stored. */
    public boolean save() {
        try {
            ContentValues values = TableMapper.values(this, false);
            if (baseObjId > 0) {
                return TableMapper.update(getClass(), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = TableMapper.insert(getClass(), values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Writes the fields holding a non-default value (non-null, true, non-zero) into every row
     * matching the conditions, or every row when there are none. Returns the rows changed.
     */
    public int updateAll(String... conditions) {
        ContentValues values = TableMapper.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return TableMapper.update(getClass(), values, LitePal.clause(conditions), LitePal.args(conditions));
    }
}
