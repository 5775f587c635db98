/*
 * Single shared MessageRegistry that keeps its parent's entries and adds a camera permission
 * message under key 201.
 */
package app.ui;

import java.util.HashMap;

import com.dradatro.android.balance.lite.R;

public class CameraPermissionMessages extends MessageRegistry {

    private static CameraPermissionMessages instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static CameraPermissionMessages getInstance() {
        if (instance == null) {
            instance = new CameraPermissionMessages();
        }

        return instance;
    }

    @Override
    protected void register(final HashMap<Integer, PermissionMessage> registry) {
        // super runs first so the parent's entries stay in the map. The put for key 201 comes
        // afterwards, so it replaces any parent entry with the same key.
        super.register(registry);
        registry.put(201,
                new PermissionMessage(0, 0, R.string.barcode_scanner_camera_permission_needed_snackbar,
                        new String[]{android.Manifest.permission.CAMERA}));
    }
}
