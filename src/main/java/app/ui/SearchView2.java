/*
 * Search box for an action bar: a custom layout with an icon, a hint, an autocomplete field and a
 * clear button, fed with suggestions by a SearchAdapter. Typing switches between the idle look
 * (icon and hint) and the active look (clear button) and forwards the text to the
 * SearchViewListener; clicking a suggestion or pressing the IME search key reports the chosen
 * item. The inner SearchAutoComplete always filters, opens its dropdown on focus and drops focus
 * on Back. Keyboard showing and focus updates are posted to the view's queue, and the dropdown is
 * resized whenever its anchor is laid out.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.ResultReceiver;
import android.support.annotation.StringRes;
import android.support.v7.view.CollapsibleActionView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Method;
import java.util.List;

import com.dradatro.android.balance.lite.R;

@Instrumented
public class SearchView2<T> extends LinearLayout implements CollapsibleActionView {
    private TextView searchHint;
    private RelativeLayout searchRoot;
    private ImageView searchIcon;
    private SearchAutoComplete searchText;
    private ImageView searchClear;
    private SearchViewListener searchListener;
    private SearchAdapter suggestionAdapter;
    private View dropDownAnchor;
    /**
     * Runs on a later pass of the message queue through post; setImeVisibility(false) removes it
     * if it has not run yet.
     */
    private Runnable showImeRunnable = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                showSoftInputCompat(SearchView2.this, imm, 0);
            }
        }
    };

    /**
     * Posted on window or text focus changes and removed in onDetachedFromWindow, so it does not
     * run after the view leaves its window.
     */
    private Runnable updateFocusRunnable = new Runnable() {
        @Override
        public void run() {
            updateFocusedState();
        }
    };

    public static class SearchAutoComplete extends AutoCompleteTextView {

        private SearchView2<?> searchView;
        private int threshold;

        public SearchAutoComplete(Context context) {
            super(context);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        void setSearchView(SearchView2<?> searchView) {
            this.searchView = searchView;
        }

        // Filtering always runs, so the threshold is ignored.
        @Override
        public void setThreshold(int threshold) {
        }

        /**
         * Nothing assigns the field, so this returns 0.
         */
        @Override
        public int getThreshold() {
            return threshold;
        }

        @Override
        public boolean enoughToFilter() {
            // Any text length, empty included, counts as enough, so typing one character or
            // deleting all text still updates the dropdown.
            return true;
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);

            // searchView is set by SearchView2's constructor; the keyboard reappears only when the
            // window regains focus while the search view holds focus and this field is visible.
            if (hasWindowFocus && searchView.hasFocus() && getVisibility() == VISIBLE) {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(this, 0);
            }
        }

        @Override
        protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
            searchView.onTextFocusChanged();
            if (focused) {
                // On every focus gain the current text, even empty, is filtered and the dropdown
                // opened.
                performFiltering(getText(), 0);
                showDropDown();
            }
        }

        @Override
        public boolean onKeyPreIme(int keyMap, KeyEvent event) {
            // The first Back down press is consumed and tracked; on the matching up press, if not
            // cancelled, focus is cleared and the keyboard hidden, and the key goes no further.
            // Repeated downs and untracked or cancelled ups fall through to the default handling.
            if (keyMap == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null) {
                        state.startTracking(event, this);
                    }
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null) {
                        state.handleUpEvent(event);
                    }
                    if (event.isTracking() && !event.isCanceled()) {
                        searchView.clearFocus();
                        searchView.setImeVisibility(false);
                        return true;
                    }
                }
            }
            return super.onKeyPreIme(keyMap, event);
        }
    }

    public SearchView2(Context context) {
        this(context, null);
    }

    public SearchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the parent's width and wraps the height; layout params a parent assigns later
        // replace these.
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated into this view with attachToRoot true, so the findViewById calls below find the
        // layout's children; search_text must be a SearchAutoComplete for the cast to pass.
        inflater.inflate(R.layout.actionbar_custom_view_search, this, true);

        searchRoot = (RelativeLayout) findViewById(R.id.search_root);
        searchIcon = (ImageView) findViewById(R.id.search_icon);
        searchHint = (TextView) findViewById(R.id.search_hint);
        searchText = (SearchAutoComplete) findViewById(R.id.search_text);
        searchClear = (ImageView) findViewById(R.id.search_clear);

        suggestionAdapter = new SearchAdapter(getContext());
        searchText.setAdapter(suggestionAdapter);
        // Set before the field can gain focus, because its focus and window callbacks use
        // searchView without a null check.
        searchText.setSearchView(this);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides icon and hint and shows the clear button; empty text
                // restores the idle look. Typing "a" turns active, deleting it turns idle again.
                if (s.length() > 0) {
                    showActiveState();
                } else {
                    showIdleState();
                }
                if(searchListener != null){
                    searchListener.afterTextChanged(s);
                }
            }
        });

        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (searchListener != null) {
                    searchListener.onSuggestionClicked(adapterView.getItemAtPosition(pos));
                }
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The IME search key takes the adapter's first item; other actions return
                    // false and get default handling.
                    submitFirstSuggestion();
                    return true;
                }
                return false;
            }
        });

        searchClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires afterTextChanged, which shows the idle look and informs the
                // listener, then focus and keyboard return to the field.
                searchText.setText("");
                searchText.requestFocus();
                setImeVisibility(true);
            }
        });

        // getDropDownAnchor returns a view id; findViewById gives null when no such view is found
        // here, and then no layout listener is added.
        dropDownAnchor = findViewById(searchText.getDropDownAnchor());
        if (dropDownAnchor != null) {
            // Layout change listeners exist from API 11; earlier versions use a global layout
            // listener, which fires on every layout pass of the tree.
            if (Build.VERSION.SDK_INT >= 11) {
                dropDownAnchor.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        adjustDropDownSizeAndPosition();
                    }
                });
            } else {
                dropDownAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adjustDropDownSizeAndPosition();
                    }
                });
            }
        }
        // Starts idle because the field is empty.
        showIdleState();
        setFocusable(true);
    }

    private void submitFirstSuggestion() {
        // Does nothing without suggestions or without a listener. The text is set before the
        // callback, so the listener first gets afterTextChanged with the item's toString() and
        // then onSuggestionClicked with the item itself.
        if (searchText.getAdapter().getCount() > 0) {
            if(searchListener != null){
                searchText.setText(searchText.getAdapter().getItem(0).toString());
                searchListener.onSuggestionClicked(searchText.getAdapter().getItem(0));
            }
        }
    }

    /**
     * Passes through the text watcher like typing, so the look and the listener update too.
     */
    public void setText(String text) {
        searchText.setText(text);
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.searchListener = listener;
    }

    private void showIdleState() {
        searchIcon.setVisibility(View.VISIBLE);
        searchHint.setVisibility(View.VISIBLE);
        searchClear.setVisibility(View.GONE);
    }

    private void showActiveState() {
        searchIcon.setVisibility(View.GONE);
        searchHint.setVisibility(View.GONE);
        searchClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionViewExpanded() {
    }

    @Override
    public void onActionViewCollapsed() {
        // Collapsing the action view drops focus and hides the keyboard.
        clearFocus();
    }

    @Override
    public void clearFocus() {
        // The keyboard is hidden first, then this view's focus and the field's focus are cleared.
        setImeVisibility(false);
        super.clearFocus();
        searchText.clearFocus();
    }

    private void postUpdateFocusedState() {
        post(updateFocusRunnable);
    }

    private void updateFocusedState() {
        searchText.hasFocus();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updateFocusRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        postUpdateFocusedState();
    }

    private void setImeVisibility(boolean visible) {
        if (visible) {
            // Showing is posted; hiding first removes a pending show, so a show posted just before
            // does not run after the hide.
            post(showImeRunnable);
        } else {
            removeCallbacks(showImeRunnable);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    void onTextFocusChanged() {
        postUpdateFocusedState();
    }

    // Tries the hidden showSoftInputUnchecked first and falls back to showSoftInput.
    private static void showSoftInputCompat(View v, InputMethodManager manager, int flags) {
        try {
            Method method = manager.getClass().getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
            method.setAccessible(true);
            // A null ResultReceiver means no result comes back; the view v is used only by the
            // fallback in the catch.
            method.invoke(manager, flags, null);
        } catch (Exception e) {
            manager.showSoftInput(v, flags);
        }
    }

    @SuppressLint("NewApi")
    private void adjustDropDownSizeAndPosition() {
        // Widths of 0 or 1 are skipped. With an anchor 300 px wide and a background padding of 8
        // px left and 8 px right, the dropdown shifts 8 px left and is 316 px wide, so its visible
        // part lines up with the anchor.
        if (dropDownAnchor.getWidth() > 1) {
            final Rect bgPad = new Rect();
            searchText.getDropDownBackground().getPadding(bgPad);
            searchText.setDropDownHorizontalOffset(-bgPad.left);
            searchText.setDropDownWidth(dropDownAnchor.getWidth() + bgPad.left + bgPad.right);
        }
    }

    /**
     * Sets the hint text for the search view.
     *
     * @param hintText The hint text.
     */
    public void setHint(String hintText) {
        searchHint.setText(hintText);
    }

    /**
     * Sets the hint text for the search view.
     *
     * @param resourceId The string resource id.
     */
    public void setHint(@StringRes int resourceId) {
        searchHint.setText(resourceId);
    }

    /**
     * Sets the data for the autocomplete dropdown.
     *
     * @param items    The list of items.
     * @param activity The current activity.
     */
    public void setAutoCompleteData(final List<SearchAdapter.SearchItem> items, final Activity activity) {
        setAutoCompleteData(items, true, activity);
    }

    /**
     * Sets the data for the autocomplete dropdown.
     *
     * @param items    The list of items.
     * @param activity The current activity.
     */
    public void setAutoCompleteData(final List<SearchAdapter.SearchItem> items, boolean showAutoComplete, final Activity activity) {
        // The adapter updates at once; opening the dropdown is posted and skipped if the activity
        // is null or finishing by the time it runs.
        suggestionAdapter.setData(items);
        if (showAutoComplete) {
            searchText.post(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing()) {
                        searchText.showDropDown();
                    }
                }
            });
        }
    }

    /**
     * afterTextChanged sees every change, including setText and the clear button;
     * onSuggestionClicked gets the adapter item from a click or from the IME search key.
     */
    public interface SearchViewListener{
        void afterTextChanged(Editable s);
        void onSuggestionClicked(Object data);
    }
}
