/*
 * Pages through photos with one detail fragment per string in titles. Each fragment is built from
 * that string, the activity's cacheEnabled flag and the activity itself.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elvavan.cnmeach.newpack.activity.PhotoDetailFragment;

class SendPhotoPagerAdapter extends FragmentStatePagerAdapter {
	private final SendPhotoActivity activity;
	public String[] titles;

	public SendPhotoPagerAdapter(SendPhotoActivity activity,
			FragmentManager fm, String[] urls) {
		super(fm);
		this.activity = activity;
		this.titles = urls;
	}

	public int getCount() {
		// A null array yields zero pages rather than an exception.
		return (null == this.titles) ? 0 : this.titles.length;
	}

	public Fragment getItem(int position) {
		return PhotoDetailFragment.newInstance(titles[position],
				activity.cacheEnabled, activity);
	}
}
