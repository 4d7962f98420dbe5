/*
 * Shows the activity_transparent_frame layout and ignores back presses, marking coverage slots in
 * a shared flag array fetched on first use with four slots: 0 for construction, 1 and 2 around
 * setContentView, 3 for back.
 */
package org.kp.tpmg.ttgmobilelib.test;

import android.app.Activity;
import android.os.Bundle;

import coverage.ProbeRuntime;

import org.kp.tpmg.ttgmobilesignon.R;

public class TransparentFrameActivity extends Activity {
    private static transient boolean probes[];

    public TransparentFrameActivity() {
        super();
        boolean[] classProbes = getProbes();
        classProbes[0] = true;
    }

    // Coverage probes for this class, created on first use.
    private static boolean[] getProbes() {
      boolean[] classProbes = probes;
      if (classProbes == null) {
        classProbes = ProbeRuntime.getProbes(7394264037774994266L, "org/kp/tpmg/ttgmobilelib/test/TransparentFrameActivity", 4);
        probes = classProbes;
      }
      return classProbes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean[] classProbes = getProbes();
        super.onCreate(savedInstanceState);
        classProbes[1] = true;
        setContentView(R.layout.activity_transparent_frame);
        // Reached only if setContentView returned normally, so slot 1 set without slot 2 shows
        // that inflating the layout threw.
        classProbes[2] = true;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored; only the coverage probe is recorded.
        getProbes()[3] = true;
    }
}
