/*
 * View proxy that acts as the friends view itself, so getView and getFriendsView both return this
 * proxy instance.
 */
package com.dradatro.android.friends;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class BaseFriendsViewViewProxy extends ViewProxy implements BaseFriendsView {
    @Override
    public Object getView() {
        return getFriendsView();
    }

    public BaseFriendsView getFriendsView() {
        return this;
    }
}
