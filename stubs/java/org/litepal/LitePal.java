// Stand-in for the LitePal ORM: only the members this app calls, on android.database.sqlite.
package org.litepal;

import android.content.Context;

import org.litepal.crud.TableMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Entry points for queries. Conditions follow LitePal: conditions[0] is a WHERE clause with ?
 * placeholders and the rest are its arguments, always bound as SQL parameters.
 */
public class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        TableMapper.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** All rows in id order, or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> cls, long... ids) {
        if (ids == null || ids.length == 0) {
            return TableMapper.query(cls, null, null);
        }
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        String marks = String.join(",", Collections.nCopies(ids.length, "?"));
        return TableMapper.query(cls, "id IN (" + marks + ")", args);
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        return TableMapper.delete(cls, clause(conditions), args(conditions));
    }

    /** The WHERE clause of LitePal-style conditions, or null for none. */
    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /** The arguments of LitePal-style conditions, or null for none. */
    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
