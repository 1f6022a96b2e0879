// Stand-in for Realm (io.realm.RealmSchema): the column info of each model class of one Realm instance,
// created on first use by the configuration's mediator.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final RealmConfiguration configuration;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    RealmSchema(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            info = configuration.mediatorFor(clazz).createColumnInfo(clazz, configuration.getSchemaInfo());
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
