/*
 * Holds two RecyclerViews: a root list returned by b() and a second list field. The root is itself
 * a RecyclerView, not a container layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

public final class PairListBinding implements a_2 {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    public PairListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
