/*
 * Builds the launch properties published under the key currentUser as a chain of setters, each
 * writing into the inherited bundle and returning the same object. Setters taking objects skip
 * null, so an absent value leaves any earlier entry in place instead of clearing it. Subscription
 * details live in a nested bundle that isPremium(false) removes, so call order matters: calling
 * subscription after isPremium(false) puts the details back.
 */
package com.dradatro.android.content.react.props;

import android.os.Bundle;

import app.ui.UserPreferences;

/**
 * This class provides the needed properties for the current User
 */
public class CurrentUserProps extends LaunchProps {

    public CurrentUserProps() {
        // The region flag is written at construction, before any setter can run.
        bundle.putBoolean("isChinese", UserPreferences.getInstance().isChinaMainlandRegion());
    }

    @Override
    public String getKey() {
        return "currentUser";
    }

    public CurrentUserProps id(String id) {
        if (id != null) {
            bundle.putString("id", id);
        }

        return this;
    }

    public CurrentUserProps firstName(String firstName) {
        if (firstName != null) {
            bundle.putString("firstName", firstName);
        }
        return this;
    }

    public CurrentUserProps lastName(String lastName) {
        if (lastName != null) {
            bundle.putString("lastName", lastName);
        }
        return this;
    }

    public CurrentUserProps avatarUrl(String avatarUrl) {
        if (avatarUrl != null) {
            bundle.putString("avatarUrl", avatarUrl);
        }
        return this;
    }

    public CurrentUserProps unitSystemDistance(Integer unitSystemDistance) {
        if (unitSystemDistance != null) {
            // putInt unboxes the Integer, so without this check a null argument would throw
            // instead of being skipped.
            bundle.putInt("unitSystemDistance", unitSystemDistance);
        }
        return this;
    }

    public CurrentUserProps unitSystemTemperature(Integer unitSystemTemperature) {
        if (unitSystemTemperature != null) {
            bundle.putInt("unitSystemTemperature", unitSystemTemperature);
        }
        return this;
    }

    public CurrentUserProps unitSystemWeight(Integer unitSystemWeight) {
        if (unitSystemWeight != null) {
            bundle.putInt("unitSystemWeight", unitSystemWeight);
        }
        return this;
    }

    public CurrentUserProps accessToken(String accessToken) {
        if (accessToken != null) {
            bundle.putString("accessToken", accessToken);
        }
        return this;
    }

    public CurrentUserProps isPremium(boolean isPremium) {
        bundle.putBoolean("isPremium", isPremium);
        // Only the false case touches the subscription: a non-premium user loses the nested
        // bundle, while isPremium(true) keeps whatever subscription was already set.
        if (!isPremium) {
            bundle.remove("subscription");
        }
        return this;
    }

    /**
     * Sets subscription details for current user.
     * @param paidContractSince Start of the paid contract.
     * @param status Subscription status.
     * @param validFrom Start of the validity.
     * @param validTo End of the validity.
     * @return This object.
     */
    public CurrentUserProps subscription(long paidContractSince, String status, long validFrom, long validTo) {
        Bundle subscriptionBundle = new Bundle();
        subscriptionBundle.putLong("paidContractSince", paidContractSince);
        // A null status is left out of the nested bundle, while the three long values are always
        // written.
        if (status != null) {
            subscriptionBundle.putString("status", status);
        }
        subscriptionBundle.putLong("validFrom", validFrom);
        subscriptionBundle.putLong("validTo", validTo);
        // Each call builds a fresh nested bundle, so a second call replaces the earlier
        // subscription as a whole rather than merging into it.
        bundle.putBundle("subscription", subscriptionBundle);
        return this;
    }
}
