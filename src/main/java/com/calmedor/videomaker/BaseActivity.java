/*
 * Hosts one fragment screen plus a banner ad. onCreate sets a title-less full-screen window,
 * inflates activity_main_new, loads the ad, then puts the subclass's createFragment result into
 * frame_container, tagged with its simple class name. replaceFragment and addFragment build the
 * fragment transactions. onBackPressed either finishes or steps back and refreshes the fragment
 * beneath the top one, and onDestroy deletes the temp folder. Views are found through getViewById,
 * which memoises findViewById, so the ad helpers work only after setContentView.
 */
package com.calmedor.videomaker;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import unnamed.AdBannerListener;
import unnamed.BaseFragment;
import unnamed.Ih;
import unnamed.StorageUtils;
import unnamed.ViewIds;
import unnamed.Wh;
import unnamed.hgb;
import unnamed.rC;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Lazily created map from view id to found view, used only by getViewById.
     */
    public HashMap viewCache;

    /**
     * Hiện quảng cáo
     */
    public final void showAd() {
        AdView adView = (AdView) getViewById(ViewIds.adView);
        hgb.a((Object) adView, "adView");
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Ẩn quảng cáo
     */
    public final void hideAd() {
        AdView adView = (AdView) getViewById(ViewIds.adView);
        hgb.a((Object) adView, "adView");
        adView.setVisibility(View.GONE);
    }

    public final void loadAd() {
        AdView adView = (AdView) getViewById(ViewIds.adView);
        rC.a builder = new rC.a();
        // The test_device resource string goes to the rC.a object before its result is passed to
        // adView.a. The listener is attached afterwards, with this activity.
        String testDevice = getString(R.string.test_device);
        builder.a.a(testDevice);
        adView.a(builder.a());
        AdView adView2 = (AdView) getViewById(ViewIds.adView);
        hgb.a((Object) adView2, "adView");
        adView2.setAdListener(new AdBannerListener(this));
    }

    /**
     * A null fragment or tag ends in throw null, which raises a NullPointerException. The
     * containerId check comes after the animation setup but before the a(..., 2) call, so
     * containerId 0 always ends in IllegalArgumentException.
     */
    public final void replaceFragment(int containerId, Fragment fragment, String tag, boolean animate, boolean addToBackStack) {
        if (fragment == null) {
            hgb.a("fragment");
            throw null;
        } else if (tag != null) {
            Wh transaction = d().a();
            hgb.a((Object) transaction, "supportFragmentManager.beginTransaction()");
            if (animate) {
                transaction.a(R.anim.ani_enter_from_right, R.anim.ani_exit_to_left, R.anim.ani_enter_from_left, R.anim.ani_exit_to_right);
            } else {
                // Without animate only the enter animation becomes 0; the exit and both pop
                // animations stay.
                transaction.a(0, R.anim.ani_exit_to_left, R.anim.ani_enter_from_left, R.anim.ani_exit_to_right);
            }
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            transaction.a(containerId, fragment, tag, 2);
            if (addToBackStack) {
                // Thêm giao dịch vào back stack với tên là tag
                if (!transaction.i) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.h = true;
                transaction.j = tag;
            }
            transaction.b();
        } else {
            hgb.a("tag");
            throw null;
        }
    }

    /**
     * Unlike replaceFragment, it has no containerId check and always takes the i/h/j path, so
     * every call throws IllegalStateException when i is false. With animate false no animation
     * call is made at all.
     */
    public final void addFragment(int containerId, Fragment fragment, String tag, boolean animate) {
        if (fragment == null) {
            hgb.a("fragment");
            throw null;
        } else if (tag != null) {
            Wh transaction = d().a();
            hgb.a((Object) transaction, "supportFragmentManager.beginTransaction()");
            if (animate) {
                transaction.a(R.anim.ani_enter_from_right, R.anim.ani_exit_to_left, R.anim.ani_enter_from_left, R.anim.ani_exit_to_right);
            }
            transaction.a(containerId, fragment, tag, 1);
            transaction.a(fragment);
            // Thêm giao dịch vào back stack với tên là tag
            if (!transaction.i) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.h = true;
            transaction.j = tag;
            transaction.b();
        } else {
            hgb.a("tag");
            throw null;
        }
    }

    public final Fragment getCurrentFragment() {
        return d().a((int) R.id.frame_container);
    }

    public abstract Fragment createFragment();

    public void onBackPressed() {
        Ih fragmentManager = d();
        hgb.a((Object) fragmentManager, "supportFragmentManager");
        // When b() equals 1 the activity finishes, above 1 it calls e(), and at 0 or less it does
        // neither. The refresh step below runs in every case, even after finish.
        if (fragmentManager.b() == 1) {
            finish();
        } else {
            Ih fragmentManager2 = d();
            hgb.a((Object) fragmentManager2, "supportFragmentManager");
            if (fragmentManager2.b() > 1) {
                d().e();
            }
        }
        Ih fragmentManager3 = d();
        hgb.a((Object) fragmentManager3, "supportFragmentManager");
        List fragments = fragmentManager3.d();
        hgb.a((Object) fragments, "supportFragmentManager.fragments");
        // With three fragments, index 1, the second-to-last, is refreshed; anything that is not a
        // BaseFragment is skipped.
        if (fragments.size() > 1) {
            Object obj = fragments.get(fragments.size() - 2);
            if (!(obj instanceof BaseFragment)) {
                obj = null;
            }
            BaseFragment previousFragment = (BaseFragment) obj;
            if (previousFragment != null) {
                previousFragment.refreshView(previousFragment.mView);
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. The feature request must
        // come before setContentView or Android throws.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView((int) R.layout.activity_main_new);
        // loadAd needs the inflated layout, since getViewById finds adView through findViewById.
        loadAd();
        // The returned fragment's simple class name becomes the tag passed to replaceFragment.
        Fragment createFragment = createFragment();
        String simpleName = createFragment.getClass().getSimpleName();
        hgb.a((Object) simpleName, "fragment::class.java.simpleName");
        replaceFragment((int) R.id.frame_container, createFragment, simpleName, false, true);
    }

    public void onDestroy() {
        StorageUtils storage = StorageUtils.INSTANCE;
        // Runs before super.onDestroy, so a subclass that calls super gets this deletion after its
        // own cleanup.
        StorageUtils.deleteFolder(new File(StorageUtils.getTempPath()));
        super.onDestroy();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = getWindow();
            View decorView = window != null ? window.getDecorView() : null;
            if (decorView != null) {
                // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
                decorView.setSystemUiVisibility(1792);
            }
        }
    }

    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A null result is stored but reads back as null, so a missing id is searched again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
