/*
 * Bundles a splitter, the omit-empty flag and a character matcher for a splitting iterator to read
 * when it is built.
 */
package app.text;

import o3.e_2;

import org.jspecify.annotations.NullMarked;

@NullMarked
public final class SplitterConfig
{
    public final e_2 splitter;
    public final boolean omitEmpty;
    public final CharPredicate charMatcher;

    public SplitterConfig(e_2 splitter, boolean omitEmpty, CharPredicate charMatcher)
    {
        this.splitter = splitter;
        this.omitEmpty = omitEmpty;
        this.charMatcher = charMatcher;
    }
}
