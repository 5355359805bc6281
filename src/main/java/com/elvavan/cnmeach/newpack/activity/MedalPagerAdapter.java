/*
 * Paged adapter for the medal pager on the organization honors screen. Each page is a
 * LevelInfoView that loads the image of the MedalLevel at that position. A view handed back by the
 * pager is reused instead of creating a new one.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;

import com.caltenor.view.library.PagedAdapter;
import com.elvavan.cnmeach.view.LevelInfoView;

import net.dalrira.MedalLevel;

import java.util.ArrayList;

class MedalPagerAdapter extends PagedAdapter {
	
	final OrganizationHonorsActivity activity;
	/**
	 * The constructor replaces this empty default, and items must hold MedalLevel objects or
	 * getView fails on the cast.
	 */
	private ArrayList items = new ArrayList();
	
	public MedalPagerAdapter(OrganizationHonorsActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0, and pages are built only from the items list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MedalLevel medal = (MedalLevel) items.get(position);

		LevelInfoView levelInfoView = null;

		if (convertView == null) {
			levelInfoView = new LevelInfoView(activity);
		} else {
			levelInfoView = (LevelInfoView) convertView;
		}

		// The source tag, the honors activity's simple class name, is set on every bind, including
		// for reused views.
		levelInfoView.setSourceTag(OrganizationHonorsActivity.class
				.getSimpleName());
		levelInfoView.loadLevelImage(medal.getImage());

		return levelInfoView;
	}

}
