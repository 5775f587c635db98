package app.ui;

import com.dradatro.android.balance.lite.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A message screen shown as a dialog: title and description from the "title" and "desc" extras,
 * an OK and a cancel button, and a secondary action text shown when "showMoreButton" is set.
 * Subclasses decide what OK and cancel do.
 */
public abstract class ScheduledTaskHost extends BaseActivity {
    protected Button okButton;
    protected Button cancelButton;
    protected CircleImageView borderedView;
    protected View backgroundView;
    protected TextView secondaryActionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_dialog);
        ((TextView) findViewById(R.id.message_dialog_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.message_dialog_desc)).setText(getIntent().getStringExtra("desc"));
        okButton = findViewById(R.id.message_dialog_ok);
        cancelButton = findViewById(R.id.message_dialog_cancel);
        borderedView = findViewById(R.id.message_dialog_icon);
        backgroundView = findViewById(R.id.message_dialog_background);
        secondaryActionView = findViewById(R.id.message_dialog_secondary_action);
        secondaryActionView.setVisibility(getIntent().getBooleanExtra("showMoreButton", false) ? View.VISIBLE : View.GONE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClicked();
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked();
            }
        };
        cancelButton.setOnClickListener(cancel);
        secondaryActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClicked();
            }
        });
    }

    public abstract void onOkClicked();

    public abstract void onCancelClicked();

    /** Called by ScheduledRefreshTask; a screen with content to refresh overrides it. */
    protected void runScheduledRefresh() {
    }
}
