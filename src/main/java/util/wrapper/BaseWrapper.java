/*
 * Declares no members of its own; all behavior comes from app.rx.a_2.
 */
package util.wrapper;

import app.rx.a_2;

public final class BaseWrapper<T> extends a_2 {
}
