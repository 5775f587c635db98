package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ProfileEditActivity edit;

    @Before
    public void setUp() throws Exception {
        open(30);
    }

    private void open(int ageInYears) throws Exception {
        UserPreferences user = UserPreferences.getInstance();
        Calendar birthdate = Calendar.getInstance();
        birthdate.add(Calendar.YEAR, -ageInYears);
        user.birthdate.set(birthdate);
        user.firstName.set("Ann");
        user.lastName.set("Lee");
        user.email.set("ann@example.org");
        user.gender.set("f");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileDialogs.openProfileActivity(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), opened.getComponent().getClassName());
        edit = Robolectric.buildActivity(ProfileEditActivity.class, opened).setup().get();
    }

    private String errorOf(int inputLayout) {
        CharSequence error = ((TextInputLayout) edit.findViewById(inputLayout)).getError();
        return error == null ? null : error.toString();
    }

    private void type(int input, String text) {
        ((TextView) edit.findViewById(input)).setText(text);
    }

    @Test
    public void validProfileShowsNoErrors() {
        assertNull(errorOf(R.id.first_name_input_layout));
        assertNull(errorOf(R.id.email_input_layout));
    }

    @Test
    public void blankNameShowsTheNameError() {
        type(R.id.first_name, " ");
        assertEquals(edit.getString(R.string.profile_first_name_hint), errorOf(R.id.first_name_input_layout));
    }

    @Test
    public void tooYoungShowsTheBirthdateValidation() throws Exception {
        open(5);
        TextView birthdateError = edit.findViewById(R.id.birthdate_error);
        assertEquals(View.VISIBLE, birthdateError.getVisibility());
        assertEquals(edit.getString(R.string.profile_birthdate_validation, 13), birthdateError.getText().toString());
    }

    @Test
    public void blankEmailShowsTheValidatorsMessage() {
        type(R.id.email, "");
        assertEquals(edit.getString(R.string.profile_valid_email_address_required), errorOf(R.id.email_input_layout));
    }
}
