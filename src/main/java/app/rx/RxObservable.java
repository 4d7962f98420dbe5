/*
 * Declares an empty abstract generic type with no members or behavior.
 */
package app.rx;

public abstract class RxObservable<T> {}
