package app.ui

import com.dradatro.android.balance.lite.R
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import com.dradatro.android.friends.model.data.Friend
import com.dradatro.android.friends.overview.FriendsOverviewContract
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class FriendsOverviewPresenter(context: Context, interactor: FriendsOverviewContract.Interactor, private val friendsContentProviderManager: FriendsCacheManager) : FriendsOverviewContract.Presenter(), FriendsView.FriendsListener {
    private val suggestionsInteractor: FriendsView
    private val context: Context
    private val interactor: FriendsOverviewContract.Interactor
    private var friendsList: MutableList<Friend>
    private var requestsList: MutableList<Friend>
    private var suggestionsList: MutableSet<Friend>
    private val disposables: CompositeDisposable

    init {
        this.context = context
        this.disposables = CompositeDisposable()
        this.interactor = interactor
        suggestionsInteractor = FriendsPresenter(context as Activity,
                null, this)
        friendsList = ArrayList()
        requestsList = ArrayList()
        suggestionsList = LinkedHashSet()
    }

    override fun loadFriendsAndRequests() {
        disposables.add(Observable.zip<MutableList<Friend>, MutableList<Friend>, Unit>(
                interactor.loadFriendships().toObservable(),
                interactor.loadRequests().toObservable(),
                BiFunction<MutableList<Friend>, MutableList<Friend>, Unit> { friends, requests ->
                    friendsList = friends
                    requestsList = requests
                })
                .subscribe(Consumer<Unit> {
                    FriendsHelper.startFriendsSync(context)
                    suggestionsInteractor.loadFriends(100)
                    view.setFriends(friendsList)
                    view.setRequests(requestsList)
                }, Consumer<Throwable> { throwable ->
                    LogFacade.e("FM", "loading friends or requests failed", throwable)
                    // if fetching friends/requests did not succeed, we are using friends from the content provider
                    // 2: accepted friendships only
                    friendsList = friendsContentProviderManager.getFriends(
                            UserPreferences.getInstance().userId.get().toString(), 2, true)
                    view.setFriends(friendsList)
                    view.showLoadError(R.string.unknown_error)
                }))
    }

    override fun loadSuggestions() {
        suggestionsList.clear()
        suggestionsInteractor.loadFriends(100)
    }

    override fun hasFacebookPermission(): Boolean {
        return suggestionsInteractor.isFacebookLoggedOut && (suggestionsInteractor.isFacebookLoggedIn || suggestionsInteractor.hasFacebookFriendsPermission())
    }

    override fun hasContactsPermission(): Boolean {
        // below M the permission is granted at install time
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    override fun onFriendsLoaded(suggestions: List<Friend>) {
        suggestionsList.addAll(suggestions)
        view.setSuggestions(suggestionsList.toList())
    }

    override fun onError() {
        view.showError(R.string.unknown_error)
    }

    override fun onDeclineClicked(friend: Friend) {
        view.setFriendState(friend, FriendsOverviewContract.FriendState.DECLINING)
        disposables.add(interactor.denyFriendShip(friend)
                .subscribe({
                    requestsList.remove(friend)
                    view.setRequests(requestsList)
                }, { throwable ->
                    view.setFriendState(friend, FriendsOverviewContract.FriendState.DEFAULT)
                    if (throwable is SocketException || throwable is UnknownHostException || throwable is SocketTimeoutException) {
                        view.showError(R.string.no_connection)
                    } else {
                        view.showError(R.string.unknown_error)
                    }
                }))
    }

    override fun onAcceptClicked(friend: Friend) {
        view.setFriendState(friend, FriendsOverviewContract.FriendState.ACCEPTING)
        disposables.add(interactor.acceptFriendShip(friend)
                .subscribe({ friendshipStructure ->
                    requestsList.remove(friend)
                    view.setRequests(requestsList)
                    friendsList.add(friend)
                    view.setFriends(friendsList)
                    // check friends now
                    FriendsHelper.startFriendsSync(context)
                }, { throwable ->
                    view.setFriendState(friend, FriendsOverviewContract.FriendState.DEFAULT)
                    if (throwable is SocketException || throwable is UnknownHostException || throwable is SocketTimeoutException) {
                        view.showError(R.string.no_connection)
                    } else {
                        view.showError(R.string.unknown_error)
                    }
                }))
    }

    override fun onConnectFacebookClicked() {
        view.connectFacebook()
    }

    override fun onConnectContactsClicked() {
        view.showContactsPermissionDialog(true)
    }

    override fun onRequestClicked(friend: Friend) {
        view.setRequestState(friend, FriendsOverviewContract.RequestState.REQUESTING)
        disposables.add(interactor.requestFriendship(friend)
                .subscribe({
                    view.setRequestState(friend, FriendsOverviewContract.RequestState.SUCCESS)
                }, { throwable ->
                    view.setRequestState(friend, FriendsOverviewContract.RequestState.DEFAULT)
                    if (throwable is SocketException || throwable is UnknownHostException || throwable is SocketTimeoutException) {
                        view.showError(R.string.no_connection)
                    } else {
                        view.showError(R.string.unknown_error)
                    }
                }))
    }

    override fun destroy() {
        disposables.dispose()
    }

}
