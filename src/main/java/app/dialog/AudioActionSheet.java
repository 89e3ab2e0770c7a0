/*
 * Bottom sheet offering six actions on one audio item. onCreate inflates the sheet layout, checks
 * that each required button exists in a fixed order, and throws naming the first one that is
 * absent. When all are present it installs the root as content and wires each button to a
 * throttled handler that dismisses the sheet and passes the same item to the matching
 * MediaActionListener method. The shared BottomSheetConfigurator instance is registered as the
 * show listener last.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.p_2;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;

import app.media.MediaActionListener;
import app.network.check.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioActionSheet extends ActionSheetBase {
    /**
     * Item handed unchanged to every listener call; set once in the constructor and never
     * replaced.
     */
    public final AppMediaItem audio;
    /**
     * Receiver of all six actions; handlers call it without a null check, so it must be non-null
     * by the time any button is clicked.
     */
    public final MediaActionListener actionListener;

    public AudioActionSheet(Context context, AppMediaItem audio, MediaActionListener actionListener) {
        super(context);
        // Fails fast with an exception when audio is null, before any field is set.
        Intrinsics.checkNotNullParameter(audio, "video");
        this.audio = audio;
        this.actionListener = actionListener;
    }

    /**
     * Builds and wires the content each time the dialog is created; savedInstanceState is only
     * passed up to the superclass.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; setContentView below installs the root once
        // every required button has been found.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_audio_action_bottom_sheet, null, false);
        // missingId is updated just before each lookup, so when a lookup returns null it already
        // names that ID; e.g. if btnRename is absent, the error names btnRename and the last two
        // buttons are never checked.
        int missingId = R.id.btnDelete;
        MaterialTextView btnDelete = (MaterialTextView) p_2.c(view, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = R.id.btnDetail;
            MaterialTextView btnDetail = (MaterialTextView) p_2.c(view, R.id.btnDetail);
            if (btnDetail != null) {
                missingId = R.id.btnOpenWith;
                MaterialTextView btnOpenWith = (MaterialTextView) p_2.c(view, R.id.btnOpenWith);
                if (btnOpenWith != null) {
                    missingId = R.id.btnRename;
                    MaterialTextView btnRename = (MaterialTextView) p_2.c(view, R.id.btnRename);
                    if (btnRename != null) {
                        missingId = R.id.btnSetAsRingtone;
                        MaterialTextView btnSetAsRingtone = (MaterialTextView) p_2.c(view, R.id.btnSetAsRingtone);
                        if (btnSetAsRingtone != null) {
                            missingId = R.id.btnShare;
                            MaterialTextView btnShare = (MaterialTextView) p_2.c(view, R.id.btnShare);
                            if (btnShare != null) {
                                // The layout root itself must be a LinearLayoutCompat; any other
                                // root type fails this cast with ClassCastException.
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;

                                // From here on every required button is known to be non-null, so
                                // the handlers below are attached without further checks.
                                setContentView(linearLayoutCompat);

                                // Each handler is a one-argument Kotlin lambda object; super(1)
                                // declares that arity to match Function1.
                                final class DeleteClick extends Lambda<Unit> implements Function1<View, Unit> {
                                    DeleteClick() {
                                        super(1);
                                    }

                                    @Override
                                    public Unit invoke(View clicked) {
                                        // The clicked view is only null-checked, never used; the
                                        // action depends solely on which button owns the handler.
                                        Intrinsics.checkNotNullParameter(clicked, "it");
                                        // The sheet is closed before the listener is called, so a
                                        // listener that throws still leaves the sheet dismissed.
                                        AudioActionSheet.this.dismiss();
                                        // Passes the stored item, not the clicked view, to
                                        // onDelete.
                                        AudioActionSheet.this.actionListener.onDelete(AudioActionSheet.this.audio);
                                        return Unit.INSTANCE;
                                    }
                                }
                                // Delete goes through setThrottledClickListener rather than a
                                // plain click listener, as do the five other buttons.
                                ViewExtensionsKt.setThrottledClickListener(btnDelete, new DeleteClick());

                                final class RenameClick extends Lambda<Unit> implements Function1<View, Unit> {
                                    RenameClick() {
                                        super(1);
                                    }

                                    @Override
                                    public Unit invoke(View clicked) {
                                        Intrinsics.checkNotNullParameter(clicked, "it");
                                        AudioActionSheet.this.dismiss();
                                        // Same dismiss-then-notify order, routed to onRename.
                                        AudioActionSheet.this.actionListener.onRename(AudioActionSheet.this.audio);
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
                                        AudioActionSheet.this.dismiss();
                                        // Routed to onShare with the stored item after dismissal.
                                        AudioActionSheet.this.actionListener.onShare(AudioActionSheet.this.audio);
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
                                        AudioActionSheet.this.dismiss();
                                        // Routed to onDetail after dismissal.
                                        AudioActionSheet.this.actionListener.onDetail(AudioActionSheet.this.audio);
                                        return Unit.INSTANCE;
                                    }
                                }
                                ViewExtensionsKt.setThrottledClickListener(btnDetail, new DetailClick());

                                final class RingtoneClick extends Lambda<Unit> implements Function1<View, Unit> {
                                    RingtoneClick() {
                                        super(1);
                                    }

                                    @Override
                                    public Unit invoke(View clicked) {
                                        Intrinsics.checkNotNullParameter(clicked, "it");
                                        AudioActionSheet.this.dismiss();
                                        // Ringtone and open-with handlers exist only in this audio
                                        // sheet; the video sheet wires just delete, rename, share
                                        // and detail.
                                        AudioActionSheet.this.actionListener.onSetAsRingtone(AudioActionSheet.this.audio);
                                        return Unit.INSTANCE;
                                    }
                                }
                                ViewExtensionsKt.setThrottledClickListener(btnSetAsRingtone, new RingtoneClick());

                                final class OpenWithClick extends Lambda<Unit> implements Function1<View, Unit> {
                                    OpenWithClick() {
                                        super(1);
                                    }

                                    @Override
                                    public Unit invoke(View clicked) {
                                        Intrinsics.checkNotNullParameter(clicked, "it");
                                        AudioActionSheet.this.dismiss();
                                        // Routed to onOpenWith after dismissal.
                                        AudioActionSheet.this.actionListener.onOpenWith(AudioActionSheet.this.audio);
                                        return Unit.INSTANCE;
                                    }
                                }
                                ViewExtensionsKt.setThrottledClickListener(btnOpenWith, new OpenWithClick());

                                // The shared BottomSheetConfigurator instance becomes the show
                                // listener, the same one the video sheet uses.
                                setOnShowListener(BottomSheetConfigurator.INSTANCE);
                                // Returning here skips the failure path below, which is reached
                                // only when a lookup came back null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, e.g. the entry btnShare appears
        // as <package>:id/btnShare.
        String resourceName = view.getResources().getResourceName(missingId);
        // Creation aborts with a NullPointerException carrying that name; no listener has been
        // attached at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
