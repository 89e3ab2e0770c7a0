/*
 * Updates the shared sticker list for one sticker that is passed in. It reads the view model's
 * stickerList, passes it through CollectionsKt.T and then ListUtilsKt.G with a SameLocalPathFilter
 * built from that sticker, saves the local paths of the result through AppConfig, and sets the
 * result back on stickerList.
 */
package app.videoedit.ui;

import com.calmedor.core.model.StickerItemModelData;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;
import app.editor.SameLocalPathFilter;
import app.config.AppConfig;
import be.CollectionsKt;
import be.EmptyList;
import be.IterablesKt;
import be.ListUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;

public final class DeleteStickerLambda extends Lambda implements Function1 {
    public final PickStickerFragment fragment;

    public DeleteStickerLambda(PickStickerFragment pickStickerFragment) {
        super(1);
        this.fragment = pickStickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerItemModelData stickerItemModelData = (StickerItemModelData) obj;
        Intrinsics.checkNotNullParameter(stickerItemModelData, "it");
        VMVideoEdit viewModel = this.fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // A LiveData that has never been set returns null, and that case is treated here as an
        // empty list.
        List<StickerItemModelData> listD = viewModel.stickerList.getValue();
        List arrayListT = CollectionsKt.T(listD == null ? EmptyList.INSTANCE : listD);
        ListUtilsKt.G(arrayListT, new SameLocalPathFilter(stickerItemModelData));
        AppConfig appConfig = viewModel.configApp;
        ArrayList paths = new ArrayList<>(IterablesKt.E(arrayListT));
        for (StickerItemModelData item : (ArrayList<StickerItemModelData>) arrayListT) {
            paths.add(item.getLocalPath());
        }
        // Only non-empty local paths are saved
        ArrayList nonEmptyPaths = new ArrayList<>();
        for (Object path : paths) {
            if (((String) path).length() > 0) {
                nonEmptyPaths.add(path);
            }
        }
        // The paths are persisted before setValue, so the saved paths and the published list
        // already match by the time observers run.
        appConfig.saveCustomStickerPaths(nonEmptyPaths);
        // setValue must be called on the main thread, and it notifies active observers
        // immediately.
        viewModel.stickerList.setValue(arrayListT);
        return Unit.INSTANCE;
    }
}
