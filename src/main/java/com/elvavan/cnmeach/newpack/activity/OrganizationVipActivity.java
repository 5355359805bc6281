/*
 * Shows the VIP members of the organization whose id arrives in the "orgid" extra. onCreate builds
 * the list with a member adapter, broadcasts actionGetOrganizationVip, and registers VipReceiver
 * for notifyResultOrganizationVips. Tapping a member opens ChatroomUserinfo with that member's
 * nickname, jid and the organization id. The title button opens the VIP info page through
 * WebViewLauncher.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationMember;

public class OrganizationVipActivity extends BaseActivity implements
		View.OnClickListener {
	private final String tag = "OrganizationVipActivity";
	ListView memberList;
	ArrayList members;
	com.elvavan.cnmeach.newpack.adapter.OrganizationMemberAdapter memberAdapter;

	/**
	 * Null when the extra is missing; requestMembers then shows loading but broadcasts nothing.
	 */
	private String orgId = null;

	/**
	 * Never reassigned, so the adapter is always built with type 0.
	 */
	private int memberType = 0;

	private ImageButton backButton;
	private ImageButton editButton;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.my_intimate_friend_list_info);
		orgId = this.getIntent().getStringExtra("orgid");
		initViews();
		bindListeners();
		requestMembers(orgId);
		// The shared layout's bottom bar is hidden on this screen.
		hideViewById(R.id.buttom_layout);
		registerReceiver6();
		 App.fromContext(this).getImageCache().setTagActive(false, "OrganizationVipActivity");
	}

	@Override
	protected void onDestroy() {
		 super.onDestroy();
	        // The adapter is released before the image-cache tag is changed and the receiver is
	        // dropped.
	        if (memberAdapter != null) {
	        	memberAdapter.release();
	        }
	        App.fromContext(this).getImageCache().setTagActive(false, "OrganizationVipActivity");
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so that failure is caught and logged.
		try {
			unregisterReceiver(memberReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		editButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		showView(editButton);
		editButton.setImageResource(R.drawable.info_white_title);
		titleText = (TextView) findViewById(R.id.title);
		memberList = (ListView) findViewById(R.id.listview);
		titleText.setText(getString(R.string.string_organization_vip_text));
		// Built with memberType 0; the reply (VipReceiver) only replaces its items.
		memberAdapter = new com.elvavan.cnmeach.newpack.adapter.OrganizationMemberAdapter(
				OrganizationVipActivity.this, memberType, false, true);
		memberList.setAdapter(memberAdapter);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		memberList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Object item = memberAdapter.getItem(position);
						// Rows whose item is not an OrganizationMember are ignored.
						if (item instanceof OrganizationMember) {
							OrganizationMember member = (OrganizationMember) item;
							Intent intent = new Intent(
									OrganizationVipActivity.this,
									ChatroomUserinfo.class);
							// The "address" key carries the member's nickname.
							intent.putExtra("address", member.getNickname());
							intent.putExtra("jid", member.getJid());
							intent.putExtra("orgID", orgId);
							startActivity(intent);
						}
					}

				});
	}

	private void registerReceiver6() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyResultOrganizationVips);
		registerReceiver(memberReceiver, filter);
	}

	private void requestMembers(String orgId) {
		if (App.checkNetAndLogin()) {
			showLoading();
			if (!StringUtils.isEmpty(orgId)) {
				Intent intent = new Intent(
						NotifyActions.actionGetOrganizationVip);
				intent.putExtra("id", orgId);
				OrganizationVipActivity.this.sendBroadcast(intent);
			}
		}
	}

	/**
	 * Created during field initialisation, so it already exists when registerReceiver6 runs in
	 * onCreate.
	 */
	private BroadcastReceiver memberReceiver = new VipReceiver(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.view_back:
        	finish();
        	break;
		case R.id.btn_edit_or_save:
			WebViewLauncher.getInstance().openUrl(
					OrganizationVipActivity.this,
					getString(R.string.string_organization_vip_url));
			break;

		default:
			break;
		}
	}

}
