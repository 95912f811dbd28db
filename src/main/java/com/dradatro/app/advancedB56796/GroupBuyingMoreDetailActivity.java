/*
 * Shows the HTML string passed in the "web" intent extra inside a WebView.
 */
package com.dradatro.app.advancedB56796;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 团购详情(图文)
 */
public class GroupBuyingMoreDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_buying_more_detail);
		WebView web = (WebView) findViewById(R.id.more_detail_web);
		String html = getIntent().getStringExtra("web");
		// With a null base URL the page is given about:blank as its base, so relative links and
		// image paths in the HTML have nothing to resolve against.
		web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
}
