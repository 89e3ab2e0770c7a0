/*
 * One-argument action that removes a photo from the pick-photo view model by index. The argument
 * must be a Number, and its int value indexes the photos list. An index outside the list makes
 * ArrayList.remove throw.
 */
package app.listeners;

import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemovePhotoAction extends Lambda implements Function1 {

    public final PickPhotoActivity activity;

    public RemovePhotoAction(PickPhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        PickPhotoActivity pickPhotoActivity = this.activity;
        PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
        VMPickPhoto viewModel = pickPhotoActivity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(this.activity.getApplicationContext(), "applicationContext");
        Objects.requireNonNull(viewModel);
        viewModel.photos.remove(index);
        // After the removal, photoCount is set to 1 whatever number of photos is left. For
        // example, removing index 0 from three photos leaves two and still posts 1.
        viewModel.photoCount.setValue(1);
        return Unit.INSTANCE;
    }
}
