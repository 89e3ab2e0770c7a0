/*
 * Click action on the image editor that prepares a unique PNG output file under the image-edit
 * directory. It then launches the crop activity, passing the current image path and the output
 * path as bundle extras through the activity's result launcher.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.network.check.StoragePaths;

import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.crop.UCropCtvt;

import java.io.File;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageAction extends Lambda implements Function1 {

	public final EditImage activity;

	public CropImageAction(EditImage activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((View) obj, "it");
		Objects.requireNonNull(activity);
		StoragePaths dirs = StoragePaths.instance;
		String storagePath = StoragePaths.imageEditDir;
		File tempDir = new File(storagePath);
		// mkdirs also creates any missing parent directories; its boolean result is not checked.
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}
		StringBuilder fileName = android.support.v4.media.b_2.c("crop_image_");
		// The current time in milliseconds keeps each click's file name distinct, ending with the
		// ".png" suffix.
		fileName.append(System.currentTimeMillis());
		fileName.append(".png");
		File outputFile = new File(tempDir, fileName.toString());
		// A leftover file with the same name is removed, so the crop screen starts with no
		// existing output.
		if (outputFile.exists()) {
			outputFile.delete();
		}
		String inputPath = activity.imagePath;
		String outputPath = outputFile.getAbsolutePath();
		Intent intent = new Intent();
		Bundle args = new Bundle();
		args.putString("com.gsmobile.applock.InputPath", inputPath);
		args.putString("com.gsmobile.applock.OutputPath", outputPath);
		intent.setClass(activity, UCropCtvt.class);
		intent.putExtras(args);
		ActivityResultLauncher launcher = activity.resultLauncher;
		// If the launcher has not been set, nothing is launched and the action still returns Unit.
		if (launcher != null) {
			launcher.launch(intent);
		}
		return Unit.INSTANCE;
	}
}
