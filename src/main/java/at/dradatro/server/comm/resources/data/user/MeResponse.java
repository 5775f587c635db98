/*
 * Bundles the answer to the users/me request: a UserInfo wrapping UserData and UserSettings, an
 * abilities map, the product settings, a redeemed promotion and a list of notifications. Each part
 * is a separate reference that can be null on its own, so readers must check each one before use.
 * The map and the list are stored and returned as given, not copied.
 */
package at.dradatro.server.comm.resources.data.user;

import at.dradatro.server.comm.resources.data.notifications.Notification;
import at.dradatro.server.comm.resources.data.promotion.ProductSettings;
import at.dradatro.server.comm.resources.data.promotion.RedeemPromoCodeResponse;
import java.util.HashMap;
import java.util.List;

/**
 * Answer of the users/me request: the user with settings, abilities, products, a redeemed
 * promotion and pending notifications (legacy API).
 */
public class MeResponse {
    private UserInfo userInfo;
    /**
     * Maps ability names to flags. get on a missing name returns null, and a present key may also
     * map to null, so containsKey is needed to tell the two apart. Declared as HashMap, so the
     * setter accepts only HashMap instances, not any Map.
     */
    private HashMap<String, Boolean> abilities;
    private ProductSettings products;
    private RedeemPromoCodeResponse promotion;
    /**
     * Pending notifications in list order. Null and empty are different states, and neither is
     * normalized here.
     */
    private List<Notification> notifications;

    /**
     * The user's data and partner connections.
     */
    public static class UserInfo {
        private UserData userData;
        private UserSettings userSettings;

        public UserData getUserData() {
            return userData;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }

        public UserSettings getUserSettings() {
            return userSettings;
        }

        public void setUserSettings(UserSettings userSettings) {
            this.userSettings = userSettings;
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public HashMap<String, Boolean> getAbilities() {
        return abilities;
    }

    public void setAbilities(HashMap<String, Boolean> abilities) {
        this.abilities = abilities;
    }

    public ProductSettings getProducts() {
        return products;
    }

    public void setProducts(ProductSettings products) {
        this.products = products;
    }

    public RedeemPromoCodeResponse getPromotion() {
        return promotion;
    }

    public void setPromotion(RedeemPromoCodeResponse promotion) {
        this.promotion = promotion;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }
}
