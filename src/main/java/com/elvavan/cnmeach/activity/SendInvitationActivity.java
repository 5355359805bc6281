/*
 * Lets the user pick wedding guests to invite, on two pager tabs: fixed groups with checkboxes,
 * and a list of users. A search box also queries users by uid. The title shows the selected/max
 * count, where max comes from the "max" extra and is raised by a successful purchase. onCreate
 * starts several background tasks and a favorite-list broadcast, and registers a receiver for
 * favorite-list and search events. Results come back through the overridden callbacks, which fill
 * in group sizes, the purchase list and the new cap. The save button either returns the selection
 * to the caller ("isSec") or sends the invitations.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.InvitationAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.newpack.adapter.AudioSelectAdapter;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.CustomEditText;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NamedCount;
import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares one handler between all three adapters and routes every clickable view through the single
 * onClick switch.
 */
public class SendInvitationActivity extends BaseActivity implements
		View.OnClickListener {

	RelativeLayout protectMeBtn;
	private TextView protectMeText;
	private ImageView protectMeBottomLine;
	RelativeLayout mineProtectBtn;
	private TextView mineProtectText;
	private ImageView mineProtectBottomLine;
	private ViewPager viewPager;
	private List pagerViews = new ArrayList();
	private ViewPagerAdapter pagerAdapter;

	private View moreView;
	private Button getMoreBtn;

	CustomEditText searchInput;
    /**
     * Invitation cap read from the "max" extra (default 0); it is replaced by the state of a
     * successful purchase in onBuyQingtie.
     */
    int maxCount = 0;
    int userCount = 0;
    int unusedCount = 0;
    private int currentTab = 0;
    private ImageButton backBtn;

    String marryId;
    String otherJid;
    String unusedText;
    private boolean isSecondary;
    private PopupWindow popupWindow;

	AudioSelectAdapter resultAdapter;
	AudioSelectAdapter inviteAdapter;
	private InvitationAdapter selectedAdapter;

	ArrayList selectedList = new ArrayList();
	ArrayList unusedList = new ArrayList();
    /**
     * Running total of chosen invitations, compared with maxCount before saving; checking or
     * unchecking a group adds or subtracts that group's size.
     */
    int selectedCount = 0;

	private ArrayList selectedUsers = new ArrayList();

	/**
	 * Result range sent with each search request as strings, so the first request asks for entries
	 * "0" to "19".
	 */
	int searchStart = 0;
	int searchEnd = 19;
	ArrayList searchResults = new ArrayList();
	ArrayList searchBuffer = new ArrayList();

	private Handler handler = new InvitationHandler(this);

    private TextView.OnEditorActionListener editorListener = new SearchEditorActionListener(this);
    private ImageButton editOrSaveBtn;
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	ListView resultListView;
	ListView inviteListView;
	RelativeLayout moreLayout;
	/**
	 * Guard read by search(): while true, further calls return true without sending another
	 * request.
	 */
	boolean searching = false;
	private AdapterView.OnItemClickListener fastItemListener = new InvitationItemClickListener(this);
	private AdapterView.OnItemClickListener resultItemListener = new SendInvitationItemClickListener(this);
	private SignalListener buyDialogListener = new SendInvitationRefreshListener(this);
	
	CustomDialog buyDialog;
	private TextView titleText;
	private RelativeLayout attentionLayout;
	private RelativeLayout famousLayout;
	private RelativeLayout fansLayout;
	private RelativeLayout organizationLayout;
	private TextView buyInvitationBtn;

	private CheckBox attentionCheckBox;
	private CheckBox famousCheckBox;
	private CheckBox fansCheckBox;
	private CheckBox organizationCheckBox;
	/**
	 * Group sizes; they stay 0 until onQingtieFastYaoqing delivers a count with the matching name.
	 */
	private int attentionValue;
	private int famousValue;
	private int organizationValue;
	
	/**
	 * Group flags, written into the result intent by returnResult so the caller sees which groups
	 * were picked.
	 */
	boolean attentionChecked;
	boolean famousChecked;
	private boolean fansChecked;
	boolean organizationChecked;
	
	/**
	 * Registered in onCreate for the favorite-list and search actions, and unregistered in both
	 * finish and onReleaseResources.
	 */
	private BroadcastReceiver receiver = new InvitationListReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views must exist before the toolbar and listeners use them, and the
		// receiver is registered before the favorite-list request is broadcast, so a reply
		// arriving afterwards reaches it.
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SendInvitationActivity");
		setContentLayout(R.layout.my_protect_layout);
		initViews();
		initToolbar();
        bindListeners();
        loadSearchData();
		registerReceiver3();
		sendCountBroadcast();
		loadUserCount();
	}

	private void initViews() {
		showById(R.id.buttom_layout);
		showById(R.id.search_rl);
        // Missing extras give a max of 0 and isSecondary false; marryId and otherJid are null when
        // absent.
        maxCount = getIntent().getIntExtra("max", 0);
        marryId = getIntent().getStringExtra("marryId");
        isSecondary = getIntent().getBooleanExtra("isSec", false);
        otherJid = getIntent().getStringExtra("otherJid");

		backBtn = (ImageButton) findViewById(R.id.view_back);
		editOrSaveBtn = (ImageButton) findViewById(R.id.btn_edit_or_save);
		// The save button starts disabled; updateTitle enables it once a count or a group is
		// selected.
		editOrSaveBtn.setEnabled(false);
		titleText = (TextView) findViewById(R.id.title);

        buyInvitationBtn = (TextView) findViewById(R.id.buy_invitation);

		protectMeBtn = (RelativeLayout) findViewById(R.id.protect_me_btn);
		protectMeText = (TextView) findViewById(R.id.protect_me_text);
		setTextIfNotEmpty(protectMeText, getString(R.string.string_fast_invite));
		protectMeBottomLine = (ImageView) findViewById(R.id.protect_me_bottom_line);
		mineProtectBtn = (RelativeLayout) findViewById(R.id.mine_protect_btn);
		mineProtectText = (TextView) findViewById(R.id.mine_protect_text);
		setTextIfNotEmpty(mineProtectText, getString(R.string.string_plaza_plazaselectuser_tab_2));
		mineProtectBottomLine = (ImageView) findViewById(R.id.mine_protect_bottom_line);
		
		searchInput = (CustomEditText) findViewById(R.id.search_input);
		
		resultListView = (ListView) findViewById(R.id.result_listview);
		resultAdapter = new AudioSelectAdapter(this, handler);
		resultAdapter.setSourceTag("SendInvitationActivity");
		resultListView.setAdapter(resultAdapter);

		viewPager = (ViewPager) findViewById(R.id.vPager);
		// Page order must match the tab handlers in onClick: index 0 is the fast-invite groups and
		// index 1 is the user list.
		pagerViews.add(createFastInviteView());
        pagerViews.add(createInviteListView());

		pagerAdapter = new ViewPagerAdapter(pagerViews);
		viewPager.setAdapter(pagerAdapter);

		// This adapter does not belong to any list on screen; it backs the buy popup in
		// showBuyPopup and is filled by onQingtiePriceInfo.
		selectedAdapter = new InvitationAdapter(selectedUsers, handler);
		selectedAdapter.setSourceTag("SendInvitationActivity");
		
        setSwipeEnabled(false);
	}
	private View createFastInviteView(){
		View fastInviteView = App.layoutInflater.inflate(R.layout.fast_invite_view, null);
		attentionLayout = (RelativeLayout) fastInviteView.findViewById(R.id.attention);
		famousLayout = (RelativeLayout) fastInviteView.findViewById(R.id.famous);
		fansLayout = (RelativeLayout) fastInviteView.findViewById(R.id.fans);
		organizationLayout = (RelativeLayout) fastInviteView.findViewById(R.id.organization);
		
		attentionCheckBox = (CheckBox) fastInviteView.findViewById(R.id.attention_select_state);
		famousCheckBox = (CheckBox) fastInviteView.findViewById(R.id.famous_select_state);
		fansCheckBox = (CheckBox) fastInviteView.findViewById(R.id.fans_select_state);
		organizationCheckBox = (CheckBox) fastInviteView.findViewById(R.id.organization_select_state);
		return fastInviteView;
		
	}
	private View createInviteListView(){
		View inviteView = App.layoutInflater.inflate(R.layout.send_invitation_item_view,null);
		inviteListView = (ListView) inviteView.findViewById(R.id.listview);
		// The footer is added before setAdapter, because older ListView versions reject
		// addFooterView once an adapter is set.
		inviteListView.addFooterView(createFooterView());
		inviteAdapter = new AudioSelectAdapter(this, handler);
		inviteAdapter.setSourceTag("SendInvitationActivity");
		inviteListView.setAdapter(inviteAdapter);
		inviteListView.setOnItemClickListener(fastItemListener);
		inviteListView.setItemsCanFocus(true);
		return inviteView;
	}
	private View createFooterView(){
		moreView = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		getMoreBtn = (Button) moreView.findViewById(R.id.get_more_btn);
		moreLayout = (RelativeLayout) moreView.findViewById(R.id.more_layout);
		// The load-more row starts hidden.
		moreLayout.setVisibility(View.GONE);
		getMoreBtn.setOnClickListener(new InvitationLoadMoreClickListener(this));
		
		return moreView;
	}
	
	/**
	 * Skipped entirely when checkNetAndLogin fails. Otherwise it sends the cached favorite count
	 * and version with the request, and the reply is expected under the getMyFavoriteList action
	 * the receiver listens for.
	 */
	private void sendCountBroadcast() {
		if (App.checkNetAndLogin()) {
				showLoading();
				userCount = App.sessionStore.getFavoriteCount();
				Intent intent = new Intent(
						NotifyActions.actionRequestGetMyFavoriteList);
				intent.putExtra("version",
						App.favoriteFormyVersion);
				intent.putExtra("count", userCount);
				sendBroadcast(intent);
		}
	}
	
	private void loadUserCount(){
		if (App.checkNetAndLogin()) {
			showLoading();
			new RefreshInvitationsTask(this).execute(new String[] { "" });
		}
	}
	
	/**
	 * Synchronized so that two callers cannot both pass the searching check. Returns true if a
	 * search is already pending or the request was sent, and false if offline or the text is
	 * empty.
	 */
	synchronized boolean search(String str){
		if(searching){
			 return true;
		}

		if(!App.checkNetAndLogin()){
			 return false;
		}

        // The flag is set before the request goes out, so repeat submissions while waiting are
        // absorbed by the first check.
        searching = true;

		if (TextUtils.isEmpty(str)){
			return false;
		}

		showLoading();
		Intent intent = new Intent();
		intent.setAction(NotifyActions.actionRequestSearchUser);
		intent.putExtra("key", str);
		intent.putExtra("type", "uid");
		intent.putExtra("start", "" + searchStart);
		intent.putExtra("end", "" + searchEnd);
        // The keyboard is hidden before broadcasting so the results list is not covered.
        App.inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		sendBroadcast(intent);
		return true;
	}


	final void loadInvitations(){
        new SendInvitationLoadTask(this).execute(new String[] { "" });
	}
	
    private void initToolbar() {
    	setBackgroundRes(editOrSaveBtn, R.drawable.toolbar_button_defaults);
    	showView(editOrSaveBtn);
    	updateTitle();
	}

    final void updateTitle() {
    	// The button enables if any count or group is selected. A checked group enables it even
    	// when that group's size is 0.
    	if(selectedCount <= 0 && !attentionChecked && !famousChecked && !organizationChecked){
    		editOrSaveBtn.setEnabled(false);
    	}else{
    		editOrSaveBtn.setEnabled(true);
    	}
        // For example, 3 selected with a cap of 10 gives the suffix "(3/10)".
        String title = "(" + selectedCount + "/" + maxCount + ")";
        titleText.setText(getString(R.string.string_invite_guests) + title);
    }

    private void bindListeners() {
    	setClick(backBtn, this);
    	setClick(editOrSaveBtn, this);
    	setClick(protectMeBtn, this);
    	setClick(mineProtectBtn, this);
    	setClick(buyInvitationBtn, this);
    	setClick(attentionLayout, this);
    	setClick(famousLayout, this);
    	setClick(fansLayout, this);
    	setClick(organizationLayout, this);
    	
		searchInput.addTextChangedListener(textWatcher);
    	searchInput.setOnEditorActionListener(editorListener);
    	
    	resultListView.setOnItemClickListener(resultItemListener);
	}

    @Override
    protected void onResume() {
		// The page listener is re-attached and the invitation list reloaded on every resume, not
		// only on first creation.
		viewPager.setOnPageChangeListener(new SendInvitationPageListener(this));
		loadInvitations();
		super.onResume();
	}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save:
            // The cap is checked first: 12 selected against a cap of 10 opens the buy dialog.
            // Otherwise secondary mode hands the selection back, and normal mode sends the
            // invitations.
            if(selectedCount > maxCount) {
                showBuyMoreDialog();
            } else {
                if(isSecondary){
                    returnResult();
                }else {
                    sendInvitation();
                }
            }
			break;
		case R.id.attention:
			// For example, with attentionValue 5 and selectedCount 2, checking gives 7 and
			// unchecking returns to 2. The add and the subtract stay balanced only while
			// attentionValue does not change between the two clicks.
			if(attentionChecked){
				attentionCheckBox.setChecked(false);
				attentionChecked = false;
				selectedCount = selectedCount - attentionValue;
			}else{
				attentionCheckBox.setChecked(true);
				attentionChecked = true;
				selectedCount = selectedCount + attentionValue;
			}
			updateTitle();
			break;
		case R.id.famous:
			if(famousChecked){
				famousCheckBox.setChecked(false);
				famousChecked = false;
				selectedCount = selectedCount - famousValue;
			}else{
				famousCheckBox.setChecked(true);
				famousChecked = true;
				selectedCount = selectedCount + famousValue;
			}
			updateTitle();
			break;
		case R.id.fans:
			// This toggle only flips the checkbox and fansChecked; selectedCount and the title are
			// left unchanged.
			if(fansChecked){
				fansCheckBox.setChecked(false);
				fansChecked = false;
			}else{
				fansCheckBox.setChecked(true);
				fansChecked = true;
			}
			break;
		case R.id.organization:
			if(organizationChecked){
				organizationCheckBox.setChecked(false);
				organizationChecked = false;
				selectedCount = selectedCount - organizationValue;
			}else{
				organizationCheckBox.setChecked(true);
				organizationChecked = true;
				selectedCount = selectedCount + organizationValue;
			}
			updateTitle();
			break;
		case R.id.protect_me_btn:
			// The chosen tab gets the checked text and line colors and the other tab gets the
			// unchecked ones, then the pager moves to the matching page.
			protectMeText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			mineProtectText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			viewPager.setCurrentItem(0);
			currentTab = 0;
			break;
		case R.id.mine_protect_btn:
			mineProtectText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			protectMeText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			viewPager.setCurrentItem(1);
			currentTab = 1;
			break;
		case R.id.buy_invitation:
			showBuyPopup();
			break;
		}
	}

	private void showBuyMoreDialog(){
		String content = getString(R.string.string_buy_more_invication_dialog_content);
		buyDialog = CustomDialog.newGuildDialog(this, false);
		buyDialog.setTitle(getString(R.string.string_buy_more_invitation));
		buyDialog.setMessage(content);
		buyDialog.setPositiveText(getString(R.string.string_buy));
		// The positive button is wired to buyDialogListener, which is created with this activity.
		buyDialog.setPositiveListener(buyDialogListener);
		buyDialog.onSignal();
	}

	final void showBuyPopup(){
		// The returned popup is kept so that onBuyQingtie can dismiss it after a successful
		// purchase.
		popupWindow = GiftPopupManager.getInstance().showAdapterPopup(this, buyInvitationBtn, getString(R.string.string_buy_invitation),
				selectedAdapter);
		
	}

	@Override
	public void finish() {
		// The receiver is unregistered here and again in onReleaseResources; the try/catch in
		// unregisterReceiver3 absorbs the exception Android throws when a receiver is not
		// registered.
		unregisterReceiver3();
		App.removeActivity(this);
		super.finish();
	}

	@Override
	public void onReleaseResources() {
		unregisterReceiver3();
		App.removeActivity(this);
		super.onReleaseResources();
	}

	private void loadSearchData(){
		if (App.checkNetAndLogin()) {
			showLoading();
			new ReloadInvitationsTask(this).execute(new String[] { "" });
		}
	}
	
	/**
	 * Only runs when checkNetAndLogin passes; the outcome arrives in onInviteWeddingUserResult.
	 */
	private void sendInvitation(){
		if (App.checkNetAndLogin()) {
			showLoading();
			new SendInvitationsTask(this).execute(new String[] { "" });
		}
	}
	
	/**
	 * Same net-and-login guard as the other loaders, with the type handed to the task.
	 */
	void loadByType(int type){
		if (App.checkNetAndLogin()) {
			showLoading();
			new InvitationIdTask(this, type).execute(new String[] { "" });
		}
	}
	
	private void registerReceiver3() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.getMyFavoriteList);
		intentFilter.addAction(NotifyActions.getSearchEvent);
		registerReceiver(receiver, intentFilter);
	}

	private void unregisterReceiver3(){
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Result code 2 carries the three group flags, the selected list and the count; finish then
     * also unregisters the receiver.
     */
    private void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("isAttChecked", attentionChecked);
        intent.putExtra("isFamousChecked", famousChecked);
        intent.putExtra("isOrgChecked", organizationChecked);
        intent.putExtra("selected", selectedList);
        intent.putExtra("selectedCount", selectedCount);
        setResult(2, intent);
        finish();
    }
    @Override
    public void onQingtieFastYaoqing(RequestInfo requestInfo) {
    	super.onQingtieFastYaoqing(requestInfo);
    	hideLoading();
    	// Only sequence 0 is handled. Its payload is a list of NamedCount, and each name is
    	// matched to a group. Unknown names are ignored, and a group missing from the list keeps
    	// its previous value. For example, a count of 8 named "famous" sets famousValue to 8 and
    	// shows 8 followed by the people string.
    	switch (requestInfo.getSequence()) {
		case 0:
			ArrayList listResultUsers = (ArrayList) requestInfo.getPayload();
			for (Object user : listResultUsers) {
				NamedCount namedCount = (NamedCount) user;
				if(namedCount.getName().equals("specialfav")){
					attentionValue = namedCount.getCount();
					setTextById(R.id.attention_value, attentionValue + getString(R.string.string_people));
				}else if(namedCount.getName().equals("famous")){
					famousValue = namedCount.getCount();
					setTextById(R.id.famous_value, famousValue + getString(R.string.string_people));
				}else if(namedCount.getName().equals("orgmembers")){
					organizationValue = namedCount.getCount();
					setTextById(R.id.organization_value, organizationValue + getString(R.string.string_people));
				}
			}
			break;
		default:
			break;
		}
    }

    @Override
    public void onInviteWeddingUserResult(RequestInfo requestInfo) {
        super.onInviteWeddingUserResult(requestInfo);
        hideLoading();
        // On success the result is returned even outside secondary mode. Code 101 opens the buy
        // dialog, 102 and 999 show toasts, and any other code does nothing apart from hiding the
        // loading indicator.
        switch (requestInfo.getSequence()) {
            case 0:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_invite_success));
                returnResult();
                break;
            case 101:
                showBuyMoreDialog();
                break;
            case 102:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_this_wedding_no_exits));
                break;
            case 999:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
                break;
        }
    }

    @Override
    public void onBuyQingtie(RequestInfo requestInfo) {
        super.onBuyQingtie(requestInfo);
        hideLoading();
        switch (requestInfo.getSequence()) {
            case 0:
                // The state becomes the new cap. Dismissing relies on popupWindow having been set
                // by showBuyPopup before the purchase.
                maxCount = requestInfo.getState();
                popupWindow.dismiss();
                updateTitle();
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_buy_success_dialog_title));
                break;
            case 101:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_this_wedding_no_exits));
                break;
            case 102:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_no_money_alert));
                break;
            case 999:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
                break;
        }
    }

    @Override
    public void onQingtiePriceInfo(RequestInfo requestInfo) {
        super.onQingtiePriceInfo(requestInfo);
        hideLoading();
        switch (requestInfo.getSequence()) {
            case 0:
                ArrayList arrayList = (ArrayList) requestInfo.getPayload();
                // A null or empty payload returns early and leaves the list as it was; otherwise
                // entries are appended without clearing, so repeated replies accumulate.
                if (arrayList == null || arrayList.size() == 0) {
                    return;
                }

                selectedUsers.addAll(arrayList);
                selectedAdapter.notifyDataSetChanged();

                break;
        }
    }
}
