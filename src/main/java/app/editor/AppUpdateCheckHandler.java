package app.editor;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles an update check result: inProgress.setValue(false) runs first on every result, then the branch
 * picks the updateEvent value.
 */
public final class AppUpdateCheckHandler extends Lambda implements Function1 {
    public final Activity activity;

    public final AppUpdateManager updateManager;

    public final AppUpdateViewModel viewModel;

    public AppUpdateCheckHandler(AppUpdateViewModel appUpdateViewModel, AppUpdateManager appUpdateManager, Activity activity) {
        super(1);
        this.viewModel = appUpdateViewModel;
        this.updateManager = appUpdateManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
        this.viewModel.inProgress.setValue(false);
        // Both conditions must hold for the update flow to start; updateEvent then gets false, and
        // true in every other case.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(options)) {
            this.updateManager.startUpdateFlow(appUpdateInfo, this.activity, options);
            this.viewModel.updateEvent.setValue(false);
        } else {
            this.viewModel.updateEvent.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
