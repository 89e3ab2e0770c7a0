/*
 * Finishes a video export once the rendered file exists. It builds a timestamped video_maker_…mp4
 * name under StoragePaths.rootDir and removes any file already there. It calls je.c_2.g with the
 * rendered file and that target, then passes the target to CommonUtils.Companion.scanMediaFile.
 * Last, it updates the ExportVM: temp files cleared, result path stored, export counted, SUCCESS
 * published and progress set to 99. ExportPathHandler schedules it through
 * runAfterMinimumDuration.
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

public final class ExportAbsoluteVideoTask extends Lambda<kotlin.Unit> implements a_2<kotlin.Unit> {
    public final Context context;
    public final String path;
    public final long timestamp;
    public final ExportVM vm;

    public ExportAbsoluteVideoTask(String str, Context context, ExportVM vMExport, long j2) {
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
                android.support.v4.media.b_2.c("video_maker_").append(CommonUtils.Companion.createTimestampName()).append(".mp4").toString());
        // Any earlier file with the same name is removed first, so the target name is free before
        // je.c_2.g runs.
        if (file.exists()) {
            file.delete();
        }
        je.c_2.g(outputFile, file);


        CommonUtils.Companion.scanMediaFile(this.context, file, AbsoluteVideoFileCallback.INSTANCE);

        this.vm.clearTempFiles();
        // Stores the absolute path; the audio and plain video tasks store getPath() instead.
        this.vm.resultPath = file.getAbsolutePath();
        this.vm.recordExportCount();

        // exportState turns SUCCESS before progressPercent reaches 99, so an observer of the state
        // alone can see success while progress still holds its earlier value.
        this.vm.exportState.setValue(ExportStatus.SUCCESS);
        this.vm.progressPercent.setValue(99);
        ExportVM exportVM = this.vm;
        long currentTimeMillis = System.currentTimeMillis();
        Objects.requireNonNull(exportVM);
        return Unit.INSTANCE;
    }
}
