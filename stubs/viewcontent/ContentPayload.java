// Stand-in for androidx.core's ContentInfoCompat: clip, source, link and extras (the platform ContentInfo on API 31+).
package viewcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Carries no flags, unlike ContentInfoCompat, which has them.
 */
public final class ContentPayload {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;
    /** The platform object on API 31+, else null. */
    public final ContentInfo info;

    ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras, ContentInfo info) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
        this.info = info;
    }

    static ContentPayload of(ContentInfo info) {
        return new ContentPayload(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras(), info);
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    /** API 31+: builds the platform ContentInfo. */
    public static final class PlatformBuilder implements Builder {
        private final ContentInfo.Builder builder;

        public PlatformBuilder(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentPayload build() {
            return of(builder.build());
        }
    }

    /**
     * Unlike ContentInfoCompat's builder, which requires a non-null clip and a known source, this
     * one keeps any clip and source unchecked and leaves the platform object null.
     */
    public static final class CompatBuilder implements Builder {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public CompatBuilder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentPayload build() {
            return new ContentPayload(clip, source, linkUri, extras, null);
        }
    }
}
