package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.dradatro.android.common.contentProvider.BaseContentProviderManager;
import com.dradatro.android.common.contentProvider.CursorHelper;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.model.data.FriendsUser;
import com.dradatro.android.friends.model.data.Friendship;
import com.dradatro.android.friends.model.facade.UsersFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Process-wide access to the cached users and friendships tables through the content resolver.
 * Only the application context is kept, so the singleton never holds an Activity.
 */
public class FriendsCacheManager extends BaseContentProviderManager {

    final ContentResolver resolver;
    private static FriendsCacheManager instance;
    private final Context context;

    private FriendsCacheManager(Context context) {
        this.resolver = context.getApplicationContext().getContentResolver();
        this.context  = context.getApplicationContext();
    }

    /**
     * Only the context of the first call is used. Later calls return the same instance and ignore
     * their argument.
     */
    public static FriendsCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new FriendsCacheManager(context);
        }

        return instance;
    }

    /**
     * Updates local database with friendships given.
     * For each new friendship item the corresponding friend user is added to the database.
     * @param friendships list of friendships to store
     * @param deletedFriendships list of friendships to delete
     */
    public void updateFriends(final List<Friend> friendships, final List<Friend> deletedFriendships) {
        // All deletions and saves run between begin() and commit(). An exception anywhere rolls
        // the whole batch back and is not rethrown.
        execute(new ContentProviderManagerOperation<Boolean>() {
            @Override
            public void execute() {

                // Builds quoted, comma-separated id lists for the IN clauses, e.g. ids a and b
                // give 'a','b'. An empty deletion list leaves them empty, so the clauses read _id
                // IN () and delete nothing.
                StringBuffer deleteUserIds =  new StringBuffer();
                StringBuffer deleteFriendshipsIds =  new StringBuffer();

                for(int i = 0; i < deletedFriendships.size(); i++){
                    final Friend f = deletedFriendships.get(i);
                    // Every id but the last gets a trailing comma.
                    if(i+1<deletedFriendships.size()){
                        deleteUserIds.append(toSqlLiteral(f.friendsUser.id) + ",");
                        deleteFriendshipsIds.append(toSqlLiteral(f.friendship.id) + ",");
                    }else{
                        deleteUserIds.append(toSqlLiteral(f.friendsUser.id));
                        deleteFriendshipsIds.append(toSqlLiteral(f.friendship.id));
                    }
                }

                try {
                    begin();
                    //deleted local
                    resolver.delete(UsersFacade.CONTENT_URI_FRIENDSHIPS, "_id IN ("+ deleteFriendshipsIds.toString()+ ")", null);
                    // The friend user of each deleted friendship is removed along with it.
                    resolver.delete(UsersFacade.CONTENT_URI_USERS,  "_id IN ("+ deleteUserIds.toString()+ ")", null);

                    // store new items
                    final HashSet<String> friendshipIds = getFriendshipIds();
                    // Existing ids are read after the deletes, so a row deleted above and sent
                    // again is inserted fresh rather than updated.
                    final HashSet<String> userIds = getUserIds();
                    for (Friend friend : friendships) {
                        saveFriendship(friend.friendship, friendshipIds.contains(friend.friendship.id));
                        saveUser(friend.friendsUser, userIds.contains(friend.friendsUser.id));
                    }

                    commit();
                } catch (Exception e) {
                    rollback();
                }

                // The result is true whether the batch committed or rolled back.
                setResult(true);
            }
        });
    }

    /**
     * Counts the user's friendships with status 4 that the user did not initiate. These are the
     * same rows getFriends returns for status 4.
     */
    public int countPendingRequests(final String userId) {
        final ContentProviderManagerOperation<Integer> operation = new ContentProviderManagerOperation<Integer>() {
            @Override
            public void execute() {
                // The user id is bound as a selection argument; only the fixed status values are
                // concatenated.
                final Cursor cursor = resolver.query(
                        UsersFacade.CONTENT_URI_FRIENDSHIPS,
                        new String[]{"count(*) AS count"},
                        "status=" + String.valueOf(4) + " AND initiator=0 AND userId=?",
                        new String[]{userId},
                        null
                );

                int count = 0;
                // With no row the count stays 0.
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
                CursorHelper.closeCursor(cursor);

                setResult(count);
            }
        };
        // The anonymous execute() is called directly, so the query runs synchronously on the
        // calling thread and the result is ready on return.
        operation.execute();
        return operation.getResult();
    }

    /**
     * Counts friendships with status 2 whatever the initiator.
     */
    public int countFriends(final String userId) {
        final ContentProviderManagerOperation<Integer> operation = new ContentProviderManagerOperation<Integer>() {
            @Override
            public void execute() {
                final Cursor cursor = resolver.query(
                        UsersFacade.CONTENT_URI_FRIENDSHIPS,
                        new String[]{"count(*) AS count"},
                        "status=" + 2 + " AND userId=?",
                        new String[]{userId}, null
                );

                int count = 0;
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
                CursorHelper.closeCursor(cursor);

                setResult(count);
            }
        };
        operation.execute();
        return operation.getResult();
    }

    /**
     * Loads friend users from database.
     * @param userId id of owner user, must be non-null
     * @param status 4 loads requests not initiated by the user, 2 loads friendships with status 2, any other value loads all friendships
     * @param sortByName if set, sorted by first name, last name, otherwise by row id descending
     * @return all friends of user with given id
     */
    public List<Friend> getFriends(final String userId, final int status, final boolean sortByName) {
        // Two queries run: friendships of the user first, then the users named by their friendIds.
        // The returned order comes from the second query, so the friendship order is not kept.
        final ContentProviderManagerOperation<List<Friend>> operation = new ContentProviderManagerOperation<List<Friend>>() {
            @Override
            public void execute() {
                final List<Friend> friendships = new ArrayList<Friend>();

                final StringBuilder selection = new StringBuilder();
                selection.append("userId").append("=").append("?");
                if (status == 4) {
                    selection.append(" AND ");
                    selection.append("status").append("=").append(4);
                    selection.append(" AND ");
                    selection.append("initiator").append("=").append(0); // 0 means false
                } else if (status == 2) {
                    selection.append(" AND ");
                    selection.append("status").append("=").append(2);
                }

                Cursor cursor = resolver.query(
                        UsersFacade.CONTENT_URI_FRIENDSHIPS,
                        null,
                        selection.toString(),
                        new String[]{userId}, null
                );

                // map friendships to users, index by friend id
                final HashMap<String, Friendship> friendshipByFriendId = new HashMap<>();
                final StringBuffer friendUserIds = new StringBuffer();
                while (cursor.moveToNext()) {
                    final Friendship friendship = FriendsMapper2.cursorToFriendship(cursor);
                    // Keyed by friendId; if two rows share one, the later row wins.
                    friendshipByFriendId.put(friendship.friendId, friendship);
                    friendUserIds.append(toSqlLiteral(friendship.friendId) + ",");
                }
                // With no matching friendships the list stays empty and the users query becomes
                // _id IN (), which returns nothing.
                if (friendUserIds.length() > 0) {
                    // removing trailing comma
                    friendUserIds.deleteCharAt(friendUserIds.length() - 1);
                }

                CursorHelper.closeCursor(cursor);

                // get all users that have an id matching with the one in the friendships
                final String orderBy;
                if (sortByName) {
                    orderBy = "firstName COLLATE NOCASE, lastName COLLATE NOCASE";
                } else {
                    // Highest rowid first.
                    orderBy = "rowid DESC";
                }

                cursor = resolver.query(
                        UsersFacade.CONTENT_URI_USERS,
                        null,
                        "_id IN ("+friendUserIds.toString()+")",
                        null, orderBy
                );

                // select each user, give the friendship which matches the friend id of the user
                while (cursor.moveToNext()) {
                    final FriendsUser friend = FriendsMapper2.cursorToFriendsUser(cursor);
                    // Each user was selected by a friendId taken from this map, so the lookup
                    // finds its friendship. Null friendIds became NULL literals, which IN never
                    // matches.
                    final Friend pair = new Friend(friend, friendshipByFriendId.get(friend.id));
                    friendships.add(pair);
                }

                CursorHelper.closeCursor(cursor);
                setResult(friendships);
            }
        };
        operation.execute();

        return operation.getResult();
    }

    /**
     * Loads ids of all currently persisted friendships.
     * @return all persisted friendships, empty set at least
     */
    final HashSet<String> getFriendshipIds() {
        // Covers every stored friendship, not only those of one user.
        final Cursor idCursor = resolver.query(UsersFacade.CONTENT_URI_FRIENDSHIPS, new String[] {"_id"}, null, null, null);

        final HashSet<String> result = new HashSet<>();
        while (idCursor.moveToNext()) {
            result.add(idCursor.getString(idCursor.getColumnIndex("_id")));
        }

        CursorHelper.closeCursor(idCursor);

        return result;
    }

    /**
     * Loads ids of all currently persisted friends.
     * @return all persisted friends, empty set at least
     */
    public HashSet<String> getUserIds() {
        final Cursor idCursor = resolver.query(UsersFacade.CONTENT_URI_USERS, new String[] {"_id"}, null, null, null);

        final HashSet<String> result = new HashSet<>();
        while (idCursor.moveToNext()) {
            result.add(idCursor.getString(idCursor.getColumnIndex("_id")));
        }

        CursorHelper.closeCursor(idCursor);

        return result;
    }

    /**
     * Saves a friendship in the local database. If the friendship is already in the database,
     * it will be overwritten. Otherwise, a new entry will be created.
     * @param friendship the friendship to save
     * @param exists flag that indicates whether the friendship already exists in the database
     */
    private void saveFriendship(final Friendship friendship, boolean exists) {
        // The caller decides between update and insert; an update matches the row by
        // friendship.id.
        final ContentValues values = FriendsMapper2.friendshipToValues(friendship);
        if (exists) {
            resolver.update(UsersFacade.CONTENT_URI_FRIENDSHIPS, values, "_id=?", new String[]{friendship.id});
        } else {
            resolver.insert(UsersFacade.CONTENT_URI_FRIENDSHIPS, values);
        }
    }

    /**
     * Saves a friends user in the local database. If the user is already in the database,
     * it will be overwritten. Otherwise, a new entry will be created.
     * @param user the user to save
     * @param exists flag that indicates whether the user alrady exists in the database
     */
    private void saveUser(final FriendsUser user, boolean exists) {
        final ContentValues values = FriendsMapper2.userToValues(user);
        if (exists) {
            resolver.update(UsersFacade.CONTENT_URI_USERS, values, "_id=?", new String[]{user.id});
        } else {
            resolver.insert(UsersFacade.CONTENT_URI_USERS, values);
        }
    }

    /**
     * Updates the status of locally stored friendships. Takes the given friend items
     * and replaces the local statuses with the given statuses.
     * @param friends the new friendships with their desired status
     * @param userId id of the owning user; only friendships of this user are updated
     */
    public void updateFriendshipStatuses(final List<Friend> friends, final String userId) {
        // Only changes status and initiator of the given Friend objects in memory; nothing is
        // written to the database. An empty list returns at once.
        if (friends.isEmpty()) {
            return;
        }

        // Create an SQL query that matches all friendships with given friend ids
        final InClauseBuilder inClauseBuilder = new InClauseBuilder("friendId IN (", ")", friends.size() * 15);

        // Create a map, mapping friend ids to the updated friend items
        // Also adding the friend ids of existing friendships to the SQL query
        final HashMap<String, Friend> friendById = new HashMap<>(friends.size());
        for (Friend friend : friends) {
            // Friends owned by another user are left out of both the map and the query. If none
            // remain, the clause reads friendId IN () and matches nothing.
            if (friend.friendship.userId.equals(userId)) {
                friendById.put(friend.friendship.getFriendId(), friend);
                inClauseBuilder.append(friend.friendship.getFriendId());
            }
        }

        final String query = inClauseBuilder.build() + " AND userId=?";

        // Run the constructed query to load all friendships with given ids
        // Note, that only the information of interest is loaded
        Cursor cursor = resolver.query(UsersFacade.CONTENT_URI_FRIENDSHIPS, new String[] {"friendId", "initiator", "status"}, query, new String[] {userId}, null);
        // With a null or empty cursor all friends keep their incoming statuses.
        if (cursor == null || cursor.moveToFirst() == false) {
            CursorHelper.closeCursor(cursor);
            return;
        }

        // Run through the given cursor and update the respective friendship items.
        do {
            final String    id = cursor.getString(cursor.getColumnIndex("friendId"));
            final int status   = cursor.getInt(cursor.getColumnIndex("status"));
            final boolean initiator   = cursor.getInt(cursor.getColumnIndex("initiator")) == 1;

            // if the status was already available for this id (should be), update its status
            final Friend aFriend = friendById.get(id);
            if (aFriend != null) {
                // A stored status 8 becomes 0. A stored status 4 the user did not initiate stays 4
                // but is flagged as initiated. Any other stored status and initiator are copied
                // unchanged.
                if (status == 8) {
                    aFriend.friendship.status = 0;
                } else if (initiator == Boolean.FALSE && status == 4) {
                    aFriend.friendship.status = 4;
                    aFriend.friendship.initiator = Boolean.TRUE;
                } else {
                    aFriend.friendship.initiator = initiator;
                    aFriend.friendship.status = Integer.valueOf(status);
                }
            }
        } while(cursor.moveToNext());

        CursorHelper.closeCursor(cursor);
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles inner quotes, e.g. o'k becomes
     * 'o''k'. Null becomes the bare NULL keyword.
     */
    private static String toSqlLiteral(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Clears user and friendship tables of the local database.
     */
    public void clear() {
        // Users are cleared before friendships, in two separate calls outside any transaction.
        resolver.delete(UsersFacade.CONTENT_URI_USERS, null, null);
        resolver.delete(UsersFacade.CONTENT_URI_FRIENDSHIPS, null, null);
    }

    /**
     * Helper class to construct SQL queries containing {@code IN} clauses.
     */
    class InClauseBuilder {
        /**
         * left opens the clause and right is appended once by build(). bufferSize only sets the
         * initial capacity, so a low estimate just makes the builder grow.
         */
        public InClauseBuilder(String left, String right, int bufferSize) {
            builder = new StringBuilder(bufferSize);
            builder.append(left);

            // suffix will be added in build()
            suffix = right;
        }

        /**
         * A comma goes before every item except the first, and each item is quoted. For example, a
         * then b give friendId IN ('a','b') after build().
         */
        public void append(String item) {
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }

            item = DatabaseUtils.sqlEscapeString(item);
            builder.append(item);
        }

        /**
         * Appends the suffix on every call, so calling it twice doubles the closing text.
         */
        public String build() {
            builder.append(suffix);
            return builder.toString();
        }

        private boolean first = true;

        private StringBuilder builder;
        private final String suffix;  // needed string to concatenate with
    }
}
