/*
 * Full-screen viewer for one image file. The layout is bound with a back button and a zoomable
 * PhotoView. The file path arrives in the "extra_image" intent extra, is turned into a URI by
 * AppUtils and loaded into the view. Leaving the screen hands RESULT_OK with a BACK_FROM_DETAIL
 * flag to the caller.
 */
package com.calmedor.videomaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import app.listeners.ClickHandler;
import app.listeners.MultiActivityClickListener;
import app.ui.BaseActivity;
import app.binding.PhotoBinding;
import app.util.AppUtils;

import androidx.core.view.ViewCompat;

public final class DetailImageCtvt extends BaseActivity {
    @Override
    public r1.a_2 createBinding() {
        // Both views are required, and i always holds the ID being checked. If btn_back is found
        // but imgDetail is not, i is switched to imgDetail, so the exception below names that
        // view.
        View inflate = getLayoutInflater().inflate(R.layout.detail_image_ctvt, null, false);
        int i = R.id.btn_back;
        AppCompatImageView ivIcon = (AppCompatImageView) p_2.c(inflate, R.id.btn_back);
        if (ivIcon !=null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            PhotoView photo = (PhotoView) p_2.c(inflate, R.id.imgDetail);
            if (photo != null) {
                return new PhotoBinding(constraintLayout, ivIcon, photo);
            }
            i = R.id.imgDetail;
        }

        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onInitComponents() {
        PhotoBinding binding = (PhotoBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        binding.photo.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public void onInitViews() {
        q_2.i(this);
        PhotoBinding binding = (PhotoBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        PhotoView imgDetail = binding.photo;
        // The transition name uses the same key as the path extra. It is set before the null check
        // below, so it applies even when no path was sent.
        ViewCompat.setTransitionName(imgDetail,"extra_image");

        String pathName = getIntent().getStringExtra("extra_image");
        // Without a path the method ends here, so neither the image load nor the back button
        // listener below happens.
        if (pathName == null) return;
        Uri uri = AppUtils.getFileUri(this, pathName);

        PhotoBinding binding2 = (PhotoBinding) this.binding;
        Intrinsics.checkNotNull(binding2);
        PhotoView imgDetail2 = binding2.photo;
        Intrinsics.checkNotNullExpressionValue(imgDetail2, "binding.imgDetail");
        AppUtils.loadImageInto(imgDetail2, uri, 0);

        PhotoBinding binding3 = (PhotoBinding) this.binding;
        Intrinsics.checkNotNull(binding3);
        AppCompatImageView btnBack = binding3.icon;
        btnBack.setOnClickListener(new MultiActivityClickListener(this, 1));
    }

    @Override
    public void onBackInvoked() {
        Intent resultIntent = new Intent();
        // The result carries BACK_FROM_DETAIL=true and is set before finish, so it is delivered
        // with the closing activity.
        resultIntent.putExtra("BACK_FROM_DETAIL", true);
        DetailImageCtvt.this.setResult(Activity.RESULT_OK,resultIntent);
        this.finish();
    }

}
