/*
 * Empty source subtype that AdapterSpec chooses for the direct flag.
 */
package app.converter;

import app.rx.RxSource;

public final class DirectAdapterFactory<T> extends RxSource<T> {
}
