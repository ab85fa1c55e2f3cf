/*
 * Serves a WebView's file-input requests by showing a system chooser that offers content picking
 * and, when camera permission is held, a photo capture. When a request arrives, it cancels any
 * pending callback, stores the new one and checks the camera permission. If granted, it builds the
 * chooser and starts it with request code 1323. Otherwise it asks for the permission with code
 * 2000 and leaves the callback pending. The capture target path and the pending callback live in
 * public fields and are kept after the request.
 */
package app.offer.chooser;

import strutil.Strings;

import util.ViewFinder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.prileren.offer.OfferActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import permcheck.Permissions;
import permrequest.PermissionRequests;

import checks.Preconditions;

public final class FileChooserClient extends WebChromeClient {
    /**
     * Used to start activities, locate the app's pictures directory and build provider URIs; the
     * constructor takes the same activity type for both fields.
     */
    public final OfferActivity activity;
    /**
     * Used only for the camera permission check.
     */
    public final Context context;
    /**
     * Set only when a capture file was created; if file creation fails, an earlier value is left
     * in place.
     */
    public String filePath;
    /**
     * Pending WebView callback; replace it only through setFilePathCallback so the old one is
     * answered first.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public FileChooserClient(OfferActivity activity, OfferActivity context) {
        Preconditions.checkParameterNotNull("activity", activity);
        Preconditions.checkParameterNotNull("context", context);
        this.activity = activity;
        this.context = context;
    }

    /**
     * The name is "IMG_" plus a formatted timestamp, and createTempFile appends random characters,
     * so two calls in the same second still get distinct files; a null pictures directory makes it
     * fall back to the system temp directory.
     */
    public final File createImageFile() {
        try {
            String format = new SimpleDateFormat(ViewFinder.decrypt("zljyMMfg_HHafam")).format(new Date());
            File externalFilesDir = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File createTempFile = File.createTempFile(Strings.concat("IMG_", format), ViewFinder.decrypt(".kcr"), externalFilesDir);
            Preconditions.checkExpressionNotNull("createTempFile(\"IMG_$tim\u2026p\", decrypt(\".kcr\"), dir)", createTempFile);
            return createTempFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With withCapture false, or when the capture file cannot be made, the chooser offers only the
     * content picker.
     */
    public final Intent createChooserIntent(boolean withCapture) {
        Intent intent;
        File file;
        if (withCapture) {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            file = null;
            try {
                file = createImageFile();
                this.filePath = ViewFinder.decrypt("gvwe:") + file.getAbsolutePath();
                String extraKey = ViewFinder.decrypt("Cbzprc");
                String str = this.filePath;
                if (str != null) {
                    intent.putExtra(extraKey, str);
                } else {
                    Preconditions.throwUninitialized("filePathString");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (file != null) {
                // getUriForFile sits outside the try, so an authority that matches no declared
                // provider throws from this method.
                intent.putExtra("output", FileProvider.getUriForFile(this.activity.getApplicationContext(),
                        this.activity.getPackageName() + ViewFinder.decrypt(".qezvkgsk"), file));
                // Grants read permission on the provider URI to the receiving app.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = null;
            }
        } else {
            intent = null;
        }
        Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
        contentIntent.addCategory("android.intent.category.OPENABLE");
        contentIntent.setType(ViewFinder.decrypt("jzlgg/*"));
        // An empty array means the chooser lists only the content intent.
        Intent[] initialIntents = intent != null ? new Intent[] { intent } : new Intent[0];
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.TITLE", ViewFinder.decrypt("Subcaih"));
        chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
        // The cast selects the Parcelable[] overload of putExtra.
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) initialIntents);
        return chooserIntent;
    }

    /**
     * WebView expects every callback to be answered, so an earlier pending one receives null,
     * which marks that request cancelled.
     */
    public final void setFilePathCallback(ValueCallback<Uri[]> valueCallback) {
        ValueCallback<Uri[]> previousCallback = this.filePathCallback;
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        this.filePathCallback = valueCallback;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        OfferActivity offerActivity;
        Intent intent;
        int permission = Permissions.checkSelf(this.context, "android.permission.CAMERA");
        Preconditions.checkNotNull(valueCallback);
        // The callback is stored in both branches, so it stays pending while the permission dialog
        // is shown.
        setFilePathCallback(valueCallback);
        boolean granted = permission == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            offerActivity = this.activity;
            intent = createChooserIntent(true);
            offerActivity.startActivityForResult(intent, 1323);
        } else {
            PermissionRequests.request(this.activity, new String[] { "android.permission.CAMERA" }, 2000);
        }
        // Returning true tells WebView this client will answer the callback itself.
        return true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the Throwable is thrown as-is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
