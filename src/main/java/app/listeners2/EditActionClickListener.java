/*
 * Handles clicks from four places, chosen by kind. Kind 1 is the editor's export button: it pauses
 * playback, clears pending sticker edits and checks free space. It then gathers stickers and
 * collage pieces sized for the output, hands everything to the view model's prepareExport, and
 * only then opens the export screen. Kind 2 toggles speed-screen playback and kind 3 dispatches a
 * back press from the player. The default branch resets a LUT filter to full strength.
 */
package app.listeners2;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;


import com.calmedor.core.customview.frame.CollagePuzzleView;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.SpeedVideoActivity;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;
import com.calmedor.videomaker.customview.StickerView;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.ArrayList;
import java.util.Objects;

import app.binding.EditorPanelBinding;
import app.binding.Lut3dFilterFragmentBinding;
import app.listeners.OpenExportScreenAction;
import app.videoedit.ui.Lut3dFilterFragment;
import collage.CollagePuzzlePiece;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import com.calmedor.core.model.AspectRatio;
import com.calmedor.core.model.EffectType;
import videoformat.QualityUtils;
import androidx.viewbinding.ViewBinding;
import app.network.check.FileUtils;
import video.filter.FilterItem;
import app.base.BaseAdapter;

/**
 * kind picks the branch, and target must match that branch's cast. Any kind outside 1–3 needs a
 * Lut3dFilterFragment.
 */
public final class EditActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EditActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                final CtvtEditVideo ctvtEditVideo = (CtvtEditVideo) this.target;
                Intrinsics.checkNotNullParameter(ctvtEditVideo, "this$0");
                // Playback is paused before the space check, so it stays paused even when the
                // export is refused below.
                ctvtEditVideo.getEditViewModel().pausePlayback();
                // Each pending sticker state is cleared only when its LiveData holds a value, so a
                // click with nothing selected makes neither call.
                if (ctvtEditVideo.getEditViewModel().stickerToRemove.getValue() != null) {
                    ctvtEditVideo.getEditViewModel().clearStickerSelection();
                }
                if (ctvtEditVideo.getEditViewModel().stickerToReplace.getValue() != null) {
                    ctvtEditVideo.getEditViewModel().clearStickerToReplace();
                }
                ViewBinding viewBinding = ctvtEditVideo.binding;
                Intrinsics.checkNotNull(viewBinding);
                FrameLayout frameLayout = ((EditorPanelBinding) viewBinding).frameBottomTwo;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.frameBottomTwo");
                androidx.activity.q_2.e(frameLayout);
                ViewBinding viewBinding2 = ctvtEditVideo.binding;
                Intrinsics.checkNotNull(viewBinding2);
                FrameLayout frameLayout2 = ((EditorPanelBinding) viewBinding2).frameBottomOne;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.frameBottomOne");
                androidx.activity.q_2.e(frameLayout2);
                // The space estimate is the total duration times three, divided by 1000. For
                // example, 60000 gives 180, which is compared with the free-space figure. If it is
                // larger, a long toast is shown and the method returns before prepareExport, so
                // nothing is set up for export.
                float totalDuration = (ctvtEditVideo.getEditViewModel().getTotalDuration() * 3) / 1000.0f;
                if (totalDuration > FileUtils.getAvailableSpaceMb()) {
                    Toast.makeText(ctvtEditVideo, ctvtEditVideo.getString(R.string.msg_memory_not_enough_to_save), 1).show();
                    return;
                }
                // Only StickerView children of the sticker container are collected, in child
                // order; any other child views in that container are skipped.
                ArrayList arrayList = new ArrayList();
                ViewBinding viewBinding3 = ctvtEditVideo.binding;
                Intrinsics.checkNotNull(viewBinding3);
                FrameLayout frameLayout3 = ((EditorPanelBinding) viewBinding3).stickerContainer;
                Iterator<View> children = androidx.core.view.ViewGroupKt.getChildren(frameLayout3).iterator();
                while (children.hasNext()) {
                    View child = (View) children.next();
                    if (child instanceof StickerView) {
                        arrayList.add(child);
                    }
                }
                // resolution comes from the chosen export quality and is passed to prepareExport
                // unchanged.
                int resolution = QualityUtils.resolutionOf((EffectType) ctvtEditVideo.getEditViewModel().exportQuality.getValue());
                AspectRatio aspectRatio = (AspectRatio) ctvtEditVideo.getEditViewModel().aspectRatio.getValue();
                // Fails with a null error if the aspect-ratio LiveData holds no value.
                Intrinsics.checkNotNullParameter(aspectRatio, "<this>");
                // The width/height ratio is computed in float, and resolution is divided by it.
                // For example, 1080 with a 16:9 ratio gives 607.5, which becomes 607 when cast to
                // int for prepareExport.
                float scaledDimension = resolution / ((float) aspectRatio.getWidth() / aspectRatio.getHeight());
                VMVideoEdit editViewModel = ctvtEditVideo.getEditViewModel();
                // The export size is derived from the same aspect ratio and quality read above, so
                // the pieces are laid out for the same output as resolution.
                Size size = editViewModel.dataSave.computeSize((AspectRatio) editViewModel.aspectRatio.getValue(), (EffectType) editViewModel.exportQuality.getValue());
                ViewBinding viewBinding4 = ctvtEditVideo.binding;
                Intrinsics.checkNotNull(viewBinding4);
                CollagePuzzleView collagePuzzleView = ((EditorPanelBinding) viewBinding4).viewFrame;
                int width = size.getWidth();
                int height = size.getHeight();
                Objects.requireNonNull(collagePuzzleView);
                // Each collage piece is rebuilt from its fields and laid out at the export width
                // and height, so layout() is never called on the pieces the view itself holds.
                ArrayList<CollagePuzzlePiece> arrayList2 = new ArrayList<>();
                for (CollagePuzzlePiece piece : collagePuzzleView.collageItems) {
                    CollagePuzzlePiece copy = new CollagePuzzlePiece(piece.path, piece.bitmap, piece.position, piece.parentWidth, piece.parentHeight, piece.realSize);
                    copy.layout(width, height);
                    arrayList2.add(copy);
                }
                VMVideoEdit editViewModel2 = ctvtEditVideo.getEditViewModel();
                ViewBinding viewBinding5 = ctvtEditVideo.binding;
                Intrinsics.checkNotNull(viewBinding5);
                int width2 = ((EditorPanelBinding) viewBinding5).slideshow.getWidth();
                ViewBinding viewBinding6 = ctvtEditVideo.binding;
                Intrinsics.checkNotNull(viewBinding6);
                // The slideshow's current on-screen width and height are passed alongside the
                // export values. The sticker and piece lists are the ones built above.
                editViewModel2.prepareExport(width2, ((EditorPanelBinding) viewBinding6).slideshow.getHeight(), resolution, (int) scaledDimension, arrayList, arrayList2);
                // The export screen is opened only after prepareExport has received its data;
                // reordering these two calls would open it before that data is handed over.
                new OpenExportScreenAction(ctvtEditVideo).invoke();
                return;
            case 2:
                SpeedVideoActivity speedVideoActivity = (SpeedVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(speedVideoActivity, "this$0");
                speedVideoActivity.getViewModel().togglePlay();
                return;
            case 3:
                VideoPlayerCtvt videoPlayerCtvt = (VideoPlayerCtvt) this.target;
                Intrinsics.checkNotNullParameter(videoPlayerCtvt, "this$0");
                videoPlayerCtvt.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Moves the intensity bar to 100 and applies the adapter's selected filter with
                // intensity 1.0f, keeping the bar and the applied strength in step.
                Lut3dFilterFragment filterFragment = (Lut3dFilterFragment) this.target;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                ViewBinding viewBinding7 = filterFragment.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((Lut3dFilterFragmentBinding) viewBinding7).seekBar.setProgress(100);
                BaseAdapter baseAdapter = filterFragment.filterAdapter;
                // An adapter that was never assigned makes the Kotlin helper throw an
                // UninitializedPropertyAccessException. That helper always throws, so the throw
                // null after it is never reached.
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                    throw null;
                }
                filterFragment.applyFilter((FilterItem) baseAdapter.selectedItem, 1.0f);
                return;
        }
    }
}
