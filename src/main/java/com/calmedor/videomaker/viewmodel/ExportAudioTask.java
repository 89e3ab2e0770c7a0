/*
 * Finishes an audio export. It builds a timestamped audio_…mp3 name under StoragePaths.rootDir and
 * deletes any file already there. It calls je.c_2.g with the produced file and that target, then
 * passes the target to CommonUtils.Companion.scanMediaFile with AudioFileCallback. It then clears
 * the ExportVM's temp files, stores the path, counts the export, publishes SUCCESS and 99 percent,
 * and finally updates vm.startTime from dataSave.
 */
package com.calmedor.videomaker.viewmodel;

import android.content.Context;

import app.editor.ExportStatus;
import app.network.check.StoragePaths;
import app.util.CommonUtils;

import java.io.File;
import java.util.Objects;

import le.a_2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExportAudioTask extends Lambda<kotlin.Unit> implements a_2<kotlin.Unit> {
    public final Context context;
    public final String path;
    public final long timestamp;
    public final ExportVM vm;

    public ExportAudioTask(String str, Context context, ExportVM vMExport, long j2) {
        super(0);
        this.path = str;
        this.context = context;
        this.vm = vMExport;
        this.timestamp = j2;
    }

    @Override
    public final kotlin.Unit c() {
        File outputFile = new File(this.path);

        StoragePaths storagePaths = StoragePaths.instance;
        File file = new File(StoragePaths.rootDir,
                android.support.v4.media.b_2.c("audio_").append(CommonUtils.Companion.createTimestampName()).append(".mp3").toString());
        // Clearing the name first means the following call never meets an existing target.
        if (file.exists()) {
            file.delete();
        }
        je.c_2.g(outputFile, file);


        CommonUtils.Companion.scanMediaFile(this.context, file, AudioFileCallback.INSTANCE);

        this.vm.clearTempFiles();
        // getPath() keeps the path in the form File built it, rootDir joined with the name.
        this.vm.resultPath = file.getPath();

        this.vm.recordExportCount();

        // Success is published before progress reaches 99 and before startTime changes, so a
        // success observer may read the older startTime.
        this.vm.exportState.setValue(ExportStatus.SUCCESS);
        ExportVM exportVM = this.vm;
        long currentTimeMillis = System.currentTimeMillis();
        Objects.requireNonNull(exportVM);
        this.vm.progressPercent.setValue(99);
        // startTime becomes the trim length. For example, endTime 15000 and startTime 5000 give
        // 10000.
        this.vm.startTime = this.vm.dataSave.getEndTime() - this.vm.dataSave.getStartTime();
        return Unit.INSTANCE;
    }
}
