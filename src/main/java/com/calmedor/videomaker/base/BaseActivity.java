/*
 * Base screen for activities. It sets a shared layout that provides the title, back, search and
 * done views, a loading overlay, a banner container and a content frame, then inflates the
 * subclass's own layout into that frame. onCreate runs a fixed sequence: inflate the content, set
 * the default title, call initViews, initListeners and initData, apply the done icon's visibility,
 * then show or hide the banner. Every view access goes through getCachedView, which remembers
 * views by id. The header helpers switch between the title and a search field and route icon
 * clicks to callbacks.
 */
package com.calmedor.videomaker.base;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.common.CustomTextView;

import java.util.HashMap;

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.Callback;
import unnamed.DoneClickListener;
import unnamed.Intrinsics;
import unnamed.SearchClickListener;
import unnamed.SearchTextWatcher;
import unnamed.Unit;
import unnamed.ValueCallback;
import unnamed.ViewIds;

public abstract class BaseActivity extends AppCompatActivity {
    
    /**
     * Read once at the end of onCreate and passed to showAdaptiveBanner; returning false keeps the
     * banner container hidden.
     */
    public boolean shouldShowBanner() {
        return true;
    }

    /**
     * Layout resource inflated into frameLayoutMain during onCreate, inside the shared base
     * layout.
     */
    public  abstract int getLayoutId();

    /**
     * Written into tvScreen in onCreate before initViews runs, so subclasses can still replace it
     * later through setScreenTitle.
     */
    public String getDefaultTitle()
    {
        return "";
    }

    /**
     * Applied to imgDone after initData, so it overrides any visibility a subclass set on that
     * view inside the init hooks.
     */
    public boolean isDoneHidden() {
        return false;
    }

    /**
     * First of the three init hooks; it runs after the subclass layout is inflated and the title
     * is set, so views from getLayoutId are reachable through getCachedView here.
     */
    public abstract void initViews();

    /**
     * Runs after initViews and before initData.
     */
    public abstract void initListeners();

    public abstract void initData();

    /**
     * Show loading
     *
     */
    public final void showLoading() {
        // The overlay is part of the base layout, so this works in every subclass without extra
        // setup.
        LinearLayout baseLoadingView = (LinearLayout) getCachedView(ViewIds.base_loading_view);
        Intrinsics.checkExpressionValueIsNotNull(baseLoadingView, "base_loading_view");
        baseLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * hide loading
     *
     */
    public final void hideLoading() {
        LinearLayout baseLoadingView = (LinearLayout) getCachedView(ViewIds.base_loading_view);
        Intrinsics.checkExpressionValueIsNotNull(baseLoadingView, "base_loading_view");
        baseLoadingView.setVisibility(View.GONE);
    }

    public final boolean isSearchShown() {
        EditText edtSearch = (EditText) getCachedView(ViewIds.edtSearch);
        Intrinsics.checkExpressionValueIsNotNull(edtSearch, "edtSearch");
        // isShown is true only when the field and all its ancestors are visible and attached, so a
        // search field inside a hidden header reads as not shown.
        return edtSearch.isShown();
    }

    public final void hideSearch() {
        Object systemService = getSystemService(INPUT_METHOD_SERVICE);
        // The service is used only if it really is an InputMethodManager; otherwise the keyboard
        // step is skipped.
        InputMethodManager imm = (InputMethodManager) (systemService instanceof InputMethodManager ? systemService : null);
        // The keyboard is hidden through the window token of whichever view has focus; with no
        // focused view the keyboard is left alone, but the header still switches back to the
        // title.
        View view = this.getCurrentFocus();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        CustomTextView tvScreen = (CustomTextView) getCachedView(ViewIds.tvScreen);
        Intrinsics.checkExpressionValueIsNotNull(tvScreen, "tvScreen");
        tvScreen.setVisibility(View.VISIBLE);
        EditText edtSearch = (EditText) getCachedView(ViewIds.edtSearch);
        Intrinsics.checkExpressionValueIsNotNull(edtSearch, "edtSearch");
        edtSearch.setVisibility(View.GONE);
        EditText edtSearch2 = (EditText) getCachedView(ViewIds.edtSearch);
        Intrinsics.checkExpressionValueIsNotNull(edtSearch2, "edtSearch");
        // Disabling the field after hiding it keeps it from taking input until something enables
        // it again.
        edtSearch2.setEnabled(false);
    }

    /**
     * Puts the header into search-ready mode: done icon and search field hidden, search icon
     * shown. The icon's click listener gets this activity and the callback, the text watcher gets
     * the callback and a Handler. addTextChangedListener adds rather than replaces, so each call
     * adds one more watcher to the field.
     */
    public final void setupSearch(final ValueCallback<? super String, Unit> callBack) {
        if (callBack == null) {
            Intrinsics.throwParameterIsNullException("callBack");
            throw null;
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread where onCreate and the init hooks run.
        final Handler handler = new Handler();
        ImageView imgDone = (ImageView) getCachedView(ViewIds.imgDone);
        Intrinsics.checkExpressionValueIsNotNull(imgDone, "imgDone");
        imgDone.setVisibility(View.GONE);
        EditText edtSearch1 = (EditText) getCachedView(ViewIds.edtSearch);
        Intrinsics.checkExpressionValueIsNotNull(edtSearch1, "edtSearch");
        edtSearch1.setVisibility(View.GONE);

        ImageView imgSearch = (ImageView) getCachedView(ViewIds.imgSearch);
        Intrinsics.checkExpressionValueIsNotNull(imgSearch, "imgSearch");
        imgSearch.setVisibility(View.VISIBLE);

        ((ImageView) getCachedView(ViewIds.imgSearch)).setOnClickListener(new SearchClickListener(this, callBack));
        ((EditText) getCachedView(ViewIds.edtSearch)).addTextChangedListener(new SearchTextWatcher(handler, callBack));
    }

    public final void setDoneImage() {
        ((ImageView) getCachedView(ViewIds.imgDone)).setImageResource(2131165430);
    }

    /**
     * Each call replaces the back icon's click listener with one that wraps the given callback.
     */
    public final void setOnBackClickListener(Callback<Unit> callback) {
        if (callback == null) {
            Intrinsics.throwParameterIsNullException("onClick");
            throw null;
        }

        ((ImageView) getCachedView(ViewIds.imgBack)).setOnClickListener(new BackClickListener(callback));
    }

    public final void setOnDoneClickListener(Callback<Unit> callback) {
        if (callback == null) {
            Intrinsics.throwParameterIsNullException("onClick");
            throw null;
        }

        ((ImageView) getCachedView(ViewIds.imgDone)).setOnClickListener(new DoneClickListener(callback));
    }

    /**
     * Overridable; replaces the header title set from getDefaultTitle in onCreate.
     */
    public void setScreenTitle(String name) {
        if (name == null) {
            Intrinsics.throwParameterIsNullException("name");
            throw null;
        } else {
            CustomTextView tvScreen = (CustomTextView) getCachedView(ViewIds.tvScreen);
            Intrinsics.checkExpressionValueIsNotNull(tvScreen, "tvScreen");
            tvScreen.setText(name);
        }
    }

    /**
     * Maps view ids to views already found; created on first lookup and shared by every method
     * here that reaches a view through getCachedView.
     */
    public HashMap viewCache;

    public View getCachedView(final int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null from findViewById is stored too, but a null entry reads the same as a missing
        // one, so an absent id is searched again on each call.
        View cached = (View) viewCache.get(viewId);
        if(cached == null) {
            cached = findViewById(viewId);
            viewCache.put(viewId, cached);
        }
        return cached;
    }

    public final void showAdaptiveBanner(boolean isShow) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "windowManager");
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The banner is loaded and shown only when isShow is true and the default display is more
        // than 2000 pixels tall; for example a 1080 by 1920 display hides the container even when
        // isShow is true.
        if (isShow && dm.heightPixels > 2000) {
            // Kept in a static field, so once created here later calls from any activity reuse the
            // same instance.
            if(AdManager.instance == null) {
                AdManager.instance = new AdManager();
            }
            AdManager.instance.loadBanner(this, (FrameLayout) getCachedView(ViewIds.adaptive_banner_base));
            FrameLayout adaptive_banner_base = (FrameLayout) getCachedView(ViewIds.adaptive_banner_base);
            Intrinsics.checkExpressionValueIsNotNull(adaptive_banner_base, "adaptive_banner_base");
            adaptive_banner_base.setVisibility(View.VISIBLE);
        } else {
            FrameLayout adaptive_banner_base = (FrameLayout) getCachedView(ViewIds.adaptive_banner_base);
            Intrinsics.checkExpressionValueIsNotNull(adaptive_banner_base, "adaptive_banner_base");
            adaptive_banner_base.setVisibility(View.GONE);
        }
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before any getCachedView call, or findViewById has nothing
        // to find.
        setContentView(R.layout.activity_base);

        FrameLayout frameLayoutMain = (FrameLayout) getCachedView(ViewIds.frameLayoutMain);
        // Clearing first leaves the subclass layout as the only child; inflating with a null
        // parent means its root's layout attributes are not applied, and addView gives it the
        // frame's default layout params.
        frameLayoutMain.removeAllViews();
        frameLayoutMain.addView(View.inflate(frameLayoutMain.getContext(), getLayoutId(), null));
        String title = getDefaultTitle();
        CustomTextView tvScreen = (CustomTextView) getCachedView(ViewIds.tvScreen);
        Intrinsics.checkExpressionValueIsNotNull(tvScreen, "tvScreen");
        tvScreen.setText(title);
        // Views first, then listeners, then data, so initData can rely on views found and
        // listeners attached.
        initViews();
        initListeners();
        initData();
        boolean isDoneHidden = isDoneHidden();
        ImageView imgDone = (ImageView) getCachedView(ViewIds.imgDone);
        Intrinsics.checkExpressionValueIsNotNull(imgDone, "imgDone");
        imgDone.setVisibility(isDoneHidden ? View.GONE : View.VISIBLE);

        // Done last, after the subclass hooks, so the banner decision sees the finished screen
        // setup.
        showAdaptiveBanner(shouldShowBanner());
    }

}
