/*
 * Lets the user pick one of a list of integer values, each paired with a label, by moving a seek
 * bar over the list indices, and stores the chosen int. The stored int is mapped back to an index
 * by exact match, with a default index as fallback. That index sets the seek bar, the dialog label
 * and the summary, and a new value is stored only on a positive close that the change listener
 * accepts.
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

public class TimeSeekBarDialogPreference extends SeekBarDialogPreference implements SeekBar.OnSeekBarChangeListener
{
	public static final int DEFAULT_VALUE = 0;
	
	private int progress;
	
	private int defaultValue = DEFAULT_VALUE;
	
	/**
	 * Seek bar index i selects entries.get(i); first is the stored int and second is its label.
	 */
	private final List<Pair<Integer, String>> entries = new ArrayList<Pair<Integer, String>>();
	
	private SeekBar seekBar;
	
	private TextView valueLabel;
	
	public TimeSeekBarDialogPreference(Context context, AttributeSet attrs)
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
		
		// Reads the stored int again on each bind, so a cancelled drag does not carry into the
		// next opening.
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
		this.progress = this.defaultValue;
		// When nothing is stored this returns 0, so an entry whose value is 0 is chosen before
		// defaultValue.
		final int storedValue = getPersistedInt(DEFAULT_VALUE);
		
		for (int i = 0; i < this.entries.size(); i++)
		{
			// Exact integer match: with entries 15, 30 and 60 and a stored 30, index 1 is chosen.
			if (this.entries.get(i).first == storedValue)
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
			// Persists the entry's int once the listener accepts it.
			final int selectedValue = this.entries.get(this.progress).first;
			if (callChangeListener(selectedValue))
			{
				persistInt(selectedValue);
				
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
		
		if (this.entries.isEmpty())
		{
			// An empty list has no label to show, so a dash is shown.
			text = "-";
		}
		else
		{
			
			text = this.entries.get(this.progress).second;
		}
		
		return text;
	}
	
	public void setValuesAndLabels(List<Pair<Integer, String>> entries, int defaultValue)
	{
		this.entries.clear();
		this.entries.addAll(entries);
		this.defaultValue = defaultValue;
		
		selectInitialProgress();
		updateSummary();
	}
}
