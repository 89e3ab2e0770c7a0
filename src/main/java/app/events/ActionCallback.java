/*
 * Routes one callback object to one of two behaviours, chosen by the kind code or by which entry
 * point is called. As a listener-set event, invoke with kind 1 pushes an item's enabled flag and
 * reason into a player listener, and any other kind tells a disposable it was released. As an
 * activity-result callback, the target is an image editor: a returned output path is stored as its
 * current image path and then loaded.
 */
package app.events;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.Disposable;
import kotlin.jvm.internal.Intrinsics;
import app.core.extension.ContextExtensions;
import kotlin.Unit;
import player.ItemState;
import player.MediaPlayer2;
import player.PlayerImpl;
import util.ListenerSet;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.EditImage;

public final class ActionCallback implements ListenerSet.Event, ActivityResultCallback {
    /**
     * Chooses the invoke branch: 1 forwards item state to a player listener, and any other value
     * calls onReleased; onActivityResult ignores it.
     */
    public final int kind;
    /**
     * Its runtime type must match the entry point used: an ItemState for kind 1 in invoke and an
     * EditImage in onActivityResult, or the casts throw ClassCastException.
     */
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ItemState item = (ItemState) this.target;
                MediaPlayer2.Listener listener = (MediaPlayer2.Listener) obj;
                int defaultState = PlayerImpl.DEFAULT_STATE;
                listener.onStateChanged(item.enabled, item.reason);
                break;
            default:
                ((Disposable) obj).onReleased();
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        EditImage editImage = (EditImage) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultIndex = EditImage.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(editImage, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Only RESULT_OK with a non-null Intent is handled. Anything else is
        // ignored without feedback.
        if (activityResult.z == Activity.RESULT_OK) {
            Intent intent = activityResult.A;
            if (intent != null) {
                // When this extra is absent, unit stays null and the error toast below is shown
                // instead of loading anything.
                String stringExtra = intent.getStringExtra("com.gsmobile.applock.OutputPath");
                Unit unit = null;
                if (stringExtra != null) {
                    editImage.currentImagePath = stringExtra;
                    editImage.loadImage(stringExtra);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ContextExtensions.showToast(editImage, R.string.cannot_retrieve_cropped_image, 0);
                }
            }
        }
    }
}
