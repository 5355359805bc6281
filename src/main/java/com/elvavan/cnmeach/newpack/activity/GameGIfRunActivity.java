/*
 * Plays a full-screen throw animation for a chat game and broadcasts a random result for it.
 * onCreate reads the game type, top flag, group and org from the intent, and draws a result from 1
 * up to the game's maximum. It then schedules GameResultRunnable with that result 1.5 seconds
 * later and starts the frame animation, which ends on the result's image. sendGameResult packs the
 * result into a TweetGame broadcast. Two receivers are registered in onCreate and unregistered in
 * onDestroy: one closes the screen on ACTION_CLOSE_GAME_GIF, and the other is a GameResultReceiver
 * on the plaza publish action.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.RunGigImageView;
import com.elvavan.cnmeach.newpack.view.gifplayer.GifMovieView;
import com.elvavan.cnmeach.util.ChatBarMsgUtil;
import com.elvavan.duimianduixiang.R;

import java.util.Random;

import net.dalrira.BroadcastActions;
import net.dalrira.TweetGame;

public class GameGIfRunActivity extends BaseActivity {

	RunGigImageView runGigImageView;

	private final String logTag = "GameGIfRunActivity";

	private GifMovieView gifMovieView;
	private ImageView resultView;
	private String gameType;

	private String resultValue;
	/**
	 * The default "1" is overwritten in onCreate by the "group" extra, which is null when the
	 * intent lacks it.
	 */
	private String group="1";
	private boolean isTop;
	private String org=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.translucent);
		setContentView(R.layout.gamegifrun);

		gameType = getIntent().getStringExtra("type");
		isTop = getIntent().getBooleanExtra("isTop", false);
		group = getIntent().getStringExtra("group");
		org = getIntent().getStringExtra("org");

		gifMovieView = (GifMovieView) findViewById(R.id.gifView);
		resultView = (ImageView) findViewById(R.id.resultView);
		runGigImageView=(RunGigImageView) findViewById(R.id.runGamegifView);
		runGigImageView.setVisibility(View.VISIBLE);

		// Type "1" has six outcomes and "2" has three; any other type falls back to six.
		int maxResultNumber = gameType.equals("1") ? 6 : gameType.equals("2") ? 3 : 6;

		Random rand = new Random();
		int number = rand.nextInt();
		int resultNumber = Math.abs(rand.nextInt(Math.abs(number + 1)));
		// The modulo keeps the result in 1..max; for example, a draw of 14 with max 6 gives 14 % 6
		// + 1 = 3.
		resultNumber = resultNumber % maxResultNumber + 1;
		resultValue = resultNumber + "";

		final int result = resultNumber;
		Handler handler = new Handler();
		// The result is fixed before the animation starts, so the final frame and the broadcast
		// value agree.
		handler.postDelayed(new GameResultRunnable(this, result), 1500);

		int res = ChatBarMsgUtil.getDiceOrMorraResId(gameType, resultValue);
		if (gameType.equals("1")) {
			runGigImageView.setFrames(6000,200, new int[]{R.drawable.chat_game_dice_flash_large_1,R.drawable.chat_game_dice_flash_large_2,R.drawable.chat_game_dice_flash_large_3,R.drawable.chat_game_dice_flash_large_4}, res);
		} else if (gameType.equals("2")) {
			runGigImageView.setFrames(6000,200, new int[]{R.drawable.chat_game_morra_large_1,R.drawable.chat_game_morra_large_2,R.drawable.chat_game_morra_large_3}, res);
		}

		runGigImageView.start();
		registerResultReceiver();

	}

	private void registerResultReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastActions.ACTION_CLOSE_GAME_GIF);
		registerReceiver(resultReceiver, filter);
		registerReceiver(publishReceiver, new IntentFilter(net.dalrira.NotifyActions.actionPlazaPublish));
	}

	/** The publish result of the throw: the overlay then plays out and closes. */
	private BroadcastReceiver publishReceiver = new GameResultReceiver(this);

	private BroadcastReceiver resultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BroadcastActions.ACTION_CLOSE_GAME_GIF.equals(action)) {

				finish();

			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(resultReceiver);
		unregisterReceiver(publishReceiver);
	}

	void sendGameResult(int result) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(BroadcastActions.ACTION_SEND_TWEET_GAME);
		TweetGame tweetGame = new TweetGame();
		// gameType must be numeric here; a non-numeric extra makes parseInt throw.
		tweetGame.setGameType(Integer.parseInt(gameType));
		tweetGame.setResult(result);
		sendIntent.putExtra("mTweetGame", tweetGame);
		sendIntent.putExtra("istop",isTop);
		sendIntent.putExtra("group",group);
		// "org" is added only when non-empty, so receivers can treat a missing extra as no
		// organisation.
		if(!TextUtils.isEmpty(org)){
			sendIntent.putExtra("org",org);
		}
		sendBroadcast(sendIntent);
	}

	/**
	 * A null view does nothing and leaves the activity open; otherwise the activity finishes when
	 * the animation ends.
	 */
	public void runDownAnimation(View view) {

		if (view != null) {
			Animation downAnimation = AnimationUtils.loadAnimation(this, R.anim.game_over_up);
			downAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					view.clearAnimation();
					view.setVisibility(View.GONE);
					finish();
				}

			});
			view.startAnimation(downAnimation);
		}
	}

}
