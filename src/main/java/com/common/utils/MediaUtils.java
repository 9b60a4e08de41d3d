/*
 * Counts the rows in MediaStore image collections through the app's ContentResolver.
 * countExternalImages and countInternalImages query the external and internal image tables with a
 * one-column DATA projection. Both share countRows, which returns the cursor's row count.
 */
package com.common.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.common.App;

public class MediaUtils {

    public static int countRows(Uri externalContentUri, String projection[]) {
        try {
            ContentResolver resolver = App.getContext().getContentResolver();
            // There is no selection, argument or sort order, so every row the provider exposes is
            // counted.
            Cursor cursor = resolver.query(externalContentUri,
                    projection, null, null, null);
            // A null cursor or any exception, such as a missing read permission, yields 0, so 0
            // cannot tell an empty collection from a failed query.
            if (cursor != null) {
                int size = cursor.getCount();
                cursor.close();
                return size;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static int countExternalImages() {
        String projection[] = {
                MediaStore.Images.Media.DATA
        };
        return countRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection);
    }

    public static int countInternalImages() {
        String projection[] = {
                MediaStore.Images.Media.DATA
        };
        return countRows(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                projection);
    }

}
