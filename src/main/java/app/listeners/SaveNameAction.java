package app.listeners;

import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.activity.CtvtMyStudio;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument action that expects the new name as a String.
 */
public final class SaveNameAction extends Lambda implements Function1 {

    public final AppMediaItem item;
    public final CtvtMyStudio studio;

    public SaveNameAction(CtvtMyStudio ctvtMyStudio, AppMediaItem appMediaItem) {
        super(1);
        this.studio = ctvtMyStudio;
        this.item = appMediaItem;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // applyRename only asks for write access or posts the rename, which reads newName once it
        // is assigned below.
        CtvtMyStudio.applyRename(this.studio, this.item);
        this.studio.newName = str;
        return Unit.INSTANCE;
    }
}
