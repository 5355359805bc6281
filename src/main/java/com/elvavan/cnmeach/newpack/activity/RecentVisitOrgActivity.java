/*
 * Shows a list filled by RecentVisitOrgTask through an OrganizationItemAdapter under the
 * recent-visit title. onCreate binds the views, then sets up the list, then starts the task;
 * setupList needs titleView and listView bound, and the adapter exists before the task runs.
 * Clicks inside rows go to RecentVisitOrgClickListener, whole-row clicks to
 * RecentVisitOrgItemClickListener, and the back arrow finishes the page.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.OrganizationItemAdapter;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class RecentVisitOrgActivity extends BaseActivity implements View.OnClickListener {
	private final String pageName = "RecentVisitOrgActivity";
    private ImageView backButton;
    private ImageButton infoButton;
    private ListView listView;
    private TextView titleView;
    TextView noDataView;
    
    private View.OnClickListener clickListener = new RecentVisitOrgClickListener(this);
    
    OrganizationItemAdapter adapter;
    
    ArrayList items = new ArrayList();
    /**
     * Passed to the adapter's avatar mode; nothing here changes it, so avatar mode is on.
     */
    private boolean enabled = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	App.pushActivity(this,pageName);
    	super.onCreate(savedInstanceState);
    	setContentLayout(R.layout.organization_rank_details_activity2);
    	initViews();
    	setupList();
    	loadVisitors();
    }

	private void initViews(){
		backButton = (ImageView) findViewById(R.id.view_back);
		listView = (ListView) findViewById(R.id.listview);
		titleView = (TextView) findViewById(R.id.title);
		noDataView = (TextView)findViewById(R.id.no_data_image);
		infoButton = (ImageButton)findViewById(R.id.info_icon);
		noDataView = (TextView) findViewById(R.id.no_data_image);
		
		// No help page for this list: the title's info button stays hidden.
		goneView(infoButton);
		
		backButton.setOnClickListener(this);
	}
    
	private void loadVisitors(){
		RecentVisitOrgTask task = new RecentVisitOrgTask(this);
		// The task receives a single empty-string argument.
		task.execute(new String[]{""});
	}
	
	 private void setupList() {
	    	titleView.setText(R.string.sring_recent_visit);
	    	adapter = new OrganizationItemAdapter(this);
	    	adapter.setAvatarMode(enabled);
	    	listView.setAdapter(adapter);
	    	adapter.setClickListener(clickListener);
	    	listView.setOnItemClickListener(new RecentVisitOrgItemClickListener(this));
	    }

	 @Override
	public void finish() {
		try {
			// Removes this page from App's activity list; a failure is logged, so super.finish
			// still runs.
			App.removeActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}
	 
	@Override
	public void onExitActivity() {
		try {
			// Same removal as in finish, for the other way of leaving the page.
			App.removeActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onExitActivity();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		// Only the back arrow is handled; any other id does nothing.
		switch (view.getId()) { 
		case R.id.view_back:
			finish();
			break;
			
		}
	}
}
