// Stand-in for the LitePal ORM: only the members this app calls, on android.database.sqlite.
package org.litepal;

import org.litepal.crud.TableMapper;

import java.util.List;

/** A query narrowed by LitePal.where conditions. */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> cls) {
        return TableMapper.query(cls, LitePal.clause(conditions), LitePal.args(conditions));
    }
}
