/*
 * Per-item menu handler for the studio list. Each callback checks its argument for null, then
 * works through the studio activity to share, show details, set a ringtone, rename, open in
 * another app, or hand the item to openEditor. Rename also records the item as the studio's
 * selected item. The ringtone path may first route through the system write-settings screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.CtvtMyStudio;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.dialog.DetailsDialog;
import app.dialog.RenameDialog;
import app.media.MediaActionListener;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions for one studio item at one list position. onShare, onDetail, onRename and onDelete act
 * on the stored item. onSetAsRingtone and onOpenWith use the argument instead.
 */
public final class MediaItemMenuActions implements MediaActionListener {
    /**
     * Item bound at construction, read by the callbacks that ignore their argument.
     */
    public final AppMediaItem item;
    /**
     * List position passed on to the rename dialog's row-refresh action.
     */
    public final int position;
    public final CtvtMyStudio studio;

    public MediaItemMenuActions(CtvtMyStudio ctvtMyStudio, AppMediaItem appMediaItem, int position) {
        this.studio = ctvtMyStudio;
        this.item = appMediaItem;
        this.position = position;
    }

    @Override
    public final void onShare(AppMediaItem appMediaItem) {
        Intrinsics.checkNotNullParameter(appMediaItem, "video");
        CtvtMyStudio ctvtMyStudio = this.studio;
        AppMediaItem selectedItem = this.item;
        int defaultValue = CtvtMyStudio.DEFAULT_VALUE;
        Objects.requireNonNull(ctvtMyStudio);
        Uri fileUri = AppUtils.getFileUri(ctvtMyStudio, selectedItem.getPath());
        // Video items are shared as video/mp4 and everything else as audio/mp3, each with a
        // matching chooser title.
        String mimeType = selectedItem.isVideo() ? "video/mp4" : "audio/mp3";
        String chooserTitle = selectedItem.isVideo() ? "Share video..." : "Share audio...";
        androidx.core.app.ShareCompat.IntentBuilder intentBuilder = new androidx.core.app.ShareCompat.IntentBuilder(ctvtMyStudio);
        intentBuilder.addStream(fileUri);
        intentBuilder.setType(mimeType);
        intentBuilder.setChooserTitle(chooserTitle);
        intentBuilder.startChooser();
    }

    @Override
    public final void onDetail(AppMediaItem appMediaItem) {
        Intrinsics.checkNotNullParameter(appMediaItem, "video");
        CtvtMyStudio ctvtMyStudio = this.studio;
        AppMediaItem selectedItem = this.item;
        int defaultValue = CtvtMyStudio.DEFAULT_VALUE;
        Objects.requireNonNull(ctvtMyStudio);
        new DetailsDialog(ctvtMyStudio, selectedItem).show();
    }

    @Override
    public final void onSetAsRingtone(AppMediaItem appMediaItem) {
        Intrinsics.checkNotNullParameter(appMediaItem, "item");
        CtvtMyStudio ctvtMyStudio = this.studio;
        int defaultValue = CtvtMyStudio.DEFAULT_VALUE;
        Objects.requireNonNull(ctvtMyStudio);
        String path = appMediaItem.getPath();
        // A null path becomes the empty string so that the File can still be built.
        if (path == null) {
            path = "";
        }
        File file = new File(path);
        // If the app may already write system settings, the ringtone is set at once and the method
        // returns.
        if (Settings.System.canWrite(ctvtMyStudio)) {
            ctvtMyStudio.getViewModel().setAsRingtone(ctvtMyStudio, file);
            return;
        }
        // Without the write-settings permission, remember the file and ask for it first
        ctvtMyStudio.pendingFile = file;
        // The intent targets the app's own package URI and is started with request code 100, only
        // after the file has been stored in pendingFile.
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:com.calmedor.videomaker"));
        ctvtMyStudio.startActivityForResult(intent, 100);
    }

    @Override
    public final void onRename(AppMediaItem appMediaItem) {
        Intrinsics.checkNotNullParameter(appMediaItem, "video");
        CtvtMyStudio ctvtMyStudio = this.studio;
        AppMediaItem selectedItem = this.item;
        int itemPosition = this.position;
        int defaultValue = CtvtMyStudio.DEFAULT_VALUE;
        Objects.requireNonNull(ctvtMyStudio);
        // The dialog gets two callbacks: one refreshes the row at the stored position, the other
        // saves the new name for the stored item. selectedItem is assigned only after show is
        // called.
        new RenameDialog(ctvtMyStudio, selectedItem, new NotifyItemChangedAction(ctvtMyStudio, itemPosition), new SaveNameAction(ctvtMyStudio, selectedItem)).show();
        this.studio.selectedItem = this.item;
    }

    @Override
    public final void onOpenWith(AppMediaItem appMediaItem) {
        Intrinsics.checkNotNullParameter(appMediaItem, "video");
        Context context = this.studio;
        int defaultValue = CtvtMyStudio.DEFAULT_VALUE;
        Objects.requireNonNull(context);
        Intent intent = new Intent("android.intent.action.VIEW");
        // The MIME type comes from the extension returned by je.c_2.h. An extension MimeTypeMap
        // does not know leaves it null.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(je.c_2.h(new File(appMediaItem.getPath())));
        Uri fileUri = AppUtils.getFileUri(context, appMediaItem.getPath());
        intent.setDataAndType(fileUri, mimeTypeFromExtension);
        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the chosen app can read the
        // content Uri.
        intent.setFlags(1);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.lbl_open_with)));
    }

    @Override
    public final void onDelete(AppMediaItem appMediaItem) {
        Intrinsics.checkNotNullParameter(appMediaItem, "video");
        CtvtMyStudio ctvtMyStudio = this.studio;
        // The single stored item goes through b_2.c, and the resulting list is what openEditor
        // receives.
        ArrayList items = com.google.gson.internal.b_2.c(new AppMediaItem[]{this.item});
        ctvtMyStudio.openEditor(items);
    }
}
