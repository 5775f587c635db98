/*
 * Keeps a locally unpacked React Native content bundle current as a background job. It takes the
 * newest compatible bundle description, from cached JSON in RnaPreferences or from the API, and
 * compares its version with the stored one. If they differ, it downloads the archive, checks its
 * MD5, unzips it and checks the SHA1 of content.bundle against content.bundle.meta. Progress and
 * outcome go out as local broadcasts carrying a BundleState. The download and unzip steps record
 * why they failed in the shared failureReason and lastException fields, which the job method reads
 * afterwards to build messages; isRunning turns away a second run until onDestroy clears it.
 */
package com.dradatro.android.content.rna;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.SimpleJobService;
import com.dradatro.android.content.net.download.DownloadInterface;
import com.dradatro.android.network.assets.data.bundles.BundlesStructure;
import com.dradatro.android.network.assets.data.bundles.ReactNativeArchiveAttributes;
import com.dradatro.android.network.base.data.Resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import com.dradatro.android.content.rna.BundleAnalytics;
import com.dradatro.android.content.rna.FileUtils;
import app.ui.LogFacade;
import com.dradatro.android.content.rna.RetrofitProvider;
import com.dradatro.android.content.rna.RnaPreferences;
import com.dradatro.android.content.rna.RnaUtils;
import com.dradatro.android.content.rna.ScheduleParams;
import com.dradatro.android.content.rna.Version;
import com.dradatro.android.content.rna.ZipUtils;
import o.ce;
import o.cj;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressLint({"LongLogTag"})
public class RnaUpdateService extends SimpleJobService {
    public static boolean enabled = true;

    // Set by downloadBundle and unzipBundle on each failure path and read by
    // reportDownloadFailure. It is not cleared when a run starts, so it keeps the last reason set.
    private FailureReason failureReason;

    // Created on the main looper at the start of each run so notifyBundleReady can update
    // analytics on the main thread.
    private Handler handler;

    // Set when a run starts and cleared only in onDestroy; while it is true, the job method
    // returns 2 at once.
    private boolean isRunning = false;

    // Caps unzip attempts per downloaded archive; the job method restores it to 2 after the loop
    // so the next run gets the same budget.
    private int retriesLeft = 2;

    // Last exception from fetching or downloading, used only to build error text; it can also be
    // left over from an earlier run.
    private Exception lastException;

    // Each value maps to a fixed message in getFailureMessage.
    enum FailureReason {
        InvalidURL,
        DownloadFailed,
        InvalidMD5,
        UnzipFailed,
        UnzipInvalidSHA,
        InvalidRNA
    }

    // Sent as the "state" extra of every broadcast from broadcastState.
    public enum BundleState {
        FetchingBundleInfo,
        DownloadingBundle,
        Error,
        Success
    }

    // Builds a job for this service under the tag "BundleService" and passes it to a dispatcher
    // wrapped around the given context; scheduleParams is not read.
    public static void schedule(Context context, ScheduleParams scheduleParams) {
        FirebaseJobDispatcher firebaseJobDispatcher = new FirebaseJobDispatcher(new ce(context));
        firebaseJobDispatcher.ॱ(firebaseJobDispatcher.ˋᵋ().setService(RnaUpdateService.class).setTag("BundleService").ˌᶫ());
    }

    // Fetches the latest bundle info and, if a new version exists, downloads, verifies and unpacks it.
    @Override
    public int ʼ(cj jobParams) {
        // Becomes 1 when no version is stored yet; it later drives isFirstBundle in the success
        // broadcast.
        int i;
        if (RnaUtils.isNetworkAvailable(this)) {
            // A run that finds another one in progress returns 2 without broadcasting anything.
            if (!this.isRunning) {
                this.isRunning = true;
                this.handler = new Handler(Looper.getMainLooper());
                RnaPreferences rnaPreferences = new RnaPreferences(this);
                if (!rnaPreferences.hasCurrentVersion()) {
                    i = 1;
                } else {
                    i = 0;
                }
                // With no version stored, any leftover bundle path is wiped too, so preferences
                // never point at a bundle without a version.
                if (i != 0) {
                    rnaPreferences.setBundlePath(null);
                    rnaPreferences.setCurrentVersion(null);
                }
                broadcastState(BundleState.FetchingBundleInfo, null);
                Resource resource;
                // Cached info wins over the network and skips isCompatible, which only the network
                // path applies.
                if (rnaPreferences.hasCachedInfo()) {
                    resource = new Resource();
                    resource.setAttributes(RnaUtils.parseBundleInfo(rnaPreferences.getCachedInfoJson()));
                } else {
                    resource = fetchLatestBundleInfo();
                }
                // Null here means the fetch failed, returned no items or was incompatible; with no
                // recorded exception, the message becomes "Unknown Error".
                if (resource == null || resource.getAttributes() == null) {
                    String errorMessage = getErrorMessage(this.lastException);
                    broadcastError("Error while retrieving latest rna info: " + errorMessage);
                    log("error retrieving latest bundle info: " + errorMessage);
                    BundleAnalytics.getInstance().trackEvent("content_bundle_request_failed", errorMessage);
                    return 2;
                }
                String str = ((ReactNativeArchiveAttributes) resource.getAttributes()).version;
                // Compares the strings exactly, so any difference triggers a download, even an
                // older version: stored "3.1.0" against latest "3.0.9" still downloads.
                if (str.equals(rnaPreferences.getCurrentVersion())) {
                    log("no new bundle available, latest version: " + str);
                    broadcastSuccess(false);
                } else {
                    if (downloadBundle(resource)) {
                        boolean unzipped = false;
                        // At most two attempts: if the first unzip fails, retriesLeft drops from 2
                        // to 1 and a second runs, then it reaches 0. The retry works because
                        // unzipBundle keeps the archive on failure.
                        while (!unzipped && this.retriesLeft > 0) {
                            unzipped = unzipBundle(resource);
                            this.retriesLeft--;
                        }
                        this.retriesLeft = 2;
                        if (!unzipped) {
                            reportDownloadFailure();
                        } else {
                            // The React storage database is cleared only when a version was stored
                            // before and the new one parses as newer, so a first install never
                            // clears it.
                            if (rnaPreferences.hasCurrentVersion()) {
                                Version parse = Version.parse(rnaPreferences.getCurrentVersion());
                                Version parse2 = Version.parse(str);
                                log("current version: " + parse.toString() + ", new version: " + parse2.toString());
                                if (parse2.isNewerThan(parse)) {
                                    ReactDatabaseSupplier.getInstance(this).clearAndCloseDatabase();
                                }
                            }
                            // Relative to the bundle base directory, e.g.
                            // "content.android.3.2.0/content.bundle", which is where unzipBundle
                            // placed the file.
                            String bundlePath = getBundleDirName(resource) + File.separator + "content.bundle";
                            rnaPreferences.setBundlePath(bundlePath);
                            rnaPreferences.setCurrentVersion(str);
                            notifyBundleReady();
                            BundleAnalytics.getInstance().setBundleVersion(str);
                            BundleAnalytics.getInstance().trackEvent("content_bundle_download_succeeded", rnaPreferences.getCurrentVersion());
                            // True only if no version was stored when this run began.
                            broadcastSuccess(i != 0);
                            log("success, new bundle file: " + bundlePath + ", version: " + str);
                        }
                    } else {
                        reportDownloadFailure();
                    }
                }
                // 0 covers being up to date, success, and download or unzip failure alike; only
                // the early exits return 2.
                return 0;
            }
            return 2;
        }
        broadcastError("No network available");
        return 2;
    }

    // Prefers the recorded failure reason; with none, the message stays "Unknown Error".
    private void reportDownloadFailure() {
        String str = "Unknown Error";
        if (this.failureReason != null) {
            str = getFailureMessage(this.failureReason);
        } else if (this.lastException != null) {
            str = getFailureMessage(this.failureReason);
        }
        broadcastError("Error while downloading the bundle: " + str);
        BundleAnalytics.getInstance().trackEvent("content_bundle_download_failed", str);
    }

    private DownloadInterface createDownloadInterface(String str) {
        return (DownloadInterface) new Retrofit.Builder().baseUrl(str).build().create(DownloadInterface.class);
    }

    // Only the first included item is considered. The result is null on a non-successful response,
    // an empty or missing list, an exception, or an incompatible item.
    private Resource<ReactNativeArchiveAttributes> fetchLatestBundleInfo() {
        try {
            Response response = RetrofitProvider.getApiService().getBundlesV4(buildBundleFilters()).execute();
            if (response.isSuccessful()) {
                BundlesStructure bundlesStructure = (BundlesStructure) response.body();
                // An empty result returns null without setting lastException.
                if (!(bundlesStructure == null || bundlesStructure.getIncluded() == null || bundlesStructure.getIncluded().isEmpty())) {
                    Resource<ReactNativeArchiveAttributes> resource = (Resource) bundlesStructure.getIncluded().get(0);
                    if (isCompatible(resource)) {
                        return resource;
                    }
                    return null;
                }
            } else {
                this.lastException = new IllegalStateException("response is not successful!");
                log(this.lastException.getMessage());
            }
            return null;
        } catch (Exception e) {
            log(e.getMessage());
            this.lastException = e;
            return null;
        }
    }

    private boolean isCompatible(Resource<ReactNativeArchiveAttributes> resource) {
        // The non-short-circuit & evaluates both checks; the platform must equal "android" and the
        // archive's major version must equal the app's.
        return ((ReactNativeArchiveAttributes) resource.getAttributes()).platform.equals("android") & (getMajorVersion(((ReactNativeArchiveAttributes) resource.getAttributes()).version) == getSupportedMajorVersion());
    }

    private Map<String, String> buildBundleFilters() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("filter[react_native_archives.scope]", "content");
        hashMap.put("filter[react_native_archives.platform]", "android");
        // For an app major of 3 the version filter reads "~>3.0".
        hashMap.put("filter[react_native_archives.version]", "~>" + getSupportedMajorVersion() + ".0");
        return hashMap;
    }

    private int getMajorVersion(String str) {
        return RnaUtils.parseVersionMajor(str);
    }

    private int getSupportedMajorVersion() {
        return RnaUtils.currentAppMajor();
    }

    // Returns true only when the file is fully written and its MD5 matches the one in the
    // resource; otherwise failureReason says which step failed.
    private boolean downloadBundle(Resource<ReactNativeArchiveAttributes> resource) {
        String bundleFileName = RnaUtils.getBundleFileName(resource);
        if (bundleFileName == null || !RnaUtils.hasValidDownloadUrl(resource)) {
            this.failureReason = FailureReason.InvalidURL;
            return false;
        }
        File file = new File(RnaPreferences.getBundleBaseDir(this));
        // mkdir creates only the last directory level, and its result is not checked.
        file.mkdir();
        File file2 = new File(file, bundleFileName);
        if (file2.exists()) {
            file2.delete();
        }
        String file3 = file2.toString();
        log("downloading bundle to: " + file3);
        Uri uri = Uri.parse(((ReactNativeArchiveAttributes) resource.getAttributes()).downloadUrl);
        // Retrofit needs a base URL, so the download URL is split: scheme plus host become the
        // base, and the path without its leading slash, plus any query, becomes the relative name.
        String baseUrl = uri.getScheme() + "://" + uri.getHost();
        bundleFileName = uri.getPath().substring(1) + (uri.getQuery() != null ? "?" + uri.getQuery() : "");
        DownloadInterface downloadInterface = createDownloadInterface(baseUrl);
        Response response;
        try {
            response = (Response) downloadInterface.download(bundleFileName).execute();
            // A non-successful HTTP code is turned into an exception so the catch below records it
            // as DownloadFailed.
            if (!response.isSuccessful()) {
                throw new IllegalStateException("response is not successful: " + response.code());
            }
        } catch (Exception e2) {
            this.lastException = e2;
            this.failureReason = FailureReason.DownloadFailed;
            return false;
        }
        // A length of 0 or less means unknown, and then only the 0 and 100 progress broadcasts are
        // sent.
        long contentLength = ((ResponseBody) response.body()).contentLength();
        OutputStream fileOutputStream = null;
        try {
            InputStream byteStream = ((ResponseBody) response.body()).byteStream();
            fileOutputStream = new FileOutputStream(file3);
            byte[] buffer = new byte[1024];
            long j = 0;
            broadcastProgress(0);
            while (true) {
                int read = byteStream.read(buffer);
                if (read == -1) {
                    break;
                }
                long j2 = j + ((long) read);
                if (contentLength > 0) {
                    // Multiplying in long before dividing keeps precision: 512 of 2048 bytes gives
                    // (100*512)/2048 = 25.
                    broadcastProgress((int) ((100 * j2) / contentLength));
                }
                fileOutputStream.write(buffer, 0, read);
                j = j2;
            }
            // The file is flushed and closed before hashing so the MD5 covers every byte written.
            fileOutputStream.flush();
            fileOutputStream.close();
            byteStream.close();
            broadcastProgress(100);
            String md5 = FileUtils.computeMd5(file3);
            log("local bundle md5: " + md5);
            log("expected md5: " + ((ReactNativeArchiveAttributes) resource.getAttributes()).md5Checksum);
            // Exact, case-sensitive comparison, unlike the SHA1 check in unzipBundle.
            if (md5.equals(((ReactNativeArchiveAttributes) resource.getAttributes()).md5Checksum)) {
                return true;
            }
            this.failureReason = FailureReason.InvalidMD5;
            return false;
        } catch (IOException e) {
            this.failureReason = FailureReason.DownloadFailed;
            LogFacade.e("RnaUpdateService", "download", e);
            return false;
        } finally {
            ((ResponseBody) response.body()).close();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // Unzips the downloaded archive into the versioned directory and accepts it only if
    // content.bundle exists and its SHA1 equals the first 40 characters of content.bundle.meta.
    private boolean unzipBundle(Resource<ReactNativeArchiveAttributes> resource) {
        log("unzipping rna...");
        String bundleBaseDir = RnaPreferences.getBundleBaseDir(this);
        String bundleFileName = RnaUtils.getBundleFileName(resource);
        String bundleDirName = getBundleDirName(resource);
        // Guarantees a trailing separator on the directory name passed to ZipUtils.unzip.
        if (!bundleDirName.endsWith(File.separator)) {
            bundleDirName = bundleDirName + File.separator;
        }
        log(bundleBaseDir);
        log(bundleDirName);
        try {
            ZipUtils.unzip(bundleBaseDir, bundleFileName, bundleDirName);
            File file = new File(bundleBaseDir + File.separator + bundleDirName, "content.bundle");
            if (!file.exists()) {
                this.failureReason = FailureReason.InvalidRNA;
                return false;
            }
            File file2 = new File(bundleBaseDir + File.separator + bundleDirName, "content.bundle.meta");
            // A missing meta file counts as InvalidRNA, the same as a missing content.bundle.
            if (file2.exists()) {
                try {
                    String sha1 = FileUtils.computeSha1(file.getPath());
                    String substring = FileUtils.bytesToString(FileUtils.readFileBytes(file2)).substring(0, 40);
                    // Case is ignored on both sides, so upper- and lower-case hex digests match.
                    if (sha1.toUpperCase().equals(substring.toUpperCase())) {
                        // The archive is deleted only after verification passes, so a failed
                        // attempt can unzip it again.
                        new File(bundleBaseDir, bundleFileName).delete();
                        return true;
                    }
                    this.failureReason = FailureReason.UnzipInvalidSHA;
                    return false;
                } catch (IOException e) {
                    this.failureReason = FailureReason.UnzipInvalidSHA;
                    e.printStackTrace();
                    return false;
                }
            }
            this.failureReason = FailureReason.InvalidRNA;
            return false;
        } catch (IOException e2) {
            this.failureReason = FailureReason.UnzipFailed;
            LogFacade.e("RnaUpdateService", "unzip", e2);
            return false;
        }
    }

    private String getBundleDirName(Resource<ReactNativeArchiveAttributes> resource) {
        // For version "3.2.0" this gives "content.android.3.2.0".
        return "content.android." + ((ReactNativeArchiveAttributes) resource.getAttributes()).version;
    }

    private void broadcastError(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("errorMessage", str);
        broadcastState(BundleState.Error, bundle);
    }

    private void broadcastProgress(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("downloadProgress", i);
        broadcastState(BundleState.DownloadingBundle, bundle);
    }

    private void broadcastSuccess(boolean z) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstBundle", z);
        broadcastState(BundleState.Success, bundle);
    }

    private void broadcastState(BundleState bundleState, Bundle bundle) {
        // The intent goes through LocalBroadcastManager, so only receivers in this app process get
        // it; the extras from the helper methods are merged in beside "state".
        Intent intent = new Intent("com.dradatro.android.content.bundle.STATE_CHANGED");
        intent.putExtra("state", bundleState);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // Does nothing before the first run creates the handler; otherwise analytics is marked ready
    // later on the main thread.
    private void notifyBundleReady() {
        if (this.handler != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    BundleAnalytics.getInstance().setBundleReady(true);
                }
            });
        }
    }

    // Tries the localized message first, then the plain message, and falls back to "Unknown Error"
    // for a null exception or empty messages.
    private String getErrorMessage(Exception exception) {
        if (exception != null) {
            if (!TextUtils.isEmpty(exception.getLocalizedMessage())) {
                return exception.getLocalizedMessage();
            }
            if (!TextUtils.isEmpty(exception.getMessage())) {
                return exception.getMessage();
            }
        }
        return "Unknown Error";
    }

    // Null strings are dropped, since exception messages passed here can be null.
    private void log(String str) {
        if (str != null) {
            LogFacade.debug("RnaUpdateService", str);
        }
    }

    private static String getFailureMessage(FailureReason failureReason) {
        switch (failureReason) {
            case InvalidURL:
                return "The passed download URL is invalid";
            case DownloadFailed:
                return "The download from the server failed";
            case InvalidMD5:
                return "The MD5 checksum doesn't match the downloaded file";
            case UnzipFailed:
                return "The RNA couldn't be unzipped";
            case UnzipInvalidSHA:
                return "The unzip succeeded  but the SHA1 did not match the expected one in content.bundle.meta";
            case InvalidRNA:
                return "The content.bundle file couldn't be found in the downloaded archive directory";
            default:
                return "Unknown Error";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy");
        // Clearing the flag here is what lets a later job run proceed.
        this.isRunning = false;
    }
}
