/*
 * A LinearLayoutManager subclass constructed with the argument 0, whose M0 override always returns
 * false.
 */
package com.calmedor.filtersdk.customscroll;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CustomScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean M0() {
        return false;
    }

    protected CustomScrollLinearLayoutManager() {
        super((int) 0);
    }
}
