/*
 * Matches exactly one character and prints it as four uppercase hex digits.
 */
package app.text;

public final class CharIsMatcher extends CharPredicate
{
    public final char expected;

    public CharIsMatcher(char expected)
    {
        this.expected = expected;
    }

    @Override
    public final boolean matchChar(char c)
    {
        return c == expected;
    }

    @Override
    public final String toString()
    {
        char[] tmp = new char[4];
        char c = expected;
        // Takes the low nibble four times, filling the array right to left. For example, 'A'
        // (0x41) gives 0,0,4,1, which prints as CharMatcher.is('0041').
        for (int i = 0; i < 4; i++) {
            tmp[3 - i] = "0123456789ABCDEF".charAt(c & 0xf);
            c >>= 4;
        }
        return "CharMatcher.is('" + String.copyValueOf(tmp) + "')";
    }
}
