package bralaTix;

import android.view.inputmethod.EditorInfo;

/**
 * Compat versions of methods for {@link android.view.inputmethod.EditorInfo}.
 */
public final class EditorInfoCompat {
	
	/**
	 * Sets the MIME types of rich content that the editor accepts from an
	 * input method.
	 */
	public static void setContentMimeTypes(final EditorInfo editorInfo, final String[] mimeTypes) {
		// The array is stored as given, so later changes to it show through.
		editorInfo.contentMimeTypes = mimeTypes;
	}
	
}
