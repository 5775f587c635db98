/*
 * Proxy for the user data view: every view call, from field updates to picker and error display,
 * is wrapped in its own action that holds the arguments and is handed to the inherited dispatch
 * method. An action's execute casts its argument to UserDataContract.View and makes the matching
 * call with the stored values. The real view therefore gets the same arguments the proxy received.
 * getView returns the proxy itself, and each of the eleven actions reports subject 0 and
 * isPersistent false.
 */
package com.dradatro.android.balance.goaltour.userdata;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.Calendar;

public class UserDataContract$ViewViewProxy extends ViewProxy<UserDataContract.View> implements UserDataContract.View
{
    @Override
    public UserDataContract.View getView() {
        return this;
    }
    
    @Override
    public void updateGender(final String s, final boolean b) {
        this.dispatch(new UpdateGenderAction(s, b, (byte)0));
    }
    
    @Override
    public void updateBirthDate(final Calendar calendar, final boolean b) {
        this.dispatch(new UpdateBirthDateAction(calendar, b, (byte)0));
    }
    
    @Override
    public void updateWeight(final float n, final boolean b) {
        this.dispatch(new UpdateWeightAction(n, b, (byte)0));
    }
    
    @Override
    public void updateHeight(final int n) {
        this.dispatch(new UpdateHeightAction(n, (byte)0));
    }
    
    @Override
    public void updateHeight(final int n, final int n2) {
        this.dispatch(new UpdateHeightFeetInchesAction(n, n2, (byte)0));
    }
    
    @Override
    public void showWeightPicker(final float n, final boolean b) {
        this.dispatch(new ShowWeightPickerAction(n, b, (byte)0));
    }
    
    @Override
    public void showHeightPicker(final float n, final boolean b) {
        this.dispatch(new ShowHeightPickerAction(n, b, (byte)0));
    }
    
    @Override
    public void showHeightError(final boolean b) {
        this.dispatch(new ShowHeightErrorAction(b, (byte)0));
    }
    
    @Override
    public void showWeightError(final boolean b) {
        this.dispatch(new ShowWeightErrorAction(b, (byte)0));
    }
    
    @Override
    public void showGenderError(final boolean b) {
        this.dispatch(new ShowGenderErrorAction(b, (byte)0));
    }
    
    @Override
    public void showBirthDateError(final boolean b) {
        this.dispatch(new ShowBirthDateErrorAction(b, (byte)0));
    }
    
    /**
     * Each of the four error actions stores one flag and replays it into its own show...Error
     * method, so birth date, gender, weight and height errors stay separate.
     */
    static final class ShowBirthDateErrorAction implements ViewProxy.u2cb
    {
        private final boolean error;
        
        private ShowBirthDateErrorAction(final boolean error) {
            this.error = error;
        }
        
        /**
         * The byte argument is ignored; it only keeps this package-visible constructor's signature
         * apart from the private one, a pattern every action here repeats.
         */
        ShowBirthDateErrorAction(final boolean b, final byte b2) {
            this(b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).showBirthDateError(this.error);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    static final class ShowGenderErrorAction implements ViewProxy.u2cb
    {
        private final boolean error;
        
        private ShowGenderErrorAction(final boolean error) {
            this.error = error;
        }
        
        ShowGenderErrorAction(final boolean b, final byte b2) {
            this(b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).showGenderError(this.error);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    static final class ShowWeightErrorAction implements ViewProxy.u2cb
    {
        private final boolean error;
        
        private ShowWeightErrorAction(final boolean error) {
            this.error = error;
        }
        
        ShowWeightErrorAction(final boolean b, final byte b2) {
            this(b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).showWeightError(this.error);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    static final class ShowHeightErrorAction implements ViewProxy.u2cb
    {
        private final boolean error;
        
        private ShowHeightErrorAction(final boolean error) {
            this.error = error;
        }
        
        ShowHeightErrorAction(final boolean b, final byte b2) {
            this(b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).showHeightError(this.error);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    /**
     * The boolean is kept in a field named enabled and delivered as the second argument of
     * showHeightPicker, the position the view names imperial.
     */
    static final class ShowHeightPickerAction implements ViewProxy.u2cb
    {
        private final boolean enabled;
        private final float pickerValue;
        
        private ShowHeightPickerAction(final float pickerValue, final boolean enabled) {
            this.pickerValue = pickerValue;
            this.enabled = enabled;
        }
        
        ShowHeightPickerAction(final float n, final boolean b, final byte b2) {
            this(n, b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).showHeightPicker(this.pickerValue, this.enabled);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    /**
     * Same layout as the height picker action: the float goes first and the boolean second, into
     * showWeightPicker.
     */
    static final class ShowWeightPickerAction implements ViewProxy.u2cb
    {
        private final boolean enabled;
        private final float pickerValue;
        
        private ShowWeightPickerAction(final float pickerValue, final boolean enabled) {
            this.pickerValue = pickerValue;
            this.enabled = enabled;
        }
        
        ShowWeightPickerAction(final float n, final boolean b, final byte b2) {
            this(n, b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).showWeightPicker(this.pickerValue, this.enabled);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    /**
     * Feet and inches are kept as separate ints and replayed in that order, so 5 and 11 reach the
     * view as updateHeight(5, 11).
     */
    static final class UpdateHeightFeetInchesAction implements ViewProxy.u2cb
    {
        private final int feet;
        private final int inches;
        
        private UpdateHeightFeetInchesAction(final int feet, final int inches) {
            this.feet = feet;
            this.inches = inches;
        }
        
        UpdateHeightFeetInchesAction(final int n, final int n2, final byte b) {
            this(n, n2);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).updateHeight(this.feet, this.inches);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    /**
     * Holds the single int for updateHeight(int), the overload whose parameter the view names cm.
     */
    static final class UpdateHeightAction implements ViewProxy.u2cb
    {
        private final int height;
        
        private UpdateHeightAction(final int height) {
            this.height = height;
        }
        
        UpdateHeightAction(final int n, final byte b) {
            this(n);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).updateHeight(this.height);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    /**
     * The boolean is stored as animated and replayed as the second argument, the one the view
     * names focusNext; the birth date and gender actions below do the same.
     */
    static final class UpdateWeightAction implements ViewProxy.u2cb
    {
        private final boolean animated;
        private final float weight;
        
        private UpdateWeightAction(final float weight, final boolean animated) {
            this.weight = weight;
            this.animated = animated;
        }
        
        UpdateWeightAction(final float n, final boolean b, final byte b2) {
            this(n, b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).updateWeight(this.weight, this.animated);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    static final class UpdateBirthDateAction implements ViewProxy.u2cb
    {
        private final boolean animated;
        /**
         * Holds the caller's Calendar object; it is passed to updateBirthDate as the same
         * reference when the action runs.
         */
        private final Calendar birthDate;
        
        private UpdateBirthDateAction(final Calendar birthDate, final boolean animated) {
            this.birthDate = birthDate;
            this.animated = animated;
        }
        
        UpdateBirthDateAction(final Calendar calendar, final boolean b, final byte b2) {
            this(calendar, b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).updateBirthDate(this.birthDate, this.animated);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
    
    /**
     * Stores the gender text and the flag, and replays them in that order into updateGender.
     */
    static final class UpdateGenderAction implements ViewProxy.u2cb
    {
        private final boolean animated;
        private final String gender;
        
        private UpdateGenderAction(final String gender, final boolean animated) {
            this.gender = gender;
            this.animated = animated;
        }
        
        UpdateGenderAction(final String s, final boolean b, final byte b2) {
            this(s, b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((UserDataContract.View)o).updateGender(this.gender, this.animated);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
}
