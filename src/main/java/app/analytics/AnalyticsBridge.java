/*
 * Adapts the t3_2 interface onto one f2_2 delegate, and every method forwards to it. The setter
 * and event methods build a task object from the delegate and their arguments and hand it to
 * delegate.b, returning without a value. The four String getters create an o0_2 holder, submit a
 * task that is given that holder, and return whatever the holder's m0 yields. The methods a, c, d
 * and r return the delegate's answer directly.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import m8.c1_2;
import m8.d1_2;
import m8.f2_2;
import m8.i1_2;
import m8.j1_2;
import m8.l1_2;
import m8.m1_2;
import m8.o0_2;
import m8.o1_2;
import m8.p1_2;
import m8.w1_2;

import q8.t3_2;

public final class AnalyticsBridge implements t3_2 {
    /**
     * Set once in the constructor; each task object built below is given this same instance.
     */
    public final f2_2 delegate;

    public AnalyticsBridge(f2_2 measurementService) {
        this.delegate = measurementService;
    }

    @Override
    public final void T(String userId) {
        // The i1_2 task carries the delegate and the id, and this method returns as soon as
        // delegate.b does.
        delegate.b(new i1_2(delegate, userId));
    }

    @Override
    public final long a() {
        return delegate.e();
    }

    @Override
    public final void b(String origin, String name, Bundle params) {
        delegate.b(new d1_2(delegate, origin, name, params));
    }

    @Override
    public final List c(String origin, String prefix) {
        return delegate.h(origin, prefix);
    }

    @Override
    public final Map d(String origin, String prefix, boolean value) {
        return delegate.i(origin, prefix, value);
    }

    @Override
    public final String e() {
        o0_2 resultHolder = new o0_2();
        // The holder must exist before submission because the task receives it; m0 then reads it
        // back. e passes 50 here, while g, i and j pass 500.
        delegate.b(new m1_2(delegate, resultHolder));
        return resultHolder.m0(50L);
    }

    @Override
    public final void f(Bundle defaults) {
        delegate.b(new c1_2(delegate, defaults));
    }

    @Override
    public final String g() {
        o0_2 resultHolder = new o0_2();
        delegate.b(new p1_2(delegate, resultHolder));
        return resultHolder.m0(500L);
    }

    @Override
    public final void h(String origin, String name, Bundle params) {
        delegate.b(new w1_2(delegate, origin, name, params));
    }

    @Override
    public final String i() {
        o0_2 resultHolder = new o0_2();
        delegate.b(new o1_2(delegate, resultHolder));
        return resultHolder.m0(500L);
    }

    @Override
    public final void i0(String userId) {
        delegate.b(new j1_2(delegate, userId));
    }

    @Override
    public final String j() {
        o0_2 resultHolder = new o0_2();
        delegate.b(new l1_2(delegate, resultHolder));
        return resultHolder.m0(500L);
    }

    @Override
    public final int r(String origin) {
        return delegate.d(origin);
    }
}
