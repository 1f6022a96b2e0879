// Stand-in for Realm (io.realm.internal.OsSchemaInfo): the schemas of all model classes of a Realm.
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> byClassName = new HashMap<String, OsObjectSchemaInfo>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            byClassName.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = byClassName.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not part of this schema.");
        }
        return info;
    }
}
