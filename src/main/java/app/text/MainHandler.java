/*
 * Handler subclass that binds to the supplied looper, optionally with a Callback, passing both
 * straight to Handler.
 */
package app.text;

import android.os.Handler;
import android.os.Looper;

import android.os.Handler.Callback;

public class MainHandler extends Handler
{
    public MainHandler(Looper looper)
    {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Callback callback)
    {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
