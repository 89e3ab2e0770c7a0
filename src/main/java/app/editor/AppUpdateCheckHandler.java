package app.editor;

import android.app.Activity;

import com.google.android.play.core.appupdate.a_2;
import com.google.android.play.core.appupdate.b_2;
import com.google.android.play.core.appupdate.c_2;

import kotlin.Unit;
import functions.Function1;
import lambdas.LambdaImpl;

/**
 * Handles an update check result: inProgress.setValue(false) runs first on every result, then the branch
 * picks the updateEvent value.
 */
public final class AppUpdateCheckHandler extends LambdaImpl implements Function1 {
    public final Activity activity;

    public final b_2 updateManager;

    public final AppUpdateViewModel viewModel;

    public AppUpdateCheckHandler(AppUpdateViewModel appUpdateViewModel, b_2 appUpdateManager, Activity activity) {
        super(1);
        this.viewModel = appUpdateViewModel;
        this.updateManager = appUpdateManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        a_2 appUpdateInfo = (a_2) obj;
        this.viewModel.inProgress.setValue(false);
        // Both conditions must hold for updateManager.b to run; updateEvent then gets false, and
        // true in every other case.
        if (appUpdateInfo.a == 2 && appUpdateInfo.a(c_2.c()) != null) {
            this.updateManager.b(appUpdateInfo, this.activity);
            this.viewModel.updateEvent.setValue(false);
        } else {
            this.viewModel.updateEvent.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
