/*
 * Shows the benefits of each current section of a GoldSections catalogue as pairs of title and
 * description text views. On start, the catalogue is loaded through PurchaseUtils only when no
 * sticky GoldSections is already on the default EventBus, and a loaded catalogue is posted sticky.
 * The fragment then registers, and because its subscriber is sticky, registering delivers the
 * stored catalogue at once on the main thread. The static builders put a "param" string, plus two
 * purchase flags for deep links, into the Bundle that createFragment attaches as arguments.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The content of the Gold screen: the premium benefits of the section catalogue, which is loaded
 * once and kept as a sticky event. The static methods build its arguments.
 */
public class IntentArgs extends Fragment {
    /**
     * Set in onCreateView. Events can only arrive after registration in onStart, which the
     * fragment lifecycle runs after onCreateView, so this view already exists when rows are added.
     */
    private LinearLayout benefitsView;

    public static Bundle create(String param) {
        Bundle args = new Bundle();
        args.putString("param", param);
        return args;
    }

    public static Bundle forDefault(String param) {
        return create(param);
    }

    public static Bundle forDeepLink(boolean showPurchaseDialog, boolean isYearPurchase) {
        // Starts from create(null) so deep-link arguments carry the same "param" key as the
        // default ones, here with a null value.
        Bundle args = create(null);
        args.putBoolean("showPurchaseDialog", showPurchaseDialog);
        args.putBoolean("isYearPurchase", isYearPurchase);
        return args;
    }

    public static Fragment createFragment(Bundle args) {
        IntentArgs fragment = new IntentArgs();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gold, container, false);
        benefitsView = view.findViewById(R.id.fragment_gold_benefits);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The catalogue is loaded at most once while the sticky event stays posted, so a later
        // onStart skips the load. When loading returns null, nothing is posted and the next
        // onStart tries again.
        if (EventBus.getDefault().getStickyEvent(GoldSections.class) == null) {
            GoldSections sections = PurchaseUtils.loadSections(getContext());
            if (sections != null) {
                EventBus.getDefault().postSticky(sections);
            }
        }
        // Registering after the post means the sticky delivery hands over the catalogue just
        // loaded. onStop unregisters to match this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(GoldSections sections) {
        // The sticky event is delivered again on every registration, so old rows are cleared
        // first; otherwise each onStart would append a second copy.
        benefitsView.removeAllViews();
        for (GoldSection section : sections.sections) {
            // Only sections flagged current contribute rows. For example, with two sections where
            // only the second is current and holds three benefits, six text views appear.
            if (!section.current) {
                continue;
            }
            for (GoldBenefit benefit : section.benefits) {
                TextView title = new TextView(getContext());
                title.setText(benefit.title);
                benefitsView.addView(title);
                TextView description = new TextView(getContext());
                description.setText(benefit.description);
                benefitsView.addView(description);
            }
        }
    }
}
