/*
 * Draggable sheet that hosts a SharingFragment. setShareDetails replaces the sheet's content with
 * a new SharingFragment built from the given bundle and, when the bundle's ShareOptions ask to
 * skip confirmation, shows an image view filled either from a drawable resource or from an image
 * URL. The overrides tune the parent sheet: it settles at a third of the drag offset, treats its
 * content as scrollable and offers the share button unless the user's region is mainland China.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dradatro.android.balance.lite.R;

public class SessionDetailSharingView extends DraggableSheetLayout {

    public SessionDetailSharingView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public SessionDetailSharingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SessionDetailSharingView(final Context context) {
        super(context);
    }

    @Override
    protected int computeSettleOffset(int incomingOffSet) {
        // Integer division: an offset of 300 settles at 100, one of 10 at 3.
        return incomingOffSet / 3;
    }

    @Override
    protected boolean hasShareButton() {
        return !UserPreferences.getInstance().isChinaMainlandRegion();
    }

    /**
     * Expects fragment to hold the SharingFragment created by setShareDetails.
     */
    final void onDoneClicked(View view) {
        ((SharingFragment) fragment).onDone();
    }

    @Override
    protected android.view.View.OnClickListener getButtonClickListener() {
        return new ClickForwarder3(this);
    }

    @Override
    protected boolean hasScrollableContent() {
        return true;
    }

    @Override
    protected void initViews() {
        // These fields are inherited, not declared here; each id must exist in the inflated
        // layout.
        contentView = findViewById(R.id.fragment_session_detail_sharing);
        shareButton = (ActionButton) findViewById(R.id.fragment_session_detail_sharing_floating_action_button);
        scrimView = findViewById(R.id.fragment_session_detail_sharing_content_overlay);
        imageView = (ImageView) findViewById(R.id.fragment_session_detail_sharing_image);
    }

    public void setShareDetails(FragmentManager fragmentManager, Bundle shareOptions) {
        // Reset on every call; only the skip-confirm path below sets it again.
        imageless = false;
        fragment = SharingFragment.newInstance(shareOptions);
        // commit is asynchronous, so the fragment is attached later, not by the time this method
        // returns.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_session_detail_sharing, fragment)
                .commit();
        if (shareOptions != null && shareOptions.containsKey("sharingOptions")) {
            ShareOptions options = (ShareOptions) shareOptions.getSerializable("sharingOptions");
            if (options.skipConfirm) {
                imageless = true;
                imageView.setVisibility(View.VISIBLE);
                imageView.setScaleType(options.imageScaleType);
                // A maximum image height is set only for a positive sportTypeId.
                if (options.sportTypeId > 0) {
                    setMaxImageHeight(options.sportTypeId);
                }
                // Any value other than 16777215 is used as a drawable resource id; that exact
                // value loads options.imageUri instead.
                if (options.backgroundColor != 16777215) {
                    imageView.setImageResource(options.backgroundColor);
                } else {
                    ImageLoader.load(ImageBuilder.builder(imageView.getContext())
                            .setUrl(options.imageUri)
                            .addCacheStrategy(new ImageCacheStrategy() {})
                            .addTransformation(new ImageTransformation() {})
                    ).into(imageView);
                }
            }
        }
    }
}
