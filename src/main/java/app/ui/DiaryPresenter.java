/*
 * Drives the diary screen for a single day. The constructor subscribes to the premium state, to a
 * combined stream of consumptions, plan, RDA and sport activities, and, for today only, to the
 * weight goal; each result reaches the view on viewScheduler. Every subscription joins one
 * CompositeDisposable, so updates keep arriving until destroy() disposes it. The latest combined
 * data is kept in currentShownDate, which is reused when the view detaches and when the visible
 * day changes, to decide whether to show the new-sport-activities notification. User actions are
 * passed on to the view or to one of the two interactors.
 */
package app.ui;

import android.view.View;

import com.dradatro.android.balance.features.diary.diaryview.DiaryContract;
import com.dradatro.android.balance.features.sportactivities.SportActivitiesContract;
import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

public final class DiaryPresenter extends DiaryContract.Presenter {

	public static final Companion Companion;

	private final DiaryContract.DiaryInteractor interactor;
	private final CompositeDisposable disposables;
	private final SportActivitiesContract.Interactor sportActivitiesInteractor;
	private final Scheduler viewScheduler;

	private boolean isViewVisible;
	private boolean isWeightUnitInKg;
	/**
	 * Shared by the diary and weight-goal subscriptions: it shows the error in the view, reports
	 * it and logs it.
	 */
	private final Function1<Throwable, Unit> errorHandler;
	/**
	 * Taken at construction, so every diary emission logs the time elapsed since the presenter was
	 * created, not since the previous emission.
	 */
	private final long perfLogStartTimeStamp;

	private final LocalDate date;
	/**
	 * Starts true only when the presenter's date is today, and is reset on each visible-day
	 * change; it gates the notification check.
	 */
	private boolean isFirstShow;
	/**
	 * Stays null until the first combined emission arrives.
	 */
	private DiaryData currentShownDate;

	public DiaryPresenter(LocalDate date, 
						  DiaryContract.DiaryInteractor interactor, 
						  SportActivitiesContract.Interactor sportActivitiesInteractor,
						  Scheduler viewScheduler) {

		Intrinsics.checkNotNullParameter(interactor, "interactor");
		Intrinsics.checkNotNullParameter(sportActivitiesInteractor, "sportActivitiesInteractor");
		Intrinsics.checkNotNullParameter(viewScheduler, "viewScheduler");

		this.interactor = interactor;

		this.sportActivitiesInteractor = sportActivitiesInteractor;
		this.viewScheduler = viewScheduler;

		this.disposables = new CompositeDisposable();
		this.isViewVisible = true;

		// A null date means today.
		this.date = date != null ? date : LocalDate.now();
		this.isFirstShow = DateExtensionsKt.isToday(this.date);

		final var errorHandler = new Function1<Throwable, Unit>() {
			@Override
			public Unit invoke(Throwable throwable) {
				Intrinsics.checkNotNullParameter(throwable, "throwable");

				view.showError(throwable);
				NewRelicReporter.logException("diary_load_consumption_error", throwable);
				LogFacade.e("DiaryPresenter", "call: ", throwable);
				return Unit.INSTANCE;
			}
		};
		this.errorHandler = errorHandler;
		this.perfLogStartTimeStamp = System.currentTimeMillis();

		var disposable = interactor.isUserPremium()
			.observeOn(viewScheduler)
			.subscribe(b -> {
				view.invalidateIsUserPremiumState(b);
			});
		Intrinsics.checkNotNullExpressionValue(disposable,
			"interactor.isUserPremium\u2026eIsUserPremiumState(it) }");
		DisposableKt.plusAssign(disposables, disposable);

		// Both loads begin as soon as the presenter is constructed; the weight goal load returns
		// at once unless the date is today.
		loadDiaryDay(this.date);
		loadWeightGoal(this.date);
	}

	@Override
	public void onViewDetached() {
		super.onViewDetached();

		// Shows the last data again without a bounce; does nothing if no data has arrived yet.
		if (currentShownDate != null) {
			view.showDiaryDay(currentShownDate, false);
		}
	}

	@Override
	public void destroy() {
		disposables.dispose();
	}

	@Override
	public void onItemClicked(MealType mealType, View sharedElement) {
		Intrinsics.checkNotNullParameter(mealType, "mealType");
		Intrinsics.checkNotNullParameter(sharedElement, "sharedElement");
		view.openMeal(date, mealType, sharedElement);
	}

	@Override
	public void onActionClicked(MealType mealType, int x, int y) {
		Intrinsics.checkNotNullParameter(mealType, "mealType");
		DiaryContract.DiaryInteractor diaryInteractor = interactor;
		DashboardOpenEventData event = new DashboardOpenEventData(mealType, date,
			DashboardOpenEventData.Source.DIARY);
		diaryInteractor.trackDashboardOpened(event);
		view.openTrackingDashboard(date, mealType, x, y);
	}

	public void onShowWeightPickerPressed() {
		// The unit is read from the interactor each time the picker opens, so toggles made in an
		// earlier picker session are dropped.
		isWeightUnitInKg = interactor.getUserWeightUnitIsKg();
		view.showWeightPicker(interactor.getUserWeightInKg(), isWeightUnitInKg);
	}

	public void onWeightUnitChanged(float currentWeight) {
		// XOR with true inverts the flag: kg becomes false and the other unit becomes true.
		isWeightUnitInKg = (isWeightUnitInKg ^ true) != false;
		view.showWeightPicker(currentWeight, isWeightUnitInKg);
	}

	public void onWeightSelected(float weightInKg) {
		interactor.updateUserWeight(weightInKg);
	}

	public void onAddSportActivity() {
		view.openManualSportActivity(date);
	}

	public void onNotificationClose() {
		view.hideNewSportActivitiesNotification();
	}

	public void onScrollToSportActivities() {
		view.hideNewSportActivitiesNotification();
		view.scrollToSportActivities();
	}

	public void onVisibleDayChanged(LocalDate date) {
		Intrinsics.checkNotNullParameter(date, "date");
		// True only when the day now visible is this presenter's own date; the last known burned
		// calories are then checked again for the notification.
		isFirstShow = Intrinsics.areEqual(date, this.date);
		if (currentShownDate != null) {
			handleNotificationVisibility(currentShownDate.getSportActivitiesData().getCaloriesBurned());
		}
	}

	public void onDeleteSportActivity(SportActivity sportActivity) {
		Intrinsics.checkNotNullParameter(sportActivity, "sportActivity");
		CompositeDisposable disposables = this.disposables;
		// Runs on the io scheduler with no callbacks; keeping the disposable lets destroy() cancel
		// an unfinished deletion.
		Disposable disposable = sportActivitiesInteractor.deleteSportActivity(sportActivity).subscribeOn(Schedulers.io()).subscribe();
		Intrinsics.checkNotNullExpressionValue(disposable,
			"sportActivitiesInteracto\u2026\n            .subscribe()");
		DisposableKt.plusAssign(disposables, disposable);
	}

	public void onSportActivityDeletionAttempt(SportActivity sportActivity) {
		Intrinsics.checkNotNullParameter(sportActivity, "sportActivity");
		// The sport activity is only null-checked here; the interactor gets no argument.
		sportActivitiesInteractor.requestDeletion();
	}

	public void onUndoDeleteSportActivity(SportActivity sportActivity) {
		Intrinsics.checkNotNullParameter(sportActivity, "sportActivity");
		sportActivitiesInteractor.undoDeletion();
	}

	private final void loadDiaryDay(final LocalDate date) {
		CompositeDisposable disposables = this.disposables;
		// combineLatest waits until all four sources have emitted once, then emits on each change.
		// distinctUntilChanged drops a DiaryData equal to the previous one. Work subscribes on io
		// and results are observed on viewScheduler.
		Observable iq = Observable.combineLatest(
			interactor.getConsumptions(date),
			interactor.getPlan(date),
			interactor.getRda(date),
			sportActivitiesInteractor.getSportActivities(date),
			new DiaryDataCombiner(date)
			)
			.distinctUntilChanged( )
			.subscribeOn(Schedulers.io())
			.observeOn(viewScheduler);
		Intrinsics.checkNotNullExpressionValue(iq, "Observable.combineLatest\u2026.observeOn(viewScheduler)");



		final Function1<DiaryData, Unit> rl = new Function1<DiaryData, Unit>() {
			public Unit invoke(DiaryData diaryData) {
				LogFacade
					.debug("DiaryPresenter",
								   "Loading diary day " + date + " took: " +
								   ((System.currentTimeMillis() - perfLogStartTimeStamp)) + " ms");

				// Kept so that onViewDetached and onVisibleDayChanged can reuse the latest data.
				currentShownDate = diaryData;
				boolean shouldBounce = false;
				// bounce on the first load of today after app start and on every reload
				if(isFirstShowAfterAppStart && DateExtensionsKt.isToday(date)) {
					// The flag is static, so once any presenter uses this bounce, no other
					// presenter for today gets it.
					isFirstShowAfterAppStart = false;
					shouldBounce = true;

				} else {
					shouldBounce = isViewVisible == false;


				}
				view.showDiaryDay(diaryData, shouldBounce);

				handleNotificationVisibility(diaryData.getSportActivitiesData().getCaloriesBurned());
				isViewVisible = false;
				return Unit.INSTANCE;
			}
		};
		Disposable subscription = SubscribersKt.subscribeBy(iq, errorHandler,
			() -> Unit.INSTANCE, rl);
		DisposableKt.plusAssign(disposables, subscription);
	}

	private final void loadWeightGoal(final LocalDate date) {
		// The date is compared with today at construction time, so the weight goal is only shown
		// for today.
		if (!Intrinsics.areEqual(date, LocalDate.now())) {
			return;
		}

		final CompositeDisposable disposables = this.disposables;

		var iq = interactor.getWeightGoal(date).subscribeOn(Schedulers.io()).observeOn(viewScheduler);
		Intrinsics.checkNotNullExpressionValue(iq,
			"interactor.getWeightGoal\u2026.observeOn(viewScheduler)");
		final Function1<NutritionWeightGoalContract.Row, Unit> rl = new Function1<NutritionWeightGoalContract.Row, Unit>() {
			public Unit invoke(NutritionWeightGoalContract.Row weightGoal) {
				view.showWeightGoal(weightGoal);
				return Unit.INSTANCE;
			}
		};
		Disposable subscription = SubscribersKt.subscribeBy(iq, errorHandler,
			() -> Unit.INSTANCE, rl);
		DisposableKt.plusAssign(disposables, subscription);
	}

	/**
	 * Runs only for the presenter of today while it is the visible day. The stored count holds the
	 * last burned calories: with 200 stored, 350 stores 350 and shows the notification, 150 stores
	 * 150 without showing it, and 200 changes nothing.
	 */
	private final void handleNotificationVisibility(int caloriesBurned) {
		LocalDate today = LocalDate.now();
		if (Intrinsics.areEqual(date, today) && isFirstShow) {
			int notificationCount = sportActivitiesInteractor.getNotificationCount();
			// the stored count belongs to another day, start over for today
			if (!Intrinsics.areEqual(sportActivitiesInteractor.getNotificationDate(),
				today)) {
				sportActivitiesInteractor.setNotificationCount(0);
				sportActivitiesInteractor.setNotificationDate(today);
				notificationCount = 0;
			}

			if (caloriesBurned != notificationCount) {
				sportActivitiesInteractor.setNotificationCount(caloriesBurned);
				if (caloriesBurned > notificationCount) {
					view.showNewSportActivitiesNotification();
				}
			}
		}

	}

	/**
	 * The companion has no members; its single instance is created in the static block below.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		Companion = new Companion((DefaultConstructorMarker) null);
	}

	/**
	 * Shared by all presenters in the process and never set back to true.
	 */
	private static boolean isFirstShowAfterAppStart = true;
}
