/*
 * Shows the members of an organization, given by the "id" intent extra, in a list and loads them
 * in windows of 20 by broadcast request. onCreate reads the extras, initViews builds the list and
 * its footer, and loadMembers sends startIndex, endIndex, id and sorttype. Each reply reaches
 * onOrgMemberLsit, which replaces or appends members, advances the window and calls updateList.
 * That method shows the list or the empty text, and requests the next window by itself when the
 * organization matches the current chat room. Item taps and the footer button are handled by
 * listener classes built with this activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.OrganizationMemberAdapter;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationMember;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class PlazasendSelectUserForOrgMembersActivity extends BaseActivity
		implements View.OnClickListener, ImageCallback {

	private ImageButton backButton;
	private ImageButton sortButton;
	private ListView memberList;
	private TextView emptyText;
	private TextView titleText;
	private Button moreButton;

	private View footerView;
	private RelativeLayout moreLayout;
	private OrganizationMemberAdapter memberAdapter;
	private boolean isStopped = false;
	ArrayList<OrganizationMember> members;
	/**
	 * Taken from info.isEncrypted() on each reply; it decides whether the footer stays and whether
	 * updateList fetches again.
	 */
	private boolean hasMore;

	private final String activityName = "PlazasendSelectUserForOrgMembersActivity";
	IntentFilter filter = new IntentFilter();

	private int sortType = 0;

	private int startIndex;

	/**
	 * With startIndex 0, the first request asks for 0 to 20. onOrgMemberLsit then moves both, e.g.
	 * to 20 and 40 after 20 members.
	 */
	private int endIndex = startIndex + 20;

	/**
	 * Chooses between appending and replacing in onOrgMemberLsit; updateList sets it to true
	 * before its automatic follow-up request.
	 */
	boolean isLoadingMore = false;

	private String orgId = null;
	boolean topOnly = false;
	boolean trueWordOnly = false;
	String groupName = "1";
	String orgName = null;
	private boolean sendMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, activityName);
		setContentLayout(R.layout.organizationmembers);
		orgId = getIntent().getStringExtra("id");
		topOnly = getIntent().getBooleanExtra("isTop", false);
		trueWordOnly = getIntent().getBooleanExtra("isTrueword", false);
		// getStringExtra returns null when the extra is absent, so the default "1" is replaced
		// even then.
		groupName = getIntent().getStringExtra("group");
		orgName = getIntent().getStringExtra("org");
		sendMode = getIntent().getBooleanExtra("isSend", false);
		initViews();
		loadMembers(true);

	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		// Every resume also broadcasts a recharge-package request.
		super.onResume();
		Intent intent = new Intent(NotifyActions.actionRequestRechargePackage);
		sendBroadcast(intent);
	}

	private void initViews() {
		setBackView(findViewById(R.id.view_back));

		backButton = (ImageButton) findViewById(R.id.view_back);
		sortButton = (ImageButton) findViewById(R.id.sort);
		if (sendMode) {
			goneView(sortButton);
		}
		memberList = (ListView) findViewById(R.id.member_listview);
		emptyText = (TextView) findViewById(R.id.no_orgmemberitem_tv);
		titleText = (TextView) findViewById(R.id.title);


		// This must follow the memberList lookup because it adds the footer to that list, and it
		// comes before setAdapter.
		createFooter();
		memberAdapter = new OrganizationMemberAdapter(this, 3, false,false);
		memberList.setAdapter(memberAdapter);
		memberAdapter.setActivityName(this.activityName);

		sortButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		titleText.setText(getString(R.string.string_plaza_select_organization_members));
		memberList.setOnItemClickListener(new PlazaOrgMemberItemClickListener(this));
	}

	private View createFooter() {
		footerView = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		moreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
		moreLayout.setVisibility(View.GONE);
		memberList.addFooterView(footerView);
		moreButton.setOnClickListener(new PlazaOrgMemberConfirmListener(this));
		return footerView;
	}


	void loadMembers(boolean showIndicator) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent requestOrgListIntent = new Intent(
					NotifyActions.actionRequestOrganizationMembersList);
			requestOrgListIntent.putExtra("startIndex", startIndex);
			requestOrgListIntent.putExtra("endIndex", endIndex);
			requestOrgListIntent.putExtra("id", orgId);
			requestOrgListIntent.putExtra("sorttype", sortType);
			sendBroadcast(requestOrgListIntent);
			// When requested, both the list and the empty text are hidden until a reply arrives;
			// nothing is sent without network and login.
			if (showIndicator) {
				memberList.setVisibility(View.GONE);
				emptyText.setVisibility(View.GONE);
			}
		}
	}

	private void updateList() {
		if (members != null && members.size() > 0) {
			memberList.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			// When the organization is the current chat room and more remain, the next window is
			// requested at once, so replies chain until hasMore is false.
			if (LooveeService.instance.chatRoom != null
					&& orgId.equals(LooveeService.instance.chatRoom.getId()) && hasMore) {
				isLoadingMore = true;
				loadMembers(App.Session.isActive());
			}

			memberAdapter.setData(members, sortType);
			if (hasMore) {
				moreLayout.setVisibility(View.VISIBLE);
			} else {
				// Once removed, the footer is never re-added by this class.
				memberList.removeFooterView(footerView);
			}
		} else {
			memberList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStop() {
		isStopped = true;
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, activityName);
	}

	@Override
	protected void onStart() {
		super.onStart();
		isStopped = false;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, activityName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			cancelAndFinish();
			break;
		default:
			break;
		}
	}
	private void cancelAndFinish() {
		setResult(RESULT_CANCELED,new Intent());
		finish();
	}
	/**
	 * Removes only the first member whose jid matches and returns it; returns null for an empty
	 * jid, an empty list or no match.
	 */
	private OrganizationMember removeMemberById(String jid) {
		OrganizationMember temp = null;
		if (!StringUtils.isEmpty(jid)) {
			if (members != null && members.size() > 0) {
				for (int i = 0; i < members.size(); i++) {
					if (members.get(i).getJid().equals(
							jid)) {
						temp = members.remove(i);
						break;
					}
				}
			}
		}
		return temp;
	}



	@Override
	public void onOrgMemberLsit(RequestInfo info) {
		super.onOrgMemberLsit(info);
		hideLoading();
		ArrayList temp = (ArrayList) info.getPayload();
		hasMore = info.isEncrypted();
		if (temp != null) {
			// On append the list scrolls back to the first row.
			if (isLoadingMore) {
				memberList.setSelection(0);

				if (members != null) {
					members.addAll(temp);
				} else {
					// A replace keeps the payload list itself, so later appends add to that same
					// list.
					members = temp;
				}
			} else {
				members = temp;
			}
			// The window moves to the count loaded, e.g. 20 members and then 15 more give
			// startIndex 35 and endIndex 55. A null payload leaves both unchanged, but updateList
			// still runs.
			startIndex = members.size();
			endIndex = startIndex + 20;
		}

		updateList();

	}


}
