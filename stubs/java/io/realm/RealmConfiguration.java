// Stand-in for Realm (io.realm.RealmConfiguration): file name, schema version and modules of a Realm.
// Each module object is served by the generated mediator io.realm.<ModuleSimpleName>Mediator.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;
    private final List<RealmProxyMediator> mediators;
    private OsSchemaInfo schemaInfo;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        List<RealmProxyMediator> list = new ArrayList<RealmProxyMediator>();
        for (Object module : builder.modules) {
            list.add(mediatorOf(module));
        }
        this.mediators = Collections.unmodifiableList(list);
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    /** The mediator whose module holds the class. */
    RealmProxyMediator mediatorFor(Class<? extends RealmModel> clazz) {
        for (RealmProxyMediator mediator : mediators) {
            if (mediator.getModelClasses().contains(clazz)) {
                return mediator;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }

    synchronized OsSchemaInfo getSchemaInfo() {
        if (schemaInfo == null) {
            List<OsObjectSchemaInfo> infos = new ArrayList<OsObjectSchemaInfo>();
            for (RealmProxyMediator mediator : mediators) {
                infos.addAll(mediator.getExpectedObjectSchemaInfoMap().values());
            }
            schemaInfo = new OsSchemaInfo(infos);
        }
        return schemaInfo;
    }

    private static RealmProxyMediator mediatorOf(Object module) {
        String name = "io.realm." + module.getClass().getSimpleName() + "Mediator";
        try {
            Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create the mediator " + name + " for module " + module, e);
        }
    }

    public static class Builder {
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        /**
         * Starts empty, unlike Realm, whose builder starts with its default module; here a
         * configuration built without calling modules() has no mediator, so mediatorFor rejects
         * every class.
         */
        private final List<Object> modules = new ArrayList<Object>();

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            // Modules are added without checks, unlike Realm, which throws
            // IllegalArgumentException for an object whose class lacks @RealmModule; here such an
            // object only fails at build(), when no matching io.realm.<Name>Mediator class is
            // found.
            modules.add(baseModule);
            Collections.addAll(modules, additionalModules);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
