/*
 * A job that is active from construction and links to the given parent. M always returns true. L
 * reports the supervisor flag that the constructor computes once by walking up the parent handle
 * chain.
 */
package app.eventloop;

import app.eventloop.c1_2;
import app.eventloop.k_2;
import app.eventloop.l_2;
import app.eventloop.n_2;
import app.eventloop.x0;

public class ScopeJob extends c1_2 implements n_2 {
    public final boolean supervisor;

    @Override
    public final boolean L() {
        return this.supervisor;
    }

    @Override
    public final boolean M() {
        return true;
    }

    public ScopeJob(x0 parent) {
        super(true);
        boolean handlesException;

        V(parent);
        k_2 parentHandle = Q();
        l_2 handleNode = parentHandle instanceof l_2 ? (l_2) parentHandle : null;
        if (handleNode != null) {
            // Walk up the parent chain until a job that handles the exception is found
            JobNode node = handleNode;
            // Each step checks the current node's job and then moves to that job's own handle.
            // Example: if the parent's L is false and the grandparent's L is true, the flag is
            // true. The walk stops at the first handle that is not an l_2, and the flag is then
            // false.
            while (true) {
                c1_2 job = node.getJob();
                if (job.L()) {
                    handlesException = true;
                    break;
                }
                k_2 nextHandle = job.Q();
                node = nextHandle instanceof l_2 ? (l_2) nextHandle : null;
                if (node == null) {
                    handlesException = false;
                    break;
                }
            }
        } else {
            handlesException = false;
        }

        this.supervisor = handlesException;
    }
}
