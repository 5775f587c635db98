/*
 * Robolectric tests that reach the app's receivers, its session tracking, the photo provider and
 * the job service through the same entry points a device uses, then check the state that results.
 * Each test takes the Application that Robolectric booted from AppStartApplication. It then sends
 * an intent, builds a component or registers work, and reads the outcome from RemoteStore, Adjust,
 * GoogleAnalytics, the content resolver or JobManager. Where delivery is posted to the main
 * looper, the test calls idle() between sending and asserting, because the work has not run before
 * that.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.backgroundexecutor.DefaultJobService;
import com.dradatro.android.backgroundexecutor.JobManager;
import com.dradatro.android.backgroundexecutor.WorkerEntry;
import com.dradatro.android.common.ProjectConfiguration;
import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.photopicker.PhotoContentProvider;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class)
public class ReceiversAndServicesTest {

    @Test
    public void localeChangeUpdatesTheLanguagesSentToTheBackend() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the qualifiers switches the configuration to language de and region AT before
        // the broadcast, so a receiver that reads the current locale sees both values.
        RuntimeEnvironment.setQualifiers("de-rAT");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Broadcast delivery is queued on the main looper, so without idle() the receiver has not
        // run yet when the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        RemoteStore remoteStore = BalanceApplication.get(RemoteStore.class);
        // The message argument prints the language string on failure, and contains() still passes
        // if the list holds other languages besides de.
        assertTrue(remoteStore.getLanguages().toFilteredCommaString(), remoteStore.getLanguages().toFilteredCommaString().contains("de"));
        assertTrue(remoteStore.getRegions().toFilteredCommaString().contains("AT"));
    }

    @Test
    public void installReferrerGoesToAdjustAndAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's own receivers, and the referrer extra carries
        // the raw query string.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=newsletter"));
        shadowOf(Looper.getMainLooper()).idle();
        // The same unparsed string must reach both Adjust and Google Analytics.
        assertEquals("utm_source=newsletter", Adjust.getReferrer());
        assertEquals("utm_source=newsletter", GoogleAnalytics.getInstance(app).getInstallCampaign());
    }

    @Test
    public void theMainScreenOfANewUserOpensAnAdjustSessionWithTheAppsEventData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A nanoTime suffix gives the uidt a value unique to this run.
        UserPreferences.getInstance().uidt.set("uidt-" + System.nanoTime());
        // setup() runs the activity through create, start and resume, and the session event is
        // expected during that sequence.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<AdjustEvent> events = Adjust.getTrackedEvents();
        // Only the last tracked event is checked, so events tracked earlier in the start don't
        // affect the test; an empty list throws IndexOutOfBoundsException here.
        AdjustEvent session = events.get(events.size() - 1);
        assertEquals(ProjectConfiguration.getInstance().getAdjustEventToken("AppSession"), session.getEventToken());
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, session.getCallbackParameters().get("appv"));
    }

    @Test
    public void photoProviderServesThePhotoOnlyUnderItsSecretUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the provider the platform creates from the manifest
        Robolectric.setupContentProvider(PhotoContentProvider.class, app.getString(com.dradatro.android.balance.lite.R.string.flavor_contentprovider_photo));
        // Writing exactly three bytes lets the size check below tell that the descriptor serves
        // this file.
        try (FileOutputStream out = new FileOutputStream(PhotoFiles.getPhotoFile(app))) {
            out.write(new byte[]{1, 2, 3});
        }
        ParcelFileDescriptor photo = app.getContentResolver().openFileDescriptor(PhotoContentProvider.contentUri, "rw");
        assertNotNull(photo);
        // A stat size of 3 matches the three bytes written above.
        assertEquals(3, photo.getStatSize());
        try {
            // The authority stays the same and only the path changes to photo/1; the test passes
            // whether the resolver returns null or throws FileNotFoundException, and fails only if
            // a descriptor comes back.
            assertNull(app.getContentResolver().openFileDescriptor(PhotoContentProvider.contentUri.buildUpon().path("photo/1").build(), "rw"));
        } catch (FileNotFoundException refused) {
            // the resolver reports the provider's refusal this way
        }
    }

    @Test
    public void scheduledJobRunsInTheJobServiceAndSucceedsOnceItsWorkFinished() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a worker under the key sync whose work does nothing.
        JobManager.INSTANCE.addWorker(new WorkerEntry("sync", () -> { }), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The scheduler's start shows up as a started-service intent on the application shadow;
        // getNextStartedService removes it from that queue.
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(DefaultJobService.class.getName(), job.getComponent().getClassName());
        // The job is marked Finished before the service runs, so the start command below finds its
        // work done and the worker is removed, which the getWorker null check confirms.
        JobManager.INSTANCE.setJobState("sync", JobManager.JobState.Finished);
        Robolectric.buildService(DefaultJobService.class, job).create().startCommand(0, 1);
        assertNull(JobManager.INSTANCE.getWorker("sync"));
    }
}
