/*
 * Locates emoji metadata inside a memory-mapped font file. It walks the big-endian table directory
 * to the "meta" table, then that table's data maps to the emoji entry, and reads the entry as a
 * little-endian flatbuffer MetadataList. All reads go through a duplicate, so the mapped buffer's
 * own position and byte order are left untouched. Any failed lookup ends in IOException.
 */
package app.emoji;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import androidx.emoji2.text.flatbuffer.MetadataList;

public final class MetadataParser {

    public static final class BufferCursor {
        public final ByteBuffer buffer;

        public BufferCursor(ByteBuffer byteBuffer) {
            this.buffer = byteBuffer;
            // Font headers are big-endian. Later the duplicate is switched to little-endian for
            // the flatbuffer section.
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
        }

        public final void skip(int i) throws IOException {
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).position(byteBuffer.position() + i);
        }

        public final long readUnsignedInt() throws IOException {
            ByteBuffer byteBuffer = this.buffer;
            // Masking with 4294967295 keeps values above Integer.MAX_VALUE positive: an int stored
            // as -1 reads as 4294967295.
            return ((long) byteBuffer.getInt()) & 4294967295L;
        }
    }

    public static MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        BufferCursor bufferCursor = new BufferCursor(duplicate);
        // Skips the 4-byte version, then reads the table count as an unsigned 16-bit value.
        bufferCursor.skip(4);
        int i = duplicate.getShort() & 65535;
        // A count above 100 is rejected as unreadable before any records are scanned.
        if (i <= 100) {
            // Skips the remaining 6 header bytes so the cursor sits on the first 16-byte table
            // record.
            bufferCursor.skip(6);
            int i2 = 0;
            long j;
            while (true) {
                ByteBuffer byteBuffer = bufferCursor.buffer;
                if (i2 >= i) {
                    // -1 means no meta table was found, because j holds the latest record's offset
                    // until the loop runs out.
                    j = -1;
                    break;
                }
                // Each table record: tag, checksum, offset, length
                int tag = byteBuffer.getInt();
                bufferCursor.skip(4);
                // This is the table's offset from the start of the file. The checksum before it
                // and the length after it are skipped.
                j = bufferCursor.readUnsignedInt();
                bufferCursor.skip(4);
                // "meta" table
                if (1835365473 == tag) {
                    break;
                }
                i2++;
            }
            if (j != -1) {
                // Skips forward from the current position to the meta table's absolute offset. For
                // example, j = 1000 at position 76 skips 924 bytes. The 12 header bytes before the
                // data map count are then skipped.
                bufferCursor.skip((int) (j - duplicate.position()));
                bufferCursor.skip(12);
                long readUnsignedInt = bufferCursor.readUnsignedInt();
                int i3 = 0;
                while (i3 < readUnsignedInt) {
                    ByteBuffer byteBuffer2 = bufferCursor.buffer;
                    int i4 = byteBuffer2.getInt();
                    // The data offset is relative to the start of the meta table, which is why j
                    // is added to it later. The length word is read and discarded.
                    long readUnsignedInt2 = bufferCursor.readUnsignedInt();
                    bufferCursor.readUnsignedInt();
                    // "Emji" or "emji" entry
                    if (1164798569 == i4 || 1701669481 == i4) {
                        ((Buffer) duplicate).position((int) (readUnsignedInt2 + j));
                        MetadataList metadataList = new MetadataList();
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        // The first little-endian int is the flatbuffer root offset, relative to
                        // the current position, and the list is assigned at that point.
                        int i5 = duplicate.getInt(duplicate.position());
                        metadataList.__assign(duplicate.position() + i5, duplicate);
                        return metadataList;
                    }
                    i3++;
                }
            }
            throw new IOException("Cannot read metadata.");
        }
        throw new IOException("Cannot read metadata.");
    }
}
