/*
 * Returns the TableBuilder output that defines the local friendships table, with status given
 * default 2 and both updatedAt and createdAt given default 0.
 */
package app.ui;

public class FriendshipsTable {

    public static String createFriendshipsTable() {
        return new TableBuilder("friendships")
                .addColumn("_id", "text")
                .addColumnWithDefault("status", "numeric", String.valueOf(2))
                .addColumn("userId", "numeric")
                .addColumn("friendId", "numeric")
                .addColumn("initiator", "numeric")
                .addColumnWithDefault("updatedAt", "numeric", "0")
                .addColumnWithDefault("createdAt", "numeric", "0")
                .build();
    }

}
