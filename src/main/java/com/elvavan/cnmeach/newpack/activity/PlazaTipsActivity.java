/*
 * Shows a plaza tip built from two intent extras. "content" goes in as plain text. "more" is
 * parsed as HTML, and each of its link ranges is replaced by a TipsLinkSpan on the URL, so tapping
 * a link runs that action instead of opening it as a web address.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.duimianduixiang.R;

/**
 * The plaza tip shown over the screen: the "content" extra as text and the "more" extra as HTML
 * whose links (ope_plaza, ope_title=n, ope_vauth, ope_vip) become TipsLinkSpan actions. Any tap
 * outside a link closes it.
 */
public class PlazaTipsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.show_general_tip);
		TextView info = (TextView) findViewById(R.id.info);
		TextView operate = (TextView) findViewById(R.id.operate);
		findViewById(R.id.parent_layout).setBackgroundResource(R.drawable.gift_show_gb);
		info.setText(getIntent().getStringExtra("content"));
		String more = getIntent().getStringExtra("more");
		// Without "more", the operate view keeps whatever its layout gives it.
		if (more != null) {
			setLinkedText(operate, more);
		}
		// The whole background closes the tip, while the link spans handle taps on their own text.
		findViewById(R.id.parent_layout).setOnClickListener(new CloseTipsClickListener(this));
	}

	private void setLinkedText(TextView tv, String html) {
		tv.setText(Html.fromHtml(html, null, null));
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = tv.getText();
		if (text instanceof Spannable) {
			Spannable sp = (Spannable) text;
			URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// Clearing every span also drops HTML formatting such as bold, so only the link
			// ranges, re-added below at the same start and end, keep any styling.
			style.clearSpans();
			for (URLSpan url : urls) {
				style.setSpan(new TipsLinkSpan(this, this, url.getURL()), sp.getSpanStart(url),
						sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tv.setText(style);
		}
	}
}
