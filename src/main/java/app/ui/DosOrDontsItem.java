/*
 * A groupie list row that shows one text with a tinted smiley icon in the item_icon_with_text
 * layout, choosing the icon from an int type. Equality, hashing and isSameAs all rest on the same
 * two fields, text and type, so the list treats two rows with equal text and type as one row.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DosOrDontsItem
        extends BindableItem<ItemIconWithTextBinding> {
    /**
     * text must be non-null, or checkParameterIsNotNull throws before any field is set.
     */
    public DosOrDontsItem(String text, int type) {
        super();
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.text = text;
        this.type = type;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DosOrDontsItem)) return false;
        DosOrDontsItem dosOrDontsItem = (DosOrDontsItem) object;
        if (!Intrinsics.areEqual((Object) this.text, (Object) dosOrDontsItem.text)) return false;
        if (this.type != dosOrDontsItem.type) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        // Example: for a text whose hash is h and type 1, the result is 31*h + 1; it uses the same
        // two fields as equals, so equal items hash alike.
        int textHash = text != null ? text.hashCode() : 0;
        return textHash * 31 + this.type;
    }

    @Override
    public String toString() {
        return "DosOrDontsItem(text=" + this.text + ", type=" + this.type + ")";
    }

    @Override
    public void bind(ItemIconWithTextBinding itemIconWithTextBinding, int index) {
        Drawable drawable;
        Intrinsics.checkParameterIsNotNull(itemIconWithTextBinding, "binding");
        TextView textView = itemIconWithTextBinding.text;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.text");
        textView.setText((CharSequence) this.text);
        // The context for tinting comes from the bound root view, as the item holds no context of
        // its own.
        View view = itemIconWithTextBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
        Context context = view.getContext();
        // type 0 shows a green happy smiley, any other type a red unhappy one
        if (this.type == 0) {
            drawable = DrawableUtils.getTintedDrawable(context, R.drawable.ic_smiley_happy, R.color.gigi_green);
            itemIconWithTextBinding.icon.setImageDrawable(drawable);
            return;
        }
        drawable = DrawableUtils.getTintedDrawable(context, R.drawable.ic_smiley_unhappy, R.color.red_red);
        itemIconWithTextBinding.icon.setImageDrawable(drawable);
    }

    @Override
    public boolean isSameAs(Item item) {
        DosOrDontsItem other = item instanceof DosOrDontsItem ? (DosOrDontsItem) item : null;
        if (other == null) return false;
        // Rows match only when text and type are both equal, so a changed text makes a different
        // row rather than an updated one.
        if (!other.equals(this)) return false;
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.item_icon_with_text;
    }

    /**
     * Companion has no members; only this one static instance of it is created.
     */
    public static final Companion Companion = new Companion(null);
    private final String text;
    private final int type;
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
