/*
 * Holds one component object for the h5_2 interface. The five interface accessors each throw
 * rather than return a value, so callers can use only the component field and release. release
 * requires the component to be a q4_2; its field B is passed to q4_2.k and then g() is called on
 * it.
 */
package app.dtx;

import android.content.Context;

import p5.h5_2;
import p5.j3_2;
import p5.o4_2;
import p5.q4_2;

public class ComponentHolder implements h5_2
{
    public final Object component;

    @Override
    public final aa.a_2 c()
    {
        throw null;
    }

    @Override
    public final z4.a_2 f()
    {
        throw null;
    }

    @Override
    public final Context e()
    {
        throw null;
    }

    @Override
    public final o4_2 a()
    {
        throw null;
    }

    @Override
    public final j3_2 d()
    {
        throw null;
    }

    public void release()
    {
        o4_2 reminderAdapter = ((q4_2) component).B;
        q4_2.k(reminderAdapter);
        reminderAdapter.g();
    }

    public ComponentHolder(q4_2 component)
    {
        // The typed constructor hands the component to q4.g_2.j before storing it. The Object
        // constructor skips that step.
        q4.g_2.j(component);
        this.component = component;
    }

    public ComponentHolder(Object component)
    {
        this.component = component;
    }
}
