package app.listeners;

import android.view.View;

import com.calmedor.videomaker.activity.PickPhotoActivity;

public final class PickPhotoClickListener implements View.OnClickListener {

    /**
     * Single shared instance. A click only reads PickPhotoActivity.Companion and changes nothing
     * else.
     */
    public static final PickPhotoClickListener INSTANCE;

    @Override
    public final void onClick(final View view) {
        final PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
    }

    static {
        INSTANCE = new PickPhotoClickListener();
    }
}
