/*
 * Builds a menu of three rows that open personal-decoration screens. onInitViews sets up the title
 * bar and then calls onLoadError, which adds each row to the table and appends the matching type
 * constant to itemTypes in the same order. onItemClick reads the type at the tapped index and
 * opens ChatSceneActivity, or HomeDynamicActivity with extra "type" 0 or 1. Any click on the left
 * image finishes the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caltenor.view.tableview.ALBasicListItem;
import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.TableItem;
import com.caltenor.view.tableview.TableItemListener;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class PersonalityDecorateActivity extends TitleBarActivity implements
		View.OnClickListener, TableItemListener {

	private ALTableView tableView;
	/**
	 * Parallel to the table rows: entry i holds the type of row i, so every addItem must be paired
	 * with one add here, in the same order.
	 */
	private ArrayList itemTypes = new ArrayList();
	/**
	 * Compile-time constants, which lets onItemClick use them as switch case labels.
	 */
	private final int typeChatScene = 1, typeHomeDynamics = 2, typeVoice = 3;
	private ALBasicListItem chatSceneItem, homeDynamicsItem, voiceItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onInitViews();
		setSwipeEnabled(true);
	};

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
		App.pushActivity(this, getClass().getSimpleName());
		setTitleBarMode(Side.NON);
		setContentLayout(R.layout.personality_decorate_layout);
		setCenterTextRes(R.string.string_personality_decorate);
		setLeftImageMode(false);
		setRightVisible(true);
		setLeftImageClickListener(this);
		// Despite its name, onLoadError builds the three table rows.
		onLoadError();
	}

	@Override
	public void onClick(View v) {
		// The view id is read but ignored, so any click that reaches this listener closes the
		// page.
		v.getId();
		finish();
	}

	private void onLoadError() {
		tableView = (ALTableView) findViewById(R.id.aLTableView1);
		tableView.setTableItemListener(this);

		chatSceneItem = new ALBasicListItem(this);
		// Each row gets the same title color and the same right arrow icon; only the title text
		// differs.
		chatSceneItem.titleView.setTextColor(getResources().getColor(
				R.color.user_center_nick_color));
		chatSceneItem.titleView.setText(R.string.string_chat_scene);
		chatSceneItem.setRightIcon(R.drawable.duim_jinru_new);
		TableItem chatSceneWrapper = new TableItem(
				chatSceneItem);
		tableView.addItem(chatSceneWrapper);
		itemTypes.add(typeChatScene);

		homeDynamicsItem = new ALBasicListItem(this);
		homeDynamicsItem.titleView.setTextColor(getResources().getColor(
				R.color.user_center_nick_color));
		homeDynamicsItem.titleView.setText(R.string.string_home_dynamics);
		homeDynamicsItem.setRightIcon(R.drawable.duim_jinru_new);
		TableItem homeDynamicsWrapper = new TableItem(
				homeDynamicsItem);
		tableView.addItem(homeDynamicsWrapper);
		itemTypes.add(typeHomeDynamics);

		voiceItem = new ALBasicListItem(this);
		voiceItem.titleView.setTextColor(getResources().getColor(
				R.color.user_center_nick_color));
		voiceItem.titleView.setText(R.string.string_voice_pp);
		voiceItem.setRightIcon(R.drawable.duim_jinru_new);
		TableItem voiceWrapper = new TableItem(voiceItem);
		tableView.addItem(voiceWrapper);
		itemTypes.add(typeVoice);

		// Called once after all three rows are added, so the table draws them together.
		tableView.refresh();

	}


	@Override
	public void onItemClick(int index) {
		Intent intent = null;
		// Unboxes the stored Integer. For example, tapping the second row gives index 1, which
		// maps to type 2 and opens HomeDynamicActivity with type 0. An index past 2 would throw,
		// since there are only three entries.
		int type = (Integer) itemTypes.get(index);
		switch (type) {
		case typeChatScene:
			intent = new Intent(this, ChatSceneActivity.class);
			break;
		case typeHomeDynamics:
			intent = new Intent(this, HomeDynamicActivity.class);
			// Home dynamics and voice share HomeDynamicActivity and differ only in the "type"
			// extra, 0 or 1.
			intent.putExtra("type", 0);
			break; 
		case typeVoice:
			intent = new Intent(this, HomeDynamicActivity.class);
			intent.putExtra("type", 1);
			break;

		default:
			break;
		}

		// An unknown type leaves intent null, so nothing is launched.
		if (intent != null) {
			startActivityWithAnim(intent);
		}
	}
}
