/*
 * List adapter over HTML strings: each row renders one string in its desc view through
 * Html.fromHtml with an EmojiImageGetter for images, then restyles its links. Links become the
 * inner URLSpanNoUnderline, drawn in red without an underline, whose clicks go to InnerGotoManager
 * with the adapter's activity and handler.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.InnerGotoManager;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class GifeListAdapter extends ListAdapterBase {

	BaseActivity activity;
	/**
	 * The empty list is replaced by the constructor argument, so a null argument makes getCount
	 * throw.
	 */
	private ArrayList items = new ArrayList();
	Handler handler;
	/**
	 * Supplies drawables for img tags in each row's HTML; one instance serves all rows.
	 */
	private Html.ImageGetter imageGetter = new EmojiImageGetter(this);

	public GifeListAdapter(ArrayList items, Handler handler, BaseActivity activity) {
		this.items = items;
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GifeHolder holder = null;
		if (convertView == null) {
			holder = new GifeHolder(this);

			convertView = App.layoutInflater.inflate(R.layout.wedding_gift_list_item, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.desc);
			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.gift);
			convertView.setTag(holder);
		} else {
			holder = (GifeHolder) convertView.getTag();
		}

		// Every item must be a String; anything else throws here.
		String text = (String) items.get(position);
		setHtmlText(holder.nameText, text);

		return convertView;
	}

	private void setHtmlText(TextView tv, String text) {
		// Order matters: the movement method is set before applyLinkStyle casts the text to
		// Spannable and rewrites its spans.
		tv.setText(Html.fromHtml(text, imageGetter, null));
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		this.applyLinkStyle(tv);
	}

	private void applyLinkStyle(TextView tv) {
		Spannable spannable = (Spannable) tv.getText();
		URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
		// Each link's range gets the no-underline span plus a transparent background span, so two
		// links end up as four new spans.
		for (URLSpan span : spans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			spannable.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL());
			spannable.setSpan(span, start, end, 0);
			spannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start, end, 0);
		}
		tv.setText(spannable);
	}

	class URLSpanNoUnderline extends URLSpan {
		private String url = null;

		public URLSpanNoUnderline(String url) {
			super(url);
			this.url = url;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(Color.parseColor("#e66464"));
		}

		@Override
		public void onClick(View widget) {
			// Clicks go through InnerGotoManager with the hosting activity instead of the default
			// URLSpan behaviour.
			if (url != null)
				InnerGotoManager.getInstance().handleUrl(activity, handler, url, "app", false);
		}

	}

}
