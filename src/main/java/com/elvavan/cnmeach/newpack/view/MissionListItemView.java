/*
 * Row view for a mission list: the constructor inflates the row layout into this RelativeLayout
 * and caches its child views, after which callers fill the title, status and five reward labels
 * and switch their visibility. Each reward setter also attaches a 12dp icon to the left of its
 * text through applyIconDrawable. reset returns a reused row to blank text with rewards, right
 * image and lock hidden, so it should run before a row is filled again.
 */
package com.elvavan.cnmeach.newpack.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.duimianduixiang.R;

/**
 * Mission list item view (RelativeLayout)
 */
public class MissionListItemView extends RelativeLayout {

 public TextView titleView;          // mission title
 public TextView statusView;         // completion status
 private ImageView statusLockImage;  // lock indicator
 private ImageView rightImage;       // right-side image
 private ImageView iconImage;        // icon image

 public TextView rewardTitleView;    // "Reward:" label
 public TextView rewardSilverView;
 public TextView rewardCharmView;
 public TextView rewardGoldView;
 public TextView rewardExpView;
 public TextView rewardPointView;
 public TextView alertView;   // alert message

 public MissionListItemView(BaseActivity ctx) {
  super(ctx);
  App.layoutInflater.inflate(R.layout.mission_list_item, this);
  alertView = (TextView) findViewById(R.id.alert_view);
  titleView = (TextView) findViewById(R.id.title);
  statusView = (TextView) findViewById(R.id.status);

  rewardTitleView = (TextView) findViewById(R.id.reward_title);
  rewardSilverView = (TextView) findViewById(R.id.reward_yinbi);
  rewardCharmView = (TextView) findViewById(R.id.reward_glamour);
  rewardGoldView = (TextView) findViewById(R.id.reward_gold);
  rewardPointView = (TextView) findViewById(R.id.reward_point);
  rewardExpView = (TextView) findViewById(R.id.reward_exp);

  rightImage = (ImageView) findViewById(R.id.right_img);
  alertView = (TextView) findViewById(R.id.alert);
  statusLockImage = (ImageView) findViewById(R.id.status_lock);
  iconImage = (ImageView) findViewById(R.id.image_icon);
 }

 /**
  * Icon positions understood by applyIconDrawable: primaryKind puts the icon left of the text,
  * secondaryKind to the right.
  */
 private final int primaryKind = 1;
 private final int secondaryKind = 2;

 /** Reset all UI components to defaults */
 public void reset() {
  // Clearing the reward text goes through the reward setters, so each reward view keeps its icon
  // attached while hidden; status visibility, status colour and the icon image background are not
  // touched by reset.
  setTitle("");
  setStatusText("");
  setRewardCharm("");
  setRewardGold("");
  setRewardSilver("");
  setRewardExp("");
  setRewardPoint("");

  hideRewardCharm();
  hideRewardGold();
  hideRewardSilver();
  hideRewardExp();
  hideRewardPoint();
  hideRightImage();
  hideLockIcon();
 }

 /**
  * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
  * IllegalArgumentException for a string it cannot parse.
  */
 public void setStatusColor(String colorHex) {
  applyTextColor(statusView, colorHex);
 }

 public void setTitle(String title) {
  titleView.setText(title);
 }

 public void hideStatus() {
  statusView.setVisibility(View.GONE);
 }

 public void setStatusText(String status) {
  statusView.setText(status);
 }

 /** Set text color on any TextView via hex color string */
 public void applyTextColor(TextView view, String colorHex) {
  view.setTextColor(Color.parseColor(colorHex));
 }

 // ── Reward setters ──────────────────────────────────

 public void showRewardCharm() {
  rewardCharmView.setVisibility(View.VISIBLE);
 }

 public void hideRewardCharm() {
  rewardCharmView.setVisibility(View.GONE);
 }

 public void setRewardCharm(String val) {
  rewardCharmView.setText(val);
  applyIconDrawable(R.drawable.icon_charm, rewardCharmView, primaryKind);
 }

 public void showRewardGold() {
  rewardGoldView.setVisibility(View.VISIBLE);
 }

 public void hideRewardGold() {
  rewardGoldView.setVisibility(View.GONE);
 }

 public void setRewardGold(String val) {
  rewardGoldView.setText(val);
  applyIconDrawable(R.drawable.icon_gold, rewardGoldView, primaryKind);
 }

 public void showRewardSilver() { rewardSilverView.setVisibility(View.VISIBLE); }
 public void hideRewardSilver() { rewardSilverView.setVisibility(View.GONE); }
 public void hideRewardExp() { rewardExpView.setVisibility(View.GONE); }
 public void showRewardExp() { rewardExpView.setVisibility(View.VISIBLE); }
 public void hideRewardPoint() { rewardPointView.setVisibility(View.GONE); }
 public void showRewardPoint() { rewardPointView.setVisibility(View.VISIBLE); }

 public void setRewardSilver(String val) {
  rewardSilverView.setText(val);
  applyIconDrawable(R.drawable.icon_silver, rewardSilverView, primaryKind);
 }

 public void setRewardExp(String val) {
  rewardExpView.setText(val);
  applyIconDrawable(R.drawable.icon_exp, rewardExpView, primaryKind);
 }

 public void setRewardPoint(String val) {
  rewardPointView.setText(val);
  applyIconDrawable(R.drawable.icon_point, rewardPointView, primaryKind);
 }

 // ── Right image / lock ──────────────────────────────

 public void showRightImage() {
  // The alert view is hidden on both showRightImage and hideRightImage, so after either call it is
  // gone from layout.
  alertView.setVisibility(View.GONE);
  rightImage.setVisibility(View.VISIBLE);
 }

 public void hideRightImage() {
  alertView.setVisibility(View.GONE);
  rightImage.setVisibility(View.GONE);
 }

 public void hideLockIcon() {
  statusLockImage.setVisibility(View.GONE);
 }

 public void showLockIcon() {
  statusLockImage.setVisibility(View.VISIBLE);
 }

 // ── Private helpers ─────────────────────────────────

 /** Apply a drawable icon to a TextView via compound drawables */
 private void applyIconDrawable(int resId, TextView target, int kind) {
  Drawable icon = App.appContext.getResources().getDrawable(resId);
  // setCompoundDrawables draws with the drawable's own bounds, so they must be set here; without
  // them the icon has zero size.
  icon.setBounds(0, 0,
          App.dpToPx(App.appContext, 12F),
          App.dpToPx(App.appContext, 12F));
  // Any kind other than primaryKind or secondaryKind leaves the compound drawables unchanged;
  // every reward setter here passes primaryKind.
  if (kind == primaryKind) {
   target.setCompoundDrawables(icon, null, null, null);
  } else if (kind == secondaryKind) {
   target.setCompoundDrawables(null, null, icon, null);
  }
 }

 /** Set icon image background resource */
 public void setIconBackground(int resId) {
  // Sets the background, not the image source, of the icon view, and reset leaves it as it is.
  iconImage.setBackgroundResource(resId);
 }
}
