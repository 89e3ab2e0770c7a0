/*
 * When the flag is true, starts the download of one sticker archive; when it is false, shows a
 * network message and sets the status to NOT_DOWNLOAD. A download first sets the status to
 * DOWNLOADING, builds the archive URL from the sticker id and makes sure the Stickers folder
 * exists. It then hands a request to a DownloadTask. Progress goes to a StickerListener, and
 * completion goes to a StickerUnzipTask, which extracts the archive into that same folder and sets
 * the final status and finished flag.
 */
package app.editor;

import android.content.Context;
import app.config.AppConfig;
import app.callbacks.StickerListener;
import app.download.DownloadRequest;
import app.download.DownloadTask;
import app.listeners.PauseListener;
import app.listeners.StartListener;
import com.calmedor.core.model.DownloadState;
import app.util.StringUtils;
import kotlin.ResultKt;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.io.File;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.VMListSticker$downloadStickerCategory$1$1", f = "VMListSticker.kt", l = {}, m = "invokeSuspend")
public final class StickerDownloadTask extends SuspendLambda implements Function1 {
    public final Context $context;
    public final boolean $isDownload;
    public final int $stickerId;
    public final StickerViewModel this$0;

    public StickerDownloadTask(boolean isDownload, StickerViewModel stickerViewModel, Context context, int i, Continuation<? super StickerDownloadTask> continuation) {
        super(1, (Continuation) continuation);
        this.$isDownload = isDownload;
        this.this$0 = stickerViewModel;
        this.$context = context;
        this.$stickerId = i;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerDownloadTask(this.$isDownload, this.this$0, this.$context, this.$stickerId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((StickerDownloadTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.$isDownload) {
            StickerViewModel stickerViewModel = this.this$0;
            Context context = this.$context;
            int i = this.$stickerId;
            stickerViewModel.status.setValue(DownloadState.DOWNLOADING);
            // The id fills the archive name, so id 7 names S_7.zip, both in the URL and in
            // fileName below.
            String url = AppConfig.contentUrl(context, "https://raw.githubusercontent.com/sample-dev/video-maker-music/master/sticker/S_" + i + ".zip");
            StringBuilder builder = new StringBuilder();
            // This path must match the one StickerUnzipTask builds, because that class reopens the
            // archive from there by name.
            File file = new File(StringUtils.buildPath(context, null, new StringBuilder(), "/Stickers"));
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            // The separator is appended so the request receives a directory path ending in a
            // separator.
            String dirPath = builder.append(absolutePath).append(File.separator).toString();
            String fileName = "S_" + i + ".zip";
            DownloadRequest request = new DownloadRequest(url, dirPath, fileName);
            request.connectTimeout = 3000;
            request.readTimeout = 3000;
            DownloadTask task = new DownloadTask(request);
            task.startListener = StartListener.INSTANCE;
            task.pauseListener = PauseListener.INSTANCE;
            task.progressListener = new StickerListener(stickerViewModel, 5);
            // start receives the unzip callback; its onSuccess and onFailure set the final status
            // and the finished flag.
            task.start(new StickerUnzipTask(stickerViewModel, context, i));
        } else {
            AppUtils.showNetworkToast(this.$context);
            this.this$0.status.setValue(DownloadState.NOT_DOWNLOAD);
        }
        return Unit.INSTANCE;
    }
}
