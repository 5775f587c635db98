package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

public class RegisterEvent extends CrmEvent {

    @NonNull
    @Override
    public String getAction() {
        // Identifies a registration, reported separately from login, so the two strings must
        // differ.
        return "register";
    }

    // As we have no additional parameter we override this method and return null.
    @Nullable
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
