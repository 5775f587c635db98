/*
 * Turns each LoginContract.View call into a small Action object and hands it to dispatch,
 * inherited from ViewProxy, instead of calling a real view. Each Action copies the call's
 * arguments into final fields. In apply, it casts its target to LoginContract.View and makes the
 * same call with those values, so applying it to a view repeats the original call. Every Action
 * also reports a fixed id and persistent flag: most use id 0, ShowLoginForm, ShowSignUpForm and
 * FillCredentials use 1, and ShowProgress and HideProgress use 2. Twelve of the twenty-six report
 * persistent true.
 */
package com.dradatro.android.login;

/**
 * Implements View so it can be passed wherever a LoginContract.View is expected. Each interface
 * method here does no work of its own beyond building one Action and passing it to dispatch.
 */
public class LoginContract$ViewViewProxy extends com.dradatro.android.mvp.view.proxy.ViewProxy implements LoginContract.View
{
    @Override
    public void showProviderIcon(java.lang.String provider, int resId)
    {
        // The provider and resId are captured as given, and the action later calls
        // showProviderIcon with the same pair in the same order.
        dispatch(new LoginContract$ViewViewProxy.ShowProviderIcon(provider, resId));
    }

    /**
     * Returns the proxy itself through asView, so the object handed out is this proxy, not any
     * view that actions are later applied to.
     */
    @Override
    public java.lang.Object getView()
    {
        return asView();
    }

    @Override
    public void setToolbarIcon(int resId)
    {
        // The interface method setToolbarIcon is recorded as the class SetIcon. The name differs,
        // but its apply calls setToolbarIcon with the same resId.
        dispatch(new LoginContract$ViewViewProxy.SetIcon(resId));
    }

    @Override
    public void setSocialButtonsEnabled(boolean enabled)
    {
        dispatch(new LoginContract$ViewViewProxy.SetSocialButtonsEnabled(enabled));
    }

    @Override
    public void setFormEnabled(boolean enabled)
    {
        dispatch(new LoginContract$ViewViewProxy.SetFormEnabled(enabled));
    }

    @Override
    public void hideProgress()
    {
        dispatch(new LoginContract$ViewViewProxy.HideProgress());
    }

    @Override
    public void showGooglePlusLogin()
    {
        // showGooglePlusLogin is recorded as ShowGoogleLogin, whose apply calls
        // showGooglePlusLogin again on the target.
        dispatch(new LoginContract$ViewViewProxy.ShowGoogleLogin());
    }

    @Override
    public void exit()
    {
        dispatch(new LoginContract$ViewViewProxy.Exit());
    }

    @Override
    public void showFacebookLogin()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowFacebookLogin());
    }

    @Override
    public void showWelcome()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowWelcome());
    }

    @Override
    public void setSignUpEnabled(boolean enabled)
    {
        dispatch(new LoginContract$ViewViewProxy.SetSignUpEnabled(enabled));
    }

    @Override
    public void showProgress()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowProgress());
    }

    @Override
    public void setRememberMe(boolean remember)
    {
        // The remember flag ends up in a field named enabled inside SetRememberMe and is passed
        // back unchanged to setRememberMe.
        dispatch(new LoginContract$ViewViewProxy.SetRememberMe(remember));
    }

    @Override
    public void setPasswordVisible(boolean visible)
    {
        dispatch(new LoginContract$ViewViewProxy.SetPasswordVisible(visible));
    }

    @Override
    public void showUserInfoDialog(int iconResId, int colorResId, int id, int titleResId, int messageResId)
    {
        // The fourth argument is called id here and count inside ShowUserInfoDialog. It is passed
        // through by position, so the order of the five ints must stay matched across this call,
        // the constructor and apply.
        dispatch(new LoginContract$ViewViewProxy.ShowUserInfoDialog(iconResId, colorResId, id, titleResId, messageResId));
    }

    @Override
    public void fillCredentials(java.lang.String email, java.lang.String password)
    {
        dispatch(new LoginContract$ViewViewProxy.FillCredentials(email, password));
    }

    @Override
    public void showSignUpForm()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowSignUpForm());
    }

    @Override
    public void showErrorMessage(int titleResId, int messageResId)
    {
        dispatch(new LoginContract$ViewViewProxy.ShowErrorMessage(titleResId, messageResId));
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled)
    {
        dispatch(new LoginContract$ViewViewProxy.SetLoginButtonEnabled(enabled));
    }

    @Override
    public void showMessage(int titleResId, int messageResId, java.lang.String[] args)
    {
        // The args array is stored by reference, not copied. Changes the caller makes to it before
        // the action is applied will be seen by the view.
        dispatch(new LoginContract$ViewViewProxy.ShowMessage(titleResId, messageResId, args));
    }

    @Override
    public void showRegistrationData(com.dradatro.android.login.registration.RegistrationData data)
    {
        dispatch(new LoginContract$ViewViewProxy.ShowRegistrationData(data));
    }

    @Override
    public void showTermsDialog()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowTermsDialog());
    }

    /**
     * Typed form of this proxy; getView returns it as Object.
     */
    public com.dradatro.android.login.LoginContract.View asView()
    {
        return this;
    }

    @Override
    public void startIntent(android.content.Intent intent)
    {
        // The Intent is held by reference inside StartIntent until the action is applied.
        dispatch(new LoginContract$ViewViewProxy.StartIntent(intent));
    }

    @Override
    public void showLoginForm()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowLoginForm());
    }

    @Override
    public void showForgotPassword()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowForgotPassword());
    }

    @Override
    public void showEmailLogin()
    {
        dispatch(new LoginContract$ViewViewProxy.ShowEmailLogin());
    }

    @Override
    public void showEmailPrefill(java.lang.String email, java.lang.String provider)
    {
        // showEmailPrefill is recorded as FillEmail, whose apply calls showEmailPrefill with email
        // first and provider second.
        dispatch(new LoginContract$ViewViewProxy.FillEmail(email, provider));
    }

    /**
     * Each nested Action below has the same shape. Constructor arguments go into final fields,
     * apply(Object) casts and forwards to the typed apply, and getId and isPersistent return
     * constants that never depend on the stored arguments.
     */
    static class SetIcon implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final int iconResId;

        private SetIcon(int iconResId) {this.iconResId = iconResId;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.setToolbarIcon(iconResId);
        }

        /**
         * 0 is the id most actions here share. Only ShowLoginForm, ShowSignUpForm and
         * FillCredentials return 1, and only ShowProgress and HideProgress return 2.
         */
        @Override
        public int getId()
        {
            return 0;
        }

        /**
         * Not persistent, like the other one-off calls such as StartIntent, Exit and the message
         * dialogs.
         */
        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    /**
     * Carries the provider string and icon resource for showProviderIcon.
     */
    static class ShowProviderIcon implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final java.lang.String provider;
        private final int iconResId;

        private ShowProviderIcon(java.lang.String provider, int iconResId)
        {
            this.provider = provider;
            this.iconResId = iconResId;
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showProviderIcon(provider, iconResId);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class ShowUserInfoDialog implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final int iconResId;
        private final int colorResId;
        private final int count;
        private final int titleResId;
        private final int messageResId;

        /**
         * The argument order is icon, color, count, title, message, matching the interface's
         * iconResId, colorResId, id, titleResId, messageResId.
         */
        private ShowUserInfoDialog(int iconResId, int colorResId, int count, int titleResId, int messageResId)
        {
            this.iconResId = iconResId;
            this.colorResId = colorResId;
            this.count = count;
            this.titleResId = titleResId;
            this.messageResId = messageResId;
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showUserInfoDialog(iconResId, colorResId, count, titleResId, messageResId);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        /**
         * Unlike ShowMessage and ShowErrorMessage, this dialog action reports persistent true.
         */
        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    /**
     * Holds no state, so every instance behaves the same and apply only calls showTermsDialog.
     */
    static class ShowTermsDialog implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowTermsDialog()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showTermsDialog();
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class StartIntent implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final android.content.Intent intent;

        private StartIntent(android.content.Intent intent) {this.intent = intent;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.startIntent(intent);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        /**
         * Not persistent, the same as the other navigation actions Exit, ShowEmailLogin,
         * ShowFacebookLogin and ShowGoogleLogin.
         */
        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    /**
     * Carries a title and message resource pair plus format arguments. args is whatever array the
     * caller's varargs call built, possibly empty, and it goes to showMessage unchanged.
     */
    static class ShowMessage implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final int titleResId;
        private final int messageResId;
        private final java.lang.String[] args;

        private ShowMessage(int titleResId, int messageResId, java.lang.String[] args)
        {
            this.titleResId = titleResId;
            this.messageResId = messageResId;
            this.args = args;
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showMessage(titleResId, messageResId, args);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    /**
     * Holds the RegistrationData reference exactly as given.
     */
    static class ShowRegistrationData implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final com.dradatro.android.login.registration.RegistrationData data;

        private ShowRegistrationData(com.dradatro.android.login.registration.RegistrationData data) {this.data = data;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showRegistrationData(data);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class SetSignUpEnabled implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final boolean enabled;

        private SetSignUpEnabled(boolean enabled) {this.enabled = enabled;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.setSignUpEnabled(enabled);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        /**
         * Unlike the other enable toggles SetFormEnabled, SetSocialButtonsEnabled and
         * SetLoginButtonEnabled, this one reports not persistent.
         */
        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    /**
     * Stateless; apply calls showGooglePlusLogin, the name the interface uses.
     */
    static class ShowGoogleLogin implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowGoogleLogin()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showGooglePlusLogin();
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class ShowForgotPassword implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowForgotPassword()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showForgotPassword();
        }

        /**
         * Id 0 and not persistent, whereas the screen switches ShowLoginForm and ShowSignUpForm
         * use id 1 and are persistent.
         */
        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class SetFormEnabled implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final boolean enabled;

        private SetFormEnabled(boolean enabled) {this.enabled = enabled;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.setFormEnabled(enabled);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        /**
         * Persistent, along with the other form toggles SetSocialButtonsEnabled,
         * SetLoginButtonEnabled, SetPasswordVisible and SetRememberMe.
         */
        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class SetSocialButtonsEnabled implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final boolean enabled;

        private SetSocialButtonsEnabled(boolean enabled) {this.enabled = enabled;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.setSocialButtonsEnabled(enabled);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class ShowProgress implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowProgress()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showProgress();
        }

        /**
         * Returns 2, an id shared with HideProgress and no other action, so the show and hide
         * progress actions carry one common id.
         */
        @Override
        public int getId()
        {
            return 2;
        }

        /**
         * Persistent, as is HideProgress, so both halves of the progress pair report the same
         * flag.
         */
        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    /**
     * Holds the email and password strings as given until applied.
     */
    static class FillCredentials implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final java.lang.String email;
        private final java.lang.String password;

        private FillCredentials(java.lang.String email, java.lang.String password)
        {
            this.email = email;
            this.password = password;
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.fillCredentials(email, password);
        }

        /**
         * Shares id 1 with ShowLoginForm and ShowSignUpForm.
         */
        @Override
        public int getId()
        {
            return 1;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class ShowEmailLogin implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowEmailLogin()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showEmailLogin();
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    /**
     * Stateless; apply calls exit on the target view.
     */
    static class Exit implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private Exit()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.exit();
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class HideProgress implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private HideProgress()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.hideProgress();
        }

        /**
         * Id 2, paired with ShowProgress.
         */
        @Override
        public int getId()
        {
            return 2;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class SetRememberMe implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        /**
         * Named enabled, but holds the remember flag received from setRememberMe.
         */
        private final boolean enabled;

        private SetRememberMe(boolean enabled) {this.enabled = enabled;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.setRememberMe(enabled);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class ShowFacebookLogin implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowFacebookLogin()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showFacebookLogin();
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class ShowLoginForm implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowLoginForm()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showLoginForm();
        }

        /**
         * Id 1, shared with ShowSignUpForm and FillCredentials.
         */
        @Override
        public int getId()
        {
            return 1;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    /**
     * Action for showEmailPrefill; the class name differs from the view method it repeats.
     */
    static class FillEmail implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final java.lang.String email;
        private final java.lang.String provider;

        private FillEmail(java.lang.String email, java.lang.String provider)
        {
            this.email = email;
            this.provider = provider;
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showEmailPrefill(email, provider);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        /**
         * Not persistent with id 0, unlike FillCredentials, which is persistent with id 1.
         */
        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }

    static class SetPasswordVisible implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        /**
         * Named enabled, but holds the visible flag received from setPasswordVisible.
         */
        private final boolean enabled;

        private SetPasswordVisible(boolean enabled) {this.enabled = enabled;}

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.setPasswordVisible(enabled);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class ShowWelcome implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowWelcome()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showWelcome();
        }

        @Override
        public int getId()
        {
            return 0;
        }

        /**
         * Persistent with id 0, while the other screen switches ShowLoginForm and ShowSignUpForm
         * use id 1.
         */
        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class ShowSignUpForm implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private ShowSignUpForm()
        {
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.showSignUpForm();
        }

        /**
         * Id 1, same as ShowLoginForm and FillCredentials.
         */
        @Override
        public int getId()
        {
            return 1;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    static class SetLoginButtonEnabled implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final boolean enabled;

        private SetLoginButtonEnabled(boolean enabled)
        {
            this.enabled = enabled;
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view)
        {
            view.setLoginButtonEnabled(enabled);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return true;
        }
    }

    /**
     * Like ShowMessage but without format arguments, and likewise not persistent.
     */
    static class ShowErrorMessage implements com.dradatro.android.mvp.view.proxy.ViewProxy.Action
    {
        private final int titleResId;
        private final int messageResId;

        private ShowErrorMessage(int titleResId, int messageResId) {
            this.titleResId = titleResId;
            this.messageResId = messageResId;
        }

        @Override
        public void apply(java.lang.Object target)
        {
            apply((com.dradatro.android.login.LoginContract.View) target);
        }

        public void apply(com.dradatro.android.login.LoginContract.View view) {
            view.showErrorMessage(titleResId, messageResId);
        }

        @Override
        public int getId()
        {
            return 0;
        }

        @Override
        public boolean isPersistent()
        {
            return false;
        }
    }
}
