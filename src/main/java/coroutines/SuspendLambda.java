package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under another package. The type parameter is only there
 * so that the subclasses, which name it raw beside a raw FunctionN, see SuspendLambda's supertypes raw as well (javac
 * refuses a raw FunctionN beside the real class's FunctionBase<Object>); the Java suspend lambdas that named the real
 * class extend this one for that reason.
 */
public abstract class SuspendLambda<R> extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
