/*
 * Runs a three-horse race betting screen with three tabs: the betting panel, the user's own race
 * records and a ranking list. Requests go out through LooveeService.controller, and replies come
 * back through the onXmpp callbacks. The state reply replaces currentGame, and updateGameState
 * then switches the home tab between its betting, running and result panels according to the
 * round's BettingState. A bet is entered in a dialog and checked against minBet and maxBet, and
 * only one bet may be in flight, tracked by betPending until the stake reply arrives. The race
 * itself is a set of view animations and Handler tasks whose timings come from the round's open
 * time, while records and ranks load in pages of 20 using the current list size as the offset.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.dalrira.LimitConfig;
import net.dalrira.PhotoItem;
import net.dalrira.ProgressSnapshot;
import net.dalrira.RoundBase;
import net.dalrira.BettingRound;
import net.dalrira.RaceRecord;
import net.dalrira.BettingState;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

/**
 * Every override shown here, including handleIntentOnly, initView, onReleaseResources and the
 * onXmpp events, calls super before doing its own work.
 */
public class RacetrackActivity extends TitleBarActivity {
   /**
    * Current phase of the round. It is copied from currentGame in updateGameState and read by
    * showBetsPanel to pick which home panel to show.
    */
   private BettingState state;
   /**
    * Outcome of the user's bet for the finished round. It is set only when updateGameState sees
    * STATE_COMPLETED, and updateResultPanel uses it to choose the title image and the message.
    */
   private BetResult betResult;
   private RaceRecord placeholder;
   private final int tickMs = 1000;
   private final int maxBetCap = 500000;
   /**
    * True from the moment submitBet sends a bet until a stake reply arrives. While it is set,
    * showBetInput does not open the dialog, so a second bet cannot be entered.
    */
   private boolean betPending;
   /**
    * View id of the selection icon under the horse being bet on. It turns to the selected drawable
    * only after a successful stake reply, not when the horse is tapped.
    */
   private int selectedHorseView;
   /**
    * The three selection icon ids, kept so submitBet can reset every icon to unselected before the
    * request goes out.
    */
   private int selectedId1;
   private int selectedId2;
   private int selectedId3;
   /**
    * Horse number "1", "2" or "3" sent with the bet. A tap on any other view leaves the previous
    * value in place.
    */
   private String betHorseId;
   /**
    * Whether subscribeRound has been sent on the current connection.
    */
   private boolean subscribed;
   @SuppressLint({"UseSparseArrays"})
   private HashMap horseIconMap;
   private String orgId;
   private String matchId;
   /**
    * Latest round sent by the server. It is replaced on each successful state event and patched
    * from a stake reply, and it stays null until the first state event.
    */
   BettingRound currentGame;
   private RoundBase betReply;
   /**
    * Bet limits, 100 and 100000 by default. onXmppGetHorseStatus overwrites them, and they are
    * used for the dialog hint and for the checks in submitBet.
    */
   private int minBet;
   int maxBet;
   private DebouncedClickListener clickListener;
   private final String pageSize;
   private com.caltenor.horse.MyHorseRecordAdapter detailAdapter;
   /**
    * Backing lists for the record and rank adapters. Each grows by appending reply pages, and its
    * size is the offset for the next page request.
    */
   private ArrayList myRecords;
   private com.caltenor.horse.HorseRankAdapter rankAdapter;
   private ArrayList rankRecords;
   /**
    * Bound to the looper of the thread that constructs the activity. It runs the countdown, race
    * end, grass, focus and odds refresh tasks, and keeping the same task objects lets stopRace and
    * resetHorseAnimations cancel them by reference.
    */
   Handler uiHandler;
   /**
    * Guards startRun against starting a second race. It is read and written only through the
    * synchronized accessors.
    */
   private boolean running;
   private Runnable runEndTask;
   private final int runStartDelayMs;
   /**
    * Reset to 0 by resetHorseAnimations.
    */
   int runTicks;
   private Runnable startRunTask;
   private final int idleDelayMs;
   private Runnable grassTask;
   /**
    * True while an odds refresh is scheduled, so startOddsRefresh posts the task at most once
    * until stopOddsRefresh clears the flag.
    */
   private boolean oddsRefreshing;
   private final int oddsRefreshMs;
   Runnable oddsRefreshTask;
   /**
    * Rebuilt by every showBetDialog call, and betInput is reassigned into the latest dialog at the
    * same time.
    */
   Dialog betDialog;
   EditText betInput;
   private View betLeftButton;
   private View betRightButton;
   private View tabsView;
   private View homeTab;
   private View detailTab;
   private View rankTab;
   /**
    * Each ViewStub field stays null until its panel is first shown. A non-null stub means its
    * layout has been inflated and the matching child view fields are set.
    */
   private ViewStub betsTitleStub;
   private TextView myGoldText;
   private TextView myYinbiText;
   private TextView betSumText;
   private TextView winSumText;
   private ViewStub betsStub;
   private View betImage1;
   private View betImage2;
   private View betImage3;
   private TextView oddsText1;
   private TextView oddsText2;
   private TextView oddsText3;
   private TextView betCountText1;
   private TextView betCountText2;
   private TextView betCountText3;
   private ImageView horseIcon1;
   private ImageView horseIcon2;
   private ImageView horseIcon3;
   private TextView winCountText1;
   private TextView winCountText2;
   private TextView winCountText3;
   private TextView gameTimeText;
   private ImageView selectIcon1;
   private ImageView selectIcon2;
   private ImageView selectIcon3;
   private ViewStub betResultStub;
   private TextView resultText;
   private TextView nextRoundText;
   private View nextButton;
   private ImageView resultImage;
   private View resultHorseView1;
   private View resultHorseView2;
   private View resultHorseView3;
   private ImageView championImage;
   private ImageView secondImage;
   private ImageView thirdImage;
   private ViewStub betRunningStub;
   RelativeLayout treeContainer;
   private ImageView horse1View;
   private ImageView horse2View;
   private ImageView horse3View;
   ImageView goStepView;
   ImageView endLineView;
   private ImageView startLineView;
   private ImageView horseSelect1;
   private ImageView horseSelect2;
   private ImageView horseSelect3;
   private TextView clRankText;
   private FrameLayout horseLayout1;
   private FrameLayout horseLayout2;
   private FrameLayout horseLayout3;
   private ViewStub detailTitleStub;
   private NetworkedCacheableImageView userIcon;
   private TextView nickText;
   private ViewStub myRacetrackDetailStub;
   private ListView detailListView;
   private TextView detailNoDataText;
   private ProgressBar detailProgress;
   private View moreFooterView;
   private Button moreButton;
   private RelativeLayout moreLayout;
   private TextView noMoreText;
   private ViewStub rankTitleStub;
   private ViewStub racetrackRankStub;
   private ListView rankListView;
   private ProgressBar rankProgress;
   private TextView rankNoDataText;
   private Button rankMoreButton;
   private RelativeLayout rankMoreLayout;
   private TextView rankNoMoreText;
   private View rankMoreFooterView;
   ImageView grassViewOld;
   private ImageView grassView;

   /**
    * Starts in the betting phase with no bet and the default limits. The task objects are created
    * once here so the handler can later remove the same references.
    */
   public RacetrackActivity() {
      this.state = BettingState.STATE_BETTING;
      this.betResult = BetResult.GAME_NO_BET;
      this.placeholder = new RaceRecord();
      this.betPending = false;
      this.selectedHorseView = 0;
      this.selectedId1 = R.id.selected1;
      this.selectedId2 = R.id.selected2;
      this.selectedId3 = R.id.selected3;
      this.betHorseId = "";
      this.subscribed = false;
      this.horseIconMap = new HashMap();
      this.minBet = 100;
      this.maxBet = 100000;
      this.clickListener = new RacetrackClickHandler(this);
      this.pageSize = "20";
      this.uiHandler = new Handler();
      this.running = false;
      this.runEndTask = new RaceCompletedTask(this);
      this.runStartDelayMs = 1000;
      this.runTicks = 0;
      this.startRunTask = new RaceCountdownTask(this);
      this.idleDelayMs = 2000;
      this.grassTask = new GrassScrollTask(this);
      this.oddsRefreshing = false;
      this.oddsRefreshMs = 10000;
      this.oddsRefreshTask = new OddsRefreshTask(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      App.pushActivity(this, this.getClass().getSimpleName());
      // The icon map and the lists must exist before registerActionReceiver builds the adapters
      // from those lists.
      this.onPlayStop();
      this.initLists();
      this.initView((View)null);
      this.registerActionReceiver();
      this.handleIntentOnly();
      // The subscription goes out last because it needs the orgId and matchId read by
      // handleIntentOnly.
      this.subscribeCurrentMatch();
   }

   /**
    * Fills horseIconMap with the still image for horses 1, 2 and 3.
    */
   private void onPlayStop() {
      this.horseIconMap.put(1, R.drawable.horse_1_0);
      this.horseIconMap.put(2, R.drawable.horse_2_0);
      this.horseIconMap.put(3, R.drawable.horse_3_0);
   }

   /**
    * Builds both list adapters over myRecords and rankRecords, so initLists must have run first.
    */
   private void registerActionReceiver() {
      this.detailAdapter = new com.caltenor.horse.MyHorseRecordAdapter(this.getApplicationContext(), this.myRecords);
      this.rankAdapter = new com.caltenor.horse.HorseRankAdapter(this.getApplicationContext(), this.rankRecords);
   }

   /**
    * After the activity is marked finishing, this unsubscribes from the round and stops the race
    * timers and the idle horse animations.
    */
   @Override
   public void finish() {
      super.finish();
      this.unsubscribeCurrentMatch();
      this.stopRace();
      this.stopHorseAnimations();
   }

   /**
    * Stops the race timers, the odds refresh and the idle horse animations when the base class
    * releases resources.
    */
   @Override
   public void onReleaseResources() {
      super.onReleaseResources();
      this.stopRace();
      this.stopHorseAnimations();
   }

   /**
    * Reads the org and match ids from the intent extras. The screen closes only when both are
    * empty, so either one alone is enough to continue.
    */
   @Override
   protected void handleIntentOnly() {
      super.handleIntentOnly();
      this.orgId = this.getIntent().getStringExtra("orgid");
      this.matchId = this.getIntent().getStringExtra("matchid");
      if (TextUtils.isEmpty(this.orgId) && TextUtils.isEmpty(this.matchId)) {
         this.finish();
      }

   }

   /**
    * setupTabs must follow setContentView because it looks its views up in that layout.
    */
   @Override
   protected void initView(View view) {
      super.initView(view);
      App.pushActivity(this, this.getClass().getSimpleName());
      this.setContentView(R.layout.racetrack_layout);
      this.setClickById(R.id.close, this.clickListener);
      this.setupTabs();
   }

   /**
    * Looks up the three tabs and routes their clicks to clickListener with click sounds turned
    * off. It then performs a click on the home tab, so the screen opens through the same handler a
    * user tap would use.
    */
   private void setupTabs() {
      this.tabsView = this.findViewById(R.id.tabs);
      this.homeTab = this.tabsView.findViewById(R.id.home);
      this.detailTab = this.tabsView.findViewById(R.id.detail);
      this.rankTab = this.tabsView.findViewById(R.id.rank);
      this.tabsView.findViewById(R.id.home).setOnClickListener(this.clickListener);
      this.tabsView.findViewById(R.id.detail).setOnClickListener(this.clickListener);
      this.tabsView.findViewById(R.id.rank).setOnClickListener(this.clickListener);
      this.homeTab.setSoundEffectsEnabled(false);
      this.detailTab.setSoundEffectsEnabled(false);
      this.rankTab.setSoundEffectsEnabled(false);
      this.homeTab.performClick();
   }

   /**
    * Marks the chosen tab selected and the other two not, then shows that tab's panels and hides
    * the rest. An id other than the three tabs changes nothing.
    */
   void switchTab(int tabId) {
      switch(tabId) {
         case R.id.home:
            this.homeTab.setSelected(true);
            this.detailTab.setSelected(false);
            this.rankTab.setSelected(false);
            // showBetsPanel itself picks the betting, running or result panel from the current
            // state.
            this.showBetsPanel();
            this.hideDetailPanel();
            this.hideRankPanel();
            return;
         case R.id.detail:
            this.homeTab.setSelected(false);
            this.detailTab.setSelected(true);
            this.rankTab.setSelected(false);
            this.hideAllPanels();
            this.showDetailPanel();
            this.hideRankPanel();
            return;
         case R.id.rank:
            this.homeTab.setSelected(false);
            this.detailTab.setSelected(false);
            this.rankTab.setSelected(true);
            // Hides the home title, bets, result and running panels.
            this.hideAllPanels();
            this.hideDetailPanel();
            this.showRankPanel();
         default:
            return;
      }
   }

   /**
    * Builds a fresh bet dialog on each tap, but fills and shows it only when the chat room is
    * joined. Otherwise a toast asks the user to join first and the dialog is never shown.
    */
   void selectBetHorse(int viewId) {
      this.showBetDialog();
      // The join check reads the shared LooveeService.instance chat room, not the round.
      if(LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isJoined()) {
         switch(viewId) {
            case R.id.bet_img1:
               this.betHorseId = "1";
               this.selectedHorseView = R.id.selected1;
               break;
            case R.id.bet_img2:
               this.betHorseId = "2";
               this.selectedHorseView = R.id.selected2;
               break;
            case R.id.bet_img3:
               this.betHorseId = "3";
               this.selectedHorseView = R.id.selected3;
         }

         LogUtil.trace("下注 " + this.betHorseId);
         this.showBetInput();
      } else {
         ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackAddOrgFirst));
      }

   }

   /**
    * Inflates each home-tab stub the first time and caches its views, then shows the panel that
    * matches the state. It runs on every switch to the home tab and at the end of every
    * updateGameState, so everything after the inflation blocks runs repeatedly.
    */
   private void showBetsPanel() {
      if(this.betsTitleStub == null) {
         this.betsTitleStub = (ViewStub)this.findViewById(R.id.bets_title);
         this.betsTitleStub.inflate();
         this.myGoldText = (TextView)this.findViewById(R.id.my_gold);
         this.myYinbiText = (TextView)this.findViewById(R.id.my_yinbi);
         this.betSumText = (TextView)this.findViewById(R.id.bet_sum);
         this.winSumText = (TextView)this.findViewById(R.id.win_sum);
         // The gold and yuanbao texts are filled from the session only here, at first inflation.
         // Later changes arrive through updateUserInfo.
         this.myGoldText.setText(App.Session.getGold());
         this.myYinbiText.setText(App.Session.getYuanbao());
      }

      if(this.betsStub == null) {
         this.betsStub = (ViewStub)this.findViewById(R.id.bets);
         this.betsStub.inflate();
         this.betImage1 = this.findViewById(R.id.bet_img1);
         this.betImage2 = this.findViewById(R.id.bet_img2);
         this.betImage3 = this.findViewById(R.id.bet_img3);
         this.oddsText1 = (TextView)this.findViewById(R.id.horse1_pl);
         this.oddsText2 = (TextView)this.findViewById(R.id.horse1_p2);
         this.oddsText3 = (TextView)this.findViewById(R.id.horse1_p3);
         this.betCountText1 = (TextView)this.findViewById(R.id.bet_num1);
         this.betCountText2 = (TextView)this.findViewById(R.id.bet_num2);
         this.betCountText3 = (TextView)this.findViewById(R.id.bet_num3);
         this.selectIcon1 = (ImageView)this.findViewById(R.id.selected1);
         this.selectIcon2 = (ImageView)this.findViewById(R.id.selected2);
         this.selectIcon3 = (ImageView)this.findViewById(R.id.selected3);
         this.horseIcon1 = (ImageView)this.findViewById(R.id.horse_1);
         this.horseIcon2 = (ImageView)this.findViewById(R.id.horse_2);
         this.horseIcon3 = (ImageView)this.findViewById(R.id.horse_3);
         this.winCountText1 = (TextView)this.findViewById(R.id.horse_wincnt1);
         this.winCountText2 = (TextView)this.findViewById(R.id.horse_wincnt2);
         this.winCountText3 = (TextView)this.findViewById(R.id.horse_wincnt3);
         this.gameTimeText = (TextView)this.findViewById(R.id.game_time);
         this.setClick(this.betImage1, this.clickListener);
         this.setClick(this.betImage2, this.clickListener);
         this.setClick(this.betImage3, this.clickListener);
      }

      if(this.betResultStub == null) {
         this.betResultStub = (ViewStub)this.findViewById(R.id.bet_result);
         this.betResultStub.inflate();
         this.resultText = (TextView)this.findViewById(R.id.result_txt);
         this.nextRoundText = (TextView)this.findViewById(R.id.next_round);
         this.resultImage = (ImageView)this.findViewById(R.id.result_img);
         this.resultHorseView1 = this.findViewById(R.id.rselected1);
         this.resultHorseView2 = this.findViewById(R.id.rselected2);
         this.resultHorseView3 = this.findViewById(R.id.rselected3);
         this.nextButton = this.findViewById(R.id.next_btn);
         this.championImage = (ImageView)this.findViewById(R.id.champion);
         this.secondImage = (ImageView)this.findViewById(R.id.second);
         this.thirdImage = (ImageView)this.findViewById(R.id.third);
         this.nextButton.setOnClickListener(new NextRoundClickListener(this));
      }

      if(this.betRunningStub == null) {
         this.betRunningStub = (ViewStub)this.findViewById(R.id.bet_running);
         this.betRunningStub.inflate();
         this.treeContainer = (RelativeLayout)this.findViewById(R.id.tree_container);
         this.horse1View = (ImageView)this.findViewById(R.id.horse1);
         this.horse2View = (ImageView)this.findViewById(R.id.horse2);
         this.horse3View = (ImageView)this.findViewById(R.id.horse3);
         this.startLineView = (ImageView)this.findViewById(R.id.start_line);
         this.endLineView = (ImageView)this.findViewById(R.id.end_line);
         this.horseSelect1 = (ImageView)this.findViewById(R.id.hselected1);
         this.horseSelect2 = (ImageView)this.findViewById(R.id.hselected2);
         this.horseSelect3 = (ImageView)this.findViewById(R.id.hselected3);
         this.horseLayout1 = (FrameLayout)this.findViewById(R.id.horse_layout1);
         this.horseLayout2 = (FrameLayout)this.findViewById(R.id.horse_layout2);
         this.horseLayout3 = (FrameLayout)this.findViewById(R.id.horse_layout3);
         this.goStepView = (ImageView)this.findViewById(R.id.go_step);
      }

      // The title panel is shown in every state, and this switch only swaps the three lower
      // panels. The running branch calls startRunningIfNeeded, and startRun returns early when a
      // race is already running, so repeated calls do not restart it.
      switch(this.state) {
         case STATE_BETTING:
            this.goneView((View)this.betResultStub);
            this.showView((View)this.betsStub);
            this.goneView((View)this.betRunningStub);
            this.startIdleHorseAnimations();
            break;
         case STATE_RUNNING:
            this.goneView((View)this.betsStub);
            this.showView((View)this.betRunningStub);
            this.goneView((View)this.betResultStub);
            this.startRunningIfNeeded();
            this.stopHorseAnimations();
            break;
         case STATE_COMPLETED:
            this.showView((View)this.betResultStub);
            this.goneView((View)this.betsStub);
            this.goneView((View)this.betRunningStub);
            this.stopHorseAnimations();
            this.updateResultPanel();
            break;
         default:
            break;
      }

      this.showView((View)this.betsTitleStub);
   }

   /**
    * Starts the race through startRun, whose guards turn repeated calls into log-only no-ops.
    */
   private void startRunningIfNeeded() {
      this.startRun();
   }

   /**
    * Sets the result title image and message from betResult, along with the next round time and
    * the first, second and third finisher images. The horse numbers for places one to three come
    * from getMinBet, getMaxBet and getStepCount, in that order.
    */
   private void updateResultPanel() {
      String text = "";
      int resId;
      switch(this.betResult) {
         case GAME_LOST:
            resId = R.drawable.horse_title_transmission;
            text = this.getString(R.string.TxtRaceTrackBetLost, new Object[]{this.currentGame.getDetail()});
            break;
         case GAME_NO_BET:
            resId = R.drawable.horse_title_miss;
            text = this.getString(R.string.TxtRaceTrackMissed, new Object[]{this.currentGame.getBestRecord()});
            break;
         case GAME_WIN:
            resId = R.drawable.horse_title_win;
            text = this.getString(R.string.TxtRaceTrackBetWin, new Object[]{this.currentGame.getDetail()});
            break;
         // Any other betResult clears the title background with resource 0 and leaves the message
         // empty.
         default:
            resId = 0;
            break;
      }

      this.resultImage.setBackgroundResource(resId);
      this.nextRoundText.setText(this.getString(R.string.TxtRaceTrackNextRound, new Object[]{TimeFormatUtils.formatHourMinute(this.currentGame.getCloseTime())}));
      this.resultText.setText(text);
      // All markers and finisher images are cleared first, so a failed lookup below leaves a blank
      // board rather than the previous round's images.
      this.resultHorseView1.setBackgroundResource(R.drawable.horse_down_unselection);
      this.resultHorseView2.setBackgroundResource(R.drawable.horse_down_unselection);
      this.resultHorseView3.setBackgroundResource(R.drawable.horse_down_unselection);
      this.championImage.setImageResource(0);
      this.secondImage.setImageResource(0);
      this.thirdImage.setImageResource(0);

      // All three icon ids are read before any image is set. If any finisher number is missing
      // from horseIconMap, unboxing its null value throws, the catch swallows it, and all three
      // images stay cleared.
      try {
         int championIcon = ((Integer)this.horseIconMap.get(Integer.valueOf(this.currentGame.getMinBet()))).intValue();
         int secondIcon = ((Integer)this.horseIconMap.get(Integer.valueOf(this.currentGame.getMaxBet()))).intValue();
         int thirdIcon = ((Integer)this.horseIconMap.get(Integer.valueOf(this.currentGame.getStepCount()))).intValue();
         this.championImage.setImageResource(championIcon);
         this.secondImage.setImageResource(secondIcon);
         this.thirdImage.setImageResource(thirdIcon);
         // The bet horse's icon is compared with each finisher's icon, and since the map's three
         // drawables differ, a match means the bet horse took that place. For example, finishers
         // 2, 3 and 1 with a bet on 3 highlight the second-place marker. A selected horse of -1
         // has no map entry and highlights nothing.
         if(this.horseIconMap.get(Integer.valueOf(this.currentGame.getSelectedHorse())) != null) {
            int selectedIcon = ((Integer)this.horseIconMap.get(Integer.valueOf(this.currentGame.getSelectedHorse()))).intValue();
            if(selectedIcon == championIcon) {
               this.resultHorseView1.setBackgroundResource(R.drawable.horse_down_selection);
            } else if(selectedIcon == secondIcon) {
               this.resultHorseView2.setBackgroundResource(R.drawable.horse_down_selection);
            } else if(selectedIcon == thirdIcon) {
               this.resultHorseView3.setBackgroundResource(R.drawable.horse_down_selection);
            }
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Hides every home-tab panel, including the title. The detail and rank tabs use it.
    */
   private void hideAllPanels() {
      this.goneView((View)this.betsTitleStub);
      this.goneView((View)this.betsStub);
      this.goneView((View)this.betResultStub);
      this.goneView((View)this.betRunningStub);
   }

   /**
    * Reads views created in showBetsPanel and ends by calling showBetsPanel, which shows the panel
    * for the new state.
    */
   final void updateGameState() {
      float odds3 = 0.0F;
      // When the previous state was anything other than running, its timers, track animations and
      // odds refresh are cleared before the new state is applied. Leaving the running state does
      // not pass through this reset.
      if(this.state != BettingState.STATE_RUNNING) {
         this.stopRace();
      }

      this.state = this.currentGame.getState();
      // The total shown in the bet line comes from getEndTime, and a value of -1 is shown as 0.
      long betSum = this.currentGame.getEndTime();
      if(betSum == -1L) {
         betSum = 0L;
      }

      this.betSumText.setText(this.getString(R.string.TxtRaceTrackBet, new Object[]{Long.valueOf(betSum)}));
      this.highlightColonText(this.betSumText);
      switch(this.currentGame.getState()) {
         case STATE_BETTING:
            this.startOddsRefresh();
            this.setRunning(false);
            // Up to three snapshots fill the horse rows by position. Entries after index 2 are
            // skipped, and with fewer than three snapshots the remaining rows keep their previous
            // text.
            ArrayList oddsList = this.currentGame.getProgressList();
            this.gameTimeText.setText(this.getString(R.string.TxtRaceTrackGameTime, new Object[]{TimeFormatUtils.formatHourMinute(this.currentGame.getCloseTime())}));
            this.selectIcon1.setBackgroundResource(R.drawable.horse_down_unselection);
            this.selectIcon2.setBackgroundResource(R.drawable.horse_down_unselection);
            this.selectIcon3.setBackgroundResource(R.drawable.horse_down_unselection);
            float odds2 = 0.0F;
            float odds1 = 0.0F;

            for(int i = 0; i < oddsList.size(); ++i) {
               switch(i) {
                  case 0:
                     odds1 = ((ProgressSnapshot)oddsList.get(i)).getRatio();
                     this.oddsText1.setText(this.getString(R.string.TxtRaceTrackOdds, new Object[]{Float.valueOf(((ProgressSnapshot)oddsList.get(i)).getRatio())}));
                     this.winCountText1.setText(this.getString(R.string.string_wincnt, new Object[]{Integer.valueOf(((ProgressSnapshot)oddsList.get(i)).getCount())}));
                     this.betCountText1.setText(this.getString(R.string.TxtRaceTrackBetUserCount, new Object[]{Long.valueOf(((ProgressSnapshot)oddsList.get(i)).getTimestamp())}));
                     // Row i shows horse i + 1, so the row whose horse number equals
                     // getSelectedHorse gets the selected marker.
                     if(this.currentGame.getSelectedHorse() == i + 1) {
                        this.selectIcon1.setBackgroundResource(R.drawable.horse_down_selection);
                     } else {
                        this.selectIcon1.setBackgroundResource(R.drawable.horse_down_unselection);
                     }
                     break;
                  case 1:
                     odds2 = ((ProgressSnapshot)oddsList.get(i)).getRatio();
                     this.oddsText2.setText(this.getString(R.string.TxtRaceTrackOdds, new Object[]{Float.valueOf(((ProgressSnapshot)oddsList.get(i)).getRatio())}));
                     this.winCountText2.setText(this.getString(R.string.string_wincnt, new Object[]{Integer.valueOf(((ProgressSnapshot)oddsList.get(i)).getCount())}));
                     this.betCountText2.setText(this.getString(R.string.TxtRaceTrackBetUserCount, new Object[]{Long.valueOf(((ProgressSnapshot)oddsList.get(i)).getTimestamp())}));
                     if(this.currentGame.getSelectedHorse() == i + 1) {
                        this.selectIcon2.setBackgroundResource(R.drawable.horse_down_selection);
                     } else {
                        this.selectIcon2.setBackgroundResource(R.drawable.horse_down_unselection);
                     }
                     break;
                  case 2:
                     odds3 = ((ProgressSnapshot)oddsList.get(i)).getRatio();
                     this.oddsText3.setText(this.getString(R.string.TxtRaceTrackOdds, new Object[]{Float.valueOf(((ProgressSnapshot)oddsList.get(i)).getRatio())}));
                     this.winCountText3.setText(this.getString(R.string.string_wincnt, new Object[]{Integer.valueOf(((ProgressSnapshot)oddsList.get(i)).getCount())}));
                     this.betCountText3.setText(this.getString(R.string.TxtRaceTrackBetUserCount, new Object[]{Long.valueOf(((ProgressSnapshot)oddsList.get(i)).getTimestamp())}));
                     if(this.currentGame.getSelectedHorse() == i + 1) {
                        this.selectIcon3.setBackgroundResource(R.drawable.horse_down_selection);
                     } else {
                        this.selectIcon3.setBackgroundResource(R.drawable.horse_down_unselection);
                     }
                     break;
                  default:
                     break;
               }
            }

            this.winSumText.setText(this.getString(R.string.TxtRaceTrackBestRecord, new Object[]{this.currentGame.getBestRecord()}));
            this.highlightColonText(this.winSumText);
            this.oddsText1.setBackgroundResource(R.drawable.horse_peilv_bg);
            this.oddsText2.setBackgroundResource(R.drawable.horse_peilv_bg);
            this.oddsText3.setBackgroundResource(R.drawable.horse_peilv_bg);
            // Only a strict maximum gets the top background, so odds of 2.5, 2.5 and 1.8 highlight
            // no row. Missing rows count as 0, so two rows of 1.5 and 2.0 highlight the second
            // row.
            if(odds1 > odds2 && odds1 > odds3) {
               this.oddsText1.setBackgroundResource(R.drawable.horse_peilv_bg_top);
            } else if(odds2 > odds1 && odds2 > odds3) {
               this.oddsText2.setBackgroundResource(R.drawable.horse_peilv_bg_top);
            } else if(odds3 > odds1 && odds3 > odds2) {
               this.oddsText3.setBackgroundResource(R.drawable.horse_peilv_bg_top);
            }
            break;
         case STATE_RUNNING:
            this.stopOddsRefresh();
            break;
         case STATE_COMPLETED:
            this.setRunning(false);
            this.stopOddsRefresh();
            // A selected horse of -1 means no bet was placed; otherwise isOpen decides between win
            // and loss. For example, selected horse 2 with isOpen false gives GAME_LOST.
            if(this.currentGame.getSelectedHorse() == -1) {
               this.betResult = BetResult.GAME_NO_BET;
            } else if(this.currentGame.isOpen()) {
               this.betResult = BetResult.GAME_WIN;
            } else {
               this.betResult = BetResult.GAME_LOST;
            }

            // The personal records are reloaded from the first page so the finished round shows up
            // in them.
            this.refreshMyRecords();
            this.winSumText.setText(this.getString(R.string.TxtRaceTrackBestRecord, new Object[]{this.currentGame.getBestRecord()}));
            this.highlightColonText(this.winSumText);
            break;
         default:
            break;
      }

      // For STATE_RUNNING, this call is what starts the race.
      this.showBetsPanel();
   }

   /**
    * Builds a new full-width dialog with the amount field, the hint and both buttons, but does not
    * show it; showBetInput does that.
    */
   private void showBetDialog() {
      this.betDialog = new Dialog(this, R.style.mydialog);
      // The no-title feature has to be requested before setContentView.
      this.betDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.betDialog.setContentView(R.layout.race_bet_dialog);
      WindowManager.LayoutParams params = this.betDialog.getWindow().getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      this.betInput = (EditText)this.betDialog.findViewById(R.id.input);
      // The hint reads minBet and maxBet each time the dialog is built, so limits from
      // onXmppGetHorseStatus apply from the next tap on.
      String hint = String.format(this.getString(R.string.string_horse_bet_lint_txt), new Object[]{Integer.valueOf(this.minBet), Integer.valueOf(this.maxBet)});
      this.betInput.setHint(hint);
      this.betInput.addTextChangedListener(new BetAmountWatcher(this));
      this.betLeftButton = this.betDialog.findViewById(R.id.left_button);
      this.betRightButton = this.betDialog.findViewById(R.id.right_button);
      this.betRightButton.setOnClickListener(new BetRightButtonListener(this));
      this.betLeftButton.setOnClickListener(new BetLeftButtonListener(this));
   }

   /**
    * Runs its checks in order: empty text, below minBet, above maxBet,
    * ScoreCalculator.isCombinedAtLeast(amount), then network and login. The first failing check
    * shows its toast and stops. With limits of 100 and 100000, "50" shows the minimum toast and
    * "200000" shows the maximum toast.
    */
   final void submitBet() {
      String input = this.betInput.getText().toString();
      long amount = NumberParser.parseLongOrDefault(input, 0);
      String minText = String.format(this.getString(R.string.string_horse_money_min), new Object[]{Integer.valueOf(this.minBet)});
      String maxText = String.format(this.getString(R.string.string_horse_money_max), new Object[]{Integer.valueOf(this.maxBet)});
      if(TextUtils.isEmpty(input)) {
         ToastUtil.getInstance().showCustomCenterToast(minText);
      } else if(amount < (long)this.minBet) {
         ToastUtil.getInstance().showCustomCenterToast(minText);
      } else if(amount > (long)this.maxBet) {
         ToastUtil.getInstance().showCustomCenterToast(maxText);
      } else if(!ScoreCalculator.isCombinedAtLeast(amount)) {
         ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackBetFailForlessCoin));
      } else if(App.checkNetAndLogin()) {
         // All three selection icons are cleared before the request. The chosen one is marked
         // again only when the stake reply succeeds.
         this.setBackgroundResById(this.selectedId1, R.drawable.horse_down_unselection);
         this.setBackgroundResById(this.selectedId2, R.drawable.horse_down_unselection);
         this.setBackgroundResById(this.selectedId3, R.drawable.horse_down_unselection);
         this.betDialog.dismiss();
         SoftInputHelper.hideSoftInput(this);
         // Set before the request, so no second bet dialog opens until
         // onXmppHorseMatchTakeStakinEvent clears it.
         this.betPending = true;
         if(this.currentGame != null) {
            // The raw input text is sent as the amount, not the parsed number. With no current
            // round, nothing is sent.
            this.placeBetRequest(this.currentGame.getMatchId(), this.betHorseId, input);
         }
      }

   }

   /**
    * Empties and shows the dialog built by showBetDialog, then posts BetInputFocusTask 100 ms
    * later. It does nothing while a bet awaits its reply.
    */
   private void showBetInput() {
      if(!this.betPending) {
         this.betInput.setText("");
         this.betDialog.show();
         this.betInput.requestFocus();
         uiHandler.postDelayed(new BetInputFocusTask(this), 100L);
      }

   }

   /**
    * Builds the load-more footer for the records list. The footer starts hidden, and
    * onXmppHorseMatchMyMatchRecordEvent shows or removes it.
    */
   private View createLoadMoreFooter() {
      this.moreFooterView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
      this.moreButton = (Button)this.moreFooterView.findViewById(R.id.get_more_btn);
      this.moreLayout = (RelativeLayout)this.moreFooterView.findViewById(R.id.more_layout);
      this.noMoreText = (TextView)this.moreFooterView.findViewById(R.id.no_more_text);
      this.moreButton.setOnClickListener(new LoadMoreRecordsListener(this));
      this.goneView(this.moreFooterView);
      return this.moreFooterView;
   }

   /**
    * Inflates lazily as on the home tab, then fills in the user's nick and avatar. The first page
    * is requested only when no records are loaded, so returning to the tab keeps the list already
    * loaded.
    */
   private void showDetailPanel() {
      if(this.detailTitleStub == null) {
         this.detailTitleStub = (ViewStub)this.findViewById(R.id.detail_title);
         this.detailTitleStub.inflate();
         this.nickText = (TextView)this.findViewById(R.id.nick);
         this.userIcon = (NetworkedCacheableImageView)this.findViewById(R.id.icon);
      }

      if(this.myRacetrackDetailStub == null) {
         this.myRacetrackDetailStub = (ViewStub)this.findViewById(R.id.my_racetrack_detail);
         this.myRacetrackDetailStub.inflate();
         this.detailListView = (ListView)this.findViewById(R.id.listview);
         this.detailNoDataText = (TextView)this.findViewById(R.id.no_data_hint);
         this.detailNoDataText.setText(R.string.TxtRaceTrackNoMyRecordHint);
         this.detailProgress = (ProgressBar)this.findViewById(R.id.progressBar1);
         this.detailListView.addFooterView(this.createLoadMoreFooter());
         this.detailListView.setAdapter(this.detailAdapter);
      }

      this.goneView((View)this.detailNoDataText);
      this.nickText.setText(App.Session.getNick());
      // The avatar URL is built from the first session photo. With no photo, or a null first
      // entry, the empty string is passed to loadImage.
      String avatarUrl = "";
      PhotoItem photo;
      if(App.Session.getPhotos().size() > 0) {
         photo = (PhotoItem)App.Session.getPhotos().get(0);
         if(photo != null) {
            avatarUrl = App.getImageUrl(photo.getAddress());
         }
      }

      this.userIcon.loadImage(avatarUrl, false, 100.0F, this.getClass().getSimpleName());
      this.showView(this.detailTitleStub);
      this.showView(this.myRacetrackDetailStub);
      // The progress bar is shown here only when checkNetAndLogin passes, and requestMyRecords
      // repeats the same check before sending.
      if(this.myRecords.size() == 0) {
         if(App.checkNetAndLogin()) {
            this.showView((View)this.detailProgress);
         }

         this.requestMyRecords();
      }

   }

   private void hideDetailPanel() {
      this.goneView((View)this.detailTitleStub);
      this.goneView(this.myRacetrackDetailStub);
   }

   /**
    * Works like the records footer, except that only the button and the no-more text start hidden,
    * not the whole footer.
    */
   private View createRankLoadMoreFooter() {
      this.rankMoreFooterView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
      this.rankMoreButton = (Button)this.rankMoreFooterView.findViewById(R.id.get_more_btn);
      this.rankMoreLayout = (RelativeLayout)this.rankMoreFooterView.findViewById(R.id.more_layout);
      this.rankNoMoreText = (TextView)this.rankMoreFooterView.findViewById(R.id.no_more_text);
      this.rankMoreButton.setOnClickListener(new LoadMoreRankListener(this));
      this.goneView((View)this.rankMoreButton);
      this.goneView((View)this.rankNoMoreText);
      return this.rankMoreFooterView;
   }

   /**
    * Inflates the rank title and list lazily, then requests the first page if the list is empty.
    * requestRankList itself shows the progress bar.
    */
   private void showRankPanel() {
      if(this.rankTitleStub == null) {
         this.rankTitleStub = (ViewStub)this.findViewById(R.id.rank_title);
         this.rankTitleStub.inflate();
      }

      if(this.racetrackRankStub == null) {
         this.racetrackRankStub = (ViewStub)this.findViewById(R.id.racetrack_rank);
         this.racetrackRankStub.inflate();
         this.rankListView = (ListView)this.findViewById(R.id.listview2);
         this.rankNoDataText = (TextView)this.findViewById(R.id.no_data_hint2);
         this.clRankText = (TextView)this.findViewById(R.id.clrank);
         this.rankProgress = (ProgressBar)this.findViewById(R.id.progressBar2);
         this.rankNoDataText.setText(R.string.TxtRaceTrackNoRankHint);
         this.rankListView.addFooterView(this.createRankLoadMoreFooter());
         this.rankListView.setAdapter(this.rankAdapter);
      }

      this.goneView((View)this.rankNoDataText);
      this.showView(this.rankTitleStub);
      this.showView(this.racetrackRankStub);
      if(this.rankRecords.size() == 0) {
         this.requestRankList();
         if(App.checkNetAndLogin()) {
            this.showView((View)this.rankProgress);
         }
      }

   }

   private void hideRankPanel() {
      this.goneView(this.rankTitleStub);
      this.goneView(this.racetrackRankStub);
   }

   /**
    * Asks to subscribe to the match, preferring the current round's id over the intent's match id
    * once a round has arrived. The loading indicator is hidden when the state event comes back.
    */
   private void subscribeCurrentMatch() {
      if(App.checkNetAndLogin() && LooveeService.controller != null) {
         String targetMatchId = this.matchId;
         if(this.currentGame != null) {
            targetMatchId = this.currentGame.getMatchId();
         }

         LooveeService.controller.subscribeMatch(this.orgId, targetMatchId);
         this.showLoading();
      }

   }

   /**
    * Sends the bet with the given round, horse and amount text, and shows loading until the stake
    * reply arrives.
    */
   private void placeBetRequest(String roundId, String horseId, String amount) {
      if(App.checkNetAndLogin() && LooveeService.controller != null) {
         LooveeService.controller.placeBet(roundId, horseId, amount);
         this.showLoading();
      }

   }

   /**
    * Sends the round subscription whenever the controller exists, without a loading indicator.
    */
   private void subscribeRound(String roundId) {
      if(LooveeService.controller != null) {
         LooveeService.controller.subscribeRound(roundId);
      }

   }

   /**
    * Unsubscribes only when a round is known.
    */
   private void unsubscribeCurrentMatch() {
      if(LooveeService.controller != null && this.currentGame != null) {
         LooveeService.controller.unsubscribeRound(this.currentGame.getMatchId());
      }

   }

   /**
    * Requests the next rank page, offset by the rows already loaded. With 40 rows loaded, the call
    * is requestRankPage("40", "20").
    */
   final void requestRankList() {
      if(App.checkNetAndLogin() && LooveeService.controller != null) {
         LooveeService.controller.requestRankPage("" + this.rankRecords.size(), "20");
         this.showView((View)this.rankProgress);
      }

   }

   /**
    * Pages the user's records the same way through controller.joinRoom. After a first page of 20,
    * the next call sends offset "20".
    */
   final void requestMyRecords() {
      if(App.checkNetAndLogin() && LooveeService.controller != null) {
         LooveeService.controller.joinRoom("" + this.myRecords.size(), "20");
         this.showView((View)this.detailProgress);
      }

   }

   /**
    * Restarts the records list from offset 0. Right after clear the list is empty, so the first
    * branch runs, hiding the footer and showing the no-data hint until the reply arrives.
    */
   private void refreshMyRecords() {
      if(App.checkNetAndLogin() && LooveeService.controller != null) {
         this.myRecords.clear();
         this.detailAdapter.notifyDataSetChanged();
         if(this.myRecords.size() == 0) {
            this.goneView(this.moreFooterView);
            this.showView((View)this.detailNoDataText);
         } else {
            this.goneView((View)this.detailNoDataText);
         }

         LooveeService.controller.joinRoom("" + this.myRecords.size(), "20");
         LogUtil.trace("重新请求我的战绩");
      }

   }

   /**
    * Creates the two empty record lists.
    */
   private void initLists() {
      this.myRecords = new ArrayList();
      this.rankRecords = new ArrayList();
   }

   @Override
   public void onXmppHorseMatchMyMatchRecordEvent(RequestInfo event) {
      super.onXmppHorseMatchMyMatchRecordEvent(event);
      // Flags of 0 mark success, and only then is a non-empty payload appended. The payload list
      // is cleared after copying.
      if(event.getFlags() == 0) {
         ArrayList records = (ArrayList)event.getPayload();
         if(records != null && records.size() > 0) {
            this.myRecords.addAll(records);
            records.clear();
            this.detailAdapter.notifyDataSetChanged();
         }
      }

      // isEncrypted acts as the more-pages flag. True shows the load-more button and re-adds the
      // footer if the list has none; false removes the footer.
      if(event.isEncrypted()) {
         this.showView((View)this.moreButton);
         this.goneView(this.noMoreText);
         this.showView(this.moreFooterView);
         if(this.detailListView != null && this.detailListView.getFooterViewsCount() == 0) {
            this.detailListView.addFooterView(this.moreFooterView);
         }
      } else {
         this.goneView(this.moreFooterView);
         if(this.detailListView != null) {
            this.detailListView.removeFooterView(this.moreFooterView);
         }
      }

      // An empty list hides the footer and shows the no-data hint, whatever the more-pages flag
      // said.
      if(this.myRecords.size() == 0) {
         this.goneView(this.moreFooterView);
         this.showView((View)this.detailNoDataText);
      } else {
         this.goneView(this.detailNoDataText);
      }

      // The progress bar is hidden on every reply, success or failure.
      this.goneView(this.detailProgress);
   }

   @Override
   public void onXmppHorseMatchStateChangedEvent(RequestInfo event) {
      super.onXmppHorseMatchStateChangedEvent(event);
      this.hideLoading();
      if(event.getFlags() == 0) {
         // The payload replaces the previous round outright.
         this.currentGame = (BettingRound)event.getPayload();
         LogUtil.trace("下一场比赛的id " + this.currentGame.getNote() + " 当前比赛id " + this.currentGame.getMatchId() + " 当前状态 " + this.currentGame.getState());
         // The round is subscribed once per connection. onXmppConnectionLost clears the flag so the
         // next info reply subscribes again.
         if(!this.subscribed) {
            this.subscribed = true;
            LogUtil.trace("开始订阅比赛 " + this.currentGame.getMatchId());
            this.subscribeRound(this.currentGame.getMatchId());
         }

         // The screen is redrawn for the new round before the labels below are updated.
         this.updateGameState();
         // When both strings are present, they go into the gold and yinbi labels through
         // updateUserInfo.
         if(!TextUtils.isEmpty(this.currentGame.getWinnerName()) && !TextUtils.isEmpty(this.currentGame.getWinnerAvatar())) {
            this.updateUserInfo(this.currentGame.getWinnerName(), this.currentGame.getWinnerAvatar());
         }
      } else {
         // Any non-zero flag closes the screen: 102 shows the reset message, and every other code
         // shows the timeout message.
         if(event.getFlags() == 102) {
            ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtHorseResetInfo));
         } else {
            ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackGameOutTime));
         }

         this.finish();
      }

   }

   @Override
   public void onXmppHorseMatchRankDetailEvent(RequestInfo event) {
      super.onXmppHorseMatchRankDetailEvent(event);
      // Rank pages are appended like the records. The request id of a successful reply, when not
      // empty, is shown in clRankText.
      if(event.getFlags() == 0) {
         ArrayList records = (ArrayList)event.getPayload();
         if(records != null) {
            this.rankRecords.addAll(records);
            records.clear();
            this.rankAdapter.notifyDataSetChanged();
         }

         String rankText = event.getRequestId();
         if(!TextUtils.isEmpty(rankText)) {
            this.clRankText.setText(rankText);
         }
      }

      // Unlike the records list, the footer view stays attached here and only the button and text
      // toggle. With no more pages, both are hidden.
      if(event.isEncrypted()) {
         this.showView((View)this.rankMoreButton);
         this.goneView(this.rankNoMoreText);
      } else {
         this.goneView(this.rankMoreButton);
         this.goneView(this.rankNoMoreText);
      }

      if(this.rankRecords.size() == 0) {
         this.goneView(this.rankNoMoreText);
         this.goneView(this.rankMoreButton);
         this.showView((View)this.rankNoDataText);
      } else {
         this.goneView(this.rankNoDataText);
      }

      this.goneView(this.rankProgress);
   }

   @Override
   public void onXmppHorseMatchTakeStakinEvent(RequestInfo event) {
      super.onXmppHorseMatchTakeStakinEvent(event);
      this.hideLoading();
      switch(event.getFlags()) {
         case 0:
            // On success, the chosen horse's icon is marked, the match is subscribed again, and
            // three round fields are copied from the reply before the screen is redrawn.
            this.betReply = (RoundBase)event.getPayload();
            this.setBackgroundResById(this.selectedHorseView, R.drawable.horse_down_selection);
            if(this.currentGame != null) {
               this.subscribeMatch();
               // Only the player count, the bet total and the entries are taken from the reply.
               // The state and odds stay as they were until the next state event.
               this.currentGame.setMaxPlayers(this.betReply.getMaxPlayers());
               this.currentGame.setEndTime(this.betReply.getEndTime());
               this.currentGame.setEntries(this.betReply.getEntries());
               this.updateGameState();
            }

            if(!TextUtils.isEmpty(this.currentGame.getWinnerName()) && !TextUtils.isEmpty(this.currentGame.getWinnerAvatar())) {
               this.updateUserInfo(this.currentGame.getWinnerName(), this.currentGame.getWinnerAvatar());
            }
            break;
         // Failure codes 101 to 104 each have their own message, and any other non-zero code
         // reuses the 103 message.
         case 101:
            ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackBetFailForOnlyBetOne));
            break;
         case 102:
            ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackBetFailForlessCoin));
            break;
         case 103:
            ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackBetFailFor103));
            break;
         case 104:
            ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackAddOrgFirst));
            break;
         default:
            ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.TxtRaceTrackBetFailFor103));
      }

      // Cleared for every reply, success or failure, so the user can bet again.
      this.betPending = false;
   }

   /**
    * Synchronized with isRunning, so the flag is read and written under the activity's lock.
    */
   synchronized void setRunning(boolean running) {
      this.running = running;
   }

   private synchronized boolean isRunning() {
      return this.running;
   }

   /**
    * Logs and returns when a race is already running, when no round has arrived, or when the round
    * is not in STATE_RUNNING. Otherwise it marks the bet horse on the track, closes any open bet
    * dialog, resets the horses and adds static grass. It then either shows the countdown and posts
    * startRunTask after 1 s, or starts the horses at once.
    */
   private void startRun() {
      boolean withCountdown = true;
      if(this.isRunning()) {
         LogUtil.trace("已经开始跑了");
      } else if(this.currentGame == null) {
         LogUtil.trace("还木有比赛信息");
      } else if(this.currentGame.getState() != BettingState.STATE_RUNNING) {
         LogUtil.trace("比赛都没开始跑 ！当前状态为 " + this.currentGame.getState());
      } else {
         this.setRunning(true);
         LogUtil.trace(this.currentGame.getOpenTime() + " 后比赛结束");
         this.horseSelect1.setBackgroundResource(R.drawable.horse_down_unselection);
         this.horseSelect2.setBackgroundResource(R.drawable.horse_down_unselection);
         this.horseSelect3.setBackgroundResource(R.drawable.horse_down_unselection);
         // Horse numbers other than 1 to 3 leave every marker unselected.
         if(this.currentGame.getSelectedHorse() != -1) {
            switch(this.currentGame.getSelectedHorse()) {
               case 1:
                  this.horseSelect1.setBackgroundResource(R.drawable.horse_down_selection);
                  break;
               case 2:
                  this.horseSelect2.setBackgroundResource(R.drawable.horse_down_selection);
                  break;
               case 3:
                  this.horseSelect3.setBackgroundResource(R.drawable.horse_down_selection);
            }
         }

         if(this.betDialog != null) {
            this.betDialog.dismiss();
         }

         // The track is reset before the horses are shown, so no movement from a previous race
         // carries over.
         this.resetHorseAnimations();
         this.goneView(this.endLineView);
         this.showView(this.horseLayout1);
         this.showView(this.horseLayout2);
         this.showView(this.horseLayout3);
         // Static grass is shown during the countdown, and startGrassScroll replaces it once the
         // horses move.
         this.addGrassView();
         // The go-step image starts at horse_3 for the countdown.
         this.goStepView.setBackgroundResource(R.drawable.horse_3);
         // races shorter than 15 seconds skip the countdown
         if((int)this.currentGame.getOpenTime() < 15L) {
            withCountdown = false;
         }

         if(withCountdown) {
            this.showView(this.goStepView);
            this.showView(this.startLineView);
            this.uiHandler.postDelayed(this.startRunTask, 1000L);
         } else {
            this.goneView(this.goStepView);
            this.goneView(this.startLineView);
            this.animateHorses();
         }
      }

   }

   /**
    * Schedules the horse animations so the three finishers arrive in order: the horse named by
    * getMinBet gets the shortest run, then getMaxBet, then getStepCount. It then posts
    * RunEndNotifyTask at runTimeMs and runEndTask 800 ms later, and starts the grass scroll.
    */
   final void animateHorses() {
      this.shakeView(this.horse1View);
      this.shakeView(this.horse2View);
      this.shakeView(this.horse3View);
      // The open time, cut to whole units, is the race length used for every timing below.
      long duration = (int)this.currentGame.getOpenTime();
      boolean showStartLine = true;
      float firstTime;
      int runTimeMs;
      // short races move each horse straight to the line, longer ones jitter before the final dash
      if(duration <= 5L) {
         // Integer division happens before the float conversion. For a duration of 5: half = 2 and
         // twoThirds = 3, then the bump below gives twoThirds = 4 and full = 5, so the finishers
         // run for 2, 4 and 5 s.
         float half = duration / 2L;
         float twoThirds = 2L * duration / 3L;
         float full = duration;
         showStartLine = false;
         // For a duration of 1: half = 0 and twoThirds = 0, so twoThirds becomes 1 and full
         // becomes 2.
         if(half <= twoThirds) {
            twoThirds += 1.0F;
            full = 1.0F + twoThirds;
         }

         // A half of zero is replaced by 0.5 s, so with a duration of 1 the fastest horse runs 0.5
         // s.
         firstTime = Math.abs(half == 0.0F ? 0.5F : half);
         float secondTime = Math.abs(twoThirds);
         float thirdTime = Math.abs(full);
         // runTimeMs uses three quarters of the first finisher's time, cut to whole seconds before
         // the multiply. A duration of 5 gives (int)1.5 * 1000 = 1000, and a duration of 1 gives
         // (int)0.375 * 1000 = 0.
         runTimeMs = (int)(3.0F * firstTime / 4.0F) * 1000;
         switch(this.currentGame.getMinBet()) {
            case 1:
               this.animateHorse(this.horseLayout1, firstTime);
               break;
            case 2:
               this.animateHorse(this.horseLayout2, firstTime);
               break;
            case 3:
               this.animateHorse(this.horseLayout3, firstTime);
         }

         switch(this.currentGame.getMaxBet()) {
            case 1:
               this.animateHorse(this.horseLayout1, secondTime);
               break;
            case 2:
               this.animateHorse(this.horseLayout2, secondTime);
               break;
            case 3:
               this.animateHorse(this.horseLayout3, secondTime);
         }

         switch(this.currentGame.getStepCount()) {
            case 1:
               this.animateHorse(this.horseLayout1, thirdTime);
               break;
            case 2:
               this.animateHorse(this.horseLayout2, thirdTime);
               break;
            case 3:
               this.animateHorse(this.horseLayout3, thirdTime);
         }
      } else {
         // For a duration of 30, the times are 15, 20 and 30 s and firstDelay = 3 * 15 / 5 * 1000
         // = 9000 ms. The first finisher runs 16 s starting at 8000 ms.
         firstTime = duration / 2L;
         float secondTime = 2L * duration / 3L;
         float thirdTime = duration;
         long firstDelay = (long)(3.0F * firstTime / 5.0F * 1000.0F);
         // On this path, runTimeMs is the first finisher's time in whole seconds times 1000, which
         // is 15000 for a duration of 30.
         runTimeMs = (int)firstTime * 1000;
         switch(this.currentGame.getMinBet()) {
            case 1:
               this.animateRacing(this.horseLayout1, 1.0F + firstTime, firstDelay - 1000L);
               break;
            case 2:
               this.animateRacing(this.horseLayout2, 1.0F + firstTime, firstDelay - 1000L);
               break;
            case 3:
               this.animateRacing(this.horseLayout3, 1.0F + firstTime, firstDelay - 1000L);
         }

         // Continuing the 30 s example: secondDelay = (long)(9000 + 20 - 11.25) = 9008, and below
         // thirdDelay = (long)(30 - 20 + 9008) = 9018. Their full-width moves last 20000 and 30000
         // ms.
         long secondDelay = (long)(firstDelay + (secondTime - 3.0F * firstTime / 4.0F));
         switch(this.currentGame.getMaxBet()) {
            case 1:
               this.animateRacing(this.horseLayout1, secondTime, secondDelay);
               break;
            case 2:
               this.animateRacing(this.horseLayout2, secondTime, secondDelay);
               break;
            case 3:
               this.animateRacing(this.horseLayout3, secondTime, secondDelay);
         }

         long thirdDelay = (long)(thirdTime - secondTime + secondDelay);
         switch(this.currentGame.getStepCount()) {
            case 1:
               this.animateRacing(this.horseLayout1, thirdTime, thirdDelay);
               break;
            case 2:
               this.animateRacing(this.horseLayout2, thirdTime, thirdDelay);
               break;
            case 3:
               this.animateRacing(this.horseLayout3, thirdTime, thirdDelay);
         }
      }

      // The start line slide is posted only for races longer than 5 s.
      this.goneView(this.endLineView);
      if(showStartLine) {
         this.animateStepImage(this.startLineView, firstTime * 3.0F / 4.0F * 1000.0F);
      }

      // runEndTask fires 800 ms after RunEndNotifyTask. For the 30 s example, these fire at 15000
      // and 15800 ms.
      int endDelayMs = runTimeMs + 800;
      this.scheduleRunEnd(runTimeMs);
      this.startGrassScroll();
      this.uiHandler.postDelayed(this.runEndTask, (long)endDelayMs);
   }

   /**
    * Cancels the pending race end, resets the track and stops the odds refresh.
    * resetHorseAnimations also cancels the countdown and grass tasks.
    */
   private void stopRace() {
      this.uiHandler.removeCallbacks(this.runEndTask);
      this.resetHorseAnimations();
      this.stopOddsRefresh();
   }

   /**
    * Posts StartLineAnimTask for the view after a fixed 200 ms.
    */
   private void animateStepImage(ImageView v, float DistTime) {
      this.uiHandler.postDelayed(new StartLineAnimTask(this, v), 200L);
   }

   private void scheduleRunEnd(int animTime) {
      this.uiHandler.postDelayed(new RunEndNotifyTask(this), (long)animTime);
   }

   /**
    * Builds one full-width run for the short-race path, lasting time * 1000 ms, so 2.5 s gives
    * 2500 ms.
    */
   private AnimationSet createHorseAnimation(float time) {
      AnimationSet aset = new AnimationSet(true);
      TranslateAnimation animation;
      // Moves the view from x = 0 to one full parent width. The
      // accelerate-decelerate interpolator makes it start and finish slowly.
      animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
      animation.setDuration((long)(1000.0F * time));
      aset.addAnimation(animation);
      aset.setInterpolator(new AccelerateDecelerateInterpolator());
      return aset;
   }

   /**
    * Used for the scrolling grass in startGrassScroll.
    */
   final AnimationSet createLoopSlideAnimation() {
      AnimationSet aset = new AnimationSet(true);
      TranslateAnimation animation;
      // Slides left by one parent width every 500 ms, restarting without end, so it scrolls until
      // clearAnimation is called.
      animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
      animation.setDuration(500L);
      animation.setRepeatCount(Animation.INFINITE);
      animation.setRepeatMode(Animation.RESTART);
      aset.addAnimation(animation);
      aset.setInterpolator(new LinearInterpolator());
      return aset;
   }

   /**
    * One-pass version of the grass slide: a single 500 ms move left by one parent width.
    */
   final AnimationSet createSlideAnimation() {
      AnimationSet aset = new AnimationSet(true);
      TranslateAnimation animation;
      animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
      animation.setDuration(500L);
      aset.addAnimation(animation);
      aset.setInterpolator(new LinearInterpolator());
      return aset;
   }

   /**
    * Attaches an AnimationEndListener for the view before starting, so the listener sees the whole
    * run.
    */
   private void playAnimationWithListener(View v, AnimationSet anim) {
      anim.setAnimationListener(new AnimationEndListener(this, v));
      v.startAnimation(anim);
   }

   /**
    * Posts HorseShakeTask for the view after 100 ms. It is used for the track horses at race start
    * and for the bet-panel icons while betting.
    */
   private void shakeView(View v) {
      this.uiHandler.postDelayed(new HorseShakeTask(this, v), 100L);
   }

   /**
    * Starts the short-race run on the view, with an AnimationEndListener on the whole set.
    */
   private void animateHorse(View v, float time) {
      AnimationSet aset = this.createHorseAnimation(time);
      aset.setAnimationListener(new AnimationEndListener(this, v));
      v.startAnimation(aset);
   }

   /**
    * AnimationSet(false) keeps each child's own interpolator. The jitter starts at once, while the
    * full-width move waits for delay ms and lasts (int)time seconds, so a fractional time is cut
    * and 4.9 gives 4000 ms. The end listener is attached to the move only.
    */
   private AnimationSet animateRacing(View v, float time, long delay) {
      AnimationSet aset = new AnimationSet(false);
      Random random = new Random();
      TranslateAnimation animation;
      // Jitter: the view moves 0.1 of the parent width and back.
      // Each pass lasts 500 to 599 ms, and repeat count 7 in REVERSE mode gives 8 passes, about
      // 4.0 to 4.8 s.
      animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.1F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
      int jmjt = random.nextInt(100) + 500;
      LogUtil.trace("往返时长" + jmjt);
      animation.setDuration((long)jmjt);
      animation.setRepeatCount(7);
      animation.setRepeatMode(Animation.REVERSE);
      animation.setFillAfter(true);
      aset.addAnimation(animation);
      animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
      animation.setDuration((long)((int)time * 1000));
      animation.setStartOffset(delay);
      // The logged count is 5000 / jmjt, so a 550 ms pass logs 9.
      LogUtil.trace("延迟多久开炮 " + delay + " 速度如何 " + (int)time * 1000 + " 重复多少次 " + 5000 / jmjt);
      aset.addAnimation(animation);
      animation.setAnimationListener(new AnimationEndListener(this, v));
      v.startAnimation(aset);
      return aset;
   }

   /**
    * Stops any running frame animation on the three track horses, clears layout movement, and sets
    * a still image followed by the frame animation drawable as their backgrounds. It also cancels
    * the race end and countdown tasks, zeroes runTicks and removes the grass.
    */
   final void resetHorseAnimations() {
      AnimationDrawable background = (AnimationDrawable)this.horse1View.getBackground();
      if(background != null) {
         background.stop();
      }

      background = (AnimationDrawable)this.horse2View.getBackground();
      if(background != null) {
         background.stop();
      }

      background = (AnimationDrawable)this.horse3View.getBackground();
      if(background != null) {
         background.stop();
      }

      this.horseLayout1.clearAnimation();
      this.horseLayout2.clearAnimation();
      this.horseLayout3.clearAnimation();
      this.horse1View.setBackgroundResource(R.drawable.horse_1_0);
      this.horse2View.setBackgroundResource(R.drawable.horse_2_0);
      this.horse3View.setBackgroundResource(R.drawable.horse_3_0);
      // This later call replaces the still image set just above as the background.
      this.horse1View.setBackgroundResource(R.anim.horse1_anim);
      this.horse2View.setBackgroundResource(R.anim.horse2_anim);
      this.horse3View.setBackgroundResource(R.anim.horse3_anim);
      this.startLineView.clearAnimation();
      this.endLineView.clearAnimation();
      this.uiHandler.removeCallbacks(this.runEndTask);
      this.uiHandler.removeCallbacks(this.startRunTask);
      this.runTicks = 0;
      this.clearGrass();
   }

   private void highlightColonText(TextView target) {
      String text = target.getText().toString();
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      // The text after the first colon is colored. For "Bet: 300" that is " 300". With no colon,
      // indexOf returns -1 and the whole text is colored.
      builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fffc00")), text.indexOf(":") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      target.setText(builder);
   }

   /**
    * Replaces whatever is in treeContainer, including the static grass from addGrassView, with one
    * looping grass image, then posts grassTask 2 s later.
    */
   private void startGrassScroll() {
      if(this.grassView != null) {
         this.grassView.clearAnimation();
      }

      if(this.grassViewOld != null) {
         this.grassViewOld.clearAnimation();
      }

      if(this.treeContainer != null) {
         this.treeContainer.removeAllViews();
      }

      this.grassView = new ImageView(this);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      this.grassView.setBackgroundResource(R.drawable.horse_cao);
      // The view starts gone, and playAnimation makes it visible as the loop begins.
      this.grassView.setVisibility(View.GONE);
      this.grassView.setLayoutParams(params);
      if(this.treeContainer != null) {
         this.treeContainer.addView(this.grassView);
      }

      this.playAnimation(this.grassView, this.createLoopSlideAnimation());
      // grassTask is posted after the same 2000 ms as idleDelayMs.
      this.uiHandler.postDelayed(this.grassTask, 2000L);
   }

   /**
    * Stops both grass views, empties the container and cancels grassTask.
    */
   private void clearGrass() {
      if(this.grassView != null) {
         this.grassView.clearAnimation();
      }

      if(this.grassViewOld != null) {
         this.grassViewOld.clearAnimation();
      }

      if(this.treeContainer != null) {
         this.treeContainer.removeAllViews();
      }

      this.uiHandler.removeCallbacks(this.grassTask);
   }

   /**
    * Makes the view visible before starting the animation, so it works on views that start gone.
    */
   public void playAnimation(View v, AnimationSet anim) {
      v.setVisibility(View.VISIBLE);
      v.startAnimation(anim);
   }

   /**
    * Adds a static grass image to the track before the race; startGrassScroll removes it when the
    * horses start moving.
    */
   private void addGrassView() {
      ImageView grass = new ImageView(App.appContext);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      grass.setBackgroundResource(R.drawable.horse_cao);
      grass.setLayoutParams(params);
      if(this.treeContainer != null) {
         this.treeContainer.addView(grass);
      }

   }

   /**
    * Resends the match subscription after reconnecting, using the current round's id when one is
    * known.
    */
   @Override
   public void onXmppConnectionEstablished() {
      super.onXmppConnectionEstablished();
      this.subscribeCurrentMatch();
      LogUtil.trace("登陆成功，开始订阅比赛信息");
   }

   @Override
   public void onXmppConnectionLost() {
      super.onXmppConnectionLost();
      this.subscribed = false;
      LogUtil.trace("连接丢失，取消订阅比赛信息");
   }

   /**
    * Returns whether the odds refresh is scheduled, under the same lock as its setter.
    */
   public synchronized boolean onLoadError() {
      return this.oddsRefreshing;
   }

   public synchronized void setOddsRefreshing(boolean refreshing) {
      this.oddsRefreshing = refreshing;
   }

   /**
    * Posts the refresh task only when none is already scheduled, so repeated calls from
    * updateGameState while betting only log.
    */
   private synchronized void startOddsRefresh() {
      if(this.onLoadError()) {
         LogUtil.trace("赔率刷新任务已经启动");
      } else {
         LogUtil.trace("开始刷新赔率任务");
         this.setOddsRefreshing(true);
         // The first refresh runs 10 s (the value of oddsRefreshMs) after betting starts.
         this.uiHandler.postDelayed(this.oddsRefreshTask, 10000L);
      }

   }

   /**
    * Clears the flag and removes the pending task, so a later startOddsRefresh can post it again.
    */
   final synchronized void stopOddsRefresh() {
      this.setOddsRefreshing(false);
      this.uiHandler.removeCallbacks(this.oddsRefreshTask);
      LogUtil.trace("停止刷新赔率任务");
   }

   /**
    * Requires currentGame to be set, and the stake reply path checks that before calling.
    */
   final void subscribeMatch() {
      if(LooveeService.controller != null) {
         LooveeService.controller.subscribeMatch(this.orgId, this.currentGame.getMatchId());
      }

   }

   /**
    * Writes both label texts. It is called with the session money and with the round's winner
    * strings.
    */
   private void updateUserInfo(String goldString, String yinbiString) {
      this.myGoldText.setText(goldString);
      this.myYinbiText.setText(yinbiString);
   }

   /**
    * Shakes the three bet-panel horse icons while betting.
    */
   private void startIdleHorseAnimations() {
      this.shakeView(this.horseIcon1);
      this.shakeView(this.horseIcon2);
      this.shakeView(this.horseIcon3);
   }

   /**
    * Stops the frame animations on the three bet-panel icons, skipping any icon with no
    * background.
    */
   private void stopHorseAnimations() {
      AnimationDrawable animation = (AnimationDrawable)this.horseIcon1.getBackground();
      if(animation != null) {
         animation.stop();
      }

      animation = (AnimationDrawable)this.horseIcon2.getBackground();
      if(animation != null) {
         animation.stop();
      }

      animation = (AnimationDrawable)this.horseIcon3.getBackground();
      if(animation != null) {
         animation.stop();
      }

   }

   /**
    * Refreshes the money labels from the session when the local balance changes.
    */
   @Override
   public void onXmppUpdateLocalMoney() {
      super.onXmppUpdateLocalMoney();
      this.updateUserInfo(App.Session.getGold(), App.Session.getYuanbao());
   }

   /**
    * LimitConfig.pageSize becomes minBet and maxCount becomes maxBet. The checks in submitBet use
    * the new limits at once.
    */
   @Override
   public void onXmppGetHorseStatus(RequestInfo event) {
      super.onXmppGetHorseStatus(event);
      LimitConfig limit = (LimitConfig)event.getPayload();
      this.minBet = limit.pageSize;
      this.maxBet = limit.maxCount;
   }
}
