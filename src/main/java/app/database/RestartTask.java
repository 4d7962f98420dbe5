package app.database;

import android.content.Context;
import android.content.Intent;

import com.lannotor.zaldeza.android.Splash;

/**
 * Posted after a schema migration: starts the app again at Splash in a fresh task, so that no
 * screen keeps data read from the old tables.
 */
public final class RestartTask implements Runnable {
    @Override
    public void run() {
        Context context = DatabaseProvider.appContext;
        Intent intent = new Intent(context, Splash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
