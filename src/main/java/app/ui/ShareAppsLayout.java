/*
 * Fills the grid with one inflated row per share target from ShareTarget.getShareTargets, showing
 * its label and icon. Calling setup again removes the old rows first, so repeated calls do not
 * stack duplicates.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import java.util.List;

@Instrumented
public class ShareAppsLayout extends GridLayout {
    public ShareAppsLayout(final Context context) {
        super(context);
    }

    public ShareAppsLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareAppsLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(final String shareText, final View.OnClickListener clickListener) {
        removeAllViews();
        final List<ShareTarget> shareTargets = ShareTarget.getShareTargets(getContext(), shareText);
        for (int i = 0; i < shareTargets.size(); i++) {
            final ShareTarget shareTarget = shareTargets.get(i);
            // Inflated with attachToRoot false so the row gets this grid's layout params but is
            // attached only by addView below.
            final ViewGroup rowView = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.list_item_share_app, this, false);
            ((TextView) rowView.findViewById(R.id.list_item_share_app_label))
                .setText(shareTarget.getLabel());
            ((ImageView) rowView.findViewById(R.id.list_item_share_app_icon))
                .setImageDrawable(shareTarget.getIcon());
            // The ShareTarget rides on the tag so the shared click listener can tell which row was
            // tapped from the view it receives.
            rowView.setTag(shareTarget);
            if (!(rowView instanceof View)) {
                rowView.setOnClickListener(clickListener);
            } else {
                // All rows share the one clickListener, registered through ViewInstrumentation.
                ViewInstrumentation.setOnClickListener((View) rowView, clickListener);
            }
            addView(rowView);
        }
    }
}
