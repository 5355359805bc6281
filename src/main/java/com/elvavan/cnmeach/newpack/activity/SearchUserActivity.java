/*
 * Menu for finding other users: each button opens a search page, or first checks that the own
 * profile has the city, job or hobbies the search needs and shows a confirm dialog when it does
 * not. Hobby search goes through MyInterestActivity; its result, on request code 72, is joined and
 * forwarded to SearchResultActivity. A receiver for ACTION_NEW_MESSAGE_HINT is registered in
 * onCreate and removed on finish or exit. onShowNewMessageHint passes messageHintView to
 * UiHelper.startNewMessageHint, and paused is true only between onStop and the next onResume.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.EditProfession;
import com.elvavan.cnmeach.activity.FindByAccountActivity;
import com.elvavan.cnmeach.activity.MyInterestActivity;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.cnmeach.activity.SearchResultActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.BaseResponse;
import net.dalrira.KeyValueEntry;
import net.dalrira.NotifyActions;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class SearchUserActivity extends TitleBarActivity {
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SearchUserActivity");
		setContentLayout(R.layout.search_user_activity);
		
		setTitleBarMode(Side.NON);
		hideTitleBar();
		// Binds the click listeners and messageHintView. It runs before any event can reach
		// onShowNewMessageHint.
		onLoadError();
		// Registers the receiver after the views are bound.
		onPlayStop();
		setBackPressFinish(true);
	}
	
	
	@Override
	protected void onResume() {
		// Cleared before super.onResume and set in onStop, so it is false from creation until the
		// first stop.
		paused = false;
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		paused = true;
		super.onStop();
	}
	
	@Override
	public void finish() {
		super.finish();
		try {
			// Both finish and onExitActivity unregister; whichever runs second finds no
			// registration, and Android's IllegalArgumentException is caught and logged.
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onExitActivity() {
		super.onExitActivity();
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 72 is the request code used when the hobby picker is opened in onClick; a missing intent
		// or a missing list ends here without a search.
		if (requestCode == 72) {
			if (data != null) {
				ArrayList list = (ArrayList) data.getSerializableExtra("list");
				if (list != null) {
					// Both stay null when the list is empty, and the search is then started with
					// null key and hobby. Example: entries (a, Reading) and (b, Music) give key
					// "a,b" and hobby "Reading、Music".
					String key = null;
					String hobby = null;
					// Join the chosen hobbies: keys with commas, display names with the ideographic comma.
					for (KeyValueEntry h : (ArrayList<KeyValueEntry>)list) {
						if (key != null) {
							key += "," + h.getKey();
							hobby += "、" + h.getValue();
						}else{
							key = h.getKey();
							hobby = h.getValue();
						}
					}

					EventTracker.onEvent(this,"SEARCH_USER_INTEREST_FILTER",null,null);
					
					Intent intent = new Intent(SearchUserActivity.this, SearchResultActivity.class);
					// SearchResultActivity gets type 4 here; onClick passes 1 to 3 for the other
					// conditions.
					intent.putExtra("type", 4);
					intent.putExtra("title", getString(R.string.hobby_filter));
					intent.putExtra("key", key);
					intent.putExtra("hobby", hobby);
					startActivityWithAnim(intent);
				}
			}
			
		}
	}
		
	/**
	 * Built with this activity and registered in onPlayStop.
	 */
	private BroadcastReceiver receiver = new SearchUserReceiver(this);
	
	private void onLoadError() {
		BaseResponse baseResponse = new BaseResponse();
		baseResponse.setTitle(getString(R.string.string_search_user_activity_title));
		setTitleBarData(baseResponse);

		setButtonListeners();

		messageHintView = (ImageView)findViewById(R.id.iv_message_hint);


		// This activity's onClick handles every one of these ids.
		findViewById(R.id.chat_main_search_button).setOnClickListener(this);
		findViewById(R.id.btn_old_lad).setOnClickListener(this);
		findViewById(R.id.btn_same_occupation).setOnClickListener(this);
		findViewById(R.id.btn_constellation).setOnClickListener(this);
		findViewById(R.id.btn_search_by_hobby).setOnClickListener(this);
		findViewById(R.id.btn_search_by_random).setOnClickListener(this);
		findViewById(R.id.btn_advance_search).setOnClickListener(this);
		
		setClickById(R.id.view_back, this);
	}

	private void onPlayStop() {
		IntentFilter receiverFilter = new IntentFilter();
		receiverFilter.addAction(NotifyActions.ACTION_NEW_MESSAGE_HINT);
		registerReceiver(receiver, receiverFilter);
	}
	
	boolean paused = false;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A new intent for each click; only the branches that start a page fill it.
		Intent it = new Intent();
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.chat_main_search_button:
			it.setClass(this, FindByAccountActivity.class);
			startActivityWithAnim(it);
			break;
		case R.id.btn_old_lad:
			// Each condition click is logged under the same event name, with the condition label
			// as its value, before the profile check.
			EventTracker.onEvent(this,"SEARCH_USER_BY_CONDITION",new String[]{"条件"},new String[]{"同城"});
			// An empty city blocks the same-city search and shows the no_city notice instead.
			if(App.Session.getCity().length() == 0)
			{
				showConfirmDialog(R.string.no_city);
			}
			else
			{
				it.setClass(this, SearchResultActivity.class);
				it.putExtra("title", getString(R.string.string_old_lad));
				it.putExtra("type", 1);
				startActivityWithAnim(it);
			}
			
			break;
		case R.id.btn_same_occupation:
			EventTracker.onEvent(this,"SEARCH_USER_BY_CONDITION",new String[]{"条件"},new String[]{"同行"});
			// A missing job, or a job with an empty name, blocks the occupation search.
			if(App.Session.getJob() == null || App.Session.getJob().getName().length()==0)
			{
				showConfirmDialog(R.string.no_job);
			}
			else
			{
				it.setClass(this, SearchResultActivity.class);
				it.putExtra("title", getString(R.string.string_same_occupation));
				it.putExtra("type", 2);
				startActivityWithAnim(it);
			}
			
			break;
		case R.id.btn_constellation:
			EventTracker.onEvent(this,"SEARCH_USER_BY_CONDITION",new String[]{"条件"},new String[]{"星座"});
			// Constellation search needs no profile check.
			it.setClass(this, SearchResultActivity.class);
			it.putExtra("title", getString(R.string.string_constellation));
			it.putExtra("type", 3);
			startActivityWithAnim(it);
			break;
		case R.id.btn_search_by_hobby:
			EventTracker.onEvent(this,"SEARCH_USER_BY_CONDITION",new String[]{"条件"},new String[]{"爱好"});
			// With no hobbies there is nothing to pick, so the no_hobby notice shows; otherwise
			// the picker opens for result 72, which onActivityResult handles.
			if(App.Session.getHobbies().size()==0)
			{
				showConfirmDialog(R.string.no_hobby);
			}
			else
			{
				it.setClass(this, MyInterestActivity.class);
				it.putExtra("interest", 121920);
				startActivityForResult(it, 72);
			}
			break;
		case R.id.btn_advance_search:
			openAdvanceSearch();
			break;
		case R.id.btn_search_by_random:
			EventTracker.onEvent(this,"SEARCH_USER_BY_RANDOM",null,null);
			// Starts only when App.checkNetAndLogin() returns true; it shows loading and
			// broadcasts the request, and no reply is handled in this class.
			if(App.checkNetAndLogin())
			{
				showLoading();
				sendBroadcast(new Intent(NotifyActions.ACTION_RANDOM_SEARCH));
			}
			
			break;
		}
	}
	
	private void showConfirmDialog(int id) {
		// App.useNewDialog picks the dialog type. Both confirm listeners receive the message
		// id, so they can tell which prerequisite was missing.
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, getString(R.string.home_dialog_title), getString(id));
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setPositiveListener(new ConfirmAcceptListener(this, id, dialog));
			dialog.setNegativeText(getString(R.string.dialog_cancel));
			dialog.setNegativeListener(new ConfirmCancelListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.create(this , false);
			dialog.setTitle(getString(R.string.home_dialog_title));
			dialog.setMessage(getString(id));
			dialog.setPositiveListener(new CustomDialogConfirmListener(this, id));
			dialog.onSignal();
		}
	}
	
	
	private void openAdvanceSearch(){
		startActivityWithAnim(new Intent(this,AdvanceSearchActivity.class));
	}
	
	@Override 
	public void onShowNewMessageHint(RequestInfo requestInfo) { 
		super.onShowNewMessageHint(requestInfo); 
		// Other event types get only the superclass handling above.
		if(requestInfo.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT){
			UiHelper.startNewMessageHint(this, messageHintView);
		}
	}
	
	/**
	 * Bound in onLoadError; null until then.
	 */
	ImageView messageHintView;

	/**
	 * Accepting a "missing profile data" notice (no city / job / hobby) opens the page where it is
	 * filled in: the occupation editor for the job, the interest picker for hobbies, the own
	 * profile page otherwise.
	 */
	final void openProfileEditor(int messageId) {
		Intent intent;
		if (messageId == R.string.no_job) {
			intent = new Intent(this, EditProfession.class);
		} else if (messageId == R.string.no_hobby) {
			intent = new Intent(this, MyInterestActivity.class);
		} else {
			intent = new Intent(this, PersonalInfo.class);
		}
		startActivityWithAnim(intent);
	}
	
}
