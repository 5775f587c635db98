/*
 * Stands in for the additional-info screen's View. Each View method packs its arguments into a
 * small Action object and passes it to the inherited dispatch, and that Action's apply later
 * repeats the same call on a receiving View. Only the height and weight setter actions report true
 * from isPersistent; the picker, loading, URL, exit, error and navigation actions report false.
 * Every action returns 0 from getId. getView and asView both return the proxy itself.
 */
package com.dradatro.android.login.additionalinfo;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class UserAdditionalInfoContract$ViewViewProxy extends ViewProxy implements UserAdditionalInfoContract.View {
  @Override
  public Object getView() {
    // Goes through asView, so both accessors hand out the same object: this proxy, not a receiver
    // that actions are applied to.
    return asView();
  }

  public UserAdditionalInfoContract.View asView() {
    return this;
  }

  @Override
  public void setHeight(final float value, final boolean animated) {
    // The height and flag are primitives copied into the action at call time, so the receiver sees
    // these exact values whenever apply runs.
    dispatch(new SetHeightEvent(value, animated));
  }

  @Override
  public void exit() {
    dispatch(new ExitEvent());
  }

  @Override
  public void setWeight(final float value, final boolean animated) {
    dispatch(new SetWeightEvent(value, animated));
  }

  @Override
  public void showWeightPicker(final float currentWeight, final boolean animated) {
    // The current weight becomes the value the receiver's picker is shown with, and this action is
    // not persistent, unlike the one built by setWeight.
    dispatch(new WeightPickerEvent(currentWeight, animated));
  }

  @Override
  public void showHeightPicker(final float currentHeight, final boolean animated) {
    dispatch(new HeightPickerEvent(currentHeight, animated));
  }

  @Override
  public void showLoading() {
    dispatch(new ShowLoadingEvent());
  }

  @Override
  public void openUrl(final String url) {
    // The url reference is stored and passed to openUrl unchanged, null included, since neither
    // the constructor nor apply checks it.
    dispatch(new OpenUrlEvent(url));
  }

  @Override
  public void showHeightError(final boolean show) {
    // One event type covers both states: false is forwarded just like true, so hiding the error
    // goes through the same path as showing it.
    dispatch(new HeightErrorEvent(show));
  }

  @Override
  public void showWeightError(final boolean show) {
    dispatch(new WeightErrorEvent(show));
  }

  @Override
  public void goNext() {
    dispatch(new GoNextEvent());
  }

  /**
   * Replays setHeight with the captured values. It is one of only two actions in this proxy whose
   * isPersistent returns true, alongside SetWeightEvent.
   */
  static class SetHeightEvent implements Action<UserAdditionalInfoContract.View> {
    private final float height;

    private final boolean animate;

    /**
     * The private constructor limits creation to code inside the enclosing proxy class, which
     * builds one in setHeight.
     */
    private SetHeightEvent(final float height, final boolean animate) {
      this.height = height;
      this.animate = animate;
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.setHeight(height, animate);
    }

    /**
     * Returns true, while HeightPickerEvent returns false even though both carry the same height
     * and animate pair.
     */
    @Override
    public boolean isPersistent() {
      return true;
    }

    /**
     * Returns 0 like every other action here, so the id does not tell height from weight or any
     * other event.
     */
    @Override
    public int getId() {
      return 0;
    }
  }

  static class SetWeightEvent implements Action<UserAdditionalInfoContract.View> {
    private final float weight;

    private final boolean animate;

    private SetWeightEvent(final float weight, final boolean animate) {
      this.weight = weight;
      this.animate = animate;
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.setWeight(weight, animate);
    }

    @Override
    public boolean isPersistent() {
      return true;
    }

    @Override
    public int getId() {
      return 0;
    }
  }

  /**
   * Carries the value the height picker opens with. apply calls showHeightPicker, not setHeight,
   * so no height is set on the receiver.
   */
  static class HeightPickerEvent implements Action<UserAdditionalInfoContract.View> {
    private final float height;

    private final boolean animate;

    private HeightPickerEvent(final float height, final boolean animate) {
      this.height = height;
      this.animate = animate;
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.showHeightPicker(height, animate);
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

  static class WeightPickerEvent implements Action<UserAdditionalInfoContract.View> {
    private final float weight;

    private final boolean animate;

    private WeightPickerEvent(final float weight, final boolean animate) {
      this.weight = weight;
      this.animate = animate;
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.showWeightPicker(weight, animate);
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
   * Has no fields; apply only triggers showLoading on the receiver.
   */
  static class ShowLoadingEvent implements Action<UserAdditionalInfoContract.View> {
    private ShowLoadingEvent() {
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.showLoading();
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

  static class OpenUrlEvent implements Action<UserAdditionalInfoContract.View> {
    private final String url;

    private OpenUrlEvent(final String url) {
      this.url = url;
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.openUrl(url);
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
   * Like ShowLoadingEvent and GoNextEvent it has no fields, so every instance repeats the
   * identical exit call.
   */
  static class ExitEvent implements Action<UserAdditionalInfoContract.View> {
    private ExitEvent() {
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.exit();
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
   * visible holds the show flag given to showHeightError and is the receiver's only argument when
   * applied.
   */
  static class HeightErrorEvent implements Action<UserAdditionalInfoContract.View> {
    private final boolean visible;

    private HeightErrorEvent(final boolean visible) {
      this.visible = visible;
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.showHeightError(visible);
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

  static class WeightErrorEvent implements Action<UserAdditionalInfoContract.View> {
    private final boolean visible;

    private WeightErrorEvent(final boolean visible) {
      this.visible = visible;
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.showWeightError(visible);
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
   * apply calls goNext with no arguments. Like every action here except the two setters, it
   * returns false from isPersistent.
   */
  static class GoNextEvent implements Action<UserAdditionalInfoContract.View> {
    private GoNextEvent() {
    }

    @Override
    public void apply(UserAdditionalInfoContract.View receiver) {
      receiver.goNext();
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
