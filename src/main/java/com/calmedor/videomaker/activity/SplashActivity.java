/*
 * Launch screen that installs the system splash screen, builds a binding after checking its three
 * child views, and after a one-second delay picks the next screen. A coroutine reads the firstOpen
 * preference and clears it on the first run. On that first run it goes to Home when storage
 * permissions are held, else to PermissionActivity. On later runs it goes straight to Home. The
 * coroutine scope is created in onInitViews and cancelled in onDestroy.
 */
package com.calmedor.videomaker.activity;

import android.os.Build;
import android.view.View;

import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import bindings.CtvtSplashBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.settings.BooleanPreference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.config.AppConfig;

import androidx.core.splashscreen.SplashScreen;

import app.listeners.BaseInjectActivity;

import app.core.extension.ActivityNavigator;
import app.core.extension.ContextExtensionsKt;
import app.core.extension.RunOnMainDelayedCoroutine;

public final class SplashActivity extends BaseInjectActivity {

    /**
     * Set only in onInitViews, so it stays null if the activity is destroyed before views are
     * initialised; onDestroy checks for this.
     */
    private CoroutineScope splashScope;

    /**
     * Empty body: back presses are ignored while the splash is showing.
     */
    @Override
    public final void onBackInvoked() {
    }

    @Override
    public final void onBeforeLayout() {
        if (Build.VERSION.SDK_INT >= 31) {
            SplashScreen.installSplashScreen(this);
        } else {
            SplashScreen.installSplashScreen(this);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ctvt_splash, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId tracks the view being checked, so a failure names the first absent one, e.g.
        // loading_dots present but text_logo absent gives "Missing required view with ID:
        // ...text_logo".
        int missingId = R.id.loading_dots;
        if ((LottieAnimationView) p_2.c(view, R.id.loading_dots) != null) {
            missingId = R.id.text_logo;
            if ((AppCompatImageView) p_2.c(view, R.id.text_logo) != null) {
                missingId = R.id.tvLoading;
                if ((MaterialTextView) p_2.c(view, R.id.tvLoading) != null) {
                    // The three children are only checked for existence; the binding keeps just
                    // the root layout.
                    return new CtvtSplashBinding(layout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing view fails fast with its resource name rather than crashing later on a null
        // reference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitViews() {
        q_2.i(this);
        @DebugMetadata(c = "com.calmedor.videomaker.activity.SplashActivity$initView$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
        final class InitViewCoroutine extends SuspendLambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                InitViewCoroutine coroutine = new InitViewCoroutine(continuation);
                Unit unit = Unit.INSTANCE;
                // invoke builds a fresh instance for the given continuation and runs its body
                // directly with Unit, without suspending.
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // Rethrows if the resumed value is a failure result, so navigation never runs
                // after a failed resume.
                ResultKt.throwOnFailure(o);
                AppConfig preferences = SplashActivity.this.getConfigApp();
                BooleanPreference firstOpen = preferences.firstOpen;
                // properties[4] must be the descriptor matching firstOpen in
                // AppConfig.properties, or the wrong key is read.
                KProperty<Object>[] properties = AppConfig.properties;
                if ((Boolean) firstOpen.getValue(preferences, properties[4])) {
                    AppConfig preferences1 = SplashActivity.this.getConfigApp();
                    // Cleared before navigating, so every later launch takes the else branch.
                    preferences1.firstOpen.setValue(preferences1, properties[4], Boolean.FALSE);
                    SplashActivity activity = SplashActivity.this;
                    if (ContextExtensionsKt.hasStoragePermissions(activity)) {
                        // With storage permissions already granted, the permission screen is
                        // skipped even on first run.
                        ActivityNavigator.startActivityWithTransition(activity, new Home(), null, true, 14);
                    } else {
                        // Queues the no-op action one second later, then opens the permission
                        // screen.
                        activity.postDelayedAction(SplashActivityEmptyAction.INSTANCE);
                        ActivityNavigator.startActivityWithTransition(activity, new PermissionActivity(), null, false, 30);
                    }
                } else {
                    SplashActivity activity = SplashActivity.this;
                    ActivityNavigator.startActivityWithTransition(activity, new Home(), null, true, 14);
                    // Home is started first, and the no-op action is then queued on the main
                    // handler after 1.5 seconds.
                    SplashActivity.this.mainHandler.postDelayed(() -> SplashActivityEmptyAction.INSTANCE.invoke(), 1500L);
                }
                return Unit.INSTANCE;
            }

            public InitViewCoroutine(Continuation<? super InitViewCoroutine> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new InitViewCoroutine((Continuation) completion);
            }
        }
        InitViewCoroutine initViewCoroutine = new InitViewCoroutine(null);
        // Runs on the default dispatcher; the helper is what moves the body to the main thread
        // after the delay.
        splashScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // The 1000 ms delay keeps the splash visible about one second before the firstOpen check
        // runs.
        RunOnMainDelayedCoroutine.runOnMainAfterDelay(splashScope, 1000L, initViewCoroutine);
    }

    public final void postDelayedAction(Function0<Unit> action) {
        // Posts the action on the main handler after 1000 ms; the action runs on that thread even
        // if the activity has finished by then.
        mainHandler.postDelayed(() -> action.invoke(), 1000L);
    }

    @Override
    public final void onInitComponents() {
    }

    @Override
    public final void onInitListeners() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling the scope stops the pending delayed coroutine, so no navigation starts after
        // this activity is destroyed.
        if (splashScope != null) {
            CoroutineScopeKt.cancel(splashScope, null);
        }
        // Runs after super.onDestroy and the cancel, posting the no-op action once more.
        postDelayedAction(SplashActivityEmptyAction.INSTANCE);
    }
}
