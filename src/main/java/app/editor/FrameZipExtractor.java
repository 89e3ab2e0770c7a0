/*
 * Handles the end of a frame zip download. On failure it shows the network toast and marks the
 * frame ERROR. On success it extracts the zip into the frame's folder, deletes the zip and marks
 * the frame DOWNLOADED; any exception during extraction instead deletes the whole download folder,
 * shows the toast and marks the frame ERROR. Folder and zip name are rebuilt from getFilePath and
 * the frame id, the same way FrameDownloadStarter built them.
 */
package app.editor;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import app.download.callback.DownloadCallback;
import kotlin.sequences.SequencesKt;
import com.calmedor.core.model.DownloadState;
import app.util.AppUtils;
import com.calmedor.core.model.ModelFrameItem;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FrameZipExtractor implements DownloadCallback {
    public final Context context;
    public final ModelFrameItem frame;
    public final int position;
    public final String projectId;
    /**
     * Folder the download was written to; it is removed recursively only when extraction fails.
     */
    public final String tempPath;
    public final VMVideoEdit viewModel;

    public FrameZipExtractor(VMVideoEdit vMVideoEdit, Context context, String str, ModelFrameItem modelFrameItem, int i, String str2) {
        this.viewModel = vMVideoEdit;
        this.context = context;
        this.projectId = str;
        this.frame = modelFrameItem;
        this.position = i;
        this.tempPath = str2;
    }

    @Override
    public final void onFailure() {
        // A failed download leaves the folder as it is and only reports ERROR.
        AppUtils.showNetworkToast(this.context);
        this.viewModel.updateFrameState(this.projectId, this.position, DownloadState.ERROR);
    }

    @Override
    public final void onSuccess() {
        VMVideoEdit vMVideoEdit = this.viewModel;
        Context context = this.context;
        String str = this.projectId;
        ModelFrameItem modelFrameItem = this.frame;
        Objects.requireNonNull(vMVideoEdit);
        boolean extracted;
        // unpack the downloaded zip next to it, then remove the zip
        try {
            String dirPath = vMVideoEdit.getFilePath(context, str, modelFrameItem.getId());
            new File(dirPath).mkdirs();
            // The trailing separator makes the prefix test exact, so a sibling folder such as
            // ".../frame12" does not pass for ".../frame1".
            String canonicalDir = new File(dirPath).getCanonicalPath() + File.separator;
            String zipPath = dirPath + File.separator + modelFrameItem.getId() + ".zip";
            ZipFile zipFile = new ZipFile(zipPath);
            try {
                Enumeration enumeration = zipFile.entries();
                Intrinsics.checkNotNullExpressionValue(enumeration, "zip.entries()");
                Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(enumeration)).iterator();
                while (iterator.hasNext()) {
                    ZipEntry entry = (ZipEntry) iterator.next();
                    File outputFile = new File(dirPath + File.separator + entry.getName());
                    // skip entries that would be written outside the target folder
                    if (!outputFile.getCanonicalPath().startsWith(canonicalDir)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        outputFile.mkdirs();
                        continue;
                    }
                    // Parent folders are created because a file entry may come before its
                    // directory entry, or have none.
                    outputFile.getParentFile().mkdirs();
                    InputStream inputStream = zipFile.getInputStream(entry);
                    // Each stream is closed on both the normal and the error path. On error the
                    // original throwable is attached and rethrown to the outer catch, which sets
                    // extracted to false.
                    try {
                        FileOutputStream stream = new FileOutputStream(outputFile);
                        try {
                            Intrinsics.checkNotNullExpressionValue(inputStream, "input");
                            com.google.android.play.core.appupdate.d_2.e(inputStream, stream, 8192);
                        } catch (Throwable e) {
                            AppUtils.closeWithSuppressed(stream, e);
                            throw e;
                        }
                        AppUtils.closeWithSuppressed(stream, null);
                    } catch (Throwable e) {
                        AppUtils.closeWithSuppressed(inputStream, e);
                        throw e;
                    }
                    AppUtils.closeWithSuppressed(inputStream, null);
                }
            } catch (Throwable e) {
                AppUtils.closeWithSuppressed(zipFile, e);
                throw e;
            }
            AppUtils.closeWithSuppressed(zipFile, null);
            // Failing to remove the zip is only logged; the frame still counts as extracted.
            try {
                new File(zipPath).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            extracted = true;
        } catch (Exception e) {
            e.printStackTrace();
            extracted = false;
        }
        // Both branches only choose the arguments, so each onSuccess ends in a single
        // updateFrameState call.
        VMVideoEdit vMVideoEdit1 = this.viewModel;
        String projectId;
        int position;
        DownloadState state;
        if (extracted) {
            projectId = this.projectId;
            position = this.position;
            state = DownloadState.DOWNLOADED;
        } else {
            String path = this.tempPath;
            Objects.requireNonNull(vMVideoEdit1);
            try {
                // Deleting the whole folder also removes files extracted before the failure, so no
                // partial frame is left behind.
                FilesKt.deleteRecursively(new File(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils.showNetworkToast(this.context);
            vMVideoEdit1 = this.viewModel;
            projectId = this.projectId;
            position = this.position;
            state = DownloadState.ERROR;
        }
        vMVideoEdit1.updateFrameState(projectId, position, state);
    }
}
