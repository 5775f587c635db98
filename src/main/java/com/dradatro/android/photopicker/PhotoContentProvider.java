/*
 * Serves one photo file to other apps through a content URI whose last path segment is a random
 * secret. onCreate draws the secret, locates the file and publishes the full URI in the static
 * contentUri, which callers read before handing the URI out. openFile opens the file only when the
 * URI carries that secret, and the query, insert, update, delete and type methods return null or
 * zero.
 */
package com.dradatro.android.photopicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.SecureRandom;

import app.ui.PhotoFiles;
import app.ui.ResourceIds4;

public class PhotoContentProvider extends ContentProvider {

    /**
     * Decimal text of a non-negative random long, drawn anew on each onCreate, so a URI built
     * before a later onCreate stops matching.
     */
    private String secret;
    private File photoFile;

    public static Uri contentUri;

    @Override
    @SuppressFBWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public boolean onCreate() {
        final Context ctx = getContext();

        // Masking with Long.MAX_VALUE clears the sign bit, so the text never starts with a minus
        // sign; for example -5 becomes 9223372036854775803.
        secret = String.valueOf(new SecureRandom().nextLong() & Long.MAX_VALUE);
        photoFile = PhotoFiles.getPhotoFile(ctx);
        // contentUri stays null until this runs; the annotation above silences the static-analysis
        // warning about an instance method writing this static field.
        contentUri = Uri.parse("content://" +
                ctx.getResources().getString(ResourceIds4.StringIds.flavor_contentprovider_photo) +
                "/photo/" + secret);

        return true;
    }

    @Override
    @Nullable
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sort) {
        return null;
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only callers that know the random secret in the URI get access to the photo
        String providerSecret = uri.getLastPathSegment();
        if (secret.equals(providerSecret)) {
            // The requested mode is not consulted, so a matching URI always opens the file
            // read-write; a mismatch returns null instead of throwing.
            return ParcelFileDescriptor.open(photoFile, ParcelFileDescriptor.MODE_READ_WRITE);
        }
        return null;
    }
}
