/*
 * Groupie list item that binds the premium benefits module: it applies
 * setLeftCompoundVectorDrawable to every TextView directly inside the premiumBenefits layout and
 * picks a male or female header banner from the user's preferences.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;

public final class PremiumBenefitsItem extends BindableItem<PremiumBenefitsBaseBinding> {
    public int getLayout() {
        return R.layout.item_premium_benefits_module_view;
    }

    public void bind(@NotNull PremiumBenefitsBaseBinding binding, int index) {
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        LinearLayout benefitsLayout = binding.premiumBenefits;
        Intrinsics.checkExpressionValueIsNotNull(benefitsLayout, "binding.premiumBenefits");
        ViewGroup viewGroup = (ViewGroup)benefitsLayout;
        // Children are first copied into a list by index, from 0 up to but not including the child
        // count; with no children both loops do nothing.
        Iterable childIndices = (Iterable)RangesKt.until(0, viewGroup.getChildCount());
        // The size passed here is only an initial capacity; the list still grows to hold every
        // child.
        Collection children = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(childIndices, 10)));
        Iterator indexIterator = childIndices.iterator();

        while(indexIterator.hasNext()) {
            int childIndex = ((IntIterator)indexIterator).nextInt();
            View child = viewGroup.getChildAt(childIndex);
            children.add(child);
        }

        Iterator childIterator = ((Iterable)((List)children)).iterator();

        while(childIterator.hasNext()) {
            Object child;
            child = childIterator.next();
            // Only direct children are checked; those that are not TextViews are skipped, and
            // views nested deeper are not visited.
            if (child instanceof TextView) {
                TextViewDrawablesKt.setLeftCompoundVectorDrawable((TextView)child, 0, 1, (Object)null);
            }
        }

        UserPreferences user = UserPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(user, "User.get()");
        // Runs on every bind, so a change to the user's isMale preference shows on the next
        // rebind.
        if (user.isMale()) {
            binding.headerBackground.setImageResource(R.drawable.img_premium_banner_male);
        } else {
            binding.headerBackground.setImageResource(R.drawable.img_premium_banner_female);
        }

    }
}
