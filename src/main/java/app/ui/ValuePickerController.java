/*
 * Ties a scrollable ruler, an editable value field and a horizontal item list together, reporting
 * results through ValueChangeCallback. The constructor routes touch, click, editor and scroll
 * events to this controller through small listener classes, then installs a centered-snap layout
 * manager. Ruler scrolls rewrite the field text, settled scrolls snap to a step and report the
 * value, typed text moves the ruler, and list clicks or snaps report the chosen item.
 * setNumberFormat must come before setDisplayedValue, and setAdapter before updateItems;
 * onDestroyView detaches listeners and drops the view references.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.ui.layoutmanagers.CenteredSnapHorizontalLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Instrumented
public class ValuePickerController<ListItem, Item> {
	private RecyclerView recyclerView;
	private ScrollableAmountPicker ruler;
	private EditText valueEditText;
	private NumberFormat numberFormat;

	private Activity activity;
	private ValueChangeCallback<ListItem> callback;
	private ItemListAdapter<ListItem, Item, ?> adapter;

	@SuppressLint("ClickableViewAccessibility")
	public ValuePickerController(Activity activity, ScrollableAmountPicker rulerView,
								 EditText valueEditText, RecyclerView recyclerView,
								 ValueChangeCallback<ListItem> valueChangeCallback) {
		this.activity = activity;
		this.ruler = rulerView;
		this.valueEditText = valueEditText;
		this.recyclerView = recyclerView;
		this.callback = valueChangeCallback;

		bindRuler();
		bindEditText();
		initLayoutManager();
	}

	public void configureRuler(float stepSize, float stepCount, float pixelPerStep, float unitOffset, float minimumValue) {
		ruler.setup(stepSize, stepCount, pixelPerStep, unitOffset, minimumValue);
	}

	public void setNumberFormat(NumberFormat numberFormat) {
		this.numberFormat = numberFormat;
	}

	public void setDisplayedValue(double currentValue) {
		valueEditText.setText(numberFormat.format(currentValue));
	}

	public void setAdapter(ItemListAdapter<ListItem, Item, ?> adapter) {
		this.adapter = adapter;
		// The adapter holds a listener that points back to this controller; onDestroyView clears
		// it.
		this.adapter.setItemClickListener(new AdapterSelectionListener(this, adapter));
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Scrolls the list to the clicked item, reports it, then marks every row changed so all rows
	 * are rebound.
	 */
	final void selectItem(ItemListAdapter adapter, Object item) {
		recyclerView.smoothScrollToPosition(adapter.indexOfItem(item));
		callback.onItemSelected((ListItem) item);
		adapter.notifyDataSetChanged();
	}

	public void updateItems(List<ListItem> items, Item selectedItem) {
		// Only the first load, while the adapter is still empty, scrolls to the selected item;
		// later updates do no scrolling.
		final boolean firstData = adapter.getItemCount() == 0;

		adapter.replaceItems(items);

		if (firstData) {
			recyclerView.scrollToPosition(adapter.getItemType(selectedItem));
			recyclerView.smoothScrollToPosition(adapter.getItemType(selectedItem));
		}
	}

	public void onDestroyView() {
		if (ruler != null) {
			if (ruler.getScrollView() != null) {
				final ObservableScrollView2 scrollView = ruler.getScrollView();

				{
					final ObservableScrollView2 observableScrollView2 = scrollView;
					if(!(observableScrollView2 instanceof View)) {
						scrollView.setOnTouchListener(null);
					} else {
						ViewInstrumentation.setOnTouchListener((View) observableScrollView2, (View.OnTouchListener) null);
					}
				}
			}
			ruler.setOnScrollChangedListener(null);
		}
		if (adapter != null) {
			adapter.setItemClickListener(null);
		}
		// After this the controller holds no views or activity; the settled-scroll listener checks
		// ruler for null and onPositionSelected checks callback for that reason.
		activity = null;
		ruler = null;
		valueEditText = null;
		recyclerView = null;
		callback = null;
	}

	@SuppressLint("ClickableViewAccessibility")
	private void bindRuler() {
		// scrollListener is a field initializer, so it already exists when the constructor calls
		// this; onRulerPress swaps it out for a while and later restores it.
		final ObservableScrollView2 scrollView = ruler.getScrollView();

		{
			final ObservableScrollView2 observableScrollView = scrollView;
			SnapTouchListener snapTouchListener = new SnapTouchListener(this);
			if(!(observableScrollView instanceof View)) {
				scrollView.setOnTouchListener(snapTouchListener);
			} else {
				ViewInstrumentation.setOnTouchListener((View) observableScrollView, snapTouchListener);
			}
		}

		ruler.setOnScrollChangedListener(scrollListener);
	}

	boolean onRulerTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ruler.getScrollView().postScrollSettleCheck();
			final int scrollX = ruler.getScrollView().getScrollX();

			final Display display = activity.getWindowManager().getDefaultDisplay();
			final Point size = new Point();
			display.getSize(size);
			final int screenWidth = size.x;

			// Offsets the lift point from screen center: on a 1080 px wide screen a lift at x 700
			// gives 700 - 540 = 160, so a scrollX of 300 scrolls smoothly to 460.
			float adjustedX = event.getX() - screenWidth / 2.0f;
			int rounded = Math.round(scrollX + adjustedX);
			ruler.getScrollView().smoothScrollTo(rounded, 0);
		}
		return false;
	}

	private void bindEditText() {
		{
			final EditText editText = valueEditText;
			EditTextTouchListener editTextTouchListener = new EditTextTouchListener(this);
			if(!(editText instanceof View)) {
				valueEditText.setOnTouchListener(editTextTouchListener);
			} else {
				ViewInstrumentation.setOnTouchListener((View) editText, editTextTouchListener);
			}
		}

		{
			final EditText editText = valueEditText;
			SelectAllClickListener selectAllClickListener = new SelectAllClickListener(this);
			if(!(editText instanceof View)) {
				valueEditText.setOnClickListener(selectAllClickListener);
			} else {
				ViewInstrumentation.setOnClickListener((View) editText, selectAllClickListener);
			}
		}
		valueEditText.setOnEditorActionListener(new EditorActionListener(this));
		// DecimalFilter is appended to the field's existing filters instead of replacing them, so
		// any filters already set stay in force.
		List<InputFilter> defaultFilters = new ArrayList<InputFilter>(Arrays.asList(valueEditText.getFilters()));
		defaultFilters.add(DecimalFilter.instance);
		valueEditText.setFilters(defaultFilters.toArray(new InputFilter[defaultFilters.size()]));
	}

	@SuppressLint("ClickableViewAccessibility")
	final boolean onRulerPress(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// While the ruler snaps after a press on the text field, scroll events leave the field
			// text alone; once scrolling settles, the normal scrollListener is reinstated.
			ruler.setOnScrollChangedListener(new ObservableScrollView2.ScrollListener() {
				@Override
				public void onScrolled(ObservableScrollView2 view, int x, int y) {}

				@Override
				public void onScrollSettled(int lastX, int lastY) {
					ruler.setOnScrollChangedListener(scrollListener);
				}
			});

			// Snaps to the nearest step and reports that value at once, since the temporary
			// listener reports nothing when the scroll settles.
			final float value = ruler.scrollToNearestStep();
			ruler.getScrollView().postScrollSettleCheck();
			callback.onValueChanged(value);
		}

		return false;
	}

    final void selectAllText(View v) {
        valueEditText.selectAll();
    }

	final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Done from the soft keyboard or an Enter key event commits the text; event can be null,
		// so it is checked before its key code is read.
		if (actionId == EditorInfo.IME_ACTION_DONE || event != null
				&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			// The ruler parses the trimmed text and returns the value it applied; that value, not
			// the raw text, is then shown and reported.
			final float value = ruler.setValueFromString(valueEditText.getText().toString().trim());

			setDisplayedValue(value);
			callback.onValueChanged(value);
		}
		return false;
	}

	private ObservableScrollView2.ScrollListener scrollListener = new ObservableScrollView2.ScrollListener() {
		@Override
		public void onScrolled(ObservableScrollView2 view, int x, int y) {
			GoalTourTracker.trackGoalTour(activity);
			// While numberFormat is null the field is only cleared, so scrolling before
			// setNumberFormat leaves it empty.
			valueEditText.getText().clear();
			if (numberFormat != null) {
				valueEditText.getText().append(numberFormat.format(ruler.clampCurrentValue()));
			}
		}

		@Override
		public void onScrollSettled(int lastX, int lastY) {
			// ruler and callback are both null after onDestroyView, so a scroll that settles
			// afterwards is ignored.
			if (ruler != null) {
				final float value = ruler.scrollToNearestStep();
				callback.onValueChanged(value);
			}
		}
	};

	/**
	 * Rewrites comma decimal separators as dots in inserted text, so typing "3,5" inserts "3.5";
	 * the rewritten string is always returned as the replacement.
	 */
	static CharSequence normalizeDecimal(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		return source.toString().replace(",", ".");
	}

	private void initLayoutManager() {
		final CenteredSnapHorizontalLayoutManager layoutManager = new CenteredSnapHorizontalLayoutManager(activity, recyclerView,
				new SnapCallbackAdapter(this));
		recyclerView.setLayoutManager(layoutManager);
		// Declares that adapter changes do not alter the list view's own size, so item updates
		// avoid relayout of the RecyclerView itself.
		recyclerView.setHasFixedSize(true);
	}

	final void onPositionSelected(int position) {
		// A snap onto no view or a row not yet laid out gives NO_POSITION, which names no item.
		if (callback != null && position != RecyclerView.NO_POSITION) {
			callback.onItemSelected(adapter.getItem(position));
		}
	}

	public interface ValueChangeCallback<ListItem> {
		void onItemSelected(ListItem item);

		void onValueChanged(float value);
	}
}
