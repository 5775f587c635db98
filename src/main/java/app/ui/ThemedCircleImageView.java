/*
 * A CircleImageView that passes itself to ProfileImageLoader.loadProfileImage at the end of
 * construction. Every constructor chains to the three-argument one, so each instance gets that
 * call once, including instances inflated from XML. The rings and drawing come from
 * CircleImageView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public class ThemedCircleImageView extends CircleImageView {

    public ThemedCircleImageView(Context context) {
        this(context, null);
    }

    public ThemedCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemedCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProfileImageLoader.loadProfileImage(this);
    }
}
