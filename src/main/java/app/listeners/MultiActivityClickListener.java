/*
 * Dispatches five click actions by kind across several screens. Kind 0 opens an export-quality
 * dialog, 1 finishes the image detail screen, 2 toggles audio playback, 3 opens or closes the
 * photo picker's album list, and any other value toggles playback on the speed screen. The album
 * case reads the picker's isAlbumListOpen flag, its adapter, the albums live data and its binding.
 * It keeps the flag and the toolbar icon in step with the list's visibility.
 */
package app.listeners;

import android.app.Activity;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarListBinding;
import app.core.extension.ContextExtensionsKt;
import app.dialog.QualityDialog;
import com.calmedor.core.model.EffectType;
import app.ui.BaseActivity;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.DetailImageCtvt;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.activity.SpeedVideoActivity;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;

/**
 * Gom 5 listener: mỗi cái click → gọi activity.method()
 */
public final class MultiActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public MultiActivityClickListener(BaseActivity activity, int action) {
        this.kind = action;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CtvtEditVideo a = (CtvtEditVideo) target;
                // The dialog starts on the quality currently held by the view model. The observer
                // passed in receives the user's choice.
                new QualityDialog(
                        a,
                        (EffectType) a.getViewModel().exportQuality.getValue(),
                        new EditVideoQualityObserver(a)
                ).show();
                break;
            }
            case 1: {
                Activity a = (DetailImageCtvt) target;
                a.finish();
                break;
            }
            case 2: {
                ExtractAudioActivity a = (ExtractAudioActivity) target;
                a.getViewModel().togglePlay();
                break;
            }
            case 3: {
                PickPhotoActivity a = (PickPhotoActivity) target;
                // The flag decides the direction: a closed list tries to open, and an open list
                // closes through the activity.
                if (!a.isAlbumListOpen) {
                    RecyclerView.Adapter adapter = a.imageAdapter;
                    if (adapter != null) {
                        // The image grid is refreshed on every open attempt, even when the album
                        // list turns out to be empty.
                        adapter.notifyDataSetChanged();
                    }
                    if (a.getViewModel().albums.getValue() != null) {
                        Object d = a.getViewModel().albums.getValue();
                        // The list opens only when albums have been loaded and at least one
                        // exists.
                        if (((ArrayList<?>) d).size() > 0) {
                            a.isAlbumListOpen = true;
                            // Gravity value 48 is Gravity.TOP, so the album list slides in from
                            // the top over 300 ms.
                            Transition t = new Slide(48);
                            t.setDuration(300L);
                            ViewBinding b = a.binding;
                            t.addTarget(((ToolbarListBinding) b).rvAlbum.getId());
                            b = a.binding;
                            // The delayed transition must begin before the list changes, so the
                            // framework can animate from the old layout to the new one.
                            TransitionManager.beginDelayedTransition(((ToolbarListBinding) b).root, t);
                            b = a.binding;
                            RecyclerView rvAlbum = ((ToolbarListBinding) b).rvAlbum;
                            androidx.activity.q_2.n(rvAlbum);
                            b = a.binding;
                            ((ToolbarListBinding) b).toolBar.setTitleIcon(R.drawable.ic_arrow_up);
                            // This break leaves the switch, so the toast below runs only when
                            // albums are null or empty.
                            break;
                        }
                    }
                    ContextExtensionsKt.showToast(a, R.string.msg_cannot_select_more, 0);
                    break;
                } else {
                    // An open list closes through the activity, which owns the reverse of the
                    // steps above.
                    a.closeAlbumList();
                    break;
                }
            }
            default: {
                SpeedVideoActivity a = (SpeedVideoActivity) target;
                a.getViewModel().togglePlay();
                break;
            }
        }
    }
}
