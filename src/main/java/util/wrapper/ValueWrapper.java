/*
 * Holds one final field that is set to null, so value is always null.
 */
package util.wrapper;

import app.rx.e_2;

public final class ValueWrapper<T> extends e_2<T> {

    public final T value = null;
}
