/*
 * Base for coroutine-like objects that are both a continuation and a c1_2 state holder. The
 * constructor passes the context element keyed by x0.b_2.z to V and stores the context combined
 * with this object. j turns a resumed result into a state through Y and, unless the result is
 * g7.c_2.F, hands it to afterResume. c0 sends a final state to one of two overridable hooks.
 */
package app.eventloop;

import app.eventloop.c1_2;
import app.eventloop.p_2;
import app.eventloop.x;
import app.eventloop.x0;

public abstract class AbstractCoroutine<T> extends c1_2 implements de.d_2<T>, x {
    public final de.f_2 context;

    @Override
    public final String B() {
        return getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final void j(Object result) {
        Object obj = Y(d.a_2.l(result, null));
        if (obj == g7.c_2.F) {
            return;
        }
        afterResume(obj);
    }

    public AbstractCoroutine(de.f_2 parentContext, boolean active) {
        super(active);
        V((x0) parentContext.b(x0.b_2.z));
        // getContext and h both return this combined context, not the parent context passed in.
        this.context = (parentContext.N(this));
    }

    @Override
    public final void U(Throwable th) {
        com.google.android.play.core.appupdate.d_2.k(this.context, th);
    }

    public void onCompletedExceptionally(Throwable cause, boolean handled) {
    }

    public void onCompletedNormally(T value) {
    }

    @Override
    public String Z() {
        return super.Z();
    }

    @Override
    public final void c0(Object state) {
        // A p_2 state carries a throwable and a handled flag; any other state is treated as the
        // result value.
        if (state instanceof p_2) {
            p_2 exceptional = (p_2) state;
            onCompletedExceptionally(exceptional.a, exceptional.a());
        } else {
            onCompletedNormally((T) state);
        }
    }

    @Override
    public final de.f_2 getContext() {
        return this.context;
    }

    @Override
    public final de.f_2 h() {
        return this.context;
    }

    @Override
    public boolean a() {
        return super.a();
    }

    public void afterResume(Object obj) {
        v(obj);
    }
}
