package app.ui;

import android.content.Context;

import com.dradatro.android.contentProvider.sample.SampleFacade;

import java.util.Arrays;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\"\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u000e0\u00062\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012J\"\u0010\u0013\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u000e0\u00062\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u0012J\u000e\u0010\u0015\u001a\u00020\b2\u0006\u0010\u0016\u001a\u00020\bR&\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u00068FX\u0087\u0004\u00a2\u0006\f\u0012\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u0017"},
   d2 = {"Lcom/dradatro/android/balance/data/dailysession/DailySessionContentProviderManager;", "Lcom/dradatro/android/balance/data/database/BalanceContentProviderManager;", "applicationContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "allDailySession", "Lio/reactivex/Observable;", "", "Lcom/dradatro/android/contentProvider/sample/tables/DailySession$Row;", "allDailySession$annotations", "()V", "getAllDailySession", "()Lio/reactivex/Observable;", "getDailySession", "Lcom/gojuno/koptional/Optional;", "userId", "", "date", "Lorg/threeten/bp/LocalDate;", "getFirstDailySessionBefore", "startTime", "insertOrUpdate", "dailySession", "app_productionRelease"}
)
public final class DailySessionContentProviderManager extends BalanceContentProviderManager {
   public final DailySession.Row insertOrUpdate(DailySession.Row dailySession) {
      if(dailySession.hasRowId()) {
         dailySession.delete(getContext());
      } else {
         dailySession.rowId = dailySession.save(getContext());
      }

      return dailySession;
   }

   public final Observable<Optional<DailySession.Row>> getDailySession(long userId, LocalDate date) {
      String[] args = new String[]{date.format(DateFormatFactory.ISO_DATE), String.valueOf(userId), String.valueOf(-1L)};
      // Extra column that joins the calendar fields into a date the selection can compare against
      String[] projection = Arrays.copyOf(DailySession.Schema.COLUMNS, DailySession.Schema.COLUMNS.length + 1);
      projection[DailySession.Schema.COLUMNS.length] = "date(calendarYear || '-' || substr('00'||calendarMonth, -2, 2) || '-' || substr('00'||calendarDay, -2, 2)) as calendarDate";
      QueryStream query = getSqlBriteResolver().createQuery(SampleFacade.CONTENT_URI_DAILY_SESSION, projection, "calendarDate = ? AND DailySession.userId = ? AND DailySession.deletedAt = ? LIMIT 1", args, null, false);
      Observable queryObservable = (Observable)query;
      Optionals defaultValue = Optionals.NONE;
      Function1 mapper = (Function1)(new DailySessionMapper());
      Observable result = queryObservable.lift(SqlQueries.Query.mapToOneOrDefault((MapperFunction)(new FunctionWrapper2(mapper)), defaultValue));
      return result;
   }

   public final Observable<Optional<DailySession.Row>> getFirstDailySessionBefore(long userId, LocalDate startTime) {
      String[] args = new String[]{startTime.format(DateFormatFactory.ISO_DATE), String.valueOf(userId), String.valueOf(-1L)};
      // Extra column that joins the calendar fields into a date the selection can compare against
      String[] projection = Arrays.copyOf(DailySession.Schema.COLUMNS, DailySession.Schema.COLUMNS.length + 1);
      projection[DailySession.Schema.COLUMNS.length] = "date(calendarYear || '-' || substr('00'||calendarMonth, -2, 2) || '-' || substr('00'||calendarDay, -2, 2)) as calendarDate";
      QueryStream query = getSqlBriteResolver().createQuery(SampleFacade.CONTENT_URI_DAILY_SESSION, projection, "calendarDate <= ? AND userId = ? AND deletedAt = ? ", args, "calendarDate DESC LIMIT 1", false);
      Observable queryObservable = (Observable)query;
      Optionals defaultValue = Optionals.NONE;
      Function1 mapper = (Function1)(new DailySessionLatestMapper());
      Observable result = queryObservable.lift(SqlQueries.Query.mapToOneOrDefault((MapperFunction)(new FunctionWrapper2(mapper)), defaultValue));
      return result;
   }

   public DailySessionContentProviderManager(Context applicationContext) {
      super(applicationContext);
   }
}
