package app.ui;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * How a share is shown and sent. showCaption is the Facebook switch, allowEdit the Twitter switch;
 * useLightTheme shares the image at imageUri instead of text. backgroundColor 16777215 means "load
 * imageUri", any other value is a drawable resource id.
 */
public class ShareOptions implements Serializable {
    public int placeholderResId;
    public boolean useLightTheme;
    public boolean showCaption;
    public boolean allowEdit;
    public boolean showLoading;
    public boolean showShareButton;
    public boolean savePostId;
    public boolean skipConfirm;
    public String imageUri;
    public String subtitle;
    public String postId;
    public ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;
    public int sportTypeId;
    public int backgroundColor = 16777215;
}
