package app.seekbar;

import com.calmedor.videomaker.activity.CutVideoActivity;

/**
 * The cut screen's range bar: its values are percentages of the video, turned into milliseconds
 * for the time labels and the trim range, the way the audio screen's SeekRangeListener does.
 */
public final class TrimRangeListener implements app.callback.BiNumberConsumer {

    public final int duration;

    public final CutVideoActivity activity;

    public TrimRangeListener(int duration, CutVideoActivity activity) {
        this.duration = duration;
        this.activity = activity;
    }

    @Override
    public final void accept(Number minValue, Number maxValue) {
        float start = minValue.longValue() / 100.0F * (float) duration;
        float end = maxValue.longValue() / 100.0F * (float) duration;
        // A range of 3000 ms or less is ignored and the previous range stays.
        if (start < end - 3000) {
            activity.updateTimeLabels(start, end);
            activity.getViewModel().setTrimRange((long) start, (long) end);
        }
    }
}
