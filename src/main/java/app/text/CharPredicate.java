package app.text;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class CharPredicate
{
    public abstract boolean matchChar(char c);
}
