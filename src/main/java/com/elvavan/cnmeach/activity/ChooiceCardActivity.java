/*
 * Drives a card-flip screen whose eight card views are dealt into the outer positions of a 3×3
 * grid. Requests go out as broadcast intents (join, choose a card, exit, recharge package list),
 * each sent only when App.checkNetAndLogin passes, and replies arrive through cardReceiver. A card
 * click locks every card, records the seven other cards with their silver overlays and value
 * labels in three parallel lists, and broadcasts the chosen index; flipCard and flipCards then
 * play the card_turn animation on the chosen card and on the rest. The restart button replays a
 * staggered deal animation, and the scrolling notice is built from the cards list.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.view.ClearListener;
import com.elvavan.cnmeach.view.MarqueeText;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.SceneItem;

import java.util.ArrayList;

/**
 * Overrides the BaseActivity hooks onPostInit, onReleaseResources, onBindData, onInitViews and
 * onExitActivity, and acts as the OnClickListener for every card and button on the screen.
 */
public class ChooiceCardActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Scrolling notice bar filled by refreshNoticeText; finish and onExitActivity clear its
	 * ClearListener through setNoticeListener(null), which also stops the scroll.
	 */
	MarqueeText noticeText;
	/**
	 * The same key is used for App.pushActivity and for the image cache setTagActive calls in
	 * onStop and onDestroy.
	 */
	private final String TAG = "ChooiceCardActivity";
	/**
	 * Items whose getNoticeText values refreshNoticeText joins into the marquee; an empty list
	 * yields an empty string.
	 */
	ArrayList<SceneItem> cards = new ArrayList<SceneItem>();
	private int cardSelection = 0;
	TextView myGoldValue;
	TextView mySilverValue;
	ImageView cardOne;
	ImageView cardTwo;
	ImageView cardThree;
	ImageView cardFour;
	ImageView cardSix;
	ImageView cardSeven;
	ImageView cardEight;
	ImageView cardNine;
	RelativeLayout silverLayoutOne;
	RelativeLayout silverLayoutTwo;
	RelativeLayout silverLayoutThree;
	RelativeLayout silverLayoutFour;
	RelativeLayout silverLayoutSix;
	RelativeLayout silverLayoutSeven;
	RelativeLayout silverLayoutEight;
	RelativeLayout silverLayoutNine;
	TextView silverValueOne;
	TextView silverValueTwo;
	TextView silverValueThree;
	TextView silverValueFour;
	TextView silverValueSix;
	TextView silverValueSeven;
	TextView silverValueEight;
	TextView silverValueNine;
	/**
	 * flipCard does nothing while this is null; it starts as a new SceneItem, so the check only
	 * stops a flip once something sets it to null.
	 */
	SceneItem currentCard = new SceneItem();
	/**
	 * flipCards returns without animating while this list is null or empty.
	 */
	ArrayList<SceneItem> selectedCards = new ArrayList<SceneItem>();
	int state = 0;
	private Button backButton;
	private FrameLayout cardBgLayout;
	/**
	 * Registered in onCreate. Both finish() and onExitActivity() try to unregister it, so either one may
	 * run first.
	 */
	private BroadcastReceiver cardReceiver = new CardBroadcastReceiver(this);
	/**
	 * onClick makes it unclickable when pressed, so further restarts are blocked until it is made
	 * clickable again.
	 */
	ImageView restartButton;
	/**
	 * Three parallel lists, replaced on every click. After a card click they hold the seven other
	 * cards, their silver overlays and their value labels in ascending slot order, so index i in
	 * each list is the same slot; after any other click they are empty.
	 */
	ArrayList<ImageView> flippedCards = null;
	ArrayList<RelativeLayout> silverLayouts = null;
	ArrayList<TextView> silverValues = null;
	private final int TYPE_ONE = 1;
	private final int TYPE_TWO = 2;
	/**
	 * refreshTask is removed from this handler in resetCards and onDestroy, so a pending refresh
	 * does not fire after a restart or after the activity is gone.
	 */
	Handler handler = new CardHandler(this);
	Runnable refreshTask = new CardRefreshTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);
		// The receiver is registered before the layout is set; initViews must follow
		// setContentLayout because it looks up views in that layout.
		registerCardReceiver();
		setContentLayout(R.layout.chooice_card_activity);
		initViews();

	}

	/**
	 * Listens for the three card results (choose, dynamic, join) and the recharge package list;
	 * sendCardChoice, sendQueryAction and sendRefreshAction send the requests.
	 */
	private void registerCardReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyChooiceCardResult);
		filter.addAction(NotifyActions.notifyChooiceCardDynamicResult);
		filter.addAction(NotifyActions.notifyChooiceCardJoinResult);
		filter.addAction(NotifyActions.getRechargePackageList);
		registerReceiver(cardReceiver, filter);
	}

	/**
	 * index is the card's position among the eight cards, from 1 to 8, not its grid slot. When the
	 * network or login check fails, no request goes out and the cards that onClick just locked are
	 * made clickable again so the player can pick again; otherwise a loading view is shown and the
	 * choice is broadcast under the cardIndex extra.
	 */
	private void sendCardChoice(String index) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestChooiceCard);
			intent.putExtra("cardIndex", index);
			this.sendBroadcast(intent);
		} else {
			cardOne.setClickable(true);
			cardTwo.setClickable(true);
			cardThree.setClickable(true);
			cardFour.setClickable(true);
			cardSix.setClickable(true);
			cardSeven.setClickable(true);
			cardEight.setClickable(true);
			cardNine.setClickable(true);
		}
	}

	/**
	 * Broadcasts the exit request from onDestroy; like the other senders it is skipped without
	 * notice when App.checkNetAndLogin fails.
	 */
	private void sendResetAction() {
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestExitChooiceCard);
			this.sendBroadcast(intent);
		}
	}

	/**
	 * Sends the join request; onResume calls it every time the screen comes back.
	 */
	private void sendQueryAction() {
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestJoinChooiceCard);
			this.sendBroadcast(intent);
		}
	}

	/**
	 * Requests the recharge package list on every resume and again after each single-card flip in
	 * flipCard.
	 */
	private void sendRefreshAction() {
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestRechargePackage);
			this.sendBroadcast(intent);
		}
	}

	/**
	 * Only looks up views, attaches the notice listener and starts the background; the click
	 * listeners are attached separately by setClickListeners.
	 */
	private void initViews() {

		findViewById(R.id.flop_details_layout).setVisibility(View.VISIBLE);
		backButton = (Button) findViewById(R.id.view_back);
		noticeText = (MarqueeText) findViewById(R.id.flop_icon_notice_value);
		// noticeText must already be assigned here, because setNoticeListener does nothing while
		// it is null.
		setNoticeListener(noticeListener);

		cardOne = (ImageView) findViewById(R.id.default_flop_one);
		cardTwo = (ImageView) findViewById(R.id.default_flop_two);
		cardThree = (ImageView) findViewById(R.id.default_flop_three);
		cardFour = (ImageView) findViewById(R.id.default_flop_four);
		cardSix = (ImageView) findViewById(R.id.default_flop_six);
		cardSeven = (ImageView) findViewById(R.id.default_flop_seven);
		cardEight = (ImageView) findViewById(R.id.default_flop_eight);
		cardNine = (ImageView) findViewById(R.id.default_flop_nine);
		restartButton = (ImageView) findViewById(R.id.restart_flop);

		silverLayoutOne = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_one);
		silverLayoutTwo = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_two);
		silverLayoutThree = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_three);
		silverLayoutFour = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_four);
		silverLayoutSix = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_six);
		silverLayoutSeven = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_seven);
		silverLayoutEight = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_eight);
		silverLayoutNine = (RelativeLayout) findViewById(R.id.get_silver_flop_layout_nine);

		silverValueOne = (TextView) findViewById(R.id.get_silver_value_one);
		silverValueTwo = (TextView) findViewById(R.id.get_silver_value_two);
		silverValueThree = (TextView) findViewById(R.id.get_silver_value_three);
		silverValueFour = (TextView) findViewById(R.id.get_silver_value_four);
		silverValueSix = (TextView) findViewById(R.id.get_silver_value_six);
		silverValueSeven = (TextView) findViewById(R.id.get_silver_value_seven);
		silverValueEight = (TextView) findViewById(R.id.get_silver_value_eight);
		silverValueNine = (TextView) findViewById(R.id.get_silver_value_nine);

		mySilverValue = (TextView) findViewById(R.id.my_current_silver_value);
		myGoldValue = (TextView) findViewById(R.id.my_current_gold_value);

		cardBgLayout = (FrameLayout) findViewById(R.id.chooice_card_bg);

		showCardBackground(cardBgLayout);
	}

	private void showCardBackground(View layout) {
		layout.setBackgroundResource(R.anim.effect_flop_fanpai_bg);
		// A fresh Handler is used rather than the handler field, so the removeCallbacks calls in
		// resetCards and onDestroy do not cancel this delayed start of 300 ms.
		Handler showHandler = new Handler();
		// the background animation is started a moment after it is set
		showHandler.postDelayed(new StartBackgroundAnimationTask(this, layout), 300L);
	}

	/**
	 * Routes ten views to this activity's onClick: the back button, the eight cards and the
	 * restart button.
	 */
	final void setClickListeners() {
		backButton.setOnClickListener(this);
		cardOne.setOnClickListener(this);
		cardTwo.setOnClickListener(this);
		cardThree.setOnClickListener(this);
		cardFour.setOnClickListener(this);
		cardSix.setOnClickListener(this);
		cardSeven.setOnClickListener(this);
		cardEight.setOnClickListener(this);
		cardNine.setOnClickListener(this);
		restartButton.setOnClickListener(this);
	}

	@Override
	public void onPostInit() {
		super.onPostInit();

	}

	/**
	 * Recycles backgroundDrawable through ImageRecycler; onDestroy calls this directly after
	 * super.onDestroy.
	 */
	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		ImageRecycler.recycle(backgroundDrawable);
	}

	@Override
	protected void onResume() {
		// Both requests run on every return to the foreground, not only the first, so the join
		// state and the package list are fetched again each time.
		super.onResume();
		sendQueryAction();
		sendRefreshAction();
		onInitViews();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void finish() {
		super.finish();
		setNoticeListener(null);
		// finish() and onExitActivity() can both run. Unregistering a receiver that is not registered
		// throws IllegalArgumentException, so the second attempt is caught here.
		try {
			this.unregisterReceiver(cardReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		setNoticeListener(null);
		try {
			this.unregisterReceiver(cardReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		// Marks the images under TAG inactive in the app image cache when the screen stops;
		// onDestroy marks them active again.
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, TAG);
	}

	@Override
	protected void onDestroy() {
		// Order: resources are released first, then refreshTask is dropped from handler so it
		// cannot run against a destroyed screen, and last the exit request is broadcast.
		super.onDestroy();
		onReleaseResources();
		App.fromContext(this).getImageCache().setTagActive(true, TAG);
		if (this.refreshTask != null) {
			handler.removeCallbacks(refreshTask);
		}
		sendResetAction();
	}

	@Override
	protected void onBindData() {
		super.onBindData();
	};

	@Override
	protected void onInitViews() {
		super.onInitViews();
	};

	@Override
	public void onClick(View view) {

		// Every click first replaces the three lists and makes all eight cards clickable. As a
		// result, back, restart and unknown ids leave the cards enabled and the lists empty, while
		// a card case then fills the lists and locks all eight cards until sendCardChoice either
		// sends the request or unlocks them.
		int id = view.getId();
		flippedCards = new ArrayList<ImageView>();
		silverLayouts = new ArrayList<RelativeLayout>();
		silverValues = new ArrayList<TextView>();
		cardOne.setClickable(true);
		cardTwo.setClickable(true);
		cardThree.setClickable(true);
		cardFour.setClickable(true);
		cardSix.setClickable(true);
		cardSeven.setClickable(true);
		cardEight.setClickable(true);
		cardNine.setClickable(true);
		// The index sent skips the empty centre: cards one to four send 1 to 4, and six, seven,
		// eight and nine send 5, 6, 7 and 8. For example, tapping cardSix sends 5.
		switch (id) {
		case R.id.view_back:
			finish();
			break;
		case R.id.restart_flop:
			// Only the restart button is locked here; the cards were made clickable above, so they
			// stay tappable during the deal.
			restartButton.setClickable(false);
			resetCards();
			break;
		case R.id.default_flop_one:
			// For slot one the lists get slots two, three, four, six, seven, eight and nine in
			// that order; each card case below follows the same pattern with its own slot left
			// out.
			flippedCards.add(cardTwo);
			flippedCards.add(cardThree);
			flippedCards.add(cardFour);
			flippedCards.add(cardSix);
			flippedCards.add(cardSeven);
			flippedCards.add(cardEight);
			flippedCards.add(cardNine);
			silverLayouts.add(silverLayoutTwo);
			silverLayouts.add(silverLayoutThree);
			silverLayouts.add(silverLayoutFour);
			silverLayouts.add(silverLayoutSix);
			silverLayouts.add(silverLayoutSeven);
			silverLayouts.add(silverLayoutEight);
			silverLayouts.add(silverLayoutNine);
			silverValues.add(silverValueTwo);
			silverValues.add(silverValueThree);
			silverValues.add(silverValueFour);
			silverValues.add(silverValueSix);
			silverValues.add(silverValueSeven);
			silverValues.add(silverValueEight);
			silverValues.add(silverValueNine);
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardThree.setClickable(false);
			cardFour.setClickable(false);
			cardSix.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("1");
			break;
		case R.id.default_flop_two:
			flippedCards.add(cardOne);
			flippedCards.add(cardThree);
			flippedCards.add(cardFour);
			flippedCards.add(cardSix);
			flippedCards.add(cardSeven);
			flippedCards.add(cardEight);
			flippedCards.add(cardNine);
			silverLayouts.add(silverLayoutOne);
			silverLayouts.add(silverLayoutThree);
			silverLayouts.add(silverLayoutFour);
			silverLayouts.add(silverLayoutSix);
			silverLayouts.add(silverLayoutSeven);
			silverLayouts.add(silverLayoutEight);
			silverLayouts.add(silverLayoutNine);
			silverValues.add(silverValueOne);
			silverValues.add(silverValueThree);
			silverValues.add(silverValueFour);
			silverValues.add(silverValueSix);
			silverValues.add(silverValueSeven);
			silverValues.add(silverValueEight);
			silverValues.add(silverValueNine);
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardThree.setClickable(false);
			cardFour.setClickable(false);
			cardSix.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("2");
			break;
		case R.id.default_flop_three:
			flippedCards.add(cardOne);
			flippedCards.add(cardTwo);
			flippedCards.add(cardFour);
			flippedCards.add(cardSix);
			flippedCards.add(cardSeven);
			flippedCards.add(cardEight);
			flippedCards.add(cardNine);
			silverLayouts.add(silverLayoutOne);
			silverLayouts.add(silverLayoutTwo);
			silverLayouts.add(silverLayoutFour);
			silverLayouts.add(silverLayoutSix);
			silverLayouts.add(silverLayoutSeven);
			silverLayouts.add(silverLayoutEight);
			silverLayouts.add(silverLayoutNine);
			silverValues.add(silverValueOne);
			silverValues.add(silverValueTwo);
			silverValues.add(silverValueFour);
			silverValues.add(silverValueSix);
			silverValues.add(silverValueSeven);
			silverValues.add(silverValueEight);
			silverValues.add(silverValueNine);
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardThree.setClickable(false);
			cardFour.setClickable(false);
			cardSix.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("3");
			break;
		case R.id.default_flop_four:
			flippedCards.add(cardOne);
			flippedCards.add(cardTwo);
			flippedCards.add(cardThree);
			flippedCards.add(cardSix);
			flippedCards.add(cardSeven);
			flippedCards.add(cardEight);
			flippedCards.add(cardNine);
			silverLayouts.add(silverLayoutOne);
			silverLayouts.add(silverLayoutTwo);
			silverLayouts.add(silverLayoutThree);
			silverLayouts.add(silverLayoutSix);
			silverLayouts.add(silverLayoutSeven);
			silverLayouts.add(silverLayoutEight);
			silverLayouts.add(silverLayoutNine);
			silverValues.add(silverValueOne);
			silverValues.add(silverValueTwo);
			silverValues.add(silverValueThree);
			silverValues.add(silverValueSix);
			silverValues.add(silverValueSeven);
			silverValues.add(silverValueEight);
			silverValues.add(silverValueNine);
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardThree.setClickable(false);
			cardFour.setClickable(false);
			cardSix.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("4");
			break;
		case R.id.default_flop_six:
			flippedCards.add(cardOne);
			flippedCards.add(cardTwo);
			flippedCards.add(cardThree);
			flippedCards.add(cardFour);
			flippedCards.add(cardSeven);
			flippedCards.add(cardEight);
			flippedCards.add(cardNine);
			silverLayouts.add(silverLayoutOne);
			silverLayouts.add(silverLayoutTwo);
			silverLayouts.add(silverLayoutThree);
			silverLayouts.add(silverLayoutFour);
			silverLayouts.add(silverLayoutSeven);
			silverLayouts.add(silverLayoutEight);
			silverLayouts.add(silverLayoutNine);
			silverValues.add(silverValueOne);
			silverValues.add(silverValueTwo);
			silverValues.add(silverValueThree);
			silverValues.add(silverValueFour);
			silverValues.add(silverValueSeven);
			silverValues.add(silverValueEight);
			silverValues.add(silverValueNine);
			// The setClickable calls in this case and the ones below come in a different order,
			// but all eight cards are still locked before the request.
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardFour.setClickable(false);
			cardThree.setClickable(false);
			cardSix.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("5");
			break;
		case R.id.default_flop_seven:
			flippedCards.add(cardOne);
			flippedCards.add(cardTwo);
			flippedCards.add(cardThree);
			flippedCards.add(cardFour);
			flippedCards.add(cardSix);
			flippedCards.add(cardEight);
			flippedCards.add(cardNine);
			silverLayouts.add(silverLayoutOne);
			silverLayouts.add(silverLayoutTwo);
			silverLayouts.add(silverLayoutThree);
			silverLayouts.add(silverLayoutFour);
			silverLayouts.add(silverLayoutSix);
			silverLayouts.add(silverLayoutEight);
			silverLayouts.add(silverLayoutNine);
			silverValues.add(silverValueOne);
			silverValues.add(silverValueTwo);
			silverValues.add(silverValueThree);
			silverValues.add(silverValueFour);
			silverValues.add(silverValueSix);
			silverValues.add(silverValueEight);
			silverValues.add(silverValueNine);
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardFour.setClickable(false);
			cardSix.setClickable(false);
			cardThree.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("6");
			break;
		case R.id.default_flop_eight:
			flippedCards.add(cardOne);
			flippedCards.add(cardTwo);
			flippedCards.add(cardThree);
			flippedCards.add(cardFour);
			flippedCards.add(cardSix);
			flippedCards.add(cardSeven);
			flippedCards.add(cardNine);
			silverLayouts.add(silverLayoutOne);
			silverLayouts.add(silverLayoutTwo);
			silverLayouts.add(silverLayoutThree);
			silverLayouts.add(silverLayoutFour);
			silverLayouts.add(silverLayoutSix);
			silverLayouts.add(silverLayoutSeven);
			silverLayouts.add(silverLayoutNine);
			silverValues.add(silverValueOne);
			silverValues.add(silverValueTwo);
			silverValues.add(silverValueThree);
			silverValues.add(silverValueFour);
			silverValues.add(silverValueSix);
			silverValues.add(silverValueSeven);
			silverValues.add(silverValueNine);
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardFour.setClickable(false);
			cardSix.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardThree.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("7");
			break;
		case R.id.default_flop_nine:
			flippedCards.add(cardOne);
			flippedCards.add(cardTwo);
			flippedCards.add(cardThree);
			flippedCards.add(cardFour);
			flippedCards.add(cardSix);
			flippedCards.add(cardSeven);
			flippedCards.add(cardEight);
			silverLayouts.add(silverLayoutOne);
			silverLayouts.add(silverLayoutTwo);
			silverLayouts.add(silverLayoutThree);
			silverLayouts.add(silverLayoutFour);
			silverLayouts.add(silverLayoutSix);
			silverLayouts.add(silverLayoutSeven);
			silverLayouts.add(silverLayoutEight);
			silverValues.add(silverValueOne);
			silverValues.add(silverValueTwo);
			silverValues.add(silverValueThree);
			silverValues.add(silverValueFour);
			silverValues.add(silverValueSix);
			silverValues.add(silverValueSeven);
			silverValues.add(silverValueEight);
			cardOne.setClickable(false);
			cardTwo.setClickable(false);
			cardFour.setClickable(false);
			cardSix.setClickable(false);
			cardSeven.setClickable(false);
			cardEight.setClickable(false);
			cardThree.setClickable(false);
			cardNine.setClickable(false);
			sendCardChoice("8");
			break;
		default:
			break;
		}
	}

	void flipCard(View target, RelativeLayout silverLayout,
			TextView silverValue) {
		// A null currentCard skips the flip and also skips the refresh request below.
		if (currentCard == null) {
			return;
		}
		Animation turnAnimation = AnimationUtils.loadAnimation(this,
				R.anim.card_turn);
		// RewardAnimationListener receives the chosen card together with its own silver overlay
		// and value label.
		turnAnimation.setAnimationListener(new RewardAnimationListener(this,
				target, silverLayout, silverValue));
		target.startAnimation(turnAnimation);
		// The refresh request goes out as soon as the animation starts, not when it ends.
		sendRefreshAction();
	}

	void flipCards(ArrayList<ImageView> targets,
			ArrayList<RelativeLayout> silverLayout,
			ArrayList<TextView> silverValue) {
		// All three lists must be non-empty and line up by index, as onClick builds them, and
		// selectedCards must be non-empty too; otherwise nothing animates.
		if (targets == null || targets.size() <= 0 || silverLayout == null
				|| silverLayout.size() <= 0 || silverValue == null
				|| silverValue.size() <= 0 || selectedCards == null
				|| selectedCards.size() <= 0) {
			return;
		}
		Animation turnAnimation = AnimationUtils.loadAnimation(this,
				R.anim.card_turn);

		// One Animation object and one CardItemAnimationListener are shared by every target, so
		// the listener gets the whole lists rather than a single card.
		turnAnimation.setAnimationListener(new CardItemAnimationListener(this,
				silverLayout, silverValue, targets));
		for (int i = 0; i < targets.size(); i++) {
			targets.get(i).startAnimation(turnAnimation);
		}
	}

	private void resetCards() {
		// Hides every silver overlay and shows all eight cards face down again before the deal
		// replays.
		silverLayoutOne.setVisibility(View.GONE);
		silverLayoutTwo.setVisibility(View.GONE);
		silverLayoutThree.setVisibility(View.GONE);
		silverLayoutFour.setVisibility(View.GONE);
		silverLayoutSix.setVisibility(View.GONE);
		silverLayoutSeven.setVisibility(View.GONE);
		silverLayoutEight.setVisibility(View.GONE);
		silverLayoutNine.setVisibility(View.GONE);

		cardOne.setVisibility(View.VISIBLE);
		cardTwo.setVisibility(View.VISIBLE);
		cardThree.setVisibility(View.VISIBLE);
		cardFour.setVisibility(View.VISIBLE);
		cardSix.setVisibility(View.VISIBLE);
		cardSeven.setVisibility(View.VISIBLE);
		cardEight.setVisibility(View.VISIBLE);
		cardNine.setVisibility(View.VISIBLE);

		// Each card gets its own AnimationSet because the slot decides both the start position and
		// the delay.
		startCardAnimation(cardOne, createCardAnimation(1));
		startCardAnimation(cardTwo, createCardAnimation(2));
		startCardAnimation(cardThree, createCardAnimation(3));
		startCardAnimation(cardFour, createCardAnimation(4));
		startCardAnimation(cardSix, createCardAnimation(6));
		startCardAnimation(cardSeven, createCardAnimation(7));
		startCardAnimation(cardEight, createCardAnimation(8));
		startCardAnimation(cardNine, createCardAnimation(9));

		// Any pending refresh is dropped so it does not run during the new deal.
		if (this.refreshTask != null) {
			handler.removeCallbacks(refreshTask);
		}

	}

	/**
	 * type is the grid slot, 1 to 9 read row by row; callers pass only 1–4 and 6–9, and no case
	 * exists for any other value. Each card starts displaced toward the grid centre and slides
	 * back to its own place.
	 */
	private AnimationSet createCardAnimation(int type) {
		long startOffset = 0;
		TranslateAnimation translateAnimation = null;
		AnimationSet set = new AnimationSet(true);
		switch (type) {
		case 1:
			// fromX is a fraction of the parent width: +0.35 for the left column, 0 for the middle
			// column, −0.35 for the right. fromY is a fraction of the parent height: +0.3 for the
			// top row, 0 for the middle row, −0.3 for the bottom. Every card ends at 0, its
			// laid-out spot.
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.35f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					0.3f, Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 0;
			break;
		case 2:
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					0f, Animation.RELATIVE_TO_PARENT, 0.3f,
					Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 100;
			break;
		case 3:
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, -0.35f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					0.3f, Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 200;
			break;
		case 4:
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.35f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					0f, Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 300;
			break;
		case 6:
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, -0.35f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					0f, Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 400;
			break;
		case 7:
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.35f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					-0.3f, Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 500;
			break;
		case 8:
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					0f, Animation.RELATIVE_TO_PARENT, -0.3f,
					Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 600;
			break;
		case 9:
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, -0.35f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
					-0.3f, Animation.RELATIVE_TO_PARENT, 0f);
			startOffset = 700;
			break;
		}
		// Start offsets rise by 100 ms per card in slot order, so slot 6 starts at 400 ms and slot
		// 9 at 700 ms; with the 300 ms duration the whole deal ends at 1000 ms.
		translateAnimation.setStartOffset(startOffset);
		translateAnimation.setDuration(300);
		set.addAnimation(translateAnimation);
		Interpolator lin = new LinearInterpolator();
		// The set was created with shareInterpolator true, so this linear interpolator applies to
		// the translate inside it.
		set.setInterpolator(lin);
		return set;

	}

	private void startCardAnimation(View view, AnimationSet set) {
		// The CardSetListener is bound to this view and attached before the set starts, so it sees
		// the animation from its first frame.
		set.setAnimationListener(new CardSetListener(this, view));
		view.startAnimation(set);
	}

	/**
	 * Attached to the marquee in initViews and replaced by null in finish and onExitActivity.
	 */
	private ClearListener noticeListener = new SearchClearListener(this);
	/**
	 * Receives new notice text while the marquee is already showing text. Each refreshNoticeText
	 * call overwrites it, so only the newest batch is kept.
	 */
	String noticeBuffer = "";

	final void refreshNoticeText() {
		// Each card's notice is followed by a space: notices A and B give "A B ". If the marquee
		// is empty, that text is set directly; otherwise it goes to noticeBuffer with a leading
		// space, as " A B ".
		String trip = "";
		for (SceneItem card : this.cards) {
			trip += card.getNoticeText() + " ";
		}
		if (noticeText.getText().toString().length() == 0) {
			noticeText.setText(trip);
		} else {
			noticeBuffer = " " + trip;
		}
		// Scrolling is started only if it is not already running, so repeated refreshes do not
		// restart it.
		if (!noticeText.isScrolling()) {
			noticeText.startScroll();
		}
	}

	/**
	 * Does nothing before initViews has found the marquee. Passing null also stops the scroll
	 * before the listener is cleared.
	 */
	private void setNoticeListener(ClearListener listener) {
		if (noticeText != null) {
			if (listener == null) {
				noticeText.stopScroll();
			}
			noticeText.setClearListener(listener);
		}
	}

}
