/*
 * Replaces DownloadManager.query in Robolectric with a MatrixCursor holding the id, URI, status,
 * total size and bytes so far of the enqueued requests, filtered by the query's ids, so code
 * reading those columns finds them.
 */
package com.telvimex.market.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

/** Robolectric's DownloadManager, with a query cursor that reads every column as a device's does. */
@Implements(DownloadManager.class)
public class DownloadServiceShadow extends ShadowDownloadManager {
    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_URI,
                DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR});
        long[] ids = shadowOf(query).getIds();
        // Request ids are walked from 0 to the request count minus one, the same numbering
        // AppUpdateTest relies on with getRequest(0).
        for (long id = 0; id < getRequestCount(); id++) {
            ShadowRequest request = shadowOf(getRequest(id));
            // A query built without ids matches every request; with ids {0} and two requests, only
            // the first becomes a row.
            if (ids == null || java.util.Arrays.stream(ids).anyMatch(wanted -> wanted == request.getId())) {
                cursor.addRow(new Object[]{request.getId(), request.getUri().toString(), request.getStatus(),
                        request.getTotalSize(), request.getBytesSoFar()});
            }
        }
        return cursor;
    }
}
