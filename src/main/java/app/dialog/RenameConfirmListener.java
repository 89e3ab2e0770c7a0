/*
 * Handles the rename dialog's OK button. It reads the typed name, validates it, and builds a new
 * path by replacing the last path segment with the name plus an mp4 or mp3 extension. Any error is
 * shown in the dialog and the dialog stays open. Below API 30 it renames the file on disk, asks
 * the media scanner to rescan both paths, updates the media item and calls onDone.
 */
package app.dialog;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.calmedor.videomaker.R;

import java.io.File;

import app.network.check.NoOpScanListener;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RenameConfirmListener extends Lambda implements Function1 {
	public final RenameDialog dialog;

	public RenameConfirmListener(RenameDialog dialog) {
		super(1);
		this.dialog = dialog;
	}

	@Override
	public final Object invoke(Object view) {
		this.invoke((View) view);
		return Unit.INSTANCE;
	}

	public final void invoke(View it) {
		AppCompatEditText editText = RenameDialog.getBinding(this.dialog).edtName;
		androidx.activity.q_2.f(editText);
		editText = RenameDialog.getBinding(this.dialog).edtName;
		String name = androidx.activity.q_2.a(editText);
		RenameDialog dialog = this.dialog;
		// An empty name shows an error and returns; nothing else runs.
		if (name.length() == 0) {
			dialog.showError(R.string.msg_file_name_must_be_not_empty);
		} else {
			// A null path is treated as an empty string.
			String path = dialog.mediaItem.getPath() != null ? dialog.mediaItem.getPath() : "";
			// file name part, starting at the last '/'
			int index = ue.r_2.L(path, "/", 6);
			if (index < 0) {
				dialog.showError(R.string.msg_filename_invalid);
				return;
			}
			String fileName = path.substring(index);
			// The new last segment is "/" + name + ".mp4" for a video and ".mp3" otherwise; for
			// example, the name trip on a video gives /trip.mp4.
			String newPath = ue.n_2.z(path, fileName, "/" + name + "." + (dialog.mediaItem.isVideo() ? "mp4" : "mp3"));
			File newFile = new File(newPath);
			// An existing target is refused, so a rename never overwrites another file.
			if (newFile.exists()) {
				dialog.showError(R.string.tv_error_video_existed);
			} else if (Build.VERSION.SDK_INT >= 30) {
				// From API 30 the new name is handed to the callback instead of renaming the file here
				Function1<String, Unit> onRenamed = dialog.onRenamed;
				if (onRenamed != null) {
					onRenamed.invoke(name);
				}

				dialog.dismiss();
			} else {
				File originFile = new File(path);
				// If the source file does not exist, nothing happens and the dialog stays open
				// with no message.
				if (originFile.exists()) {
					if (originFile.renameTo(newFile)) {
						// Both paths are scanned so the media store learns about the new file and
						// the old entry; the MIME type follows isVideo.
						MediaScannerConnection.scanFile(dialog.getContext(), new String[]{(new File(newFile, "")).toString()}, new String[]{dialog.mediaItem.isVideo() ? "video/*" : "audio/*"}, NoOpScanListener.instance);
						MediaScannerConnection.scanFile(dialog.getContext(), new String[]{(new File(originFile, "")).toString()}, new String[]{dialog.mediaItem.isVideo() ? "video/*" : "audio/*"}, NoOpScanListener.instance);
						// The item is updated only after renameTo succeeds, so its title and path
						// match what is on disk.
						dialog.mediaItem.setTitle(name);
						dialog.mediaItem.setPath(newPath);
						dialog.dismiss();
						le.a_2<Unit> onDone = dialog.onDone;
						if (onDone != null) {
							onDone.c();
						}
					} else {
						dialog.showError(R.string.msg_filename_invalid);
					}
				}
			}
		}
	}
}
