package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.friends.model.data.FriendsUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Instrumented
public final class FriendOfferViewHolder extends BaseViewHolder {

    private FriendListItem friendItem;
    private final FriendOfferCallback callbacks;
    private ValueAnimator highlightAnimator;

    public FriendOfferViewHolder(View view , Function1<? super FriendOfferCallback , Unit> receiver) {
        super(view , null , 2 , null);
        Intrinsics.checkParameterIsNotNull(view , "view");
        Intrinsics.checkParameterIsNotNull(receiver , "receiver");
        FriendOfferCallback callback = new FriendOfferCallback();
        receiver.invoke(callback);
        this.callbacks = callback;
        View itemView = this.itemView;
        StyledButton acceptButton = (StyledButton) itemView.findViewById(R.id.itemRequestAccept);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getCallbacks(FriendOfferViewHolder.this).notifyAccept(getFriendItem(FriendOfferViewHolder.this));
                getCallbacks(FriendOfferViewHolder.this).notifyRemove(getFriendItem(FriendOfferViewHolder.this));
            }
        };
        if (!((Object) acceptButton instanceof View)) {
            acceptButton.setOnClickListener(listener);
        } else {
            ViewInstrumentation.setOnClickListener(((View) ((Object) acceptButton)), listener);
        }
        StyledButton declineButton = (StyledButton) itemView.findViewById(R.id.itemRequestDecline);
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getCallbacks(FriendOfferViewHolder.this).notifyDecline(getFriendItem(FriendOfferViewHolder.this));
            }
        };
        if (!((Object) declineButton instanceof View)) {
            declineButton.setOnClickListener(listener1);
        } else {
            ViewInstrumentation.setOnClickListener(((View) ((Object) declineButton)), listener1);
        }
        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getCallbacks(FriendOfferViewHolder.this).notifyListItemClicked(getFriendItem(FriendOfferViewHolder.this));
            }
        };
        if (!((Object) itemView instanceof View)) {
            itemView.setOnClickListener(listener2);
        } else {
            ViewInstrumentation.setOnClickListener(((View) ((Object) itemView)), listener2);
        }
        ValueAnimator animator = ViewAnimationHelper.createHighlightAnimator(view.getContext());
        Intrinsics.checkExpressionValueIsNotNull(animator , "FriendHighlightingUtil.g…ghtAnimator(view.context)");
        this.highlightAnimator = animator;
    }

    public static final FriendOfferCallback getCallbacks(FriendOfferViewHolder holder) {
        return holder.callbacks;
    }

    public static final FriendListItem getFriendItem(FriendOfferViewHolder holder) {
        FriendListItem item = holder.friendItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendItem");
        }

        return item;
    }

    @Override
    public void bindData(ListItem item, boolean highlight) {
        Intrinsics.checkParameterIsNotNull(item , "item");
        super.bindData(item , highlight);
        this.friendItem = (FriendListItem)item;
        this.resetViews();
        View root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root , "itemView");
        AvatarImageView avatarView = (AvatarImageView)root.findViewById(R.id.itemRequestAvatar);
        FriendListItem boundItem = this.friendItem;
        if (boundItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendItem");
        }

        avatarView.load(boundItem.friend.friendsUser.avatarUrl);
        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root , "itemView");
        TextView nameView = (TextView)root.findViewById(R.id.itemRequestName);
        Intrinsics.checkExpressionValueIsNotNull(nameView , "itemView.itemRequestName");
        FriendListItem currentItem = this.friendItem;
        if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendItem");
        }

        FriendsUser friendsUser = currentItem.friend.friendsUser;
        Intrinsics.checkExpressionValueIsNotNull(friendsUser , "friendItem.friend.friendsUser");
        nameView.setText((CharSequence)friendsUser.getName());
        currentItem = this.friendItem;
        if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendItem");
        }

        if (TextUtils.isEmpty((CharSequence)currentItem.friend.friendsUser.profileUrl)) {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(root , "itemView");
            root.setClickable(false);
        }

        if (highlight) {
            root = this.itemView;
            ValueAnimator animator = this.highlightAnimator;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAnimator");
            }

            ViewAnimationHelper.highlight(root , animator);
        } else {
            ValueAnimator animator = this.highlightAnimator;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightAnimator");
            }

            animator.end();
            ViewAnimationHelper.setViewIsNotHighlighted(this.itemView);
        }
    }

    private final void resetViews() {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view , "itemView");
        view = (View)((StyledButton)view.findViewById(R.id.itemRequestAccept));
        ((StyledButton)view).clearAnimation();
        ((StyledButton)view).setTextColor(-1);
        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view , "itemView");
        view = (View)((StyledButton)view.findViewById(R.id.itemRequestDecline));
        ((StyledButton)view).clearAnimation();
        view.setVisibility(View.VISIBLE);
        ((StyledButton)view).setEnabled(true);
    }

    public static final class FriendOfferCallback {

        private Function1<? super FriendListItem , Unit> acceptListener;
        private Function1<? super FriendListItem , Unit> declineListener;
        private Function1<? super FriendListItem , Unit> removeListener;
        private Function1<? super FriendListItem , Unit> listItemListener;

        public final void notifyAccept(FriendListItem friend) {
            Intrinsics.checkParameterIsNotNull(friend , "friend");
            Function1 listener = this.acceptListener;
            if (listener != null) {
                listener.invoke(friend);
            }

        }

        public final void notifyDecline(FriendListItem friend) {
            Intrinsics.checkParameterIsNotNull(friend , "friend");
            Function1 listener = this.declineListener;
            if (listener != null) {
                listener.invoke(friend);
            }

        }

        public final void notifyRemove(FriendListItem friend) {
            Intrinsics.checkParameterIsNotNull(friend , "friend");
            Function1 listener = this.removeListener;
            if (listener != null) {
                listener.invoke(friend);
            }

        }

        public final void setOnAcceptClicked(Function1<? super FriendListItem , Unit> listener) {
            Intrinsics.checkParameterIsNotNull(listener , "listener");
            this.acceptListener = listener;
        }

        public final void setOnDeclineClicked(Function1<? super FriendListItem , Unit> listener) {
            Intrinsics.checkParameterIsNotNull(listener , "listener");
            this.declineListener = listener;
        }

        public final void setOnRemoveFriendOffer(Function1<? super FriendListItem , Unit> listener) {
            Intrinsics.checkParameterIsNotNull(listener , "listener");
            this.removeListener = listener;
        }

        public final void notifyListItemClicked(FriendListItem friend) {
            Intrinsics.checkParameterIsNotNull(friend , "friend");
            Function1 listener = this.listItemListener;
            if (listener != null) {
                listener.invoke(friend);
            }

        }

        public final void setOnListItemClicked(Function1<? super FriendListItem , Unit> listener) {
            Intrinsics.checkParameterIsNotNull(listener , "listener");
            this.listItemListener = listener;
        }
    }
}
