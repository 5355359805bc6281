/*
 * Plays a short full-screen animation chosen by the integer "type" intent extra: a system gold
 * notice (0), a sent gift dropping (1), a received gift box (2), nothing for 3 and 4, and a kicked
 * orbit for other values. onCreate reads the extras and raises App.animationShowing, which finish
 * lowers again. onResume dispatches the animation, so it starts again on every resume. Each
 * animation gets a listener object built with this activity, and the two gift types also start a
 * sound through playSound. The static instance points at this activity from onCreate until
 * onDestroy.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

public class AnimationActivity extends BaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null before creation and after
	 * destruction.
	 */
	public static AnimationActivity instance;
	private boolean exchangeGold;
	/**
	 * -1 is only an initial value; readIntent always replaces it with the extra or with 0.
	 */
	private int type = -1;
	private String msg = "";
	net.dalrira.ShopItem gift;
	net.dalrira.MessageRecord dialog;
	MediaPlayer player;
	Animation animation = null;
	Handler handler = new AnimationHandler(this);
	private TextView goldText;
	private boolean kickUser;
	private net.dalrira.UserInfo2 user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.animation_layout);
		this.instance = this;
		readIntent();
		App.animationShowing = true;
	}

	public void finish() {
		super.finish();
		App.animationShowing = false;
	}

	public void onBackPressed() {
		this.finish();
	}

	private void readIntent() {
		// A missing extra yields 0, so an intent without "type" shows the system gold notice with
		// the "msg" text.
		type = getIntent().getIntExtra("type", 0);
		if(type == 0){
			msg = getIntent().getStringExtra("msg");
			goldText = (TextView) this.findViewById(R.id.system_gold_text);
			goldText.setText(msg);
		}else{
			// Non-gold types hide the gold notice view up front.
			this.findViewById(R.id.receive_system_gold).setVisibility(View.GONE);
		}
		exchangeGold = getIntent().getBooleanExtra("isExchangeGold", true);
		gift = (net.dalrira.ShopItem) getIntent().getSerializableExtra("gift");
		dialog = (net.dalrira.MessageRecord) getIntent().getSerializableExtra("dialog");
		kickUser = getIntent().getBooleanExtra("isKickUser", false);
		user = (net.dalrira.UserInfo2) getIntent().getSerializableExtra("user");
	}

	protected void onResume() {
		super.onResume();
		dispatchType();
	}
	
	@Override
	protected void onDestroy() {
		onReleaseResources();
		super.onDestroy();
		this.instance = null;
	}

	@Override
	public void onReleaseResources() {
		// Recycles the drawable stored under this key; only the send-gift path, with a resolvable
		// gift image, assigns backgroundDrawable in this class.
		ImageRecycler.recycleDrawableKeyed("AnimationActivity", backgroundDrawable);
	}
	
	// Types 3 and 4 show nothing; any other unknown type plays the kicked animation
	private void dispatchType() {
		switch (this.type) {
			case 0:
				showSystemGoldAnimation();
				break;
			case 1:
				showSendGiftAnimation();
				break;
			case 2:
				showReceiveGiftAnimation();
				break;
			case 3:
			case 4:
				break;
			default:
				showKickedAnimation();
				break;
		}
	}

	private void showSendGiftAnimation() {
		// The box is made INVISIBLE rather than GONE, so it keeps its layout space while the gift
		// icon drops.
		this.findViewById(R.id.box).setVisibility(View.INVISIBLE);
		this.findViewById(R.id.exchage_icon).setVisibility(View.GONE);
		this.findViewById(R.id.friend_foot).setVisibility(View.GONE);
		this.findViewById(R.id.my_foot).setVisibility(View.GONE);
		// The gift image is loaded only when the gift exists, has a non-empty item id and resolves
		// to a file path; otherwise icon2 keeps its layout background.
		if (gift != null && gift.getItemId().length() > 0) {
			String path = App.getFileUrlPath(App.giftsDir,
					gift.getItemId());

			if (path != null) {
				backgroundDrawable = BitmapLoader.loadDrawable(path, false);
				this.findViewById(R.id.icon2).setBackgroundDrawable(
						backgroundDrawable);
			}
		}
		animation = AnimationUtils.loadAnimation(this,
				R.anim.send_gift_drop);
		animation.setAnimationListener(new BoxAnimationEndListener(this));
		this.findViewById(R.id.icon2).startAnimation(animation);
		player = MediaPlayer.create(this, R.raw.send_gift_chat);
		playSound();
		// Message 1 reaches the handler 200 ms after the drop starts.
		handler.sendEmptyMessageDelayed(1, 200);
	}

	private void showReceiveGiftAnimation() {
		this.findViewById(R.id.exchage_icon).setVisibility(View.GONE);
		this.findViewById(R.id.friend_foot).setVisibility(View.GONE);
		this.findViewById(R.id.my_foot).setVisibility(View.GONE);
		this.findViewById(R.id.icon2).setVisibility(View.GONE);
		// The receive path reuses the box view, swapping its background to box2 before animating
		// it.
		this.findViewById(R.id.box).setBackgroundResource(
				R.drawable.box2);
		animation = AnimationUtils.loadAnimation(this,
				R.anim.receive_gift_drop);
		animation.setAnimationListener(new GiftBoxAnimationListener(this));
		this.findViewById(R.id.box).startAnimation(animation);
		player = MediaPlayer.create(this, R.raw.recv_gift_chat);
		playSound();
	}

	private void showSystemGoldAnimation() {
		this.findViewById(R.id.friend_foot).setVisibility(View.GONE);
		this.findViewById(R.id.my_foot).setVisibility(View.GONE);
		this.findViewById(R.id.icon2).setVisibility(View.GONE);
		this.findViewById(R.id.box).setVisibility(View.GONE);
		this.findViewById(R.id.exchage_icon).setVisibility(View.GONE);
		animation = AnimationUtils.loadAnimation(this,
				R.anim.animation_systen_give_gold);
		animation.setAnimationListener(new AnimationEndListener(this));
		this.findViewById(R.id.receive_system_gold).startAnimation(
				animation);
	}
	
	private void showKickedAnimation() {
		this.findViewById(R.id.friend_foot).setVisibility(View.GONE);
		this.findViewById(R.id.my_foot).setVisibility(View.GONE);
		this.findViewById(R.id.icon2).setVisibility(View.GONE);
		this.findViewById(R.id.box).setVisibility(View.GONE);
		animation = AnimationUtils.loadAnimation(this,
				R.anim.kicked_orbit);
		animation.setAnimationListener(new AnimationFinishListener(this));
		this.findViewById(R.id.exchage_icon).startAnimation(
				animation);
	}

	private void playSound() {
		// Sound plays only when plaza audio is idle, the request queue is not silent, sound is
		// enabled and MediaPlayer.create produced a player, since create returns null on failure.
		if (!PlazaFragment.isAudioPlaying()&&!App.requestQueue.isSilent()) {
			if (App.requestQueue.isSoundEnabled()) {
				if (player != null) {
					// Completion and error listeners are attached before start so neither event
					// can be missed.
					player.setOnCompletionListener(new AnimationCompletionListener(this));
					player.setOnErrorListener(new AnimationMusicErrorListener(this));
					player.start();
				}
			}
		}
	}

}
