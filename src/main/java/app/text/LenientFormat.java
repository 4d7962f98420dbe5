/*
 * Fills %s placeholders in order with argument text and never fails on a bad argument's toString.
 * Extra arguments are appended in brackets.
 */
package app.text;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jspecify.annotations.NullMarked;

@NullMarked
public final class LenientFormat
{
    /**
     * Replaces each element of args in place with its string form, null becoming "null". The
     * caller's varargs array is changed. For example, format("a %s", 1, 2, 3) returns "a 1 [2,
     * 3]".
     */
    public static String format(String template, Object... args) {
        int i = 0;
        while (true) {
            int length = args.length;
            if (i < length) {
                Object arg = args[i];
                args[i] = (arg == null) ? "null" : lenientToString(arg);
                ++i;
            }
            else {
                // Capacity guesses 16 characters per argument on top of the template.
                final var builder = new StringBuilder(template.length() + length * 16);
                int n = 0;
                i = 0;
                while (i < args.length) {
                    final int index = template.indexOf("%s", n);
                    // Fewer placeholders than arguments stops substitution here, and the rest go
                    // into the bracketed tail. Surplus placeholders stay as literal %s text.
                    if (index == -1) {
                        break;
                    }
                    builder.append(template, n, index);
                    builder.append(args[i]);
                    n = index + 2;
                    ++i;
                }
                builder.append(template, n, template.length());
                if (i < args.length) {
                    builder.append(" [");
                    builder.append(args[i++]);
                    while (i < args.length) {
                        builder.append(", ");
                        builder.append(args[i]);
                        ++i;
                    }
                    builder.append(']');
                }
                return builder.toString();
            }
        }
    }

    /**
     * When toString throws, a warning is logged and the text shows the class name, identity hash
     * in hex and exception class, such as <java.lang.Object@1b6d3586 threw
     * java.lang.IllegalStateException>.
     */
    private static String lenientToString(Object o) {
        try {
            return o.toString();
        }
        catch (Exception ex) {
            final var concat = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
            final String s = ("<" + concat) + " threw " + ex.getClass().getName() + ">";
            final var logger = Logger.getLogger("com.google.common.base.Strings");
            final var level = Level.WARNING;
            final String str = "com.google.common.base.Strings";
            final StringBuilder sb = new StringBuilder();
            sb.append("Exception during lenientFormat for ");
            sb.append(concat);
            logger.logp(level, str, "lenientToString", sb.toString(), (Throwable)ex);
            return s;
        }
    }
}
