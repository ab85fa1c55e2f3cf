// Stand-in for the Facebook SDK's request-code offsets (CallbackManagerImpl.RequestCodeOffset).
package requests;

public final class RequestCodes {

    public static int baseRequestCode = 0xface;

    private RequestCodes() {
    }
}
