/*
 * Shows one web page in a WebView. The url, and optionally a "Title", come from the launching
 * intent's extras, as ShareRecordActivity sends for its help page. onCreate reads the extras
 * first, then bindViews sets up the WebView. Only after that are the title set and loadPage
 * called, since both need the bound views. JavaScript is on, and an SSL certificate error pauses
 * the load behind a dialog where the user chooses to continue or cancel.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

public class ShowWebSiteActivity extends BaseActivity{
    /**
     * Stays "" when no url extra is given; loadPage then loads nothing and the WebView stays
     * blank.
     */
    String url = "";
    TextView titleText;
    RelativeLayout backLayout;
    ////web view
    WebView webView;

    public void loadPage(){
        if (!url.equals(""))
            webView.loadUrl(url);
    }

    public void bindViews() {
        titleText = (TextView) this.findViewById(R.id.title_textview);
        // Cleared here and filled in onCreate with the Title extra, or "" when none is sent.
        titleText.setText("");
        backLayout = (RelativeLayout) this.findViewById(R.id.back_layout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled so pages that need scripts run in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
                // ShowWebSiteActivity.this is needed because inside this anonymous WebViewClient,
                // this is not a Context.
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowWebSiteActivity.this);
                String message = getString(R.string.ssl_error_hint);
                builder.setTitle(getString(R.string.notice));
                builder.setMessage(message);
                builder.setPositiveButton(getString(R.string.ssl_continue), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed resumes the paused load despite the certificate error; cancel in
                        // the negative button stops it.
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(getString(R.string.ssl_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_websitet);
        Toolbar toolbar = (Toolbar)findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        String id = "";
        if(intent.getStringExtra("ID") != null)
            id = intent.getStringExtra("ID");
        String title = "";
        // The null checks keep url at "" rather than null, so url.equals in loadPage cannot throw.
        if(intent.getStringExtra("url") != null)
            url = intent.getStringExtra("url");
        if (intent.getStringExtra("Title") != null)
            title =intent.getStringExtra("Title");

        bindViews();
        titleText.setText(title);
        loadPage();
    }

}
