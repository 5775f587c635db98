package com.dradatro.android.friends;

import app.ui.BaseView;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\bg\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&J\u0012\u0010\u0005\u001a\u00020\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/dradatro/android/friends/BaseFriendsView;", "Lcom/dradatro/android/mvp/view/BaseView;", "hideProgress", "", "showProgress", "showSearchError", "error", "", "friends_release"})
public interface BaseFriendsView extends BaseView {
}
