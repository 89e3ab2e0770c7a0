/*
 * Handles a tap on a frame in FrameSelectFragment, given its position and ModelFrameItem. First it
 * stores the current category on the view model and the position on the fragment. Frames that were
 * never fetched, or whose fetch failed, are marked downloading and handed to FrameDownloadStarter.
 * Other frames, except those still downloading, are applied through SelectFrameCoroutine, or
 * cleared when position 0 is tapped, and are then highlighted.
 */
package app.videoedit.ui;

import android.content.Context;

import app.core.extension.ContextExtensionsKt;
import app.core.extension.RunOnIoCoroutine;
import app.core.extension.RunOnIoSuspendCoroutine;
import com.calmedor.core.model.DownloadState;
import app.editor.FrameDownloadStarter;
import app.editor.SelectFrameCoroutine;
import app.network.check.ConnectInternetCheck;
import app.util.AppUtils;
import com.calmedor.core.model.FrameCategoryItem;
import com.calmedor.core.model.ModelFrameItem;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class FrameSelectListener extends Lambda implements Function2 {
    public final FrameSelectFragment fragment;

    public FrameSelectListener(FrameSelectFragment frameSelectFragment) {
        super(2);
        fragment = frameSelectFragment;
    }

    @Override
    public final Object invoke(Object positionArg, Object itemArg) {
        int position = ((Number) positionArg).intValue();
        ModelFrameItem frameItem = (ModelFrameItem) itemArg;
        VMVideoEdit viewModel = fragment.getViewModel();
        // requireNonNull throws if no category is selected, before any download state is read.
        viewModel.selectedFrameCategory = Objects.requireNonNull(fragment.getViewModel().selectedCategoryLive.getValue());
        fragment.lastFramePosition = position;
        switch (frameItem.getStateDownload()) {
            // A frame that is already downloading ignores further taps, though the category and
            // position above were still updated.
            case DOWNLOADING:
                break;
            case ERROR:
            case NOT_DOWNLOAD: {
                VMVideoEdit downloadViewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                FrameCategoryItem category = downloadViewModel.selectedCategoryLive.getValue();
                String id;
                // With no category or a null id, an empty id is used for both the state update and
                // the download.
                if (category == null || (id = category.getId()) == null) {
                    id = "";
                }
                // The state is set to DOWNLOADING before any network check starts.
                downloadViewModel.updateFrameState(id, position, DownloadState.DOWNLOADING);
                FrameDownloadStarter downloadStarter =
                        new FrameDownloadStarter(downloadViewModel, context, id, frameItem, position);
                // When offline, the starter is called directly with false and no check is
                // scheduled.
                if (!ContextExtensionsKt.isNetworkConnected(context)) {
                    downloadStarter.invoke(Boolean.FALSE);
                    break;
                }
                app.core.extension.CheckInternetTask internetCheck = new app.core.extension.CheckInternetTask(context, downloadStarter, null);
                // When online, a CheckInternetTask wrapping the starter is launched with the IO
                // dispatcher.
                q8.w_2.b(AppUtils.ensureInterceptor(kotlinx.coroutines.Dispatchers.getIO()), null, null,
                        new app.common.CoroutineTask(internetCheck, null), 3);
                break;
            }
            default: {
                // Position 0 clears the frame: lastVideoPath is emptied, frameSelection is posted
                // null for later delivery, and selectedFrameItem is set null at once.
                if (position == 0) {
                    VMVideoEdit clearViewModel = fragment.getViewModel();
                    clearViewModel.lastVideoPath = "";
                    clearViewModel.frameSelection.postValue(null);
                    clearViewModel.selectedFrameItem.setValue(null);
                } else {
                    VMVideoEdit selectViewModel = fragment.getViewModel();
                    Context context = fragment.requireContext();
                    FrameCategoryItem category = fragment.getViewModel().selectedCategoryLive.getValue();
                    String id;
                    if (category == null || (id = category.getId()) == null) {
                        id = "";
                    }
                    // Any other frame is applied by SelectFrameCoroutine in the view model's scope
                    // on the IO dispatcher, so the work is tied to the view model rather than to
                    // the fragment.
                    SelectFrameCoroutine selectFrame =
                            new SelectFrameCoroutine(selectViewModel, id, frameItem, context);
                    q8.w_2.b(androidx.lifecycle.ViewModelKt.getViewModelScope(selectViewModel), kotlinx.coroutines.Dispatchers.getIO(), null,
                            new app.common.CoroutineTask(selectFrame, null), 2);
                }
                // Both branches highlight the tapped frame in the adapter at once, without waiting
                // for the coroutine.
                fragment.frameAdapter.selectItem(frameItem);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
