/*
 * Loads the device's images or videos from MediaStore and groups them into albums for the photo
 * picker. One pass over the query cursor builds an ImageModelItem for each row with nonzero size.
 * Each item is added to the AlbumItem for its bucket_id and to a flat list of all items. The
 * albums are then sorted by name, the album whose first item lies directly in DCIM/Camera is moved
 * to the front, and an "All" album holding the flat list is put before everything.
 * VMPickPhoto.loading is posted true at the start and false after the callback receives the list.
 */
package app.editor;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.ResultKt;
import kotlin.text.StringsKt;
import app.util.AppUtils;

import com.calmedor.core.model.AlbumItem;
import com.calmedor.core.model.ImageModelItem;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Coroutine body with no suspension points; invokeSuspend does all the work in one run. invoke
 * builds a fresh instance with the given continuation and runs it at once, and create builds one
 * for the coroutine machinery.
 */
@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.VMPickPhoto$loadMedia$1", f = "VMPickPhoto.kt", l = {}, m = "invokeSuspend")
public final class LoadMediaCoroutine extends SuspendLambda implements Function1 {
    public final VMPickPhoto viewModel;
    public final boolean videoMode;
    public final Context context;
    // Receives the finished album list, with "All" at index 0.
    public final Function1<ArrayList<AlbumItem>, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        return new LoadMediaCoroutine(viewModel, videoMode, context, callback, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    public LoadMediaCoroutine(VMPickPhoto vMPickPhoto, boolean z1, Context context, Function1<? super ArrayList<AlbumItem>, Unit> function1, Continuation<? super LoadMediaCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = vMPickPhoto;
        this.videoMode = z1;
        this.context = context;
        this.callback = (Function1<ArrayList<AlbumItem>, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMediaCoroutine(this.viewModel, this.videoMode, this.context, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Cursor query;
            Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            this.viewModel.loading.postValue(Boolean.TRUE);
            ArrayList arrayList = new ArrayList();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            ArrayList arrayList2 = new ArrayList();
            // Column list used only by the pre-API-30 query; the API 30+ branch passes a null
            // projection and so gets all columns.
            String[] strArr = this.videoMode ? new String[]{"_data", "_id", "bucket_id", "duration", "width", "height", "_size"} : new String[]{"_data", "_id", "bucket_id", "_size", "width", "height"};
            // Selection arguments must match the placeholders in the selection string: two for
            // videos, four for images.
            String[] strArr2 = this.videoMode ? new String[]{"video/mp4", "video/hevc"} : new String[]{"image/jpeg", "image/png", "image/jpg", "image/heic"};
            String str = this.videoMode ? "mime_type=? or mime_type=?" : "mime_type=? or mime_type=? or mime_type=? or mime_type=?";
            Uri uri = this.videoMode ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Object obj3 = null;
            // From API 30 the same selection and a date_modified sort are passed through a Bundle
            // of query arguments instead of separate parameters.
            if (Build.VERSION.SDK_INT >= 30) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
                bundle.putInt("android:query-arg-sort-direction", 1);
                bundle.putString("android:query-arg-sql-selection", str);
                bundle.putStringArray("android:query-arg-sql-selection-args", strArr2);
                query = this.context.getContentResolver().query(uri, null, bundle, null);
            } else {
                query = this.context.getContentResolver().query(uri, strArr, str, strArr2, "date_modified DESC");
            }
            if (query != null) {
                boolean z2 = this.videoMode;
                VMPickPhoto vMPickPhoto = this.viewModel;
                Context context = this.context;
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    while (query.moveToNext()) {
                        // Rows reporting a size of 0 are skipped entirely and appear in no album.
                        if (query.getLong(query.getColumnIndex("_size")) != 0) {
                            String string = query.getString(query.getColumnIndexOrThrow("_data"));
                            long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                            Uri uri2 = ContentUris.withAppendedId(z2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
                            Intrinsics.checkNotNullExpressionValue(uri2, "{\n                      \u2026  )\n                    }");
                            int i1 = z2 ? query.getColumnIndexOrThrow("width") < 0 ? 0 : query.getInt(query.getColumnIndexOrThrow("width")) : query.getInt(query.getColumnIndexOrThrow("width"));
                            int i2 = z2 ? query.getColumnIndexOrThrow("height") < 0 ? 0 : query.getInt(query.getColumnIndexOrThrow("height")) : query.getInt(query.getColumnIndexOrThrow("height"));
                            String string2 = query.getString(query.getColumnIndex("bucket_id"));
                            Intrinsics.checkNotNullExpressionValue(string, "path");
                            // The album name is the parent folder's name:
                            // "/sdcard/DCIM/Camera/a.jpg" gives "/sdcard/DCIM/Camera" and then
                            // "Camera".
                            String substring = string.substring(0, string.lastIndexOf("/"));
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            String substring2 = substring.substring(substring.lastIndexOf("/") + 1, substring.length());
                            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            int i3;
                            // Duration is looked up in this order: the cursor's duration column,
                            // then the durations cache keyed by file path, then the file itself
                            // through MediaMetadataRetriever. Images always get 0.
                            if (z2) {
                                int columnIndex = query.getColumnIndex("duration");
                                if (columnIndex >= 0) {
                                    i3 = (int) query.getLong(columnIndex);
                                } else if (vMPickPhoto.durations.map.containsKey(string)) {
                                    Integer integer = (Integer) vMPickPhoto.durations.map.get(string);
                                    i3 = integer != null ? integer : 0;
                                } else {
                                    // no duration column: read it from the file and cache it
                                    try {
                                        mediaMetadataRetriever.setDataSource(context, AppUtils.getFileUri(context, string));
                                        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                                        // Caching by path means later loads of the same file skip
                                        // the retriever.
                                        vMPickPhoto.durations.map.put(string, new Integer(Integer.parseInt(extractMetadata)));
                                        i3 = extractMetadata != null ? Integer.parseInt(extractMetadata) : 0;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A file the retriever cannot read gets duration 0 instead
                                        // of stopping the load.
                                        i3 = 0;
                                    }
                                }
                            } else {
                                i3 = 0;
                            }
                            Intrinsics.checkNotNullExpressionValue(string2, "bucketId");
                            ImageModelItem imageModelItem = new ImageModelItem(string, new Long(j), uri2, string2, -1L, -1L, false, 0, i3, i1, i2, z2);
                            // Albums are keyed by bucket_id: the first item seen creates the album
                            // and later items are appended. LinkedHashMap keeps the albums in
                            // first-seen order until the sort.
                            if (!linkedHashMap.containsKey(string2)) {
                                linkedHashMap.put(string2, new AlbumItem(string2, substring2, com.google.gson.internal.b_2.c(new ImageModelItem[]{imageModelItem})));
                            } else {
                                AlbumItem albumItem = (AlbumItem) linkedHashMap.get(string2);
                                if (albumItem != null) {
                                    ArrayList<ImageModelItem> listImage = albumItem.getListImage();
                                    if (listImage != null) {
                                        listImage.add(imageModelItem);
                                    }
                                }
                            }
                            // Every kept item also goes into the flat list used for the "All"
                            // album, in cursor order.
                            arrayList2.add(imageModelItem);
                        }
                    }
                    // One retriever is shared across all rows and released once after the loop.
                    mediaMetadataRetriever.release();
                    Iterator it = linkedHashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        arrayList.add(entry.getValue());
                    }
                    query.close();
                } catch (Throwable th) {
                    AppUtils.closeWithSuppressed(query, th);
                    throw th;
                }
                AppUtils.closeWithSuppressed(query, null);
            }
            AlbumNameComparator nameOrder = AlbumNameComparator.NAME_ORDER;
            LambdaComparator comparator = new LambdaComparator(nameOrder);
            // Albums are sorted by name, ignoring case, through AlbumNameComparator.
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, comparator);
            }
            String str2 = androidx.activity.e_2.b(new StringBuilder()
                    .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()),
                    File.separator, "Camera");
            // the camera album is moved to the front
            for (Object next : arrayList) {
                AlbumItem albumItem2 = (AlbumItem) next;
                ArrayList<ImageModelItem> listImage2 = albumItem2.getListImage();
                String path = listImage2.get(0).getPath();
                File file = new File(path);
                if (Intrinsics.areEqual(file.getParent(), str2)) {
                    obj3 = next;
                    break;
                }
            }
            AlbumItem albumItem3 = (AlbumItem) obj3;
            if (albumItem3 != null) {
                arrayList.remove(albumItem3);
                arrayList.add(0, albumItem3);
            }
            String str3 = this.context.getString(R.string.lbl_all);
            Intrinsics.checkNotNullExpressionValue(str3, "context.getString(R.string.lbl_all)");
            // The "All" album has an empty id and holds every item, so it always sits at index 0
            // of the list passed to the callback.
            arrayList.add(0, new AlbumItem("", str3, arrayList2));
            this.callback.invoke(arrayList);
            // loading is cleared only after the callback has returned.
            this.viewModel.loading.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // The cast to T is erased, so the caught throwable, checked or not, is thrown unchanged; the
    // RuntimeException return type only lets the caller write throw.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
