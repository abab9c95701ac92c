/*
 * Screen showing a web page under a title, both read from the launching intent's extras "title"
 * and "url".
 */
package com.xiaofan.privacy.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/** A web page under its title: the extras "title" and "url". */
public class PrivacyWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, which return null until a content view is set.
        setContentView(R.layout.privacy_web_view);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }
}
