/*
 * Builds a filter picker in code from a check icon, a black text label, a seek bar that starts
 * hidden and a horizontal RecyclerView fed by a FilterAdapter. Both constructors run initViews,
 * which creates and adds the four children, gives them generated ids and passes those ids with
 * side numbers to an ef object. The icon, the seek bar and, after setCallback, the adapter get
 * listener objects built around this view. Static accessors expose the adapter, label and seek
 * bar.
 */
package com.library.greensoft.gpufilter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CheckClickListener;
import unnamed.FilterAdapter;
import unnamed.IconResources;
import unnamed.ItemCallback;
import unnamed.SeekBarListener;
import unnamed.ef;

public class LibFilterView extends ConstraintLayout  {
    public FilterAdapter adapter;
    public AppCompatImageView checkIcon;
    public AppCompatTextView label;
    public AppCompatSeekBar seekBar;
    public RecyclerView recyclerView;
    public Callback callback;

    public static void prepare(LibFilterView v) {
    }

    public LibFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LibFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static FilterAdapter getAdapter(LibFilterView view) {
        return view.adapter;
    }

    public static AppCompatTextView getLabel(LibFilterView view) {
        return view.label;
    }

    public static AppCompatSeekBar getSeekBar(LibFilterView view) {
        return view.seekBar;
    }

    /**
     * Stores the listener and gives the adapter a fresh ItemCallback wrapping this view; adapter
     * is never null here because both constructors run initViews first.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        this.adapter.callback = new ItemCallback(this);
    }

    public final void initViews() {
        setClickable(true);
        setFocusable(true);
        // 12 dp converted to pixels for the current screen, e.g. 24 px at a density of 2.0; used
        // as padding on all four sides of the icon.
        int textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
        checkIcon = new AppCompatImageView(getContext());
        checkIcon.setPadding(textPadding, textPadding, textPadding, textPadding);
        //noinspection deprecation
        checkIcon.setImageDrawable(
                getContext().getResources().getDrawable(IconResources.ic_check_vector));
        checkIcon.setOnClickListener(new CheckClickListener(this));

        label = new AppCompatTextView(getContext());
        label.setTextColor(Color.parseColor("#000000"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        seekBar = new AppCompatSeekBar(getContext());
        // The seek bar is 32 dp tall, e.g. 96 px at a density of 3.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getContext().getResources().getDisplayMetrics());
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // INVISIBLE rather than GONE, so the hidden seek bar still takes its layout space.
        seekBar.setVisibility(INVISIBLE);

        recyclerView = new RecyclerView(getContext());
        adapter = new FilterAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));

        addView(checkIcon);
        addView(label);
        addView(seekBar);
        addView(recyclerView);

        // The constraint calls below pass these ids, so they must be set before those calls; a
        // view with no id set reports View.NO_ID.
        checkIcon.setId(View.generateViewId());
        label.setId(View.generateViewId());
        seekBar.setId(View.generateViewId());
        recyclerView.setId(View.generateViewId());

        // With the side key below, the calls pair recyclerView's bottom, start and end with this
        // view's, seekBar's bottom with recyclerView's top, checkIcon's bottom with seekBar's top,
        // and label's top with checkIcon's top, before the final call with this and true.
        ef constraints = new ef();
        constraints.c(this);
        // Sides: 3 = top, 4 = bottom, 6 = start, 7 = end
        constraints.a(recyclerView.getId(), 4, getId(), 4);
        constraints.a(recyclerView.getId(), 6, getId(), 6);
        constraints.a(recyclerView.getId(), 7, getId(), 7);
        constraints.a(seekBar.getId(), 4, recyclerView.getId(), 3);
        constraints.a(seekBar.getId(), 6, getId(), 6);
        constraints.a(seekBar.getId(), 7, getId(), 7);
        constraints.a(checkIcon.getId(), 4, seekBar.getId(), 3);
        constraints.a(checkIcon.getId(), 7, getId(), 7);
        constraints.a(label.getId(), 3, checkIcon.getId(), 3);
        constraints.a(label.getId(), 7, getId(), 7);
        constraints.a(label.getId(), 6, getId(), 6);
        constraints.a(this, true);
        setConstraintSet(null);
    }

    public interface Callback {}
}
