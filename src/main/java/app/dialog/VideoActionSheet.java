/*
 * Bottom sheet for one video item that shows a thumbnail, title and a duration-and-size line above
 * four actions. onCreate inflates the sheet layout, checks each required view in a fixed order and
 * throws naming the first absent one. With all present it installs the root, fills the header from
 * the item and its file, and wires delete, rename, share and detail to throttled handlers that
 * dismiss the sheet and pass the item to the MediaActionListener. The shared
 * BottomSheetConfigurator instance is registered as show listener at the end.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;

import java.io.File;
import java.util.Arrays;

import app.format.FormatUtils;
import app.settings.TimeUtils;
import app.media.MediaActionListener;
import app.network.check.ViewExtensionsKt;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoActionSheet extends ActionSheetBase {
    /**
     * Item whose path, title and duration fill the header and which every handler passes on
     * unchanged.
     */
    public final AppMediaItem video;
    /**
     * Called directly by each handler, so it must be non-null before any button is clicked.
     */
    public final MediaActionListener actionListener;

    public VideoActionSheet(Context context, AppMediaItem video, MediaActionListener actionListener) {
        super(context);
        // Fails fast with an exception if video is null, before fields are assigned.
        Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
        this.actionListener = actionListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Holds the item's path only for the null test when the File is built below.
        String path;
        super.onCreate(savedInstanceState);

        // Inflated without a parent and unattached; setContentView installs the root once every
        // view has been found.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_action_bottom_sheet, null, false);
        // missingId is set before each lookup, so the exception names the first absent view; e.g.
        // with ivThumbnail absent, the duration and name views are never checked.
        int missingId = R.id.btnDelete;
        MaterialTextView btnDelete = (MaterialTextView) p_2.c(view, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = R.id.btnDetail;
            MaterialTextView btnDetail = (MaterialTextView) p_2.c(view, R.id.btnDetail);
            if (btnDetail != null) {
                missingId = R.id.btnRename;
                MaterialTextView btnRename = (MaterialTextView) p_2.c(view, R.id.btnRename);
                if (btnRename != null) {
                    missingId = R.id.btnShare;
                    MaterialTextView btnShare = (MaterialTextView) p_2.c(view, R.id.btnShare);
                    if (btnShare != null) {
                        missingId = R.id.divider;
                        // The divider only has to exist; its reference is not kept.
                        if (p_2.c(view, R.id.divider) != null) {
                            missingId = R.id.ivThumbnail;
                            AppCompatImageView ivThumbnail = (AppCompatImageView) p_2.c(view, R.id.ivThumbnail);
                            if (ivThumbnail != null) {
                                missingId = R.id.tvDurationSize;
                                // Held as a TextView though cast from MaterialTextView; only
                                // setText is called on it.
                                TextView tvDurationSize = (MaterialTextView) p_2.c(view, R.id.tvDurationSize);
                                if (tvDurationSize != null) {
                                    missingId = R.id.tvNameVideo;
                                    TextView tvNameVideo = (MaterialTextView) p_2.c(view, R.id.tvNameVideo);
                                    if (tvNameVideo != null) {
                                        // The root must itself be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        setContentView(constraintLayout);

                                        // A null path becomes "", so a File is always built; for a
                                        // file that does not exist, length() returns 0 and
                                        // formatFileSize receives 0.
                                        File file = new File(((path = video.getPath()) == null) ? "" : path);

                                        Context context = getContext();
                                        Intrinsics.checkNotNullExpressionValue(context, "context");
                                        // The thumbnail URI comes from the file's absolute path
                                        // via getFileUri, with dimen10 converted to whole pixels
                                        // as the third argument; a "" path resolves against the
                                        // working directory.
                                        AppUtils.loadTransformedImageInto(ivThumbnail, AppUtils.getFileUri(context, file.getAbsolutePath()), constraintLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dimen10));
                                        // A null title leaves the view empty.
                                        tvNameVideo.setText(video.getTitle());
                                        // Joins two pieces with " - "; e.g. if formatDuration
                                        // yields "01:05" and formatFileSize yields "3 MB", the
                                        // line reads "01:05 - 3 MB".
                                        String format = String.format(
                                                "%s - %s",
                                                Arrays.copyOf(
                                                        new Object[]{TimeUtils.formatDuration(video.getDuration()), FormatUtils.formatFileSize(file.length())},
                                                        2
                                                )
                                        );

                                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                                        tvDurationSize.setText(format);

                                        // Each handler is a one-argument Kotlin lambda object;
                                        // super(1) declares that arity for Function1.
                                        final class DeleteClick extends Lambda<Unit> implements Function1<View, Unit> {
                                            DeleteClick() {
                                                super(1);
                                            }

                                            @Override
                                            public Unit invoke(View clicked) {
                                                Intrinsics.checkNotNullParameter(clicked, "it");
                                                // Dismissal precedes the listener call, so the sheet
                                                // is closed even if the listener throws.
                                                VideoActionSheet.this.dismiss();
                                                // The stored item, not the clicked view, reaches
                                                // onDelete; the view argument is only null-checked.
                                                VideoActionSheet.this.actionListener.onDelete(VideoActionSheet.this.video);
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        ViewExtensionsKt.setThrottledClickListener(btnDelete, new DeleteClick());

                                        final class RenameClick extends Lambda<Unit> implements Function1<View, Unit> {
                                            RenameClick() {
                                                super(1);
                                            }

                                            @Override
                                            public Unit invoke(View clicked) {
                                                Intrinsics.checkNotNullParameter(clicked, "it");
                                                VideoActionSheet.this.dismiss();
                                                // Same dismiss-then-notify order, routed to
                                                // onRename.
                                                VideoActionSheet.this.actionListener.onRename(VideoActionSheet.this.video);
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        ViewExtensionsKt.setThrottledClickListener(btnRename, new RenameClick());

                                        final class ShareClick extends Lambda<Unit> implements Function1<View, Unit> {
                                            ShareClick() {
                                                super(1);
                                            }

                                            @Override
                                            public Unit invoke(View clicked) {
                                                Intrinsics.checkNotNullParameter(clicked, "it");
                                                VideoActionSheet.this.dismiss();
                                                // Routed to onShare after dismissal.
                                                VideoActionSheet.this.actionListener.onShare(VideoActionSheet.this.video);
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        ViewExtensionsKt.setThrottledClickListener(btnShare, new ShareClick());

                                        final class DetailClick extends Lambda<Unit> implements Function1<View, Unit> {
                                            DetailClick() {
                                                super(1);
                                            }

                                            @Override
                                            public Unit invoke(View clicked) {
                                                Intrinsics.checkNotNullParameter(clicked, "it");
                                                VideoActionSheet.this.dismiss();
                                                // Routed to onDetail after dismissal.
                                                VideoActionSheet.this.actionListener.onDetail(VideoActionSheet.this.video);
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        // This sheet wires four actions; unlike the audio sheet it
                                        // has no ringtone or open-with buttons.
                                        ViewExtensionsKt.setThrottledClickListener(btnDetail, new DetailClick());

                                        // The show listener is the shared BottomSheetConfigurator
                                        // instance, the same one the audio sheet uses.
                                        setOnShowListener(BottomSheetConfigurator.INSTANCE);
                                        // Skips the failure path, which runs only when a lookup
                                        // returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name, e.g. <package>:id/tvNameVideo.
        String resourceName = view.getResources().getResourceName(missingId);
        // Creation stops here with a NullPointerException; the header is unfilled and no handler
        // is attached.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
