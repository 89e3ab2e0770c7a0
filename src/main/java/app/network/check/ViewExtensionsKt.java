package app.network.check;

import android.view.View;

import ae.p_2;
import d7.n_2;

public final class ViewExtensionsKt {

    /**
     * Replaces any click listener already set on view. Calls reach listener at most once per
     * second.
     */
    public static final void setThrottledClickListener(View view, final kotlin.jvm.functions.Function1<? super View, ?> listener) {
        final class ForwardingLambda extends me.i_2 implements le.l_2 {
            @Override
            public final Object invoke(Object o) {
                View it = (View) o;
                n_2.i(it, "it");
                listener.invoke(it);
                return p_2.a;
            }

            public ForwardingLambda() {
                super(1);
            }
        }
        view.setOnClickListener(new ThrottledClickListener(new ForwardingLambda()));
    }

    public static final void setBindingClickListener(androidx.viewbinding.ViewBinding binding, kotlin.jvm.functions.Function1<? super View, ?> listener) {
        // The throttled listener goes on the binding's root view.
        View root = binding.getRoot();
        n_2.h(root, "root");
        setThrottledClickListener(root, listener);
    }

}
