package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view showing one sport type; selectable (the data binding adapters set both).
 */
public class SportTypeView extends LinearLayout {

    private int sportType;

    public SportTypeView(Context context) {
        super(context);
    }

    public SportTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
        invalidate();
    }
}
