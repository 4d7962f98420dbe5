/*
 * Wraps one entry of an emoji metadata list, chosen by index, and reads its id and codepoints
 * through a table object cached per thread. getTable sets that shared table up for this entry's
 * record. The codepoint readers and toString each call getTable again before they read.
 */
package app.emoji;

public final class EmojiMetadata {
    /**
     * Every getTable call on a thread returns the same object, so a returned table should be read
     * before the next getTable call on that thread.
     */
    public static final ThreadLocal<x0.a_2> threadCache = new ThreadLocal<>();
    public final int index;
    public final androidx.emoji2.text.h_2 metadata;
    public volatile int hashCache = 0;

    public EmojiMetadata(androidx.emoji2.text.h_2 metadataRepo, int i) {
        this.metadata = metadataRepo;
        this.index = i;
    }

    public final int getCodepoint(int i) {
        x0.c_2 table = getTable();
        int fieldOffset = table.a(16);
        // When table.a(16) returns 0 the result is 0. Otherwise the code follows the stored
        // relative offset to the vector start and reads entry i at 4 + 4·i bytes past it, skipping
        // the length word. For i = 2 that is 12 bytes in.
        return fieldOffset != 0 ? table.b.getInt((i * 4) + table.b.getInt(fieldOffset + table.a) + (fieldOffset + table.a) + 4) : 0;
    }

    public final int getCodepointCount() {
        x0.c_2 table = getTable();
        int fieldOffset = table.a(16);
        if (fieldOffset != 0) {
            int position = fieldOffset + table.a;
            // Follows the relative offset to the vector and returns its first word as the count.
            // This is the loop bound toString uses with getCodepoint.
            int i = table.b.getInt(position) + position;
            return table.b.getInt(i);
        }
        return 0;
    }

    public final x0.a_2 getTable() {
        ThreadLocal<x0.a_2> threadLocal = threadCache;
        x0.a_2 table = threadLocal.get();
        if (table == null) {
            table = new x0.a_2();
            threadLocal.set(table);
        }
        x0.c_2 list = this.metadata.a;
        int fieldOffset = list.a(6);
        if (fieldOffset != 0) {
            int position = fieldOffset + list.a;
            table.b(list.b.getInt((this.index * 4) + list.b.getInt(position) + position + 4) + ((this.index * 4) + list.b.getInt(position) + position + 4), list.b);
        }
        return table;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        x0.c_2 table = getTable();
        int fieldOffset = table.a(4);
        sb.append(Integer.toHexString(fieldOffset != 0 ? table.b.getInt(fieldOffset + table.a) : 0));
        sb.append(", codepoints:");
        int codepointCount = getCodepointCount();
        for (int i = 0; i < codepointCount; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
