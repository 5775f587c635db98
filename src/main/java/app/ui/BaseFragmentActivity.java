package app.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the screens that host a fragment in a container (dashboard, barcode scan): an
 * AppCompatActivity with the support fragment manager.
 */
public class BaseFragmentActivity extends AppCompatActivity {
}
