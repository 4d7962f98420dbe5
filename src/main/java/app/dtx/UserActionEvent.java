/*
 * A user action whose text builder is always empty and which passes null and zero values to its
 * superclass.
 */
package app.dtx;

import f3.m_2;

public final class UserActionEvent extends m_2
{
    @Override
    public final StringBuilder k()
    {
        return new StringBuilder();
    }

    // ends a running action, then fails with a NullPointerException
    @Override
    public final void t(boolean updateState)
    {
        if (!w)
        {
            super.t(false);
            throw null;
        }
    }

    /**
     * Behaves the same as t, and returns quietly only when w is already set.
     */
    public final void end()
    {
        if (!w)
        {
            super.t(false);
            throw null;
        }
    }

    protected UserActionEvent()
    {
        super(null, null, 0L, null, 0);
    }
}
