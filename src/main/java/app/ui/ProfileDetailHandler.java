package app.ui;

import android.view.View;

/**
 * The clicks of the profile detail form (ProfileDetailBindingImpl): avatar, height, weight and done.
 */
public interface ProfileDetailHandler {
    void onAvatarClicked(View view);

    void onHeightClicked(View view);

    void onWeightClicked(View view);

    void onDoneClicked(View view);
}
