/*
 * KeyValueStore backed by the app's default SharedPreferences. Values are stored according to
 * their runtime type, and Calendars are written as short English date strings in UTC. Reads return
 * null for missing keys instead of the preferences' zero defaults.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SharedPrefStorage implements KeyValueStore {
	private final SharedPreferences prefs;

	public SharedPrefStorage(Context context) {
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Override
	public <T> void put(String key, Class<T> cls, T value) {
		// A null value removes the key. The cls argument is not used, so the stored form follows
		// the value's own class, and a value of any other class writes nothing.
		if(value == null) {
			this.remove(key);
		} else {
			SharedPreferences.Editor editor = this.prefs.edit();
			if(value instanceof Float) {
				editor.putFloat(key, ((Float)value).floatValue());
			} else if(value instanceof Integer) {
				editor.putInt(key, ((Integer)value).intValue());
			} else if(value instanceof String) {
				editor.putString(key, (String)value);
			} else if(value instanceof Long) {
				editor.putLong(key, ((Long)value).longValue());
			} else if(value instanceof Boolean) {
				editor.putBoolean(key, ((Boolean)value).booleanValue());
			} else if(value instanceof Calendar) {
				editor.putString(key, this.createDateFormat().format(((Calendar)value).getTime()));
			}

			editor.apply();
		}

	}

	@Override
	public <T> T get(String key, Class<T> cls) {
		if(cls == Float.class) {
			// The contains check makes an absent key come back as null rather than 0.
			return this.prefs.contains(key)?(T) Float.valueOf(this.prefs.getFloat(key, 0.0F)):null;
		}
		if(cls == Integer.class) {
			return this.prefs.contains(key)?(T) Integer.valueOf(this.prefs.getInt(key, 0)):null;
		}
		if(cls == String.class) {
			return (T) this.prefs.getString(key, null);
		}
		if(cls == Long.class) {
			return this.prefs.contains(key)?(T) Long.valueOf(this.prefs.getLong(key, 0L)):null;
		}
		if(cls == Boolean.class) {
			return this.prefs.contains(key)?(T) Boolean.valueOf(this.prefs.getBoolean(key, false)):null;
		}
		if(cls == Calendar.class) {
			// Calendars are stored as formatted date strings in UTC
			String string = this.prefs.getString(key, null);
			if(string != null) {
				try {
					Date date = this.createDateFormat().parse(string);
					Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					calendar.setTime(date);
					return (T) calendar;
				} catch(ParseException e) {
					LogFacade.error("SharedPrefStorage", "loadProperty: Calendar " + key, e);
					return null;
				}
			}
		}
		return null;
	}

	@Override
	public void remove(String key) {
		this.prefs.edit().remove(key).apply();
	}

	@Override
	public boolean contains(String key) {
		return this.prefs.contains(key);
	}

	protected SharedPreferences getPrefs() {
		return this.prefs;
	}

	@NonNull
	private DateFormat createDateFormat() {
		// Style 3 is DateFormat.SHORT. Locale.ENGLISH and UTC keep the written and parsed text the
		// same regardless of device locale or time zone.
		DateFormat dtf = DateFormat.getDateInstance(3, Locale.ENGLISH);
		dtf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return dtf;
	}
}
