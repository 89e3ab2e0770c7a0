/*
 * Typed data binding for the edit_adjust_text_frgm layout. The constructor passes the binding
 * component, the root and twelve child views straight up to PlayerBaseBinding. inflate asks
 * DataBindingUtil for the binding of that layout.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.binding.PlayerBaseBinding;

/**
 * Data binding of layout/edit_adjust_text_frgm. Its views are the fields of PlayerBaseBinding;
 * TextSpacingBinding, which DataBinderMapperImpl builds for this layout, extends it.
 */
public abstract class EditAdjustTextFrgmBinding extends PlayerBaseBinding {

    public EditAdjustTextFrgmBinding(Object _bindingComponent, View _root, View viewOne,
            View viewTwo, AppCompatImageView imageOne, AppCompatImageView imageTwo,
            AppCompatImageView imageThree, AppCompatImageView imageFour,
            AppCompatImageView imageFive, AppCompatImageView imageSix, SeekBar seekBarOne,
            SeekBar seekBarTwo, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, viewOne, viewTwo, imageOne, imageTwo, imageThree,
                imageFour, imageFive, imageSix, seekBarOne, seekBarTwo, titleText, subtitleText);
    }

    @NonNull
    public static EditAdjustTextFrgmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class through the app's data binder mapper,
        // and the result is cast to this type. When attachToRoot is true, root is the container
        // that the inflated view is added to.
        return DataBindingUtil.inflate(inflater, R.layout.edit_adjust_text_frgm, root, attachToRoot);
    }
}
