/*
 * Shows an alert inside a FlipperDialog with a header, a body, an optional image and up to three
 * buttons, and routes each button press to a callback the caller supplies. buildAndShow checks the
 * texts and then constructs the FlipperDialog. That constructor calls back into createContentView,
 * which inflates the layout and binds the buttons. All buttons share one ButtonClickListener,
 * which calls onButtonClicked, and that method picks the callback by the clicked view's id. The
 * dialog and its content view are kept in fields so that dismiss and getDialog can reach them
 * later.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
public class AlertPopup {
    private final Activity activity;
    /**
     * Stays null until a buildAndShow call passes its checks, and each later call that passes
     * replaces it.
     */
    private FlipperDialog dialog;
    private View contentView;

    public interface PositiveCallback {
        public void onPressed(AlertPopup alertPopup);
    }

    public interface NegativeCallback {
        public void onPressed(AlertPopup alertPopup);
    }

    public interface NeutralCallback {
        public void onPressed(AlertPopup alertPopup);
    }

    public AlertPopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * Two-button form: it passes null for the neutral text and callback, so bindButton hides the
     * neutral button.
     */
    public void show(String header, String body,
                     String positiveButton, String negativeButton,
                     int image,
                     PositiveCallback positiveButtonCallback, NegativeCallback negativeButtonCallback) {
        buildAndShow(header, body,
                positiveButton, negativeButton, null,
                image,
                positiveButtonCallback, negativeButtonCallback, null);
    }

    public void buildAndShow(String header, String body,
                             String positiveButton, String negativeButton, String neutralButton,
                             int image,
                             PositiveCallback positiveButtonCallback,
                             NegativeCallback negativeButtonCallback,
                             NeutralCallback neutralButtonCallback) {
        // Without a header, or with no button text at all, nothing is built and the fields keep
        // whatever an earlier call left. For example, header "Error" with all three button texts
        // null returns here.
        if (StringUtils4.isNullOrEmpty(header) ||
                (StringUtils4.isNullOrEmpty(positiveButton) &&
                        StringUtils4.isNullOrEmpty(negativeButton) &&
                        StringUtils4.isNullOrEmpty(neutralButton))) {
            return;
        }

        // FlipperDialog's constructor calls createContentView, so the layout is inflated and
        // contentView is set while this expression runs, before dialog is assigned. The anonymous
        // class reads only the captured parameters and the outer instance.
        dialog = new FlipperDialog(activity, true) {
            @Override
            protected View createContentView() {
                contentView = AlertPopup.this.createContentView(header, body,
                        positiveButton, negativeButton, neutralButton,
                        image,
                        positiveButtonCallback, negativeButtonCallback, neutralButtonCallback);
                return contentView;
            }
        };
    }

    /**
     * An id missing from the layout is skipped. Empty or null text hides the button with GONE, so
     * it takes no space. Otherwise the text is set and the shared listener is attached, and the
     * cast assumes the id names a Button.
     */
    private void bindButton(View v, int buttonId, String text, View.OnClickListener listener) {
        View button = v.findViewById(buttonId);
        if (button != null) {
            if (StringUtils4.isNullOrEmpty(text)) {
                button.setVisibility(View.GONE);
            }
            else {
                ((Button)button).setText(text);
                if (!(button instanceof View)) {
                    button.setOnClickListener(listener);
                }
                else {
                    ViewInstrumentation.setOnClickListener((View)button, listener);
                }
            }
        }
    }

    /**
     * One listener serves all three buttons, and the pressed button is told apart later by its
     * view id.
     */
    private void bindButtons(View v, String positiveButtonText, String negativeButtonText, String neutralButtonText,
                             PositiveCallback positiveButtonCallback, NegativeCallback negativeButtonCallback, NeutralCallback neutralButtonCallback) {
        ButtonClickListener listener = new ButtonClickListener(this, positiveButtonCallback, negativeButtonCallback, neutralButtonCallback);
        bindButton(v, R.id.popup_default_positive, positiveButtonText, listener);
        bindButton(v, R.id.popup_default_negative, negativeButtonText, listener);
        bindButton(v, R.id.popup_default_neutral, neutralButtonText, listener);
    }

    /**
     * Called by ButtonClickListener. A null callback makes that press do nothing, and no branch
     * here dismisses the dialog, so closing it is up to the callback.
     */
    void onButtonClicked(PositiveCallback positiveButtonCallback, NegativeCallback negativeButtonCallback, NeutralCallback neutralButtonCallback, View v) {
        if (v.getId() == R.id.popup_default_positive) {
            if (positiveButtonCallback != null) {
                positiveButtonCallback.onPressed(this);
            }
        } else if (v.getId() == R.id.popup_default_negative) {
            if (negativeButtonCallback != null) {
                negativeButtonCallback.onPressed(this);
            }
        } else if (v.getId() == R.id.popup_default_neutral) {
            if (neutralButtonCallback != null) {
                neutralButtonCallback.onPressed(this);
            }
        }
    }

    private View createContentView(String header, String body,
                                   String positiveButtonText, String negativeButtonText, String neutralButtonText,
                                   int imageId,
                                   PositiveCallback positiveButtonCallback,
                                   NegativeCallback negativeButtonCallback,
                                   NeutralCallback neutralButtonCallback) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops any layout params declared on the layout's root.
        // FlipperDialog then adds the returned view to its ViewFlipper.
        View v = inflater.inflate(R.layout.popup_default_alert, null);

        ((TextView) v.findViewById(R.id.popup_default_header)).setText(header);

        ((TextView) v.findViewById(R.id.popup_default_alert_body)).setText(body);

        // An imageId of 0 means no image, so the image view is hidden rather than given a
        // resource.
        if (imageId != 0) {
            ((ImageView) v.findViewById(R.id.popup_default_alert_image)).setImageResource(imageId);
        }
        else {
            ((ImageView) v.findViewById(R.id.popup_default_alert_image)).setVisibility(View.GONE);
        }

        bindButtons(v, positiveButtonText, negativeButtonText, neutralButtonText,
                positiveButtonCallback, negativeButtonCallback, neutralButtonCallback);

        return v;
    }

    /**
     * Expects a dialog built by an earlier buildAndShow call that passed its checks, since dialog
     * is null before that.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
