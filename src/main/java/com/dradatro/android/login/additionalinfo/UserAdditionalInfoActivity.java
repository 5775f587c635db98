/*
 * Collects height and weight in two text fields and hands them to AdditionalInfoPresenter. The
 * activity creates the presenter in onCreate with the mandatory flag from its intent, and detaches
 * and destroys it in onDestroy. Done parses the fields and then calls onSkipClicked. The presenter
 * drives the screen through the View methods: it fills fields, shows field errors, and closes the
 * screen via goNext or exit. The loading, picker and URL methods do nothing here.
 */
package com.dradatro.android.login.additionalinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.dradatro.android.balance.lite.R;

import app.ui.AdditionalInfoModel;
import app.ui.AdditionalInfoPresenter;

/**
 * Asks for height and weight after login. When mandatory, the screen only closes once both are set.
 */
public class UserAdditionalInfoActivity extends AppCompatActivity implements UserAdditionalInfoContract.View {

    private static final String EXTRA_MANDATORY = "extra_mandatory";

    private AdditionalInfoPresenter presenter;
    private EditText heightInput;
    private EditText weightInput;

    /**
     * The flag reaches the presenter through EXTRA_MANDATORY; an intent without it reads as false.
     */
    public static Intent createIntent(Context context, boolean mandatory) {
        Intent intent = new Intent(context, UserAdditionalInfoActivity.class);
        intent.putExtra(EXTRA_MANDATORY, mandatory);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_additional_info);
        heightInput = findViewById(R.id.additional_info_height);
        weightInput = findViewById(R.id.additional_info_weight);
        findViewById(R.id.additional_info_done).setOnClickListener(v -> onDoneClicked());
        // Passing the application context keeps the model from referencing this activity.
        presenter = new AdditionalInfoPresenter(new AdditionalInfoModel(getApplicationContext()), getIntent().getBooleanExtra(EXTRA_MANDATORY, false));
        // Attaching after the fields are looked up means any view call made during attach finds
        // them set.
        presenter.attachView(this);
    }

    private void onDoneClicked() {
        String height = heightInput.getText().toString().trim();
        String weight = weightInput.getText().toString().trim();
        // onTargetChanged stores the height (in m; the field asks for cm), onHeightChanged the weight.
        if (!TextUtils.isEmpty(height)) {
            try {
                // Example: 175 typed becomes 1.75f. Text such as 1,75 throws, shows the height
                // error and returns before weight is read or skip is called.
                presenter.onTargetChanged(Float.parseFloat(height) / 100f);
            } catch (NumberFormatException e) {
                showHeightError(true);
                return;
            }
        }
        // Weight is parsed only after height passed, so a click shows at most one new field error.
        if (!TextUtils.isEmpty(weight)) {
            try {
                presenter.onHeightChanged(Float.parseFloat(weight));
            } catch (NumberFormatException e) {
                showWeightError(true);
                return;
            }
        }
        // Reached only when each non-empty field parsed and was handed to the presenter.
        presenter.onSkipClicked();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key alone does not close the screen; closing comes from
        // the presenter calling exit or goNext.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches, then destroys the presenter, both before super.onDestroy.
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setWeight(float value, boolean set) {
        // The set flag is ignored, and the value is shown as a float string, for example 70.0 for
        // 70f.
        weightInput.setText(String.valueOf(value));
    }

    @Override
    public void showWeightPicker(float value, boolean set) {
    }

    @Override
    public void setHeight(float value, boolean set) {
        // Turns metres back into whole centimetres: 1.75f becomes 175, the unit onDoneClicked
        // expects when it divides by 100.
        heightInput.setText(String.valueOf(Math.round(value * 100)));
    }

    @Override
    public void showHeightPicker(float value, boolean set) {
    }

    @Override
    public void goNext() {
        exit();
    }

    @Override
    public void openUrl(String url) {
    }

    @Override
    public void exit() {
        // RESULT_OK reaches the caller only if this screen was started for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showWeightError(boolean show) {
        // Passing false clears the error by setting it to null.
        weightInput.setError(show ? getString(R.string.additional_info_weight) : null);
    }

    @Override
    public void showHeightError(boolean show) {
        heightInput.setError(show ? getString(R.string.additional_info_height) : null);
    }
}
