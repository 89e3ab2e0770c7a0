/*
 * Starts downloading a frame's zip archive when given true, or marks the frame as failed. On true
 * it prepares the frame's folder from VMVideoEdit.getFilePath, downloads the zip there as
 * "<id>.zip", and hands completion to FrameZipExtractor, which unpacks it and updates the frame
 * state. On false it shows the network toast and sets the state to ERROR directly.
 */
package app.editor;

import android.content.Context;

import com.calmedor.core.model.DownloadState;
import app.download.DownloadRequest;
import app.download.DownloadTask;
import app.listeners.PauseListener;
import app.listeners.StartListener;
import app.ui.ProgressListener;
import app.util.AppUtils;
import com.calmedor.core.model.ModelFrameItem;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class FrameDownloadStarter extends Lambda implements Function1 {
    public final VMVideoEdit viewModel;
    public final Context context;
    public final String projectId;
    public final ModelFrameItem frame;
    public final int position;

    public FrameDownloadStarter(VMVideoEdit vMVideoEdit, Context context, String str, ModelFrameItem modelFrameItem, int i) {
        super(1);
        this.viewModel = vMVideoEdit;
        this.context = context;
        this.projectId = str;
        this.frame = modelFrameItem;
        this.position = i;
    }

    @Override
    public final Object invoke(Object o) {
        if ((Boolean) o) {
            String filePath = this.viewModel.getFilePath(this.context, this.projectId, this.frame.getId());
            // The target folder must exist before the download writes the zip into it;
            // FrameZipExtractor later reads the zip from this same folder.
            new File(filePath).mkdirs();
            String zipFileUrl = this.frame.getZip_file_url();
            String fileName = this.frame.getId() + ".zip";
            DownloadTask request = new DownloadTask(new DownloadRequest(zipFileUrl, filePath, fileName));
            request.startListener = StartListener.INSTANCE;
            request.pauseListener = PauseListener.INSTANCE;
            VMVideoEdit vMVideoEdit = this.viewModel;
            String projectId = this.projectId;
            int position = this.position;
            request.progressListener = ProgressListener.INSTANCE;
            // filePath is passed as the folder to delete if extraction fails, and projectId with
            // position identifies which frame entry gets its state updated.
            request.start(new FrameZipExtractor(vMVideoEdit, this.context, projectId, this.frame, position, filePath));
        } else {
            AppUtils.showNetworkToast(this.context);
            this.viewModel.updateFrameState(this.projectId, this.position, DownloadState.ERROR);
        }
        return Unit.INSTANCE;
    }
}
