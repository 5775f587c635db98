// Stand-in for AHBottomNavigation's item (com.aurelhubert:ahbottomnavigation, not served), under the app's
// name: one tab's title and icon (a drawable or a drawable resource).
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class BottomNavigationItem {

    private final String title;
    private final Drawable drawable;
    private final int drawableRes;

    public BottomNavigationItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
        this.drawableRes = 0;
    }

    public BottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.drawable = null;
        this.drawableRes = drawableRes;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable(Context context) {
        return drawable != null ? drawable : ContextCompat.getDrawable(context, drawableRes);
    }
}
