// Stand-in for LitePal 1.x (org.litepal.android:core): chained query built by DataSupport's statics.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private String[] columns;
    private String[] conditions;
    private String orderBy;
    private Integer limit;
    private Integer offset;

    ClusterQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, conditions, orderBy, limit, offset);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, columns, conditions, orderBy, 1, offset);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return DataSupport.count(modelClass, conditions);
    }
}
