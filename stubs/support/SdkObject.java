// Stand-in for the Facebook SDK's AppLinkData companion object; only its instance is read.
package support;

public final class SdkObject {

    public static final SdkObject INSTANCE = new SdkObject();

    private SdkObject() {
    }
}
