/*
 * Base type for tests applied to single characters.
 */
package app.text;

import org.jspecify.annotations.NullMarked;

@NullMarked
public abstract class CharPredicate
{
    public abstract boolean matchChar(char c);
}
