/*
 * Binds the adjust panel layout, whose eight included item layouts each get a fixed icon and title
 * on the first binding pass. The constructor maps the inflated views into fourteen slots, hands
 * them to AdjustBindingBase, links the eight item bindings as children and calls invalidateAll.
 * invalidateAll sets the 0x100 bit and invalidates every child. executeBindings consumes the
 * flags, assigns icons and titles when 0x100 is set, then runs each child's pending bindings.
 * onFieldChange records item changes as bits 0x1 to 0x80 in mDirtyFlags, which each method here
 * reads or writes inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class AdjustBinding extends AdjustBindingBase {
  /**
   * Describes the layouts included inside slot 1, so mapBindings binds them as child bindings
   * rather than as plain views.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids that carry no binding tag to their slot numbers, so mapBindings places them at
   * slots 10 to 13.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Pending-change bits. The value -1 sets every bit, but the constructor's invalidateAll replaces
   * it with 0x100 before the first pass.
   */
  public long mDirtyFlags = -1L;

  static {
    // Fourteen matches the slot count passed to mapBindings; only index 1 has includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.layouts[1] = new String[] {"layout_item_adjust_image", "layout_item_adjust_image", "layout_item_adjust_image", "layout_item_adjust_image", "layout_item_adjust_image", "layout_item_adjust_image", "layout_item_adjust_image", "layout_item_adjust_image"};
    // The eight includes fill slots 2 to 9 in order, and the private constructor then casts those
    // slots to DrawableTextBinding2.
    sIncludes.indexes[1] = new int[] {2, 3, 4, 5, 6, 7, 8, 9};
    sIncludes.layoutIds[1] = new int[] {R.layout.layout_item_adjust_image, R.layout.layout_item_adjust_image, R.layout.layout_item_adjust_image, R.layout.layout_item_adjust_image, R.layout.layout_item_adjust_image, R.layout.layout_item_adjust_image, R.layout.layout_item_adjust_image, R.layout.layout_item_adjust_image};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 10);
    sViewsWithIds.put(R.id.btnReset, 11);
    sViewsWithIds.put(R.id.tvProgress, 12);
    sViewsWithIds.put(R.id.seekBar, 13);
  }

  public AdjustBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    // mapBindings walks the view tree and returns one entry per slot, 0 to 13, which the private
    // constructor casts by index.
    this(root, view, mapBindings(root, view, 14, sIncludes, sViewsWithIds));
  }

  private AdjustBinding(DataBindingComponent root, View view,
      Object[] bindings) {
    // Slot order does not follow item numbering: slots 2 to 9 hold items 1, 2, 5, 6, 7, 4, 3, 8,
    // so adjustItem3 comes from slot 8 and adjustItem4 from slot 7. Slot 11 (btnReset) becomes
    // resetIcon and slot 12 (tvProgress) becomes progressText.
    super(root, view, (View) bindings[10], (ConstraintLayout) bindings[0], (DrawableTextBinding2) bindings[2], (DrawableTextBinding2) bindings[3], (DrawableTextBinding2) bindings[8], (DrawableTextBinding2) bindings[7], (AppCompatImageView) bindings[11], (DrawableTextBinding2) bindings[4], (DrawableTextBinding2) bindings[5], (DrawableTextBinding2) bindings[6], (DrawableTextBinding2) bindings[9], (SeekBar) bindings[13], (MaterialTextView) bindings[12]
        );
    // Clears the tag of the root container once it has been mapped.
    this.container.setTag(null);
    // Link each included item binding back to this binding
    if (this.adjustItem1 != null) {
      setContainedBinding(this.adjustItem1);
    }
    if (this.adjustItem2 != null) {
      setContainedBinding(this.adjustItem2);
    }
    if (this.adjustItem3 != null) {
      setContainedBinding(this.adjustItem3);
    }
    if (this.adjustItem4 != null) {
      setContainedBinding(this.adjustItem4);
    }
    if (this.adjustItem5 != null) {
      setContainedBinding(this.adjustItem5);
    }
    if (this.adjustItem6 != null) {
      setContainedBinding(this.adjustItem6);
    }
    if (this.adjustItem7 != null) {
      setContainedBinding(this.adjustItem7);
    }
    if (this.adjustItem8 != null) {
      setContainedBinding(this.adjustItem8);
    }
    ((LinearLayout) bindings[1]).setTag(null);
    // Storing this under R.id.dataBinding lets the data binding library find this binding again
    // from its root view.
    view.setTag(R.id.dataBinding, this);
    // Schedules the first pass, in which the 0x100 bit makes executeBindings assign every item's
    // icon and title.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step, so any bit set while the views are being
    // updated stays pending for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only the 0x100 bit, set by invalidateAll, enters this block. The per-item bits 0x1 to 0x80
    // do not; a child's own changes are handled by the executeBindingsOn calls below, which run on
    // every pass.
    if ((dirtyFlags & 0x100L) != 0) {
           // Each item gets a drawable and a string resource resolved through the root view. For
           // example, adjustItem6 pairs the sharpen drawable with the sharpness title.
           adjustItem1.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_brightness));
           adjustItem1.setText(getRoot().getResources().getString(R.string.title_adjust_brightness));
           adjustItem2.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_contrast));
           adjustItem2.setText(getRoot().getResources().getString(R.string.title_adjust_contrast));
           adjustItem3.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_exposure));
           adjustItem3.setText(getRoot().getResources().getString(R.string.title_adjust_exposure));
           adjustItem4.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_hue));
           adjustItem4.setText(getRoot().getResources().getString(R.string.title_adjust_hue));
           adjustItem5.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_saturation));
           adjustItem5.setText(getRoot().getResources().getString(R.string.title_adjust_saturation));
           adjustItem6.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_sharpen));
           adjustItem6.setText(getRoot().getResources().getString(R.string.title_adjust_sharpness));
           adjustItem7.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_vignette));
           adjustItem7.setText(getRoot().getResources().getString(R.string.title_adjust_vignette));
           adjustItem8.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_adjust_wb));
           adjustItem8.setText(getRoot().getResources().getString(R.string.title_adjust_white_balance));
    }
    // Children run after their icon and text are assigned, in the same order as local field ids 0
    // to 7.
    executeBindingsOn(adjustItem1);
    executeBindingsOn(adjustItem2);
    executeBindingsOn(adjustItem5);
    executeBindingsOn(adjustItem6);
    executeBindingsOn(adjustItem7);
    executeBindingsOn(adjustItem4);
    executeBindingsOn(adjustItem3);
    executeBindingsOn(adjustItem8);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked in local field order, and the method returns at the first one with
    // pending work. The lock is already released before any child is asked.
    if (adjustItem1.hasPendingBindings()) {
      return true;
    }
    if (adjustItem2.hasPendingBindings()) {
      return true;
    }
    if (adjustItem5.hasPendingBindings()) {
      return true;
    }
    if (adjustItem6.hasPendingBindings()) {
      return true;
    }
    if (adjustItem7.hasPendingBindings()) {
      return true;
    }
    if (adjustItem4.hasPendingBindings()) {
      return true;
    }
    if (adjustItem3.hasPendingBindings()) {
      return true;
    }
    if (adjustItem8.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables of its own.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any per-item bits still pending are replaced by the
      // single full-refresh bit.
      mDirtyFlags = 0x100L;
    }
    // Children are invalidated too, so the next pass also rebuilds every item's own bindings.
    this.adjustItem1.invalidateAll();
    this.adjustItem2.invalidateAll();
    this.adjustItem5.invalidateAll();
    this.adjustItem6.invalidateAll();
    this.adjustItem7.invalidateAll();
    this.adjustItem4.invalidateAll();
    this.adjustItem3.invalidateAll();
    this.adjustItem8.invalidateAll();
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Local field ids 0 to 7 match the eight local fields declared to the base constructor; any
    // other id returns false. Example: id 5 with fieldId 0 reaches adjustItem4 and sets bit 0x20.
    switch (localFieldId) {
      case 0 :
        return adjustItem1(((DrawableTextBinding2) variable), fieldId);
      case 1 :
        return adjustItem2(((DrawableTextBinding2) variable), fieldId);
      case 2 :
        return adjustItem5(((DrawableTextBinding2) variable), fieldId);
      case 3 :
        return adjustItem6(((DrawableTextBinding2) variable), fieldId);
      case 4 :
        return adjustItem7(((DrawableTextBinding2) variable), fieldId);
      case 5 :
        return adjustItem4(((DrawableTextBinding2) variable), fieldId);
      case 6 :
        return adjustItem3(((DrawableTextBinding2) variable), fieldId);
      case 7 :
        return adjustItem8(((DrawableTextBinding2) variable), fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks item 1 dirty, as bit 0x1. Any other field id leaves the flags unchanged
   * and returns false.
   */
  private boolean adjustItem1(DrawableTextBinding2 AdjustItem1, int id) {
    if (id == 0) {
      synchronized(this) {
          this.mDirtyFlags |= 0x1L;
      }

      return true;
    }
    return false;
  }
  /**
   * Follows the same pattern as adjustItem1 with its own bit. The eight helpers use distinct bits
   * 0x1 to 0x80, and none of them overlaps 0x100.
   */
  private boolean adjustItem2(DrawableTextBinding2 AdjustItem2, int id) {
    if (id == 0) {
      synchronized(this) {
        this.mDirtyFlags  |= 0x2L;
      }

      return true;
    }
    return false;
  }
  private boolean adjustItem5(DrawableTextBinding2 AdjustItem5, int id) {
    if (id == 0) {
      synchronized(this) {
        this.mDirtyFlags  |= 0x4L;
      }

      return true;
    }
    return false;
  }
  private boolean adjustItem6(DrawableTextBinding2 AdjustItem6, int id) {
    if (id == 0) {
      synchronized(this) {
          this.mDirtyFlags  |= 0x8L;
      }

      return true;
    }
    return false;
  }
  private boolean adjustItem7(DrawableTextBinding2 AdjustItem7, int id) {
    if (id == 0) {
      synchronized(this) {
          this.mDirtyFlags  |= 0x10L;
      }

      return true;
    }
    return false;
  }
  private boolean adjustItem4(DrawableTextBinding2 AdjustItem4, int id) {
    if (id == 0) {
      synchronized(this) {
          this.mDirtyFlags  |= 0x20L;
      }

      return true;
    }
    return false;
  }
  /**
   * Item 3 uses bit 0x40 and item 4 uses bit 0x20, because bits follow local field ids rather than
   * item numbers.
   */
  private boolean adjustItem3(DrawableTextBinding2 AdjustItem3, int id) {
    if (id == 0) {
      synchronized(this) {
          this.mDirtyFlags  |= 0x40L;
      }

      return true;
    }
    return false;
  }
  private boolean adjustItem8(DrawableTextBinding2 AdjustItem8, int id) {
    if (id == 0) {
      synchronized(this) {
        this.mDirtyFlags  |= 0x80L;
      }

      return true;
    }
    return false;
  }
}
