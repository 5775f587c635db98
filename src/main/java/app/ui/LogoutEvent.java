package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

public class LogoutEvent extends CrmEvent {

    @NonNull
    @Override
    public String getAction() {
        // Identifies a logout; keep it distinct from the login action so the two can be told
        // apart.
        return "logout";
    }

    // As we have no additional parameter we override this method and return null.
    @Nullable
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
