package app.util3;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the temporary files that the app hands to other apps (the e-mailed history), in its
 * external or internal cache directory.
 */
public final class FileStorage {
    public enum StorageLocation { External_Temporary, Internal }

    /** A written file with the stream it was written through, still open. */
    public static final class StoredFile {
        public final File file;
        public final OutputStream stream;

        StoredFile(File file, OutputStream stream) {
            this.file = file;
            this.stream = stream;
        }
    }

    public static StoredFile writeTempFile(Context context, String fileName, StorageLocation location, String content) throws IOException {
        File dir = location == StorageLocation.External_Temporary ? context.getExternalCacheDir() : context.getCacheDir();
        if (dir == null) {
            throw new IOException("no storage for " + location);
        }
        File file = new File(dir, fileName);
        OutputStream stream = new FileOutputStream(file);
        try {
            stream.write(content.getBytes(StandardCharsets.UTF_8));
            stream.flush();
        } catch (IOException e) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        return new StoredFile(file, stream);
    }
}
