/*
 * Shows and edits the privacy flags of the current chat room held in
 * LooveeService.instance.chatRoom. onCreate builds the views and the join-method list, and then
 * applySettings draws each checkbox from chatRoom. Tapping a row flips that flag relative to the
 * value stored in chatRoom and changes its icon straight away. sendSettings then broadcasts an
 * OrganizationForm and records in pendingType which field it sent. onEditOrg commits that field on
 * success, or shows a toast for codes 801 and 802, and redraws from chatRoom in both cases, so a
 * failed edit puts the icon back.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.OrganizationForm;
import net.dalrira.OrganizationSetting;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

/**
 * Edits the privacy flags of LooveeService.instance.chatRoom. Each change is sent as a broadcast,
 * and chatRoom is only updated after onEditOrg reports success.
 */
public class OrganizationPrivacySetting extends BaseActivity implements
		View.OnClickListener {
	private final String tag = "OrganizationPrivacySetting";
	PrivacySettingAdapter methodAdapter;
	private MyListView methodListView;
	private LinearLayout addOrgMethodLayout;

	private RelativeLayout showViewLayout;
	private RelativeLayout showSendLayout;
	private RelativeLayout showAddinLayout;

	private ImageView isAddinImage;
	private ImageView isOpenViewImage;
	private ImageView isOpenPostImage;

	private String viewValue = null;
	private String postValue = null;
	String isAddinValue = null;

	OrganizationSetting selectedMethod;

	/**
	 * Tells onEditOrg which field to commit: 0 isAddin, 1 view, 2 post, 3 autoJoin. When several
	 * values are sent together, the last non-empty one assigned wins.
	 */
	private int pendingType = 0;
	ArrayList methodItems = new ArrayList();
	/**
	 * onEditOrg copies this into chatRoom.autoJoin in cases 0 and 3, alongside isAddinValue.
	 */
	String pendingValue = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with App under its tag name.
		App.pushActivity(this, tag);
		// onInitViews inflates the layout and looks up every view, so it must run before
		// applySettings touches those views.
		onInitViews();
		applySettings(LooveeService.instance.chatRoom);
		onPostInit();
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
		setContentLayout(R.layout.org_privacy_setting);
		showAddinLayout = (RelativeLayout) findViewById(R.id.show_isaddin_ll);
		showViewLayout = (RelativeLayout) findViewById(R.id.show_view_ll);
		showSendLayout = (RelativeLayout) findViewById(R.id.show_send_ll);

		isAddinImage = (ImageView) findViewById(R.id.isaddin_iv);
		isOpenPostImage = (ImageView) findViewById(R.id.isopenpost_iv);
		isOpenViewImage = (ImageView) findViewById(R.id.isopenview_iv);
		
		
		setClick(showAddinLayout, this);
		setClick(showViewLayout, this);
		setClick(showSendLayout, this);
		setClickById(R.id.view_back, this);
		
		// Picks the row of the current join method. autoJoin "1" gives row 0; otherwise isAddin
		// "1" gives row 1, and anything else gives row 2. For example, autoJoin "0" with isAddin
		// "1" selects row 1. add_org_methods must hold at least three entries, or get(selectIndex)
		// throws.
		int selectIndex = 0;
		String[] methods = getResources().getStringArray(
				R.array.add_org_methods);
		// Clearing first keeps a second run of onInitViews from appending duplicate rows.
		methodItems.clear();
		for (int i = 0; i < methods.length; i++) {
			OrganizationSetting method = new OrganizationSetting();
			method.setValue(methods[i]);
			methodItems.add(method);
		}
		methodListView = (MyListView) findViewById(R.id.list_view);
		methodAdapter = new PrivacySettingAdapter(OrganizationPrivacySetting.this,
				methodItems);
		methodListView.setAdapter(methodAdapter);
		String open = LooveeService.instance.chatRoom.getIsAddin();
		if ("1".equals(LooveeService.instance.chatRoom.autoJoin)) {
			selectIndex = 0;
		} else {
			if ("1".equals(open)) {
				selectIndex = 1;
			} else {
				selectIndex = 2;
			}
		}
		
		methodListView.setSelection(selectIndex);

		((OrganizationSetting) methodItems.get(selectIndex)).setEnabled(true);
		// selectedMethod points at the same object that was just flagged enabled, not at a copy.
		selectedMethod = (OrganizationSetting) methodItems
				.get(selectIndex);
		
		methodListView.setOnItemClickListener(itemClickListener);

		addOrgMethodLayout = (LinearLayout) findViewById(R.id.add_org_method_layout);
	
	}

	@Override
    protected void onPostInit() {
		super.onPostInit();
    }

	@Override
	public void onFinishHook() {
		super.onFinishHook();
	}

	@Override
	public void finish() {
		super.finish();
		// onFinishHook runs only after super.finish() has returned.
		onFinishHook();
	}

	/**
	 * Only non-empty arguments go into the form, and pendingType follows the last one set (post
	 * over view over isAddin). If checkNetAndLogin fails, nothing is broadcast and no loading is
	 * shown, so the icon the caller already flipped keeps its new state until applySettings runs
	 * again.
	 */
	private void sendSettings(String isAddin, String view, String post) {
		final OrganizationForm settings = new OrganizationForm();
		if (!StringUtils.isEmpty(isAddin)) {
			settings.setIsAddin(isAddin);
			pendingType = 0;
		}
		if (!StringUtils.isEmpty(view)) {
			settings.setIsOpenView(view);
			pendingType = 1;
		}
		if (!StringUtils.isEmpty(post)) {
			settings.setIsOpenPost(post);
			pendingType = 2;
		}
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestOrganizationEdit);
			intent.putExtra("mmOrganizationEditReq", settings);
			OrganizationPrivacySetting.this.sendBroadcast(intent);
		}
	}

	/**
	 * Works like sendSettings but can also carry autoJoin. The priority for pendingType is post,
	 * then view, then autoJoin, then isAddin. Example: isAddin "1" and addin "1" with the others
	 * null ends at pendingType 3, so onEditOrg commits both isAddinValue and pendingValue.
	 */
	final void sendSettingsWithAddin(String isAddin, String view, String post, String addin) {
		final OrganizationForm settings = new OrganizationForm();
		if (!StringUtils.isEmpty(isAddin)) {
			settings.setIsAddin(isAddin);
			pendingType = 0;
		}
		if (!StringUtils.isEmpty(addin)) {
			settings.autoJoin=addin;
			pendingType = 3;
		}
		if (!StringUtils.isEmpty(view)) {
			settings.setIsOpenView(view);
			pendingType = 1;
		}
		if (!StringUtils.isEmpty(post)) {
			settings.setIsOpenPost(post);
			pendingType = 2;
		}
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestOrganizationEdit);
			intent.putExtra("mmOrganizationEditReq", settings);
			OrganizationPrivacySetting.this.sendBroadcast(intent);
		}
	}
	
	/**
	 * The rows of the join-method list cost nothing, so their silver-coin part stays hidden.
	 */
	final void setupSilverLayout(LinearLayout silverLayout) {
		goneView(silverLayout);
	}

	/**
	 * Does nothing for a null settings object. Only the string "1" draws a checked icon; "0",
	 * empty or null all draw an unchecked one.
	 */
	private void applySettings(Organization settings) {
		if (settings != null) {
			int myorg = settings.getMyOrg();
			// For myOrg 1 or 2 the join-method list is shown and the isAddin row is hidden. Any
			// other value hides both.
			if (myorg == 1 || myorg == 2) {
				goneView(showAddinLayout);
				showView(addOrgMethodLayout);
				String isAddin = settings.getIsAddin();
				if (!StringUtils.isEmpty(isAddin)) {
					if (isAddin.equals("1")) {
						isAddinImage
								.setImageResource(R.drawable.setting_icon_checkbox_on);
					} else {
						isAddinImage
								.setImageResource(R.drawable.setting_icon_checkbox);
					}
				} else {
					isAddinImage
							.setImageResource(R.drawable.setting_icon_checkbox);
				}

				String isOpenView = settings.getIsOpenView();
				String isOpenPost = settings.getIsOpenPost();
				if (!TextUtils.isEmpty(isOpenPost)) {
					if (isOpenPost.equals("1")) {
						isOpenPostImage
								.setImageResource(R.drawable.setting_icon_checkbox_on);
					} else {
						isOpenPostImage
								.setImageResource(R.drawable.setting_icon_checkbox);
					}
				} else {
					isOpenPostImage
							.setImageResource(R.drawable.setting_icon_checkbox);
				}
				if (!TextUtils.isEmpty(isOpenView)) {
					if (isOpenView.equals("1")) {
						isOpenViewImage
								.setImageResource(R.drawable.setting_icon_checkbox_on);
						// The post row accepts clicks only while the view flag is "1".
						findViewById(R.id.show_send_ll).setEnabled(true);
					} else {
						isOpenViewImage
								.setImageResource(R.drawable.setting_icon_checkbox);
						findViewById(R.id.show_send_ll).setEnabled(false);
					}
				} else {
					isOpenViewImage
							.setImageResource(R.drawable.setting_icon_checkbox);
					findViewById(R.id.show_send_ll).setEnabled(false);
				}
			} else {
				showAddinLayout.setVisibility(View.GONE);
				goneView(addOrgMethodLayout);
				findViewById(R.id.show_send_ll).setEnabled(false);
			}
		}
	}

	/**
	 * The new value comes from chatRoom, not from the icon. "0" becomes "1", any other non-empty
	 * value becomes "0", and an empty value becomes "1". The icon shows the result before the
	 * server answers.
	 */
	private void toggleAddin() {
		String addinFlag = LooveeService.instance.chatRoom
				.getIsAddin();
		if (!StringUtils.isEmpty(addinFlag)) {
			if (addinFlag.equals("0")) {
				isAddinValue = "1";
			} else {
				isAddinValue = "0";
			}
		} else {
			isAddinValue = "1";
		}
		if (isAddinValue.equals("1")) {
			isAddinImage.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			isAddinImage.setImageResource(R.drawable.setting_icon_checkbox);
		}
		sendSettings(isAddinValue, null, null);
	}

	/**
	 * Uses the same flip rule as toggleAddin, applied to chatRoom's isOpenView.
	 */
	private void toggleView() {
		String viewFlag = LooveeService.instance.chatRoom
				.getIsOpenView();
		if (!StringUtils.isEmpty(viewFlag)) {
			if (viewFlag.equals("0")) {
				viewValue = "1";
			} else {
				viewValue = "0";
			}
		} else {
			viewValue = "1";
		}
		if (viewValue.equals("1")) {
			isOpenViewImage.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			isOpenViewImage.setImageResource(R.drawable.setting_icon_checkbox);
		}
		sendSettings(null, viewValue, null);
	}

	/**
	 * Uses the same flip rule as toggleAddin, applied to chatRoom's isOpenPost.
	 */
	private void togglePost() {
		String messageFlag = LooveeService.instance.chatRoom
				.getIsOpenPost();
		if (!StringUtils.isEmpty(messageFlag)) {
			if (messageFlag.equals("0")) {
				postValue = "1";
			} else {
				postValue = "0";
			}
		} else {
			postValue = "1";
		}
		if (postValue.equals("1")) {
			isOpenPostImage.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			isOpenPostImage.setImageResource(R.drawable.setting_icon_checkbox);
		}
		sendSettings(null, null, postValue);
	}

	/**
	 * Field initialisers run before onCreate, so this listener already exists when onInitViews
	 * attaches it to the method list.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new PrivacyItemClickListener(this);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.view_back:
        	finish();
        	break;
		case R.id.show_view_ll:
			toggleView();
			break;
		case R.id.show_send_ll:
			togglePost();
			break;

		case R.id.show_isaddin_ll:
			toggleAddin();
			break;
		}
	}

	@Override
	public void onEditOrg(RequestInfo request) {
		super.onEditOrg(request);
		hideLoading();
		// A null request id counts as success here; any non-null value is handled as an error
		// code.
		final String error = request.getRequestId();
		if (error == null) {
			switch (pendingType) {
			case 0:
				LooveeService.instance.chatRoom.setIsAddin(isAddinValue);
				LooveeService.instance.chatRoom.autoJoin=pendingValue;
				break;
			case 1:
				LooveeService.instance.chatRoom.setIsOpenView(viewValue);
				break;
			case 2:
				LooveeService.instance.chatRoom.setIsOpenPost(postValue);
				break;
			case 3:
				LooveeService.instance.chatRoom.setIsAddin(isAddinValue);
				LooveeService.instance.chatRoom.autoJoin=pendingValue;
				break;
			default:
				break;
			}
			// Redrawing after the commit also updates the post row's enabled state when the view
			// flag has changed.
			applySettings(LooveeService.instance.chatRoom);
		} else {
			// Error codes other than 801 and 802 show no toast but still fall through to the
			// redraw.
			if (error.equals("801")) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								getString(R.string.string_organization_create_fail_801));
			} else if (error.equals("802")){
				ToastUtil
				.getInstance()
				.showCenterToast(
						getString(R.string.string_organization_edit_fail_802));
			}
			// chatRoom was left unchanged, so this redraw returns the optimistically flipped icon
			// to the stored state.
			applySettings(LooveeService.instance.chatRoom);
		}
	}
	
}
