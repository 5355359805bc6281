/*
 * Shows tip overlays and reward toasts on top of an activity's content. Each of the four tip
 * methods inflates the same layout, fills a message and an HTML action line, adds the layout over
 * the whole content and records it as currentView. Tapping the tip, or a link in it, calls
 * dismiss, which hides currentView. The reward toasts float up and fade out on their own. All
 * state is static and shared, so each new overlay replaces the one dismiss acts on, and callback,
 * when set, hears each show and hide.
 */
package com.elvavan.cnmeach.newpack.util;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.animation.AnimationCallback;
import com.elvavan.duimianduixiang.R;

public class TipToastHelper {
	private static int defaultBgRes = R.drawable.button_default_green;
	private static String defaultTextColor = "#ffffff";
	/**
	 * The view dismiss hides. It is the root of the last tip, or the text or layout of the last
	 * reward toast, and only the most recent one is kept.
	 */
	private static View currentView;
	/**
	 * Optional listener told when an overlay is shown or hidden. It is package-visible so the
	 * reward animation listeners can notify it.
	 */
	static AnimationCallback callback;
	/**
	 * Span created for the last link by setLinkedText; dismiss clears its fields.
	 */
	private static UrlClickableSpan clickSpan;

	/**
	 * Shows a tip with the gift background. info gets the plain text, and operate gets btnTxt
	 * parsed as HTML so that its links run app operations.
	 */
	public static void showTip(final BaseActivity activity, String tipVal,
			String btnTxt) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.show_general_tip, null);
		currentView = view;
		TextView info = (TextView) view.findViewById(R.id.info);
		TextView operate = (TextView) view.findViewById(R.id.operate);
		RelativeLayout parentLayout = (RelativeLayout) view
				.findViewById(R.id.parent_layout);
		parentLayout.setBackgroundResource(R.drawable.gift_show_gb);
		info.setText(tipVal);
		setLinkedText(activity, operate, btnTxt);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// addContentView places the view above the existing content. dismiss later only hides it
		// and does not remove it.
		activity.addContentView(view, mLayoutParams);

		// Start and end alpha are both 0.80 with fill after, so nothing fades. The overlay is held
		// at 80% opacity for as long as it stays up.
		AlphaAnimation anima = new AlphaAnimation(0.80f, 0.80f);
		anima.setDuration(1000);
		anima.setFillAfter(true);

		view.startAnimation(anima);
		view.setOnClickListener(new GeneralTipClickListener());

		if (callback != null) {
			callback.onViewShown();
		}
	}

	/**
	 * Same as showTip, but with the title background and its own click listener.
	 */
	public static void showTitleTip(final BaseActivity activity, String tipVal,
			String btnTxt) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.show_general_tip, null);
		currentView = view;
		TextView info = (TextView) view.findViewById(R.id.info);
		TextView operate = (TextView) view.findViewById(R.id.operate);
		RelativeLayout parentLayout = (RelativeLayout) view
				.findViewById(R.id.parent_layout);
		parentLayout.setBackgroundResource(R.drawable.title_show_bg);
		info.setText(tipVal);
		setLinkedText(activity, operate, btnTxt);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		activity.addContentView(view, mLayoutParams);

		AlphaAnimation anima = new AlphaAnimation(0.80f, 0.80f);
		anima.setDuration(1000);
		anima.setFillAfter(true);

		view.startAnimation(anima);
		view.setOnClickListener(new TitleTipClickListener());

		if (callback != null) {
			callback.onViewShown();
		}
	}

	/**
	 * Like showTip, but it also shows the show_dest image with background bg at the point
	 * imageRect[0], imageRect[1]. imageRect needs at least two entries.
	 */
	public static void showImageTip(final BaseActivity activity, String tipVal,
			String btnTxt, int[] imageRect, int bg) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.show_general_tip, null);
		currentView = view;
		TextView info = (TextView) view.findViewById(R.id.info);
		TextView operate = (TextView) view.findViewById(R.id.operate);
		ImageView iv = (ImageView) view.findViewById(R.id.show_dest);
		iv.setBackgroundResource(bg);
		info.setText(tipVal);
		setLinkedText(activity, operate, btnTxt);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		activity.addContentView(view, mLayoutParams);

		AlphaAnimation anima = new AlphaAnimation(0.80f, 0.80f);
		anima.setDuration(1000);
		anima.setFillAfter(true);

		view.startAnimation(anima);
		view.setOnClickListener(new ImageTipClickListener());
		// The image is positioned after this method returns. Handler() binds to the calling
		// thread's Looper, so this must run on such a thread.
		new Handler().post(new ImageTipOffsetRunnable(iv, imageRect, activity));
		if (callback != null) {
			callback.onViewShown();
		}
	}

	/**
	 * Same as showImageTip, but with the larger title offsets: 70 and 40 px instead of 16.
	 */
	public static void showTitleImageTip(final BaseActivity activity,
			String tipVal, String btnTxt, int[] imageRect, int bg) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.show_general_tip, null);
		currentView = view;
		TextView info = (TextView) view.findViewById(R.id.info);
		TextView operate = (TextView) view.findViewById(R.id.operate);
		ImageView iv = (ImageView) view.findViewById(R.id.show_dest);
		iv.setBackgroundResource(bg);
		info.setText(tipVal);
		setLinkedText(activity, operate, btnTxt);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		activity.addContentView(view, mLayoutParams);

		AlphaAnimation anima = new AlphaAnimation(0.80f, 0.80f);
		anima.setDuration(1000);
		anima.setFillAfter(true);

		view.startAnimation(anima);
		view.setOnClickListener(new TitleImageTipClickListener());
		new Handler().post(new TitleImageTipOffsetRunnable(iv, imageRect,
				activity));
		if (callback != null) {
			callback.onViewShown();
		}
	}

	/**
	 * Hides currentView and notifies callback. With no view recorded, only the span is cleared.
	 */
	public static void dismiss() {
		// Drops the last span's activity and url, so that span no longer refers to the activity.
		if (clickSpan != null) {
			clickSpan.activity = null;
			clickSpan.url = null;
		}

		if (currentView != null) {
			currentView.clearAnimation();
			currentView.setVisibility(View.GONE);
			if (callback != null) {
				callback.onViewHidden();
			}
		}

	}

	/**
	 * Shows one reward icon and text, which rise 300 px and fade out over two seconds. The
	 * callback parameter shadows the static field, and RewardAnimationListener notifies both of
	 * them.
	 */
	public static void showRewardToast(final Activity activity,
			final int rewardResId, String showText, AnimationCallback callback) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.reward_toast_layout, null);
		TextView info = (TextView) view.findViewById(R.id.system_gold_text);
		info.setText(showText);

		ImageView iv = (ImageView) view.findViewById(R.id.rewardicon);
		iv.setBackgroundResource(rewardResId);
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		mLayoutParams.gravity = Gravity.CENTER;
		activity.addContentView(view, mLayoutParams);

		// The translation runs from 0 to 2000 ms. The fade starts at 500 ms and lasts 1500 ms, so
		// both end at 2000 ms.
		TranslateAnimation anima0 = new TranslateAnimation(0f, 0f, 0f, -300);
		anima0.setDuration(2000);

		AlphaAnimation anima1 = new AlphaAnimation(1f, 0f);
		anima1.setDuration(1500);
		anima1.setStartOffset(500);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(anima0);
		set.addAnimation(anima1);
		set.setFillAfter(false);

		set.setAnimationListener(new RewardAnimationListener(callback, view));

		// Only the text is recorded, so a dismiss during the animation hides the text while the
		// icon keeps animating.
		currentView = info;

		// Only the inner layout animates; the listener hides the outer view when the animation
		// ends.
		view.findViewById(R.id.layout).startAnimation(set);
	}

	// Converts the HTML links in the text into spans that handle the app's own operations
	private static void setLinkedText(BaseActivity activity, TextView tv,
			String orgin) {
		// Rebuilds the text with every span removed and puts a UrlClickableSpan over each link's
		// range. Other formatting from the HTML is dropped.
		tv.setText(Html.fromHtml(orgin, null, null));
		// Without LinkMovementMethod, taps would not reach the spans' onClick.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = tv.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) tv.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

			ImageSpan[] irls = sp.getSpans(0, end, ImageSpan.class);

			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();
			for (URLSpan url : urls) {
				// Each link gets a new span, so clickSpan ends as the last link's span. With no
				// links it keeps its earlier value.
				clickSpan = new UrlClickableSpan(activity, url.getURL());
				style.setSpan(clickSpan, sp.getSpanStart(url),
						sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			tv.setText(style);
		}
	}

	/**
	 * Shows one row for each value that parses to a positive int, and returns at once if none
	 * does. Example: ("5", "0", null, "abc") shows only the gold row, reading +5.
	 */
	public static void showRewardsToast(final Activity activity,
			String showTextGold, String yinbi, String jingyan, String meili) {
		if (!(isPositiveNumber(showTextGold) || isPositiveNumber(yinbi)
				|| isPositiveNumber(jingyan) || isPositiveNumber(meili))) {
			return;
		}

		View view = LayoutInflater.from(activity).inflate(
				R.layout.reward_all_toast_layout, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
		LinearLayout gold = (LinearLayout) view
				.findViewById(R.id.gold_layout);
		LinearLayout yinbiLay = (LinearLayout) view
				.findViewById(R.id.yinbi_layout);
		LinearLayout jingyanLay = (LinearLayout) view
				.findViewById(R.id.jingyan_layout);
		LinearLayout meiliLay = (LinearLayout) view
				.findViewById(R.id.meili_layout);

		TextView goldTxt = (TextView) view.findViewById(R.id.gold_txt);
		TextView yinbiTxt = (TextView) view.findViewById(R.id.yinbi_txt);
		TextView jingyanTxt = (TextView) view.findViewById(R.id.jingyan_txt);
		TextView meiliTxt = (TextView) view.findViewById(R.id.meili_txt);

		if (isPositiveNumber(showTextGold)) {
			gold.setVisibility(View.VISIBLE);
		}

		if (isPositiveNumber(yinbi)) {
			yinbiLay.setVisibility(View.VISIBLE);
		}

		if (isPositiveNumber(jingyan)) {
			jingyanLay.setVisibility(View.VISIBLE);
		}

		if (isPositiveNumber(meili)) {
			meiliLay.setVisibility(View.VISIBLE);
		}

		// The texts are set even on rows that stay hidden.
		goldTxt.setText("+" + showTextGold);
		yinbiTxt.setText("+" + yinbi);
		jingyanTxt.setText("+" + jingyan);
		meiliTxt.setText("+" + meili);

		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		mLayoutParams.gravity = Gravity.CENTER;
		activity.addContentView(view, mLayoutParams);

		// Holds still for 1000 ms, then rises 100 px and fades to transparent over the next 1000
		// ms.
		TranslateAnimation anima0 = new TranslateAnimation(0f, 0f, 0f, -100);
		anima0.setDuration(1000);
		anima0.setStartOffset(1000);

		AlphaAnimation anima1 = new AlphaAnimation(1f, 0f);
		anima1.setDuration(1000);
		anima1.setStartOffset(1000);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(anima0);
		set.addAnimation(anima1);
		set.setFillAfter(false);

		set.setAnimationListener(new RewardToastAnimationEndListener(view));

		// dismiss hides this inner layout; the listener hides the outer view when the animation
		// ends.
		currentView = layout;

		view.findViewById(R.id.layout).startAnimation(set);
	}

	/**
	 * True only for non-empty text that parses as an int above zero. "12" is true, while "0",
	 * "-3", "2.5" and "99999999999" fall back to 0 or below and are false.
	 */
	private static boolean isPositiveNumber(String expectedNumber) {
		if (TextUtils.isEmpty(expectedNumber) || !(NumberParser.parseIntOrDefault(expectedNumber, 0) > 0)) {
			return false;
		}
		return true;
	}
}
