/*
 * Lets the user pick the city used for rankings. onCreate wires the search box, city list and side
 * bar, registers locationReceiver for the all-locations and set-rank-location notifications, then
 * branches on App.getBindArea. With a bound area it hides search and the side bar and broadcasts a
 * request for all locations; without one it shows the "user_city" extra and fills the list from a
 * sorted resource array. Requests go out as broadcasts only when logged in, and when opened with
 * "from_new_rank" the chosen area is returned to the caller through setResult before finish.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.RankFragment;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.CityListAdapter;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.CustomEditText;
import com.elvavan.cnmeach.view.SideBar;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class RankLocationActivity extends TitleBarActivity {

	private final String pageTag = "RankLocationActivity";
	private TextView nowLocationView;
	private ListView cityListView;
	private SideBar sideBar;
	private CustomEditText searchInput;
	private String[] cityNames;
	CityListAdapter cityAdapter;
	ArrayList cityItems = new ArrayList();
	String currentLocation = "";
	String userCity = "";
	private boolean fromNewRank = false;// if come from rank.
	ArrayList searchResults = new ArrayList();
	String areaFrom = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, pageTag);
		setContentLayout(R.layout.rank_location);
		onInitViews();
		
		 setBackPressFinish(false);
		 
		fromNewRank = getIntent().getBooleanExtra("from_new_rank", false);
		// The rank page caller gets the plain title bar with the right side visible; every other
		// caller ends with the left image mode switched on.
		if(fromNewRank){
			setLeftImageMode(false);
			setTitleBarMode(Side.NON);
			setRightVisible(true);
		}else{
			if(App.compactMode){
				setLeftImageMode(false);
			}
			else{
				setLeftImageMode(true);
			}
			setLeftImageMode(true);
		}
		

		currentLocation = App.getBindArea();
		areaFrom=getIntent().getStringExtra("Areafrom");
		// registerActionReceiver looks up nowLocationView and sideBar, so it must run before the
		// branch below uses them.
		registerActionReceiver();
		registerLocationReceiver();
		// With a bound area the local city array is never loaded here; the page asks for all
		// locations through onLoadError instead.
		if (!StringUtils.isBlank(currentLocation)) {
			setCenterText(getString(R.string.string_select_your_look_location));

			nowLocationView.setText(currentLocation+"（当前定位）");
			findViewById(R.id.search_rl).setVisibility(View.GONE);
			findViewById(R.id.select_other_area).setVisibility(View.VISIBLE);
			sideBar.setVisibility(View.GONE);
			onLoadError();
		} else {
			// Without a bound area the label shows the "user_city" extra, or the unknown-location
			// string when that extra is blank.
			String location = onPlayStop();
			if (!StringUtils.isBlank(location)) {
				userCity = location;
				nowLocationView.setText(location+"(当前定位)");
			} else {
				nowLocationView.setText(getString(R.string.string_unknow_location));
			}
			setCenterText(getString(R.string.string_select_your_into_location));
			loadCityList();
		}
		

		nowLocationView.setOnClickListener(nowLocationClick);
	}

	public void onLoadError() {
		//query location
		if(App.checkLogin()){
			sendBroadcast(new Intent(NotifyActions.actionRequestLocationAll));
		}
	}

	/**
	 * Returns null when the intent carries no "user_city" extra.
	 */
	public String onPlayStop() {
		return getIntent().getStringExtra("user_city");
	}

	public void onGrabSuccess(String cityName) {
		//set city location
		if (App.checkLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestCityLocation);
			intent.putExtra("cityName", cityName);
			sendBroadcast(intent);
		}

	}
	
	public void sendSelectArea(String city){
		if(App.checkLogin()){
			Intent intent = new Intent(NotifyActions.actionRequestSetRankLocation);
			intent.putExtra("cityName", city);
			sendBroadcast(intent);
		}
	}

	private void registerLocationReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyLocationAll);
		filter.addAction(NotifyActions.notifySetRankLocation);
		registerReceiver(locationReceiver, filter);
	}

	private BroadcastReceiver locationReceiver = new RankLocationReceiver(this);


    @Override
    public void onGetCityInArea(RequestInfo r) {
        super.onGetCityInArea(r);

        // The dialog is only shown for results with flags 0.
        if (r.getFlags() == 0) {
            // The request id fills the first placeholder of the dialog text, and the request type
            // with a fixed suffix fills the second.
            showCityInviteDialog(r.getRequestId(), r.getRequestType()+"地区");
        }
    }

    private void showCityInviteDialog(final String reqid, String request) {

        String content = String.format(getString(R.string.string_city_location_info), reqid, request);

        final CustomDialog dialog = new CustomDialog(this, true, false, "", content);
        dialog.setPositiveText(getString(R.string.dialog_accp));
        dialog.setPositiveListener(new RankLocationDialogOkListener(this, reqid, dialog));
        dialog.setNegativeText(getString(R.string.dialog_cancel));
        dialog.setNegativeListener(new RankLocationDialogCancelListener(this, dialog));
        // Not cancelable, so the dialog closes only through its accept or cancel listener, each of
        // which is handed the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

	private View.OnClickListener nowLocationClick = new RankLocationConfirmListener(
			this);

	@Override
	public void finish() {
		super.finish();
		// Hides the soft keyboard after the finish request.
		SoftInputHelper.hideSoftInput(RankLocationActivity.this);
	}
	
	public void finishWithAllArea(String text){
		if(fromNewRank){
			// The intent only carries the extra back: result code 2 with "select_area_all" here,
			// and code 1 with "select_area_week" in finishWithWeekArea. When not opened from the
			// rank page no result is set, so the caller receives RESULT_CANCELED.
			Intent intent = new Intent(RankLocationActivity.this, RankFragment.class);
			intent.putExtra("select_area_all", text);
			setResult(2, intent);
		}
		finish();
	}
	
	public void finishWithWeekArea(String text){
		if(fromNewRank){
			Intent intent = new Intent(RankLocationActivity.this, RankFragment.class);
			intent.putExtra("select_area_week", text);
			setResult(1, intent);
		}
		finish();
	}
	

	

	TextWatcher searchChangeLis = new RankLocationSearchWatcher(this);
	
	
	public void registerActionReceiver() {
	    searchInput = (CustomEditText)findViewById(R.id.search_input);
	    searchInput.addTextChangedListener(searchChangeLis);
	    cityListView = (ListView)findViewById(R.id.city_list);
		nowLocationView = (TextView)findViewById(R.id.now_location);
		sideBar = (SideBar)findViewById(R.id.sideBar);
		cityAdapter = new CityListAdapter(cityItems, RankLocationActivity.this);
		cityListView.setAdapter(cityAdapter);
		sideBar.bindListView(cityListView,cityAdapter);
		cityListView.setOnItemClickListener(new RankLocationItemClickListener(this ));
		nowLocationView.setOnClickListener(nowLocationClick);
	}

	public void loadCityList() {
		// A Collator for the Chinese locale orders names by Chinese collation rather than by char
		// code. Entries are appended to cityItems without clearing it, so each call adds the whole
		// array again.
		cityNames = getResources().getStringArray(R.array.china_all_city_item);
		Collator collator = Collator.getInstance(Locale.CHINESE);
		Arrays.sort(cityNames, collator);

		for (int i = 0; i < cityNames.length; i++) {
			cityItems.add(cityNames[i]);
		}

		cityAdapter.notifyDataSetChanged();
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerLocationReceiver in onCreate, so the receiver is unregistered once
		// per page instance.
		unregisterReceiver(locationReceiver);
	}

}
