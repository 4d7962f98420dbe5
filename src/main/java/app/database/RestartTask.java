package app.database;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app from its launcher screen, so that it starts again on the migrated database.
 */
final class RestartTask implements Runnable {
    @Override
    public void run() {
        Context context = DatabaseProvider.appContext;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
