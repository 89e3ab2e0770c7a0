/*
 * Data-binding class that pushes a drawable into an image view and a string into a label, tracking
 * pending work in a bit mask. setText and setDrawable store the value, set their own bit and
 * request a rebind. executeBindings then takes and clears the mask under the lock and updates only
 * the views whose bits are set. invalidateAll sets a separate bit that covers both views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class ImageTextBinding extends DrawableTextBinding2 {
    /**
     * Bit 1 marks the text, bit 2 the drawable and bit 4 a full refresh. The value starts at -1
     * and is replaced by 4 when the constructor calls invalidateAll.
     */
    public long pendingFlags = -1L;

    public final AppCompatImageView imageView;

    public final MaterialTextView labelView;

    public ImageTextBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        // mapBindings with a count of 3 fills slots 0 to 2, which are cast here to the root
        // LinearLayout, the image and the label. Each tag is then cleared.
        Object[] flags = ViewDataBinding.mapBindings(component, root, 3,  null, null);
        ((LinearLayout) flags[0]).setTag(null);
        imageView = (AppCompatImageView) flags[1];
        imageView.setTag(null);
        labelView = (MaterialTextView) flags[2];
        labelView.setTag(null);
        // Tags the root with this binding, so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the mask and zeroing it in one locked step means a setter that runs
            // afterwards sets a fresh bit and schedules another pass, so its change is not lost.
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        java.lang.String text = this.text;
        android.graphics.drawable.Drawable drawable = this.drawable;
        // Examples: after setText only, flags is 1, so 1 & 5 updates the label while 1 & 6 = 0
        // skips the image. After invalidateAll, flags is 4, which matches both masks.
        long difference = flags & 5L;
        if ((flags & 6L) != 0L) {
            this.imageView.setImageDrawable(drawable);
        }
        if (difference != 0L) {
            labelView.setText(text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit 4, counts as pending work.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 4, which executeBindings
            // treats as a change to both views.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The icon and text are set through their own setters.
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int flags) {
        return false;
    }

    @Override
    public void setDrawable(android.graphics.drawable.Drawable drawable) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // drawable.
        this.drawable = drawable;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setText(java.lang.String string) {
        // As with the drawable, the value is stored first and then marked with bit 1 for the next
        // executeBindings.
        text = string;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
