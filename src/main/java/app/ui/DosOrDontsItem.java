package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0086\b\u0018\0 \u00182\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002\u0018\u0019B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0018\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\u0006H\u0016J\t\u0010\f\u001a\u00020\u0004H\u00c2\u0003J\t\u0010\r\u001a\u00020\u0006H\u00c2\u0003J\u001d\u0010\u000e\u001a\u00020\u00002\b\b\u0002\u0010\u0003\u001a\u00020\u00042\b\b\u0002\u0010\u0005\u001a\u00020\u0006H\u00c6\u0001J\u0013\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u00d6\u0003J\b\u0010\u0013\u001a\u00020\u0006H\u0016J\t\u0010\u0014\u001a\u00020\u0006H\u00d6\u0001J\u0016\u0010\u0015\u001a\u00020\u00102\f\u0010\u0011\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0016H\u0016J\t\u0010\u0017\u001a\u00020\u0004H\u00d6\u0001R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a"},
        d2 = {"Lcom/dradatro/android/balance/features/plan/view/items/DosOrDontsItem;",
                "Lcom/xwray/groupie/databinding/BindableItem;",
                "Lcom/dradatro/android/balance/lite/databinding/ItemIconWithTextBinding;",
                "text",
                "",
                "type",
                "",
                "(Ljava/lang/String;I)V",
                "bind",
                "",
                "binding",
                "index",
                "component1",
                "component2",
                "copy",
                "equals",
                "",
                "other",
                "",
                "getLayout",
                "hashCode",
                "isSameAs",
                "Lcom/xwray/groupie/Item;",
                "toString",
                "Companion",
                "DosDontType",
                "app_productionRelease"})
public final class DosOrDontsItem
        extends BindableItem<ItemIconWithTextBinding> {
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
        if (!other.equals(this)) return false;
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.item_icon_with_text;
    }

    public static final Companion Companion = new Companion(null);
    private final String text;
    private final int type;
    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
            d2 = {"Lcom/dradatro/android/balance/features/plan/view/items/DosOrDontsItem$Companion;",
                    "",
                    "()V",
                    "DONTS",
                    "",
                    "DOS",
                    "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
