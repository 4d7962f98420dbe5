/*
 * Shared instance of the none matcher, exposed as NONE.
 */
package app.text;

public final class NoneMatcherImpl extends NoneMatcher
{
    public static final NoneMatcherImpl NONE = new NoneMatcherImpl();

    @Override
    public final boolean matchChar(char c) {
        throw null;
    }
}
