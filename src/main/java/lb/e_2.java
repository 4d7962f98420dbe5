/*
 * Static helpers for coroutines. Two builders merge a scope with a context through u_2.b and start
 * the new coroutine object with n0. A third runs a block on an event loop of the calling thread
 * and parks the thread until the coroutine's state is no longer a y0_2. A fourth runs a block in a
 * merged context along one of three paths. Throwables from the blocking and context-switching
 * helpers leave through rethrow, which lets checked exceptions pass without being declared.
 */
package lb;

import com.google.android.gms.internal.measurement.p4_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.Continuation;

public final class e_2 {

    /**
     * Each marker is built from its name and the value 2. Being static final, each is one shared
     * instance.
     */
    public static final p4_2 removedTask = new p4_2("REMOVED_TASK", 2);
    public static final p4_2 closedEmpty = new p4_2("CLOSED_EMPTY", 2);

    /**
     * Starts the block in a new coroutine of the scope with the default start mode.
     */
    public static h0_2 startCoroutine(z_2 scope, rb.b_2 dispatcher, bb.p_2 block) {
        // The start mode is fixed to DEFAULT. u_2.b merges the scope and the dispatcher into the
        // context of the new h0_2, and n0 receives the coroutine itself as its second argument.
        b0_2 coroutineStart = b0_2.DEFAULT;
        ta.e_2 newContext = u_2.b(scope, dispatcher);
        h0_2 coroutine = new h0_2<>(newContext, true);
        coroutine.n0(coroutineStart, coroutine, block);
        return coroutine;
    }

    /**
     * Launches the block in the scope; bits of the mask select the default context and start mode.
     */
    public static q1_2 launchCoroutine(z_2 scope, w_2 dispatcher, bb.p_2 block, int mask) {
        ta.e_2 context = dispatcher;
        // Bit 1 replaces the dispatcher argument with ta.f_2.c, so with a mask of 1 or 3 the
        // passed dispatcher is ignored.
        if ((mask & 1) != 0) {
            context = ta.f_2.c;
        }

        b0_2 coroutineStart;
        // Bit 2 selects DEFAULT. For example, mask 3 uses ta.f_2.c with DEFAULT, and mask 2 keeps
        // the given dispatcher with DEFAULT.
        if ((mask & 2) != 0) {
            coroutineStart = b0_2.DEFAULT;
        } else {
            coroutineStart = null;
        }

        final ta.e_2 newContext = u_2.b(scope, context);

        coroutineStart.getClass();

        q1_2 coroutine;
        if (coroutineStart == b0_2.LAZY) {
            coroutine = new j1_2(newContext, block);
        } else {
            coroutine = new q1_2(newContext, true);
        }

        coroutine.n0(coroutineStart, coroutine, block);
        return coroutine;
    }

    /**
     * Runs the block in a new coroutine on an event loop of the current thread and blocks until it
     * completes. Interrupting the thread cancels the coroutine and throws InterruptedException.
     */
    public static Object runBlockingCoroutine(bb.p_2 block) throws InterruptedException {
        try {
            final ta.f_2 context = ta.f_2.c;
            final Thread currentThread = Thread.currentThread();
            final ta.d_2.a_2 key = ta.d_2.a_2.c;
            // The same r0_2 from t1_2.a() is merged into the context and also passed to the c_2,
            // so the loop pumped below is that coroutine's loop.
            final r0_2 eventLoop = t1_2.a();
            ta.e_2 newContext = u_2.a(context, eventLoop, true);
            rb.c_2 defaultDispatcher = n0_2.a;
            // If the merged context is not n0_2.a itself and holds no element under ta.d_2.a_2.c,
            // n0_2.a is added to it with w.
            if (newContext != defaultDispatcher && newContext.j(key) == null)
                newContext = newContext.w(defaultDispatcher);

            c_2 blockingCoroutine = new c_2<>(newContext, currentThread, eventLoop);
            blockingCoroutine.n0(b0_2.DEFAULT, blockingCoroutine, block);

            // The loop is read back from the coroutine's w field. k0_2(false) before the wait and
            // i0(false) in the finally bracket its use, so i0 also runs when the wait ends by
            // interruption or an exception.
            final r0_2 eventLoop2 = blockingCoroutine.w;
            if (eventLoop2 != null) {
                final int count = r0_2.x;
                eventLoop2.k0(false);
            }

            try {
                while (true) {
                    // Thread.interrupted clears the flag. The coroutine receives the exception
                    // through z before the same exception is thrown to the caller.
                    if (Thread.interrupted()) {
                        InterruptedException interruptedException = new InterruptedException();
                        blockingCoroutine.z(interruptedException);
                        throw interruptedException;
                    }
                    // Without an event loop, the park lasts Long.MAX_VALUE nanoseconds, so the
                    // thread waits until it is unparked. With a loop, the value returned by m0
                    // after processing limits the park.
                    long processNextEvent = Long.MAX_VALUE;
                    if (eventLoop2 != null) {
                        processNextEvent = eventLoop2.m0();
                    }
                    // The state is checked after m0 runs, so an event that completes the coroutine
                    // ends the wait without another park.
                    if (!(blockingCoroutine.P() instanceof y0_2)) {
                        break;
                    }
                    // parkNanos can return early. The loop then rechecks the interrupt flag and
                    // the state before parking again.
                    LockSupport.parkNanos(
                            blockingCoroutine, processNextEvent);
                }
            } finally {
                if (eventLoop2 != null) {
                    final int count2 = r0_2.x;
                    eventLoop2.i0(false);
                }
            }

            // If the unwrapped final state is a q_2, its field a is thrown. Any other value is
            // returned as the result.
            Object unwrapped = d3.h_2.k(blockingCoroutine.P());
            q_2 failure = unwrapped instanceof q_2 ? (q_2) unwrapped : null;
            if (failure != null) {
                throw failure.a;
            }
            return unwrapped;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Runs the block in the continuation's context combined with the given context: directly when the
     * context is unchanged, undispatched when the interceptor is the same, and dispatched otherwise.
     *
     * @return the block's result or COROUTINE_SUSPENDED
     */
    public static final Object withContextSafe(ta.e_2 context, bb.p_2 block, Continuation continuation) {
        // The Boolean from context.b0, seeded with FALSE and v_2.c, chooses the merge: false adds
        // the context with w, and true merges through u_2.a with false as the last argument.
        try {
            ta.e_2 oldContext = continuation.getContext();
            boolean isAdded =
                    (Boolean) context.b0(Boolean.FALSE, v_2.c);

            ta.e_2 newContext;
            if (!isAdded) {
                newContext = oldContext.w(context);
            } else {
                newContext = u_2.a(oldContext, context, false);
            }

            // If a job is found under d1_2.b_2.c and its a() returns false, the throwable from its
            // G() is thrown before the block runs.
            d1_2 job = newContext.j(d1_2.b_2.c);
            if (job != null && !job.a()) {
                throw job.G();
            } else {
                // If the merged context is identical to the caller's, the block runs at once
                // through v6.a_2.M on a qb.v_2 that wraps the caller's continuation.
                if (newContext == oldContext) {
                    qb.v_2 undispatched =
                            new qb.v_2<>(continuation, newContext);
                    Object result =
                            v6.a_2.M(undispatched, undispatched, block);
                    return result;
                }

                final ta.d_2.a_2 key = ta.d_2.a_2.c;
                // If the element under ta.d_2.a_2.c differs from the caller's, the block starts on
                // a k0_2 through a9.a_2.C0. When that start throws, the k0_2 is resumed with the
                // failure before the failure is rethrown.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(newContext.j(key), oldContext.j(key))) {
                    k0_2 safeContinuation =
                            new k0_2<>(continuation, newContext);

                    try {
                        a9.a_2.C0(k8.a_2.k(k8.a_2.c(safeContinuation, safeContinuation, block)), oa.m_2.a, null);
                    } catch (Throwable exception) {
                        safeContinuation.resumeWith(oa.i_2.a(exception));
                        throw exception;
                    }

                    // The k0_2 field updater decides the outcome. In state 0, a CAS to 1 makes the
                    // call return COROUTINE_SUSPENDED, and a lost CAS retries. In state 2, the
                    // final state from P() is unwrapped and returned, or thrown if it is a q_2.
                    // Any other state throws IllegalStateException.
                    while (true) {
                        AtomicIntegerFieldUpdater stateUpdater = k0_2.w;
                        int decision = stateUpdater.get(safeContinuation);
                        int suspended;
                        switch (decision) {
                            case 0:
                                if (stateUpdater.compareAndSet(safeContinuation, 0, 1)) {
                                    suspended = 1;
                                    break;
                                }
                                continue;
                            case 2:
                                suspended = 0;
                                break;
                            default:
                                throw new IllegalStateException("Already suspended".toString());
                        }
                        Object state;
                        if (suspended != 0) {
                            state = ua.a_2.COROUTINE_SUSPENDED;
                        } else {
                            state = d3.h_2.k(safeContinuation.P());
                            if (state instanceof q_2) {
                                throw ((q_2) state).a;
                            }
                        }
                        return state;
                    }
                }

                // If the element under that key is the same but the context changed, the block
                // runs at once on a v1_2. The value returned by qb.z_2.b is passed back to
                // qb.z_2.a in a finally block, so that call also runs when the block throws.
                v1_2 coroutine =
                        new v1_2<>(continuation, newContext);
                ta.e_2 coroutineContext = coroutine.u;
                Object oldState = qb.z_2.b(coroutineContext, null);

                Object result;
                try {
                    result = v6.a_2.M(coroutine, coroutine, block);
                } finally {
                    qb.z_2.a(coroutineContext, oldState);
                }

                return result;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. Callers write
        // throw rethrow(...) so that the compiler treats the call as the end of the method.
        throw (T) thrown;
    }

}
