// Stand-in for SQLCipher (net.zetetic), whose native libraries can't load on this JVM.
package net.sqlcipher.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A connection handed to the hooks; its statements go to the platform SQLite connection below it.
 */
public class SQLiteDatabase {
    private final SupportSQLiteDatabase database;

    SQLiteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The platform SQLite library is already loaded, so there is nothing to load.
     */
    public static void loadLibs(Context context) {
    }

    /**
     * The UTF-8 bytes of a passphrase, as SQLCipher takes it for a key.
     */
    public static byte[] getBytes(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        return Arrays.copyOf(buffer.array(), buffer.limit());
    }

    public void rawExecSQL(String sql) {
        database.query(sql).close();
    }
}
