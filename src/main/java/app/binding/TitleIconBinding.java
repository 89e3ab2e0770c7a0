/*
 * Binds an icon and a text into the image and text views of a LinearLayout. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later applies only what the bits
 * say changed, and the 0x4 bit from invalidateAll forces both.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class TitleIconBinding extends DrawableTextBinding {
  /**
   * Bits are 0x1 for text, 0x2 for icon and 0x4 for full refresh. The initial -1 is replaced by
   * 0x4 in the constructor.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatImageView mboundView1;

  @NonNull
  public final MaterialTextView mboundView2;

  public TitleIconBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    // Three slots with no includes and no id map: slot 0 is the LinearLayout root, slot 1 the
    // image view and slot 2 the text view.
    this(root, view, mapBindings(root, view, 3, null, null));
  }

  private TitleIconBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view);
    final LinearLayout llMain = (LinearLayout) bindings[0];
    llMain.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    Drawable icon = this.icon;

    // Mask 0x6 covers icon and full refresh. For example, after only setText the flags are 0x1, so
    // this step is skipped and only the text is applied.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      // Always returns false, so field change notifications never mark this binding dirty.
      return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 1 and 2 are the icon and text variables, the ids their setters report.
    if (variableId == 1) {
      setIcon((Drawable) variable);
    } else if (variableId == 2) {
      setText((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setIcon(@Nullable Drawable uni) {
        this.icon = uni;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 1 before scheduling the rebind; setText does the same with
    // property 2.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setText(@Nullable String txt) {
        this.text = txt;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
}
