/*
 * Base for nodes placed in a c1_2's state. job must be assigned before d, getJob or toString are
 * used. a always reports true and j always returns null.
 */
package app.eventloop;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.eventloop.c1_2;
import app.eventloop.f1;
import app.eventloop.i0_2;
import app.eventloop.l0_2;
import app.eventloop.r_2;
import app.eventloop.s0_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class JobNode extends r_2 implements i0_2, s0_2 {
    public c1_2 job;

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final void d() {
        // Removes this node when it is the job's whole state, by swapping it for the empty marker
        // g7.c_2.K.
        c1_2 job = getJob();
        while (true) {
            Object state = job.R();
            // If the state is no longer a node, only an s0_2 with a non-null j leads to u, and the
            // method stops.
            if (!(state instanceof JobNode)) {
                if (state instanceof s0_2 && ((s0_2) state).j() != null) {
                    u();
                }
                return;
            }
            // A different node in the state means this one is gone already, so nothing is changed.
            if (state != this) {
                return;
            }
            // Swap this node out of the job's state for the empty marker
            AtomicReferenceFieldUpdater updater = c1_2.z;
            l0_2 empty = g7.c_2.K;
            boolean swapped;
            while (true) {
                if (updater.compareAndSet(job, state, empty)) {
                    swapped = true;
                    break;
                }
                // The compare-and-set is retried only while the field still holds this node; if
                // another thread changed it, the outer loop reads the new state and decides again.
                if (updater.get(job) != state) {
                    swapped = false;
                    break;
                }
            }
            if (swapped) {
                return;
            }
        }
    }

    @Override
    public final f1 j() {
        return null;
    }

    public final c1_2 getJob() {
        c1_2 job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }

    @Override
    public final String toString() {
        // Produces text like Name@1a2b[job@3c4d], where both hex parts come from identity hashes.
        return getClass().getSimpleName() + "@" + ByteBufferHelper.identityHashHex(this) + "[job@" + ByteBufferHelper.identityHashHex(getJob()) + "]";
    }
}
