/*
 * Schema for the UserConnection table in Kotlin companion form. The static getCreateStatement and
 * getCreateIndexStatements on UserConnectionTable forward to the single Companion instance, which
 * builds the SQL.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserConnectionSchema {
    public static final class UserConnectionTable {
        /**
         * Only the marker constructor is public, so it is used here, and null is passed just to
         * select it.
         */
        public static final UserConnectionSchema.UserConnectionTable.Companion Companion = new UserConnectionSchema.UserConnectionTable.Companion((DefaultConstructorMarker) null);
        private static final String[] COLUMNS;

        public static final List<String> getCreateIndexStatements() {
            return Companion.getCreateIndexStatements();
        }

        public static final String getCreateStatement() {
            return Companion.getCreateStatement();
        }

        static {
            // The same eight columns, in the same order, that getCreateStatement adds.
            COLUMNS = new String[]{"_id", "uuid", "userId", "externalAccountId", "provider", "disconnectedAt", "createdAt", "scopes"};
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final String getCreateStatement() {
                TableBuilder builder = new TableBuilder("UserConnection");
                builder
                        .addColumnWithFlags("_id", "INTEGER", true, true);
                // userId is TEXT in this table. disconnectedAt and createdAt default to -1 when an
                // insert leaves them out.
                builder
                        .addColumn("uuid", "TEXT").addColumn("userId", "TEXT").addColumn("externalAccountId", "TEXT").addColumn("provider", "TEXT").addColumnWithDefault("disconnectedAt", "INTEGER", "-1").addColumnWithDefault("createdAt", "INTEGER", "-1").addColumn("scopes", "TEXT");
                String statement = builder.build();
                return statement;
            }

            public final List<String> getCreateIndexStatements() {
                // One non-unique index on userId, and IF NOT EXISTS makes repeated runs harmless.
                return ListUtils.listOf("CREATE INDEX IF NOT EXISTS UserConnection_1 ON UserConnection (userId)");
            }
        }
    }
}
