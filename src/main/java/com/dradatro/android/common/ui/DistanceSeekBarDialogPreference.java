/*
 * Lets the user pick one of a list of float values, each paired with a label, by moving a seek bar
 * over the list indices, and stores the chosen float. setValuesAndLabels fills the list and a
 * default index, and selectInitialProgress maps the stored float back to an index. That index then
 * sets the seek bar, the dialog label and the summary, and a new float is stored only on a
 * positive close that the change listener accepts.
 */
package com.dradatro.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This subclass of {@link SeekBarDialogPreference} is a {@link android.preference.Preference} showing a {@link android.widget.SeekBar}
 * for choosing numeric values in an arbitrary unit (miles, km, ...)
 *
 */
public class DistanceSeekBarDialogPreference extends SeekBarDialogPreference implements SeekBar.OnSeekBarChangeListener
{
	public static final int DEFAULT_VALUE = 0;
	
	private int progress;
	
	private int defaultValue = DEFAULT_VALUE;
	
	/**
	 * List order is seek bar order; each pair holds the value to persist and the label to show.
	 */
	private final List<Pair<Float, String>> entries = new ArrayList<Pair<Float, String>>();
	
	private SeekBar seekBar;
	
	private TextView valueLabel;
	
	public DistanceSeekBarDialogPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	protected void onBindDialogView(View layout)
	{
		super.onBindDialogView(layout);
		
		this.seekBar = findSeekBar(layout);
		
		// set max
		this.seekBar.setMax(this.entries.size() - 1);
		
		this.valueLabel = findValueLabel(layout);
		
		this.seekBar.setOnSeekBarChangeListener(this);
		
		// Recomputed on every bind so a reopened dialog starts at the stored value, not at a
		// position left by an earlier cancelled drag.
		selectInitialProgress();
		this.seekBar.setProgress(this.progress);
		this.valueLabel.setText(getDisplayText());
	}
	
	@Override
	public void onSetInitialValue(boolean restoreValue, Object defaultValue)
	{
		super.onSetInitialValue(restoreValue, defaultValue);
		
		selectInitialProgress();
		updateSummary();
	}
	
	private void selectInitialProgress()
	{
		// The default index is the fallback; NaN, used when nothing is stored, never falls within
		// the tolerance, so an unset preference lands on defaultValue.
		this.progress = this.defaultValue;
		final float storedValue = getPersistedFloat(Float.NaN);
		
		for (int i = 0; i < this.entries.size(); i++)
		{
			// Tolerance of 0.0001: a stored 5.0 matches an entry of 5.00005 but not one of 5.001.
			if (Math.abs(this.entries.get(i).first - storedValue) < 0.0001f)
			{
				this.progress = i;
				break;
			}
		}
	}
	
	public void updateValue()
	{
		this.valueLabel.setText(getDisplayText());
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Updated for programmatic moves too, so onDialogClosed reads the latest index; only user
		// drags refresh the label.
		this.progress = progress;
		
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
		
		if (positiveResult && shouldPersist())
		{
			final float selectedValue = this.entries.get(this.progress).first;
			// The listener receives the float to be persisted.
			if (callChangeListener(selectedValue))
			{
				persistFloat(selectedValue);
				
				updateSummary();
			}
		}
	}
	
	public void updateSummary()
	{
		setSummary(getDisplayText());
	}
	
	private String getDisplayText()
	{
		String text;
		
		// With no entries there is no label to index, so a dash is shown.
		if (this.entries.isEmpty())
		{
			text = "-";
		}
		else
		{
	
			text = this.entries.get(this.progress).second;
			
		}
		
		return text;
	}
	
	public void setValuesAndLabels(List<Pair<Float, String>> entries, int defaultValue)
	{
		this.entries.clear();
		this.entries.addAll(entries);
		this.defaultValue = defaultValue;
		
		selectInitialProgress();
		updateSummary();
	}
}
