/*
 * Supplies the table-creation string for local users, built by TableBuilder: text columns for the
 * id, names, avatar, country, city and profile link, plus updatedAt and createdAt with default 0.
 */
package app.ui;

public class UsersTable {

    public static String createUsersTable() {
        return new TableBuilder("users")
                .addColumn("_id", "text")
                .addColumn("firstName", "text")
                .addColumn("lastName", "text")
                .addColumn("avatarUrl", "text")
                .addColumn("countryCode", "text")
                .addColumn("cityName", "text")
                .addColumn("profileUrl", "text")
                .addColumnWithDefault("updatedAt", "numeric", "0")
                .addColumnWithDefault("createdAt", "numeric", "0")
                .build();
    }
}
