/*
 * Shows the app's own saved videos in a grid grouped by the day each was last modified, and lets
 * the user open one for preview. loadVideos queries the device's video store and builds
 * VideoFolder groups in folders. It flattens them into items as a date string followed by that
 * day's VideoModel entries, and installs a fresh StudioAdapter over that list. onCreate, a refresh
 * event, the adapter's refresh callback and a click on a missing file all lead into loadVideos,
 * while the adapter calls the selection methods, which read its items to update the header.
 */
package com.calmedor.videomaker.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.MyApplication;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.common.ViewHeaderBase;
import com.calmedor.videomaker.model.VideoModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityLauncher;
import unnamed.AdManager;
import unnamed.AlertDialogInitializer;
import unnamed.Bzb;
import unnamed.CAb;
import unnamed.Ca;
import unnamed.GAb;
import unnamed.HeaderCallback;
import unnamed.LeftActionListener;
import unnamed.LogUtils;
import unnamed.Lzb;
import unnamed.PairBundler;
import unnamed.RefreshEvent;
import unnamed.SpanSizeListener;
import unnamed.StudioAdapter;
import unnamed.ToastUtils;
import unnamed.VideoFolder;
import unnamed.ViewIds;
import unnamed.XAb;
import unnamed.nDb;
import unnamed.xDb;
import unnamed.zAb;

public final class MyStudioActivity extends AppCompatActivity implements StudioAdapter.Listener {
    /**
     * Single-entry table describing the alertDialog property, filled once in the static block
     * below.
     */
    public static final XAb[] $$delegatedProperties;
    public StudioAdapter adapter;
    public ViewHeaderBase header;
    /**
     * Id-to-View memo used by findViewCached, created on first use.
     */
    public HashMap viewCache;
    /**
     * Day groups, rebuilt from scratch by each loadVideos call.
     */
    public final ArrayList<VideoFolder> folders = new ArrayList<>();
    /**
     * Flat list handed to the adapter: each day's name String comes right before that day's
     * VideoModel entries, so code reading it must check element types.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * The dialog comes from AlertDialogInitializer through this holder and is read via
     * access$getAlertDialog$p.
     */
    public final Bzb alertDialogLazy = ActivityLauncher.lazy(new AlertDialogInitializer(this));

    static {
        XAb[] properties = new XAb[1];
        CAb property = new CAb(GAb.a(MyStudioActivity.class), "alertDialog",
                "getAlertDialog()Landroidx/appcompat/app/AlertDialog;");
        GAb.a.a(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    @Override
    public void onRefreshRequested() {
        loadVideos();
    }

    @Override
    public void updateSelectionHeader() {
        ViewHeaderBase viewHeaderBase = this.header;
        if (viewHeaderBase != null) {
            StudioAdapter studioAdapter = this.adapter;
            ArrayList<Object> items;
            boolean z;
            // Exactly two adapter items passes false; any other count, or no adapter yet, passes
            // true. For example, one day header plus one video gives size 2 and false.
            if (studioAdapter != null && (items = studioAdapter.items) != null && items.size() == 2) {
                z = false;
            } else {
                z = true;
            }
            viewHeaderBase.setSelectionMode(z, new HeaderCallback(this));
        }
    }

    @Override
    public void updateSelectAll() {
        ViewHeaderBase viewHeaderBase = this.header;
        if (viewHeaderBase != null) {
            boolean z = false;
            StudioAdapter studioAdapter = this.adapter;
            if (studioAdapter != null) {
                // Scans every item rather than stopping at the first unselected one; day-name
                // Strings are skipped by the instanceof test.
                Iterator<Object> it = studioAdapter.items.iterator();
                boolean z2 = true;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof VideoModel && !((VideoModel) next).selected) {
                        z2 = false;
                    }
                }
                // The box is checked only when an adapter exists and no VideoModel is unselected,
                // which includes an adapter holding no videos at all.
                if (z2) {
                    z = true;
                }
            }
            viewHeaderBase.setDeleteAllChecked(z);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_studio);
        setupHeader();
        loadVideos();
        // AdManager is created on first use and shared through its static instance field.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager();
        }
        AdManager adManager = AdManager.instance;
        adManager.loadAdaptiveBanner(this, (FrameLayout) findViewCached(ViewIds.adaptive_banner));
        // Paired with nDb.a().d(this) in onDestroy, which runs before the superclass teardown.
        nDb.a().c(this);
    }

    @Override
    public void onDestroy() {
        nDb.a().d(this);
        super.onDestroy();
    }

    @xDb(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onRefresh(RefreshEvent refreshEvent) {
        // A null event ends in a thrown exception after zAb.a is called with the parameter name.
        if (refreshEvent == null) {
            zAb.a("refreshListSong");
            throw null;
        } else if (refreshEvent.shouldRefresh) {
            // Only events with shouldRefresh set trigger a reload; afterwards a new
            // RefreshEvent(false) is passed to nDb.a().b.
            loadVideos();
            nDb.a().b(new RefreshEvent(false));
        }
    }

    public final void loadVideos() {
        // Both lists are emptied first so repeated calls do not duplicate entries.
        this.folders.clear();
        this.items.clear();
        // Only rows whose file path contains the app's folder marker are returned, newest
        // modification first, so days and the videos within a day come out in descending order.
        Cursor query = MyApplication.Companion.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data like?", new String[]{"%lsla_videomaker%"}, "date_modified desc");
        if (query != null) {
            int columnIndex = query.getColumnIndex("_data");
            // Both path indexes read the same _data column, so VideoModel receives the path as
            // both of its first two arguments.
            int columnIndex2 = query.getColumnIndex("_data");
            int columnIndex3 = query.getColumnIndex("date_modified");
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.log("paths:" + string);
                long j = query.getLong(query.getColumnIndex("duration"));
                // Reset per row; if date_modified is null it stays empty, grouping such videos
                // under an empty name.
                String str = "";
                // Videos of one second or less are skipped, duration being in milliseconds.
                if (j > ((long) 1000)) {
                    // Videos are grouped by the day they were last modified
                    Object obj;
                    // Linear search for a folder whose name equals this row's formatted date; the
                    // date is re-formatted for every folder compared.
                    Iterator it = this.folders.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        String str2 = ((VideoFolder) obj).name;
                        String string2 = query.getString(columnIndex3);
                        if (string2 != null) {
                            Locale locale = Locale.getDefault();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
                            Calendar instance = Calendar.getInstance();
                            zAb.a(instance, "calenda");
                            // date_modified holds seconds; appending three zeros turns it into
                            // milliseconds, so "1700000000" becomes 1700000000000 before
                            // formatting as dd/MM/yyyy.
                            instance.setTimeInMillis(Long.parseLong(string2 + "000"));
                            str = simpleDateFormat.format(instance.getTime());
                        }
                        if (zAb.a((Object) str2, (Object) str)) {
                            break;
                        }
                    }
                    VideoFolder videoFolder = (VideoFolder) obj;
                    // A matching day gets the video appended; otherwise a new folder is started
                    // holding just this video. In both branches a path that no longer exists on
                    // disk is skipped.
                    if (videoFolder != null) {
                        if (new File(query.getString(columnIndex)).exists()) {
                            String string3 = query.getString(columnIndex);
                            String string4 = query.getString(columnIndex2);
                            long j2 = query.getLong(query.getColumnIndex("duration"));
                            String string5 = query.getString(columnIndex3);
                            if (string5 != null) {
                                Locale locale2 = Locale.getDefault();
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", locale2);
                                Calendar instance2 = Calendar.getInstance();
                                zAb.a(instance2, "calenda");
                                instance2.setTimeInMillis(Long.parseLong(string5 + "000"));
                                str = simpleDateFormat2.format(instance2.getTime());
                            }
                            videoFolder.videos.add(new VideoModel(string3, string4, j2, str, false, 16));
                        }
                        logUtils.log("duration:" + query.getLong(query.getColumnIndex("duration")));
                    } else {
                        logUtils.log("duration:" + query.getLong(query.getColumnIndex("duration")));
                        if (new File(query.getString(columnIndex)).exists()) {
                            ArrayList<VideoFolder> arrayList = this.folders;
                            String string6 = query.getString(columnIndex3);
                            if (string6 != null) {
                                Locale locale3 = Locale.getDefault();
                                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd/MM/yyyy", locale3);
                                Calendar instance3 = Calendar.getInstance();
                                zAb.a(instance3, "calenda");
                                instance3.setTimeInMillis(Long.parseLong(string6 + "000"));
                                str = simpleDateFormat3.format(instance3.getTime());
                            }
                            arrayList.add(new VideoFolder(str, Lzb.a(new VideoModel[]{new VideoModel(query.getString(columnIndex), query.getString(columnIndex2), query.getLong(query.getColumnIndex("duration")), str, false, 16)})));
                        }
                    }
                }
            }
            query.close();
            // Flattening follows the folders' insertion order, which is newest day first because
            // of the query's sort.
            for (VideoFolder videoFolder2 : this.folders) {
                this.items.add(videoFolder2.name);
                this.items.addAll(videoFolder2.videos);
            }
            // A new adapter and a new four-span grid manager replace the previous ones on every
            // call.
            this.adapter = new StudioAdapter(this.items, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setSpanSizeLookup(new SpanSizeListener(this));
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rcvStudio);
            zAb.a(recyclerView, "rcvStudio");
            recyclerView.setLayoutManager(gridLayoutManager);
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.rcvStudio);
            zAb.a(recyclerView2, "rcvStudio");
            recyclerView2.setAdapter(this.adapter);
            // The empty-state text is hidden when at least one item exists and shown otherwise;
            // when the query returns null none of the views change.
            if (this.items.size() > 0) {
                TextView textView = (TextView) findViewCached(ViewIds.imv_emty);
                zAb.a(textView, "imv_emty");
                textView.setVisibility(View.GONE);
                return;
            }
            TextView textView2 = (TextView) findViewCached(ViewIds.imv_emty);
            zAb.a(textView2, "imv_emty");
            textView2.setVisibility(View.VISIBLE);
        }
    }

    public final void setupHeader() {
        // May be null if the layout lacks this id; every use of header checks for that.
        this.header = (ViewHeaderBase) findViewById(R.id.base_header);
        ViewHeaderBase viewHeaderBase = this.header;
        if (viewHeaderBase != null) {
            viewHeaderBase.setLeftAction(new LeftActionListener(viewHeaderBase, this));
            viewHeaderBase.hideDoneButton();
            viewHeaderBase.setScreenName(getString(R.string.title_studio));
        }
    }

    @Override
    public void onPathSelected(String str) {
        // An existing file opens PreviewActivity with its path under "key_path"; a missing one
        // shows a toast and reloads the list so the stale entry disappears.
        if (new File(str).exists()) {
            ActivityLauncher.launch(this, new PreviewActivity(), PairBundler.bundleOf("key_path", str), null, 4);
            return;
        }
        String string = getString(R.string.file_not_found);
        zAb.a(string, "getString(R.string.file_not_found)");
        if (string != null) {
            ToastUtils.makeText(this, string).show();
            loadVideos();
            return;
        }
        zAb.a("mes");
        throw null;
    }

    /**
     * Caches findViewById results by id; a missing view is stored as null and so is looked up
     * again on each call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Returns the current adapter, which stays null until loadVideos has run with a non-null
     * cursor.
     */
    public static final StudioAdapter access$getAdapter$p(MyStudioActivity myStudioActivity) {
        return myStudioActivity.adapter;
    }

    /**
     * Returns the value held by alertDialogLazy, cast to Ca.
     */
    public static final Ca access$getAlertDialog$p(MyStudioActivity myStudioActivity) {
        Bzb lazy = myStudioActivity.alertDialogLazy;
        XAb property = $$delegatedProperties[0];
        return (Ca) lazy.getValue();
    }

    public static final ViewHeaderBase access$getHeader$p(MyStudioActivity myStudioActivity) {
        return myStudioActivity.header;
    }
}
