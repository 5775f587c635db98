/*
 * Holds the attributes of a sleep session for JSON transfer. Feeling, moon phase, source platform
 * and tags are stored as their string codes, and the getters and setters convert them to and from
 * enums, so the serialized form carries only strings. The other values are kept as nullable
 * wrappers and passed through unchanged. Several fields carry ExcludeIfNull Gson adapters for
 * custom JSON handling.
 */
package com.dradatro.android.network.sample.data.sleepsession;

import com.google.gson.annotations.JsonAdapter;
import com.dradatro.android.network.base.jsonadapter.ExcludeIfNullAdapterFloat;
import com.dradatro.android.network.base.jsonadapter.ExcludeIfNullAdapterInteger;
import com.dradatro.android.network.base.jsonadapter.ExcludeIfNullAdapterLong;
import com.dradatro.android.network.base.jsonadapter.ExcludeIfNullAdapterString;
import com.dradatro.android.network.sample.data.SourcePlatform;
import com.dradatro.android.network.sample.data.base.SessionAttributes;
import com.dradatro.android.network.sample.data.moodsample.FeelingType;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SleepSessionAttributes extends SessionAttributes
{
	@JsonAdapter(ExcludeIfNullAdapterLong.class)
	private Long	actualAlarmTime;
	private Integer	deepSleepDuration;
	private List<Dream>	dreams;
	private Integer	durationToSleep;
	/**
	 * Holds the FeelingType code string, not the enum. getFeeling parses it on every call.
	 */
	private String	feeling;
	@JsonAdapter(ExcludeIfNullAdapterFloat.class)
	private Float	latitude;
	private Integer	lightSleepDuration;
	@JsonAdapter(ExcludeIfNullAdapterFloat.class)
	private Float	longitude;
	private Boolean	manual;
	@JsonAdapter(ExcludeIfNullAdapterString.class)
	private String	moonPhase;
	@JsonAdapter(ExcludeIfNullAdapterInteger.class)
	private Integer	sleepEfficiency;
	@JsonAdapter(ExcludeIfNullAdapterInteger.class)
	private Integer	snoozeCount;
	private String	sourcePlatform;
	/**
	 * Holds tag wire strings. getTags and setTags convert between these and Tag values.
	 */
	private List<String>	tags;
	@JsonAdapter(ExcludeIfNullAdapterLong.class)
	private Long targetAlarmTime;
	@JsonAdapter(ExcludeIfNullAdapterInteger.class)
	private Integer	totalSnoozeDuration;
	private Integer	wakeDuration;

	/**
	 * Pairs each phase with its lowercase wire string, and parse looks the string back up.
	 */
	public enum MoonPhase
	{
		NEW_MOON("new_moon"),
		WAXING_CRESCENT("waxing_crescent"),
		FIRST_QUARTER("first_quarter"),
		WAXING_GIBBOUS("waxing_gibbous"),
		FULL_MOON("full_moon"),
		WANING_GIBBOUS("waning_gibbous"),
		THIRD_QUARTER("third_quarter"),
		WANING_CRESCENT("waning_crescent"),
		;

		private final String	phase;

		MoonPhase(String phase)
		{
			this.phase = phase;
		}

		public String getPhase() { return this.phase; }

		/**
		 * Filled by the static block below once all constants exist. It is keyed by wire string,
		 * so two constants with the same string would leave only the later one.
		 */
		private static final Map<String, MoonPhase> lookup = new HashMap<>();

		static
		{
			for (MoonPhase moonPhase : EnumSet.allOf(MoonPhase.class))
			{
				lookup.put(moonPhase.getPhase(), moonPhase);
			}
		}

		/**
		 * Matching is exact and case-sensitive: "full_moon" gives FULL_MOON, while "Full_Moon", an
		 * unknown string or null gives null.
		 */
		public static MoonPhase parse(String phase)
		{
			return lookup.get(phase);
		}
	}

	/**
	 * Uses the same string-to-constant lookup as MoonPhase. Unknown or differently cased strings
	 * parse to null.
	 */
	public enum Tag
	{
		WORKED_OUT("worked_out"),
		STRESSFUL_DAY("stressful_day"),
		CAFFEINE("caffeine"),
		ATE_LATE("ate_late"),
		ALCOHOL("alcohol"),
		NOT_MY_BED("not_my_bed"),
		;

		private final String tag;

		Tag(String tag)
		{
			this.tag = tag;
		}

		public String getTag() { return this.tag; }

		private static final Map<String, Tag> lookup = new HashMap<>();

		static
		{
			for (Tag tag : EnumSet.allOf(Tag.class)) {lookup.put(tag.getTag(), tag);}
		}

		public static Tag parse(String t)
		{
			return lookup.get(t);
		}
	}

	public Long               getActualAlarmTime()           { return actualAlarmTime; }

	public Integer getDeepSleepDuration()
	{
		return deepSleepDuration;
	}

	public List<Dream>        getDreams()                    { return dreams; }

	public Integer getDurationToSleep()
	{
		return durationToSleep;
	}

	public FeelingType getFeeling()                          {
		// Null is returned early, without calling FeelingType.parse.
		return feeling==null?null:FeelingType.parse(feeling);
	}

	public Float              getLatitude()                  { return latitude; }

	public Integer  getLightSleepDuration()
	{
		return lightSleepDuration;
	}

	public Float              getLongitude()                 { return longitude; }

	public Boolean getManual()
	{
		return manual;
	}

	/**
	 * Returns null both when no phase is stored and when the stored string matches no constant.
	 */
	public MoonPhase getMoonPhase()                               { return moonPhase==null?null:MoonPhase.parse(moonPhase); }

	public Integer  getSleepEfficiency()
	{
		return sleepEfficiency;
	}

	public Integer            getSnoozeCount()               { return snoozeCount; }

	/**
	 * Unlike getFeeling and getMoonPhase, this passes the stored string to SourcePlatform.parse
	 * even when it is null.
	 */
	public SourcePlatform     getSourcePlatform()            { return SourcePlatform.parse(sourcePlatform); }

	/** Parses the stored tag strings, skipping unknown ones. */
	public List<Tag>          getTags()
	{
		// Stays null when no tags are stored, so callers can tell "unset" from an empty list. Each
		// call builds a new list, so editing it does not change the stored tags. For example,
		// stored ["caffeine", "foo"] yields [CAFFEINE].
		List<Tag>	res = null;
		if (tags!=null)
		{
			res = new LinkedList<Tag>();
			for (String tag : tags)
			{
				Tag t = Tag.parse(tag);
				if(t==null) {continue;}
				res.add(t);
			}
		}
		return res;
	}

	public Long               getTargetAlarmTime()           { return targetAlarmTime; }

	public Integer            getTotalSnoozeDuration()       { return totalSnoozeDuration; }

	public Integer getWakeDuration()
	{
		return wakeDuration;
	}

	public void               setActualAlarmTime(Long actualAlarmTime) {this.actualAlarmTime = actualAlarmTime; }

	public void setDeepSleepDuration(Integer deepSleepDuration)
	{
		this.deepSleepDuration = deepSleepDuration;
	}

	public void               setDreams(List<Dream> dreams)  { this.dreams = dreams; }

	public void setDurationToSleep(Integer durationToSleep)
	{
		this.durationToSleep = durationToSleep;
	}

	public void setFeeling(FeelingType feeling)
	{
		// Stores the FeelingType code string, or null to clear it.
		this.feeling = feeling==null?null:feeling.getFeeling();
	}

	public void               setLatitude(Float latitude)    { this.latitude = latitude; }

	public void setLightSleepDuration(Integer lightSleepDuration)
	{
		this.lightSleepDuration = lightSleepDuration;
	}

	public void               setLongitude(Float longitude)  { this.longitude = longitude; }

	public void setManual(Boolean manual)
	{
		this.manual = manual;
	}

	public void setMoonPhase(MoonPhase moonPhase)
	{
		this.moonPhase = moonPhase==null?null:moonPhase.getPhase();
	}

	public void setSleepEfficiency(Integer sleepEfficiency)
	{
		this.sleepEfficiency = sleepEfficiency;
	}

	public void               setSnoozeCount(Integer snoozeCount) {this.snoozeCount = snoozeCount; }

	public void setSourcePlatform(SourcePlatform sourcePlatform)
	{
		// Stores the platform's string form, so it round-trips through getSourcePlatform.
		this.sourcePlatform = sourcePlatform==null?null:sourcePlatform.getSourcePlatformString();
	}

	public void setTags(List<Tag> tags)
	{
		// Reset first, so a null argument clears the tags. A non-null list is copied into a new
		// list of wire strings with null entries skipped: for example, [ALCOHOL, null] stores
		// ["alcohol"].
		this.tags = null;
		if (tags!=null)
		{
			this.tags = new LinkedList<String>();
			for (Tag tag : tags)
			{
				if (tag==null) { continue; }
				this.tags.add(tag.getTag());
			}
		}
	}

	public void setTargetAlarmTime(Long targetAlarmTime)
	{
		this.targetAlarmTime = targetAlarmTime;
	}

	public void setTotalSnoozeDuration(Integer totalSnoozeDuration)
	{
		this.totalSnoozeDuration = totalSnoozeDuration;
	}

	public void setWakeDuration(Integer wakeDuration)
	{
		this.wakeDuration = wakeDuration;
	}
}
