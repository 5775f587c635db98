/*
 * List item that writes a title and a body text into a two-text layout. Its equality, hash code
 * and id depend only on those two strings.
 */
package app.ui;

import android.databinding.ViewDataBinding;

import com.dradatro.android.balance.lite.R;

public class TitleWithTextItem extends BaseBindableItem
{

    private String title, text;

    @Override
    public void bind(ViewDataBinding itemViewBinding, int position)
    {
        bindTitleWithText((TwoTextBaseBinding) itemViewBinding, position);
    }

    public TitleWithTextItem(String title, String text)
    {
        this.title = title;
        this.text = text;
    }

    @Override
    public long getId()
    {
        // The id is taken from hashCode, so items with equal strings get equal ids.
        return this.hashCode();
    }

    @Override
    public int getLayout()
    {
        return R.layout.item_title_with_text;
    }

    public void bindTitleWithText(TwoTextBaseBinding binding, int position)
    {
        // The title goes into secondText and the text into firstText, so each view gets the other
        // field's name.
        binding.secondText.setText(title);
        binding.firstText.setText(text);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TitleWithTextItem that = (TitleWithTextItem) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode()
    {
        // Worked example: a null title with text "a" gives 31 * 0 + "a".hashCode(), which is 97.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }
}
