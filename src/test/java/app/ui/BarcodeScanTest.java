/*
 * Drives a barcode scan under Robolectric. The dashboard's first header control starts the
 * scanner, and the Barcode handed to CameraSource.pointAt is what the camera reports. Each
 * surfaceCreated callback on the scanner's SurfaceView is called by hand. The scanner's result
 * intent is passed back to the dashboard, which opens the food detail; an unknown code instead
 * puts the no-match text on screen. The GTIN-13 conversion is checked directly on the interactor,
 * with its repositories obtained through FoodTrackingTest.koin.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.balance.lite.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Barcode scan from the dashboard: the camera stand-in's frames through the app's detector, processor, conversion and lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class, qualifiers = "w360dp-h640dp", shadows = BarcodeScanTest.PlayServicesPresent.class)
public class BarcodeScanTest {

    /** The host has no Play services app; the device the scan runs on has. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        /**
         * Returns 0, which is ConnectionResult.SUCCESS, so availability checks made through
         * GoogleApiAvailability report Play services as present.
         */
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        // Called with no barcodes after each test, so a code set by one test is not seen by the
        // next.
        CameraSource.pointAt();
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match in child order, or null when nothing in the tree matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the scanner with the dashboard's scan control and points the camera at the code; returns the scanner. */
    private BarcodeScannerActivity scan(DashboardActivity dashboard, int format, String code) throws Exception {
        // Granted before the scanner opens, so the camera permission is already held when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        RecyclerView controls = dashboard.findViewById(R.id.listHeaderControls);
        // The list must be laid out first; before layout, findViewHolderForAdapterPosition returns
        // null and the click would fail.
        FoodTrackingTest.layOut();
        controls.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent scanner = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BarcodeScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // Set before the activity is built, so the code is already in view when the camera starts
        // reporting.
        CameraSource.pointAt(new Barcode(format, code, new Rect(100, 100, 300, 160)));
        // Built from the intent the dashboard started, so the scanner receives the same extras a
        // real launch would.
        BarcodeScannerActivity activity = Robolectric.buildActivity(BarcodeScannerActivity.class, scanner).setup().get();
        SurfaceView surface = find(activity.getWindow().getDecorView(), SurfaceView.class);
        // Robolectric's fake holder creates no surface by itself, so each callback registered on
        // it gets surfaceCreated as a real surface would send it.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return activity;
    }

    @Test
    public void aScannedCodeOpensTheFoodsDetail() throws Exception {
        DashboardActivity dashboard = FoodTrackingTest.openDashboard();
        BarcodeScannerActivity scanner = scan(dashboard, Barcode.EAN_13, "9001234500019");
        // Waits for the scanner to finish, after which its result intent is read.
        FoodTrackingTest.await(scanner::isFinishing);
        Intent scanned = shadowOf(scanner).getResultIntent();
        // Hands the result to the dashboard as onActivityResult would deliver it; the dashboard
        // then starts the food detail with the serving id found for the scanned code.
        shadowOf(dashboard).receiveResult(new Intent(dashboard, BarcodeScannerActivity.class), Activity.RESULT_OK, scanned);
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FoodActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5007", NutritionIntentExtrasKt.getServingIdExtra(detail));
    }

    @Test
    public void anUnknownCodeShowsNoMatch() throws Exception {
        BarcodeScannerActivity scanner = scan(FoodTrackingTest.openDashboard(), Barcode.EAN_13, "4099999999990");
        // Polls until the no-match string appears anywhere in the scanner's views.
        FoodTrackingTest.await(() -> FoodTrackingTest.hasText(scanner, scanner.getString(R.string.barcode_error_no_match)));
    }

    @Test
    public void codesAreLookedUpAsGtin13() {
        BarcodeScannerInteractor interactor = new BarcodeScannerInteractor(FoodTrackingTest.koin(NutritionRepository.class), FoodTrackingTest.koin(RemoteStore.class));
        // An 8-digit UPC-E comes back as a full 13-digit code. A 12-digit UPC-A gains one leading
        // zero, and an EAN-13 passes through unchanged.
        assertEquals("0012000003455", interactor.convertBarCodeToGtin13(new Barcode(Barcode.UPC_E, "01234505", new Rect())));
        assertEquals("0036000291452", interactor.convertBarCodeToGtin13(new Barcode(Barcode.UPC_A, "036000291452", new Rect())));
        assertEquals("4000000000011", interactor.convertBarCodeToGtin13(new Barcode(Barcode.EAN_13, "4000000000011", new Rect())));
    }

    /** The other caller of the permission registry: the playlist list asks for storage (code 11) before it loads. */
    @Test
    public void thePlaylistListAsksForStorageBeforeLoading() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its startup has run before the last
        // requested permissions are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExternalPlaylistFragment()).commitNow();
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, shadowOf(host).getLastRequestedPermission().requestedPermissions);
    }
}
