// Stand-in for Realm (io.realm.annotations.PrimaryKey): marks the primary key field of a model; the
// proxy's schema (OsObjectSchemaInfo) carries the key for the in-memory store.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
