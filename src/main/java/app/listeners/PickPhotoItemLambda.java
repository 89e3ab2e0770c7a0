/*
 * Two-argument lambda run with a Number and an ImageModelItem. After checking the item, the view
 * model and the activity, it passes the view model's photos and an ImageMediaIdPredicate built
 * from the item to be.k_2.G. It then sets photoCount to null.
 */
package app.listeners;

import com.calmedor.core.model.ImageModelItem;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;
import app.editor.ImageMediaIdPredicate;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

        public final class PickPhotoItemLambda extends Lambda implements le.p_2 {
            public PickPhotoItemLambda(PickPhotoActivity activity) {
                super(2);
                this.activity = activity;
            }

            public final PickPhotoActivity activity;

            @Override
            public final Object i(Object obj, Object obj2) {
                ((Number) obj).intValue();
                ImageModelItem item = (ImageModelItem) obj2;
                Intrinsics.checkNotNullParameter(item, "item");
                PickPhotoActivity activity = this.activity;
                PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                VMPickPhoto viewModel = activity.getViewModel();
                PickPhotoActivity pickPhotoActivity = this.activity;
                // Throws NullPointerException if getViewModel returned null, before photos is
                // touched.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(pickPhotoActivity, "context");
                be.k_2.G(viewModel.photos, new ImageMediaIdPredicate(item));
                // Runs after photos has been handed to G, so anything observing photoCount is
                // notified only once that step is done.
                viewModel.photoCount.setValue(null);
                return Unit.INSTANCE;
            }
        }
