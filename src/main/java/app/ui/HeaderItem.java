package app.ui;

import android.widget.TextView;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

/**
 * A list's section title (the dos and the don'ts of a plan).
 */
public final class HeaderItem extends BindableItem<TitleTextViewBinding> {
    private final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayout() {
        return R.layout.item_dos_and_donts_header;
    }

    @Override
    public void bind(TitleTextViewBinding binding, int position) {
        ((TextView) binding.getRoot()).setText(title);
    }
}
