/*
 * Iterates over the pieces of a character sequence split at each character the splitter's matcher
 * accepts. hasNext and next both call advance. advance computes one piece lazily and caches it
 * until next hands it out and resets the state. Pieces are substrings between separators. The last
 * one runs to the end of the input.
 */
package app.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplittingIterator implements Iterator
{
    // 1 = next string ready, 2 = not computed yet, 3 = done, 4 = failed
    public int state = 2;
    /**
     * Start of the next piece; -1 once the input is used up.
     */
    public int offset = 0;
    public final boolean omitEmptyStrings;
    public String nextString;
    /**
     * Pieces still allowed. At 1 the current piece takes the rest of the input.
     */
    public int limit;
    public final CharSequence toSplit;

    public final boolean advance()
    {
        if (state == 4)
            throw new IllegalStateException();
        // State 4 is set before each computation. If the search throws, every later call fails
        // with IllegalStateException instead of retrying.
        if (state == 0)
            throw null;
        // A cached piece (state 1) returns true again without searching. A finished iterator
        // (state 3) returns false.
        switch (state - 1)
        {
            case 0 ->
            {
                return true;
            }
            case 2 ->
            {
                return false;
            }
            default ->
            {
                state = 4;
                int start = offset;
                String substring = null;
                while (true)
                {
                    // An offset of -1 means the last piece was already produced, so iteration
                    // ends.
                    if (offset == -1)
                    {
                        state = 3;
                        break;
                    }
                    int end;
                    // advance assumes this object is a CharSplittingIterator. Any other subclass
                    // fails at this cast.
                    CharSplittingIterator charIterator = (CharSplittingIterator) this;
                    CharSequence input = charIterator.toSplit;
                    int inputLength = input.length();
                    int c = offset;
                    int lastIndex = -1;
                    // offset may equal the input length, which happens after a trailing separator.
                    // Anything outside 0 to length is rejected with a formatted message.
                    if (c < 0 || c > inputLength)
                    {
                        String errorMessage;
                        if (c >= 0)
                        {
                            if (!(inputLength >= 0))
                                throw new IllegalArgumentException("negative size: " + inputLength);
                            errorMessage = LenientFormat.format("%s (%s) must not be greater than size (%s)", "index", c, inputLength);
                        }
                        else
                        {
                            errorMessage = LenientFormat.format("%s (%s) must not be negative", "index", c);
                        }
                        throw new IndexOutOfBoundsException(errorMessage);
                    }
                    // Scans forward from offset for the first character the splitter's matcher
                    // accepts. lastIndex stays -1 when none is found.
                    while (true)
                    {
                        if (c >= inputLength)
                            break;
                        else if (!((CharPredicate) charIterator.splitter.a).matchChar(input.charAt(c)))
                        {
                            c++;
                            continue;
                        }
                        lastIndex = c;
                        break;
                    }
                    end = lastIndex;

                    // Without a separator the piece runs to the end and the iterator is marked as
                    // finishing. Otherwise the next piece starts just past the separator. For
                    // "a,,b" split on ',', the first pass finds ',' at 1, returns "a" and sets
                    // offset to 2.
                    if (end == -1)
                    {
                        end = toSplit.length();
                        offset = -1;
                    }
                    else
                    {
                        offset = end + 1;
                    }
                    // If the offset did not move past start, it steps one character forward and
                    // searches again, so a zero-width match cannot loop forever.
                    if (offset == start)
                    {
                        offset++;
                        if (offset > toSplit.length())
                        {
                            offset = -1;
                        }
                        continue;
                    }
                    // the trimmer matches nothing, so only the bounds are read
                    if (start < end)
                        toSplit.charAt(start);
                    if (start < end)
                        toSplit.charAt(end - 1);
                    // With omitEmpty, an empty piece is skipped and the search restarts at the new
                    // offset. In "a,,b", the empty piece between the commas is dropped and "b"
                    // comes next.
                    if (omitEmptyStrings && start == end)
                    {
                        start = offset;
                        continue;
                    }
                    // When one piece is left, it covers everything from start to the end of the
                    // input.
                    if (limit == 1)
                    {
                        end = toSplit.length();
                        offset = -1;
                        if (end > start)
                            toSplit.charAt(end - 1);
                    }
                    else
                    {
                        limit--;
                    }
                    substring = toSplit.subSequence(start, end).toString();
                    break;
                }
                nextString = substring;
                // A piece was found only if the loop did not end by reaching state 3.
                if (state != 3)
                {
                    state = 1;
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean hasNext()
    {
        return advance();
    }

    /**
     * Returns the cached or newly computed piece, or throws NoSuchElementException when none
     * remain.
     */
    @Override
    public final Object next()
    {
        return nextInternal();
    }

    /**
     * Removal is not supported and always throws UnsupportedOperationException.
     */
    @Override
    public final void remove()
    {
        throwUnsupported();
        throw null;
    }

    public SplittingIterator(SplitterConfig config, CharSequence toSplit)
    {
        CharPredicate charMatcher = config.charMatcher;
        omitEmptyStrings = config.omitEmpty;
        // No piece limit unless limit is changed after construction.
        limit = Integer.MAX_VALUE;
        this.toSplit = toSplit;
    }

    public final Object nextInternal()
    {
        if (!advance())
        {
            throw new NoSuchElementException();
        }
        else
        {
            // Returning to state 2 makes the next hasNext compute the following piece. Clearing
            // nextString drops the reference to the returned one.
            state = 2;
            String result = nextString;
            nextString = null;
            return result;
        }
    }

    public final void throwUnsupported()
    {
        throw new UnsupportedOperationException();
    }
}
