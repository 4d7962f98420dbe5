package app.ui.callback;

/**
 * Host of the content that the IME commits through ContentCommitConnection.
 */
public interface ContentCommitListener {
}
