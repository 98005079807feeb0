/*
 * Captures the app Context when Android creates this provider at process start and hands it to
 * TYSDKManager through a static field.
 */
package com.sdk.tysdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class TYInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Log.e("TYSDKManager", "TYInitProvider onCreate: " + getContext());
        // Providers are created before Application.onCreate, so this field is set before the app's
        // own startup code runs.
        TYSDKManager.sProviderContext = getContext();
        return false;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The provider holds no data, so every data method returns zero or null.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
