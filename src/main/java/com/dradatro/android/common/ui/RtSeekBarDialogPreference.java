/*
 * Lets the user pick an integer in a range, or one of an optional list of strings, with a seek bar
 * in a dialog, and stores it as an int. The seek bar starts at zero, so minValue is subtracted
 * when placing the thumb and added back in onProgressChanged, and the progress field holds the
 * real value. getDisplayText builds both the summary and the dialog label: a deactivated text for
 * zero when one is set, or else the number or matching string plus the suffix.
 */
package com.dradatro.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This subclass of {@link SeekBarDialogPreference} is a {@link android.preference.Preference} showing a {@link SeekBar}
 * for choosing numeric values in an arbitrary unit (miles, km, ...)
 * 
 *
 */
public class RtSeekBarDialogPreference extends SeekBarDialogPreference implements SeekBar.OnSeekBarChangeListener
{
	public static final int DEFAULT_VALUE = 0;
	
	private int maxValue = 100;
	
	private int minValue = 0;
	
	private int progress;
	
	private final List<String> values = new ArrayList<String>();
	
	private SeekBar seekBar;
	
	private TextView valueLabel;
	
	private String suffix;
	
	private String deactivatedText;
	
	public RtSeekBarDialogPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// Reads android:max from the XML attributes and keeps 100 when it is absent.
		this.maxValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 100);
	}
	
	@Override
	protected void onBindDialogView(View layout)
	{
		super.onBindDialogView(layout);
		
		this.seekBar = findSeekBar(layout);
		
		// set max
		if (!this.values.isEmpty())
		{
			// With a values list the range is 0 to its size: 0 is a separate first position, and
			// positions 1 to n map to the strings.
			this.seekBar.setMax(this.values.size());
		}
		else
		{
			/**
			 * max is defined by the difference between maxValue and minValue
			 */
			this.seekBar.setMax(this.maxValue - this.minValue);
		}
		
		this.valueLabel = findValueLabel(layout);
		
		this.seekBar.setOnSeekBarChangeListener(this);
		
		loadProgress(true);
		// Converts the real value to a thumb position: a stored 7 with minValue 2 puts the thumb
		// at 5.
		this.seekBar.setProgress(this.progress - this.minValue);
		this.valueLabel.setText(getDisplayText());
	}
	
	@Override
	public void onSetInitialValue(boolean restoreValue, Object defaultValue)
	{
		super.onSetInitialValue(restoreValue, defaultValue);
		
		loadProgress(restoreValue);
		updateSummary();
	}
	
	public void setSuffix(String suffix)
	{
		this.suffix = suffix;
		
		updateSummary();
	}
	
	public void setDeactivatedString(String deactivatedString)
	{
		this.deactivatedText = deactivatedString;
		
		updateSummary();
	}
	
	/**
	 * Only sets the field; it affects the seek bar at the next onBindDialogView.
	 */
	public void setMinValue(int minValue)
	{
		this.minValue = minValue;
	}
	
	private void loadProgress(boolean restoreValue)
	{
		if (restoreValue && shouldPersist())
		{
			// Reads DEFAULT_VALUE, 0, when nothing has been stored.
			this.progress = getPersistedInt(DEFAULT_VALUE);
		}
		else
		{
			this.progress = 0;
		}
	}
	
	public void updateValue()
	{
		this.valueLabel.setText(getDisplayText());
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Reverses the bind offset: a thumb at 5 with minValue 2 gives 7.
		this.progress = this.minValue + progress;
		
		if (fromUser)
		{
			updateValue();
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// do nothing here
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// do nothing here
	}
	
	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		super.onDialogClosed(positiveResult);
		
		if (positiveResult && shouldPersist() && callChangeListener(this.progress))
		{
			persistInt(this.progress);
			
			updateSummary();
		}
	}
	
	public void updateSummary()
	{
		setSummary(getDisplayText());
	}
	
	private String getDisplayText()
	{
		String text;
		
		if (this.progress == 0 && this.deactivatedText != null)
		{
			text = this.deactivatedText;
		}
		else
		{
			if (this.values.isEmpty() || this.progress == 0)
			{
				text = this.progress + " " + this.suffix;
			}
			else
			{
				// Offset by one because position 0 shows the plain number; with values {"a","b"},
				// progress 2 shows "b" plus the suffix.
				text = this.values.get(this.progress - 1) + " " + this.suffix;
			}
		}
		
		return text;
	}
	
	public void setValues(String... values)
	{
		this.values.clear();
		
		// A null or empty argument clears the strings but leaves the seek bar max and the summary
		// as they were.
		if (values == null || values.length == 0)
		{
			return;
		}
		
		this.values.addAll(Arrays.asList(values));
		
		if (this.seekBar != null)
		{
			this.seekBar.setMax(values.length);
		}
		
		updateSummary();
	}
}
