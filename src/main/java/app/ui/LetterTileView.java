/*
 * Turns a TextView into a letter tile. Once a colour palette is set, setText replaces the text
 * with its upper-cased first letter or digit, or with the whole text upper-cased, and picks the
 * background from the palette based on a character of that text. Text, white colour and centring
 * otherwise behave like a normal TextView.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LetterTileView extends TextView {

    private int[] letterBoxColors;
    private boolean showOnlyOneCharacter = true;

    public LetterTileView(Context context) {
        super(context);
        init();
    }

    public LetterTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The new palette only takes effect on the next setText; invalidate just redraws the existing
     * background.
     */
    public void setLetterBoxColors(int[] letterBoxColors) {
        this.letterBoxColors = letterBoxColors;
        setMaxLines(1);
        invalidate();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setText(CharSequence text, BufferType type) {
        // In the layout editor, with no palette or with empty text, the text is shown unchanged
        // and the background is left alone.
        if (isInEditMode() || letterBoxColors == null || letterBoxColors.length <= 0 || TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        final String usedText;
        if (showOnlyOneCharacter) {
            usedText = String.valueOf(Character.toUpperCase(findFirstLetterOrDigit(text)));
        }else{
            // In full-text mode the whole text is shown, while the colour comes from its last
            // letter or digit.
            usedText = String.valueOf(text).toUpperCase();
        }
        // For example, "bob" gives 'B', 'B' - 'A' = 1, and index 1 with five colours. Characters
        // below 'A' give a negative remainder: '3' gives -14 % 5 = -4, and abs turns that into 4,
        // keeping the index in range.
        final int bgColorIndex = Math.abs((pickLetter(usedText) - 'A') % letterBoxColors.length);
        setBackgroundColor(letterBoxColors[bgColorIndex]);
        super.setText(usedText, type);
    }

    private char pickLetter(CharSequence text) {
        if (showOnlyOneCharacter) {
            return findFirstLetterOrDigit(text);
        }
        return findLastLetterOrDigit(text);
    }

    private char findFirstLetterOrDigit(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                return text.charAt(i);
            }
        }
        // If no character is a letter or digit, the first character is used, so "!!" yields '!'.
        return text.charAt(0);
    }

    private char findLastLetterOrDigit(CharSequence text) {
        for (int i = text.length() - 1; i >= 0; i--) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                return text.charAt(i);
            }
        }
        // Same fallback from the other end: the last character is used.
        return text.charAt(text.length()-1);
    }

    public void setShowOnlyOneCharacter(boolean showOnlyOneCharacter) {
        this.showOnlyOneCharacter = showOnlyOneCharacter;
    }
}
