/*
 * Abstract data-binding base that keeps a drawable and a text value and leaves it to subclasses to
 * push them into views through the two setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBinding2 extends ViewDataBinding {
    public Drawable drawable;

    public String text;

    /**
     * The 0 is ViewDataBinding's local observable field count, so this binding tracks no
     * observable fields.
     */
    public DrawableTextBinding2(Object component, View root) {
        super(component, root, 0);
    }

    public abstract void setDrawable(

            Drawable drawable);

    public abstract void setText(

            String text);
}
