package inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Provides special hook for commitContent API. This objcet redirects
 * {@link InputConnection#commitContent(InputContentInfo, int, Bundle)}
 * call to {@link ContentCommitHandler} object with type casting for
 * {@link InputContentInfoCompat}.
 * 
 * <p>
 * The passed instance of {@link InputContentInfoCompat} will be null if
 * {@link android.os.Build.VERSION#SDK_INT} is less than 25 because
 * {@link InputContentInfo} is not available for such system.
 * </p>
 */
public final class CommitContentConnection extends InputConnectionWrapper {
	
	/**
	 * Declared as ContentReceiver but always set from a ContentCommitHandler, so the cast in
	 * commitContent holds.
	 */
	public final ContentReceiver receiver;
	
	public CommitContentConnection(final InputConnection connection, final ContentCommitHandler handler) {
		// Non-mutable wrapper: the target connection cannot be replaced after construction.
		super(connection, false);
		
		receiver = handler;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean commitContent(final InputContentInfo inputContentInfo, final int flags, final Bundle opts) {
		final InputContentInfoCompat inputContentInfoCompat =
				(inputContentInfo == null || Build.VERSION.SDK_INT < 25)
				? null
				: new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoApi25Impl(inputContentInfo));
		
		// When the handler returns false, the call is forwarded unchanged to the wrapped
		// connection.
		if (((ContentCommitHandler) receiver).commitContent(inputContentInfoCompat, flags, opts)) {
			return true;
		}
		
		return super.commitContent(inputContentInfo, flags, opts);
	}
	
}
