/*
 * Takes a chosen sticker duration in whole seconds and caps it at the video length. It then
 * selects that value in the fragment's sticker adapter and pushes it, converted to milliseconds,
 * to the operator view. The fragment's stickerAdapter and binding must both be set before invoke
 * runs.
 */
package app.sticker;

import kotlin.Unit;

import app.base.BaseAdapter;

import app.binding.DurationBinding;

import app.core.extension.ContextExtensionsKt;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import r1.a_2;

public final class DurationSeekListener extends Lambda implements Function1 {
    public final DurationStickerFragment fragment;
    public final long videoDurationInMs;

    public DurationSeekListener(long videoDurationInMs, DurationStickerFragment fragment) {
        super(1);
        this.videoDurationInMs = videoDurationInMs;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // For example, with videoDurationInMs 7500 and input 9, 9000 > 7500, so a toast is shown
        // and the value becomes 7. With input 7, 7000 is not greater than 7500, so it stays 7.
        if (intValue * 1000 > this.videoDurationInMs) {
            ContextExtensionsKt.showToast(this.fragment.requireContext(), R.string.msg_sticker_displayed_whole_video, 0);
            // Clamp to the video length, in seconds
            intValue = (int) (this.videoDurationInMs / 1000);
        }
        BaseAdapter baseAdapter = this.fragment.stickerAdapter;
        // An unset stickerAdapter ends the call with an uninitialized-property exception, before
        // anything is selected.
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerAdapter");
            throw null;
        }
        baseAdapter.select(intValue);
        a_2 viewBinding = this.fragment.binding;
        // Throws if the binding is null, so this must only run while the fragment's view exists.
        Intrinsics.checkNotNull(viewBinding);
        ((DurationBinding) viewBinding).operatorView.setDurationTime(intValue * 1000);
        return Unit.INSTANCE;
    }
}
