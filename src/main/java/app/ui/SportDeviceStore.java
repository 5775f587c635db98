/*
 * Mirrors a user's sport devices in the app's content provider. getSportDevices reads the rows for
 * a user id, and storeDevices upserts rows by udid inside a provider transaction. syncDevices
 * reconciles local rows with the server's list. It converts the server devices to rows, on a
 * user's first sync marks the newest device of each type active, and stores them. It then deletes
 * local online rows the server no longer lists, or all local online rows when the server list is
 * null or empty. Each public call returns without touching storage until UserFacade reports
 * initialized.
 */
package app.ui;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import at.dradatro.server.comm.resources.data.user.v2.UserSportDevice;

import com.dradatro.android.common.contentProvider.BaseContentProvider;
import com.dradatro.android.common.contentProvider.CursorHelper;
import com.dradatro.android.user.model.UserFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SportDeviceStore {

    private Context context;
    private ContentResolver contentResolver;
    /**
     * volatile, so the double-checked getInstance never exposes a partly built instance to another
     * thread.
     */
    private static volatile SportDeviceStore instance;

    private SportDeviceStore(Context context) {
        // Keeps the application context rather than the caller's, so the singleton doesn't hold on
        // to an activity.
        this.context = context.getApplicationContext();
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static SportDeviceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SportDeviceStore.class) {
                if (instance == null) {
                    instance = new SportDeviceStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Transactions are driven through query calls on the transaction URI, with the command name as
     * the only selection argument; the returned cursor is not used.
     */
    protected void begin() {
        final Uri uri = BaseContentProvider.CONTENT_URI_TRANSACTION;
        context.getContentResolver().query(uri, null, null, new String[] { "beginTransaction" }, null);
    }

    protected void commit() {
        final Uri uri = BaseContentProvider.CONTENT_URI_TRANSACTION;
        context.getContentResolver().query(uri, null, null, new String[] { "commitTransaction" }, null);
    }

    protected void rollback() {
        final Uri uri = BaseContentProvider.CONTENT_URI_TRANSACTION;
        context.getContentResolver().query(uri, null, null, new String[] { "rollbackTransaction" }, null);
    }

    /**
     * Returns a new list on each call. It is empty when UserFacade isn't initialized or no row has
     * this userId. The cursor is closed after all rows are read.
     */
    public List<DeviceSchema.DeviceRow> getSportDevices(long userId) {
        List<DeviceSchema.DeviceRow> devices = new LinkedList<>();
        if (!UserFacade.isInitialized(UserFacade.class)) {
            return devices;
        }
        Cursor cursor = contentResolver.query(UserFacade.CONTENT_URI_SPORT_DEVICE, DeviceSchema.DeviceTable.COLUMNS, "userId=?", new String[] { String.valueOf(userId) }, null);
        while (cursor.moveToNext()) {
            devices.add(DeviceSchema.DeviceRow.fromCursor(cursor));
        }
        CursorHelper.closeCursor(cursor);
        return devices;
    }

    public void storeDevices(List<DeviceSchema.DeviceRow> devices) {
        if (!UserFacade.isInitialized(UserFacade.class)) {
            return;
        }
        // Null or empty input means nothing to do, and this also keeps the IN clause below from
        // being empty.
        if (devices == null || devices.isEmpty()) {
            return;
        }

        // One placeholder per device, e.g. three devices give "udid IN (?,?,?)" with their udids
        // as arguments in the same order.
        final StringBuilder whereClause = new StringBuilder();
        whereClause.append("udid").append(" IN (");
        String[] selectionArgs = new String[devices.size()];
        int i = 0;
        for (DeviceSchema.DeviceRow device : devices) {
            if (i > 0) {
                whereClause.append(",");
            }
            whereClause.append("?");
            selectionArgs[i] = device.udid;
            i++;
        }
        whereClause.append(")");

        // Finds which of the given udids already have rows, so each device below gets an update or
        // an insert.
        Cursor c = contentResolver.query(UserFacade.CONTENT_URI_SPORT_DEVICE, new String[] { "udid" }, whereClause.toString(), selectionArgs, null);
        List<String> existingMap = new LinkedList<>();
        while (c.moveToNext()) {
            existingMap.add(c.getString(c.getColumnIndex("udid")));
        }
        CursorHelper.closeCursor(c);

        final ArrayList<ContentProviderOperation> ops = new ArrayList<>(devices.size());

        // Known devices are updated, new ones inserted
        for (DeviceSchema.DeviceRow device : devices) {
            // Rows missing family or type are skipped entirely, neither inserted nor updated.
            if (device.family != null && device.type != null) {
                ops.add((existingMap.contains(device.udid) ? ContentProviderOperation.newUpdate(UserFacade.CONTENT_URI_SPORT_DEVICE).withValues(device.toContentValues())
                        .withSelection("udid=?", new String[] { device.udid }) : ContentProviderOperation
                        .newInsert(UserFacade.CONTENT_URI_SPORT_DEVICE).withValues(device.toContentValues())).build());
            }
        }

        // All operations run as one batch between begin and commit. Any exception is logged and
        // rolled back, not rethrown to the caller.
        try {
            begin();
            contentResolver.applyBatch(UserFacade.AUTHORITY, ops);
            commit();
        } catch (Exception e) {
            LogFacade.error("UserContentProviderMana", "storeDevices", e);
            rollback();
        }
    }

    /**
     * Same transaction pattern as storeDevices, for one delete; a failure is rolled back and
     * logged, and the caller sees nothing.
     */
    private void deleteDevices(Uri uri, String where, String[] selectionArgs) {
        try {
            begin();
            contentResolver.delete(uri, where, selectionArgs);
            commit();
        } catch (Exception e) {
            rollback();
            LogFacade.error("UserContentProviderMana", "delete", e);
        }
    }

    public void syncDevices(List<UserSportDevice> serverDevices, long userId) {
        if (!UserFacade.isInitialized(UserFacade.class)) {
            return;
        }
        // -1 stands for no user, so nothing is read or changed.
        if (userId == -1L) {
            return;
        }
        List<DeviceSchema.DeviceRow> currentUserDevices = getSportDevices(userId);
        if (serverDevices != null && !serverDevices.isEmpty()) {
            boolean isFirstSync = false;
            // A user with no local rows yet counts as syncing for the first time.
            if (currentUserDevices.isEmpty()) {
                isFirstSync = true;
            }
            List<DeviceSchema.DeviceRow> devicesList = new LinkedList<>();
            for (UserSportDevice device : serverDevices) {
                devicesList.add(DeviceSchema.DeviceRow.fromDevice(device, userId));
            }
            if (isFirstSync) {
                // On the first sync the most recently updated device of each type becomes the active one
                Map<DeviceConstants.DeviceType, DeviceSchema.DeviceRow> activeDeviceMap = new HashMap<>();
                for (DeviceSchema.DeviceRow device : devicesList) {
                    DeviceSchema.DeviceRow tmpDevice = activeDeviceMap.get(device.type);
                    if (tmpDevice == null) {
                        activeDeviceMap.put(device.type, device);
                        continue;
                    }
                    // The strict comparison keeps the earlier entry on a tie. E.g. two devices of
                    // one type with updatedAt 100 and 200 leave the 200 one as the winner.
                    if (device.updatedAt > tmpDevice.updatedAt) {
                        activeDeviceMap.put(device.type, device);
                    }
                }
                // Each winner is marked active and master and given
                // DeviceInfo.getSerialNumberHash() as its token before being stored.
                for (Map.Entry<DeviceConstants.DeviceType, DeviceSchema.DeviceRow> entry : activeDeviceMap.entrySet()) {
                    entry.getValue().setActive(true);
                    entry.getValue().setMaster(true);
                    entry.getValue().setToken(DeviceInfo.getSerialNumberHash());
                }
            }
            // Storing runs before the deletion, so server devices are upserted even if the later
            // delete fails.
            storeDevices(devicesList);
            List<String> devicesToDelete = new LinkedList<>();
            for (DeviceSchema.DeviceRow currentUserDevice : currentUserDevices) {
                // Rows that are not online are kept even when the server no longer lists them;
                // only online rows can be deleted.
                if (!currentUserDevice.isOnline()) {
                    continue;
                }
                if (!containsUdid(devicesList, currentUserDevice.udid)) {
                    devicesToDelete.add(currentUserDevice.udid);
                }
            }

            if (!devicesToDelete.isEmpty()) {
                final StringBuilder whereClause = new StringBuilder();
                whereClause.append("udid").append(" IN (");
                for (int i = 0; i < devicesToDelete.size(); i++) {
                    if (i > 0) {
                        whereClause.append(",");
                    }
                    whereClause.append("?");
                }
                whereClause.append(")");

                String[] selectionArgs = devicesToDelete.toArray(new String[devicesToDelete.size()]);
                deleteDevices(UserFacade.CONTENT_URI_SPORT_DEVICE, whereClause.toString(), selectionArgs);
            }
        } else {
            // Null or empty server list: every online local row of this user is deleted in one IN
            // clause.
            if (currentUserDevices == null || currentUserDevices.isEmpty()) {
                return;
            }
            List<String> devicesToDelete = new LinkedList<>();
            boolean first = true;
            StringBuilder whereClause = new StringBuilder();
            whereClause.append("udid").append(" IN (");
            for (DeviceSchema.DeviceRow currentUserDevice : currentUserDevices) {
                if (!currentUserDevice.isOnline()) {
                    continue;
                }
                if (first) {
                    first = false;
                } else {
                    whereClause.append(",");
                }
                whereClause.append("?");
                devicesToDelete.add(currentUserDevice.udid);
            }
            whereClause.append(")");
            String[] selectionArgs = devicesToDelete.toArray(new String[devicesToDelete.size()]);
            deleteDevices(UserFacade.CONTENT_URI_SPORT_DEVICE, whereClause.toString(), selectionArgs);
        }
    }

    /**
     * Linear udid match; a null list, an empty list or a null udid gives false.
     */
    private boolean containsUdid(List<DeviceSchema.DeviceRow> devices, String udid) {
        if (devices == null || devices.isEmpty()) {
            return false;
        }
        if (udid == null) {
            return false;
        }
        for (DeviceSchema.DeviceRow device : devices) {
            if (udid.equals(device.udid)) {
                return true;
            }
        }
        return false;
    }
}
