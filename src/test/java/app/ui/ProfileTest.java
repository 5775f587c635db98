/*
 * Drives the profile screens end to end under Robolectric. Each test starts as a logged-in user
 * with a stored birthdate, name, email and gender, opens MainActivity, switches to the profile tab
 * and opens ProfileEditActivity from the card's avatar. Tests then type into fields, use pickers
 * or save. They check the errors shown, the card after a pause and resume, and the user data held
 * in the BackendStandIn store. Background work is waited for with await, which idles the main
 * looper between short sleeps.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.ui.components.slider.RtSlider;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendStandIn;
import com.dradatro.android.friends.model.service.SyncUserIntentService;
import com.google.gson.JsonObject;
import com.dradatro.android.balance.BalanceApplication;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Kept so tests can pause and resume the main screen, which makes the profile card show
     * current data.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * The edit screen under test. open and editFromTheCard replace it, so the helpers always act
     * on the latest one.
     */
    private ProfileEditActivity edit;

    @Before
    public void setUp() throws Exception {
        // A 30-year-old profile, so the default screen starts from valid data;
        // validProfileShowsNoErrors relies on this.
        open(30);
    }

    private void open(int ageInYears) throws Exception {
        UserPreferences user = UserPreferences.getInstance();
        Calendar birthdate = Calendar.getInstance();
        // Today minus the given years: for example, 30 gives today's day and month 30 years back,
        // so the age is exactly ageInYears.
        birthdate.add(Calendar.YEAR, -ageInYears);
        user.birthdate.set(birthdate);
        user.firstName.set("Ann");
        user.lastName.set("Lee");
        user.email.set("ann@example.org");
        user.gender.set("f");
        // from the main screen: the profile tab's card opens the profile editing
        long id = BackendStandIn.store().addFriend(1L, "Eve", "accepted", true, 0L).receiverId;
        // Maps the device token to that user, so backend calls made with it resolve to the same
        // record the tests read back.
        BackendStandIn.store().tokens.put("token-main", id);
        user.userId.set(id);
        user.loginType.set(1);
        DeviceAccountHandler.getInstance(RuntimeEnvironment.getApplication()).addDeviceAccount("token-main");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        // the tabs load off the main thread
        for (int i = 0; i < 200 && tabs.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clicks the tab at the profile position, which shows the card the avatar belongs to.
        tabs.getChildAt(MealTab.PROFILE.getPosition()).performClick();
        editFromTheCard();
    }

    /** The profile tab's card: a tap on its avatar opens the profile editing. */
    private void editFromTheCard() {
        main.findViewById(R.id.user_profile_overview_avatar).performClick();
        // The avatar click must start ProfileEditActivity. The started intent is reused so the
        // edit screen gets the same extras a real launch would.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), opened.getComponent().getClassName());
        edit = Robolectric.buildActivity(ProfileEditActivity.class, opened).setup().get();
    }

    private String errorOf(int inputLayout) {
        // Returns the layout's error as a String, or null when none is shown, so assertEquals can
        // compare it with a resource string.
        CharSequence error = ((TextInputLayout) edit.findViewById(inputLayout)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Sets the text directly. The error checks that follow read the result without idling the
     * looper.
     */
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
        // A single space counts as blank, and the error shown is the first-name hint text.
        assertEquals(edit.getString(R.string.profile_first_name_hint), errorOf(R.id.first_name_input_layout));
    }

    @Test
    public void tooYoungShowsTheBirthdateValidation() throws Exception {
        // Opens everything a second time, now as a 5-year-old. The screens from setUp stay open,
        // but edit now points to the new one.
        open(5);
        TextView birthdateError = edit.findViewById(R.id.birthdate_error);
        assertEquals(View.VISIBLE, birthdateError.getVisibility());
        // The message is formatted with 13 as its argument.
        assertEquals(edit.getString(R.string.profile_birthdate_validation, 13), birthdateError.getText().toString());
    }

    @Test
    public void blankEmailShowsTheValidatorsMessage() {
        type(R.id.email, "");
        assertEquals(edit.getString(R.string.profile_valid_email_address_required), errorOf(R.id.email_input_layout));
    }

    @Test
    public void avatarShowsOnTheCardWhichOpensTheEditingAgain() throws Exception {
        // no avatar yet: the editing shows the placeholder
        assertFalse(avatarOfTheEditing().getDrawable() instanceof BitmapDrawable);
        // A 64 by 48 pixel JPEG. Its unequal sides let the checks below tell the card's circle
        // crop from the full image.
        File picked = File.createTempFile("avatar", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        // Passing null as the view. The click starts the image picker for a result, which the next
        // line reads back.
        edit.onAvatarClicked(null);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Answers the picker with RESULT_OK and the temp file's Uri, as a gallery pick would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The avatar URL contains /avatars/ only once the upload has finished, so the profile is
        // saved after it.
        await(() -> UserPreferences.getInstance().avatarUrl.get().contains("/avatars/"));
        shadowOf(edit).clickMenuItem(R.id.profile_edit_save);
        // Saving finishes the edit screen once its work is done.
        await(edit::isFinishing);

        // back on the profile tab: the card shows the uploaded image (cut to a circle), and opens the editing again
        mainController.pause().resume();
        ImageView avatar = main.findViewById(R.id.user_profile_overview_avatar);
        // Cropping the 64 by 48 image to a circle keeps the shorter side, so the card's bitmap is
        // 48 pixels wide.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 48);
        // Checks that the card still opens the editing. The wait after it expects the full
        // 64-pixel width, not the card's 48.
        editFromTheCard();
        // the editing opened again shows the stored avatar, as it was uploaded
        await(() -> avatarOfTheEditing().getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatarOfTheEditing().getDrawable()).getBitmap().getWidth() == 64);
        // Changing the name gives the save something to send, so the stored profile can be checked
        // for a device path below.
        type(R.id.first_name, "Anna");
        shadowOf(edit).clickMenuItem(R.id.profile_edit_save);
        long id = UserPreferences.getInstance().userId.get();
        // Waits until the backend's user data holds the new first name, which shows this save
        // arrived.
        await(() -> BackendStandIn.store().users.get(id).data.toString().contains("\"firstName\":\"Anna\""));
        // the avatar went up through its own upload only: no device path reached the profile
        assertFalse(BackendStandIn.store().users.get(id).data.toString().contains(edit.getFilesDir().getPath()));
    }

    @Test
    public void countryNotInTheListIsKeptWhenTheUserPicksNone() throws Exception {
        // DK is set before reopening, so the edit screen starts with a country its list does not
        // offer.
        UserPreferences.getInstance().countryCode.set("DK");
        open(30);
        // the layout pass, where the spinner reports its first selection
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.first_name, "Anna");
        shadowOf(edit).clickMenuItem(R.id.profile_edit_save);
        long id = UserPreferences.getInstance().userId.get();
        await(() -> BackendStandIn.store().users.get(id).data.toString().contains("\"firstName\":\"Anna\""));
        // Saving without picking a country must leave the stored code as DK.
        assertEquals("DK", BackendStandIn.store().users.get(id).data.get("countryCode").getAsString());
    }

    private ImageView avatarOfTheEditing() {
        // The avatar's image view is the first child of its container.
        return (ImageView) ((ViewGroup) edit.findViewById(R.id.avatar_container)).getChildAt(0);
    }

    /** A tap on the field's tap area (its first clickable parent), which the user sees. */
    private void tap(int field) {
        View view = edit.findViewById(field);
        // Climbs from the field to its first clickable ancestor, since the value view itself may
        // not take clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // A height above zero means the tap area was laid out, so a user could see and reach it.
        assertTrue(view.getHeight() > 0);
        view.performClick();
        // Idles the looper so the picker opened by the click is shown before the caller reads the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(String value) {
        // The latest dialog is the picker just opened by tap. Its view is an EditText that takes
        // the value.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(picker).getView()).setText(value);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the button's click reaches its listener through the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A phone-sized screen, so layout gives the views nonzero heights, which tap and the card
     * checks assert.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void editedProfileShowsOnTheCardAndReachesTheStandIn() throws Exception {
        // Idles the main looper so a layout pass sizes the card.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.user_profile_overview_avatar).getHeight() > 0);
        type(R.id.first_name, "Anna");
        tap(R.id.birthdate_value);
        DatePickerDialog birthdate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, so MAY here is month 5 in the java.time check below.
        birthdate.updateDate(1990, Calendar.MAY, 17);
        birthdate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(R.id.height_value);
        // Typed as 1.75 and expected back in the stored height within 0.001.
        pick("1.75");
        tap(R.id.weight_value);
        pick("70");
        shadowOf(edit).clickMenuItem(R.id.profile_edit_save);

        long id = UserPreferences.getInstance().userId.get();
        // Waits for both the stored height and the edit screen finishing, so all saved fields are
        // present.
        await(() -> BackendStandIn.store().users.get(id).data.has("height") && edit.isFinishing());
        JsonObject stored = BackendStandIn.store().users.get(id).data;
        assertEquals("Anna", stored.get("firstName").getAsString());
        // The birthday is stored as epoch milliseconds. Read in UTC, it must give back the picked
        // day.
        assertEquals(java.time.LocalDate.of(1990, 5, 17), Instant.ofEpochMilli(stored.get("birthday").getAsLong()).atZone(ZoneOffset.UTC).toLocalDate());
        assertEquals(1.75f, stored.get("height").getAsFloat(), 0.001f);
        // The expected weight is 70 run through UnitConverter.convert with the user's weight unit
        // system, so the check holds for whichever unit system is set.
        assertEquals(UnitConverter.convert(70, UserPreferences.getInstance().unitSystemWeight.get(), 0), stored.get("weight").getAsFloat(), 0.01f);
        // back on the profile tab
        mainController.pause().resume();
        // The card joins the new first name with the last name Lee set in open.
        assertEquals("Anna Lee", ((TextView) main.findViewById(R.id.user_profile_overview_user_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void friendsCellShowsTheFriendCountAndOpensTheFriendsScreen() throws Exception {
        // a friend at the backend; the start's friends sync stores the friendship
        BackendStandIn.store().addFriend(UserPreferences.getInstance().userId.get(), "Bob", "accepted", false, 1000);
        // The session check starts the user sync service. Robolectric only records started
        // services, so the next line builds and runs it.
        new SessionChecker().run(null);
        Robolectric.buildService(SyncUserIntentService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Waits until the cell's title reads 1 friend, meaning the synced friendship was counted.
        await(() -> FriendsProfileCell.getTitle(main).equals("1 friend"));
        mainController.pause().resume();
        View cell = main.findViewById(R.id.friends_card);
        // After pause and resume, the cell on screen shows the same title.
        assertEquals("1 friend", ((TextView) cell.findViewById(R.id.title)).getText().toString());
        assertTrue(cell.getHeight() > 0);
        cell.performClick();
        // A click on the laid-out cell must start FriendsActivity.
        assertEquals(FriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calorieAllowanceShowsTheDaysCustomAllowance() throws Exception {
        // A lose-weight goal started one day back (86,400,000 ms), with 1800 as its last argument:
        // the allowance the test expects.
        BalanceApplication.get(WeightGoalRepository.class).save(NutritionWeightGoalContract.Row.MAPPER.create(UserPreferences.getInstance().userId.get(),
                GoalType.LOSE_WEIGHT, 80f, 70f, -500, System.currentTimeMillis() - 86_400_000L, "goal-custom", 1800));
        TextView value = main.findViewById(R.id.text_calorie_allowance_value);
        // The value label changes to the manual text once the saved goal is read.
        await(() -> main.getString(R.string.calorie_allowance_manual).equals(value.getText().toString()));
        // The subtitle shows that 1800 followed by kcal.
        assertEquals("1800 kcal", ((TextView) main.findViewById(R.id.text_calorie_allowance_subtitle)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void calorieAllowanceEditSetsTheDiarysTarget() throws Exception {
        // The same goal, but with null as its last argument, so the sheet opens with automatic
        // mode checked.
        BalanceApplication.get(WeightGoalRepository.class).save(NutritionWeightGoalContract.Row.MAPPER.create(UserPreferences.getInstance().userId.get(),
                GoalType.LOSE_WEIGHT, 80f, 70f, -500, System.currentTimeMillis() - 86_400_000L, "goal-automatic", null));
        main.findViewById(R.id.calorie_allowance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a dialog fragment under the profile tab's fragment. Its window's decor view
        // holds the controls.
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag(MealTab.PROFILE.getId());
        View sheet = ((DialogFragment) profile.getChildFragmentManager().findFragmentByTag(CalorieAllowanceEditFragment.Companion.getTAG()))
                .getDialog().getWindow().getDecorView();
        CompoundButton automatic = sheet.findViewById(R.id.calculation_mode);
        await(automatic::isChecked);
        // the user drags the slider to its end: a custom allowance
        RtSlider slider = sheet.findViewById(R.id.slider);
        // The last pixel inside the slider. A down and an up there, 10 ms apart, act as a tap at
        // its end.
        float end = slider.getWidth() - 1f;
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, 1f, 0));
        slider.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, end, 1f, 0));
        // Moving the slider switches automatic mode off.
        assertFalse(automatic.isChecked());
        // The expected text is the slider's new value, formatted by NumberFormatter.
        String allowance = new NumberFormatter(main).formatCalorieNumber(slider.getProgressValue());
        sheet.findViewById(R.id.cta).performClick();

        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(MealTab.DIARY.getPosition()).performClick();
        Fragment diary = main.getSupportFragmentManager().findFragmentByTag(MealTab.DIARY.getId());
        // Waits for a diary page for today whose calories label shows that allowance.
        await(() -> diary.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof DiaryFragment
                && LocalDate.now().equals(((DiaryFragment) page).getDate())
                && allowance.equals(((TextView) page.getView().findViewById(R.id.text_calories)).getText().toString())));
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 tries with 10 ms sleeps, about five seconds. The looper is idled first so
        // main-thread posts from background work run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition never turned true within the tries.
        assertTrue(done.getAsBoolean());
    }
}
