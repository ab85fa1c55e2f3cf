/*
 * Picks, at construction, between a platform-backed implementation on API 25 and above and a plain
 * field holder on earlier versions, both behind InputContentInfoImpl, so callers such as
 * ContentCommitHandler use one API on every version. Only the API 25 variant forwards
 * requestPermission and unwraps to the platform object. The base variant does nothing on
 * requestPermission and unwraps to null.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Wrapper of {@link InputContentInfo} that also holds the same data on devices
 * where that class is not available.
 */
public final class InputContentInfoCompat {
	
	public interface InputContentInfoImpl {
		
		Uri getLinkUri();
		Uri getContentUri();
		ClipDescription getDescription();
		void requestPermission();
		Object unwrap();
	}
	
	public static final class InputContentInfoBaseImpl implements InputContentInfoImpl {
		
		public final Uri            contentUri;
		public final ClipDescription description;
		public final Uri            linkUri;
		
		public InputContentInfoBaseImpl(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
			this.contentUri = contentUri;
			this.description = description;
			this.linkUri = linkUri;
		}
		
		@Override public final Uri getLinkUri() { return linkUri; }
		@Override public final Uri getContentUri() { return contentUri; }
		/**
		 * No permission can be requested below API 25, so this does nothing.
		 */
		@Override public final void requestPermission() {}
		@Override public final ClipDescription getDescription() { return description; }
		/**
		 * Returning null tells callers that no platform InputContentInfo exists on this path.
		 */
		@Override public final Object unwrap() { return null; }
	}
	
	public static final class InputContentInfoApi25Impl implements InputContentInfoImpl {
		
		public final InputContentInfo inputContentInfo;
		
		public InputContentInfoApi25Impl(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
			inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
		}
		
		/**
		 * The argument must be an InputContentInfo or the cast throws ClassCastException;
		 * CommitContentConnection passes the platform object here.
		 */
		public InputContentInfoApi25Impl(final Object inputContentInfo) {
			this.inputContentInfo = (InputContentInfo)inputContentInfo;
		}
		
		@Override public final Uri getLinkUri() { return inputContentInfo.getLinkUri(); }
		@Override public final Uri getContentUri() { return inputContentInfo.getContentUri(); }
		@Override public final void requestPermission() { inputContentInfo.requestPermission(); }
		@Override public final ClipDescription getDescription() { return inputContentInfo.getDescription(); }
		@Override public final Object unwrap() { return inputContentInfo; }
	}
	
	public final InputContentInfoImpl contentInfo;
	
	/**
	 * Creates a new instance.
	 * 
	 * @param contentUri
	 *            Content URI to be exported via a content provider.
	 * @param description
	 *            Metadata of {@code contentUri}.
	 * @param linkUri
	 *            Optional web page URI of this content.
	 */
	public InputContentInfoCompat(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
		// The API level chooses the implementation once, and contentInfo never changes afterwards.
		if (Build.VERSION.SDK_INT >= 25) {
			contentInfo = new InputContentInfoApi25Impl(contentUri, description, linkUri);
		} else {
			contentInfo = new InputContentInfoBaseImpl(contentUri, description, linkUri);
		}
	}
	
	/**
	 * Wraps the given implementation without checking the API level, so the caller must only pass
	 * an Api25Impl where the platform class exists.
	 */
	public InputContentInfoCompat(final InputContentInfoApi25Impl contentInfo) { this.contentInfo = contentInfo; }
	
}
