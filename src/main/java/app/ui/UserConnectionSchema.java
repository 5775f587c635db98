package app.ui;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(
        mv = {1, 1, 11},
        d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005¢\u0006\u0002\u0010\u0002¨\u0006\u0005"},
        d2 = {"Lcom/dradatro/android/user/model/data/UserConnection;", "", "()V", "Row", "Table", "user_release"}
)
public final class UserConnectionSchema {
    @Metadata(
            mv = {1, 1, 11},
            d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u0000 \u00032\u00020\u0001:\u0001\u0003B\u0007\b\u0002¢\u0006\u0002\u0010\u0002¨\u0006\u0004"},
            d2 = {"Lcom/dradatro/android/user/model/data/UserConnection$Table;", "", "()V", "Companion", "user_release"}
    )
    public static final class UserConnectionTable {
        public static final UserConnectionSchema.UserConnectionTable.Companion Companion = new UserConnectionSchema.UserConnectionTable.Companion((DefaultConstructorMarker) null);
        private static final String[] COLUMNS;

        public static final List<String> getCreateIndexStatements() {
            return Companion.getCreateIndexStatements();
        }

        public static final String getCreateStatement() {
            return Companion.getCreateStatement();
        }

        static {
            COLUMNS = new String[]{"_id", "uuid", "userId", "externalAccountId", "provider", "disconnectedAt", "createdAt", "scopes"};
        }

        @Metadata(
                mv = {1, 1, 11},
                d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u000e\n\u0002\u0010 \n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00050\u0014H\u0007J\b\u0010\u0015\u001a\u00020\u0005H\u0007R$\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004¢\u0006\u0010\n\u0002\u0010\t\u0012\u0004\b\u0006\u0010\u0002\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\n\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\f\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u000e\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u000f\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0010\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0011\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0012\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000¨\u0006\u0016"},
                d2 = {"Lcom/dradatro/android/user/model/data/UserConnection$Table$Companion;", "", "()V", "COLUMNS", "", "", "COLUMNS$annotations", "getCOLUMNS", "()[Ljava/lang/String;", "[Ljava/lang/String;", "CREATED_AT", "DISCONNECTED_AT", "EXTERNAL_ACCOUNT_ID", "ID", "PROVIDER", "SCOPES", "TABLE_NAME", "USER_ID", "UUID", "getCreateIndexStatements", "", "getCreateStatement", "user_release"}
        )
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
                builder
                        .addColumn("uuid", "TEXT").addColumn("userId", "TEXT").addColumn("externalAccountId", "TEXT").addColumn("provider", "TEXT").addColumnWithDefault("disconnectedAt", "INTEGER", "-1").addColumnWithDefault("createdAt", "INTEGER", "-1").addColumn("scopes", "TEXT");
                String statement = builder.build();
                return statement;
            }

            public final List<String> getCreateIndexStatements() {
                return ListUtils.listOf("CREATE INDEX IF NOT EXISTS UserConnection_1 ON UserConnection (userId)");
            }
        }
    }
}
