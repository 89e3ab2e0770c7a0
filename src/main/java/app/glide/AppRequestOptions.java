/*
 * Options subclass that mirrors AppRequestBuilder: each override calls the inherited method and
 * casts the result back to AppRequestOptions, so chained calls keep this type, and a
 * ClassCastException follows if an inherited method returns some other object. AppRequestManager.w
 * relies on applyOptions to turn any options object into this type before passing it on. clone()
 * and f_5 both go through the inherited f_5.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import b3.l_2;

import com.bumptech.glide.k_2;

import p3.i_2;

import z2.f_2;
import z2.h_2;
import z2.m_2;

/**
 * Request options whose builder methods return this type.
 */
public final class AppRequestOptions extends i_2 {
    @Override
    public final p3.a_2 J(m_2 transformation) {
        // Same call as AppRequestBuilder.J: H with true as the second argument.
        return (AppRequestOptions) H(transformation, true);
    }

    @Override
    public final p3.a_2 t(int size) {
        // A single size becomes equal width and height; t(200) ends up as u(200, 200), which
        // dispatches to this class's u override below.
        return (AppRequestOptions) u(size, size);
    }

    @Override
    public final p3.a_2 A(h_2 option, Object value) {
        return (AppRequestOptions) super.A(option, value);
    }

    @Override
    public final p3.a_2 B(f_2 signature) {
        return (AppRequestOptions) super.B(signature);
    }

    @Override
    public final p3.a_2 C() {
        return (AppRequestOptions) super.C();
    }

    @Override
    public final p3.a_2 D(Resources.Theme theme) {
        return (AppRequestOptions) super.D(theme);
    }

    @Override
    @SafeVarargs
    public final p3.a_2 I(m_2... transformations) {
        return (AppRequestOptions) super.I(transformations);
    }

    @Override
    public final p3.a_2 K() {
        return (AppRequestOptions) super.K();
    }

    /**
     * Public, typed entry to the inherited b, used by AppRequestManager.w on a fresh instance; it
     * gives the same result as calling b.
     */
    public final AppRequestOptions applyOptions(p3.a_2<?> options) {
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public final p3.a_2 b(p3.a_2 options) {
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public final p3.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * Delegates to the inherited f_5 rather than super.clone(), so clone() and f_5 share one
     * inherited implementation.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public final p3.a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public final p3.a_2 f_5() {
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public final p3.a_2 g(Class resourceClass) {
        return (AppRequestOptions) super.g(resourceClass);
    }

    @Override
    public final p3.a_2 h(l_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public final p3.a_2 j(i3.m_2 strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public final p3.a_2 k(int resourceId) {
        return (AppRequestOptions) super.k(resourceId);
    }

    @Override
    public final p3.a_2 l(z2.b_2 format) {
        return (AppRequestOptions) super.l(format);
    }

    @Override
    public final p3.a_2 n() {
        // Sets the inherited S and returns this without any superclass call.
        S = true;
        return this;
    }

    @Override
    public final p3.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final p3.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final p3.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final p3.a_2 u(int width, int height) {
        return (AppRequestOptions) super.u(width, height);
    }

    @Override
    public final p3.a_2 v(int resourceId) {
        return (AppRequestOptions) super.v(resourceId);
    }

    @Override
    public final p3.a_2 w(Drawable drawable) {
        return (AppRequestOptions) super.w(drawable);
    }

    @Override
    public final p3.a_2 x(k_2 priority) {
        return (AppRequestOptions) super.x(priority);
    }
}
