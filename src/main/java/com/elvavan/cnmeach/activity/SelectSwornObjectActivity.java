/*
 * Lets the user pick friends from the app-wide App.intimateFriends list and invite them as sworn
 * partners, talking to the rest of the app only through broadcasts. onCreate reads an optional
 * intimateId, builds and wires the views, registers SwornObjectReceiver, then requests sworn info
 * (when an id was given) and the sworn list. Answers come back to the receiver, which holds this
 * activity and can reach the package-private showNotFullList, showSwornList and returnSworn. The
 * edit/save button sends one of two invite broadcasts carrying the jids gathered in
 * selectedPersons. finish unregisters the receiver and clears the selection.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.IntimateFriendAdapter;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectSwornObjectActivity extends BaseActivity implements View.OnClickListener{

	private final String tag = "SelectSwornObjectActivity";
	private ImageButton backButton;
	private ImageButton editOrSaveButton;
	private ListView listView;
	private LinearLayout noRecordLayout;
	private ImageView inviteFailImage;
	 
	ArrayList items;
	IntimateFriendAdapter adapter;
	SwornInfo sworn;
	ArrayList<FriendRequest> selectedPersons=new ArrayList<FriendRequest>();
	boolean editing = false;
	
	private String intimateId;
	int swornCount;
	String swornName;
	
	TextView noticeUpText;
	
	TextView noticeBottomText;
	private TextView titleText;
	
    /**
     * Built with this activity so result broadcasts can act on it; registered in onCreate and
     * unregistered in finish.
     */
    private BroadcastReceiver receiver = new SwornObjectReceiver(this);;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		
		setContentLayout(R.layout.select_sworn_object_layout);
		intimateId = getIntent().getStringExtra("intimateId");
		initViews();
		initTitle();
		bindListeners();
		registerReceivers();
		
		// Sworn info is requested only when the launch intent carried a non-empty id, but the
		// sworn list is requested on every creation.
		if(intimateId != null && !TextUtils.isEmpty(intimateId)){
			requestSworn(intimateId);
		}
		
		sendSwornListRequest();
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Running in onStart rebuilds the list and clears all check marks each time the screen
		// becomes visible again.
		refreshList();
	}
	
	@Override
	public void finish(){
		// Receivers are removed here rather than in onDestroy, so no result broadcast reaches the
		// activity once it starts finishing.
		unregisterReceivers();
		selectedPersons.clear();
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext((Context) this).getImageCache().setTagActive(true, tag);
	}
	
	private void initTitle(){
		setTextIfNotEmpty(titleText,getString(R.string.string_select_sworn_object_text));
		showView(editOrSaveButton);
	}
	
	private void refreshList(){
		// Compared by identity: after the first call items is App.intimateFriends itself, and
		// clearing it would empty the shared list for the whole app.
		if(items != null && items != App.intimateFriends){
			items.clear();
		}
		if(App.intimateFriends.size() > 0){
			showView(listView);
			goneView(noRecordLayout); 
			items = App.intimateFriends;
			// The friend objects are shared with the rest of the app, so resetting checked here
			// also clears any selection state they carried.
			for (Object obj : items) {
				FriendRequest temp = (FriendRequest)obj;
				temp.setChecked(false);//清除选中状态
			}
			// The adapter is created once over the shared list; later calls only notify, which
			// stays correct because items is always that same list.
			if(adapter == null){
				adapter = new IntimateFriendAdapter(this, items, true, false);
		    	listView.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
		}else{
			// With no friends the top content and list are hidden along with the edit/save button,
			// leaving only the no-record layout.
			hideViewById(R.id.top_content_layout);
			hideViewById(R.id.list_view);
			goneView(editOrSaveButton);
			showView(noRecordLayout);
		}
	}
	
	private void registerReceivers(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.INVITE_SWORN_OBJECTS_RESULT);
		filter.addAction(NotifyActions.SWORN_STATE_CHANGED);
		filter.addAction(NotifyActions.INVITE_INTIMATE_SWORN_RESULT);
		filter.addAction(NotifyActions.REQUEST_SWORN_INFO_RESULT);
		filter.addAction(NotifyActions.REQUEST_SWORN_LIST_RESULT);
		
		registerReceiver(receiver, filter);
	}
	
	protected void unregisterReceivers(){
		super.unregisterReceivers();
		// Android throws IllegalArgumentException when unregistering a receiver that is not
		// registered, so a repeated call only logs a stack trace.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void  sendSwornListRequest(){
		// When checkNetAndLogin returns false nothing is sent and no feedback is shown here.
		if(App.checkNetAndLogin()){
			Intent intent = new Intent(NotifyActions.REQUEST_SWORN_LIST);
			sendBroadcast(intent);
		}
	}
	
	/**
	 * 请求誓言信息
	 * @param intimateId
	 */
	private void requestSworn(String intimateId){
		if(App.checkNetAndLogin()){
			Intent intent = new Intent(NotifyActions.REQUEST_SWORN_INFO);
			intent.putExtra("swornId", intimateId);
			showLoading();
			sendBroadcast(intent);
		}
	}
	
	/**
	 * 当名额不满时显示提示
	 * @param list
	 */
	void showNotFullList(ArrayList list){
		goneView(editOrSaveButton);
		
		showView(inviteFailImage);//不管名额剩余多少，都统一处理
		setTextIfNotEmpty(titleText, getString(R.string.string_sworn));
		setTextIfNotEmpty(noticeUpText, getString(R.string.string_sorry_not_full_sworn_factor));
		
		// swornName is a package-private field that is not set in this class; it is filled into
		// the format string as it stands.
		setTextIfNotEmpty(noticeBottomText, String.format(getString(R.string.string_sorry_not_full_sworn_factor_buttom_text), swornName));
		
		setTextColorById(R.id.notice_up_text, "#ff0000");
		
		if(adapter != null){
			adapter = null;
		}
		adapter = new IntimateFriendAdapter(this, list, false, true);
		adapter.notifyDataSetChanged();
    	listView.setAdapter(adapter);
	}
	
	
	/**
	 * 显示誓言对象列表
	 */
	void showSwornList(ArrayList list, boolean hasSwornTask, String swornId){
		goneView(editOrSaveButton);
		
		showView(inviteFailImage);//不管名额剩余多少，都统一处理
		setTextIfNotEmpty(titleText, getString(R.string.string_sworn));
		setTextIfNotEmpty(noticeUpText, getString(R.string.string_sorry_not_full_sworn_factor));
		
		setTextIfNotEmpty(noticeBottomText, String.format(getString(R.string.string_sorry_not_full_sworn_factor_buttom_text), swornName));
		
		setTextColorById(R.id.notice_up_text, "#ff0000");
		
		if(adapter != null){
			adapter = null;
		}
		adapter = new IntimateFriendAdapter(this, list, false, false);
		// Exactly one of special and placeholder display is turned on: special when a sworn task
		// exists, placeholder otherwise.
		if(hasSwornTask){
			adapter.setShowSpecial(true);
			adapter.setShowPlaceholder(false);
		}else{
			adapter.setShowPlaceholder(true);
			adapter.setShowSpecial(false);	
		}
		// swornId is handed to the adapter as its empty text.
		adapter.setEmptyText(swornId);
		adapter.notifyDataSetChanged();
    	listView.setAdapter(adapter);
	}
	
	
	private void initViews(){
		backButton = (ImageButton) findViewById(R.id.view_back);
		editOrSaveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		inviteFailImage = (ImageView) findViewById(R.id.invite_sworn_fail);
		listView = (ListView) findViewById(R.id.list_view);
		noRecordLayout = (LinearLayout) findViewById(R.id.no_sworn_person_record);
		titleText = (TextView) findViewById(R.id.title);
		
		noticeUpText = (TextView) findViewById(R.id.notice_up_text);
	
		noticeBottomText = (TextView) findViewById(R.id.notice_buttom_text);
		
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		editOrSaveButton.setOnClickListener(this);
		listView.setOnItemClickListener(new SwornObjectItemClickListener(this));

	}
	
	/**
	 * Builds a list with the jid of each selected friend; with nothing selected it shows a toast
	 * and returns before the loading indicator or broadcast.
	 */
	private void submitInvite(){
		
		if(App.checkNetAndLogin()){
			Intent intent = new Intent(NotifyActions.INVITE_SWORN_OBJECTS);
			ArrayList<String> list = new ArrayList<String>();
			if(selectedPersons!=null && selectedPersons.size()>0){
				Iterator iterator = selectedPersons.iterator();
				while (iterator.hasNext()) {
					FriendRequest element = (FriendRequest) iterator
							.next();
					list.add(element.getJid());
				}
			}else {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_person_num_error));
				return;
			}
			
			intent.putStringArrayListExtra("jids", list);
			
			showLoading();
			sendBroadcast(intent);
		}
	}
	
	
	/**
	 * Like submitInvite, but also sends the intimate id being edited; loading is shown only once
	 * at least one person is selected.
	 */
	private void sendIntimateInvite(String swornId){
		

		if(App.checkNetAndLogin()){
			
			Intent intent = new Intent(NotifyActions.INVITE_INTIMATE_SWORN);
			ArrayList<String> list = new ArrayList<String>();
			if(selectedPersons!=null && selectedPersons.size()>0){
				showLoading();
				Iterator iterator = selectedPersons.iterator();
				while (iterator.hasNext()) {
					FriendRequest element = (FriendRequest) iterator
							.next();
					list.add(element.getJid());
				}
			}else{
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_person_num_error));
				return;
			}
			
			intent.putExtra("intimateId", swornId);
			intent.putStringArrayListExtra("jids", list);
			
			sendBroadcast(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save://编辑结拜对象
			// editing picks the invite tied to the existing intimateId; otherwise a new invite is
			// sent with only the selected jids.
			if(editing){
				String id = intimateId;
				sendIntimateInvite(id);
			}else{
				submitInvite();
			}
		default:
			break;
		}

	}
	
	
	/**
	 * Returns the intimate id to the caller under result code 100; finish then unregisters
	 * receivers and clears the selection.
	 */
	void returnSworn(SwornInfo swornInfo){
		Intent intent = new Intent();
		intent.putExtra("intimateId", swornInfo.getIntimateId());
		setResult(100, intent);
		finish();
	}
}
