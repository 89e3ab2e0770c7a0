/*
 * Shows the photos handed over by the picker in a two-column grid, with a touch helper attached
 * for reordering. initViews reads the list from the intent's key_bundle extra, shows its size, and
 * sets the adapter from editAdapterDelegate on the grid. It then binds a Kk helper, built from
 * PhotoItemTouchCallback and PhotoMoveListener, to the grid and hands that helper to the adapter.
 * The back and done buttons share EditPhotoClickListener, told apart by the codes 0 and 1.
 */
package com.calmedor.videomaker.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.base.BaseActivity;
import com.calmedor.videomaker.common.CustomTextView;
import com.calmedor.videomaker.model.MediaPhoto;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Bzb;
import unnamed.CAb;
import unnamed.EditAdapterProvider;
import unnamed.EditPhotoAdapter;
import unnamed.EditPhotoClickListener;
import unnamed.Fg;
import unnamed.GAb;
import unnamed.Kk;
import unnamed.PhotoItemTouchCallback;
import unnamed.PhotoMoveListener;
import unnamed.ViewIds;
import unnamed.XAb;
import unnamed.eL;
import unnamed.kk;

/**
 * ================================================
 * The [EditPhotoActivity] is: Edit positions of photos you've selected.
 */
public final class EditPhotoActivity extends BaseActivity {
    public static final XAb[] delegatedProperties;
    /**
     * Created on first lookup; maps view ids to found views, including null results.
     */
    public HashMap viewCache;
    /**
     * Starts empty and is replaced in initViews; getPhotos returns this same list object.
     */
    public ArrayList<MediaPhoto> photos = new ArrayList<>();
    /**
     * Delegate built from an EditAdapterProvider bound to this activity; getEditAdapter returns
     * its value.
     */
    public final Bzb editAdapterDelegate = eL.a(new EditAdapterProvider(this));

    static {
        XAb[] properties = new XAb[1];
        CAb property = new CAb(GAb.a(EditPhotoActivity.class), "mEditAdapter",
                "getMEditAdapter()Lcom/calmedor/videomaker/adapter/EditPhotoAdapter;");
        GAb.a.a(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public static final EditPhotoAdapter getEditAdapter(EditPhotoActivity activity) {
        return activity.getEditAdapter();
    }

    public final ArrayList<MediaPhoto> getPhotos() {
        return photos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_edit;
    }

    @Override
    public void onBackPressed()
    {
        // Hands back handling to the inherited handler instead of finishing the activity here.
        backPressHandler.handle();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    public String getDefaultTitle()
    {
        return getString(R.string.title_photo);
    }

    @Override
    public void initListeners()
    {
        // Code 0 is passed for the back button and code 1 for the done button.
        setOnBackClickListener(new EditPhotoClickListener(0, this));

        setOnDoneClickListener(new EditPhotoClickListener(1, this));
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initViews()
    {
        // Without the key_bundle extra nothing below runs, so the count, grid and touch helper
        // stay unset.
        Bundle bundleExtra = getIntent().getBundleExtra("key_bundle");
        if (bundleExtra != null) {
            ArrayList<MediaPhoto> selectedPhotos = bundleExtra.getParcelableArrayList(PickPhotoActivity.Companion.getPhotosKey());
            // A missing list under the photos key falls back to an empty one, so the count shows
            // 0; with three photos it shows 3.
            photos = selectedPhotos == null ? new ArrayList<>() : selectedPhotos;
            TextView tvCount = (CustomTextView) findCachedViewById(ViewIds.tvCount);
            tvCount.setText(String.valueOf(photos.size()));

            RecyclerView recycleviewEditImage = (RecyclerView) findCachedViewById(ViewIds.recycleview_edit_image);
            // Two columns, so photos fill the grid in rows of two.
            recycleviewEditImage.setLayoutManager(new GridLayoutManager(this, 2));

            RecyclerView recycleviewEditImage2 = (RecyclerView) findCachedViewById(ViewIds.recycleview_edit_image);
            recycleviewEditImage2.setAdapter(getEditAdapter());
            RecyclerView recycleviewEditImage3 = (RecyclerView) findCachedViewById(ViewIds.recycleview_edit_image);
            PhotoItemTouchCallback simpleCallback = new PhotoItemTouchCallback(new PhotoMoveListener(this));
            Kk itemTouchHelper = new Kk(simpleCallback);
            // attach the touch helper to the list, detaching it from any previous one
            RecyclerView attachedView = itemTouchHelper.r;
            // Rebinding only happens when the helper is not already on this grid.
            if (attachedView != recycleviewEditImage3) {
                if (attachedView != null) {
                    attachedView.b((RecyclerView.h) itemTouchHelper);
                    itemTouchHelper.r.b(itemTouchHelper.B);
                    itemTouchHelper.r.b((RecyclerView.j) itemTouchHelper);
                    for (int index = itemTouchHelper.p.size() - 1; index >= 0; index--) {
                        Kk.c recoverAnimation = itemTouchHelper.p.get(0);
                        itemTouchHelper.m.a(itemTouchHelper.r, recoverAnimation.e);
                    }
                    itemTouchHelper.p.clear();
                    itemTouchHelper.x = null;
                    itemTouchHelper.y = -1;
                    itemTouchHelper.b();
                    Kk.b gestureListener = itemTouchHelper.A;
                    if (gestureListener != null) {
                        gestureListener.a = false;
                        itemTouchHelper.A = null;
                    }
                    if (itemTouchHelper.z != null) {
                        itemTouchHelper.z = null;
                    }
                }
                // The velocity limits and touch slop are read from the new grid's resources and
                // context, after it becomes the helper's view.
                itemTouchHelper.r = recycleviewEditImage3;
                Resources resources = recycleviewEditImage3.getResources();
                itemTouchHelper.f = resources.getDimension(kk.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(kk.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.a((RecyclerView.h) itemTouchHelper);
                itemTouchHelper.r.a(itemTouchHelper.B);
                itemTouchHelper.r.a((RecyclerView.j) itemTouchHelper);
                // The gesture listener and Fg detector are created anew for each binding and tied
                // to the grid's context.
                itemTouchHelper.A = itemTouchHelper.new b();
                itemTouchHelper.z = new Fg(itemTouchHelper.r.getContext(), itemTouchHelper.A);
            }
            // The adapter keeps a reference to the helper, set whether or not rebinding happened.
            getEditAdapter().itemTouchHelper = itemTouchHelper;
        }
    }

    public final EditPhotoAdapter getEditAdapter() {
        Bzb editAdapterDelegate = this.editAdapterDelegate;
        XAb property = delegatedProperties[0];
        // Every call reads the same delegate and casts its value to EditPhotoAdapter.
        return (EditPhotoAdapter) editAdapterDelegate.getValue();
    }

    // looks up views by id, caching them
    @Override
    public View findCachedViewById(int id) {
        // The map is created on the first call, and later calls reuse it.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A cached null counts as a miss, so an id that is absent from the layout is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
