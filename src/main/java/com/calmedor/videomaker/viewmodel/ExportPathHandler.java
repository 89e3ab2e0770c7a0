/*
 * A one-argument callback that takes a finished video path and schedules ExportAbsoluteVideoTask
 * for it through vm.runAfterMinimumDuration.
 */
package com.calmedor.videomaker.viewmodel;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExportPathHandler extends Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {
    public final Context context;
    public final long timestamp;
    public final ExportVM vm;

    public ExportPathHandler(ExportVM exportVM, long j2, Context context) {
        super(1);
        this.vm = exportVM;
        this.timestamp = j2;
        this.context = context;
    }

    @Override
    public final kotlin.Unit invoke(String p1) {
        String p12 = (String) p1;
        Intrinsics.checkNotNullParameter(p12, "it");
        // The export's start timestamp goes both to runAfterMinimumDuration and to the task it
        // runs.
        this.vm.runAfterMinimumDuration(this.timestamp, new ExportAbsoluteVideoTask(p12, this.context, this.vm, this.timestamp));
        return Unit.INSTANCE;
    }
}
