/*
 * A callback that ExportMergeHandler passes into the audio command's ExportProgressListener. It
 * turns each reported time string into a progress percentage on the ExportVM, placed above a fixed
 * base share.
 */
package com.calmedor.videomaker.viewmodel;

import app.settings.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdater extends Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {
    public final int total;
    public final ExportVM vm;

    public ProgressUpdater(ExportVM exportVM, int i) {
        super(1);
        this.vm = exportVM;
        this.total = i;
    }

    @Override
    public final kotlin.Unit invoke(String p1) {
        String p12 = (String) p1;
        Intrinsics.checkNotNullParameter(p12, "timeStr");
        // Progress changes only while inputPath is non-empty.
        if (this.vm.dataSave.getInputPath().length() > 0) {
            int parseTimeToMillis =
                TimeUtils.parseTimeToMillis(p12);
            int duration = this.vm.slideShow.getDuration();
            // base is 100 minus one integer share of total. For example, total 2 gives 100 - 50 =
            // 50. A total of 0 throws ArithmeticException here.
            float base = 100 - 100 / this.total;
            // Everything before the division by 100.0F is integer math. With 6000 ms parsed, total
            // 2 and duration 10000, the steps are 600000, then 300000, then 30, then 2970, giving
            // 29.7 + 50 = 79.7, stored as 79. A duration of 0 throws here.
            float percent = parseTimeToMillis * 100 / this.total / duration * 99 / 100.0F + base;
            this.vm.progressPercent.setValue((int) percent);
        }
        return Unit.INSTANCE;
    }
}
