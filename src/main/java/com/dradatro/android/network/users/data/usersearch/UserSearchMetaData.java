package com.dradatro.android.network.users.data.usersearch;

import com.dradatro.android.network.base.data.Meta;

/**
 * Meta of a user search: paging of the request and whether more results follow in the answer.
 */
public class UserSearchMetaData extends Meta {
    private Integer pageNumber;
    private Integer pageSize;
    private boolean moreDataAvailable;

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isMoreDataAvailable() {
        return moreDataAvailable;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.moreDataAvailable = moreDataAvailable;
    }
}
