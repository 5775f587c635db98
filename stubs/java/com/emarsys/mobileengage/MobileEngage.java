// Stand-in for the Emarsys Mobile Engage SDK (not served): keeps the set-up application, the
// logged-in contact, its attributes and the custom events in memory; nothing leaves the device.
package com.emarsys.mobileengage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileEngage {
    private static String applicationCode;
    private static String contactFieldValue;
    private static final Map<String, Object> contactAttributes = new HashMap<>();
    private static final List<String> customEvents = new ArrayList<>();

    private MobileEngage() {
    }

    public static synchronized void setup(String appCode, String appPassword) {
        applicationCode = appCode;
    }

    public static synchronized void appLogin(Integer contactFieldId, String contactFieldValue) {
        requireSetup();
        MobileEngage.contactFieldValue = contactFieldValue;
    }

    public static synchronized void appLogout() {
        requireSetup();
        contactFieldValue = null;
        contactAttributes.clear();
    }

    public static synchronized void updateContact(Map<String, ?> attributes) {
        requireSetup();
        contactAttributes.putAll(attributes);
    }

    /**
     * eventAttributes is ignored and only the event name is recorded, whereas Mobile Engage sends
     * the attributes along with the event.
     */
    public static synchronized void trackCustomEvent(String eventName, Map<String, String> eventAttributes) {
        requireSetup();
        customEvents.add(eventName);
    }

    private static void requireSetup() {
        if (applicationCode == null) {
            throw new IllegalStateException("MobileEngage is not set up");
        }
    }
}
