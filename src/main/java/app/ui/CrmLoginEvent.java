package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * The CRM event of a user login (CrmLoginHandler); its counterpart is LogoutEvent.
 */
public class CrmLoginEvent extends CrmEvent {

    @NonNull
    @Override
    public String getAction() {
        return "login";
    }

    @Nullable
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
