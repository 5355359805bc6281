/*
 * Builds the notice view in code rather than from a layout: a vertical LinearLayout of subject,
 * sender line and body TextViews, wrapped in a ScrollView and added to the title bar's content
 * area. onCreate reads the extra and stops early when it is missing, so initView only ever runs
 * with a non-null message.
 */
package com.elvavan.cnmeach.branch.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;

/**
 * One notice of the notice list shown in full: its subject, who sent it and when, over the whole
 * body. Opened from a notice row (branch/adapter MessageClickListener) with the Message2 as the
 * "message" extra; without one the screen closes.
 */
public class MessageDetailActivity extends TitleBarActivity {
	private Message2 message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, getClass().getSimpleName());
		// Null when the extra is absent; the cast throws ClassCastException if something other
		// than a Message2 was stored under that key.
		message = (Message2) getIntent().getSerializableExtra("message");
		if (message == null) {
			finish();
			// Without this return initView would still run after finish(), because finish() does
			// not end the method, and initView reads message with no null check.
			return;
		}
		initView(null);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setTitleBarMode(Side.NON);
		setLeftImageMode(false);
		setLeftVisible(true);
		setRightVisible(false);
		setCenterTextRes(R.string.string_system_nice);

		// 12 dp converted to pixels for this screen's density; the same value pads the block on
		// all four sides and sets the gap above the body.
		int padding = App.dpToPx(this, 12);
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(padding, padding, padding, padding);

		TextView subjectText = new TextView(this);
		subjectText.setTypeface(Typeface.DEFAULT_BOLD);
		subjectText.setTextSize(17);
		// Falls back to the title when the subject is null or empty: a subject of "" with a title
		// of "Hi" shows "Hi".
		String subject = !TextUtils.isEmpty(message.getSubject()) ? message.getSubject() : message.getTitle();
		setTextIfNotEmpty(subjectText, subject);
		content.addView(subjectText);

		TextView senderText = new TextView(this);
		senderText.setTextSize(13);
		// Joins the nick and the time with two spaces only when both exist: nick "N" plus a date
		// gives "N  " followed by the time, a date alone gives just the time, and neither gives an
		// empty string.
		StringBuilder sender = new StringBuilder();
		if (!TextUtils.isEmpty(message.getFromNick())) {
			sender.append(message.getFromNick());
		}
		if (message.getDate() != null) {
			if (sender.length() > 0) {
				sender.append("  ");
			}
			// The date's getTime() value is passed to formatDateTime, which renders it as text.
			sender.append(DateUtils2.formatDateTime(message.getDate().getTime()));
		}
		setTextIfNotEmpty(senderText, sender.toString());
		content.addView(senderText);

		TextView bodyText = new TextView(this);
		bodyText.setTextSize(15);
		bodyText.setPadding(0, padding, 0, 0);
		// The body falls back to the content in the same way the subject falls back to the title;
		// unlike the two lines above, it is set directly even when both are empty.
		bodyText.setText(!TextUtils.isEmpty(message.getBody()) ? message.getBody() : message.getContent());
		content.addView(bodyText);

		ScrollView scroll = new ScrollView(this);
		scroll.addView(content);
		ViewGroup contentLayout = (ViewGroup) findViewById(R.id.title_bar_content_layout);
		// The scroll view fills the content area in both directions, so a long body scrolls
		// together with the subject and sender above it.
		contentLayout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}
}
