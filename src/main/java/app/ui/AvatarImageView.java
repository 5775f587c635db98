/*
 * Shows an avatar at a fixed square size and loads it from a URL, falling back to a default
 * drawable when no URL is given. The size is read once from resources in the constructor and
 * forced in onMeasure. load keeps the last URL, so repeated calls with the same URL skip a new
 * request.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class AvatarImageView extends AppCompatImageView {

    private final int size;

    private String avatarUrl;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = context.getResources();
        size = res.getDimensionPixelSize(R.dimen.icon_l);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so layout params never change the view's size.
        setMeasuredDimension(size, size);
    }

    public void load(String avatarUrl) {
        if (avatarUrl == null) {
            this.avatarUrl = null;
            setImageResource(R.drawable.friends_default_avatar);
        } else if (!avatarUrl.equals(this.avatarUrl)) {
            this.avatarUrl = avatarUrl;
            ImageBuilder request = ImageBuilder.builder(getContext())
                    .setUrl(avatarUrl)
                    .addTransformation(new ImageRequestOptions())
                    .placeholder(R.drawable.friends_default_avatar);

            ImageLoader.load(request).into(this);
        }
    }

}
