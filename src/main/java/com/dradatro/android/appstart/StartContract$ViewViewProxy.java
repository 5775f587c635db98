/*
 * Turns each call on the start view into an Action object that keeps the call's arguments. The
 * action is handed to the inherited dispatch, which decides when it is replayed on a real view.
 * Replaying goes through apply, which calls the subclass's perform with the receiver.
 */
package com.dradatro.android.appstart;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

/**
 * Implements View by wrapping every call in an Action and handing it to dispatch, so the presenter
 * may call the view before the activity is attached.
 */
public class StartContract$ViewViewProxy extends ViewProxy<StartContract.View>
    implements StartContract.View {
  /**
   * Returns the proxy itself rather than a wrapped view. Code that asks for the view therefore
   * keeps calling through dispatch.
   */
  @Override
  public StartContract.View getView() {
    return this;
  }

  @Override
  public void launchNextScreens(boolean needLogin, boolean needAdditionalUserInfo, boolean userAdditionsMandatory, boolean showUpsell) {
    // The four flags are copied into the action at call time. A later replay uses the values from
    // this call, not current ones.
    dispatch(new LaunchNextScreensAction(needLogin, needAdditionalUserInfo, userAdditionsMandatory, showUpsell));
  }

  @Override
  public void openMainScreen() {
    dispatch(new OpenMainScreenAction());
  }

  @Override
  public void openLoginScreen() {
    dispatch(new OpenLoginScreenAction());
  }

  @Override
  public void openLoginTour() {
    dispatch(new OpenLoginTourAction());
  }

  @Override
  public void startAppStartActionService() {
    dispatch(new StartAppStartActionServiceAction());
  }

  @Override
  public void exit() {
    dispatch(new ExitAction());
  }

  /**
   * Every action: apply casts its receiver to View and calls the matching method; none is
   * persistent, all have id 0.
   */
  abstract static class StartAction implements ViewProxy.Action {
    /**
     * Each subclass implements this by calling one View method with the arguments it saved.
     */
    abstract void perform(StartContract.View receiver);

    @Override
    public void apply(Object receiver) {
      // Throws ClassCastException if dispatch hands over a receiver that is not a
      // StartContract.View.
      perform((StartContract.View)receiver);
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

  static class LaunchNextScreensAction extends StartAction {
    private final boolean needLogin;

    private final boolean needAdditionalUserInfo;

    private final boolean userAdditionsMandatory;

    private final boolean showUpsell;

    /**
     * The constructor is private, but the enclosing proxy can still call it, because Java lets a
     * top-level class reach private members of its nested classes.
     */
    private LaunchNextScreensAction(boolean needLogin, boolean needAdditionalUserInfo, boolean userAdditionsMandatory, boolean showUpsell) {
      this.needLogin = needLogin;
      this.needAdditionalUserInfo = needAdditionalUserInfo;
      this.userAdditionsMandatory = userAdditionsMandatory;
      this.showUpsell = showUpsell;
    }

    void perform(StartContract.View receiver) {
      // Arguments are passed in the same order they were captured in.
      receiver.launchNextScreens(this.needLogin, this.needAdditionalUserInfo, this.userAdditionsMandatory, this.showUpsell);
    }
  }

  static class OpenMainScreenAction extends StartAction {
    void perform(StartContract.View receiver) {
      receiver.openMainScreen();
    }
  }

  static class OpenLoginScreenAction extends StartAction {
    void perform(StartContract.View receiver) {
      receiver.openLoginScreen();
    }
  }

  static class OpenLoginTourAction extends StartAction {
    void perform(StartContract.View receiver) {
      receiver.openLoginTour();
    }
  }

  static class StartAppStartActionServiceAction extends StartAction {
    void perform(StartContract.View receiver) {
      receiver.startAppStartActionService();
    }
  }

  static class ExitAction extends StartAction {
    void perform(StartContract.View receiver) {
      receiver.exit();
    }
  }
}
