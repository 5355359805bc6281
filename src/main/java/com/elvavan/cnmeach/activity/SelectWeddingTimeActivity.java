/*
 * Shows a day list built from a PostDetail and an id list passed in the launch intent, and returns
 * the picked id to the caller. WeddingTimeItemClickListener gets this activity and can call
 * finishWithId, which replies with result code 3. finish and onExitActivity both release the
 * adapter and remove the activity from App's list.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.DayFilterAdapter;
import com.elvavan.duimianduixiang.R;
import net.dalrira.PostDetail;

import java.util.ArrayList;

public class SelectWeddingTimeActivity extends BaseActivity implements View.OnClickListener{

	private DayFilterAdapter adapter;
	private ListView listView;
	ArrayList<Integer> ids;
	boolean expired;
	PostDetail certificate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SelectWeddingTimeActivity");
		setContentLayout(R.layout.plaza_sender_list_info);
		loadExtras();
		bindListeners();
	}
	
	private void loadExtras(){
		
		// The "cer" extra is required: without it the adapter construction below fails when
		// calling getComments on null.
		certificate=(PostDetail) getIntent().getSerializableExtra("cer");
		ids=(ArrayList) getIntent().getSerializableExtra("ids");
		// A missing "expired" extra counts as not expired.
		expired=getIntent().getBooleanExtra("expired", false);
		
		setTextById(R.id.title, getString(R.string.string_wedding_start_date));
		
		listView=(ListView) findViewById(R.id.listview);
		adapter=new DayFilterAdapter(certificate.getComments(),ids,certificate.getTotal(),expired);
		listView.setAdapter(adapter);
	}
	
	private void bindListeners(){
		setClickById(R.id.view_back, this);
		listView.setOnItemClickListener(new WeddingTimeItemClickListener(this));
	}
	
	void finishWithId(int id){
		Intent intent = new Intent();
		intent.putExtra("id", id);
		setResult(3, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		}
		
	}
	@Override
	public void finish() {
		// Release is guarded because either exit path may run before the adapter exists or after
		// the other has released it.
		if (adapter!=null) {
			adapter.release();
		}
		App.removeActivity(this);
		super.finish();
	}
	
	@Override
	public void onExitActivity() {
		if (adapter!=null) {
			adapter.release();
		}
		App.removeActivity(this);
		super.onExitActivity();
	}
	
	
}
