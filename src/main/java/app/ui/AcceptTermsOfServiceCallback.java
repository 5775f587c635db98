/*
 * Single-method callback interface that hands an implementer the View involved in an accept click.
 */
package app.ui;

import android.view.View;


public interface AcceptTermsOfServiceCallback {
    void onAcceptClicked(View view);
}
