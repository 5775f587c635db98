package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives the Docomo connect outcome. Docomo's sign-in is only offered in Japan; here it holds the
 * profile that the connect flow hands to LoginPresenter.onDocomoConnect.
 */
public interface DocomoConnectListener {

    void onDocomoConnect(DocomoProfile profile, String code, String pkce);

    void onDocomoFailed();

    /**
     * Touches on the Docomo button are not consumed, so the button handles its own click.
     */
    static boolean handleTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    class DocomoProfile {
        private final String id;
        private final String email;

        public DocomoProfile(String id, String email) {
            this.id = id;
            this.email = email;
        }

        public String getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }
    }
}
