/*
 * Hosts the barcode scanner screen: onCreate inflates a container layout drawn behind the status
 * bar and, on first creation only, places a BarcodeScannerFragment in it, tagged with its class
 * name. Back presses go first to the fragment found by that tag. The companion starts the activity
 * from a fragment with request code 1056, so the result returns to that fragment.
 */
package app.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarcodeScannerActivity extends BaseFragmentActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DataBindingUtil.setContentView(this, com.dradatro.android.balance.lite.R.layout.activity_with_container);
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Lay the content out behind the status bar (LAYOUT_STABLE | LAYOUT_FULLSCREEN).
        decorView.setSystemUiVisibility(1280);
        // With a saved state the fragment manager restores the fragment itself, and placing it
        // again would stack a second copy; commitNow applies the transaction synchronously.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(android.support.design.R.id.container, BarcodeScannerFragment.companion.newInstance(), BarcodeScannerFragment.class.getSimpleName()).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        String simpleName = BarcodeScannerFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "BarcodeScannerFragment::class.java.simpleName");
        // Uses the same tag as the transaction in onCreate; if the fragment does not take the back
        // press, the superclass handling runs.
        if (!ActivityExtensionsKt.isBackPressedHandledByFragment(this, simpleName)) {
            super.onBackPressed();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void startActivityForResult(Fragment fragment) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            fragment.startActivityForResult(new Intent(fragment.getActivity(), BarcodeScannerActivity.class), 1056);
        }
    }
}
