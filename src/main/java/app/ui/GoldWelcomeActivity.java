/*
 * Adapts an inherited welcome dialog for gold users. Optional intent extras replace the OK button
 * label and supply the secondary action text and target. OK starts the given intent, or opens the
 * gold screen with fixed screen and trigger names when none is given, then closes. Cancel only
 * closes.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

public class GoldWelcomeActivity extends ScheduledTaskHost {

    private String secondaryActionText;
    private Intent secondaryActionIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String okButtonText = getIntent().getStringExtra("okButtonText");

        secondaryActionText = getIntent().getStringExtra("secondaryActionText");
        secondaryActionIntent = getIntent().getParcelableExtra("secondaryActionIntent");

        // Without the extra, the button keeps its inherited label.
        if (okButtonText != null) {
            okButton.setText(okButtonText);
        }
    }

    @Override
    public void onOkClicked() {
        if (secondaryActionIntent != null) {
            startActivity(secondaryActionIntent);
        } else {
            PurchaseUtils.launchGoldScreen(this, "gold_welcome_existing", "welcome_dialog");
        }
        finish();
    }

    @Override
    public void onCancelClicked() {
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        borderedView.setBorderColor(getResources().getColor(R.color.gold));
        backgroundView.setBackgroundColor(getResources().getColor(R.color.accent_gold));

        // Null or empty text falls back to the learn more string, which keeps the inherited text
        // color.
        if (!TextUtils.isEmpty(secondaryActionText)) {

            secondaryActionView.setText(secondaryActionText);
            secondaryActionView.setTextColor(ContextCompat.getColor(this, R.color.accent_gold));
        } else {
            secondaryActionView.setText(R.string.learn_more);
        }

    }

}
