package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TwitterLoginDialog extends Dialog {
    /**
     * Width then height in dp, converted to pixels in onCreate.
     */
    static final float[] LANDSCAPE_SIZE_DP;
    static final float[] PORTRAIT_SIZE_DP;
    static final FrameLayout.LayoutParams FILL_PARENT_PARAMS;
    private final LoginCallback callback;
    private final String mUrl;
    private int iconResId;
    private int messageResId;
    private Context mContext;
    private ProgressDialog progressDialog;
    private TextView titleView;
    private WebView webView;
    private LinearLayout contentLayout;

    static {
        LANDSCAPE_SIZE_DP = new float[]{460.0f, 260.0f};
        PORTRAIT_SIZE_DP = new float[]{280.0f, 420.0f};
        // -1 by -1 means match parent in both directions.
        FILL_PARENT_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    }

    public TwitterLoginDialog(Context context, String url, LoginCallback callback, int progressStringId, int iconResId) {
        super(context);
        mUrl = url;
        this.callback = callback;
        mContext = context;
        messageResId = progressStringId;
        this.iconResId = iconResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The progress dialog exists before the WebView starts loading, since the client's page
        // callbacks use it.
        progressDialog.setMessage(mContext.getString(messageResId));
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        buildTitleView();
        buildWebView();
        final Display display = getWindow().getWindowManager().getDefaultDisplay();
        final float scale = getContext().getResources().getDisplayMetrics().density;
        float[] dimensions;
        // A square display counts as landscape.
        if (display.getWidth() < display.getHeight()) {
            dimensions = TwitterLoginDialog.PORTRAIT_SIZE_DP;
        } else {
            dimensions = TwitterLoginDialog.LANDSCAPE_SIZE_DP;
        }
        // Adding 0.5 before truncation rounds: portrait at density 2 gives 280 × 2 + 0.5 = 560.5,
        // so 560 by 840 px.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (dimensions[0] * scale + 0.5f), (int) (dimensions[1] * scale + 0.5f));
        addContentView(contentLayout, layoutParams);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The progress dialog is dismissed along with this one so it does not outlive it once the
        // dialog stops.
        progressDialog.dismiss();
        dismiss();
    }

    private void buildTitleView() {
        // Requested before addContentView, because a window feature can only be set before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(iconResId);
        titleView = new TextView(getContext());
        titleView.setText("Twitter");
        titleView.setTextColor(-1);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setBackgroundColor(-4466711);
        // These paddings are raw pixels, not scaled by density.
        titleView.setPadding(6, 4, 4, 4);
        titleView.setCompoundDrawablePadding(6);
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(titleView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void buildWebView() {
        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new AuthWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(mUrl);
        webView.setLayoutParams(TwitterLoginDialog.FILL_PARENT_PARAMS);
        contentLayout.addView(webView);
    }

    public interface LoginCallback {
        /**
         * The client here always passes false for isError, along with the page's error
         * description.
         */
        void onError(boolean isError, String error);

        /**
         * Receives the full app-scheme URL, which the WebView does not load.
         */
        void onRedirect(String url);
    }

    class AuthWebViewClient extends WebViewClient {
        private AuthWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            LogFacade.debug("Twitter-WebView", "Redirecting URL " + url);
            // Redirects to the app scheme are handed to the callback instead of being loaded
            if (url.startsWith("twitterapp://")) {
                callback.onRedirect(url);
                if (isShowing()) {
                    dismiss();
                }
                // Returning true keeps the WebView from loading the app-scheme URL; other URLs
                // return false and load normally.
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            LogFacade.debug("Twitter-WebView", "Page error: " + description);
            super.onReceivedError(view, errorCode, description, failingUrl);
            callback.onError(false, description);
            if (isShowing()) {
                dismiss();
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            LogFacade.debug("Twitter-WebView", "Loading URL: " + url);
            super.onPageStarted(view, url, favicon);
            if (isShowing()) {
                // The spinner is shown only while this dialog is visible, so a page that starts
                // after dismissal shows none.
                progressDialog.show();
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            final String title = webView.getTitle();
            if (title != null && title.length() > 0) {
                // An empty or null page title leaves the previous text, which starts as "Twitter".
                titleView.setText(title);
            }
            if (progressDialog == null) {
                return;
            }
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException ex) {
                }
            }
        }
    }
}
