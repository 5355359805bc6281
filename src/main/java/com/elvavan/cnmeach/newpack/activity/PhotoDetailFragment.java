/*
 * Shows one photo from a url with a progress bar and a tap-aware ImageAttacher. newInstance stores
 * the url and cache flag in the arguments bundle. onCreate reads them and builds the loader
 * options. onCreateView inflates the views and wraps the ImageView in the attacher.
 * onActivityCreated starts the load with an ImageLoadListener that uses loadingBar and
 * photoViewAttacher, so it relies on onCreateView having run first.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elvavan.cnmeach.newpack.view.magicimageview.ImageAttacher;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class PhotoDetailFragment extends Fragment {
	private String url;
	private boolean cacheEnabled = true;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	OnPhotoTapListener listener;
	private ImageView imageView;
	ProgressBar loadingBar;
	ImageAttacher photoViewAttacher;

	public static PhotoDetailFragment newInstance(String url,
			boolean cacheEnable, OnPhotoTapListener listener) {
		PhotoDetailFragment fragment = new PhotoDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putBoolean("cache_enable", cacheEnable);
		fragment.setArguments(bundle);
		// The listener lives in a field, not in the arguments, so a fragment the system recreates
		// from its arguments has none; PhotoTapListener checks for null.
		fragment.setListener(listener);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, the url is null and caching stays on.
		url = getArguments() != null ? getArguments().getString("url") : null;
		cacheEnabled = getArguments() != null ? getArguments().getBoolean(
				"cache_enable") : true;
		imageLoader = ImageLoader.getInstance();
		if (cacheEnabled) {
			// RGB_565 uses 2 bytes per pixel instead of 4, and power-of-two sampling decodes large
			// images at reduced size.
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
		} else {
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
			.cacheOnDisk(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.photo_detail_fragment, container,
				false);
		imageView = (ImageView) v.findViewById(R.id.image);
		photoViewAttacher = new ImageAttacher(imageView);

		photoViewAttacher.setOnViewTapListener(new PhotoTapListener(this));

		loadingBar = (ProgressBar) v.findViewById(R.id.loading);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Deferred to here so that the image view, progress bar and attacher already exist.
		imageLoader.displayImage(url, imageView, displayOptions, new ImageLoadListener(this));
	}

	public void setListener(OnPhotoTapListener listener) {
		this.listener = listener;
	}
}
