package com.dradatro.android.common.ui;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

/**
 * A {@link DialogPreference} whose dialog shows a {@link SeekBar} over a value label. Subclasses
 * map the seek position to their values.
 */
public abstract class SeekBarDialogPreference extends DialogPreference {

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.preference_dialog_seekbar);
    }

    protected SeekBar findSeekBar(View layout) {
        return (SeekBar) layout.findViewById(R.id.preference_dialog_seekbar);
    }

    protected TextView findValueLabel(View layout) {
        return (TextView) layout.findViewById(R.id.preference_dialog_seekbar_value);
    }
}
