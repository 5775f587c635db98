/*
 * A privacy setting whose wire form is the integer privacyCategory. A PrivacyCategory enum copy is
 * cached in a field marked to be neither serialized nor deserialized. The setter fills both
 * fields, and the getter decodes the integer lazily when only it is set.
 */
package com.dradatro.android.network.users.data.privacy;

import android.support.annotation.NonNull;

import com.dradatro.android.network.base.data.Attributes;

import java.util.EnumSet;
import java.util.HashMap;

import app.ui.SerializationOptions;

public class PrivacySettingsAttributes extends Attributes
{
	private Integer	privacyCategory;
	@SerializationOptions(serialize = false, deserialize = false)
	private PrivacyCategory privacy;

	/**
	 * Wire codes are 5, 15, 20 and 30, and parse maps a code back to its constant.
	 */
	public enum PrivacyCategory
	{
		ALL(5),
		FRIENDS_OF_FIRENDS(15),
		FRIENDS(20),
		NOBODY(30),
		;

		final int category;

		PrivacyCategory(int category) { this.category = category; }

		private static final HashMap<Integer, PrivacyCategory> lookup = new HashMap<>();

		static
		{
			for (PrivacyCategory s : EnumSet.allOf(PrivacyCategory.class))
			{
				lookup.put(s.category, s);
			}
		}

		private static PrivacyCategory parse(int category) { return lookup.get(category); }
	}

	/*
	 * GETTER & SETTER
	 */

	public PrivacyCategory getPrivacyCategory() {
		// After deserialization only privacyCategory is set, so the first call decodes it and
		// caches the result. An unknown code such as 10 gives null and is decoded again on each
		// call. privacyCategory is unboxed to int for parse, so it must not be null at this point.
		if(privacy==null) {
			privacy = PrivacyCategory.parse(privacyCategory);
		}
		return privacy;
	}

	public void setPrivacyCategory(PrivacyCategory privacy)
	{
		this.privacy = privacy;
		// The argument must not be null, since its category is read directly. For example, FRIENDS
		// stores 20.
		this.privacyCategory = privacy.category;
	}

	@NonNull
	@Override
	public String toString() { return "PrivacyAttributes [privacyCategory=" + privacyCategory + "]"; }

}
