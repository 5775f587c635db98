/*
 * Shows the current user's profile as a card: avatar, gold badge, full name, country flag or name,
 * and member-since date. Each attach binds from the UserPreferences singleton. When a DataProvider
 * was given, each attach also subscribes to its changes on the main thread, and every change binds
 * the card again. Detach disposes that subscription. Attach and detach push true or false into
 * VisibilityTracker. The child views are looked up once in init, which every constructor calls
 * before any binding can happen.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

public class ProfileCardView extends FrameLayout implements View.OnClickListener {

    private ImageView avatarView;
    private View goldBadgeView;
    private TextView nameView;
    private TextView countryView;
    private TextView memberSinceView;

    /**
     * Holds the last non-null preferences that were bound; setUser ignores null, so a null
     * argument keeps the earlier binding on screen.
     */
    private UserPreferences user;
    private boolean openOnClick = false;
    /**
     * Set only by the third constructor; cards built from XML keep it null, so they refresh only
     * when attached, not on data changes.
     */
    private DataProvider userProvider;
    private io.reactivex.disposables.Disposable subscription;

    /**
     * Single shared instance whose subject emits true on every attach and false on every detach of
     * any card; a PublishSubject delivers only to observers already subscribed and replays
     * nothing.
     */
    public enum VisibilityTracker {
        INSTANCE;

        private final Subject<Boolean> subject = PublishSubject.create();

        private void markShown() {
            this.subject.onNext(true);
        }

        private void onHide() {
            this.subject.onNext(false);
        }
    }

    public ProfileCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProfileCardView(Context context, DataProvider userProvider) {
        super(context);
        this.userProvider = userProvider;
        init();
    }

    public void setUser(UserPreferences user) {
        if (user == null) {
            return;
        }
        this.user = user;
        bindUser();
    }

    public void setOpenOnClick(boolean openOnClick) {
        this.openOnClick = openOnClick;
    }

    @Override
    public void onClick(View v) {
        if (openOnClick) {
            ProfileDialogs.openProfileActivity(getContext());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setUser(UserPreferences.getInstance());

        // Disposing the earlier subscription first keeps a card that is detached and attached
        // again from holding two live subscriptions.
        if (subscription != null)
        {
            subscription.dispose();
        }

        if (userProvider != null)
        {
            subscription = userProvider.observeData()
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe(new UserLoadedConsumer(this));
        }

        VisibilityTracker.INSTANCE.markShown();
    }

    /**
     * The event's content is ignored; the card simply rereads the UserPreferences singleton and
     * rebinds.
     */
    final void onUserLoaded(DataChangeEvent x) throws Exception
    {
        setUser(UserPreferences.getInstance());
    }

    @Override
    protected void onDetachedFromWindow() {

        if (subscription != null)
        {
            subscription.dispose();
        }

        VisibilityTracker.INSTANCE.onHide();

        super.onDetachedFromWindow();
    }

    /**
     * Requires user to be non-null. A missing country code is passed on as null so that
     * showCountry hides the country row.
     */
    private void bindUser() {
        loadAvatar(user.avatarUrl.get());
        showName(user.firstName.get(), user.lastName.get());
        showCountry(user.countryCode.isMissing() ? null : user.countryCode.get());
        showMemberSince(user.createdAt.get());
        // the gold badge follows the gold state
        setGoldBadgeVisible(user.isGoldUser.get());
        // The avatar opens profile editing, with or without an avatar URL stored.
        setOpenOnClick(true);
    }

    private void loadAvatar(String avatarUrl) {
        // An empty URL skips loading entirely, so avatarView keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.load(
                    ImageBuilder.builder(avatarView.getContext())
                            .setUrl(avatarUrl)
                            .addTransformation(new ImageRequestOptions())
            ).into(avatarView);
        }
        // The click listener is attached whether or not a URL exists, so the avatar always reacts
        // to taps.
        avatarView.setOnClickListener(this);
    }

    private void showName(String firstName, String lastName) {
        nameView.setText(firstName + " " + lastName);
    }

    /**
     * Four outcomes: an empty code or neither name nor flag hides the row; both gives flag plus
     * name; only a flag shows the icon with no text; only a name shows text with no icon.
     */
    private void showCountry(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            countryView.setVisibility(GONE);
        } else {
            String countryName = getCountryName(countryCode);
            int flagResId = getCountryFlagResource(countryCode);

            if (TextUtils.isEmpty(countryName) && flagResId == 0) {
                countryView.setVisibility(GONE);
            } else {
                countryView.setVisibility(VISIBLE);

                if (!TextUtils.isEmpty(countryName) && flagResId != 0) {
                    // The spacing_xs padding is applied only when an icon and text sit side by
                    // side; the other branches reset it to 0.
                    countryView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(AppResources2.DimenIds.spacing_xs));
                    countryView.setCompoundDrawablesRelativeWithIntrinsicBounds(flagResId, 0, 0, 0);
                    countryView.setText(countryName);
                } else {
                    if (flagResId != 0) {
                        countryView.setCompoundDrawablePadding(0);
                        countryView.setCompoundDrawablesRelativeWithIntrinsicBounds(flagResId, 0, 0, 0);
                        countryView.setText(null);
                    } else {
                        countryView.setCompoundDrawablePadding(0);
                        // Clears any flag drawable left over from an earlier binding of a
                        // different country.
                        countryView.setCompoundDrawables(null, null, null, null);

                        countryView.setText(countryName);
                    }
                }
            }
        }
    }

    private void showMemberSince(long memberSince) {
        // memberSince is an epoch time in milliseconds; it is formatted with abbreviated month,
        // day and year, then inserted into the localized member-since string.
        memberSinceView.setText(getResources().getString(AppResources2.StringIds.user_profile_overview_member_since,
                DateUtils.formatDateTime(getContext(),
                        memberSince,
                        DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR)));
    }

    private void setGoldBadgeVisible(boolean visible) {
        goldBadgeView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Builds a drawable name from the lowercased code, e.g. "AT" gives "ic_profile_flags_at";
     * getIdentifier returns 0 when no such drawable exists.
     */
    private int getCountryFlagResource(String countryCode) {
        return getResources().getIdentifier(
                "ic_profile_flags_" + StringUtils2.toLowerCase(countryCode),
                "drawable",
                getContext().getPackageName()
        );
    }

    /**
     * Looks the code up in two parallel arrays: a case-insensitive match at index i returns the
     * long name at i, e.g. "at" matching "AT" at index 3 returns long[3]; no match returns null.
     */
    private String getCountryName(String countryCode) {

        String[] longCountryNamesArray = getResources().getStringArray(AppResources2.ArrayIds.countries_long);
        String[] shortCountryNamesArray = getResources().getStringArray(AppResources2.ArrayIds.countries_short);

        for (int index = 0; index < shortCountryNamesArray.length; index++) {
            if (shortCountryNamesArray[index].equalsIgnoreCase(countryCode)) {
                return longCountryNamesArray[index];
            }
        }

        return null;
    }

    private void init() {
        // Inflates the card layout into this FrameLayout itself, so the findViewById calls below
        // search its children.
        LayoutInflater.from(getContext()).inflate(AppResources2.LayoutIds.view_user_profile_card, this);
        avatarView = (ImageView) findViewById(AppResources2.ViewIds.user_profile_overview_avatar);
        goldBadgeView = findViewById(AppResources2.ViewIds.user_profile_overview_gold_badge);
        nameView = (TextView) findViewById(AppResources2.ViewIds.user_profile_overview_user_name);
        countryView = (TextView) findViewById(AppResources2.ViewIds.user_profile_overview_country);
        memberSinceView = (TextView) findViewById(AppResources2.ViewIds.user_profile_overview_member_since);
    }
}
