package app.ui;

/**
 * Forwards each result to the owner's checkLoginStatus.
 */
class UserProfileEditRepository$ResultForwarder implements ResultCallback2 {
    private final UserProfileEditRepository owner;

    public UserProfileEditRepository$ResultForwarder(UserProfileEditRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultData resultData) {
        this.owner.checkLoginStatus(resultData);
    }
}
