package com.prileren.offer;

import webview.WebViewHelper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.LayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.onesignal.OneSignal;
import com.prileren.klondi.R;

import activity.BaseActivity;
import app.offer.chooser.FileChooserClient;
import coroutines.CoroutineHelper;
import loading.LoadingBuilder;
import inputmethod.ContentCommitHandler;
import offer.web.view.BackPressedListener;
import offer.web.view.CustomWebViewClient;
import offer.web.view.ViewSettings;
import text.StringHelper;
import util.ViewFinder;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Full-screen WebView that opens the intent's offer_url, or the notification URL when one is
 * given.
 */
public final class OfferActivity extends BaseActivity {
    /**
     * this_ and context both refer to this activity; helpers take them as separate arguments.
     */
    public final OfferActivity this_ = this;
    public final OfferActivity context = this;
    public String receivedData;
    public final ViewModelLazy viewModel;
    public LayoutBinding binding;
    public FileChooserClient customWebChromeClient;
    public ViewSettings viewSettings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is installed before the flush, so opened notifications reach this activity.
        // Pending callbacks are fired only once initDone is set.
        OneSignal.notificationOpenedHandler = new ContentCommitHandler(7, this);
        if (OneSignal.initDone) {
            OneSignal.fireCallbackForOpenedNotifications();
        }

        View root = this.getLayoutInflater().inflate(R.layout.activity_offer, null, false);
        WebView offerView = (WebView) ViewFinder.findChildView(root, R.id.offer_view);
        if (offerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.offer_view)));
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        this.binding = new LayoutBinding(layout, 9, offerView);
        this.setContentView(layout);
        Intent intent = this.getIntent();
        // String.valueOf turns a missing extra into the text "null". That is why notifyUrl is
        // compared with "null" as well as "" further down.
        this.receivedData = String.valueOf(intent.getStringExtra("offer_url"));
        String notifyUrl = String.valueOf(intent.getStringExtra("NotifyUrl"));
        boolean notifyFlag = intent.getBooleanExtra("NotifyFlag", false);

        LayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        WebView offerWebView = (WebView) binding.offerView;
        Intrinsics.checkNotNullExpressionValue("binding.offerView", offerWebView);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, so this must name the view.
        cookieManager.setAcceptThirdPartyCookies(offerWebView, true);
        offerWebView.setSaveEnabled(true);
        offerWebView.setFocusable(true);
        offerWebView.setFocusableInTouchMode(true);
        offerWebView.setVerticalScrollBarEnabled(false);
        offerWebView.setHorizontalScrollBarEnabled(false);
        offerWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The helper is applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            WebViewHelper.configure(offerWebView);
        }

        WebSettings settings = offerWebView.getSettings();
        // Blocks http resources on https pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setSupportMultipleWindows(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);


        String userAgentString = settings.getUserAgentString();
        Intrinsics.checkNotNullExpressionValue("userAgentString", userAgentString);
        // Removes the "; wv" token from the default user agent, e.g. "...; wv) AppleWebKit"
        // becomes "...) AppleWebKit".
        settings.setUserAgentString(StringHelper.replace(userAgentString, "; wv", ""));

        // Applied only up to API 27.
        if (Build.VERSION.SDK_INT <= 27) {
            settings.setSaveFormData(true);
        }

        String data = this.receivedData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receivedData");
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        WebView viewSetting = (WebView) binding.offerView;
        Intrinsics.checkNotNullExpressionValue("binding.offerView", viewSetting);
        this.viewSettings = new ViewSettings(data, viewSetting, this.this_);
        OfferActivity hostActivity = this.viewSettings.activity;

        // Shows a loading overlay with duration 750 and all three texts at 16sp in one colour. Any
        // failure while building it falls back to a long "Loading" toast instead.
        try {
            LoadingBuilder loadingBuilder = new LoadingBuilder(hostActivity);
            loadingBuilder.init();
            loadingBuilder.duration = 750;
            loadingBuilder.titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            loadingBuilder.messageTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            loadingBuilder.footerTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            int textColor = Color.parseColor("#FFF200");
            loadingBuilder.titleTxt.setTextColor(textColor);
            loadingBuilder.messageTxt.setTextColor(textColor);
            loadingBuilder.footerTxt.setTextColor(textColor);
            loadingBuilder.show();
        } catch (Exception exception) {
            Toast.makeText(hostActivity.getApplicationContext(), "Loading", Toast.LENGTH_LONG).show();
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        WebView pageView = (WebView) binding.offerView;
        // getValue creates the view model on first access, through the three producer classes.
        OfferViewModel offerViewModel = (OfferViewModel) this.viewModel.getValue();
        pageView.setWebViewClient(new CustomWebViewClient(this.this_, this.context, offerViewModel, notifyFlag));
        FileChooserClient fileChooser = new FileChooserClient(this.this_, this.context);
        this.customWebChromeClient = fileChooser;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        offerWebView = (WebView) binding.offerView;

        offerWebView.setWebChromeClient(fileChooser);

        ViewSettings viewSettings = this.viewSettings;
        if (viewSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewSettings");
        }

        data = this.receivedData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receivedData");
        }

        WebView webView = viewSettings.webView;
        // A non-empty notification URL wins; otherwise the offer URL is loaded.
        if (!Intrinsics.areEqual(notifyUrl, "null") && !Intrinsics.areEqual(notifyUrl, "")) {
            webView.loadUrl(notifyUrl);
        } else {
            webView.loadUrl(data);
        }

        // Enabled from the start, so back presses come here instead of finishing the activity. The
        // work is launched on the activity's lifecycle scope.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                ViewSettings viewSettings = OfferActivity.this.viewSettings;
                if (viewSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewSettings");
                }
                CoroutineHelper.launch(ViewFinder.getLifecycleScope(viewSettings.activity), null,
                        (scope, cont) -> new BackPressedListener(viewSettings).onBackPressed((kotlin.coroutines.Continuation) cont), 3);
            }
        };

        // register the callback with the activity's dispatcher
        getOnBackPressedDispatcher().addCallback(backPressedCallback);

    }

    /**
     * Only request code 2000 is handled. The chooser opens whether or not permission was granted,
     * and the grant result is passed in.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter("permissions", permissions);
        Intrinsics.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2000) {
            FileChooserClient chooser = this.customWebChromeClient;
            if (chooser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customWebChromeClient");
            }

            // Counts as granted only if at least one result exists and the first is granted. An
            // empty array counts as denied.
            Intent chooserIntent = chooser.createChooserIntent(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            chooser.activity.startActivityForResult(chooserIntent, 1323);
        }

    }

    /**
     * On success the result is the returned data URI, or otherwise the chooser's filePath. Any
     * other result code sends null to the WebView's pending callback.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] result = null;
        if (resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                String dataString = data.getDataString();
                result = new Uri[]{Uri.parse(dataString)};
            } else {
                FileChooserClient chooserClient = this.customWebChromeClient;
                if (chooserClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customWebChromeClient");
                }
                String filePath = chooserClient.filePath;
                if (filePath == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filePathString");
                }
                result = new Uri[]{Uri.parse(filePath)};
            }
        }

        FileChooserClient client = this.customWebChromeClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customWebChromeClient");
        }

        ValueCallback filePathCallback = client.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
        }

        client = this.customWebChromeClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customWebChromeClient");
        }

        // Cleared after delivery, so each callback receives at most one value.
        client.filePathCallback = null;
    }

    /**
     * The view model is only wired up here. Nothing is created until viewModel.getValue() is
     * called in onCreate.
     */
    public OfferActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(OfferViewModel.class), new ViewModelStoreProducer(this), factoryProducer, new ExtrasProducer(this));
    }

}
