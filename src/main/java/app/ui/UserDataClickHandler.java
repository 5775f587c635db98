/*
 * Click callbacks set on the user data layout binding; UserDataFragment implements them.
 */
package app.ui;

import android.view.View;

public interface UserDataClickHandler {
    void onBirthDateContainerClicked(View view);

    void onShowHeightClicked(View view);

    void onShowWeightClicked(View view);
}
