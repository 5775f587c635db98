/*
 * One list row per sport type: bind writes the type's name and sets a click listener that passes
 * the type to the onClick callback.
 */
package com.dradatro.android.balance.features.sportactivities.sporttypepicker.view;

import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

import app.ui.SportType;
import app.ui.SportTypeBinding;
import kotlin.jvm.functions.Function1;

/**
 * One row of the sport type list; a click hands its sport type to the listener.
 */
public final class SportTypeItem extends BindableItem<SportTypeBinding> {

    private final int sportType;
    private final Function1<? super Integer, ?> onClick;

    public SportTypeItem(int sportType, Function1<? super Integer, ?> onClick) {
        // The sport type is also the item id Groupie sees, so two rows of the same type would
        // share an id.
        super(sportType);
        this.sportType = sportType;
        this.onClick = onClick;
    }

    public int getSportType() {
        return sportType;
    }

    @Override
    public int getLayout() {
        return R.layout.item_sport_type;
    }

    @Override
    public void bind(SportTypeBinding binding, int position) {
        binding.name.setText(SportType.getName(sportType));
        // Set on every bind because row views are reused, so the listener must match the type now
        // shown.
        binding.getRoot().setOnClickListener(v -> onClick.invoke(sportType));
    }
}
