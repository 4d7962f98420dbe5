package app.rx;

/**
 * Abstract base with no members. The buffer size defaults to 128 and is clamped to at least 1.
 */
public abstract class RxFlowable<T> {
	
	static {
		// Reads the configured buffer size; the result is not kept
		Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());
	}
	
}
