/*
 * Runs once the slideshow video has been rendered, with that file's path, and decides whether an
 * extra command pass must add, mix or drop audio before finishing. A cancelled export stops here.
 * When the music is default and the video volume is exactly 1.0, the video goes straight to
 * ExportPathHandler. Otherwise one of three command strings is built and passed to q_2().d along
 * with an ExportProgressListener. That listener carries the ExportPathHandler, the temp output
 * path, a ProgressUpdater and the ViewModel. The direct route is also taken when the audio path is
 * empty and the drop-audio case does not apply.
 */
package com.calmedor.videomaker.viewmodel;

import android.content.Context;

import androidx.activity.q_2;

import app.editor.ExportProgressListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExportMergeHandler extends Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {
    public final String aPath;
    public final Context context;
    public final int duration;
    public final long timestamp;
    public final ExportVM vm;

    /**
     * Parameter order differs from the fields: str is the audio path and i is the total that
     * ProgressUpdater divides by.
     */
    public ExportMergeHandler(ExportVM exportVM, String str, long j2, Context context, int i) {
        super(1);
        this.vm = exportVM;
        this.aPath = str;
        this.timestamp = j2;
        this.context = context;
        this.duration = i;
    }

    @Override
    public final kotlin.Unit invoke(String p1) {
        String str;
        String p12 = (String) p1;
        Intrinsics.checkNotNullParameter(p12, "pathVideo");

        // exportPathHandler finishes every route except the cancelled one; progressUpdater is used
        // only when a command is run.
        ExportPathHandler exportPathHandler = new ExportPathHandler(this.vm, this.timestamp, this.context);
        ProgressUpdater progressUpdater = new ProgressUpdater(this.vm, this.duration);
        // When cancelled, neither a command nor ExportPathHandler runs, so no result is produced.
        if (this.vm.cancelled) {
            return Unit.INSTANCE;
        }
        // An extra pass is needed only for non-default music or a video volume other than 1.0; a
        // volume of 0.99 already takes this branch.
        if (!this.vm.dataSave.getMusic().isDefault() || this.vm.dataSave.getVideoVolume() != 1.0f) {
            // The temp output goes in vm.outputDir, named with the current milliseconds.
            String absolutePath = new File(this.vm.outputDir, "tmp_video_with_audio_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
            boolean z = false;
            // hasAudio is asked only for a non-empty input path; an empty path counts as having no
            // audio.
            if (this.vm.dataSave.getInputPath().length() > 0) {
                z = this.vm.hasAudio(this.vm.dataSave.getInputPath());
            }
            if (z && !ue.n_2.x(this.vm.dataSave.getInputPath()) && this.vm.dataSave.getVideoVolume() > 0.0f && this.aPath.length() > 0) {
                // Mix the extra audio track into the video's own audio.
                float volume = this.vm.dataSave.getVideoVolume();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "pathOutput");
                // The arguments in order are the rendered video, the audio path, the fixed value
                // 1.0, the video volume, and the output. Each number is formatted with #.#, so 1.0
                // becomes "1" and 0.5 stays "0.5", and then goes through ue.n_2.z with "," and
                // ".".
                Object[] r = {p12, this.aPath, ue.n_2.z(new DecimalFormat("#.#").format(Float.valueOf(1.0f)), ",", "."), ue.n_2.z(new DecimalFormat("#.#").format(Float.valueOf(volume)), ",", "."), absolutePath};
                // The audio file, via amovie at volume 1, becomes a1. The video's own audio [0:a],
                // at the video volume, becomes music. amerge joins the two as m1. The video stream
                // is copied without re-encoding, and -y overwrites the temp file.
                String format = String.format("-i \"%s\" -filter_complex amovie=\"%s\":loop=0,volume=%s[a1];[0:a]volume=%s[music];[music][a1]amerge=inputs=2[m1] -map 0:v -map [m1] -vcodec copy -y \"%s\"", Arrays.copyOf(r, r.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                str = format;
            } else if (z && !ue.n_2.x(this.vm.dataSave.getInputPath()) && this.vm.dataSave.getMusic().getPath().length() == 0 && this.vm.dataSave.getVideoVolume() == 0.0f) {
                // Drop the audio.
                str = "-i \"" + p12 + "\" -c copy -an \"" + absolutePath + '"';
            } else if (this.aPath.length() == 0) {
                // The audio path is empty and no drop-audio command applies, so there is nothing
                // to add and the rendered video is finished as it is.
                exportPathHandler.invoke(p12);
                return Unit.INSTANCE;
            } else {
                // Loop the audio track under the video.
                str = "-i \"" + p12 + "\" -stream_loop -1 -i \"" + this.aPath + "\" -map 0:v -map 1:a -c:v copy -shortest \"" + absolutePath + '"';
            }
            // The ExportProgressListener gets everything needed to report progress and to finish
            // with the temp output.
            new q_2().d(str, new ExportProgressListener(exportPathHandler, absolutePath, progressUpdater, this.vm));
        } else {
            // Default music with full video volume needs no extra pass.
            exportPathHandler.invoke(p12);
        }
        return Unit.INSTANCE;
    }
}
