/*
 * Callback that shows a pair of durations in MusicEditVolume's durationText as "first/second".
 * Each number is read as a long and formatted by TimeUtils.formatDuration.
 */
package app.videoedit.ui;

import android.widget.TextView;

import app.binding.CutMusicPanelBinding;
import app.settings.TimeUtils;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimeProgressBinder extends Lambda implements Function1 {
    public final MusicEditVolume owner;

    public TimeProgressBinder(MusicEditVolume musicEditVolume) {
        super(1);
        this.owner = musicEditVolume;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        CutMusicPanelBinding cutMusicPanelBinding = (CutMusicPanelBinding) this.owner.binding;
        Intrinsics.checkNotNull(cutMusicPanelBinding);
        TextView textView = cutMusicPanelBinding.durationText;
        // longValue accepts any boxed numeric type. A null pair or element throws
        // NullPointerException.
        Object[] objArr = {TimeUtils.formatDuration(((Number) pair.getFirst()).longValue()), TimeUtils.formatDuration(((Number) pair.getSecond()).longValue())};
        // String.format uses the default locale and simply joins the two formatted values with a
        // slash.
        String format = String.format("%s/%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        return Unit.INSTANCE;
    }
}
