/*
 * Parcelable holder for one tab's title and icon resource ids, its position and an enabled flag.
 * Instances come only from CREATOR through the private constructor. Fields are read back in the
 * same order writeToParcel writes them, with the boolean stored as 1 or 0.
 */
package com.dradatro.android.navigation.matrioska.navigationitem;

import android.os.Parcel;
import android.os.Parcelable;

public class NavigationItemConfig implements Parcelable {

	public static final Creator<NavigationItemConfig> CREATOR = new Creator<NavigationItemConfig>() {
		@Override
		public NavigationItemConfig createFromParcel(Parcel source) {
			return new NavigationItemConfig(source);
		}

		@Override
		public NavigationItemConfig[] newArray(int size) {
			return new NavigationItemConfig[size];
		}
	};
	private final int titleResId;
	private final int iconResId;
	private final int position;
	private final boolean enabled;

	private NavigationItemConfig(Parcel in) {
		this.titleResId = in.readInt();
		this.iconResId = in.readInt();
		this.position = in.readInt();
		// Any stored value other than 1 reads as false.
		this.enabled = in.readInt() == 1;
	}

	/**
	 * NavigationInteractor treats 0 here as no title and gives the item an empty title.
	 */
	public int getTitleResId() {
		return titleResId;
	}

	/**
	 * NavigationInteractor treats 0 here as no icon and uses a transparent color instead.
	 */
	public int getIconResId() {
		return iconResId;
	}

	public int getPosition() {
		return position;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(titleResId);
		dest.writeInt(iconResId);
		dest.writeInt(position);
		dest.writeInt(enabled ? 1 : 0);
	}
}
