/*
 * Handles a tap on an album in the photo picker by posting that album as the view model's selected
 * album, so observers of the selection load its contents.
 */
package app.listeners;

import com.calmedor.core.model.AlbumItem;
import com.calmedor.videomaker.activity.PickPhotoActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PickPhotoItemSelectAction extends Lambda implements Function2 {

    public final PickPhotoActivity activity;

    public PickPhotoItemSelectAction(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 unused
        AlbumItem item;
        item = (AlbumItem) p2;
        PickPhotoActivity act = activity;
        // postValue delivers on the main thread at a later point, so observers do not run during
        // this call.
        act.getViewModel().selectedAlbum.postValue(item);
        return Unit.INSTANCE;
    }
}
