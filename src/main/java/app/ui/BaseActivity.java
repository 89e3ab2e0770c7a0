/*
 * Base screen for the app's activities, built on a ViewBinding. onCreate runs a fixed sequence:
 * createBinding, onBeforeLayout, setContentView, back callback registration, the three init hooks,
 * then registration of an AppStateReceiver. onDestroy clears the binding and unregisters that
 * receiver. onResume sends every screen other than splash and permission to the permission screen
 * while storage permission is missing. copyFrameAssets separately installs the bundled frame
 * archives and default music on disk.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.e_2;
import androidx.activity.q_2;
import androidx.appcompat.app.AppCompatActivity;

import com.calmedor.videomaker.activity.PermissionActivity;
import com.calmedor.videomaker.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import app.util.StringUtils;

import app.core.extension.ActivityNavigator;
import app.core.extension.ContextExtensionsKt;

import app.ads.BannerAdLoader;

import app.config.AppConfig;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import app.network.check.FileUtils;


import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.sequences.SequencesKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
	
	/**
	 * Assigned once per onCreate from createBinding and set to null in onDestroy, so it is only
	 * usable between those two calls.
	 */
	public B binding;
	
	/**
	 * Set to true by AppStateReceiver on state 2; subclasses decide what to do with it.
	 */
	public boolean pendingResume;
	/**
	 * Kept so onDestroy unregisters the exact receiver onCreate registered; stays null if onCreate
	 * never got that far.
	 */
	public AppStateReceiver appStateReceiver;
	
	/**
	 * Bound to the main looper, so anything posted through it runs on the UI thread.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Always true after construction; subclasses turn off back handling by overriding
	 * isBackPressEnabled rather than by changing this field.
	 */
	public final boolean backPressEnabled;
	
	public AppConfig configApp;
	
	public BaseActivity() {
		backPressEnabled = true;
	}
	
	/**
	 * Throws UninitializedPropertyAccessException while configApp is null; the following throw
	 * null is never reached and only ends the method for the compiler.
	 */
	public final AppConfig getConfigApp() {
		AppConfig configApp = this.configApp;
		
		if (configApp != null) {
			return configApp;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("configApp");
			throw null;
		}
	}
	
	/**
	 * The binding as the Kotlin screens read it (_binding): null before onCreate and after onDestroy.
	 */
	public final B get_binding() {
		return binding;
	}
	
	public boolean isBackPressEnabled() {
		return backPressEnabled;
	}
	
	/**
	 * Only the activity and callback are used: the activity must be non-null, then the callback
	 * runs once; value, mask and marker are ignored.
	 */
	public static void invokeCallback(BaseActivity baseActivity, Boolean value, Function0 callback, int mask, Object marker) {
		Objects.requireNonNull(baseActivity);
		callback.invoke();
	}
	
	/**
	 * The layout may be null; AdViewCallback then discards the loaded ad.
	 */
	public final void loadBannerAd(FrameLayout layout) {
		BannerAdLoader.loadBannerAd(this, new AdViewCallback(layout));
	}
	
	/**
	 * Called first in onCreate; the result must be non-null or the checkNotNull before
	 * setContentView throws.
	 */
	public abstract B createBinding();
	
	public void onAppStateActive() {
	}
	
	public void onBackInvoked() {
	
	}
	
	/**
	 * Runs after the binding exists but before it becomes the content view.
	 */
	public void onBeforeLayout() {
	}
	
	/**
	 * The three init hooks run in order views, components, listeners, after the content view is
	 * set and the back callback is registered.
	 */
	public void onInitViews() {
	}
	
	public void onInitComponents() {
	}
	
	public void onInitListeners() {
	}
	
	// Copies the bundled frame archives into the offline folder, then unpacks them
	public final void copyFrameAssets() {
		try {
			Context applicationContext = getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
			StringBuilder builder = new StringBuilder();
			String[] assetNames = null;
			// Folder "/Frame" under the path StringUtils.buildPath builds; its "Offline" subfolder
			// receives one folder per archive.
			File frameDir = new File(StringUtils.buildPath(applicationContext, null, new StringBuilder(), "/Frame"));
			if (!frameDir.exists()) {
				frameDir.mkdirs();
			}
			String absolutePath = frameDir.getAbsolutePath();
			Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
			String offlinePath = e_2.b(builder.append(absolutePath), File.separator, "Offline");
			File offlineDir = new File(offlinePath);
			if (!offlineDir.exists()) {
				offlineDir.mkdirs();
			}
			AssetManager assets = applicationContext.getAssets();
			try {
				// If listing fails, assetNames stays null: nothing is copied or unpacked, but the
				// default music copy and media scan below still run.
				assetNames = assets.list("frame");
			} catch (IOException e) {
				Log.e("tag", android.support.v4.media.b_2.c("Failed to get asset file list. ")
						.append(e.getLocalizedMessage()).toString());
			}
			int assetCount = 0;
			if (assetNames != null) {
				Iterator arrayIterator = com.google.gson.internal.b_2.k(assetNames);
				while (arrayIterator.hasNext()) {
					String assetName = (String) arrayIterator.next();
					// Counts every entry in "frame", not only archives, and caps the unpack loop
					// below.
					assetCount = assetNames.length;
					if (StringsKt.endsWith(assetName, ".zip", false)) {
						InputStream input = null;
						OutputStream output = null;
						try {
							input = assets.open("frame/" + assetName);
							// "3.zip" gets the folder Offline/3 and is copied to Offline/3/3.zip.
							String targetPath = offlinePath + File.separator + StringsKt.replace(assetName, ".zip", "", false);
							File targetDir = new File(targetPath);
							targetDir.mkdirs();
							File[] files = targetDir.listFiles();
							// Only copies the archive while its folder is still empty
							if (files == null || files.length == 0) {
								File target = new File(targetPath, assetName);
								if (!target.exists()) {
									output = new FileOutputStream(target);
									byte[] buffer = new byte[1024];
									while (true) {
										int read = input.read(buffer);
										if (read == -1) {
											break;
										}
										output.write(buffer, 0, read);
									}
								}
							}
						} catch (IOException e) {
							Log.e("tag", "Failed to copy Frame file: " + assetName + " ; " + e.getLocalizedMessage());
						} finally {
							// Both streams are closed whether the copy succeeded or not; output
							// stays null when no copy took place.
							FileUtils.closeInputStream(input);
							FileUtils.closeOutputStream(output);
						}
					}
				}
			}
			// Unpacks each numbered archive into its own folder and removes the archive
			for (int index = 1; index <= assetCount; index++) {
				String folderPath = offlinePath + "/" + index;
				new File(folderPath).mkdirs();
				String zipPath = folderPath + File.separator + index + ".zip";
				File zipFile = new File(zipPath);
				// Missing means already unpacked and deleted on an earlier run, or never copied
				// because the folder was not empty.
				if (zipFile.exists()) {
					ZipFile zip = new ZipFile(zipPath);
					try {
						Enumeration entries = zip.entries();
						Intrinsics.checkNotNullExpressionValue(entries, "zip.entries()");
						Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(entries)).iterator();
						while (iterator.hasNext()) {
							ZipEntry entry = (ZipEntry) iterator.next();
							InputStream input = zip.getInputStream(entry);
							try {
								// Each entry is written by name directly inside the archive's
								// folder.
								FileOutputStream output = new FileOutputStream(new File(folderPath + File.separator + entry.getName()));
								try {
									Intrinsics.checkNotNullExpressionValue(input, "input");
									com.google.android.play.core.appupdate.d_2.e(input, output, 8192);
								} catch (Throwable e) {
									// Each stream is closed on both the failing and the normal
									// path; on failure the pending throwable is passed along
									// before it is rethrown.
									AppUtils.closeWithSuppressed(output, e);
									throw e;
								}
								AppUtils.closeWithSuppressed(output, null);
							} catch (Throwable e) {
								AppUtils.closeWithSuppressed(input, e);
								throw e;
							}
							AppUtils.closeWithSuppressed(input, null);
						}
					} catch (Throwable e) {
						AppUtils.closeWithSuppressed(zip, e);
						throw e;
					}
					AppUtils.closeWithSuppressed(zip, null);
					// Deleting the archive makes later calls skip unpacking, because the folder
					// then exists and is non-empty.
					zipFile.delete();
				}
			}
			FileUtils.copyDefaultMusic(applicationContext);
			Context appContext = getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
			FileUtils.scanMediaStorage(appContext);
		} catch (Throwable thrown) {
			// Any failure, including a checked IOException from ZipFile, leaves this method
			// unchecked through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}
	
	@SuppressLint({"SourceLockedOrientationActivity"})
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.binding = this.createBinding();
		this.onBeforeLayout();
		B viewBinding = this.binding;
		// Fails here if createBinding or onBeforeLayout left binding null.
		Intrinsics.checkNotNull(viewBinding);
		this.setContentView(viewBinding.getRoot());
		
		if (this.isBackPressEnabled()) {
			// Registered with this activity as lifecycle owner, so the dispatcher drops the
			// callback when the activity is destroyed.
			getOnBackPressedDispatcher().addCallback(this, new BackPressCallback((BaseActivity<ViewBinding>) (BaseActivity) this));
		}
		
		this.onInitViews();
		this.onInitComponents();
		this.onInitListeners();
		
		// Registers the receiver for app state broadcasts
		AppStateReceiver stateReceiver = new AppStateReceiver((BaseActivity<ViewBinding>) (BaseActivity) this);
		IntentFilter filter = new IntentFilter("com.calmedor.core.app_state_changed");
		// LocalBroadcastManager keeps one instance per application, so onDestroy's
		// getInstance(this) reaches the same manager to unregister.
		LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(stateReceiver, filter);
		this.appStateReceiver = stateReceiver;
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// For this item id, the back dispatcher is triggered, so BackPressCallback and
		// onBackInvoked handle it like a system back press; super still decides the return value.
		if (item.getItemId() == 16908332) {
			getOnBackPressedDispatcher().onBackPressed();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	public final void hideKeyboard() {
		View view = getCurrentFocus();
		if (view != null) {
			// Runs only when a view holds focus; with no focused view nothing is done.
			q_2.f(view);
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after super.onDestroy, so subclass code running afterwards must not use the
		// binding.
		this.binding = null;
		AppStateReceiver stateReceiver = this.appStateReceiver;
		if (stateReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Sends the user to the permission screen while the permissions are missing
		if (!(this instanceof SplashActivity) && !(this instanceof PermissionActivity)
				&& !ContextExtensionsKt.hasStoragePermissions(this)) {
			ActivityNavigator.startActivityWithTransition(this, new PermissionActivity(), null, false, 30);
			// Finishing removes this screen, so going back from the permission screen does not
			// land on it.
			finish();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The keyboard is hidden whenever the screen leaves the foreground.
		hideKeyboard();
	}
	
	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and unchecked, so the throwable is thrown unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
		// is ever returned.
		throw (T) thrown;
	}
	
	}
