/*
 * Receives a loaded ad view and shows it in the FrameLayout it was built with: any earlier
 * children are removed first, so the container holds exactly one ad, and the container is made
 * visible. BaseActivity.loadBannerAd passes it to BannerAdLoader.
 */
package app.ui;

import kotlin.Unit;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AdViewCallback extends Lambda implements Function1 {
	
	public final FrameLayout frameLayout;
	
	public AdViewCallback(FrameLayout frameLayout) {
		super(1);
		this.frameLayout = frameLayout;
	}
	
	@Override
	public final Object invoke(Object obj) {
		View adView = (View) obj;
		
		Intrinsics.checkNotNullParameter(adView, "adView");
		FrameLayout adContainer = this.frameLayout;
		// A null container is allowed; the ad view is then dropped and nothing is shown.
		if (adContainer != null) {
			adContainer.removeAllViews();
			adContainer.addView(adView);
			adContainer.setVisibility(View.VISIBLE);
			
		}
		
		return Unit.INSTANCE;
	}
	
}
