/*
 * A one-argument function that takes a MusicItemData and asks the ExportVM to adjust its audio
 * volume. It passes the callback wrapped in a MusicItemForwarder, so whatever item the view model
 * hands to that wrapper reaches the callback unchanged.
 */
package app.editor;

import com.calmedor.core.model.MusicItemData;
import com.calmedor.videomaker.viewmodel.ExportVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrimMusicLambda extends Lambda implements Function1 {
    public final Function1<MusicItemData, Unit> $callback;
    public final ExportVM viewModel;

    public TrimMusicLambda(ExportVM exportVM, Function1<? super MusicItemData, Unit> function1) {
        super(1);
        this.viewModel = exportVM;
        this.$callback = (Function1<MusicItemData, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        MusicItemData musicItemData = (MusicItemData) obj;
        this.viewModel.adjustAudioVolume(musicItemData, new MusicItemForwarder(this.$callback));
        return Unit.INSTANCE;
    }
}
