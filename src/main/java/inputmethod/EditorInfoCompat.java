package inputmethod;

import android.os.Build;
import android.os.Bundle;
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
		if (Build.VERSION.SDK_INT >= 25) {
			// The array is stored as given, so later changes to it show through.
			editorInfo.contentMimeTypes = mimeTypes;
		} else {
			// Below API 25 the field is missing; input methods read the types from the extras.
			if (editorInfo.extras == null) {
				editorInfo.extras = new Bundle();
			}
			editorInfo.extras.putStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", mimeTypes);
		}
	}
	
}
