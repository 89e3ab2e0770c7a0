/*
 * Fills the abstract setting_activity binding from the inflated view. The static tables tell
 * mapBindings which slots are included rows and which are views found by id, and the private
 * constructor casts each slot to its field. executeBindings sets the rows' icons and titles on a
 * full rebind. mDirtyFlags is guarded by the binding's own lock, and invalidateAll,
 * hasPendingBindings and executeBindings also reach into the four row bindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.AppToolbar;

import app.binding.DrawableTextBinding;
import app.binding.ProgressOnlyBinding;

/**
 * The binding that DataBinderMapperImpl builds for layout/setting_activity. Slots: 0 the root,
 * 1 to 4 the included rows (feedback, share, update, policy, in layout order), 5 the progress
 * overlay, 6 the toolbar. Dirty bits 0x1 to 0x8 are one per row; 0x10 means a full rebind, which
 * gives each row its icon and title.
 */
public final class SettingActivityBinding extends bindings.SettingActivityBinding {
    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven slots in all; the four rows are included into slot 0, the root LinearLayout, and
        // take slots 1 to 4 in the order their names are listed.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"button_setting_option", "button_setting_option", "button_setting_option", "button_setting_option"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.button_setting_option, R.layout.button_setting_option, R.layout.button_setting_option, R.layout.button_setting_option});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id, not by include: the progress overlay takes slot 5 and the
        // toolbar slot 6, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public SettingActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private SettingActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes feedback, policy, share, update, so slots 1, 4, 2, 3 are passed in
        // that order; slot 5 is a plain view and goes through ProgressOnlyBinding.bind instead of
        // a cast.
        super(bindingComponent, view, (DrawableTextBinding) bindings[1], (DrawableTextBinding) bindings[4],
                (DrawableTextBinding) bindings[2], (DrawableTextBinding) bindings[3],
                ProgressOnlyBinding.bind((View) bindings[5]), (AppToolbar) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers each row as a contained binding so that a rebind the row asks for runs through
        // this binding; the fields are only read here, after the superclass constructor has stored
        // them.
        setContainedBinding(btnFeedback);
        setContainedBinding(btnShare);
        setContainedBinding(btnUpdate);
        setContainedBinding(btnPolicy);
        setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings gives every row its icon and
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not combined, because 0x10 already makes the next pass set
            // all four rows.
            mDirtyFlags = 0x10L;
        }
        btnFeedback.invalidateAll();
        btnShare.invalidateAll();
        btnUpdate.invalidateAll();
        btnPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flags are checked under the lock and the rows outside it, so a row
        // with pending work keeps this binding pending even when its own flags are zero.
        return btnFeedback.hasPendingBindings() || btnShare.hasPendingBindings()
                || btnUpdate.hasPendingBindings() || btnPolicy.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The rows hold no observable fields of their own, so nothing is tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so an invalidate that arrives during
            // the pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit is tested; a pass without it sets nothing here and just runs
        // the rows.
        if ((dirtyFlags & 0x10L) != 0) {
            View root = getRoot();
            btnFeedback.setIcon(AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_setting_feedback));
            btnFeedback.setText(root.getResources().getString(R.string.setting_feedback));
            btnShare.setIcon(AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_setting_share));
            btnShare.setText(root.getResources().getString(R.string.setting_share_app));
            btnUpdate.setIcon(AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_setting_update));
            btnUpdate.setText(root.getResources().getString(R.string.setting_check_update));
            btnPolicy.setIcon(AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_setting_policy));
            btnPolicy.setText(root.getResources().getString(R.string.setting_privacy_policy));
        }
        // Each row runs its own pending bindings after its icon and text have been set, in the
        // same order as above.
        executeBindingsOn(btnFeedback);
        executeBindingsOn(btnShare);
        executeBindingsOn(btnUpdate);
        executeBindingsOn(btnPolicy);
    }
}
