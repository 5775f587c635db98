/*
 * Singleton that requests the camera or storage permission and, when the result arrives, resumes
 * the action that needed it. The request methods store what to do in the pending fields and
 * onRequestPermissionsResult reads them, so only the latest request is remembered. A null
 * pendingUri selects the camera; a non-null one means a picked image is waiting to be read. Every
 * request uses code 5050, which the result handler checks.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;

enum PermissionHelper {
    INSTANCE;

    private ImagePickCallback pendingCallback;
    private boolean pendingFlag;
    private String pendingMessage;
    private boolean pendingShowRationale;
    private Uri pendingUri;

    /**
     * Returns true when the camera can start at once, because the manifest does not declare the
     * camera permission or it is already granted. Otherwise it stores the launch parameters and
     * returns false, and the camera is started from the result handler.
     */
    public boolean requestCameraPermission(Activity activity, boolean photo, String message, boolean fastMode) {
        if (!hasCameraPermissionDeclared(activity)) {
            return true;
        }
        if (hasPermission(activity, "android.permission.CAMERA")) {
            return true;
        }
        this.pendingShowRationale = photo;
        this.pendingMessage = message;
        this.pendingFlag = fastMode;
        // Cleared so that the result handler takes the camera branch rather than the image branch.
        this.pendingUri = null;
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 5050);
        return false;
    }

    public void requestStoragePermission(Activity activity, Uri uri, ImagePickCallback callback) {
        this.pendingUri = uri;
        this.pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5050);
    }

    public void requestStoragePermissionFromFragment(Fragment fragment, Uri uri, ImagePickCallback callback) {
        this.pendingUri = uri;
        this.pendingCallback = callback;
        // Below Marshmallow no request is made and no result arrives, so the pending image is not
        // handled through this path.
        if (SdkVersion.isAtLeastMarshmallow()) {
            fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5050);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, against 0 as in hasPermission. A denial does
        // nothing and leaves the pending fields set.
        if (requestCode == 5050 && grantResults.length > 0 && grantResults[0] == 0) {
            if (this.pendingUri == null) {
                if (this.pendingShowRationale) {
                    PhotoActions.startCameraWithMessage(activity, this.pendingMessage, this.pendingFlag);
                } else {
                    PhotoActions.startCamera(activity, this.pendingFlag);
                }
            } else {
                PhotoActions.handlePickedImage(activity, this.pendingUri, this.pendingCallback);
            }
        }
    }

    // Checks whether the manifest requests the camera permission at all
    private boolean hasCameraPermissionDeclared(Context context) {
        String packageName = context.getPackageName();
        try {
            // A package that cannot be found counts as not declaring the permission.
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(packageName, 4096).requestedPermissions;
            if (!(requestedPermissions == null || requestedPermissions.length <= 0)) {
                for (String rp : requestedPermissions) {
                    if (rp.equals("android.permission.CAMERA")) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Returns true only when a permission request was started; false tells the caller to go on
     * reading the uri.
     */
    public boolean tryOpenOrRequestStorage(Activity context, @Nullable Fragment fragment, Uri uri, ImagePickCallback callback) {
        // The probe is skipped once storage access has been checked before, or when the permission
        // is already held.
        if (PhotoSettings.INSTANCE.storageAccessChecked.get().booleanValue() || hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            return false;
        }
        // Opening the stream shows whether reading the uri needs the storage permission
        try {
            InputStream is = ImageUtils.openInputStream2(uri, context);
            if (is != null) {
                is.close();
            }
        } catch (SecurityException e) {
            if (fragment != null) {
                requestStoragePermissionFromFragment(fragment, uri, callback);
            } else {
                requestStoragePermission(context, uri, callback);
            }
            return true;
        } catch (IOException e2) {
        }
        // Reached after a successful open, a missing file or a close error, so the flag is set the
        // first time the probe ends without a SecurityException.
        PhotoSettings.INSTANCE.storageAccessChecked.set(Boolean.valueOf(true));
        return false;
    }

    private boolean hasPermission(Context context, String perm) {
        return ContextCompat.checkSelfPermission(context, perm) == 0;
    }
}
