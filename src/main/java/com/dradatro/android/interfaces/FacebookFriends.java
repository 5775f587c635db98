package com.dradatro.android.interfaces;

import java.util.List;

/**
 * The user's Facebook friends that use the app.
 */
public class FacebookFriends {
    private List<FacebookMeResponse> data;

    public List<FacebookMeResponse> getData() {
        return data;
    }
}
