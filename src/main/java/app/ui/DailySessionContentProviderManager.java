/*
 * Reads and writes daily-session rows through the content provider. A write either updates through
 * RelationshipProvider or inserts the row and records the new row id. A read builds a reactive
 * SqlBrite query with a computed calendarDate column. It maps the first matching row into an
 * Optional, or emits None when there is no such row.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.contentProvider.sample.SampleFacade;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;
import com.squareup.sqlbrite3.QueryObservable;
import com.squareup.sqlbrite3.SqlBrite;

import io.reactivex.Observable;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class DailySessionContentProviderManager extends BalanceContentProviderManager {
   /**
    * Returns the same object it was given; after an insert, its rowId holds the id that save
    * returned.
    */
   public final DailySessions.DailySession insertOrUpdate(DailySessions.DailySession dailySession) {
      if(dailySession.hasRowId()) {
         RelationshipProvider.getInstance(getContext()).updateDailySession(dailySession);
      } else {
         dailySession.rowId = dailySession.save(getContext());
      }

      return dailySession;
   }

   public final Observable<Optional<DailySessions.DailySession>> getDailySession(long userId, LocalDate date) {
      // Arguments follow the placeholder order: the ISO date (yyyy-MM-dd), the user id, then -1,
      // so only rows whose deletedAt equals -1 match.
      String[] args = new String[]{date.format(DateTimeFormatter.ISO_LOCAL_DATE), String.valueOf(userId), String.valueOf(-1L)};
      // Extra column that joins the calendar fields into a date the selection can compare against
      String[] projection = Arrays.copyOf(DailySessions.DailySessionSchema.COLUMNS, DailySessions.DailySessionSchema.COLUMNS.length + 1);
      // substr('00'||calendarMonth, -2, 2) keeps the last two characters, so month 3 becomes '03'
      // and month 11 stays '11'; this makes the string comparable with the ISO-formatted argument.
      projection[DailySessions.DailySessionSchema.COLUMNS.length] = "date(calendarYear || '-' || substr('00'||calendarMonth, -2, 2) || '-' || substr('00'||calendarDay, -2, 2)) as calendarDate";
      // LIMIT 1 is appended to the selection text, so at most one row reaches the mapper.
      QueryObservable query = getSqlBriteResolver().createQuery(SampleFacade.CONTENT_URI_DAILY_SESSION, projection, "calendarDate = ? AND DailySession.userId = ? AND DailySession.deletedAt = ? LIMIT 1", args, null, false);
      Observable queryObservable = (Observable)query;
      None defaultValue = None.INSTANCE;
      Function1 mapper = (Function1)(new DailySessionMapper());
      // mapToOneOrDefault emits the mapped row, or None when the cursor is empty, on every query
      // emission.
      Observable result = queryObservable.lift(SqlBrite.Query.mapToOneOrDefault(new FunctionMapper(mapper), defaultValue));
      return result;
   }

   public final Observable<Optional<DailySessions.DailySession>> getFirstDailySessionBefore(long userId, LocalDate startTime) {
      String[] args = new String[]{startTime.format(DateTimeFormatter.ISO_LOCAL_DATE), String.valueOf(userId), String.valueOf(-1L)};
      // Extra column that joins the calendar fields into a date the selection can compare against
      String[] projection = Arrays.copyOf(DailySessions.DailySessionSchema.COLUMNS, DailySessions.DailySessionSchema.COLUMNS.length + 1);
      projection[DailySessions.DailySessionSchema.COLUMNS.length] = "date(calendarYear || '-' || substr('00'||calendarMonth, -2, 2) || '-' || substr('00'||calendarDay, -2, 2)) as calendarDate";
      // The sort clause carries the LIMIT, so descending order picks the latest session on or
      // before startTime.
      QueryObservable query = getSqlBriteResolver().createQuery(SampleFacade.CONTENT_URI_DAILY_SESSION, projection, "calendarDate <= ? AND userId = ? AND deletedAt = ? ", args, "calendarDate DESC LIMIT 1", false);
      Observable queryObservable = (Observable)query;
      None defaultValue = None.INSTANCE;
      Function1 mapper = (Function1)(new DailySessionLatestMapper());
      Observable result = queryObservable.lift(SqlBrite.Query.mapToOneOrDefault(new FunctionMapper(mapper), defaultValue));
      return result;
   }

   public DailySessionContentProviderManager(Context applicationContext) {
      super(applicationContext);
   }
}
