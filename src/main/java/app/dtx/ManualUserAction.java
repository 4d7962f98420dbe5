/*
 * A manual user action built from three values read off a holder's component, which must be an
 * o_2. t ends the action at most once per pending result, feeding the tracker's value into it.
 */
package app.dtx;

import java.util.Objects;

import f3.m_2;
import f3.o_2;
import f3.r_2;

public final class ManualUserAction extends m_2
{
    @Override
    public final StringBuilder k()
    {
        return new StringBuilder();
    }

    @Override
    public final void t(boolean updateState)
    {
        // When w is already set, the call does nothing.
        if (w)
            return;
        // The superclass is always told false, whatever updateState was.
        super.t(false);
        v3.b_2 currentTracker = tracker;
        w3.a_2<c4.a_2> pb = pendingResult;
        Objects.requireNonNull(currentTracker);
        // Only the call that flips the flag from false to true fills the pending result and passes
        // it to o3.f_2.a. Any later call skips this block.
        if (pb.c().compareAndSet(false, true))
        {
            pb.e(currentTracker.e.a());
            Objects.requireNonNull(currentTracker.d);
            o3.f_2.a(pb);
        }
    }

    public w3.a_2<c4.a_2> pendingResult;
    public v3.b_2 tracker;

    public ManualUserAction(String name, ComponentHolder holder)
    {
        super(name, r_2.ACTION_MANUAL, ((o_2) holder.component).E, ((o_2) holder.component).z, ((o_2) holder.component).A);
    }
}
