/*
 * Carries the title and message shown for a redeemed promotion. MeResponse reuses it for its
 * promotion field, so it is read outside a redeem call too.
 */
package at.dradatro.server.comm.resources.data.promotion;

/**
 * A redeemed promotion with its welcome text (legacy API).
 */
public class RedeemPromoCodeResponse {
    private String welcomeTitle;
    private String welcomeMessage;

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }
}
