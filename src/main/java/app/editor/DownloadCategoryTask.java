/*
 * Runs after a category's file has downloaded and records the outcome in the EffectViewModel for
 * the item at position. A file whose name does not end in gif is opened as a zip in the category's
 * effect folder. Every entry is extracted beside it, and then the archive is deleted. On success
 * the item is set to DOWNLOADED. Any exception during extraction deletes categoryFolder
 * recursively, shows a network toast and sets ERROR. onFailure only sets ERROR.
 */
package app.editor;

import android.content.Context;

import com.google.android.play.core.appupdate.d_2;
import com.calmedor.core.model.ItemEffectCategory;

import app.util.AppUtils;
import com.calmedor.core.model.DownloadState;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import app.download.callback.DownloadCallback;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class DownloadCategoryTask implements DownloadCallback {
    /**
     * Supplies the effect folder path and receives the item's download state through its static
     * update method.
     */
    public final EffectViewModel repository;
    public final Context context;
    public final String categoryName;
    public final String fileName;
    public final ItemEffectCategory category;
    public final int position;
    /**
     * Removed with all its contents when extraction fails; it is not touched on success.
     */
    public final File categoryFolder;

    public DownloadCategoryTask (EffectViewModel repository, Context context, String categoryName, String fileName, ItemEffectCategory category, int position, File categoryFolder) {
        this.repository = repository;
        this.context = context;
        this.categoryName = categoryName;
        this.fileName = fileName;
        this.category = category;
        this.position = position;
        this.categoryFolder = categoryFolder;
    }

    @Override
    public final void onSuccess() {
        boolean success = false;
        try {
            // 1. Unzip file (GIF files are kept as they are)
            if (!StringsKt.endsWith(fileName, "gif", false)) {
                String folderPath = repository.getEffectFilePath(context, categoryName);
                new File(folderPath).mkdirs();
                String zipPath = folderPath + File.separator + fileName;
                ZipFile zipFile = new ZipFile(zipPath);
                try {
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(entries)).iterator();
                    while (iterator.hasNext()) {
                        ZipEntry entry = (ZipEntry) iterator.next();
                        InputStream inputStream = zipFile.getInputStream(entry);
                        try {
                            // For folder /f and entry ../x the canonical path is /x, which fails
                            // the prefix test below; the trailing separator also rejects a sibling
                            // folder such as /f2.
                            File outputFile = new File(folderPath + File.separator + entry.getName());
                            // Entries must stay inside the category folder
                            if (!outputFile.getCanonicalPath().startsWith(new File(folderPath).getCanonicalPath() + File.separator)) {
                                // One bad entry stops the whole extraction; files already written
                                // remain until the failure branch deletes categoryFolder.
                                throw new IOException("Zip entry outside of target folder: " + entry.getName());
                            }
                            if (entry.isDirectory()) {
                                outputFile.mkdirs();
                                // A directory entry has no data, so its stream is closed here and
                                // the file step is skipped.
                                AppUtils.closeWithSuppressed(inputStream, null);
                                continue;
                            }
                            // Parent folders are created because a file entry can come before any
                            // entry for its folder.
                            outputFile.getParentFile().mkdirs();
                            FileOutputStream outputStream = new FileOutputStream(outputFile);
                            try {
                                d_2.e(inputStream, outputStream, 8192);
                            } catch (Throwable th) {
                                AppUtils.closeWithSuppressed(outputStream, th);
                                throw th;
                            }
                            AppUtils.closeWithSuppressed(outputStream, null);
                        } catch (Throwable th) {
                            AppUtils.closeWithSuppressed(inputStream, th);
                            throw th;
                        }
                        AppUtils.closeWithSuppressed(inputStream, null);
                    }
                } catch (Throwable th) {
                    AppUtils.closeWithSuppressed(zipFile, th);
                    throw th;
                }
                AppUtils.closeWithSuppressed(zipFile, null);
                // File.delete reports failure by returning false, so a leftover archive does not
                // stop the success path.
                try {
                    new File(zipPath).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 2. Mark success
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3. Update download state
        if (success) {
            EffectViewModel.updateEffectItemStateDownload(repository, category.getId(), position, DownloadState.DOWNLOADED);
        } else {
            // On failure the category folder is deleted together with everything in it.
            String absolutePath = categoryFolder.getAbsolutePath();
            try {
                deleteRecursively(new File(absolutePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils.showNetworkToast(context);
            EffectViewModel.updateEffectItemStateDownload(repository, category.getId(), position, DownloadState.ERROR);
        }
    }

    /**
     * Deletes depth-first because File.delete does not remove a non-empty directory; listFiles
     * returns null for a plain file or an unreadable folder, which ends the recursion.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public final void onFailure() {
        // This sets only ERROR; the folder cleanup and toast in the onSuccess failure branch do
        // not happen here.
        EffectViewModel.updateEffectItemStateDownload(repository, category.getId(), position, DownloadState.ERROR);
    }
}
