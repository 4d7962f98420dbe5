/*
 * Lets a caller start activities for results and name its screen.
 */
package app.listeners;

import android.content.Intent;

public interface ActivityLauncher {
   void startActivityForResult(Intent intent, int requestCode);

   String getScreenName();
}
