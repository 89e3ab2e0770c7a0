/*
 * Home screen of the video maker: it binds a set of tool buttons, a settings icon and a banner
 * frame, and each button opens PickPhotoActivity, CtvtMyStudio or Setting through a throttled
 * click. Setup also copies frame assets, prepares the banner manager and asks for ad consent. The
 * consent listeners receive InitAds, which starts the interstitial, app-open and banner ads at
 * most once per activity because of adsInitStarted. consentManager must be set before setup,
 * onResume or onPause, because every use goes through getConsentManager, which throws when it is
 * null. Back shows a rating dialog when its launch-count and one-day rules allow, otherwise a
 * reused exit dialog.
 */
package com.calmedor.videomaker.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.r0_2;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AppOpenManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialLoader;
import app.ads.InterstitialState;
import app.ads.InterstitialStateCallback;
import app.binding.ToolTabsBinding;
import app.config.AppConfig;
import app.consent.ConsentFailureListener;
import app.consent.ConsentSuccessListener;
import app.consent.GoogleMobileAdsConsentManager;
import app.core.extension.ActivityNavigator;
import app.dialog.ExitAppDialog;
import app.dialog.RateDialog;
import app.listeners.ManagedComponentHomeActivity;
import app.network.check.ViewExtensionsKt;

import l8.h1_2;
import l8.m1_2;
import l8.n1_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class Home extends ManagedComponentHomeActivity {
    /**
     * Never read directly in this class; getConsentManager turns a null here into an
     * UninitializedPropertyAccessException.
     */
    public GoogleMobileAdsConsentManager consentManager;
    /**
     * Created on the first back press that does not show the rating dialog and reused afterwards;
     * onDestroy dismisses and clears it.
     */
    public ExitAppDialog loadingDialog;
    /**
     * Starts false. The first InitAds run flips it with getAndSet, so later consent callbacks
     * triggered from onInitViews or onAppStateActive skip the ad start-up.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    @Override
    public r1.a_2 createBinding() {
        // Nine views are required, and id is moved forward before each check so the exception
        // names the first one missing. For example, if everything up to btnSetting is found but
        // btnSetting is null, the chain falls out with id == R.id.btnSetting.
        View view = this.getLayoutInflater().inflate(R.layout.ctvt_home, null, false);
        int id = R.id.btnCreateVideo;
        LinearLayout btnCreateVideo = (LinearLayout) p_2.c(view, R.id.btnCreateVideo);
        if (btnCreateVideo != null) {
            id = R.id.btnCutVideo;
            LinearLayout btnCutVideo = (LinearLayout) p_2.c(view, R.id.btnCutVideo);
            if (btnCutVideo != null) {
                id = R.id.btnEffectVideo;
                LinearLayout btnEffectVideo = (LinearLayout) p_2.c(view, R.id.btnEffectVideo);
                if (btnEffectVideo != null) {
                    id = R.id.btnExtractAudio;
                    LinearLayout btnExtractAudio = (LinearLayout) p_2.c(view, R.id.btnExtractAudio);
                    if (btnExtractAudio != null) {
                        id = R.id.btnSavedVideo;
                        LinearLayout btnSavedVideo = (LinearLayout) p_2.c(view, R.id.btnSavedVideo);
                        if (btnSavedVideo != null) {
                            id = R.id.btnSetting;
                            AppCompatImageView btnSetting = (AppCompatImageView) p_2.c(view, R.id.btnSetting);
                            if (btnSetting != null) {
                                id = R.id.btnSpeedVideo;
                                LinearLayout btnSpeedVideo = (LinearLayout) p_2.c(view, R.id.btnSpeedVideo);
                                if (btnSpeedVideo != null) {
                                    id = R.id.frameAdsView;
                                    FrameLayout frameAdsView = (FrameLayout) p_2.c(view, R.id.frameAdsView);
                                    if (frameAdsView != null) {
                                        id = R.id.imgVideoMaker;
                                        AppCompatImageView imgVideoMaker = (AppCompatImageView) p_2.c(view, R.id.imgVideoMaker);
                                        if (imgVideoMaker != null) {
                                            return new ToolTabsBinding((ConstraintLayout) view, btnCreateVideo, btnCutVideo, btnEffectVideo, btnExtractAudio, btnSavedVideo, btnSetting, btnSpeedVideo, frameAdsView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitComponents() {
        // Every button uses setThrottledClickListener with a one-argument Lambda whose invoke
        // ignores its argument and returns Unit. Create Video, Saved Video and Setting open their
        // screens with no extras. The four video tools all open PickPhotoActivity with
        // pick_video=true.
        ToolTabsBinding binding = (ToolTabsBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout btnCreateVideo = binding.tabOne;
        Intrinsics.checkNotNullExpressionValue(btnCreateVideo, "binding.btnCreateVideo");
        final class OnCreateVideoClick extends Lambda implements Function1 {
            public OnCreateVideoClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ActivityNavigator.startActivityWithTransition(Home.this, new PickPhotoActivity(), null, false, 30);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnCreateVideo, new OnCreateVideoClick());

        binding = (ToolTabsBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout btnEffectVideo = binding.tabThree;
        Intrinsics.checkNotNullExpressionValue(btnEffectVideo, "binding.btnEffectVideo");
        final class OnEffectVideoClick extends Lambda implements Function1 {
            public OnEffectVideoClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // TYPE_CLICK_NEXT is the only extra that differs between the four video tools: 0
                // for effects, 4 for cut, 5 for extract audio and 6 for speed.
                kotlin.Pair[] extras = new kotlin.Pair[2];
                extras[0] = new kotlin.Pair<>("pick_video", Boolean.TRUE);
                extras[1] = new kotlin.Pair<>("TYPE_CLICK_NEXT", 0);
                ActivityNavigator.startActivityWithTransition(Home.this, new PickPhotoActivity(), p_2.a(extras), false, 28);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnEffectVideo, new OnEffectVideoClick());

        binding = (ToolTabsBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout btnCutVideo = binding.tabTwo;
        Intrinsics.checkNotNullExpressionValue(btnCutVideo, "binding.btnCutVideo");
        final class OnCutVideoClick extends Lambda implements Function1 {
            public OnCutVideoClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                kotlin.Pair[] extras = new kotlin.Pair[2];
                extras[0] = new kotlin.Pair<>("pick_video", Boolean.TRUE);
                extras[1] = new kotlin.Pair<>("TYPE_CLICK_NEXT", 4);
                ActivityNavigator.startActivityWithTransition(Home.this, new PickPhotoActivity(), p_2.a(extras), false, 28);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnCutVideo, new OnCutVideoClick());

        binding = (ToolTabsBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout btnExtractAudio = binding.tabFour;
        Intrinsics.checkNotNullExpressionValue(btnExtractAudio, "binding.btnExtractAudio");
        final class OnExtractAudioClick extends Lambda implements Function1 {
            public OnExtractAudioClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                kotlin.Pair[] extras = new kotlin.Pair[2];
                extras[0] = new kotlin.Pair<>("pick_video", Boolean.TRUE);
                extras[1] = new kotlin.Pair<>("TYPE_CLICK_NEXT", 5);
                ActivityNavigator.startActivityWithTransition(Home.this, new PickPhotoActivity(), p_2.a(extras), false, 28);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnExtractAudio, new OnExtractAudioClick());

        binding = (ToolTabsBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout btnSpeedVideo = binding.tabSix;
        Intrinsics.checkNotNullExpressionValue(btnSpeedVideo, "binding.btnSpeedVideo");
        final class OnSpeedVideoClick extends Lambda implements Function1 {
            public OnSpeedVideoClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                kotlin.Pair[] extras = new kotlin.Pair[2];
                extras[0] = new kotlin.Pair<>("pick_video", Boolean.TRUE);
                extras[1] = new kotlin.Pair<>("TYPE_CLICK_NEXT", 6);
                ActivityNavigator.startActivityWithTransition(Home.this, new PickPhotoActivity(), p_2.a(extras), false, 28);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnSpeedVideo, new OnSpeedVideoClick());

        binding = (ToolTabsBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout btnSavedVideo = binding.tabFive;
        Intrinsics.checkNotNullExpressionValue(btnSavedVideo, "binding.btnSavedVideo");
        final class OnSavedVideoClick extends Lambda implements Function1 {
            public OnSavedVideoClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Saved Video opens CtvtMyStudio instead of PickPhotoActivity.
                ActivityNavigator.startActivityWithTransition(Home.this, new CtvtMyStudio(), null, false, 30);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnSavedVideo, new OnSavedVideoClick());

        binding = (ToolTabsBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        AppCompatImageView btnSetting = binding.icon;
        Intrinsics.checkNotNullExpressionValue(btnSetting, "binding.btnSetting");
        final class OnSettingClick extends Lambda implements Function1 {
            public OnSettingClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ActivityNavigator.startActivityWithTransition(Home.this, new Setting(), null, false, 30);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnSetting, new OnSettingClick());
    }

    @Override
    public void onInitViews() {
        androidx.activity.q_2.i(this);
        this.copyFrameAssets();
        BannerAdManager bannerAdManager = BannerAdManager.Holder.instance;
        if (!bannerAdManager.isInitialized()) {
            Context context = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            bannerAdManager.initialize(context);
        }

        // Consent is requested on every view setup; the once-only guard lives inside InitAds, not
        // here.
        this.requestConsentAndInitAds();
    }

    @Override
    public void onAppStateActive() {
        this.requestConsentAndInitAds();
    }

    public final void requestConsentAndInitAds() {
        GoogleMobileAdsConsentManager manager = this.getConsentManager();
        // Starts the ad SDKs once per activity
        final class InitAds extends Lambda implements le.a_2 {
            public InitAds() {
                super(0);
            }

            /**
             * getAndSet returns the old value and stores true in one atomic step, so of two
             * concurrent calls only the one that saw false continues. For example, the first call
             * sees false and runs; a second call sees true and returns Unit at once.
             */
            @Override
            public final Object c() {
                Home home = Home.this;
                if (!home.adsInitStarted.getAndSet(true)) {
                    Context applicationContext = home.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");

                    // The flag is already true before this block, so a failure here is not retried
                    // by a later call.
                    try {
                        r0_2.c(applicationContext);

                        InterstitialLoader interstitialLoader = InterstitialLoader.Holder.INSTANCE;
                        // A load starts only when none is running and no ad is cached. loading is
                        // set to true before the call, so a second pass during the load sees it as
                        // busy.
                        if (!interstitialLoader.loading && interstitialLoader.interstitialAd == null) {
                            interstitialLoader.loading = true;
                            interstitialLoader.loadInterstitial(applicationContext);
                        }

                        InterstitialState interstitialState = InterstitialState.InterstitialStateHolder.INSTANCE;
                        // Same idle-and-empty check for the second interstitial holder, which
                        // requests using the R.string.ads_inter_without_video ID string and a
                        // default request built from an empty builder.
                        if (!interstitialState.loading && interstitialState.interstitialAd == null) {
                            interstitialState.loading = true;
                            admob.AdLoadRequest.Builder requestBuilder = new admob.AdLoadRequest.Builder();
                            admob.AdLoadRequest adRequest = new admob.AdLoadRequest(requestBuilder);
                            interstitial.Interstitial.request(applicationContext, applicationContext.getString(R.string.ads_inter_without_video), adRequest, new InterstitialStateCallback());
                        }

                        AppOpenManager.INSTANCE.loadAd(applicationContext);
                    } catch (Exception e) {
                        // Ad SDK start-up failures are ignored
                    }

                    // The banner is loaded after the try, so it is attempted even when one of the
                    // SDK steps above threw.
                    r1.a_2 binding = (r1.a_2) home.binding;
                    Intrinsics.checkNotNull(binding);
                    home.loadBannerAd(((ToolTabsBinding) binding).frame);
                }
                return Unit.INSTANCE;
            }
        }
        // Both consent listeners get the same InitAds and no-op objects, so whichever one calls
        // InitAds meets the same adsInitStarted guard.
        InitAds initAdsSdks = new InitAds();
        DisableAdsNoOp onDisableAds = DisableAdsNoOp.INSTANCE;

        // Consent information update request
        t9.f_2.a_2 paramsBuilder = new t9.f_2.a_2();
        paramsBuilder.a = false;
        t9.f_2 params = new t9.f_2(paramsBuilder);
        h1_2 consentInformation = manager.consentInformation;
        ConsentSuccessListener onSuccess = new ConsentSuccessListener(manager, 1500L, initAdsSdks, this, onDisableAds);
        ConsentFailureListener onFailure = new ConsentFailureListener(manager, initAdsSdks, onDisableAds);
        synchronized (consentInformation.d) {
            consentInformation.f = true;
        }
        consentInformation.h = params;
        n1_2 requester = consentInformation.b;
        // The outcome is reported through onSuccess or onFailure, not returned, so nothing after
        // this call can assume consent is known.
        requester.c.execute(new m1_2(requester, this, params, onSuccess, onFailure));
    }

    /**
     * Lateinit-style accessor. throwUninitializedPropertyAccessException always throws, and the
     * throw null only gives the compiler a path that does not return.
     */
    public final GoogleMobileAdsConsentManager getConsentManager() {
        GoogleMobileAdsConsentManager manager = this.consentManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
    }

    @Override
    public void onBackInvoked() {
        AppConfig config = this.getConfigApp();
        if (config.getLaunchCount() >= 2 && !(Boolean) config.rateDismissed.getValue(config, AppConfig.properties[3])) {
            long last = ((Number) config.lastPrompt.getValue(config, AppConfig.properties[0])).longValue();
            // 24 × 60 × 60 × 1000 = 86,400,000 ms. A last prompt 10 hours ago gives 36,000,000 <
            // 86,400,000, so the exit dialog shows instead; 30 hours ago gives 108,000,000 and the
            // rating dialog shows.
            if (last == 0L || (System.currentTimeMillis() - last) >= 24L * 60L * 60L * 1000L) {
                String title = this.getString(R.string.tv_do_you_like_our_app);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.tv_do_you_like_our_app)");
                String message = this.getString(R.string.tv_rate_detail);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.tv_rate_detail)");
                String negative = this.getString(R.string.tv_text_later);
                Intrinsics.checkNotNullExpressionValue(negative, "getString(R.string.tv_text_later)");
                String positive = this.getString(R.string.tv_rate);
                RateDialog.RateDialogListener explicitListener = new RateDialog.RateDialogListener() {
                    @Override
                    public final void onPositiveClick() {
                        // Choosing to rate sets rateDismissed, which turns the rating dialog off
                        // for good, then opens the store page for this package.
                        AppConfig config = Home.this.getConfigApp();
                        config.rateDismissed.setValue(config, AppConfig.properties[3], Boolean.TRUE);
                        Context context = Home.this;
                        String packageName = context.getPackageName();
                        Uri uri = Uri.parse("market://details?id=" + packageName);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(1208483840);
                        // Any exception from starting the store app, such as no handler for the
                        // market scheme, drops to the fallback below.
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // Falls back to the web store page
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            } catch (Exception e2) {
                                // If the second start fails too, the error is only printed and the
                                // activity still finishes.
                                e2.printStackTrace();
                            }
                        }
                        // The screen finishes whichever way the store launch went.
                        Home.this.finish();
                    }

                    @Override
                    public final void onNegativeClick() {
                        // Later stores the current time, which postpones the next prompt by a day
                        // through the check above, and still finishes the activity.
                        AppConfig config = Home.this.getConfigApp();
                        long currentTimeMillis = System.currentTimeMillis();
                        config.lastPrompt.setValue(config, AppConfig.properties[0], currentTimeMillis);
                        Home.this.finish();
                    }
                };
                // setCancelable(false) keeps back presses and outside taps from dismissing it;
                // both listener buttons finish Home.
                Dialog rate = new RateDialog(this, 2131231120, title, message, positive, negative, true, explicitListener);
                rate.setCancelable(false);
                rate.show();
                // Returning here keeps the exit dialog from opening on top of the rating dialog.
                return;
            }
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new ExitAppDialog(this);
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before dropping the reference keeps a showing exit dialog from outliving the
        // activity window.
        super.onDestroy();
        androidx.appcompat.app.AppCompatDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed mirrors this activity's foreground state on the consent manager: false from
        // onPause until the next onResume.
        this.getConsentManager().resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getConsentManager().resumed = true;
    }

}
