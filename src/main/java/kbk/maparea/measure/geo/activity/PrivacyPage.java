/*
 * Shows the privacy policy web page full screen in a WebView, under a header bar whose back button
 * calls onBackPressed. onCreate inflates the binding, logs an event, sizes the header and then
 * starts the page load. A WebViewClient shows a progress dialog when a page starts loading and
 * dismisses it when the page finishes.
 */
package kbk.maparea.measure.geo.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.PrivacyPageBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class PrivacyPage extends BaseActivity {
    ProgressDialog progressDialog;
    PrivacyPageBinding binding;
    /**
     * Found by id in the content view rather than read from the binding.
     */
    WebView webView;
    String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivacyPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Resizer.sendFirebaseEvent(PrivacyPage.this,"PrivacyPageActivity");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = findViewById(R.id.web);

        Resizer.getheightandwidth(this);

        Resizer.setSize(binding.header.mainLl, 1080, 150, true);
        Resizer.setSize(binding.header.btnback, 60, 60, true);

        binding.header.settitle.setText(getResources().getString(R.string.privacy_policy));
        binding.header.btnnext.setVisibility(View.GONE);

        binding.header.btnback.setOnClickListener(view -> onBackPressed());


        // Created before the load starts, so the client callbacks always have a dialog to show or
        // dismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // The page loads asynchronously, so the settings and client set later in this same
        // onCreate are in place before the first callback runs.
        webView.loadUrl("https://policy.example/privacy");
        // Requests are sent with a fixed desktop browser user agent string.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
        // Together with the wide viewport below, the page is laid out at its own declared width
        // and then zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any exception from showing the dialog is swallowed, so the base callback below
                // still runs.
                try {
                    progressDialog.show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismiss failures are swallowed in the same way, so a page finish never throws
                // from here.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }

                super.onPageFinished(view, url);
            }

        });


    }


}
