/*
 * Abstract data-binding base for a layout driven by an icon drawable and a text string; subclasses
 * apply both values through the two abstract setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBinding extends ViewDataBinding {

    public Drawable icon;
    public String text;

    public DrawableTextBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setText(String text);
}
