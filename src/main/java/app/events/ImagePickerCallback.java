/*
 * One callback holder whose target is cast to a different owner type depending on which interface
 * calls it. An image result goes to a banner ad manager, a field change is passed to a media
 * player listener, and an activity result updates an edit tool fragment. The callbacks share no
 * state beyond target, so each one only works when target has the type that callback expects.
 */
package app.events;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;

import player.ItemState;
import player.MediaPlayer2;
import player.ViewConstants;

import app.videoedit.ui.EditToolFragment;

import kotlin.jvm.internal.Intrinsics;

import images.ImageResult;

import kotlin.jvm.functions.Function0;

import app.ads.BannerAdManager;

import callback.CallbackHost;

public final class ImagePickerCallback implements CallbackHost.Listener, ImageResult.Listener, ActivityResultCallback {
    public final Object target;

    public ImagePickerCallback(Object obj) {
        this.target = obj;
    }

    @Override // images.ImageResult.Listener
    public final void onResult(ImageResult a1) {
        BannerAdManager bannerAdManager = (BannerAdManager) this.target;
        Intrinsics.checkNotNullParameter(bannerAdManager, "this$0");
        // The loading flag is cleared and the result is stored before onReady runs, so the ready
        // hook already sees the new result.
        bannerAdManager.loading = false;
        bannerAdManager.result = a1;
        Function0<Unit> runnable = bannerAdManager.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // callback.CallbackHost.Listener
    public final void invoke(Object obj) {
        ItemState item = (ItemState) this.target;
        MediaPlayer2.Listener listener = (MediaPlayer2.Listener) obj;
        int i = ViewConstants.DEFAULT_VALUE;
        // The listener receives only the item's field, not the whole item.
        listener.onFieldChanged(item.field);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        EditToolFragment editToolFragment = (EditToolFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = EditToolFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(editToolFragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Any result code other than OK, such as a cancel, leaves the fragment unchanged.
        if (activityResult.z == Activity.RESULT_OK) {
            Intent intent = activityResult.A;
            // A missing intent and a missing extra both give null, and null skips the update, so
            // the UI is refreshed only after an image path has been set.
            String stringExtra = intent != null ? intent.getStringExtra("extra_image_path") : null;
            if (stringExtra != null) {
                editToolFragment.getViewModel().setImage(editToolFragment.requireContext(), stringExtra);
                editToolFragment.updateUi();
            }
        }
    }
}
