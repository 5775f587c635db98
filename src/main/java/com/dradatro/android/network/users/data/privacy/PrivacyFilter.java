/*
 * Query-map object that filters by privacy feature name. It is sent under the key "filter", with
 * the field named "privacyFeature.name" through FieldAlias. FilterPrivacyFeatureName holds two
 * name constants to pass to setPrivacyFeatureName.
 */
package com.dradatro.android.network.users.data.privacy;

import com.dradatro.android.network.base.data.QueryMap;

import app.ui.FieldAlias;

public class PrivacyFilter extends QueryMap
{
    @FieldAlias("privacyFeature.name")
    private String privacyFeatureName;

    public String getPrivacyFeatureName()
    {
        return privacyFeatureName;
    }

    @Override
    public String getKey()
    {
        return "filter";
    }

    public void setPrivacyFeatureName(String privacyFeatureName)
    {
        this.privacyFeatureName = privacyFeatureName;
    }

    public static class FilterPrivacyFeatureName
    {
        public static final String PRIVACY_NAME_LEADERBOARD_CORE = "privacy_leaderboard_core";
        public static final String PRIVACY_NAME_LEADERBOARD_ME = "privacy_leaderboard_me";
    }
}
