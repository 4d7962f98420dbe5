/*
 * Splitting iterator that keeps the splitter whose matcher advance uses to find separators.
 */
package app.text;

import o3.e_2;

public final class CharSplittingIterator extends SplittingIterator
{
    public final e_2 splitter;

    public CharSplittingIterator(e_2 splitter, SplitterConfig config, CharSequence input)
    {
        super(config, input);
        this.splitter = splitter;
    }
}
