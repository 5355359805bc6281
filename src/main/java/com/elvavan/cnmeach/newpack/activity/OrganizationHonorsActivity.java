/*
 * Loads an organization's honors and shows them in a grid, with a popup that pages through one
 * honor's levels. onCreate reads the "orgid" extra, builds the views, then requestHonors
 * broadcasts the request. The reply reaches onOrgXunzhang, which stores the list and lets
 * showHonors pick either the grid or the empty-state text. buildMedalView fills the shared popup
 * fields (name, level label, arrows, pager) on each call and normalizes the honor's status and
 * level list before paging. The same logTag names this screen to App, the adapter and the image
 * cache, whose tag is switched off in onStop and back on in onDestroy.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.OrganizationHonorsAdapter;
import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.MedalLevel;
import net.dalrira.NotifyActions;
import net.dalrira.OrgHonor;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

/**
 * Shows an organization's honors in a grid. The list is requested by broadcast, and the reply
 * arrives in onOrgXunzhang. Tapping an honor opens a popup that pages through its
 * levels.
 */
public class OrganizationHonorsActivity extends BaseActivity implements
		View.OnClickListener, PopupDismissCallback {
	private ImageButton backButton;
	private TextView titleView;
	private GridView honorsGridView;
	private TextView noHonorsView;

	/**
	 * Replaced wholesale by each onOrgXunzhang reply and null until the first one; showHonors
	 * treats null the same as an empty list.
	 */
	ArrayList honors;

	private OrganizationHonorsAdapter honorsAdapter;
	private String orgId;
	private BitmapDrawable levelTitleBackground;
	TextView medalName, medalLevel, medalDes;
	Button btnShowLeft, btnShowRight;
	private Button btnLightMedal;
	PagedView medalPageView;
	int selectedIndex;
	private PopupWindow medalPopup;
	OrgHonor medal;
	private final String logTag = "OrganizationHonorsActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, logTag);
		setContentLayout(R.layout.organizationhonors);
		Intent i = getIntent();
		orgId = i.getStringExtra("orgid");
		initViews();
		// Runs after initViews because the reply path writes into the grid, adapter and
		// empty-state view that initViews looks up.
		requestHonors(orgId);
	}

	@Override
	protected void onResume() {
		setBackView(this.findViewById(R.id.view_back));
		super.onResume();
	}

	private void initViews() {
		setBackView(this.findViewById(R.id.view_back));
		backButton = (ImageButton) findViewById(R.id.view_back);
		titleView = (TextView) findViewById(R.id.title);
		honorsGridView = (GridView) findViewById(R.id.honors_gridview);
		noHonorsView = (TextView) findViewById(R.id.no_honors_tv);

		honorsAdapter = new OrganizationHonorsAdapter(this);
		honorsGridView.setAdapter(honorsAdapter);
		honorsAdapter.setTag(logTag);

		backButton.setOnClickListener(this);
	}

	private void showHonors() {
		hideLoading();
		// A null or empty list shows only noHonorsView; any items hide it and show the grid.
		if (honors != null && honors.size() > 0) {
			noHonorsView.setVisibility(View.GONE);
			honorsGridView.setVisibility(View.VISIBLE);
			honorsAdapter.setHonors(honors);
			// The click listener is attached only once there is data, and each reply attaches a
			// fresh one.
			honorsGridView.setOnItemClickListener(new HonorItemClickListener(
					this));
		} else {
			noHonorsView.setVisibility(View.VISIBLE);
			honorsGridView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStop() {
		// Stopping marks this screen's tag inactive in the shared image cache; onDestroy sets it
		// active again.
		App.fromContext((Context) this).getImageCache().setTagActive(false, logTag);
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (honorsAdapter != null) {
			// Nulling the adapter after release makes the guard skip a second release.
			honorsAdapter.release();
			honorsAdapter = null;
		}

		// Runs after the adapter is released, so the tag is re-enabled only once this screen's
		// adapter is gone.
		App.fromContext((Context) this).getImageCache().setTagActive(true, logTag);
	}

	private void requestHonors(String orgId) {
		// If the network/login check fails, nothing is broadcast and no loading indicator appears.
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent i = new Intent(
					NotifyActions.actionRequestOrganizationHonors);
			i.putExtra("orgid", orgId);
			sendBroadcast(i);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			onBackClicked();
			break;
		default:
			break;
		}
	}

	private void onBackClicked() {
		finish();
	}

	private void showMedal(OrgHonor medal) {
		showMedalPopup(medal);
	}

	@Override
	public void onPopupDismiss() {
	}

	public void showMedalPopup(OrgHonor medal) {
		PopupConfig pc = new PopupConfig(this);
		pc.setDismissCallback(this);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This inflated page is only the first argument to showBasePopup; the popup's content is
		// what buildMedalView returns.
		View dummyView = inflater.inflate(R.layout.page_login, null);

		// Each call builds a new content view and overwrites the popup fields that buildMedalView
		// sets.
		medalPopup = PopupFactory.showBasePopup(dummyView,
				buildMedalView(medal), pc);
	}

	IntentFilter honorFilter = new IntentFilter();
	ArrayList medalLevels = null;

	public View buildMedalView(final OrgHonor medal) {
		this.medal = medal;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = inflater.inflate(
				R.layout.new_medal_level, null);

		// Loaded on the first popup and reused by later ones.
		if (levelTitleBackground == null) {
			levelTitleBackground = BitmapLoader.loadDrawable(R.drawable.gift_bomb_bg);
		}

		View levelLayout = content.findViewById(R.id.level_title_layout);
		levelLayout.setBackgroundDrawable(levelTitleBackground);

		medalName = (TextView) content.findViewById(R.id.medal_name);
		medalLevel = (TextView) content.findViewById(R.id.medal_level);
		medalDes = (TextView) content.findViewById(R.id.medal_des);
		medalLevelInfo = (TextView) content.findViewById(R.id.medal_level_info);
		btnShowLeft = (Button) content.findViewById(R.id.btn_show_left);
		btnShowLeft.setOnClickListener(leftClickListener);
		btnShowRight = (Button) content.findViewById(R.id.btn_show_right);
		btnShowRight.setOnClickListener(rightClickListener);
		btnLightMedal = (Button) content.findViewById(R.id.btn_light_medal);
		goneView(btnLightMedal);
		goneView(medalLevelInfo);
		medalPageView = (PagedView) content.findViewById(R.id.medal_pageView);

		// A blank status becomes "1", so the label reads "(LV.1)" and the pager starts at page 1 -
		// 1 = 0.
		if (StringUtils.isBlank(medal.getStatus())) {
			medal.setStatus("1");
		}

		medalName.setText(medal.getName());
		medalLevel.setText("(LV." + medal.getStatus() + ")");
		medalDes.setText(medal.getDesc());
		medalLevels = medal.getItems();
		// With zero or one level there is nothing to page through, so the label and both arrows
		// are hidden.
		if (medalLevels.size() <= 1) {
			setInvisible(medalLevel);
			btnShowLeft.setVisibility(View.INVISIBLE);
			btnShowRight.setVisibility(View.INVISIBLE);
		} else {
			btnShowLeft.setVisibility(View.VISIBLE);
			btnShowRight.setVisibility(View.VISIBLE);
			showView(medalLevel);
		}

		// The first page always shows the level-1 entry built from the honor itself
		MedalLevel mLevel = new MedalLevel();
		mLevel.setImage(medal.getRanking());
		mLevel.setDesc(medal.getHonorType());
		mLevel.setIconUrl(medal.getIcon());
		mLevel.setLevel("1");
		// An honor with no levels gets the synthetic level-1 entry as its only page, and both
		// arrows switch to their "off" drawables.
		if (medalLevels.size() == 0) {
			medalLevels.add(0, mLevel);
			btnShowRight
					.setBackgroundResource(R.drawable.medal_bomb_arrow_right_off);
			btnShowLeft
					.setBackgroundResource(R.drawable.medal_bomb_arrow_left_off);
		} else {
			boolean containedLv1 = ((MedalLevel) medalLevels.get(0)).getLevel()
					.equals("1");
			// The entry is inserted only when the first item is not level "1". For example, levels
			// "2","3" become "1","2","3", so status "2" opens page index 1, which shows level 2.
			if (!containedLv1) {
				medalLevels.add(0, mLevel);
			}
		}

		MedalPagerAdapter mAdapter = new MedalPagerAdapter(this, medalLevels);
		medalPageView.setAdapter(mAdapter);
		medalPageView.setOnPageChangeListener(pageChangeListener);
		// Status must parse as an integer. The page index is status minus one, so status "3" opens
		// the third page.
		medalPageView.setCurrentPage(Integer.parseInt(medal.getStatus()) - 1);

		return content;
	}

	/**
	 * Field initializers run before onCreate, so this listener and the arrow listeners already
	 * exist when buildMedalView attaches them.
	 */
	private PageChangeListener pageChangeListener = new MedalPageListener(this);
	private TextView medalLevelInfo;

	@Override
	public void onOrgXunzhang(RequestInfo info) {
		super.onOrgXunzhang(info);
		hideLoading();
		// The payload is used as a raw ArrayList. hideLoading runs here and again inside
		// showHonors.
		honors = (ArrayList) info.getPayload();
		showHonors();
	}

	private View.OnClickListener leftClickListener = new LeftClickListener(this);

	private View.OnClickListener rightClickListener = new RightClickListener(this);
}
