/*
 * Implements the main screen's View by turning each call into a small action object and handing it
 * to dispatch, so a presenter can call this proxy instead of a concrete view. Each nested action
 * holds the call's arguments in final fields. When apply is given a receiver, the action casts it
 * to MainActivityContract.View and repeats the same call on it. Every action here reports
 * isPersistent as false and an id of 0.
 */
package com.dradatro.android.balance.features.main;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import org.threeten.bp.LocalDate;
import app.ui.MealTab;
import app.ui.MealType;

public class MainActivityContract$ViewViewProxy extends ViewProxy<MainActivityContract.View>
    implements MainActivityContract.View {
  @Override
  public MainActivityContract.View getView() {
    // Returns the proxy itself, so anyone asking for the view still goes through dispatch.
    return this;
  }

  @Override
  public void showApiDeprecatedDialog() {
    dispatch(new ShowApiDeprecatedDialogAction());
  }

  @Override
  public void showPremiumWelcomeDialog() {
    dispatch(new ShowPremiumWelcomeDialogAction());
  }

  @Override
  public void showDiaryForDay(LocalDate today) {
    // The date is captured in the action; LocalDate is immutable, so it cannot change before the
    // action is applied.
    dispatch(new ShowDiaryForDayAction(today));
  }

  @Override
  public void openDashboard(MealType mealType, LocalDate day) {
    // A null meal type or day is passed through unchanged, because the View contract allows both
    // to be null.
    dispatch(new OpenDashboardAction(mealType, day));
  }

  @Override
  public void navigateToTab(MealTab mealTab) {
    dispatch(new NavigateToTabAction(mealTab));
  }

  @Override
  public void showTab(MealTab day) {
    // The parameter is a MealTab despite its name, and it is stored as the action's tab.
    dispatch(new ShowTabAction(day));
  }

  @Override
  public void setSoftInputModeToResize() {
    dispatch(new SetSoftInputModeToResizeAction());
  }

  @Override
  public void setSoftInputModeToPan() {
    dispatch(new SetSoftInputModeToPanAction());
  }

  /**
   * Carries no arguments; applying it switches the receiver's soft input mode to pan.
   */
  static class SetSoftInputModeToPanAction implements ViewProxy.Action {
    /**
     * The private constructor means only the enclosing proxy creates these actions.
     */
    private SetSoftInputModeToPanAction() {}

    public void perform(MainActivityContract.View receiver) {
      receiver.setSoftInputModeToPan();
    }

    @Override
    public void apply(Object receiver) {
      // The cast means a receiver that is not a MainActivityContract.View throws
      // ClassCastException.
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      // All actions in this proxy share id 0, so the id does not tell them apart.
      return 0;
    }
  }

  /**
   * Counterpart of the pan action; applying it switches the receiver to resize mode.
   */
  static class SetSoftInputModeToResizeAction implements ViewProxy.Action {
    private SetSoftInputModeToResizeAction() {}

    public void perform(MainActivityContract.View receiver) {
      receiver.setSoftInputModeToResize();
    }

    @Override
    public void apply(Object receiver) {
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      return 0;
    }
  }

  static class ShowTabAction implements ViewProxy.Action {
    /**
     * The tab captured when showTab was called, passed unchanged to the receiver.
     */
    private final MealTab tab;

    private ShowTabAction(MealTab tab) {
      this.tab = tab;
    }

    public void perform(MainActivityContract.View receiver) {
      receiver.showTab(this.tab);
    }

    @Override
    public void apply(Object receiver) {
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      return 0;
    }
  }

  /**
   * Same payload as ShowTabAction, but it replays navigateToTab instead of showTab.
   */
  static class NavigateToTabAction implements ViewProxy.Action {
    private final MealTab tab;

    private NavigateToTabAction(MealTab tab) {
      this.tab = tab;
    }

    public void perform(MainActivityContract.View receiver) {
      receiver.navigateToTab(this.tab);
    }

    @Override
    public void apply(Object receiver) {
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      return 0;
    }
  }

  /**
   * Holds both possibly-null arguments and replays them to openDashboard in the same order.
   */
  static class OpenDashboardAction implements ViewProxy.Action {
    private final MealType mealType;

    private final LocalDate day;

    private OpenDashboardAction(MealType mealType, LocalDate day) {
      this.mealType = mealType;
      this.day = day;
    }

    public void perform(MainActivityContract.View receiver) {
      receiver.openDashboard(this.mealType,this.day);
    }

    @Override
    public void apply(Object receiver) {
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      return 0;
    }
  }

  /**
   * Replays showDiaryForDay with the date captured when the proxy method was called.
   */
  static class ShowDiaryForDayAction implements ViewProxy.Action {
    private final LocalDate day;

    private ShowDiaryForDayAction(LocalDate day) {
      this.day = day;
    }

    public void perform(MainActivityContract.View receiver) {
      receiver.showDiaryForDay(this.day);
    }

    @Override
    public void apply(Object receiver) {
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      return 0;
    }
  }

  /**
   * Argument-free action that replays showPremiumWelcomeDialog on the receiver.
   */
  static class ShowPremiumWelcomeDialogAction implements ViewProxy.Action {
    private ShowPremiumWelcomeDialogAction() {}

    public void perform(MainActivityContract.View receiver) {
      receiver.showPremiumWelcomeDialog();
    }

    @Override
    public void apply(Object receiver) {
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      return 0;
    }
  }

  /**
   * Argument-free action that replays showApiDeprecatedDialog on the receiver.
   */
  static class ShowApiDeprecatedDialogAction implements ViewProxy.Action {
    private ShowApiDeprecatedDialogAction() {}

    public void perform(MainActivityContract.View receiver) {
      receiver.showApiDeprecatedDialog();
    }

    @Override
    public void apply(Object receiver) {
      perform((MainActivityContract.View)receiver);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    @Override
    public int getId() {
      return 0;
    }
  }
}
