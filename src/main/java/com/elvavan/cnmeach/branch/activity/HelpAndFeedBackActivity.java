/*
 * Builds the help and feedback screen as a table of five tappable rows, with a separator between
 * the rating row and the update row. initView sets up the title bar and calls onLoadError, which
 * finds the table and calls onPlayStop to fill it and commit it; this activity is the table's item
 * listener. onItemClick maps the tapped index to an action: a guide web page, the feedback form,
 * the app market, the guide screen in help mode, or the about screen. Three of these actions also
 * log tracker events.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.caltenor.view.tableview.ALBasicListItem;
import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.TableItemHolder;
import com.caltenor.view.tableview.TableItemListener;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.AboutActivity;
import com.elvavan.cnmeach.activity.Feedback;
import com.elvavan.cnmeach.activity.GuideActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ApiResult;

public class HelpAndFeedBackActivity extends TitleBarActivity implements TableItemListener {

	private ALTableView tableView;
	private ALBasicListItem playItem, feedbackItem, gradingItem, updateItem, aboutItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView((View) null);
		setSwipeEnabled(false);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		App.pushActivity(this, getClass().getSimpleName());
		setTitleBarMode(Side.NON);
		setContentLayout(R.layout.help_and_feedback_layout);
		setCenterTextRes(R.string.string_help_and_feedback);
		setRightVisible(false);
		setLeftVisible(true);
		setLeftImageClickListener(this);

		onLoadError();
	}

	private void onLoadError() {
		tableView = (ALTableView) findViewById(R.id.aLTableView1);
		onPlayStop();
	}

	private void onPlayStop() {
		// Clearing first means a repeated call rebuilds the list instead of appending a second
		// copy of the rows.
		tableView.clear();
		tableView.setItemClickListener(this);
		// Each row gets the same title color; the order of the adds sets the indices that
		// onItemClick switches on, so moving or inserting a row needs matching changes to its
		// cases.
		playItem = new ALBasicListItem(this);
		playItem.titleView.setTextColor(Color.parseColor("#303030"));
		playItem.titleView.setText(R.string.txt_play_meach);
		TableItemHolder s1Holder = new TableItemHolder(playItem);
		tableView.addItem(s1Holder);

		feedbackItem = new ALBasicListItem(this);
		feedbackItem.titleView.setTextColor(Color.parseColor("#303030"));
		feedbackItem.titleView.setText(R.string.string_feed_back);
		TableItemHolder s2Holder = new TableItemHolder(feedbackItem);
		tableView.addItem(s2Holder);
		gradingItem = new ALBasicListItem(this);
		gradingItem.titleView.setTextColor(Color.parseColor("#303030"));
		gradingItem.titleView.setText(R.string.string_grading_title);
		TableItemHolder s3Holder = new TableItemHolder(gradingItem);
		tableView.addItem(s3Holder);
		// The separator comes after the rating row, yet onItemClick numbers the update row 3, as
		// if the separator takes no index.
		tableView.addSeparator(R.layout.default_blank_list_segmentation);
		updateItem = new ALBasicListItem(this);
		updateItem.titleView.setTextColor(Color.parseColor("#303030"));
		updateItem.titleView.setText(R.string.string_update_title);
		TableItemHolder s4Holder = new TableItemHolder(updateItem);
		tableView.addItem(s4Holder);

		aboutItem = new ALBasicListItem(this);
		aboutItem.titleView.setTextColor(Color.parseColor("#303030"));
		aboutItem.titleView.setText(R.string.string_about);
		TableItemHolder s0Holder = new TableItemHolder(aboutItem);
		tableView.addItem(s0Holder);

		// Comes last, after all five rows and the separator are in place.
		tableView.commit();
	}

	@Override
	public void onItemClick(int index) {
		// Both intent and config are built for every tap, though only some cases use each of them.
		Intent intent = new Intent();
		ApiResult config = new ApiResult();
		switch(index) {
			case 0:
				Intent mGoWeb = new Intent(this, WebViewActivity.class);
				config.setTitle(getString(R.string.txt_play_meach));
				// The URL is guideUrl with App.getLanguage() appended.
				config.setErrorMessage(App.debugConfig.guideUrl + App.getLanguage());
				mGoWeb.putExtra("config", config);
				// Open in the in-app web view, otherwise hand the URL to the system browser
				if(App.openLinksInApp){
					startActivityWithAnim(mGoWeb);
				}else{
					// Only this branch reads the URL back from config, so the title set above is
					// used only on the in-app path.
					Uri uri = Uri.parse(config.getErrorMessage());
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
				break;
			case 1:
				EventTracker.onEvent(this, "EDIT_FEEDBACK", new String [] {"\u52a8\u4f5c"}, new String [] {"\u7f16\u8f91"});
				intent.setClass(this, Feedback.class);
				startActivityWithAnim(intent);
				break;
			case 2:
				// Rating hands off to the device's app market through SystemServiceUtil rather
				// than to an activity of this app.
				EventTracker.onEvent(this, "ENTER_MEACH_SCORE", null, null);
				SystemServiceUtil.openAppMarket(this);
				break;
			case 3:
				intent.setClass(this, GuideActivity.class);
				// The update row opens GuideActivity with the boolean extra forHelp set to true,
				// not a separate update screen.
				intent.putExtra("forHelp", true);
				startActivityWithAnim(intent);
				break;
			case 4:
				EventTracker.onEvent(this, "ENTER_ABOUT", null, null);
				intent.setClass(this, AboutActivity.class);
				startActivityWithAnim(intent);
				break;
		}
	}
}
