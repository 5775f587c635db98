/*
 * Passes every gender change from the gender picker on to UserDataFragment.onGenderSelected, which
 * ignores events that are not checked.
 */
package app.ui;

class GenderChangeListener implements GenderPickerView.OnGenderChangedListener {

    private final UserDataFragment userDataFragment;

    public GenderChangeListener(final UserDataFragment userDataFragment) {
        this.userDataFragment = userDataFragment;
    }

    @Override
    public void onGenderChanged(String newGender, boolean checked) {
        userDataFragment.onGenderSelected(newGender, checked);
    }
}
