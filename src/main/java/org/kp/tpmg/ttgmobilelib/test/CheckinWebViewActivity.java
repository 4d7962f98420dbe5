/*
 * Declares an Android activity with no behaviour of its own beyond marking coverage slot 0 each
 * time an instance is constructed.
 */
package org.kp.tpmg.ttgmobilelib.test;

import android.app.Activity;

import coverage.ProbeRuntime;

public class CheckinWebViewActivity extends Activity {
    private static transient boolean probes[];

    public CheckinWebViewActivity() {
        super();
        boolean[] classProbes = getProbes();
        classProbes[0] = true;
    }

    // Coverage probes for this class, created on first use.
    private static boolean[] getProbes() {
        boolean[] classProbes = probes;
        if (classProbes == null) {
            // The class name and probe count 1 identify this class's array; only slot 0 is used.
            classProbes = ProbeRuntime.getProbes(-2221248719387343291L, "org/kp/tpmg/ttgmobilelib/test/CheckinWebViewActivity", 1);
            probes = classProbes;
        }
        return classProbes;
    }
}
