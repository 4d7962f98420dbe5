/*
 * Wraps a j_2 instance as a Kotlin Function0 whose invoke returns j_2.C of that instance.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final j_2 c;

    public e_2(j_2 activity) {
        this.c = activity;
    }

    @Override
    public final Object invoke() {
        return j_2.C(this.c);
    }
}
