/*
 * Holds a list of Uri values, stored as given without copying.
 */
package app.ui;

import android.net.Uri;

import java.util.List;

public class UriList {

    private final List<Uri> uris;

    UriList(List<Uri> uris) {
        this.uris = uris;
    }
}
