package app.events;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import com.calmedor.videomaker.activity.PickPhotoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The mode chose among the lambdas R8 merged into this class; the Crashlytics, DataTransport and player ones are left
 * to their libraries, so only the photo picker's result callback is here.
 */
public final class ReportDispatcher implements ActivityResultCallback {
    public final int mode;
    public final Object target;

    public ReportDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        PickPhotoActivity pickPhotoActivity = (PickPhotoActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
        Intrinsics.checkNotNullParameter(pickPhotoActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // skipNextResume changes only when the result code is -1 and an intent is present. A missing extra sets
        // it to false, and any other outcome keeps its previous value.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                pickPhotoActivity.setSkipNextResume(intent.getBooleanExtra("BACK_FROM_DETAIL", false));
            }
        }
    }
}
