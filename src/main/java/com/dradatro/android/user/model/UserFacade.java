/*
 * Serves as the content-provider schema for two tables, the device table and the user connection
 * table, registered under path codes 1 and 2, which getTable and getType turn back into a table
 * name and a type. The base facade takes the create, index and initial-data lists to build version
 * 2 of the schema. On creation, the initial data may hold one insert that moves a stored Orbit
 * device out of the default shared preferences. Upgrading from version 1 adds only the user
 * connection table and its indexes, after the base class has run its own upgrade.
 */
package com.dradatro.android.user.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.ui.DeviceConstants;
import app.ui.DeviceSchema;
import app.ui.UserConnectionSchema;

@Instrumented
public class UserFacade extends ContentProviderFacade {
    /**
     * Every constructor rewrites these static fields, so with more than one instance they hold the
     * authority of the instance built last.
     */
    public static String AUTHORITY;

    public static Uri CONTENT_URI_USER_CONNECTION;
    public static Uri CONTENT_URI_SPORT_DEVICE;

    public UserFacade(Context context, String authority) {
        super(context, authority);
        AUTHORITY = authority;
        CONTENT_URI_SPORT_DEVICE = Uri.parse("content://" + authority + "/sportDevice");
        CONTENT_URI_USER_CONNECTION = Uri.parse("content://" + authority + "/userConnection");
        // Codes 1 and 2 are what matchesUri returns and what getTable and getType switch on, so
        // changing one means changing all three.
        addUri("sportDevice", 1);
        addUri("userConnection", 2);
    }


    @VisibleForTesting(otherwise = 5)
    public static int getVersion() {
        // Raising this needs a new case in onUpgrade(SQLiteDatabase, int, int) keyed on the
        // previous number, as version 1 has.
        return 2;
    }

    @Override
    public String getName() {
        return UserFacade.class.getSimpleName();
    }

    @Override
    public int getCurrentVersion() {
        return getVersion();
    }

    @Override
    public List<String> getCreateTableStatements() {
        List<String> result = new LinkedList();
        result.add(DeviceSchema.DeviceTable.getCreateStatement());
        result.add(UserConnectionSchema.UserConnectionTable.getCreateStatement());
        return result;
    }

    @Override
    public List<String> getCreateIndexStatements() {
        List<String> result = new LinkedList();
        result.addAll(DeviceSchema.DeviceTable.getCreateIndexStatements());
        result.addAll(UserConnectionSchema.UserConnectionTable.getCreateIndexStatements());
        return result;
    }

    @Override
    public List<String> getCreateInitialDataStatements() {
        // Holds no statements when no Orbit device id is stored, otherwise exactly one insert.
        List<String> result = new LinkedList();
        String orbitDeviceInsert = buildOrbitDeviceInsert();
        if (orbitDeviceInsert != null) {
            result.add(orbitDeviceInsert);
        }
        return result;
    }

    // Migrates a legacy Orbit device stored in the preferences into the device table and clears those preferences.
    private String buildOrbitDeviceInsert() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // An absent or empty id means there is nothing to move, and the preferences are then left
        // untouched.
        String deviceId = sharedPreferences.getString("orbitDeviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        // The column list and the VALUES list must keep the same order and length, sixteen entries
        // each; a new column needs its value at the same position.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO ").append("DradatroDevice");
        stringBuilder.append("(");
        stringBuilder.append("userId").append(",");
        stringBuilder.append("udid").append(",");
        stringBuilder.append("name").append(",");
        stringBuilder.append("family").append(",");
        stringBuilder.append("type").append(",");
        stringBuilder.append("vendor").append(",");
        stringBuilder.append("updatedAt").append(",");
        stringBuilder.append("isActive").append(",");
        stringBuilder.append("isOnline").append(",");
        stringBuilder.append("firmwareVersion").append(",");
        stringBuilder.append("softwareVersion").append(",");
        stringBuilder.append("hardwareVersion").append(",");
        stringBuilder.append("updateMd5").append(",");
        stringBuilder.append("updateUrl").append(",");
        stringBuilder.append("updateFirmwareVersion").append(",");
        stringBuilder.append("updateMandatory");
        stringBuilder.append(")");
        stringBuilder.append(" VALUES ");
        stringBuilder.append("(");
        // A missing userId is written as -1. Strings go through sqlEscapeString, which quotes them
        // and doubles inner quotes, so a model it's becomes 'it''s'.
        stringBuilder.append(sharedPreferences.getLong("userId", -1)).append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(deviceId)).append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitModel", ""))).append(",");
        // The family name and the type id come from code constants and are quoted directly rather
        // than escaped.
        stringBuilder.append("'").append(DeviceConstants.DeviceModel.ORBIT.getFamilyName()).append("',");
        stringBuilder.append("'").append(DeviceConstants.DeviceType.WEARABLE.getId()).append("',");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitManufacturer", ""))).append(",");
        // updatedAt is fixed at -1 and isActive at 1; isOnline takes orbitSyncedWithWebservice and
        // updateMandatory takes orbitForceUpdate, each written as 1 or 0.
        stringBuilder.append("-1").append(",");
        stringBuilder.append("1").append(",");
        stringBuilder.append(sharedPreferences.getBoolean("orbitSyncedWithWebservice", false) ? "1" : "0").append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitFirmwareVersion", ""))).append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitSoftwareVersion", ""))).append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitHardwareVersion", ""))).append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitUpdateMd5", ""))).append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitUpdateUrl", ""))).append(",");
        stringBuilder.append(DatabaseUtils.sqlEscapeString(sharedPreferences.getString("orbitUpdateFirmwareVersion", ""))).append(",");
        stringBuilder.append(sharedPreferences.getBoolean("orbitForceUpdate", false) ? "1" : "0").append(")");
        // The keys are removed with a synchronous commit before the returned statement runs, so
        // from here the insert string is the only copy of these values; userId is read but kept.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("orbitDeviceId");
        editor.remove("orbitFirmwareVersion");
        editor.remove("orbitSoftwareVersion");
        editor.remove("orbitHardwareVersion");
        editor.remove("orbitModel");
        editor.remove("orbitManufacturer");
        editor.remove("orbitUpdateMd5");
        editor.remove("orbitUpdateUrl");
        editor.remove("orbitUpdateFirmwareVersion");
        editor.remove("orbitForceUpdate");
        editor.remove("orbitSyncedWithWebservice");
        editor.commit();
        return stringBuilder.toString();
    }

    @Override
    public String getTable(int type) {
        // Codes are those registered in the constructor; any other code gives null.
        switch (type) {
            case 1:
                return "DradatroDevice";
            case 2:
                return "UserConnection";
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        // Unlike getTable, an unmatched uri throws IllegalArgumentException instead of giving
        // null.
        switch (matchesUri(uri)) {
            case 1:
                return "sportDevice";
            case 2:
                return "userConnection";
            default:
                throw new IllegalArgumentException("uri does not match");
        }
    }

    @Override
    public List<String> onUpgrade(int oldVersion, int newVersion) {
        // Supplies no statements; the version 1 steps run in the overload that receives the
        // database.
        return new LinkedList();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base upgrade runs first, then the version-specific steps; any oldVersion other than
        // 1 adds nothing here.
        super.onUpgrade(db, oldVersion, newVersion);
        switch (oldVersion) {
            case 1:
                String createStatement = UserConnectionSchema.UserConnectionTable.getCreateStatement();
                // A SQLiteDatabase instance has its statement executed through
                // SQLiteInstrumentation.execSQL instead of directly.
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) db, createStatement);
                } else {
                    db.execSQL(createStatement);
                }
                // Indexes are created after the table they belong to, in the order the schema
                // lists them.
                Iterator it = UserConnectionSchema.UserConnectionTable.getCreateIndexStatements().iterator();
                while (it.hasNext()) {
                    String statement = (String) it.next();
                    if (db instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL((SQLiteDatabase) db, statement);
                    } else {
                        db.execSQL(statement);
                    }
                }
                break;
        }
    }
}
