/*
 * Maps sport devices between the server's UserSportDevice, SQLite rows read through a Cursor, and
 * ContentValues written to the DradatroDevice table. DeviceRow.fromDevice and fromCursor build
 * rows, and toContentValues turns a row back into column values. DeviceTable supplies the CREATE
 * TABLE and index statements. Column names are repeated as literals in fromCursor,
 * toContentValues, COLUMNS and getCreateStatement, so renaming or adding a column means changing
 * all four together.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import at.dradatro.server.comm.resources.data.user.v2.UserSportDevice;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class DeviceSchema
{
	/**
	 * In-memory copy of one device row. Boxed fields stay null when unknown, which lets
	 * toContentValues skip them and leave default or existing column values alone.
	 */
	public static class DeviceRow implements Serializable
	{
		public Long id;
		private Long userId;
		public String udid;
		private Long token;
		public String name;
		public DeviceConstants.DeviceModel family;
		public DeviceConstants.DeviceType type;
		public String vendor;
		public Long updatedAt;
		private Long deletedAt;
		private Boolean isActive;
		private Boolean isMaster;
		private Boolean isOnline;

		public String firmwareVersion;
		public String softwareVersion;
		public String hardwareVersion;
		public String updateMd5;
		public String updateUrl;
		public String updateFirmwareVersion;
		private Boolean updateMandatory;

		public DeviceRow()
		{

		}

		/**
		 * Builds a row for the given user from server data. id, token, deletedAt, isActive,
		 * isMaster and the update fields stay null, so writing this row leaves those columns
		 * alone. The type is derived from the parsed family rather than read from the server.
		 */
		public static DeviceRow fromDevice(UserSportDevice device, long userId)
		{
			DeviceRow device2 = new DeviceRow();
			device2.userId = userId;
			// A 12-character udid such as "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6", the form
			// stored in the unique udid column.
			device2.udid = formatUdid(device.getUdid());
			device2.name = device.getName();
			device2.family = DeviceConstants.DeviceModel.fromFamilyName(device.getFamily());
			device2.type = DeviceConstants.DeviceType.fromModel(device2.family);
			device2.vendor = device.getVendor();
			device2.updatedAt = device.getUpdatedAt();
			device2.isOnline = true;

			// The version string is a comma-separated list of tagged parts. For example, "HW: 2,
			// SW: 1.4, FW: 3.0" gives hardware "2", software "1.4" and firmware "3.0". A missing
			// tag leaves that field null.
			String[] versions = device.getVersion().split(",");
			if (versions != null)
			{
				String hardwareVersion = extractVersionPart(versions, "HW:");
				if (hardwareVersion != null)
					device2.hardwareVersion = hardwareVersion;

				String softwareVersion = extractVersionPart(versions, "SW:");
				if (softwareVersion != null)
					device2.softwareVersion = softwareVersion;

				String firmwareVersion = extractVersionPart(versions, "FW:");
				if (firmwareVersion != null)
					device2.firmwareVersion = firmwareVersion;
			}

			return device2;
		}

		/**
		 * Columns are looked up by name, so their order in the query does not matter. The cursor
		 * must include every name in COLUMNS, since getColumnIndex returns -1 for an absent one.
		 */
		public static DeviceRow fromCursor(Cursor cursor)
		{
			DeviceRow row = new DeviceRow();
			row.id = cursor.getLong(cursor.getColumnIndex("_id"));
			row.userId = cursor.getLong(cursor.getColumnIndex("userId"));
			row.udid = cursor.getString(cursor.getColumnIndex("udid"));
			row.token = cursor.getLong(cursor.getColumnIndex("token"));
			row.name = cursor.getString(cursor.getColumnIndex("name"));
			// Family is stored as its family-name text, while type is stored as its numeric id.
			row.family = DeviceConstants.DeviceModel.fromFamilyName(cursor.getString(cursor.getColumnIndex("family")));
			row.type = DeviceConstants.DeviceType.fromId(cursor.getInt(cursor.getColumnIndex("type")));
			row.vendor = cursor.getString(cursor.getColumnIndex("vendor"));
			row.updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"));
			row.deletedAt = cursor.getLong(cursor.getColumnIndex("deletedAt"));
			// Flags are stored as integers, and any value other than 1 reads as false.
			row.isActive = cursor.getInt(cursor.getColumnIndex("isActive")) == 1;
			row.isMaster = cursor.getLong(cursor.getColumnIndex("isMaster")) == 1;
			row.isOnline = cursor.getInt(cursor.getColumnIndex("isOnline")) == 1;
			row.firmwareVersion = cursor.getString(cursor.getColumnIndex("firmwareVersion"));
			row.softwareVersion = cursor.getString(cursor.getColumnIndex("softwareVersion"));
			row.hardwareVersion = cursor.getString(cursor.getColumnIndex("hardwareVersion"));
			row.updateMd5 = cursor.getString(cursor.getColumnIndex("updateMd5"));
			row.updateUrl = cursor.getString(cursor.getColumnIndex("updateUrl"));
			row.updateFirmwareVersion = cursor.getString(cursor.getColumnIndex("updateFirmwareVersion"));
			row.updateMandatory = cursor.getInt(cursor.getColumnIndex("updateMandatory")) == 1;
			return row;
		}

		/**
		 * Puts only non-null fields, so the same method serves full inserts and partial updates.
		 * Booleans become 1 or 0, family becomes its family name, and type becomes its id.
		 */
		public ContentValues toContentValues()
		{
			ContentValues values = new ContentValues();
			if (this.id != null)
				values.put("_id", this.id);

			if (this.userId != null)
				values.put("userId", this.userId);

			if (this.udid != null)
				values.put("udid", this.udid);

			if (this.name != null)
				values.put("name", this.name);

			if (this.family != null)
				values.put("family", this.family.getFamilyName());

			// Side effect: a row with a family but no type gets its type derived from the family
			// and kept on this object before it is written.
			if (this.type == null)
				this.type = DeviceConstants.DeviceType.fromModel(this.family);

			if (this.type != null)
				values.put("type", this.type.getId());

			if (this.vendor != null)
				values.put("vendor", this.vendor);

			if (this.updatedAt != null)
				values.put("updatedAt", this.updatedAt);

			if (this.firmwareVersion != null)
				values.put("firmwareVersion", this.firmwareVersion);

			if (this.softwareVersion != null)
				values.put("softwareVersion", this.softwareVersion);

			if (this.hardwareVersion != null)
				values.put("hardwareVersion", this.hardwareVersion);

			if (this.updateMd5 != null)
				values.put("updateMd5", this.updateMd5);

			if (this.updateUrl != null)
				values.put("updateUrl", this.updateUrl);

			if (this.updateFirmwareVersion != null)
				values.put("updateFirmwareVersion", this.updateFirmwareVersion);

			if (this.updateMandatory != null)
				values.put("updateMandatory", this.updateMandatory ? 1 : 0);

			if (this.token != null)
				values.put("token", this.token);

			if (this.deletedAt != null)
				values.put("deletedAt", this.deletedAt);

			if (this.isActive != null)
				values.put("isActive", this.isActive ? 1 : 0);

			if (this.isMaster != null)
				values.put("isMaster", this.isMaster ? 1 : 0);

			if (this.isOnline != null)
				values.put("isOnline", this.isOnline ? 1 : 0);

			return values;
		}

		@Override
		public String toString()
		{
			return "Row [id=" + this.id + ", " + "userId="
					+ this.userId + ", udid=" + this.udid + ", token="
					+ this.token + ", name=" + this.name + ", family="
					+ this.family + ", type=" + this.type + ", vendor="
					+ this.vendor + ", updatedAt=" + this.updatedAt + ", deletedAt="
					+ this.deletedAt + ", isActive=" + this.isActive + ", isMaster="
					+ this.isMaster + ", isOnline=" + this.isOnline + ", firmwareVersion="
					+ this.firmwareVersion + ", softwareVersion=" + this.softwareVersion
					+ ", hardwareVersion=" + this.hardwareVersion + ", updateMd5="
					+ this.updateMd5 + ", updateUrl=" + this.updateUrl
					+ ", updateFirmwareVersion=" + this.updateFirmwareVersion
					+ ", updateMandatory=" + this.updateMandatory + "]";
		}

		// Turns a 12-character udid into colon-separated pairs; shorter input is returned unchanged.
		public static String formatUdid(String udidStr)
		{
			try
			{
				// Input longer than 12 characters is cut to its first 12. A null udid throws
				// inside the try and comes back as null.
				return udidStr.substring(0, 2) + ":" + udidStr.substring(2, 4) + ":"
					+ udidStr.substring(4, 6) + ":" + udidStr.substring(6, 8) + ":"
					+ udidStr.substring(8, 10) + ":" + udidStr.substring(10, 12);
			}
			catch (Exception e)
			{
				return udidStr;
			}
		}


		/**
		 * Returns the first part containing the prefix anywhere, with all spaces and every copy of
		 * the prefix removed, or null when no part has it. For example, " FW: 1.0" gives "1.0".
		 */
		private static final String extractVersionPart(String[] versions, String prefix)
		{
			String version = null;
			for (String currentVersion : versions)
			{
				if (!currentVersion.contains(prefix))
					continue;
				version = currentVersion;
				break;
			}
			if (version == null)
			{
				return null;
			}
			return version.replace(" ", "").replace(prefix, "");
		}

		public boolean isOnline()
		{
			// A null flag, as on a row from fromCursor's callers that never set it, counts as
			// offline.
			return this.isOnline == null ? false : this.isOnline;
		}

		public void setToken(long token)
		{
			this.token = token;
		}

		public void setMaster(boolean isMaster)
		{
			this.isMaster = isMaster;
		}

		public void setActive(boolean isActive)
		{
			this.isActive = isActive;
		}
	}

	public static class DeviceTable
	{
		/**
		 * Every column in table order, for use as a query projection so fromCursor finds each name
		 * it reads.
		 */
		public static final String[] COLUMNS = {"_id",
				"userId", "udid", "token", "name", "family", "type", "vendor",
				"updatedAt", "deletedAt", "isActive", "isMaster", "isOnline",
				"firmwareVersion", "softwareVersion", "hardwareVersion", "updateMd5",
				"updateUrl", "updateFirmwareVersion", "updateMandatory"};

		/**
		 * userId, token, updatedAt and deletedAt default to -1, so rows inserted without them hold
		 * -1 instead of NULL.
		 */
		public static String getCreateStatement()
		{
			TableBuilder builder = new TableBuilder("DradatroDevice");
			builder.addColumnWithFlags("_id", "INTEGER", true, true);
			builder.addColumnWithDefault("userId", "INTEGER", "-1")
					.addColumn("udid", "TEXT")
					.addColumnWithDefault("token", "INTEGER", "-1")
					.addColumn("name", "TEXT").addColumn("family", "TEXT")
					.addColumn("type", "INTEGER").addColumn("vendor", "TEXT")
					.addColumnWithDefault("updatedAt", "INTEGER", "-1")
					.addColumnWithDefault("deletedAt", "INTEGER", "-1")
					.addColumn("isActive", "INTEGER").addColumn("isMaster", "INTEGER")
					.addColumn("isOnline", "INTEGER")
					.addColumn("firmwareVersion", "TEXT").addColumn("softwareVersion", "TEXT")
							.addColumn("hardwareVersion", "TEXT")
							.addColumn("updateMd5", "TEXT").addColumn("updateUrl", "TEXT")
							.addColumn("updateFirmwareVersion", "TEXT").addColumn("updateMandatory", "INTEGER");
			return builder.build();
		}

		/**
		 * Creates a unique index on udid, so a second row with the same formatted udid conflicts,
		 * and a plain index on userId. IF NOT EXISTS lets these statements run repeatedly.
		 */
		public static List<String> getCreateIndexStatements()
		{
			List<String> indexDradatroDevices = new LinkedList<String>();
			indexDradatroDevices.add(String.format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);", new Object[]{"DradatroDevice_1",
					"DradatroDevice", "udid"}));
			indexDradatroDevices.add(String.format(Locale.US, "CREATE  INDEX IF NOT EXISTS %s ON %s (%s);", new Object[]{"DradatroDevice_2",
					"DradatroDevice", "userId"}));
			return indexDradatroDevices;
		}
	}
}
