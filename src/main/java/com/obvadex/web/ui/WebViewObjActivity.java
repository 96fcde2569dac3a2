/*
 * Shows a web page in a WebView and serves its requests from a local resource directory when a
 * file there matches a suffix of the request path, otherwise from the network. onCreate reads the
 * extras, sets up the title bar and installs a client that keeps http(s) links in the view and
 * passes every request to localFile. Back walks the WebView history before closing the page.
 */
package com.obvadex.web.ui;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.web.R;
import com.obvadex.web.provider.WebResourceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 网页页面 /web/webActivity：标题栏显示 title，WebView 打开 url 加上 parameter（调用方给的查询串片段，
 * 如 "&skinId=3"）。预加载过的 H5 资源里有同名文件时直接用本地文件。
 */
@Route(path = "/web/webActivity")
public class WebViewObjActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it, which is why onBackPressed and onDestroy check it first.
     */
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_web);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String parameter = getIntent().getStringExtra("parameter");
        ((TextView) findViewById(R.id.tv_web_title)).setText(title);
        findViewById(R.id.iv_web_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Resolved once here and captured by the client, so every intercepted request looks in the
        // same directory.
        File local = WebResourceProvider.resourceDir(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 只在页面内打开 http(s)，其他协议不处理
                String scheme = request.getUrl().getScheme();
                // Returning false is what lets the WebView load the link itself.
                return !"http".equals(scheme) && !"https".equals(scheme);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // shouldInterceptRequest runs off the main thread; a null from localFile makes the
                // WebView fetch the request from the network as usual.
                return localFile(local, request.getUrl());
            }
        });
        // parameter is appended with no separator, so it must bring its own: a url ending in ?a=1
        // with parameter &b=2 loads one ending in ?a=1&b=2.
        webView.loadUrl(url + (parameter == null ? "" : parameter));
    }

    /** 地址路径的最长后缀在资源目录里有对应文件时返回它，如 /xylpf/index.html 对应 index.html。 */
    static WebResourceResponse localFile(File dir, Uri uri) {
        String path = uri.getPath();
        // Each pass drops one leading segment: /a/b/c.js checks dir/a/b/c.js, then dir/b/c.js,
        // then dir/c.js, and once no slash is left past index 0 the loop ends with null.
        while (path != null && !path.isEmpty()) {
            File file = new File(dir, path);
            if (file.isFile()) {
                // An extension that MimeTypeMap does not know gives a null MIME type.
                String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                try {
                    return new WebResourceResponse(mime, "utf-8", new FileInputStream(file));
                } catch (IOException e) {
                    // Opening can still fail if the file goes away after isFile; null then falls
                    // back to the network.
                    return null;
                }
            }
            int slash = path.indexOf('/', 1);
            path = slash < 0 ? null : path.substring(slash);
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
