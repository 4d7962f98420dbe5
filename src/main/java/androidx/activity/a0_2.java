/*
 * Groups four small helpers: an empty method, a dialog OK callback, a string builder and a
 * fragment transaction starter.
 */
package androidx.activity;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.ui.AlertDialogs;
import app.util3.AppUtils;

public final class a0_2 implements AlertDialogs.OkCallback {

    public static void d() {
    }

    @Override public void onConfirmed() {
        // Only reads the pending notes; the value is not used.
        ArrayList<String> pendingNotes = AppUtils.pendingNotes;
    }

    /**
     * Puts id between prefix and suffix and returns the builder, so callers can keep appending;
     * e.g. ("row", 7, "_x") gives "row7_x".
     */
    public static java.lang.StringBuilder c(String prefix, int id, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(id);
        sb.append(suffix);
        return sb;
    }

    public static androidx.fragment.app.FragmentTransaction b(FragmentManager manager, FragmentManager targetManager) {
        // Throws NullPointerException when manager is null, before any transaction starts.
        manager.getClass();
        return targetManager.beginTransaction();
    }
}
