/*
 * Stands in for the email login View. Each View method wraps its arguments in an Action and passes
 * it to the inherited dispatch, and apply later repeats the same call on a receiving View. Every
 * action here returns false from isPersistent and 0 from getId. Only showErrorDialog and
 * showErrorMessage carry data, both int string resource ids; the other ten actions have no fields.
 * getView and asView return the proxy itself.
 */
package com.dradatro.android.login.email;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class EmailLoginContract$ViewViewProxy extends ViewProxy implements EmailLoginContract.View {
  @Override
  public Object getView() {
    // Returns what asView gives, which is this proxy, so callers get the proxy rather than a
    // receiving view.
    return asView();
  }

  public EmailLoginContract.View asView() {
    return this;
  }

  @Override
  public void showEmailError() {
    dispatch(new EmailErrorEvent());
  }

  @Override
  public void openTerms() {
    dispatch(new OpenTermsEvent());
  }

  @Override
  public void openRegistration() {
    dispatch(new OpenRegistrationEvent());
  }

  @Override
  public void navigateNext() {
    dispatch(new NavigateNextEvent());
  }

  @Override
  public void clearErrors() {
    dispatch(new ClearErrorsEvent());
  }

  @Override
  public void showSocialLogin() {
    dispatch(new SocialLoginEvent());
  }

  @Override
  public void showErrorDialog(final int titleRes, final int messageRes) {
    // The two ids are stored title first, then message, and apply hands them back to the receiver
    // in that same order.
    dispatch(new ErrorDialogEvent(titleRes, messageRes));
  }

  @Override
  public void showProgress() {
    // Showing and hiding progress use two separate action types with no flag, unlike the boolean
    // error events of the additional-info proxy.
    dispatch(new ShowProgressEvent());
  }

  @Override
  public void hideProgress() {
    dispatch(new HideProgressEvent());
  }

  @Override
  public void showLoginFailed() {
    dispatch(new LoginFailedEvent());
  }

  @Override
  public void showErrorMessage(final int errorId) {
    // errorId is stored as messageResId, and the int reaches the receiver unchanged.
    dispatch(new ErrorMessageEvent(errorId));
  }

  @Override
  public void showPasswordError() {
    dispatch(new PasswordErrorEvent());
  }

  /**
   * Has no fields, so every instance repeats showPasswordError on the receiver.
   */
  static class PasswordErrorEvent implements Action<EmailLoginContract.View> {
    private PasswordErrorEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.showPasswordError();
    }

    /**
     * Returns false, as every action in this proxy does.
     */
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
   * Holds the single string resource id later passed to showErrorMessage.
   */
  static class ErrorMessageEvent implements Action<EmailLoginContract.View> {
    private final int messageResId;

    private ErrorMessageEvent(final int messageResId) {
      this.messageResId = messageResId;
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.showErrorMessage(messageResId);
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

  static class LoginFailedEvent implements Action<EmailLoginContract.View> {
    private LoginFailedEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.showLoginFailed();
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

  static class HideProgressEvent implements Action<EmailLoginContract.View> {
    private HideProgressEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.hideProgress();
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

  static class ShowProgressEvent implements Action<EmailLoginContract.View> {
    private ShowProgressEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.showProgress();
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
   * Holds the title and message resource ids for showErrorDialog.
   */
  static class ErrorDialogEvent implements Action<EmailLoginContract.View> {
    private final int titleResId;

    private final int messageResId;

    private ErrorDialogEvent(final int titleResId, final int messageResId) {
      this.titleResId = titleResId;
      this.messageResId = messageResId;
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.showErrorDialog(titleResId, messageResId);
    }

    @Override
    public boolean isPersistent() {
      return false;
    }

    /**
     * Returns 0 as every action here does, so the id does not tell a dialog from the other events.
     */
    @Override
    public int getId() {
      return 0;
    }
  }

  static class SocialLoginEvent implements Action<EmailLoginContract.View> {
    private SocialLoginEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.showSocialLogin();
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
   * apply calls clearErrors with no arguments, so it does not say which error, email or password,
   * is being cleared.
   */
  static class ClearErrorsEvent implements Action<EmailLoginContract.View> {
    private ClearErrorsEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.clearErrors();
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
   * When applied, calls navigateNext on the receiver.
   */
  static class NavigateNextEvent implements Action<EmailLoginContract.View> {
    private NavigateNextEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.navigateNext();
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

  static class OpenRegistrationEvent implements Action<EmailLoginContract.View> {
    private OpenRegistrationEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.openRegistration();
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

  static class OpenTermsEvent implements Action<EmailLoginContract.View> {
    private OpenTermsEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.openTerms();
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
   * Repeats showEmailError on the receiver. Like the rest, it is not persistent and has id 0.
   */
  static class EmailErrorEvent implements Action<EmailLoginContract.View> {
    private EmailErrorEvent() {
    }

    @Override
    public void apply(EmailLoginContract.View receiver) {
      receiver.showEmailError();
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
