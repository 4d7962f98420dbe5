/*
 * Empty source typed over NoOpCallbacks that AdapterSpec chooses for the noOp flag.
 */
package app.converter;

import app.rx.RxSource;

public final class NoOpAdapterFactory<T> extends RxSource<NoOpCallbacks> {

}
