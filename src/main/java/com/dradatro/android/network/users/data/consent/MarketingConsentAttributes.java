package com.dradatro.android.network.users.data.consent;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of a marketing consent: whether the user accepted and on which screen (context) the
 * consent was asked.
 */
public class MarketingConsentAttributes extends Attributes {
    private final boolean accepted;
    private final String context;

    public MarketingConsentAttributes(boolean accepted, String context) {
        this.accepted = accepted;
        this.context = context;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public String getContext() {
        return context;
    }
}
