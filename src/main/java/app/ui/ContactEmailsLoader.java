package app.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Fetches email addresses from the contacts of a device
 */
public class ContactEmailsLoader {

    private final Context context;
    private EmailsCallback callback;

    public ContactEmailsLoader(@NonNull Context context, @NonNull EmailsCallback callback) {
        // Keeps the application context, so the loader holds no Activity or Service.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void loadEmails() {
        // Without READ_CONTACTS this returns silently and the callback is never called.
        if (!hasContactsPermission()) {
            return;
        }

        ArrayList<String> contactEmails = new ArrayList<>();

        // Holds lowercased addresses so duplicates differing only in case are dropped; the first
        // spelling seen is kept.
        HashSet<String> addedEmails = new HashSet<>();
        ContentResolver cr = context.getContentResolver();
        final String[] projection = new String[]{ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.IN_VISIBLE_GROUP};
        // Skips empty addresses and contacts outside visible groups.
        Cursor contactsCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE '' AND " + ContactsContract.CommonDataKinds.Email.IN_VISIBLE_GROUP + " = '1'", null, null);
        if (contactsCursor.getCount() > 0) {
            while (contactsCursor.moveToNext()) {
                final String email = contactsCursor.getString(0);
                if (addedEmails.add(email.toLowerCase())) {
                    contactEmails.add(email);
                }
            }
        }
        contactsCursor.close();

        // Called with an empty list when nothing matched.
        callback.onEmailsLoaded(contactEmails);
    }

    public boolean hasContactsPermission() {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public interface EmailsCallback {
        void onEmailsLoaded(List<String> emailList);
    }
}
