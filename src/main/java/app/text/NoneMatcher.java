package app.text;

import app.text.e_2;

public abstract class NoneMatcher extends e_2
{
    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
