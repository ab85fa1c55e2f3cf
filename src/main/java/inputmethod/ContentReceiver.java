package inputmethod;

/**
 * Receiver of content committed by an input method.
 */
public interface ContentReceiver {}
