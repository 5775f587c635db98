package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

public class AppCloseEvent extends CrmEvent {

    @NonNull
    @Override
    public String getAction() {
        // Identifies this event among the CrmEvent subclasses; keep it distinct from app_open.
        return "app_close";
    }

    // As we have no additional parameter we override this method and return null.
    @Nullable
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
