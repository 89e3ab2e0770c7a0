/*
 * Subclass of the Glide class o in which every override delegates to an inherited method and casts
 * the result to AppRequestBuilder, so a chain of calls keeps this static type and keeps reaching
 * the other overrides here. The cast only succeeds when the inherited method hands back an
 * AppRequestBuilder; any other object raises ClassCastException. AppRequestManager.a is where
 * instances are built in the shown code, and its p and s overrides call T and W on the builder
 * returned by i().
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b3.l_2;

import com.bumptech.glide.k_2;
import com.bumptech.glide.o;
import com.bumptech.glide.p_2;
import com.bumptech.glide.q_2;

import java.io.File;

import p3.i_2;

import z2.f_2;
import z2.h_2;
import z2.m_2;

/**
 * Request builder whose builder methods return this type.
 */
public final class AppRequestBuilder<TranscodeType> extends o {
    @Override
    public final p3.a_2 J(m_2 transformation) {
        // Passes the transformation to the inherited H with true as its second argument, the same
        // call AppRequestOptions.J makes.
        return (AppRequestBuilder) H(transformation, true);
    }

    @Override
    public final o T(Bitmap bitmap) {
        // Bitmap models take an extra step: the result of Z is combined through M_2 with options
        // from i_2.L(l_2.b) before the cast.
        return (AppRequestBuilder) Z(bitmap).M_2(i_2.L(l_2.b));
    }

    @Override
    public final o V(File file) {
        return (AppRequestBuilder) Z(file);
    }

    @Override
    public final o W(Integer resourceId) {
        // Unlike the File, Object and String overloads, which return Z's result directly, resource
        // ids also pass that result through N.
        return (AppRequestBuilder) N(Z(resourceId));
    }

    @Override
    public final o X(Object model) {
        return (AppRequestBuilder) Z(model);
    }

    @Override
    public final o Y(String string) {
        return (AppRequestBuilder) Z(string);
    }

    /**
     * Hands all four arguments to the superclass unchanged; AppRequestManager.a supplies its own
     * fields and itself as the request manager.
     */
    public AppRequestBuilder(com.bumptech.glide.c_2 glide, p_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final p3.a_2 A(h_2 option, Object value) {
        return (AppRequestBuilder) super.A(option, value);
    }

    @Override
    public final p3.a_2 B(f_2 signature) {
        return (AppRequestBuilder) super.B(signature);
    }

    @Override
    public final p3.a_2 C() {
        return (AppRequestBuilder) super.C();
    }

    @Override
    public final p3.a_2 D(Resources.Theme theme) {
        return (AppRequestBuilder) super.D(theme);
    }

    @Override
    public final p3.a_2 K() {
        return (AppRequestBuilder) super.K();
    }

    @Override
    public final o L(p3.h_2 listener) {
        return (AppRequestBuilder) super.L(listener);
    }

    @Override
    public final o M_2(p3.a_2 options) {
        return (AppRequestBuilder) super.M_2(options);
    }

    @Override
    public final o U(Uri uri) {
        return (AppRequestBuilder) super.U(uri);
    }

    @Override
    public final p3.a_2 b(p3.a_2 options) {
        return (AppRequestBuilder) super.M_2(options);
    }

    @Override
    public final o c0(o request) {
        return (AppRequestBuilder) super.c0(request);
    }

    @Override
    public final p3.a_2 d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    public final o d0(q_2 transitionOptions) {
        return (AppRequestBuilder) super.d0(transitionOptions);
    }

    /**
     * The covariant return type lets callers of clone() get an AppRequestBuilder without casting.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Routed through clone(), so f_5 and clone() give the same result.
     */
    @Override
    public final p3.a_2 f_5() {
        return clone();
    }

    @Override
    public final p3.a_2 g(Class resourceClass) {
        return (AppRequestBuilder) super.g(resourceClass);
    }

    @Override
    public final p3.a_2 h(l_2 strategy) {
        return (AppRequestBuilder) super.h(strategy);
    }

    @Override
    public final p3.a_2 j(i3.m_2 strategy) {
        return (AppRequestBuilder) super.j(strategy);
    }

    @Override
    public final p3.a_2 k(int resourceId) {
        return (AppRequestBuilder) super.k(resourceId);
    }

    /**
     * Sets the inherited flag S directly and returns this, so unlike the other overrides it calls
     * no superclass method and needs no cast.
     */
    @Override
    public final p3.a_2 n() {
        S = true;
        return this;
    }

    @Override
    public final p3.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final p3.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final p3.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final p3.a_2 u(int width, int height) {
        return (AppRequestBuilder) super.u(width, height);
    }

    @Override
    public final p3.a_2 v(int resourceId) {
        return (AppRequestBuilder) super.v(resourceId);
    }

    @Override
    public final p3.a_2 w(Drawable drawable) {
        return (AppRequestBuilder) super.w(drawable);
    }

    @Override
    public final p3.a_2 x(k_2 priority) {
        return (AppRequestBuilder) super.x(priority);
    }
}
