/*
 * Finishes a sticker download. On failure it shows a network message, sets status to ERROR and
 * sets finished to true. On success it opens S_<id>.zip in the Stickers folder and writes each
 * entry whose target is not an existing directory and resolves inside that folder. It then sets
 * status to DOWNLOADED and finished to true. Any error during extraction propagates out of
 * onSuccess before the status changes.
 */
package app.editor;

import android.content.Context;
import kotlin.collections.CollectionsKt;
import app.download.callback.DownloadCallback;
import com.calmedor.core.model.DownloadState;
import app.util.StringUtils;
import app.util.AppUtils;
import kotlin.sequences.SequencesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class StickerUnzipTask implements DownloadCallback {

    public final Context context;
    public final int stickerId;
    public final StickerViewModel viewModel;

    public StickerUnzipTask(StickerViewModel stickerViewModel, Context context, int i) {
        this.viewModel = stickerViewModel;
        this.context = context;
        this.stickerId = i;
    }

    @Override
    public void onFailure() {
        AppUtils.showNetworkToast(this.context);
        this.viewModel.status.setValue(DownloadState.ERROR);
        this.viewModel.finished.setValue(Boolean.TRUE);
    }

    @Override
    public void onSuccess() {
        try {
            StickerViewModel stickerViewModel = this.viewModel;
            Context context = this.context;
            int i = this.stickerId;
            File file = new File(StringUtils.buildPath(context, null, new StringBuilder(), "/Stickers"));
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            new File(absolutePath).mkdirs();
            // A folder named S_<id> is created next to the archive, e.g. S_7 for id 7, but entries
            // are written relative to the Stickers folder itself.
            new File(absolutePath + File.separator + "S_" + i).mkdirs();
            String zipPath = absolutePath + File.separator + "S_" + i + ".zip";
            ZipFile zipFile = new ZipFile(zipPath);
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                // Entries may only be written inside the sticker folder.
                String targetDir = new File(absolutePath).getCanonicalPath() + File.separator;
                Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(entries)).iterator();
                while (iterator.hasNext()) {
                    ZipEntry zipEntry = (ZipEntry) iterator.next();
                    InputStream inputStream = zipFile.getInputStream(zipEntry);
                    try {
                        // An entry is skipped if its target is an existing directory or if its
                        // canonical path falls outside targetDir. For example, ../x.png resolves
                        // outside and is skipped, while a/b.png is kept. The trailing separator in
                        // targetDir stops a sibling folder such as Stickers2 from matching the
                        // prefix.
                        if (!new File(absolutePath + File.separator + zipEntry.getName()).isDirectory()
                                && new File(absolutePath + File.separator + zipEntry.getName()).getCanonicalPath().startsWith(targetDir)) {
                            FileOutputStream fileOutputStream = new FileOutputStream(new File(absolutePath + File.separator + zipEntry.getName()));
                            try {
                                com.google.android.play.core.appupdate.d_2.e(inputStream, fileOutputStream, 8192);
                            } catch (Throwable copyError) {
                                AppUtils.closeWithSuppressed(fileOutputStream, copyError);
                                throw copyError;
                            }
                            AppUtils.closeWithSuppressed(fileOutputStream, null);
                        }
                    } catch (Throwable entryError) {
                        // The entry stream is passed with the error to closeWithSuppressed, and
                        // the error is rethrown to the zip-level catch, which does the same for
                        // the ZipFile.
                        AppUtils.closeWithSuppressed(inputStream, entryError);
                        throw entryError;
                    }
                    AppUtils.closeWithSuppressed(inputStream, null);
                }
            } catch (Throwable zipError) {
                AppUtils.closeWithSuppressed(zipFile, zipError);
                throw zipError;
            }
            AppUtils.closeWithSuppressed(zipFile, null);
            // The archive is only scheduled for deletion when the process ends; it is not removed
            // now.
            new File(zipPath).deleteOnExit();
            // status is set before finished, so by the time finished turns true, status already
            // holds DOWNLOADED.
            stickerViewModel.status.setValue(DownloadState.DOWNLOADED);
            stickerViewModel.finished.setValue(Boolean.TRUE);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
