/*
 * Holds a root ConstraintLayout with three ImageViews, two RecyclerViews and a MaterialTextView
 * for an empty message. The constructor sets each final field once, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import r1.a_2;

public final class ThreeImageBinding implements a_2 {
    public final ConstraintLayout root;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final RecyclerView recyclerOne;

    public final RecyclerView recyclerTwo;

    public final MaterialTextView emptyText;

    /**
     * The three images share a type, as do the two RecyclerViews, so passing them out of order
     * compiles and only shows up on screen.
     */
    public ThreeImageBinding(
            ConstraintLayout root,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            RecyclerView recyclerOne,
            RecyclerView recyclerTwo,
            MaterialTextView emptyText
    ) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.emptyText = emptyText;
    }

    @Override
    public final View b() {
        return root;
    }
}
