/*
 * Makes AppRequestBuilder the builder type handed out here: a() constructs one directly, the other
 * overrides cast what the superclass returns, and p and s start from i() so the bitmap and
 * resource-id paths run through AppRequestBuilder.T and W. w() makes sure the options passed on to
 * the superclass are an AppRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.j_2;

import java.io.File;

import p3.i_2;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 */
public final class AppRequestManager extends com.bumptech.glide.p_2 {
    public AppRequestManager(com.bumptech.glide.c_2 glide, j_2 lifecycle,
                      com.bumptech.glide.manager.p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void w(i_2 toSet) {
        // Any other options object is merged into a new AppRequestOptions through applyOptions, so
        // the superclass always receives the subclass type.
        if (!(toSet instanceof AppRequestOptions)) {
            toSet = new AppRequestOptions().applyOptions(toSet);
        }
        super.w(toSet);
    }

    @Override
    public final com.bumptech.glide.o a(Class resourceType) {
        return new AppRequestBuilder(this.z,  this,  resourceType, this.A);
    }

    @Override
    public final com.bumptech.glide.o b() {
        return (AppRequestBuilder) super.b();
    }

    @Override
    public final com.bumptech.glide.o m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final com.bumptech.glide.o q(Uri uri) {
        return (AppRequestBuilder) super.q(uri);
    }

    @Override
    public final com.bumptech.glide.o r(File file) {
        return (AppRequestBuilder) super.r(file);
    }

    @Override
    public final com.bumptech.glide.o t(Object model) {
        return (AppRequestBuilder) super.t(model);
    }


    @Override
    public final com.bumptech.glide.o u(String string) {
        return (AppRequestBuilder) super.u(string);
    }


    @Override
    public final com.bumptech.glide.o p(Bitmap bitmap) {
        // Calling T on the builder from i() dispatches to AppRequestBuilder.T, including its extra
        // options step for bitmaps.
        return (AppRequestBuilder<Drawable>) i().T(bitmap);
    }

    @Override
    public final com.bumptech.glide.o s(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) i().W(resourceId);
    }

    @Override
    public final com.bumptech.glide.o i() {
        return (AppRequestBuilder<Drawable>) super.i();
    }

}
