package app.ui;

import java.util.List;

/**
 * What the PaywallView shows: a teaser, an optional special offer, the benefit bullets and up to
 * three purchase buttons (SKU and subscription length in months each), the third one promoted.
 */
public interface PaywallViewData {
    int getPaywallTeaserStringRes();

    String getSpecialOffer();

    List<BulletListItem> getBulletListItems();

    boolean showButton1();

    String getSku1();

    String getSku2();

    String getSku3();

    int getSubscriptionLength1();

    int getSubscriptionLength2();

    int getSubscriptionLength3();

    CharSequence getPromotedButtonText();
}
