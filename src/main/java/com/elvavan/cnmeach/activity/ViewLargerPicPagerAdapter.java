/*
 * Pages through a list of photos and builds one image detail fragment per position. Each fragment
 * gets the URL that App.getImageUrl makes from the file id the photo holds in getCity. Creating a
 * page also resets the host's progress bar and text to zero and stores the new fragment in the
 * host's pageFragment. The list can be swapped with setPhotos, and getCount reads it again on each
 * call.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.ImageDetailFragment;

import net.dalrira.ContactInfo3;

import java.util.ArrayList;

class ViewLargerPicPagerAdapter extends FragmentStatePagerAdapter {

	final ViewLargerPic viewLargerPic;

	private ArrayList<ContactInfo3> photos = new ArrayList<ContactInfo3>();

	public ViewLargerPicPagerAdapter(ViewLargerPic viewLargerPic, FragmentManager fragmentManager, ArrayList<ContactInfo3> photos) {
		super(fragmentManager);
		this.viewLargerPic = viewLargerPic;

		this.photos = photos;
	}

	public void setPhotos(ArrayList<ContactInfo3> photos) {
		this.photos = photos;
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero pages.
		return this.photos != null && this.photos.size() > 0 ? this.photos.size() : 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// The bounds check covers a list that setPhotos replaced with a shorter one after the page
		// was built.
		if (position < this.photos.size()) {
			this.photos.get(position).getCity();
			// Each destroyed page within range marks the "ViewLargerPic" cache tag inactive.
			App.fromContext(viewLargerPic).getImageCache().setTagActive(false, "ViewLargerPic");
		}
	}

	@Override
	public Fragment getItem(int position) {
		String fileID = this.photos.get(position).getCity();
		String imageUrl = App.getImageUrl(fileID);

		this.viewLargerPic.showView(this.viewLargerPic.progressBar);
		this.viewLargerPic.showView(this.viewLargerPic.progressText);
		this.viewLargerPic.progressBar.setProgress(0);
		this.viewLargerPic.progressText.setText("0");
		// Only the page at currentIndex gets true. pageFragment always holds the most recently
		// created fragment, which is not necessarily the visible one.
		if (this.viewLargerPic.currentIndex == position) {
			this.viewLargerPic.pageFragment = ImageDetailFragment.newInstance(imageUrl, true, viewLargerPic, position);

		} else {
			this.viewLargerPic.pageFragment = ImageDetailFragment.newInstance(imageUrl, false, viewLargerPic, position);
		}
		return viewLargerPic.pageFragment;
	}

}
