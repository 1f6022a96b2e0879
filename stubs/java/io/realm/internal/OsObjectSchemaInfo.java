// Stand-in for Realm (io.realm.internal.OsObjectSchemaInfo): the columns of one model class (name, type,
// required, primary key), in column order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {

    public static class Builder {
        private final String className;
        private final List<String> names = new ArrayList<String>();
        private final List<RealmFieldType> types = new ArrayList<RealmFieldType>();
        private final List<Boolean> required = new ArrayList<Boolean>();
        private long primaryKeyIndex = -1;

        public Builder(String className) {
            this.className = className;
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) {
            if (isPrimaryKey) {
                primaryKeyIndex = names.size();
            }
            names.add(name);
            types.add(type);
            required.add(isRequired);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(this);
        }
    }

    private final String className;
    private final List<String> names;
    private final List<RealmFieldType> types;
    private final List<Boolean> required;
    private final long primaryKeyIndex;

    private OsObjectSchemaInfo(Builder builder) {
        this.className = builder.className;
        this.names = builder.names;
        this.types = builder.types;
        this.required = builder.required;
        this.primaryKeyIndex = builder.primaryKeyIndex;
    }

    public String getClassName() {
        return className;
    }

    public int getPropertyCount() {
        return names.size();
    }

    /** Column index of the property, or -1 when the class has no such property. */
    public long getPropertyIndex(String name) {
        return names.indexOf(name);
    }

    public RealmFieldType getPropertyType(long index) {
        return types.get((int) index);
    }

    public boolean isPropertyRequired(long index) {
        return required.get((int) index);
    }

    /** Column index of the primary key, or -1 when the class has none. */
    public long getPrimaryKeyIndex() {
        return primaryKeyIndex;
    }
}
