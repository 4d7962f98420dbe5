/*
 * Adds no members; it only passes its type argument T to app.rx.c_2.
 */
package util.wrapper;

import app.rx.c_2;

public final class TypedWrapper<T> extends c_2<T> {
}
