/*
 * Keeps the identity and versions of one device as seven persistent settings. Each setting reads
 * and writes through the key-value store that getStorage takes from the wrapped StorageProvider.
 * populateFromDevice fills the settings from server data only while no device id is stored. reset
 * calls reset on every setting, after which the next populate call can fill them again.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.user.v2.UserSportDevice;

public final class LibraDeviceInfo implements StorageProvider {
	public final PersistentSetting<String> libraFirmwareVersion = new PersistentSetting(String.class, "libraFirmwareVersion", "", this);
	public final PersistentSetting<String> libraSoftwareVersion = new PersistentSetting(String.class, "libraSoftwareVersion", "", this);
	public final PersistentSetting<String> libraHardwareVersion = new PersistentSetting(String.class, "libraHardwareVersion", "", this);
	public final PersistentSetting<String> libraModel = new PersistentSetting(String.class, "libraModel", "", this);
	public final PersistentSetting<String> libraManufacturer = new PersistentSetting(String.class, "libraManufacturer", "", this);
	public final PersistentSetting<String> libraDeviceId = new PersistentSetting(String.class, "libraDeviceId", "", this);
	public final PersistentSetting<Boolean> libraSyncedWithWebservice = new PersistentSetting(Boolean.class, "libraSyncedWithWebservice", false, this);
	private final StorageProvider storage;

	public LibraDeviceInfo(StorageProvider storage) {
		this.storage = storage;
	}

	public void reset() {
		this.libraDeviceId.reset();
		this.libraFirmwareVersion.reset();
		this.libraSoftwareVersion.reset();
		this.libraHardwareVersion.reset();
		this.libraModel.reset();
		this.libraManufacturer.reset();
		this.libraSyncedWithWebservice.reset();
	}

	public boolean hasDeviceId() {
		return !StringUtil.isEmpty(this.libraDeviceId.get());
	}

	/**
	 * Does nothing for null input or when a non-empty device id is already stored. The id, synced
	 * flag, model and manufacturer are written first. The version settings are written only when
	 * the version string has at least three comma-separated parts.
	 */
	public void populateFromDevice(UserSportDevice userDevice) {
		if(userDevice != null) {
			if(!this.hasDeviceId()) {
				String udid = userDevice.getUdid();
				if(udid != null) {
					// Insert a colon after every two characters of the udid
					StringBuilder builder = new StringBuilder();

					// Unlike DeviceRow.formatUdid, this works for any length: "A1B2C3D" becomes
					// "A1:B2:C3:D".
					for(int i = 0; i < udid.length(); ++i) {
						if(i > 0 && i % 2 == 0) {
							builder.append(":");
						}

						builder.append(udid.charAt(i));
					}

					udid = builder.toString();
				}

				this.libraDeviceId.setIfChanged(udid);
				this.libraSyncedWithWebservice.setIfChanged(true);
				this.libraModel.setIfChanged(userDevice.getName());
				this.libraManufacturer.setIfChanged(userDevice.getVendor());
				String[] versions = userDevice.getVersion().split(",");
				// Returning here leaves the three version settings unchanged, although the id is
				// already saved, so later calls skip this device.
				if(versions.length < 3) {
					return;
				}

				String hardwareVersion = this.extractVersionPart(versions, "HW:");
				if(hardwareVersion != null) {
					this.libraHardwareVersion.setIfChanged(hardwareVersion);
				}

				String softwareVersion = this.extractVersionPart(versions, "SW:");
				if(softwareVersion != null) {
					this.libraSoftwareVersion.setIfChanged(softwareVersion);
				}

				String firmwareVersion = this.extractVersionPart(versions, "FW:");
				if(firmwareVersion != null) {
					this.libraFirmwareVersion.setIfChanged(firmwareVersion);
				}

			}
		}
	}

	@Override
	public KeyValueStore getStorage() {
		return this.storage.getStorage();
	}

	/**
	 * Same parsing as DeviceRow.extractVersionPart: it takes the first part containing the prefix
	 * and strips spaces and the prefix, so "SW: 1.4" gives "1.4".
	 */
	private final String extractVersionPart(String[] versions, String prefix) {
		String version = null;
		String[] parts = versions;
		int count = versions.length;

		for(int index = 0; index < count; ++index) {
			String part = parts[index];
			if(part.contains(prefix)) {
				version = part;
				break;
			}
		}

		return version == null?null:version.replace(" ", "").replace(prefix, "");
	}
}
