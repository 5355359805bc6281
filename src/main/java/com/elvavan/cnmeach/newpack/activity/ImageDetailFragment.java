/*
 * Displays one enlarged image in a MagicImageView. newInstance puts the image path, a flag and a
 * position into the arguments, and onCreate reads them back. onCreateView inflates the layout and
 * wires a photo-tap listener that toggles the host's title bar. onActivityCreated, only under a
 * ViewLargerPic host, puts the photo servlet address in front of the path and hands it to
 * Universal Image Loader with this fragment as the load listener. A failed load posts
 * ShowFailViewRunnable to the UI thread to show the fail view with a retry click; onDestroy
 * cancels the pending load and drops the drawable.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ViewLargerPic;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.view.cacheimage.ImageLoadListener;
import com.elvavan.cnmeach.newpack.view.magicimageview.ImageAttacher;
import com.elvavan.cnmeach.newpack.view.magicimageview.ImageMatrixListener;
import com.elvavan.cnmeach.newpack.view.magicimageview.ImageTapListener;
import com.elvavan.cnmeach.newpack.view.magicimageview.MagicImageView;
import com.elvavan.duimianduixiang.R;
import net.calnovan.ServerSetting;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 放大图片浏览Fragment。
 */
public class ImageDetailFragment extends Fragment implements ImageLoadListener
{
	/**
	 * Static, so it is shared by all instances and each newInstance call replaces it.
	 */
	private static ImageDetailCallback callback;
	public MagicImageView imageView;
	private ProgressBar progressBar;
	private ImageTapListener scaleListener;
	private ImageMatrixListener tapListener;
	private ImageAttacher attacher;
	/**
	 * Hidden when the view is created; ShowFailViewRunnable shows it and RetryClickListener hides
	 * it again.
	 */
	View failView;
	/**
	 * Holds the raw path after onCreate and the full server address after onActivityCreated;
	 * RetryClickListener reloads from this value.
	 */
	String imageUrl;
	/**
	 * Stays -1 when the fragment has no arguments.
	 */
	private int position;
	private final String tag = "ViewLargerPic";

	public static ImageDetailFragment newInstance(String imageUrl,
			boolean isVauthed, ImageDetailCallback callback, int pos)
	{
		final ImageDetailFragment f = new ImageDetailFragment();
		final Bundle args = new Bundle();
		args.putString("extra_image_data", imageUrl);
		// Stored with the path, but the address built in onActivityCreated always uses the photo
		// servlet.
		args.putBoolean("isVauthed", isVauthed);
		args.putInt("pos", pos);
		f.setArguments(args);
		// The callback goes into a static field rather than the arguments, so it is not part of
		// the saved arguments.
		ImageDetailFragment.callback = callback;
		return f;
	}

	public ImageDetailFragment()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// With no arguments, for example when the public constructor is used instead of
		// newInstance, imageUrl is null and position is -1.
		imageUrl = getArguments() != null ? getArguments().getString(
				"extra_image_data") : null;
		position = getArguments() != null ? getArguments().getInt("pos") : -1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		final View v = inflater.inflate(R.layout.image_detail_fragment,
				container, false);
		imageView = (MagicImageView) v.findViewById(R.id.imageView);
		failView = v.findViewById(R.id.fail);
		failView.setVisibility(View.GONE);
		progressBar = (ProgressBar) v.findViewById(R.id.dialog_progress_bar);
		// ImageDetailTapListener casts the host activity to ViewLargerPic, so photo taps need that
		// host.
		imageView.setImageMatrixListener(new ImageDetailTapListener(this));
		return v;
	}

	private void resetListeners()
	{
		imageView.setImageTapListener(null);
		imageView.setImageMatrixListener(null);
		scaleListener = null;
		tapListener = null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Only a ViewLargerPic host triggers a load; under any other activity no image is
		// requested.
		if (ViewLargerPic.class.isInstance(getActivity()))
		{
			// Caches on disk but not in memory, subsamples by powers of two and decodes as RGB_565
			// to keep large photos small. It shows a placeholder while loading or for an empty URI
			// and a failure drawable on error, and fades in over 100 ms only for images read from
			// the disk cache.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.albums_failure_picture).resetViewBeforeLoading(true)
					.cacheOnDisk(true).cacheInMemory(false)
					.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.showImageOnLoading(R.drawable.marmot_empty)
					.showImageForEmptyUri(R.drawable.marmot_empty)

					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100, false, true, false)).build();

			// Rebuilds imageUrl from the path kept in the arguments, so a recreated view does not
			// prefix it again; the retry click later reuses this full address.
			imageUrl = buildImageUrl(false)
					+ (getArguments() != null ? getArguments().getString("extra_image_data") : null);
			// Clears any background so only the placeholder or the loaded drawable shows.
			imageView.setBackgroundResource(0);
			// This fragment is the listener, so the loader callbacks below drive the progress bar
			// and the fail view.
			ImageLoader.getInstance().displayImage(imageUrl,
					imageView, options, this);
			LogUtil.error(imageUrl + "..");
		}
	}

	public String buildImageUrl(boolean isVauthed) {
		String img1Address;
		String img1Port;
		if (App.imageServerConfig == null) {
			img1Address = ServerSetting.host("img1.media-server.example");
			img1Port = ServerSetting.port("8080");
		} else {
			img1Address = App.imageServerConfig.getHost();
			img1Port = App.imageServerConfig.getPort();
		}

		if (isVauthed) {
			return "http://" + img1Address + ":" + img1Port
					+ "/MediaServerMblove/servlet/Proxy/PropsServlet/";
		} else {
			return "http://" + img1Address + ":" + img1Port
					+ "/MediaServerMblove/servlet/Proxy/PhotoServlet/";
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clears the listeners, releases the attacher if one exists, then cancels any pending
		// display for imageView and drops its drawable so the bitmap is no longer held.
		resetListeners();
		if (attacher != null)
		{
			attacher.release();
		}
		if (imageView != null)
		{
			ImageLoader.getInstance().cancelDisplayTask(imageView);
			imageView.setImageDrawable(null);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
		// Clears any click listener on the image while the load runs.
		imageView.setOnClickListener(null);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason)
	{
		// When the fragment is no longer attached, getActivity() returns null and the fail view is
		// skipped; otherwise it is shown on the UI thread.
		if(getActivity()!=null)
			getActivity().runOnUiThread(new ShowFailViewRunnable(this));
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		imageView.setOnClickListener(null);
		// Only a successful load hides the progress bar; a failed or cancelled load leaves it as
		// it is.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
		imageView.setOnClickListener(null);
	}
}
