package app.ui;

import android.view.View;

/**
 * The two buttons of the marketing-consent screen (MarketingConsentBinding, MarketingConsentDetailBinding).
 */
public interface MarketingConsentActionHandler {
    void onPrimaryActionClicked(View view);

    void onSecondaryActionClicked(View view);
}
