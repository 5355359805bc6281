/*
 * Shows a plaza "magic" effect built around a user's icon, then lets the user share or save a
 * rendered picture of it. onCreate wires the crop view, reads the intent extras and lets
 * setupContentLayout pick a view builder by PlazaMessageType. Each builder that shows an icon
 * either starts ShareCropImageTask at once, when the icon file is already in icons2Dir, or
 * broadcasts a download request and waits on shareReceiver. createShareBitmap renders a separate
 * off-screen layout at screen size, and startExport and startUploadTask hand that work to
 * background threads behind the exporting flag. finish clears the static instance, announces the
 * animation end and releases the receiver and bitmaps.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class NewShareCropMagicViewActivity extends BaseActivity {
	/**
	 * Set in onCreate and set back to null in finish, so it points at the most recently created
	 * instance until that instance finishes.
	 */
	public static NewShareCropMagicViewActivity instance;
	
	private boolean male = true;
	private String caption;
	private int gold;
	private ImageView cropView;
	/**
	 * Raw "fileid" extra; create*View, sendFileRequest and loadIconBitmap each pass it through
	 * App.getFileId and store the result back here.
	 */
	String fileId;
	ImageView iconView;
	/**
	 * Filled by loadIconBitmap and recycled in finish if it is not already recycled.
	 */
	Bitmap croppedBitmap;
	/** A gift picture (from giftsDir, rounded) rather than a user icon; the "isGift" extra. */
	boolean isGift = false;
	boolean enabled = true;
	private boolean forCropMagicView = false;

	private final String tag = "NewShareCropMagicViewActivity";
	/**
	 * Registered only inside sendFileRequest, so it is not registered when fileId is empty or the
	 * icon file already exists.
	 */
	BroadcastReceiver shareReceiver = new ShareReceiver(this);
	private View.OnClickListener shareClickListener = new ShareOptionListener(this);
	private View.OnClickListener saveClickListener = new ShareSaveClickListener(this);

	PlazaMessageType type;
	/**
	 * While true, startExport and startUploadTask start no further thread.
	 */
	boolean exporting = false;
	/**
	 * Path handed to showShareDialog in share().
	 */
	final String imagePath = App.meachRootDir + "/temp/WeiboShareImage.png";
	private final int MSG_PROGRESS = 0x1;
	private final int MSG_DONE = 0x2;
	private final int MSG_FAILED = 0x3;
	
	Handler handler = new ShareHandler(this);

	/**
	 * initCropView must run before loadIntentData, because loadIntentData passes cropView to
	 * ImageRecycler.recycleImage.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		setContentView(R.layout.new_animation_layout);

		this.initCropView();

		loadIntentData();
		
		findViewById(R.id.layout).setOnClickListener(new CropMagicCloseListener(this));
	}

	@Override
	public void finish() {
		super.finish();
		instance = null;
		sendBroadcast(new Intent(NotifyActions.actionPlazaMagicsAnimationEnd));
		
		// Drops queued progress and done messages so the handler does not act on this activity
		// after it has finished.
		handler.removeMessages(MSG_DONE);
		handler.removeMessages(MSG_PROGRESS);
		
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered; the catch covers the cases where sendFileRequest did not register it.
		try{
			unregisterReceiver(shareReceiver);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
		if(iconView != null)
			com.elvavan.cnmeach.newpack.view.ImageRecycler.recycleImage(iconView);
		
		if(croppedBitmap != null && !croppedBitmap.isRecycled()){
			croppedBitmap.recycle();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private void loadIntentData(){
		// The "type" extra must be present: setupContentLayout switches on it, and a switch on a
		// null enum throws NullPointerException.
		type = (PlazaMessageType) getIntent().getSerializableExtra("type");
		caption = getIntent().getStringExtra("text");
		gold = getIntent().getIntExtra("gold", 0);
		fileId = getIntent().getStringExtra("fileid");
		male = getIntent().getBooleanExtra("male", true);
		isGift = getIntent().getBooleanExtra("isGift", false);
		forCropMagicView = getIntent().getBooleanExtra("isForCropMagicView", false);
		
		com.elvavan.cnmeach.newpack.view.ImageRecycler.recycleImage(cropView);
		setupContentLayout();
	}
	
	/**
	 * Registers the receiver before broadcasting the request, so a downloadIconSuccess that
	 * arrives right after the request is not missed. An empty fileId does nothing, and no receiver
	 * is registered.
	 */
	private void sendFileRequest() {
		if(!TextUtils.isEmpty(fileId)){
			fileId = App.getFileId(fileId);
			
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(NotifyActions.downloadIconSuccess);
			registerReceiver(shareReceiver, intentFilter);
			
			Intent it = new Intent(NotifyActions.actionRequestDownloadPictureFromMediaServer);
			// The same id goes into both "fileid" and "viewid", and "path" is the directory where
			// the picture should be stored.
			it.putExtra("fileid", fileId);
			it.putExtra("viewid", fileId);
			it.putExtra("path", App.icons2Dir);
			App.appContext.sendBroadcast(it);
		}

	}

	private void initCropView() {
		cropView = (ImageView)findViewById(R.id.crop);
		cropView.setOnClickListener(new ShareButtonListener(this));
	}

	private void setupContentLayout(){
		final View contentLayout = findViewById(R.id.dialog_layout);
		
		contentLayout.setVisibility(View.VISIBLE);
		
		// Go by the ids here: bt_share gets shareClickListener and bt_save gets saveClickListener.
		final View saveButton = findViewById(R.id.bt_share);
		final View exportButton = findViewById(R.id.bt_save);
		
		final RelativeLayout shareContentLayout = (RelativeLayout) findViewById(R.id.share_content_layout);
		
		View shareView = null;
		
		// Only six types have a builder. Any other type leaves shareView null, so nothing is added
		// and neither button gets a listener.
		switch (type) {
		case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
			shareView = this.createFireView();
			break;
		case TYPE_PLAZA_MAGIC_LIKE:
			shareView = this.createLikeView();
			break;
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
			shareView = this.createLoveView();
			break;
		case TYPE_PLAZA_MAGIC_YOUR_BITCH:
			shareView = this.createBitchView();
			break;
		case TYPE_PLAZA_DROP_SHIT:
			shareView = this.createHateView();
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
			shareView = this.createFestivalView();
			break;
		default:
			break;
		}
		
		if(shareView != null){
			// Builders inflate with a null parent, so the view needs RelativeLayout params set
			// here before it is added.
			shareView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			shareContentLayout.addView(shareView);
			exportButton.setOnClickListener(saveClickListener);
			saveButton.setOnClickListener(shareClickListener);
		}
	}

	/**
	 * Launches NewAnimationActivity on top of this one without finishing it, passing the type and
	 * the already normalized fileId.
	 */
	final void startAnimationActivity() {
		com.elvavan.cnmeach.newpack.view.ImageRecycler.recycleImage(cropView);
		this.forCropMagicView = true;
		
		Intent intent = new Intent(this, NewAnimationActivity.class);
		intent.putExtra("isForCropMagicView", true);
		intent.putExtra("type", type);
		intent.putExtra("fileid", fileId);
		
		startActivity(intent);
	}
	
	/**
	 * Hides the dialog layout first so it does not sit over the share sheet. Channels come from
	 * ShareUtils, and festivalType carries the index from getTypeIndex.
	 */
	final void share() {
		this.findViewById(R.id.dialog_layout).setVisibility(View.GONE);
		
		ArrayList shareChannels = ShareUtils.getShareChannels(this);
		
		ShareParams sp = new ShareParams();
		sp.type = 8;
		sp.useDefaultImage = false;
		sp.festivalType = this.getTypeIndex();
		
		super.showShareDialog(shareChannels, sp , false, false, "50304", imagePath);
		
	}

	/**
	 * This numbering does not follow the case order in setupContentLayout; for example
	 * TYPE_PLAZA_DROP_SHIT maps to 5 and TYPE_PLAZA_MAGIC_LIKE to 1. Unlisted types give 0.
	 */
	private int getTypeIndex() {
		int index = 0;
		
		switch (type) {
		case TYPE_PLAZA_MAGIC_LIKE:
			index = 1;
			break;
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
			index = 2;
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
			index = 3;
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
			index = 4;
			break;
		case TYPE_PLAZA_DROP_SHIT:
			index = 5;
			break;
		case TYPE_PLAZA_MAGIC_YOUR_BITCH:
			index = 6;
			break;
		default:
			break;
		}
		return index;
	}

	private View createLoveView() {
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		fp.gravity = Gravity.CENTER;
		View view = this.getLayoutInflater().inflate(
				R.layout.love_animation_layout, null);
		// Storing the icon view in the field lets finish recycle its image later.
		iconView = (ImageView) view.findViewById(R.id.icon);

		fileId = App.getFileId(fileId);

		// An empty path means the icon is not yet in icons2Dir, so a download is requested.
		// Otherwise ShareCropImageTask starts at once with the normalized id.
		if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir,
				fileId))) {
			sendFileRequest();
		} else {
			new ShareCropImageTask(this).execute(new String[]{fileId});
		}
		
		// Turns on nine decorative images in the love layout.
		view.findViewById(R.id.imageView3).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView4).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView10).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView11).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView5).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView8).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView6).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView7).setVisibility(View.VISIBLE);

		view.findViewById(R.id.imageView9).setVisibility(View.VISIBLE);


		return view;
	}

	/**
	 * Same icon flow as createLoveView, with the hate layout; shit4 and boom are made visible
	 * through ViewVisibility.
	 */
	private View createHateView() {
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		fp.gravity = Gravity.CENTER;
		View view = this.getLayoutInflater().inflate(
				R.layout.hate_animation_layout, null);

		ImageView shit = (ImageView) view
				.findViewById(R.id.shit4);

		ImageView boom = (ImageView) view.findViewById(R.id.boom);

		iconView = (ImageView) view.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);

		if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir,
				fileId))) {
			sendFileRequest();
		} else {
			new ShareCropImageTask(this).execute(new String[]{fileId});
		}
		
		ViewVisibility.visible((View) shit);
		ViewVisibility.visible((View) boom);
		
		return view;

	}

	/**
	 * Same icon flow as createLoveView, with the fire layout. It then hides eight decorative
	 * images, imageView2 through imageView9.
	 */
	private View createFireView() {
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		fp.gravity = Gravity.CENTER;
		View view = this.getLayoutInflater().inflate(
				R.layout.plaza_fire_layout, null);
		iconView = (ImageView) view.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);

		if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir,
				fileId))) {
			sendFileRequest();
		} else {
			new ShareCropImageTask(this).execute(new String[]{fileId});
		}
		
		ImageView iv = (ImageView) view.findViewById(R.id.imageView2);
		ImageView iv3 = (ImageView) view.findViewById(R.id.imageView3);
		ImageView iv4 = (ImageView) view.findViewById(R.id.imageView4);
		ImageView iv5 = (ImageView) view.findViewById(R.id.imageView5);

		ImageView iv6 = (ImageView) view.findViewById(R.id.imageView6);
		ImageView iv7 = (ImageView) view.findViewById(R.id.imageView7);
		ImageView iv8 = (ImageView) view.findViewById(R.id.imageView8);
		ImageView iv9 = (ImageView) view.findViewById(R.id.imageView9);

		iv.setVisibility(View.GONE);
		iv3.setVisibility(View.GONE);
		iv4.setVisibility(View.GONE);

		iv5.setVisibility(View.GONE);
		iv6.setVisibility(View.GONE);
		iv7.setVisibility(View.GONE);
		iv8.setVisibility(View.GONE);
		iv9.setVisibility(View.GONE);

		return view;
	}

	/**
	 * Same icon flow as the other builders, with zha_ren_thum_layout and no extra view changes.
	 */
	private View createBitchView() {
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		fp.gravity = Gravity.CENTER;
		View view = this.getLayoutInflater().inflate(
				R.layout.zha_ren_thum_layout, null);
		iconView = (ImageView) view.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);

		if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir,
				fileId))) {
			sendFileRequest();
		} else {
			new ShareCropImageTask(this).execute(new String[]{fileId});
		}

		return view;
	}

	/**
	 * Same icon flow as the other builders, with plaza_like_layout.
	 */
	private View createLikeView() {
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		fp.gravity = Gravity.CENTER;
		View view = this.getLayoutInflater().inflate(
				R.layout.plaza_like_layout, null);
		iconView = (ImageView) view.findViewById(R.id.icon);

		fileId = App.getFileId(fileId);

		if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir,
				fileId))) {
			sendFileRequest();
		} else {
			new ShareCropImageTask(this).execute(new String[]{fileId});
		}

		return view;
	}
	
	/**
	 * The only builder with no icon, so it never requests a download or starts the crop task.
	 */
	private View createFestivalView() {
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		fp.gravity = Gravity.CENTER;
		View view = this.getLayoutInflater().inflate(
				R.layout.new_share_anim_layout, null);
		view.findViewById(R.id.festival_layout).setVisibility(View.VISIBLE);
		
		return view;
	}
	
	/**
	 * Builds the picture to share from a fresh inflation of new_share_anim_layout, not from the
	 * on-screen view. The bitmap takes 4 bytes per pixel, so a 1080 by 1920 screen needs about 8.3
	 * MB.
	 */
	final Bitmap createShareBitmap() {
		final Bitmap output = Bitmap.createBitmap(
				App.screenWidth, App.screenHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.new_share_anim_layout, null);
		
		// Default target for TYPE_PLAZA_MAGIC_I_LOVE_YOU and any unlisted type; the other cases
		// switch to their own icon view.
		ImageView imageView = (ImageView) contentView.findViewById(R.id.icon);
		
		switch (type) {
		case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
			imageView = (ImageView) contentView.findViewById(R.id.happy_icon);
			contentView.findViewById(R.id.happy_layout).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
			// A null view makes loadIconBitmap skip loading, because the festival picture has no
			// icon.
			imageView = null;
			contentView.findViewById(R.id.festival_layout).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
			contentView.findViewById(R.id.iloveyou).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_MAGIC_LIKE:
			imageView = (ImageView) contentView.findViewById(R.id.like_icon);
			contentView.findViewById(R.id.like_layout).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_MAGIC_YOUR_BITCH:
			imageView = (ImageView) contentView.findViewById(R.id.zharen_icon);
			contentView.findViewById(R.id.zharen_layout).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_DROP_SHIT:
			imageView = (ImageView) contentView.findViewById(R.id.hit_icon);
			contentView.findViewById(R.id.hit_layout).setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		
		this.loadIconBitmap(imageView);
		
		// render the off-screen layout at full canvas size into the bitmap
		contentView.setDrawingCacheEnabled(true);
		// EXACTLY specs force the layout to the canvas size, since the view was inflated without a
		// parent and has no usable layout params. Measure and layout must come before
		// getDrawingCache, or the cache would be empty.
		contentView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
		contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());

		canvas.drawBitmap(contentView.getDrawingCache(), 0, 0, new Paint());
		
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		
		return output;
	}

	/**
	 * The parameter shadows the iconView field. Any non-null result replaces the croppedBitmap
	 * field, which finish later recycles.
	 */
	private void loadIconBitmap(ImageView iconView) {
		if(iconView != null){
			fileId = App.getFileId(fileId);
			final String filePath = App.getFileUrlPath(App.icons2Dir,
					fileId);
			if (!TextUtils.isEmpty(filePath)) {
				// The bitmap is requested with 110 by 110 bounds. Rounding uses half its width as
				// the radius, for example 55 for a width of 110, which makes a square picture a
				// circle.
				croppedBitmap = BitmapLoader.loadBitmap(filePath,
						110, 110);
				
				if (croppedBitmap != null)
					croppedBitmap = BitmapLoader.roundCorners(croppedBitmap, croppedBitmap.getWidth() / 2);
				
				// If loading returned null, this clears the view's image.
				iconView.setImageBitmap(croppedBitmap);
			}
		}
	}

	/**
	 * The loading dialog cannot be cancelled, so the user cannot leave it while ShareUploadThread
	 * runs.
	 */
	final void startExport() {
		if (!this.exporting) {
			
			this.exporting = true;
			
			this.setLoadingCancelable(false);
			
			this.showLoading();
			
			new ShareUploadThread(this).start();
		}
	}
	
	/**
	 * Uses the same guard and loading dialog as startExport, but runs ShareSaveThread and passes
	 * on both flags.
	 */
	void startUploadTask(boolean saveToLocal, boolean directSend) {
		if (!this.exporting) {
			
			this.exporting = true;
			
			this.setLoadingCancelable(false);
			
			this.showLoading();
			
			new ShareSaveThread(this, saveToLocal, directSend).start();
		}
	}
	
	/**
	 * The activity closes after either a successful or a failed share.
	 */
	@Override
	public void onShareSuccess() {
		super.onShareSuccess();
		this.finish();
	}
	
	@Override
	public void onShareFailed() {
		super.onShareFailed();
		this.finish();
	}
	
	@Override
	public void onShareResult() {
		super.onShareResult();
	}

}
