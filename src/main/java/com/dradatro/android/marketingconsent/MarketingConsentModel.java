/*
 * An immutable value: every field is final and set once by the constructor, and the getters only
 * read it back.
 */
package com.dradatro.android.marketingconsent;

/**
 * Texts and icon of the marketing-consent screen, as the app's login config supplies them.
 */
public class MarketingConsentModel {
    /**
     * A drawable resource id; the activity's fallback model passes 0 here.
     */
    private final int iconResId;
    private final String title;
    private final String description;
    /**
     * Label of the accepting button; secondaryButtonText below labels the declining one.
     */
    private final String primaryButtonText;
    private final String secondaryButtonText;

    public MarketingConsentModel(int iconResId, String title, String description, String primaryButtonText, String secondaryButtonText) {
        this.iconResId = iconResId;
        this.title = title;
        this.description = description;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }
}
