package fe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the R8 name of kotlin.coroutines.jvm.internal.SuspendLambda, whose create(..) is called a(..) and
 * invokeSuspend(..) o(..) here; the real members hand on to them. It extends the raw coroutines.SuspendLambda so that
 * its subclasses, which implement a raw FunctionN, see the library's supertypes raw as well.
 */
public abstract class h_2 extends coroutines.SuspendLambda {

    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<?> a(Continuation<?> completion);

    public abstract Object o(Object result);

    @Override
    public Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) a(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return o(result);
    }
}
