/*
 * Declares the users, friendships and friend URIs for a SQLite-backed content provider facade and
 * supplies its schema, type names and upgrade steps. The constructor registers each path with a
 * numeric code and builds the content URIs from a package-based authority. getType and getTable
 * switch on those same codes, so a code added in one place must be added in the others.
 */
package com.dradatro.android.friends.model.facade;

import android.content.Context;
import android.net.Uri;

import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.FriendsSyncPrefs;
import app.ui.FriendshipsTable;
import app.ui.UsersTable;

public class UsersFacade extends ContentProviderFacade {
    public static Uri CONTENT_URI_FRIENDS;
    public static Uri CONTENT_URI_FRIENDSHIPS;
    public static Uri CONTENT_URI_USERS;
    public static final int FRIENDSHIPS_CODE = 2;
    public static final String FRIENDSHIPS_PATH = "friendships";
    public static final int FRIENDS_CODE = 3;
    public static final String FRIENDS_PATH = "friend";
    public static final int USERS_CODE = 1;
    public static final String USERS_PATH = "users";
    /**
     * Static and shared by all instances, while the flag that guards it is per instance, so each
     * new facade recomputes it from its own context.
     */
    private static String AUTHORITY;
    private boolean authorityInitialized;

    public UsersFacade(Context context) {
        super(context);
        this.authorityInitialized = false;
        context = context.getApplicationContext();
        // Codes 1, 2 and 3 match USERS_CODE, FRIENDSHIPS_CODE and FRIENDS_CODE.
        addUri("users", 1);
        addUri(FRIENDSHIPS_PATH, 2);
        addUri(FRIENDS_PATH, 3);
        CONTENT_URI_USERS = Uri.parse("content://" + getAuthority(context) + "/users");
        CONTENT_URI_FRIENDSHIPS = Uri.parse("content://" + getAuthority(context) + "/friendships");
        CONTENT_URI_FRIENDS = Uri.parse("content://" + getAuthority(context) + "/friend");
    }

    @Override
    public String getAuthority(Context context) {
        if (!this.authorityInitialized) {
            AUTHORITY = context.getPackageName() + ".contentProvider.SQLite";
            this.authorityInitialized = true;
        }
        return AUTHORITY;
    }

    @Override
    public List<String> getCreateTableStatements() {
        return Arrays.asList(new String[]{UsersTable.createUsersTable(), FriendshipsTable.createFriendshipsTable()});
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return new ArrayList<>(0);
    }

    @Override
    public List<String> getCreateInitialDataStatements() {
        return new ArrayList<>();
    }

    @Override
    public String getType(Uri uri) {
        switch (matchesUri(uri)) {
            case 1:
                return "users";
            case 2:
                return FRIENDSHIPS_PATH;
            case 3:
                return FRIENDS_PATH;
            default:
                // An unmatched URI throws here, while getTable returns null for an unknown code.
                throw new IllegalArgumentException("uri does not match");
        }
    }

    @Override
    public List<String> onUpgrade(int oldVersion, int newVersion) {
        List<String> upgradeSteps = new ArrayList<>(0);
        // Only an upgrade from version 1 adds steps: the profileUrl column, plus zeroing the
        // updated-at and next-full-sync values in FriendsSyncPrefs; any other old version gets an
        // empty list.
        switch (oldVersion) {
            case 1:
                upgradeSteps.add("ALTER TABLE users ADD COLUMN profileUrl text");
                FriendsSyncPrefs.getInstance(this.context).setUpdatedAt(0L);
                FriendsSyncPrefs.getInstance(this.context).setNextFullSync(0L);
                break;
        }
        return upgradeSteps;
    }

    @Override
    public String getTable(int code) {
        switch (code) {
            case 1:
                return "users";
            case 2:
                return FRIENDSHIPS_PATH;
            case 3:
                // The friend table is the join friendships INNER JOIN users ON
                // (friendships.friendId = users._id), which pairs each friendship with its
                // friend's user row.
                return String.format("%s INNER JOIN %s ON (%s.%s = %s.%s)", new Object[]{FRIENDSHIPS_PATH, "users", FRIENDSHIPS_PATH, "friendId", "users", "_id"});
            default:
                return null;
        }
    }

    @Override
    public String getName() {
        return "UsersFacade";
    }

    @Override
    public int getCurrentVersion() {
        // Must stay in step with onUpgrade, which handles the move from version 1 to this version
        // 2.
        return 2;
    }
}
