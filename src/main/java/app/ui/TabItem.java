/*
 * Serializable tab entry that adds an icon resource id and a target View to the title and message
 * from TabInfo.
 */
package app.ui;

import android.view.View;

import java.io.Serializable;

public class TabItem extends TabInfo implements Serializable {

    private int iconResId;

    public int getIconResId() {
        return iconResId;
    }

    private View targetView;

    public void setTargetView(View view) {
        targetView = view;
    }
}
