package app.text;

import android.os.Handler;
import android.os.Looper;

import q4.u0_2;

public class MainHandler extends Handler
{
    public MainHandler(Looper looper)
    {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, u0_2 callback)
    {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
