/*
 * Checked exception carrying the MessageInfo of a failed exchange, with either its own message or
 * a wrapped cause reported as an invalid protocol.
 */
package app.network2;

public final class MessageException extends Exception {
    public final MessageInfo info;

    public MessageException(String message, MessageInfo messageInfo) {
        super(message);
        this.info = messageInfo;
    }

    public MessageException(Exception cause, MessageInfo messageInfo) {
        super("invalid message protocol", cause);
        this.info = messageInfo;
    }
}
