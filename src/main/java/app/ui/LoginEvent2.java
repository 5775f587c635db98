package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

public class LoginEvent2 extends CrmEvent {

    @NonNull
    @Override
    public String getAction() {
        // Identifies a login; keep it distinct from register, which is a separate event.
        return "login";
    }

    // As we have no additional parameter we override this method and return null.
    @Nullable
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
