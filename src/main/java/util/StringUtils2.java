package util;

import android.content.Context;

import java.io.Closeable;

import app.dialogs.FontUtils;
import app.util3.AppUtils;

/**
 * Text, stream and database-key helpers of the refill SDK.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isNullOrEmpty(String value) {
        return AppUtils.isEmpty(value);
    }

    public static boolean isEmpty(String value) {
        return AppUtils.isEmpty(value);
    }

    public static void closeQuietly(Closeable closeable) {
        AppUtils.closeQuietly(closeable);
    }

    /** The SQLCipher key of the refill databases: the app's own database passphrase. */
    public static String getDatabaseKey(Context context) {
        return FontUtils.getDatabasePassphrase(context);
    }
}
