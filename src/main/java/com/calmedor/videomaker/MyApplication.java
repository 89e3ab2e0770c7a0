/*
 * Sets up app-wide ad state when the process starts. onCreate stores the singleton, registers a
 * configuration that carries a test device id, and starts ad initialization. It then sets up the
 * home ad from homeAdDelegate and a separate config-time ad held in fullAd, and builds and sends a
 * native ad loader. Other code reaches this state through Companion and the static accessors.
 * Because instance is only set in onCreate, those calls depend on onCreate having run.
 */
package com.calmedor.videomaker;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdsInitListener;
import unnamed.AdsInitializer;
import unnamed.Bzb;
import unnamed.CAb;
import unnamed.ConfigTimeAdListener;
import unnamed.EWa;
import unnamed.FR;
import unnamed.FullAdClosedListener;
import unnamed.GAb;
import unnamed.HomeAdFactory;
import unnamed.HomeAdListener;
import unnamed.Jzb;
import unnamed.MO;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoaderListener;
import unnamed.PWa;
import unnamed.PXa;
import unnamed.QG;
import unnamed.RG;
import unnamed.WG;
import unnamed.XAb;
import unnamed.Zj;
import unnamed.aH;
import unnamed.eL;
import unnamed.eWa;
import unnamed.fk;
import unnamed.kH;
import unnamed.oAb;
import unnamed.pH;
import unnamed.wAb;

/**
 * ================================================
 * The [MyApplication] class is: init to ads, and more...
 */
public final class MyApplication extends Application {
    /**
     * Assigned in onCreate and read by Companion, so it is null before the application is created.
     */
    public static MyApplication instance;
    /**
     * Holds one metadata entry per delegated property; index 0 describes the home ad property that
     * getHomeAd reads.
     */
    public static final XAb[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Holds the ad built from the config-time unit; it stays null until onCreate assigns it, and
     * checkFullAdLoaded returns null in that case.
     */
    public WG fullAd;
    /**
     * Not assigned anywhere in this class except through setNativeAd.
     */
    public pH nativeAd;
    /**
     * Stays null when building the loader in onCreate failed; the native request is only sent when
     * this is non-null.
     */
    public QG adLoader;
    public AdsInitializer adsInitializer;
    /**
     * Delegate built from a HomeAdFactory bound to this application; getHomeAd returns its value.
     */
    public final Bzb homeAdDelegate = eL.a(new HomeAdFactory(this));

    static {
        XAb[] properties = new XAb[1];
        CAb property = new CAb(GAb.a(MyApplication.class), "mHomeInterstitialAd",
                "getMHomeInterstitialAd()Lcom/google/android/gms/ads/InterstitialAd;");
        GAb.a.a(property);
        properties[0] = property;
        delegatedProperties = properties;
        // The Companion constructor ignores its argument, so null is enough.
        Companion = new Companion(null);
    }

    public static final QG getAdLoader(MyApplication application) {
        return application.adLoader;
    }

    public static final WG getHomeAd(MyApplication application) {
        return application.getHomeAd();
    }

    public static final pH getNativeAd(MyApplication application) {
        return application.nativeAd;
    }

    public static final void setNativeAd(MyApplication application, pH nativeAd) {
        application.nativeAd = nativeAd;
    }

    @Override
    public void attachBaseContext(Context base) {
        // super must run first so that fk.b receives an application whose base context is already
        // attached.
        super.attachBaseContext(base);
        fk.b(this);
    }

    public final pH getNativeAdOf() {
        return nativeAd;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any ad setup so that Companion.getInstance is valid for anything
        // triggered during the rest of onCreate.
        instance = this;
        // Copies the single test device id into a mutable list that is handed to the
        // configuration.
        List list = Arrays.asList(new String[]{"3B8371DFEBB8DBC49EB426941387153C"});
        List testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        if (list != null) {
            testDeviceIds.addAll(list);
        }
        aH configuration = new aH(-1, -1, null, testDeviceIds, null);
        // The configuration is registered here, before initialization is started on the next call.
        PXa.c().a(configuration);
        AdsInitListener initListener = AdsInitListener.INSTANCE;
        PXa.c().a(this, null, initListener);
        // Fetches the home ad from the delegate; its unit id, request and HomeAdListener are all
        // set on this one object.
        WG homeAd = getHomeAd();
        homeAd.a(getString(R.string.ads_id_full_load_intro));
        RG.a adRequestFullBuilder = new RG.a();
        String testDevice = getString(R.string.test_device);
        // Adds the test device id from resources to the builder before the request is built.
        adRequestFullBuilder.a.d.add(testDevice);
        RG adRequestFull = adRequestFullBuilder.a();
        homeAd.a.a(adRequestFull.a);
        homeAd.a(new HomeAdListener(homeAd, this));

        // load full ad with the config time ad unit
        if (this.fullAd == null) {
            // On a fresh onCreate fullAd is null, so this branch runs and stores the config-time
            // ad for checkFullAdLoaded and reloadFullAd.
            WG configAd = new WG(this);
            configAd.a(getString(R.string.ads_id_full_config_time));
            RG.a configRequestBuilder = new RG.a();
            String configTestDevice = getString(R.string.test_device);
            configRequestBuilder.a.d.add(configTestDevice);
            RG configRequest = configRequestBuilder.a();
            configAd.a.a(configRequest.a);
            configAd.a(new ConfigTimeAdListener(configAd, this));
            this.fullAd = configAd;
        }

        // Load native ad
        String nativeAdId = getString(R.string.ads_id_native);
        Zj.a(this, "context cannot be null");
        // A single builder collects the loaded-ad listener, the ad listener and the options before
        // the loader is built from it.
        PWa loaderBuilder = EWa.a.c.a(this, nativeAdId, new FR());
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        // Each builder step has its own try, so a RemoteException in one step is logged and the
        // following steps still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.a(new MO(nativeAdLoadedListener));
        } catch (RemoteException e) {
            eL.d("Failed to add google native ad listener", e);
        }
        NativeAdLoaderListener nativeAdLoaderListener = new NativeAdLoaderListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.a(new eWa(nativeAdLoaderListener));
        } catch (RemoteException e) {
            eL.d("Failed to set AdListener.", e);
        }
        kH nativeAdOptions = new kH.a().a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.a(new zzadu(nativeAdOptions));
        } catch (RemoteException e) {
            eL.d("Failed to specify native ad options", e);
        }
        QG loader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If this throws, loader becomes null; adLoader is then null and no native request is
            // sent.
            loader = new QG(this, loaderBuilder.oa());
        } catch (RemoteException e) {
            eL.c("Failed to build AdLoader.", e);
            loader = null;
        }
        this.adLoader = loader;
        RG.a nativeRequestBuilder = new RG.a();
        String nativeTestDevice = getString(R.string.test_device);
        nativeRequestBuilder.a.d.add(nativeTestDevice);
        RG nativeRequest = nativeRequestBuilder.a();
        // Reads the field back so that the null check covers the failed-build case.
        QG currentLoader = this.adLoader;
        if (currentLoader != null) {
            currentLoader.a(nativeRequest);
        }
        // Created last, after every ad object above exists.
        adsInitializer = new AdsInitializer(this);
    }

    public final AdsInitializer getAdsInitializer() {
        return adsInitializer;
    }

    /**
     * Checks the home ad, not fullAd.
     */
    public final boolean isFullAdLoaded() {
        return getHomeAd().a();
    }

    /**
     * Gives three results: null when fullAd was never set, otherwise its a() value boxed.
     */
    public final Boolean checkFullAdLoaded() {
        WG fullAd = this.fullAd;
        return fullAd != null ? Boolean.valueOf(fullAd.a()) : null;
    }

    public final void reloadFullAd() {
        WG fullAd = this.fullAd;
        // Acts only when fullAd exists and its a() is true; then calls c() on its inner object.
        if (fullAd != null && fullAd.a()) {
            WG currentFullAd = this.fullAd;
            if (currentFullAd != null) {
                currentFullAd.a.c();
            }
        }
    }

    public final void showFullAd(oAb<Jzb> callback) {
        // When the home ad's a() is false, nothing happens and callback is never used.
        if (getHomeAd().a()) {
            getHomeAd().a.c();

            // Replaces the HomeAdListener set in onCreate with one that wraps callback.
            getHomeAd().a(new FullAdClosedListener(callback));
        }
    }

    public final WG getHomeAd() {
        Bzb homeAdDelegate = this.homeAdDelegate;
        XAb property = delegatedProperties[0];
        // Every call reads the same delegate and casts its value to WG.
        return (WG) homeAdDelegate.getValue();
    }

    public static final class Companion {
        public Companion(wAb marker) {}

        public final Context getAppContext() {
            Application application = MyApplication.instance;
            // Throws NullPointerException if called before onCreate has set instance.
            return application.getApplicationContext();
        }

        public final MyApplication getInstance() {
            // Returns null if onCreate has not run yet.
            return MyApplication.instance;
        }
    }
}
