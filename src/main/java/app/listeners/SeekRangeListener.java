/*
 * Turns a range slider's two values, given as percentages, into a trim range for the extracted
 * audio. The range is applied only when the selection spans more than 3000 of the duration's
 * units.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExtractAudioActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SeekRangeListener implements app.callback.BiNumberConsumer {

    public final int duration;

    public final ExtractAudioActivity activity;

    public SeekRangeListener(int duration, ExtractAudioActivity extractAudioActivity) {
        this.duration = duration;
        this.activity = extractAudioActivity;
    }

    @Override
    public final void accept(Number number, Number number1) {
        int duration = this.duration;
        ExtractAudioActivity extractAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(extractAudioActivity, "this$0");
        Intrinsics.checkNotNullParameter(number, "minValue");
        Intrinsics.checkNotNullParameter(number1, "maxValue");

        // Seek bar values are percentages of the audio duration
        float secondTempStart = ((Long) number).longValue() / 100.0F * (float) duration;
        // Both values must be Longs, or the casts fail.
        float secondTempEnd = ((Long) number1).longValue() / 100.0F * (float) duration;
        // For example, with duration 60000, values 10 and 50 give 6000 and 30000 and are accepted.
        // Values 10 and 14 give 6000 and 8400 and are rejected, since the span is under 3000. A
        // rejected move leaves the labels and the view model unchanged.
        if (secondTempStart < secondTempEnd - 3000) {
            extractAudioActivity.setRangeLabels(secondTempStart, secondTempEnd);
            // The float results are truncated to long, so any fraction is dropped.
            extractAudioActivity.getViewModel().setTrimRange((long) secondTempStart, (long) secondTempEnd);
        }

    }
}
