/*
 * Declares the sample content provider's schema. The constructor builds one content URI per path
 * under the given authority and registers each path with an integer code. getType and getTable
 * translate those same codes back into a type string and a table name. The create-table and
 * create-index methods supply fresh-install SQL for seventeen tables, while onUpgrade chains
 * migration steps from the stored version up to the current version 5. The authority and URIs live
 * in static fields that are set only when an instance is constructed, so they are null before that
 * and each new instance overwrites them.
 */
package com.dradatro.android.contentProvider.sample;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.dradatro.android.common.contentProvider.ContentProviderFacade;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.sample.data.SourcePlatform;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.ui.ApplicationTable;
import app.ui.DailyStepSessionTables;
import app.ui.DailySessions;
import app.ui.DailyValueCalculationStateTable;
import app.ui.DataTable;
import app.ui.DreamTable;
import app.ui.Measurements;
import app.ui.MoodSamples;
import app.ui.MovementTable;
import app.ui.QuantifiedTraces;
import app.ui.Relationships2;
import app.ui.SleepSessionDb;
import app.ui.SportSessionDb;
import app.ui.TimezoneSamples;
import app.ui.TraceDb;
import app.ui.TraceVersionDb;

public class SampleFacade extends ContentProviderFacade {

	public static String AUTHORITY;

	/**
	 * Kept so getAuthority can be called with it while the URIs are built.
	 */
	private final Context context;

	public static Uri CONTENT_URI_RAW_SQL;
	
	public static Uri CONTENT_URI_DAILY_SESSION;
	
	public static Uri CONTENT_URI_MOVEMENT;
	
	public static Uri CONTENT_URI_MEASUREMENT;
	
	public static Uri CONTENT_URI_QUANTIFIED_TRACE;
	
	public static Uri CONTENT_URI_SLEEP_SESSION;
	
	public static Uri CONTENT_URI_TIMEZONE;
	
	public static Uri CONTENT_URI_RELATIONSHIP;
	
	public static Uri CONTENT_URI_DATA; 
	
	public static Uri CONTENT_URI_TRACE;
	
	public static Uri CONTENT_URI_MOOD_SAMPLE;
	
	public static Uri CONTENT_URI_DREAM;
	
	public static Uri CONTENT_URI_DAILY_STEP_SESSION;
	
	public static Uri CONTENT_URI_APPLICATION;
	
	public static Uri CONTENT_URI_DAILY_VALUE_CALCULATION_STATE;
	
	public static Uri CONTENT_URI_TRACE_VERSION;
	
	public static Uri CONTENT_URI_SPORT_SESSION;
	
	public static Uri CONTENT_URI_CONSUMPTION;
	
	public SampleFacade(Context context, String authority) {
		super(context, authority);
		
		this.context = context;
		AUTHORITY = authority;

		CONTENT_URI_RAW_SQL = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/rawSql");
		CONTENT_URI_MOVEMENT = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/movement");
		CONTENT_URI_MEASUREMENT = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/measurement");
		CONTENT_URI_DAILY_SESSION = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/dailySession");
		CONTENT_URI_QUANTIFIED_TRACE = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/quantifiedTrace");
		CONTENT_URI_SLEEP_SESSION = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/sleepSample");
		CONTENT_URI_TIMEZONE = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/timezone");
		CONTENT_URI_RELATIONSHIP = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/relationship");
		CONTENT_URI_DATA = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/data");
        CONTENT_URI_TRACE = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/trace");
        CONTENT_URI_MOOD_SAMPLE = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/mood");
        CONTENT_URI_DREAM = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/dream");
        CONTENT_URI_DAILY_STEP_SESSION = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/dailyStepSession");
        CONTENT_URI_APPLICATION = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/application");
		CONTENT_URI_DAILY_VALUE_CALCULATION_STATE = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/dailyValueCalculationState");
		CONTENT_URI_TRACE_VERSION = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/traceVersion");
		CONTENT_URI_SPORT_SESSION = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/sportSession");
		CONTENT_URI_CONSUMPTION = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getAuthority(this.context) + "/consumption");

		// Each code registered here must agree with the same case in getType and getTable. For
		// example, dailySession is code 2, which getType returns as "dailySession" and getTable as
		// "DailySession". Codes run from 1 to 18 with no gaps, though they are not registered in
		// numeric order.
		addUri("rawSql", 1);
		addUri("movement", 3);
		addUri("measurement", 4);
		addUri("dailySession", 2);
		addUri("quantifiedTrace", 6);
		addUri("sleepSample", 5);
		addUri("timezone", 7);
		addUri("relationship", 8);
		addUri("data", 9);
        addUri("trace", 10);
        addUri("mood", 11);
        addUri("dream", 12);
        addUri("dailyStepSession", 13);
        addUri("application", 14);
		addUri("dailyValueCalculationState", 15);
		addUri("traceVersion", 16);
		addUri("sportSession", 17);
		addUri("consumption", 18);
	}

	@Override
	public List<String> getCreateTableStatements() {
		// A new list is built on each call, with one CREATE statement per table for codes 2
		// through 18; rawSql has no table of its own.
		List<String> statements = new LinkedList<String>();
		
		statements.add(QuantifiedTraces.QuantifiedTraceTable.getCreateStatement());
		statements.add(DailySessions.DailySessionSchema.getCreateStatement());
		statements.add(Measurements.MeasurementTable.getCreateStatement());
		statements.add(MovementTable.MovementSchema.getCreateStatement());
		statements.add(SleepSessionDb.SleepSessionTable.getCreateStatement());
		statements.add(TimezoneSamples.TimezoneSampleTable.getCreateStatement());
		statements.add(Relationships2.RelationshipTable.getCreateStatement());
		statements.add(DataTable.DataSchema.getCreateStatement());
		statements.add(TraceDb.TraceTable.getCreateStatement());
        statements.add(MoodSamples.MoodSampleTable.getCreateStatement());
        statements.add(DreamTable.DreamSchema.getCreateStatement());
        statements.add(DailyStepSessionTables.DailyStepSessionTable.getCreateStatement());
		statements.add(ApplicationTable.ApplicationSchema.getCreateStatement());
		statements.add(DailyValueCalculationStateTable.DailyValueCalculationStateSchema.getCreateStatement());
		statements.add(TraceVersionDb.TraceVersionTable.getCreateStatement());
		statements.add(SportSessionDb.SportSessionTable.getCreateStatement());
		statements.add(ConsumptionSample.ConsumptionTable.getCreateStatement());

		return statements;
	}

	@Override
	public List<String> getCreateIndexStatements() {
		// Collects every index statement of the same seventeen tables; a table that defines no
		// indexes simply adds nothing.
		List<String> statements = new LinkedList<String>();
		
		statements.addAll(QuantifiedTraces.QuantifiedTraceTable.getCreateIndexStatements());

		statements.addAll(DailySessions.DailySessionSchema.getCreateIndexStatements());

		statements.addAll(MovementTable.MovementSchema.getCreateIndexStatements());

		statements.addAll(SleepSessionDb.SleepSessionTable.getCreateIndexStatements());
		
		statements.addAll(Measurements.MeasurementTable.getCreateIndexStatements());
		
		statements.addAll(Relationships2.RelationshipTable.getCreateIndexStatements());
		
		statements.addAll(DataTable.DataSchema.getCreateIndexStatements());

		statements.addAll(TraceDb.TraceTable.getCreateIndexStatements());

        statements.addAll(MoodSamples.MoodSampleTable.getCreateIndexStatements());

		statements.addAll(DreamTable.DreamSchema.getCreateIndexStatements());

		statements.addAll(DailyStepSessionTables.DailyStepSessionTable.getCreateIndexStatements());
		statements.addAll(TimezoneSamples.TimezoneSampleTable.getCreateIndexStatements());

		statements.addAll(ApplicationTable.ApplicationSchema.getCreateIndexStatements());
		statements.addAll(DailyValueCalculationStateTable.DailyValueCalculationStateSchema.getCreateIndexStatements());
		statements.addAll(TraceVersionDb.TraceVersionTable.getCreateIndexStatements());
		statements.addAll(SportSessionDb.SportSessionTable.getCreateIndexStatements());
		statements.addAll(ConsumptionSample.ConsumptionTable.getCreateIndexStatements());
		
		return statements;
	}
	
	@Override
	public List<String> getCreateInitialDataStatements() {
		// Nothing is seeded on a fresh database, and the returned list is immutable, so callers
		// cannot append to it.
		return Collections.<String> emptyList();
	}
	
	@Override
	public String getType(Uri url) {
		// An unregistered URI falls to the default branch and throws, unlike getTable, which
		// returns null for an unknown code.
		int match = matchesUri(url);
		switch (match) {
		case 1:
			return "rawSql";
		case 2:
			return "dailySession";
		case 3:
			return "movement";
		case 4:
			return "measurement";
		case 5:
			return "sleepSample";
		case 6:
			return "quantifiedTrace";
		case 7:
			return "timezone";
		case 8:
			return "relationship";
		case 9:
			return "data";
		case 10:
			return "trace";
		case 11:
			return "mood";
		case 12:
			return "dream";
		case 13:
			return "dailyStepSession";
		case 14:
			return "application";
		case 15:
			return "dailyValueCalculationState";
		case 16:
			return "traceVersion";
		case 17:
			return "sportSession";
		case 18:
			return "consumption";
		default:
			throw new IllegalArgumentException("uri does not match");
		}
	}
	
	@Override
	public String getTable(int match) {
		switch (match) {
		case 1:
			// The raw SQL code maps to an empty string rather than to a table name.
			return "";
		case 2:
			return "DailySession";
		case 3:
			return "Movement";
		case 4:
			return "Measurement";
		case 5:
			// Path sleepSample maps to table SleepSession, so the path and table names differ
			// here.
			return "SleepSession";
		case 6:
			return "QuantifiedTrace";
		case 7:
			return "TimezoneSample";
		case 8:
			return "Relationship";
		case 9:
			return "Data";
		case 10:
			return "Trace";
		case 11:
			return "MoodSample";
		case 12:
			return "Dream";
		case 13:
			return "DailyStepSession";
		case 14:
			// Unlike the other table names, this one is lower-case, the same as its path.
			return "application";
		case 15:
			return "DailyValueCalculationState";
		case 16:
			return "TraceVersion";
		case 17:
			return "SportSession";
		case 18:
			return "Consumption";
		default:
			return null;
		}
	}

	@SuppressWarnings("fallthrough")
	@Override
	public List<String> onUpgrade(int oldVersion, int newVersion) {
		// Cases fall through, and the annotation above silences that warning, so each starting
		// version collects every later step in order. oldVersion 1 gets all four steps, 3 gets the
		// Consumption table and then the SportSession columns, and 4 gets only the columns. Any
		// other oldVersion, including the current 5, yields an empty list; the result depends only
		// on oldVersion.
		List<String> stmts = new LinkedList<String>();
		
		switch (oldVersion) {
			case 1:
				stmts.addAll(addSleepSessionColumns());
			case 2:
				stmts.addAll(dropSleepSessionIndexes());
			case 3:
				stmts.addAll(createConsumptionTable());
			case 4:
				stmts.addAll(addSportSessionTimeZoneColumns());
				// This single break ends the cascade, so a step for a later version would go after
				// case 4, with the break moved below it.
				break;
		}

		return stmts;
	}

	@Override
	public String getName() {
		return "SampleFacade";
	}

	@Override
	public int getCurrentVersion() {
		// One past the highest upgrade case, so a database at version 4 reaches 5 through the last
		// step of onUpgrade.
		return 5;
	}

	/**
	 * Adds three INTEGER columns to SportSession with no default or UPDATE, so rows that already
	 * exist read NULL in them.
	 */
	private List<String> addSportSessionTimeZoneColumns() {
		List<String> stmts = new LinkedList<String>();
		
		// Locale.US keeps the String.format output independent of the device locale.
		stmts.add(String.format(Locale.US, "ALTER TABLE %s ADD COLUMN %s %s", "SportSession", "isManual", "INTEGER"));
		stmts.add(String.format(Locale.US, "ALTER TABLE %s ADD COLUMN %s %s", "SportSession", "startTimeZoneOffset", "INTEGER"));
		stmts.add(String.format(Locale.US, "ALTER TABLE %s ADD COLUMN %s %s", "SportSession", "endTimeZoneOffset", "INTEGER"));
		
		return stmts;
	}

	/**
	 * Reuses the fresh-install create and index statements, so an upgraded database ends up with
	 * the same Consumption table as a new one.
	 */
	private List<String> createConsumptionTable() {
		List<String> stmts = new LinkedList<String>();

		stmts.add(ConsumptionSample.ConsumptionTable.getCreateStatement());
		stmts.addAll(ConsumptionSample.ConsumptionTable.getCreateIndexStatements());
		
		return stmts;
	}
	
	private List<String> dropSleepSessionIndexes() {
		List<String> stmts = new LinkedList<String>();
		
		// IF EXISTS keeps these drops from failing where an index is absent. They come before the
		// re-creation, so the rebuilt indexes are taken from the current SleepSessionTable
		// definitions.
		stmts.add("DROP INDEX IF EXISTS SleepSession_1");
		stmts.add("DROP INDEX IF EXISTS SleepSession_2");
		stmts.add("DROP INDEX IF EXISTS SleepSession_3");
		stmts.addAll(SleepSessionDb.SleepSessionTable.getCreateIndexStatements());
		
		return stmts;
	}

	private List<String> addSleepSessionColumns() {
		List<String> stmts = new LinkedList<String>();

		// The new columns start as NULL in existing rows, so the two UPDATE statements below fill
		// them with 0 and the platform string.
		stmts.add(String.format(Locale.US, "ALTER TABLE %s ADD COLUMN %s %s", "SleepSession", "isManual", "INTEGER"));
		stmts.add(String.format(Locale.US, "ALTER TABLE %s ADD COLUMN %s %s", "SleepSession", "sourcePlatform", "TEXT"));
		stmts.add("UPDATE SleepSession SET isManual = 0");
		// The platform string is placed inside single quotes directly in the SQL text.
		stmts.add("UPDATE SleepSession SET sourcePlatform = '" + SourcePlatform.DRADATRO.getSourcePlatformString() + "'");
		
		// Unlike the SleepSession columns, this one carries DEFAULT 0, so existing SportSession
		// rows read 0 without any UPDATE.
		stmts.add(String.format(Locale.US, "ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "SportSession", "uploadRestriction", "INTEGER", "0"));
		
		return stmts;
	}
}
