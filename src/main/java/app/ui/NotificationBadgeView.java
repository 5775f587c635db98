/*
 * A text view showing the unseen count. setItemCount sets the field, text and visibility together,
 * and the constructor passes 0, so a new badge starts hidden.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

/**
 * The notification bell's badge: shows the unseen count, hidden at 0.
 */
public class NotificationBadgeView extends AppCompatTextView {
    private int itemCount;

    public NotificationBadgeView(Context context) {
        super(context);
        setItemCount(0);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        itemCount = count;
        setText(count > 0 ? String.valueOf(count) : "");
        // INVISIBLE rather than GONE keeps the badge's space in the layout at 0.
        setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
