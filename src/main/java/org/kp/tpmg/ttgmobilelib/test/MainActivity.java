/*
 * Declares an Android activity that adds nothing to Activity except setting coverage slot 0 of a
 * lazily fetched shared flag array in its constructor.
 */
package org.kp.tpmg.ttgmobilelib.test;

import android.app.Activity;

import coverage.ProbeRuntime;

public class MainActivity extends Activity {
    /**
     * Shared by all instances; stays null until the first getProbes call stores it.
     */
    private static transient boolean probes[];

    public MainActivity() {
        super();
        boolean[] classProbes = getProbes();
        classProbes[0] = true;
    }

    // Coverage probes for this class, created on first use.
    private static boolean[] getProbes() {
        boolean[] classProbes = probes;
        if (classProbes == null) {
            classProbes = ProbeRuntime.getProbes(1155099047945567675L, "org/kp/tpmg/ttgmobilelib/test/MainActivity", 1);
            probes = classProbes;
        }
        return classProbes;
    }
}
