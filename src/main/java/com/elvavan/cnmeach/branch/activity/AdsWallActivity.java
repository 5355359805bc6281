/*
 * Shows the ad sources passed in the intent extra "ads" as table rows under a bounty-task title.
 * onCreate calls onInitData before initView, because initView reads the adList that onInitData
 * fills.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.view.View;

import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.ALTableViewItem;
import com.caltenor.view.tableview.ALTableViewListener;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class AdsWallActivity extends TitleBarActivity implements ALTableViewListener {

	private ArrayList adList;
	private ArrayList addedAds =new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onInitData();
		initView(null);
	}

	private ALTableView adTableView;

	@Override
	protected void initView(View parentLayout) {
		super.initView(parentLayout);
		App.pushActivity(this,getClass().getSimpleName());
		setCenterText("赏金任务");
		setRightVisible(true);
		setLeftImageMode(false);
		setContentLayout(R.layout.ads_wall_layout);

		adTableView = (ALTableView) findViewById(R.id.aLTableView1);
		// A null or empty list leaves the table untouched. remove(int) removes by index, so only
		// the first "domob" and the first "youmi" are dropped.
		if (adList != null && adList.size() > 0) {
			int idx = adList.indexOf("domob");
			if(idx!=-1){
			adList.remove(idx);
			}
			idx = adList.indexOf("youmi");
			if(idx!=-1){
			adList.remove(idx);
			}
			
			adTableView.clearItems();
			adTableView.setTableViewListener(this);

			// Only "dianle" gets a table row, but every remaining name goes into addedAds. For
			// example, [domob, dianle, x] gives one row and addedAds [dianle, x].
			for (String res : (ArrayList<String>) adList) {
				ALTableViewItem item = new ALTableViewItem(res);
				if("dianle".equals(res)){
					item.setDescription("赚币最多");
					item.setIconRes(R.drawable.download_task_ico02);
					adTableView.addItem(item);
				}
				addedAds.add(res);
			}
			
			// The added items take effect only after commit.
			adTableView.commit();
		}
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		adList = (ArrayList) getIntent().getSerializableExtra("ads");
	}

	@Override
	public void onItemSelected(int id) {

	}

}
