/*
 * Holds the page size and page number of the friendship list. Both are boxed, so either can stay
 * null. getKey names the group "page".
 */
package com.dradatro.android.network.social.data.friendship;

import com.dradatro.android.network.base.data.QueryMap;

/**
 * Paging parameters of the friendship list request, under the "page" key.
 */
public class FriendshipPage extends QueryMap {
    private Integer size;
    private Integer number;

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    @Override
    protected String getKey() {
        return "page";
    }
}
