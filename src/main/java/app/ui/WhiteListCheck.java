package app.ui;

import java.util.Set;

/**
 * Screen-name whitelist of the CRM manager: with no whitelist set every name is allowed.
 */
public final class WhiteListCheck {

    private WhiteListCheck() {
    }

    public static boolean isAllowed(Set<String> whiteList, String name) {
        return whiteList == null || whiteList.contains(name);
    }
}
