package com.dradatro.android.network.social.data.friendship;

import com.dradatro.android.network.base.data.Meta;

/**
 * Meta of a friendship list response: whether more pages follow and the updated_at to ask the
 * next page from.
 */
public class FriendshipMeta extends Meta {
    public boolean moreDataAvailable;
    public Long lastUpdatedAt;
}
