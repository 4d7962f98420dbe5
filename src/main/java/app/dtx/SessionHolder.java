/*
 * Keeps a single delegate object supplied at construction.
 */
package app.dtx;

public final class SessionHolder
{
    public final f4.b_2 delegate;

    public SessionHolder(aa.a_2 delegate)
    {
        this.delegate = delegate;
    }
}
