/*
 * Connects a text-spacing editor layout to an AlignmentViewModel through data binding. Six images
 * act as buttons: a click goes through a ClickCallback into handleCallback, which either sets
 * left, middle or right alignment or toggles loop, shuffle or repeat on the model. The model's
 * four LiveData values are observed in numbered slots. A change reaches onFieldChange and sets a
 * dirty bit, and the next executeBindings pass rereads only the affected values and updates the
 * images' selected state. setListener and invalidateAll also set bits and request a rebind, and
 * every read or write of the bits happens under the object's lock.
 */
package app.binding;

import adapter.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import callback.ClickCallback;
import app.editor.Alignment;
import app.editor.AlignmentViewModel;

public final class TextSpacingBinding extends com.calmedor.videomaker.databinding.EditAdjustTextFrgmBinding implements ClickCallback.ClickHandler {

  /**
   * Maps the ids of untagged views to slots 7 to 14 of the 15-slot array built by mapBindings.
   * Slots 0 to 6, the root and the six images, are not listed here, and the constructor reads them
   * from the same array.
   */
  public static final SparseIntArray sViewIdToIndex;

  // Bits 0x1..0x8: observed LiveData (repeat, loop, shuffle, alignment), 0x10: view model, 0x20: full rebind.
  public long dirtyFlags = -1L;

  /**
   * All six callbacks are created once in the constructor and attached only on a full rebind.
   */
  public final ClickCallback mCallback4;

  public final ClickCallback mCallback2;

  public final ClickCallback mCallback6;

  public final ClickCallback mCallback5;

  public final ClickCallback mCallback3;

  public final ClickCallback mCallback1;


  static {
    sViewIdToIndex = new SparseIntArray();
    
    sViewIdToIndex.put(R.id.background_text_align, 7);
    sViewIdToIndex.put(R.id.background_text_style, 8);
    sViewIdToIndex.put(R.id.imgLineSpace, 9);
    sViewIdToIndex.put(R.id.tvProgressLineSpace, 10);
    sViewIdToIndex.put(R.id.seekBarLineSpace, 11);
    sViewIdToIndex.put(R.id.imgLetter, 12);
    sViewIdToIndex.put(R.id.tvProgressSpaceLetter, 13);
    sViewIdToIndex.put(R.id.seekBarSpaceLetter, 14);
  }

  public TextSpacingBinding(final DataBindingComponent bindingComponent, final View view) {
    // mapBindings walks the view tree once and returns the array that the private constructor
    // unpacks by slot index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, (ViewDataBinding.IncludedLayouts) null, TextSpacingBinding.sViewIdToIndex));
  }

  // The views are mapped once and the resulting array is handed to the base binding.
  private TextSpacingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    // The base class receives slots 7 and 8 as the two backgrounds, 1 to 6 as the images, 11 and
    // 14 as the seek bars, and 10 and 13 as the progress labels.
    super(bindingComponent, view, (View) bindings[7], (View) bindings[8], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (SeekBar) bindings[11], (SeekBar) bindings[14], (MaterialTextView) bindings[10], (MaterialTextView) bindings[13]);
    super.imageOne.setTag((Object) null);
    super.imageTwo.setTag((Object) null);
    super.imageThree.setTag((Object) null);
    super.imageFour.setTag((Object) null);
    super.imageFive.setTag((Object) null);
    super.imageSix.setTag((Object) null);
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    // Stores this binding on the root under the dataBinding key so it can be found again from the
    // view.
    view.setTag(R.id.dataBinding, (Object) this);
    // Source ids 1 to 6 must match the cases in handleCallback. Each callback is attached to the image
    // with the same number.
    this.mCallback4 = new ClickCallback(this, 4);
    this.mCallback2 = new ClickCallback(this, 2);
    this.mCallback6 = new ClickCallback(this, 6);
    this.mCallback5 = new ClickCallback(this, 5);
    this.mCallback3 = new ClickCallback(this, 3);
    this.mCallback1 = new ClickCallback(this, 1);
    // The field initializer set dirtyFlags to -1, but invalidateAll replaces it with the
    // full-rebind bit 0x20 alone and schedules the first pass, which attaches the click listeners.
    invalidateAll();
  }
  
  @Override
  public void handleCallback(final int sourceId) {
    final AlignmentViewModel listener;
    final Alignment alignment;
    switch (sourceId) {
      case 1: {
        listener = super.listener;
        if (listener == null) {
          return;
        }
        alignment = Alignment.LEFT;
        break;
      }
      case 2: {
        listener = super.listener;
        if (listener == null) {
          return;
        }
        alignment = Alignment.MIDDLE;
        break;
      }
      case 3: {
        listener = super.listener;
        if (listener == null) {
          return;
        }
        alignment = Alignment.RIGHT;
        break;
      }
      case 4: {
        final AlignmentViewModel viewModel = super.listener;
        if (viewModel != null) {
          viewModel.toggle(viewModel.loopEnabled);
        }
        return;
      }
      case 5: {
        final AlignmentViewModel viewModel = super.listener;
        if (viewModel != null) {
          viewModel.toggle(viewModel.shuffleEnabled);
        }
        return;
      }
      case 6: {
        final AlignmentViewModel viewModel = super.listener;
        if (viewModel != null) {
          viewModel.toggle(viewModel.repeatEnabled);
        }
        return;
      }
      default:
        return;
    }
    listener.setAlignment(alignment);
  }
  
  @Override
  public void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change that arrives while views are
      // being updated sets fresh bits and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final AlignmentViewModel listener = super.listener;
    boolean isRight;
    Boolean shuffleValue;
    boolean isLeft;
    boolean isMiddle;
    Boolean loopValue;
    Boolean repeatValue;
    if ((0x3FL & dirtyFlags) != 0x0L) {
      // 0x31 combines repeat's bit 0x1 with 0x10 and 0x20, so repeat is reread after its own
      // change, a model swap or a full rebind. For example, after a loop change only 0x2 is set,
      // 0x31 & 0x2 is 0, and repeat is left alone.
      if ((dirtyFlags & 0x31L) != 0x0L) {
        LiveData repeatEnabled;
        if (listener != null) {
          repeatEnabled = listener.repeatEnabled;
        }
        else {
          repeatEnabled = null;
        }
        // Moves slot 0's observer to the current model's repeatEnabled; when no listener is set,
        // null is passed and nothing is observed in that slot.
        updateLiveDataRegistration(0, repeatEnabled);
        if (repeatEnabled != null) {
          repeatValue = (Boolean) repeatEnabled.getValue();
        }
        else {
          repeatValue = null;
        }
      }
      else {
        repeatValue = null;
      }
      if ((dirtyFlags & 0x32L) != 0x0L) {
        LiveData loopEnabled;
        if (listener != null) {
          loopEnabled = listener.loopEnabled;
        }
        else {
          loopEnabled = null;
        }
        updateLiveDataRegistration(1, loopEnabled);
        if (loopEnabled != null) {
          loopValue = (Boolean) loopEnabled.getValue();
        }
        else {
          loopValue = null;
        }
      }
      else {
        loopValue = null;
      }
      if ((dirtyFlags & 0x34L) != 0x0L) {
        LiveData shuffleEnabled;
        if (listener != null) {
          shuffleEnabled = listener.shuffleEnabled;
        }
        else {
          shuffleEnabled = null;
        }
        updateLiveDataRegistration(2, shuffleEnabled);
        if (shuffleEnabled != null) {
          shuffleValue = (Boolean) shuffleEnabled.getValue();
        }
        else {
          shuffleValue = null;
        }
      }
      else {
        shuffleValue = null;
      }
      if ((dirtyFlags & 0x38L) != 0x0L) {
        LiveData alignment;
        if (listener != null) {
          alignment = listener.alignment;
        }
        else {
          alignment = null;
        }
        updateLiveDataRegistration(3, alignment);
        Alignment value;
        if (alignment != null) {
          value = (Alignment) alignment.getValue();
        }
        else {
          value = null;
        }
        // A null or unset alignment makes all three false, so no alignment image is shown as
        // selected.
        isLeft = value == Alignment.LEFT;
        isMiddle = value == Alignment.MIDDLE;
        isRight = value == Alignment.RIGHT;
      }
      else {
        isLeft = false;
        isRight = false;
        isMiddle = false;
      }
    }
    else {
      shuffleValue = null;
      repeatValue = null;
      loopValue = null;
      isLeft = false;
      isRight = false;
      isMiddle = false;
    }
    if ((dirtyFlags & 0x38L) != 0x0L) {
      BindingAdapters.setSelected(super.imageOne, isLeft);
      BindingAdapters.setSelected(super.imageTwo, isMiddle);
      BindingAdapters.setSelected(super.imageThree, isRight);
    }
    // Click listeners read super.listener at click time, so a new model does not need them
    // reattached.
    if ((dirtyFlags & 0x20L) != 0x0L) {
      super.imageOne.setOnClickListener(this.mCallback1);
      super.imageTwo.setOnClickListener(this.mCallback2);
      super.imageThree.setOnClickListener(this.mCallback3);
      super.imageFour.setOnClickListener(this.mCallback4);
      super.imageFive.setOnClickListener(this.mCallback5);
      super.imageSix.setOnClickListener(this.mCallback6);
    }
    if ((dirtyFlags & 0x32L) != 0x0L) {
      // imageFour shows loop, imageFive shuffle and imageSix repeat, matching cases 4 to 6 of
      // handleCallback.
      BindingAdapters.setSelected(super.imageFour, loopValue);
    }
    if ((dirtyFlags & 0x34L) != 0x0L) {
      BindingAdapters.setSelected(super.imageFive, shuffleValue);
    }
    if ((dirtyFlags & 0x31L) != 0x0L) {
      BindingAdapters.setSelected(super.imageSix, repeatValue);
    }
  }
  
  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0: {
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2: {
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      case 3: {
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      }
      default:
        return false;
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, because 0x20 alone is part of every mask tested in
      // executeBindings.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Id 3 is the listener variable, the id setListener reports.
    if (variableId == 3) {
      // A value of the wrong type fails this cast; ids other than 3 return false so the caller
      // knows this binding does not take them.
      setListener((AlignmentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setListener(final AlignmentViewModel mListener) {
    // Bit 0x10 is in the repeat, loop, shuffle and alignment masks, so the next pass re-registers
    // all four LiveData on the new model.
    super.listener = mListener;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }
}
