/*
 * Holds a list layout: a root ConstraintLayout, a title, a LinearLayout holding two texts, a
 * LinearLayoutCompat button group and a RecyclerView. Every field is final and set once, and b()
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

public final class LinearListBinding implements a_2 {
    public final ConstraintLayout root;

    public final AppCompatTextView titleText;

    /**
     * This is a platform LinearLayout, while buttonGroup is the AndroidX LinearLayoutCompat. The
     * two types are distinct, so the arguments cannot be swapped.
     */
    public final LinearLayout tabLayout;

    /**
     * textOne and textTwo share a type, so the constructor depends only on argument position to
     * tell them apart.
     */
    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final LinearLayoutCompat buttonGroup;

    public final RecyclerView recyclerView;

    public LinearListBinding(
            ConstraintLayout root,
            AppCompatTextView titleText,
            LinearLayout tabLayout,
            AppCompatTextView textOne,
            AppCompatTextView textTwo,
            LinearLayoutCompat buttonGroup,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.buttonGroup = buttonGroup;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View b() {
        return root;
    }
}
