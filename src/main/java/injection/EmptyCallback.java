/*
 * Shared singleton event handler whose handle call never completes normally and always ends in
 * NullPointerException.
 */
package injection;

import events.EventHandler2;
import events.EventPayload;

public final class EmptyCallback implements EventHandler2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    // Null-checks the event, then always throws.
    @Override
    public final void handle(EventPayload event) {
        event.getClass();
        throw null;
    }
}
