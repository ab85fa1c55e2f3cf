package com.prileren.offer;

import webview.WebViewHelper;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.VCbf1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.onesignal.OneSignal;
import com.prileren.klondi.R;

import activity.BaseActivity;
import app.offer.chooser.FileChooserClient;
import coroutines.CoroutineHelper;
import loading.LoadingBuilder;
import bralaTix.ContentCommitHandler;
import offer.web.view.BackPressedListener;
import offer.web.view.CustomWebViewClient;
import offer.web.view.ViewSettings;
import text.StringHelper;
import util.ViewFinder;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OfferActivity extends BaseActivity {
    public final OfferActivity this_ = this;
    public final OfferActivity context = this;
    public String receivedData;
    public final ViewModelLazy viewModel;
    public VCbf1_2 binding;
    public FileChooserClient customWebChromeClient;
    public ViewSettings viewSettings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        this.binding = new VCbf1_2(layout, 9, offerView);
        this.setContentView(layout);
        Intent parc = this.getIntent();
        this.receivedData = String.valueOf(parc.getStringExtra("offer_url"));
        String NotifyUrl_data = String.valueOf(parc.getStringExtra("NotifyUrl"));
        boolean Allow_status = parc.getBooleanExtra("NotifyFlag", false);

        VCbf1_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        WebView web_view = (WebView) binding.O4yS8;
        Intrinsics.checkNotNullExpressionValue("binding.offerView", web_view);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(web_view, true);
        web_view.setSaveEnabled(true);
        web_view.setFocusable(true);
        web_view.setFocusableInTouchMode(true);
        web_view.setVerticalScrollBarEnabled(false);
        web_view.setHorizontalScrollBarEnabled(false);
        web_view.setLayerType(2, null);

        if (Build.VERSION.SDK_INT >= 26) {
            WebViewHelper.configure(web_view);
        }

        WebSettings web_setsets = web_view.getSettings();
        web_setsets.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        web_setsets.setJavaScriptEnabled(true);
        web_setsets.setDomStorageEnabled(true);
        web_setsets.setLoadsImagesAutomatically(true);
        web_setsets.setDatabaseEnabled(true);
        web_setsets.setUseWideViewPort(true);
        web_setsets.setAllowFileAccess(true);
        web_setsets.setJavaScriptCanOpenWindowsAutomatically(true);
        web_setsets.setLoadWithOverviewMode(true);
        web_setsets = web_view.getSettings();
        web_setsets.setAllowContentAccess(true);
        web_setsets.setSupportMultipleWindows(false);
        web_setsets.setBuiltInZoomControls(true);
        web_setsets.setDisplayZoomControls(false);
        web_setsets.setCacheMode(-1);


        String userAgentString = web_setsets.getUserAgentString();
        Intrinsics.checkNotNullExpressionValue("userAgentString", userAgentString);
        web_setsets.setUserAgentString(StringHelper.replace(userAgentString, "; wv", ""));

        if (Build.VERSION.SDK_INT <= 27) {
            web_setsets.setSaveFormData(true);
        }

        String data = this.receivedData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receivedData");
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        WebView viewSetting = (WebView) binding.O4yS8;
        Intrinsics.checkNotNullExpressionValue("binding.offerView", viewSetting);
        this.viewSettings = new ViewSettings(data, viewSetting, this.this_);
        OfferActivity hostActivity = this.viewSettings.activity;

        try {
            LoadingBuilder loadingBuilder = new LoadingBuilder(hostActivity);
            loadingBuilder.init();
            loadingBuilder.duration = 750;
            loadingBuilder.titleTxt.setTextSize(2, 16.0F);
            loadingBuilder.messageTxt.setTextSize(2, 16.0F);
            loadingBuilder.footerTxt.setTextSize(2, 16.0F);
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
        WebView pageView = (WebView) binding.O4yS8;
        OfferViewModel offerViewModel = (OfferViewModel) this.viewModel.getValue();
        pageView.setWebViewClient(new CustomWebViewClient(this.this_, this.context, offerViewModel, Allow_status));
        FileChooserClient fileChooser = new FileChooserClient(this.this_, this.context);
        this.customWebChromeClient = fileChooser;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        web_view = (WebView) binding.O4yS8;

        web_view.setWebChromeClient(fileChooser);

        ViewSettings viewSettings = this.viewSettings;
        if (viewSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewSettings");
        }

        data = this.receivedData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receivedData");
        }

        WebView webView = viewSettings.webView;
        if (!Intrinsics.areEqual(NotifyUrl_data, "null") && !Intrinsics.areEqual(NotifyUrl_data, "")) {
            webView.loadUrl(NotifyUrl_data);
        } else {
            webView.loadUrl(data);
        }

        OnBackPressedCallback backpressedcall = new OnBackPressedCallback(true) {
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
        getOnBackPressedDispatcher().addCallback(backpressedcall);

    }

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

            Intent chooser_view = chooser.createChooserIntent(grantResults.length > 0 && grantResults[0] == 0);
            chooser.activity.startActivityForResult(chooser_view, 1323);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] result = null;
        if (resultCode == -1) {
            if (data != null && data.getData() != null) {
                String dataString = data.getDataString();
                result = new Uri[]{Uri.parse(dataString)};
            } else {
                FileChooserClient chooser_Client = this.customWebChromeClient;
                if (chooser_Client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customWebChromeClient");
                }
                String filePath = chooser_Client.filePath;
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

        client.filePathCallback = null;
    }

    public OfferActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(OfferViewModel.class), new ViewModelStoreProducer(this), factoryProducer, new ExtrasProducer(this));
    }

}
