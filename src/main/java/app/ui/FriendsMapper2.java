package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.friends.model.data.FriendsUser;
import com.dradatro.android.friends.model.data.Friendship;

/**
 * Converts between table rows and the friends model; the column names here must match the tables'
 * columns.
 */
public class FriendsMapper2 {

    /**
     * Creates a friendsUser from given cursor.
     * @param cursor to retrieve the friendsUser from
     * @return a newly created friendsUser item
     */
    public static FriendsUser cursorToFriendsUser(Cursor cursor) {
        final FriendsUser result = new FriendsUser();

        // The cursor must contain every column read here, since getColumnIndex gives -1 for a
        // missing one. The full projections in getFriends satisfy this.
        result.id         = cursor.getString(cursor.getColumnIndex("_id"));
        result.firstName  = cursor.getString(cursor.getColumnIndex("firstName"));
        result.lastName   = cursor.getString(cursor.getColumnIndex("lastName"));
        result.avatarUrl  = cursor.getString(cursor.getColumnIndex("avatarUrl"));
        result.updatedAt  = cursor.getLong(cursor.getColumnIndex("updatedAt"));
        result.createdAt  = cursor.getLong(cursor.getColumnIndex("createdAt"));
        result.profileUrl = cursor.getString(cursor.getColumnIndex("profileUrl"));

        return result;
    }


    /**
     * Creates a friendship item from given cursor.
     * @param cursor to retrieve the friendship from
     * @return a newly created friendship
     */
    public static Friendship cursorToFriendship(Cursor cursor) {
        final Friendship friendship = new Friendship();

        friendship.id        = cursor.getString(cursor.getColumnIndex("_id"));
        friendship.status    = cursor.getInt(cursor.getColumnIndex("status"));
        friendship.userId    = cursor.getString(cursor.getColumnIndex("userId"));
        friendship.friendId  = cursor.getString(cursor.getColumnIndex("friendId"));
        friendship.updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"));
        friendship.createdAt = cursor.getLong(cursor.getColumnIndex("createdAt"));
        // Only a stored 1 reads as true; any other value gives false.
        friendship.initiator = cursor.getInt(cursor.getColumnIndex("initiator")) == 1;

        return friendship;
    }

    /**
     * Creates a {@code ContentValues} object with friendsUser data.
     * Note, the map is not completely filled.
     * @param user the {@code FriendsUser} to map
     * @return a newly created {@code ContentValues}
     */
    public static ContentValues userToValues(FriendsUser user) {
        // updatedAt and createdAt are not written, although cursorToFriendsUser reads them back.
        // cityName and countryCode are written but not read back.
        final ContentValues values = new ContentValues();
        values.put("_id",        user.id);
        values.put("firstName",  user.firstName);
        values.put("lastName",   user.lastName);
        values.put("avatarUrl",  user.avatarUrl);

        values.put("cityName", user.cityName);
        values.put("countryCode", user.countryCode);
        values.put("profileUrl", user.profileUrl);
        return values;
    }


    /**
     * Creates a {@code ContentValues} object with friendship data.
     * @param friendship the {@code Friendship} to map
     * @return a newly created {@code ContentValues}
     */
    public static ContentValues friendshipToValues(Friendship friendship) {
        final ContentValues values = new ContentValues();

        values.put("_id",         friendship.id);
        values.put("userId",    friendship.userId);
        values.put("friendId",  friendship.friendId);
        values.put("status",     friendship.status);
        // The boolean is stored as 1 or 0, matching the == 1 check in cursorToFriendship.
        values.put("initiator",  friendship.initiator);
        values.put("updatedAt", friendship.updatedAt);
        values.put("createdAt", friendship.createdAt);

        return values;
    }
}
