/*
 * Glide fetcher that turns a CacheThumbnail into an in-memory JPEG stream. loadData finds a system
 * thumbnail for model.uri, through ContentResolver.loadThumbnail on Android Q and later, or
 * through the media id and the MediaStore mini-thumbnail tables before that. It re-encodes the
 * bitmap into a byte array. The stream it hands over is kept in lastStream so cleanup can close it
 * after Glide is done. A missing uri, a missing bitmap or any exception ends in onDataReady(null).
 */
package app.cache.thumbnail;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.DataSource;

public final class CacheThumbnailFetcher implements DataFetcher<InputStream> {

    public final Context context;
    public final CacheThumbnail model;
    public ByteArrayInputStream lastStream;

    public CacheThumbnailFetcher(Context context, CacheThumbnail thumbnailModel) {
        this.context = context;
        this.model = thumbnailModel;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        try {
            if (lastStream != null) {
                lastStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * There is nothing to interrupt, so a started load runs to its end.
     */
    @Override
    public final void cancel() {
        // no-op
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        // This stays null unless a bitmap is encoded, so the final onDataReady reports no data.
        ByteArrayInputStream resultStream = null;
        try {
            if (model.uri != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ContentResolver contentResolver = context.getContentResolver();
                Bitmap bitmap = null;
                int imageKind = MediaStore.Images.Thumbnails.MINI_KIND;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Requests a thumbnail of 512 by 512. Any exception thrown here lands in the
                    // catch and yields null.
                    bitmap = contentResolver.loadThumbnail(model.uri, new Size(512, 512), null);
                } else {
                    // Before Q a thumbnail is found only through mediaId. Without one, bitmap
                    // stays null and the check below ends the load.
                    if (model.mediaId != null) {
                        final long imageId = model.mediaId;

                        Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(contentResolver, imageId, imageKind, null);
                        // The cursor is closed in both branches before any bitmap is decoded.
                        if (cursor.moveToFirst()) {
                            String imageLocation = cursor.getString(cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
                            cursor.close();
                            bitmap = BitmapFactory.decodeFile(imageLocation);
                            // If the stored mini-thumbnail file is missing or cannot be decoded,
                            // fall back to getThumbnail, which looks the image up by id.
                            if (bitmap == null) {
                                bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, imageId, imageKind, null);
                            }
                        } else {
                            cursor.close();
                            bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, imageId, imageKind, null);
                        }
                    }
                    // Returning here keeps compress below from running on a null bitmap. This path
                    // calls the callback itself and skips the final call.
                    if (bitmap == null) {
                        callback.onDataReady(null);
                        return;
                    }
                }
                // The bitmap is recycled only after compress has copied its pixels out as JPEG at
                // quality 95.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
                byte[] buffer = bos.toByteArray();
                bitmap.recycle();
                resultStream = new ByteArrayInputStream(buffer);
                lastStream = resultStream;
            }
        } catch (Exception ex) {
            // a failed load hands null to the callback
        }
        // Reached after success and after a swallowed exception, so a failed load reports null
        // here.
        callback.onDataReady(resultStream);
    }
}
