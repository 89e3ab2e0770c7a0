/*
 * Shows details of one AppMediaItem in a dialog: its title, formatted duration, file size,
 * modification date and a storage folder path, plus an OK button that closes it. createBinding
 * inflates the details layout and checks that every expected view is present before wrapping the
 * root in a ControlPanelBinding. initViews then fills the labels from that binding and from the
 * video passed to the constructor. The file size is read from disk when the labels are filled, so
 * a path with no file behind it shows 0.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.binding.ControlPanelBinding;

import app.network.check.StoragePaths;
import app.network.check.ViewExtensionsKt;

import app.ui.BaseBindingDialog;

import app.settings.TimeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsDialog extends BaseBindingDialog {
    /**
     * Media item whose fields and file are displayed; set once in the constructor, which rejects
     * null.
     */
    public final AppMediaItem video;

    @Override
    public final void initViews() {
        ControlPanelBinding binding = (ControlPanelBinding) getViewBinding();
        // The title is shown as the item returns it; formatDuration receives the raw getDuration
        // value.
        binding.labelFour.setText(video.getTitle());
        ControlPanelBinding cotrolPanelBinding = (ControlPanelBinding) getViewBinding();
        cotrolPanelBinding.labelTwo.setText(TimeUtils.formatDuration(video.getDuration()));

        // A null path is replaced so that File can be built; a path with no file behind it gives a
        // length of 0.
        String path = video.getPath();
        if (path == null) {
            path = "";
        }
        // Integer division by 1024 gives whole kilobytes, so any file under 1024 bytes counts as
        // 0. The parse back to int throws NumberFormatException if the kilobyte count exceeds
        // Integer.MAX_VALUE.
        long length = new File(path).length() / 1024;
        int intValue = Integer.parseInt(String.valueOf(length));

        TextView textView = ((ControlPanelBinding) getViewBinding()).labelFive;
        String sizeText;
        // Zero kilobytes shows a bare 0 with no unit.
        if (intValue <= 0L) {
            sizeText = "0";
        } else {
            // The value is already in kilobytes.
            String[] units = new String[]{"kB", "MB", "GB", "TB"};
            double d = (double) intValue;
            // Picks the unit by how many times 1024 fits. For 5120 kB, log10(5120)/log10(1024) ≈
            // 1.23, which truncates to 1, so 5120/1024 = 5 is shown as 5 MB. The int limit keeps
            // this index at 3 or below, inside units.
            int digitCount = (int) (Math.log10(d) / Math.log10(1024.0));
            // The pattern adds grouping separators and at most one decimal digit, so 1536 kB
            // becomes 1.5 MB.
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            double x = d / Math.pow(1024.0, (double) digitCount);

            sizeText = decimalFormat.format(x) + " " + units[digitCount];
        }

        textView.setText(sizeText);
        textView = ((ControlPanelBinding) getViewBinding()).labelOne;
        long timestamp = video.getDateModified();
        Locale defaultLocale = Locale.getDefault();
        // Uses the device's default locale; the day/month/year order is fixed by the pattern.
        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", defaultLocale);
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        // getDateModified is treated as seconds and scaled to milliseconds; the multiplication is
        // done in long, so large values do not overflow int.
        calendar.setTimeInMillis(timestamp * 1000);
        String formatted = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(calendar.time)");
        textView.setText(formatted);
        textView = ((ControlPanelBinding) getViewBinding()).labelThree;
        StoragePaths storagePaths = StoragePaths.instance;
        // The location label shows the absolute path of StoragePaths.rootDir, not the video's own
        // folder. That folder is created first if it does not exist, and a failed mkdirs is
        // ignored.
        File dir = new File(StoragePaths.rootDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        textView.setText(dir.getAbsolutePath());
        MaterialButton btnOk = ((ControlPanelBinding) getViewBinding()).actionButton;
        Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
        // The OK button dismisses the dialog through DismissAction, registered with
        // setThrottledClickListener.
        ViewExtensionsKt.setThrottledClickListener(btnOk, (Function1) (new DismissAction(this)));
    }

    @Override
    public final r1.a_2 createBinding(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Inflated without a parent; the inflated root itself becomes the binding's root, cast to
        // ConstraintLayout.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_details, null, false);
        // Each lookup first stores its id in i, so when a lookup returns null the exception below
        // names that id. All sixteen views must be present, although only the root, the button and
        // five text views go into the binding.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) androidx.activity.p_2.c(view, R.id.barrier);
        if (barrier != null) {
            i = R.id.body;
            ConstraintLayout body = (ConstraintLayout) androidx.activity.p_2.c(view, R.id.body);
            if (body != null) {
                i = R.id.btnOk;
                MaterialButton btnOk = (MaterialButton) androidx.activity.p_2.c(view, R.id.btnOk);
                if (btnOk != null) {
                    i = R.id.container;
                    ConstraintLayout container = (ConstraintLayout) androidx.activity.p_2.c(view, R.id.container);
                    if (container != null) {
                        i = R.id.imgIcon;
                        AppCompatImageView imgIcon = (AppCompatImageView) androidx.activity.p_2.c(view, R.id.imgIcon);
                        if (imgIcon != null) {
                            i = R.id.tvDateAdded;
                            MaterialTextView tvDateAdded = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvDateAdded);
                            if (tvDateAdded != null) {
                                i = R.id.tvDuration;
                                MaterialTextView tvDuration = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvDuration);
                                if (tvDuration != null) {
                                    i = R.id.tvLocation;
                                    MaterialTextView tvLocation = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvLocation);
                                    if (tvLocation != null) {
                                        i = R.id.tvName;
                                        MaterialTextView tvName = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvName);
                                        if (tvName != null) {
                                            i = R.id.tvSize;
                                            MaterialTextView tvSize = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvSize);
                                            if (tvSize != null) {
                                                i = R.id.tvTitle;
                                                MaterialTextView tvTitle = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    i = R.id.tvTitleDateAdded;
                                                    MaterialTextView tvTitleDateAdded = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitleDateAdded);
                                                    if (tvTitleDateAdded != null) {
                                                        i = R.id.tvTitleDuration;
                                                        MaterialTextView tvTitleDuration = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitleDuration);
                                                        if (tvTitleDuration != null) {
                                                            i = R.id.tvTitleLocation;
                                                            MaterialTextView tvTitleLocation = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitleLocation);
                                                            if (tvTitleLocation != null) {
                                                                i = R.id.tvTitleName;
                                                                MaterialTextView tvTitleName = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitleName);
                                                                if (tvTitleName != null) {
                                                                    i = R.id.tvTitleSize;
                                                                    MaterialTextView tvTitleSize = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitleSize);
                                                                    if (tvTitleSize != null) {
                                                                        return new ControlPanelBinding((ConstraintLayout) view, btnOk, tvDateAdded, tvDuration, tvLocation, tvName, tvSize);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public DetailsDialog(androidx.fragment.app.FragmentActivity activity, AppMediaItem video) {
        super(activity);
        // Only video is checked here; the activity is passed to the superclass without a check in
        // this constructor.
        Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
    }
}
