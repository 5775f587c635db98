package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;

/**
 * Runtime permissions by request code: whether they are granted, and asking for them. The base
 * registers code 11 (reading external storage, for the playlists); subclasses add their codes in register().
 */
public class MessageRegistry {
    private static MessageRegistry instance;

    private final HashMap<Integer, PermissionMessage> registry = new HashMap<>();

    protected MessageRegistry() {
        register(registry);
    }

    public static MessageRegistry getInstance() {
        if (instance == null) {
            instance = new MessageRegistry();
        }
        return instance;
    }

    protected void register(final HashMap<Integer, PermissionMessage> registry) {
        registry.put(11, new PermissionMessage(0, 0, 0, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}));
    }

    /** True when every permission of the code is granted. */
    public boolean hasPermission(Context context, int requestCode) {
        for (String permission : registry.get(requestCode).getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean checkPermission(Activity activity, int requestCode) {
        return hasPermission(activity, requestCode);
    }

    /** Asks for the code's permissions; the answer comes to the fragment's onRequestPermissionsResult. */
    public void requestPermission(Fragment fragment, int requestCode, boolean showRationale) {
        fragment.requestPermissions(registry.get(requestCode).getPermissions(), requestCode);
    }
}
