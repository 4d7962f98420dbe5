/*
 * Matcher family whose text form is CharMatcher.none().
 */
package app.text;

public abstract class NoneMatcher extends CharPredicate
{
    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
