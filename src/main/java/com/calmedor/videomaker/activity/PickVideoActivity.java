/*
 * Lists every device video with a nonzero duration in a two-column grid, grouped under a name
 * built from the folders in its path. The BaseActivity hooks supply the layout, title and hidden
 * done button, attach adapterHolder in initViews and load data in initData through loadVideos.
 * loadVideos builds VideoFolder groups, flattens them into items as a name String followed by its
 * videos, and copies that list into the adapter only the first time.
 */
package com.calmedor.videomaker.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.MyApplication;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.base.BaseActivity;
import com.calmedor.videomaker.model.VideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.LogUtils;
import unnamed.Lzb;
import unnamed.PermissionCallback;
import unnamed.VideoAdapterInitializer;
import unnamed.VideoFolder;
import unnamed.VideoListAdapter;
import unnamed.VideoSpanSizeListener;
import unnamed.ViewIds;
import unnamed.hBb;
import unnamed.zAb;

public final class PickVideoActivity extends BaseActivity {
    /**
     * Id-to-View memo for getCachedView, created on first use.
     */
    public HashMap viewCache4;
    /**
     * Flat list of group-name Strings, each followed by that group's VideoModel entries.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Created with the activity, so initViews can attach it before any data is loaded.
     */
    public final VideoListAdapter adapterHolder = new VideoListAdapter(new VideoAdapterInitializer(this));
    public final ArrayList<VideoFolder> folders = new ArrayList<>();

    @Override // com.calmedor.videomaker.base.BaseActivity
    public String getDefaultTitle() {
        String string = getString(R.string.title_videos);
        zAb.a(string, "getString(R.string.title_videos)");
        return string;
    }

    @Override // com.calmedor.videomaker.base.BaseActivity
    public boolean isDoneHidden() {
        return true;
    }

    @Override // com.calmedor.videomaker.base.BaseActivity
    public void initListeners() {
        // Back presses go to a PermissionCallback built with this activity.
        setOnBackClickListener(new PermissionCallback(this));
    }

    @Override // com.calmedor.videomaker.base.BaseActivity
    public void initData() {
        loadVideos();
    }

    @Override // com.calmedor.videomaker.base.BaseActivity
    public void initViews() {
        // Two spans per row; VideoSpanSizeListener decides how many each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new VideoSpanSizeListener(this));
        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.rcv_video);
        zAb.a(recyclerView, "rcv_video");
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(ViewIds.rcv_video);
        zAb.a(recyclerView2, "rcv_video");
        recyclerView2.setAdapter(this.adapterHolder);
    }

    public final void loadVideos() {
        this.folders.clear();
        // No filter: every video in external storage is read, newest modification first.
        Cursor query = MyApplication.Companion.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified desc");
        if (query != null) {
            int columnIndex = query.getColumnIndex("_data");
            int columnIndex2 = query.getColumnIndex("_data");
            while (query.moveToNext()) {
                // Only zero-duration rows are skipped; unlike the studio screen, very short videos
                // are kept.
                if (query.getLong(query.getColumnIndex("duration")) != ((long) 0)) {
                    String string = query.getString(columnIndex);
                    zAb.a(string, "cursor.getString(columnIndexData)");
                    List split = hBb.a(string, new String[]{"/"}, false, 0, 6);
                    int size = split.size();
                    // Folder name is built from the parent directories, depending on path depth
                    String str;
                    // The name depends only on how many parts split holds. One part gives
                    // "/storage/" plus that part; two to six use only the second-last part, so [a,
                    // b, c, d, e] gives "/storage/d"; seven use the third- and second-last; eight
                    // to ten the three before the last; any other count maps to "" and all such
                    // videos share one group.
                    if (size == 1) {
                        str = "/storage/" + ((String) split.get(0));
                    } else if (2 > size || 6 < size) {
                        if (size == 7) {
                            str = "/storage/" + ((String) split.get(split.size() - 3)) + '/' + ((String) split.get(split.size() - 2));
                        } else if (size == 8 || size == 9 || size == 10) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("/storage/");
                            sb.append((String) split.get(split.size() - 4));
                            sb.append('/');
                            sb.append((String) split.get(split.size() - 3));
                            sb.append('/');
                            sb.append((String) split.get(split.size() - 2));
                            str = sb.toString();
                        } else {
                            str = "";
                        }
                    } else {
                        str = "/storage/" + ((String) split.get(split.size() - 2));
                    }
                    LogUtils.INSTANCE.log("Path: " + split);
                    Object obj;
                    // Linear search for an existing group with exactly this name.
                    Iterator it = this.folders.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (zAb.a((Object) ((VideoFolder) next).name, (Object) str)) {
                                obj = next;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    VideoFolder videoFolder = (VideoFolder) obj;
                    // An existing group gets the video appended, otherwise a new group starts with
                    // it; files no longer on disk are skipped in both cases.
                    if (videoFolder != null) {
                        if (new File(query.getString(columnIndex)).exists()) {
                            // No date is passed, since groups here are by folder rather than by
                            // day.
                            videoFolder.videos.add(new VideoModel(query.getString(columnIndex), query.getString(columnIndex2), query.getLong(query.getColumnIndex("duration")), (String) null, false, 24));
                        }
                    } else if (new File(query.getString(columnIndex)).exists()) {
                        this.folders.add(new VideoFolder(str, Lzb.a(new VideoModel[]{new VideoModel(query.getString(columnIndex), query.getString(columnIndex2), query.getLong(query.getColumnIndex("duration")), (String) null, false, 24)})));
                    }
                }
            }
            query.close();
            // Groups come out in first-seen order, which follows the query's newest-first sort.
            for (VideoFolder videoFolder2 : this.folders) {
                this.items.add(videoFolder2.name);
                this.items.addAll(videoFolder2.videos);
            }
            VideoListAdapter videoListAdapter = this.adapterHolder;
            // The adapter is filled only once
            if (!videoListAdapter.loaded) {
                videoListAdapter.items.clear();
                videoListAdapter.items.addAll(this.items);
                videoListAdapter.notifyDataSetChanged();
                // Once loaded is true, later calls still rebuild folders and items, but the
                // adapter keeps its first contents.
                videoListAdapter.loaded = true;
            }
        }
    }

    @Override // com.calmedor.videomaker.base.BaseActivity
    public View getCachedView(int i) {
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }
        View view = (View) this.viewCache4.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache4.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // com.calmedor.videomaker.base.BaseActivity
    public int getLayoutId() {
        // The layout must contain rcv_video, which initViews reads.
        return R.layout.fragment_video;
    }

    /**
     * Static accessor returning adapterHolder.
     */
    public static final VideoListAdapter access$getVideoAdapter(PickVideoActivity pickVideoActivity) {
        return pickVideoActivity.adapterHolder;
    }
}
