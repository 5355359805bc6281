/*
 * Runs a rock-paper-scissors match against a server-side robber opponent. The dialog button calls
 * handleState, which either sends a start packet or resets after a finished match. When the start
 * reply succeeds, its payload is kept in gameData and the board is built. Each hand pick spins
 * both hand animations and sends the pick. Stat replies are shown two seconds later through posted
 * runnables, and phase together with gameData and pendingResult carries state between these
 * asynchronous callbacks.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;
import com.elvavan.cnmeach.newpack.view.RunGigImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo3;
import net.dalrira.DisplayOptions;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

import java.util.ArrayList;
import java.util.Random;

/**
 * Wired to the server through the onXmppRobberStart and onXmppRobberStat callbacks, which the base
 * class invokes with packet replies.
 */
public class RobberActivity extends BaseActivity {

    private ImageView titleIcon;
    private ImageView dialogButton;
    private TextView tipText;
    private View robberNameLayout;
    private TextView robberName;
    private ImageView myIcon;
    private TextView myName;
    ImageView scissorsButton;
    ImageView stonesButton;
    ImageView clothButton;
    RunGigImageView robberHand;
    RunGigImageView myHand;
    /**
     * Holds the payload from the last successful start reply. Its title is the pkid sent with
     * every hand. Its retryCount and sendCount are the full heart counts for each side, and every
     * later redraw sizes the heart rows from them.
     */
    private DisplayOptions gameData;
    CustomDialog alertDialog;
    private LinearLayout myBloodLayout;
    private LinearLayout robberBloodLayout;
    ImageView startIcon;
    private ImageView myRightSlide;
    private ImageView myLeftSlide;
    private ImageView robberRightSlide;
    private ImageView robberLeftSlide;
    ImageView activeSlideRight;
    ImageView activeSlideLeft;
    private View gameLayout;
    private View dialogLayout;

    /**
     * Phase moves IDLE to MATCHED on a successful start, MATCHED to WAITING_RESULT when a stat
     * payload is closed, and back to IDLE in resetRound.
     */
    private final int STATE_IDLE = 0;
    private final int STATE_MATCHED = 1;
    private final int STATE_WAITING_RESULT = 2;

    private int phase = STATE_IDLE;

    private final int HAND_STONE = 0;
    private final int HAND_SCISSORS = 1;
    private final int HAND_CLOTH = 2;

    private int resultState = 0;
    private String orgId = "";

    /**
     * One debounced listener serves the three hand buttons, the close button and the dialog
     * button, which are told apart by view id.
     */
    private DebouncedClickListener handClickListener = new RobberClickListener(this);

    /**
     * These static forwarders let other classes in the package, given this activity, reach its
     * private methods.
     */
    static void selectHand(RobberActivity activity, int id) {
        activity.onHandSelected(id);
    }

    static void refreshBlood(RobberActivity activity, DisplayOptions options) {
        activity.updateBlood(options);
    }

    static void displayResult(RobberActivity activity, DisplayOptions options) {
        activity.showResult(options);
    }

    static void enableViewOf(RobberActivity activity, View view) {
        activity.enableView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onInitData runs before initView, so orgId is already read when the layout is built.
        super.onCreate(savedInstanceState);
        onInitData();
        initView((View) null);
    }

    @Override
    protected void initView(View shortcut) {
        super.initView(shortcut);
        // Registers the activity with App under its simple class name.
        App.pushActivity(this, this.getClass().getSimpleName());

        setContentView(R.layout.robber_layout);

        gameLayout = findViewById(R.id.game_layout);
        dialogLayout = findViewById(R.id.dialog);
        // The game board, the VS icon and all four slide images start gone; only the dialog with
        // the tips is visible until a start reply succeeds.
        goneView(gameLayout);

        startIcon = (ImageView) findViewById(R.id.start_icon);
        goneView(startIcon);
        robberLeftSlide = (ImageView) findViewById(R.id.robber_left_slide);
        robberRightSlide = (ImageView) findViewById(R.id.robber_right_slide);
        myLeftSlide = (ImageView) findViewById(R.id.my_left_slide);
        myRightSlide = (ImageView) findViewById(R.id.my_right_slide);
        goneView(robberLeftSlide);
        goneView(robberRightSlide);
        goneView(myLeftSlide);
        goneView(myRightSlide);

        titleIcon = (ImageView) findViewById(R.id.title_icon);
        dialogButton = (ImageView) findViewById(R.id.dialog_btn);
        tipText = (TextView) findViewById(R.id.txt);

        myName = (TextView) findViewById(R.id.my_name);
        robberName = (TextView) findViewById(R.id.robber_name);
        robberNameLayout = findViewById(R.id.robber_name_layout);
        myIcon = (ImageView) findViewById(R.id.my_icon);

        myBloodLayout = (LinearLayout) findViewById(R.id.myblood_layout);
        robberBloodLayout = (LinearLayout) findViewById(R.id.robber_blood_layout);

        scissorsButton = (ImageView) findViewById(R.id.x);
        stonesButton = (ImageView) findViewById(R.id.q);
        clothButton = (ImageView) findViewById(R.id.b);

        robberHand = (RunGigImageView) findViewById(R.id.robber_hand);
        myHand = (RunGigImageView) findViewById(R.id.my_hand);

        // The ids x, q and b are the scissors, stone and cloth buttons, matching the fields bound
        // just above.
        setClickById(R.id.x, handClickListener);
        setClickById(R.id.q, handClickListener);
        setClickById(R.id.b, handClickListener);
        setClickById(R.id.close, handClickListener);
        setClickById(R.id.dialog_btn, handClickListener);

        setTitleBarVisible(false);

        refreshTips();
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        robberHand.stop();
        myHand.stop();
        // Only the delayed result task is cancelled here; the hand animations are stopped
        // directly.
        messageHandler.removeCallbacks(resultTask);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        // orgId is null if the launching intent carries no "orgid" extra, and that value is sent
        // as is in requestStart.
        orgId = intent.getStringExtra("orgid");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Nothing is sent and no loading indicator shows unless App.checkNetAndLogin passes. The
     * indicator is hidden again in onXmppRobberStart.
     */
    private void requestStart() {
        if (App.checkNetAndLogin()) {
            ArrayList<RequestParam> params = new ArrayList<RequestParam>();
            RequestParam orgid = new RequestParam("orgid");
            orgid.setValue(orgId);
            params.add(orgid);
            PacketSender.send(PacketSender.buildPacket(params,
                    NamespaceModuleMap.getInstance()
                            .getModuleName("jabber:moblove:robber:start"),
                    "jabber:moblove:robber:start"));
            showLoading();
        }
    }

    /**
     * Sends the chosen hand code with the match id under the robber show namespace; the reply
     * arrives in onXmppRobberStat.
     */
    private void sendHand(int hand, String pkid) {
        if (App.checkNetAndLogin()) {
            ArrayList<RequestParam> params = new ArrayList<RequestParam>();
            RequestParam id = new RequestParam("pkid");
            id.setValue(pkid);
            params.add(id);
            RequestParam value = new RequestParam("hand");
            // The code goes out as a decimal string, for example "2" for scissors.
            value.setValue(hand + "");
            params.add(value);
            PacketSender.send(PacketSender.buildPacket(params,
                    NamespaceModuleMap.getInstance()
                            .getModuleName("jabber:moblove:robber:show"),
                    "jabber:moblove:robber:show"));
        }
    }

    private void refreshTips() {
        String firstTipValue = App.robberFirstTipValue;
        String secondTipValue = App.robberSecondTipValue;
        // Empty or null values fall back to "5" and "10".
        String bxValue = TextUtils.isEmpty(firstTipValue) ? "5" : firstTipValue;
        String bwValue = TextUtils.isEmpty(secondTipValue) ? "10" : secondTipValue;
        String timeA = "12~13点";
        String timeB = "18~19点";
        // Both default time ranges are replaced only when App.timeSlots has at least two entries;
        // with one entry the defaults stay.
        if (App.timeSlots != null && App.timeSlots.size() > 1) {
            timeA = (String) App.timeSlots.get(0);
            timeB = (String) App.timeSlots.get(1);
        }

        // The format arguments go in this order: first time range, second time range, first tip
        // value, second tip value.
        String tips = getString(R.string.TxtRoberGameTips, timeA, timeB, bxValue, bwValue);

        tipText.setText(tips);
    }

    private void refreshPlayerInfo() {
        myName.setText(App.Session.getNickname());
        String address = "";
        // If the avatar list is empty or its first entry is null, address stays empty and that is
        // what gets passed to displayImage.
        if (App.Session.getAvatarList().size() > 0) {
            ContactInfo3 info = (ContactInfo3) App.Session.getAvatarList().get(0);
            if (info != null) {
                address = App.getImageUrl(info.getAddress());
            }
        }
        App.displayImage(address, myIcon, App.avatarOptions);
    }

    /**
     * Handles a tap on one of the three hand buttons. It marks only that button selected and locks
     * all three until stopHands re-enables them. It then spins the player's hand toward the picked
     * image, sends the pick, and spins the robber's hand.
     */
    private void onHandSelected(int id) {
        if (App.checkNetAndLogin()) {
            int myHandImg = -1;
            // The sent code equals the picked image's index in handImagesUnder plus one: stone 1,
            // scissors 2, cloth 3. An unknown id keeps hand 1 and myHandImg -1.
            int hand = 1;
            switch (id) {
                case R.id.x:
                    scissorsButton.setSelected(true);
                    stonesButton.setSelected(false);
                    clothButton.setSelected(false);
                    myHandImg = R.drawable.robber_icon_scissors_under;
                    hand = 2;
                    break;
                case R.id.q:
                    scissorsButton.setSelected(false);
                    stonesButton.setSelected(true);
                    clothButton.setSelected(false);
                    myHandImg = R.drawable.robber_icon_stones_under;
                    hand = 1;
                    break;
                case R.id.b:
                    scissorsButton.setSelected(false);
                    stonesButton.setSelected(false);
                    clothButton.setSelected(true);
                    myHandImg = R.drawable.robber_icon_cloth_under;
                    hand = 3;
                    break;

                default:
                    break;
            }

            // Disabling all three buttons blocks a second pick while this round is in flight.
            disableView(scissorsButton);
            disableView(stonesButton);
            disableView(clothButton);

            startMySpin(myHandImg);
            // gameData.title is sent as the pkid, so this needs the payload from a successful
            // start; gameData is set only in onXmppRobberStart with flag 0.
            sendHand(hand, gameData.title);
            // The robber spin gets a fixed end value of 0, unlike the player's spin, which ends on
            // the picked image.
            startRobberSpin(0);
        }
    }

    private void disableView(View view) {
        view.setEnabled(false);
    }

    private void enableView(View view) {
        view.setEnabled(true);
    }

    /**
     * Called for the dialog button. In IDLE it starts a new match, in WAITING_RESULT it restores
     * the start dialog, and in MATCHED it does nothing.
     */
    final void handleState() {
        switch (phase) {
            case STATE_IDLE:
                requestStart();
                break;
            case STATE_WAITING_RESULT:
                resetRound();
                break;
            default:
                break;
        }
    }

    @Override
    public void onXmppRobberStat(RequestInfo requestInfo) {
        super.onXmppRobberStat(requestInfo);
        // Flag 0 is success; a successful reply is used only while the match is still in MATCHED,
        // so late replies after closing are dropped.
        if (requestInfo.getFlags() == 0) {
            if (phase == STATE_MATCHED) {
                DisplayOptions options = (DisplayOptions) requestInfo.getPayload();
                resultState = STATE_WAITING_RESULT;
                scheduleResult(options);
            }

        } else {
            // On any error both hands stop and the buttons are released before the blocking dialog
            // appears.
            stopHands();
            String message = getString(R.string.TxtNetworkError);
            // Only flag 101 has its own message; every other nonzero flag shows the network error
            // text.
            switch (requestInfo.getFlags()){
                case 101:
                    message = getString(R.string.TxtRobberErrorEnd);
                    break;
            }

            alertDialog = CustomDialog.create(this, false);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            // The dialog cannot be cancelled, so RobberExitCallback on the center button is the
            // only way out.
            alertDialog.setCenterListener(new RobberExitCallback(this));

            alertDialog.show();
        }
    }

    @Override
    public void onXmppRobberStart(RequestInfo requestInfo) {
        super.onXmppRobberStart(requestInfo);

        // Loading is hidden first, on success and error alike, because requestStart showed it.
        hideLoading();

        if (requestInfo.getFlags() == 0) {
            // A success reply with a null payload returns right after hiding loading, leaving
            // phase and the board unchanged.
            gameData = (DisplayOptions) requestInfo.getPayload();
            if (gameData != null)
                phase = STATE_MATCHED;
            else
                return;

            setupBoard();

            showView(gameLayout);
            goneView(dialogLayout);
            goneView(myHand);
            goneView(robberHand);

            refreshPlayerInfo();

            // The close button becomes visible only once a match has started.
            showById(R.id.close);
        } else {
            String message = getString(R.string.TxtNetworkError);
            // Flags 101 and 102 share the end message, 103 and 104 have their own texts, and any
            // other nonzero flag shows the network error.
            switch (requestInfo.getFlags()){
                case 101:
                case 102:
                    message = getString(R.string.TxtRobberErrorEnd);
                    break;
                case 103:
                    message = getString(R.string.TxtRaceTrackAddOrgFirst);
                    break;
                case 104:
                    message = getString(R.string.TxtPlayGameFailForLimit);
                    break;
            }

            alertDialog = CustomDialog.create(this, false);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            // This dialog also cannot be cancelled and uses RobberFinishCallback, not the exit
            // callback used for stat errors.
            alertDialog.setCenterListener(new RobberFinishCallback(this));

            alertDialog.show();
        }
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
    }

    int retryCount = 0;
    private final int DELAY_SHORT = 200;
    Runnable hideSlideTask = new RobberStepRunnable(this);

    private final int DELAY_LONG = 1000;

    /**
     * Shows the right-hand slide of the robber side when isRobber is true, otherwise the player's
     * side. Both slides of that side are recorded in activeSlideRight and activeSlideLeft.
     */
    private void showSlide(boolean isRobber) {
        if (isRobber) {
            activeSlideRight = robberRightSlide;
            activeSlideLeft = robberLeftSlide;
        } else {
            activeSlideRight = myRightSlide;
            activeSlideLeft = myLeftSlide;
        }
        showView(activeSlideRight);
        // hideSlideTask runs 200 ms later.
        messageHandler.postDelayed(hideSlideTask, DELAY_SHORT);
    }

    /**
     * Builds the board from gameData, which must already be set. It re-enables the hand buttons
     * and picks the robber's avatar and title from gameData.enabled. It then draws full heart rows
     * for both sides before the VS animation.
     */
    private void setupBoard() {
        enableView(scissorsButton);
        enableView(stonesButton);
        enableView(clothButton);

        int avatarRes = R.drawable.robber_avatar_robber_small;
        int titleRes = R.string.TxtRoberSlave;
        // enabled true selects the big avatar and the TxtRoberBoxx title; otherwise the small
        // avatar and TxtRoberSlave stay.
        if (gameData.enabled) {
            avatarRes = R.drawable.robber_avatar_robber_big;
            titleRes = R.string.TxtRoberBoxx;
        }
        robberName.setText(titleRes);
        robberNameLayout.setBackgroundResource(avatarRes);

        // Every heart starts yellow here; updateBlood later turns the lost ones brown while
        // keeping the same totals.
        int myBloodCount = gameData.retryCount;
        int robberBloodCount = gameData.sendCount;

        myBloodLayout.removeAllViews();
        for (int i = 0; i < myBloodCount; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.robber_icon_blood_yellow);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(params);
            myBloodLayout.addView(iv);
        }

        robberBloodLayout.removeAllViews();
        for (int i = 0; i < robberBloodCount; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.robber_icon_blood_yellow);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(params);
            robberBloodLayout.addView(iv);
        }

        playVsAnimation();
    }

    private void playVsAnimation() {
        // The icon is made visible before the animation starts, since initView left it gone.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.robber_vs);
        animation.setAnimationListener(new RobberAnimationListener(this));
        showView(startIcon);
        startIcon.startAnimation(animation);
    }

    /**
     * Holds the latest stat payload between its arrival and the delayed task that handles it.
     */
    DisplayOptions pendingResult = null;
    private Runnable resultTask = new RobberRefreshRunnable(this);

    private Runnable roundTimeoutTask = new RobberLoadRunnable(this);

    /**
     * The result task is posted 2000 ms, twice DELAY_LONG, after the stat reply, which leaves time
     * for the hand spin.
     */
    private void scheduleResult(DisplayOptions options) {
        pendingResult = options;
        messageHandler.postDelayed(resultTask, DELAY_LONG * 2);
    }

    /**
     * Redraws both heart rows from a stat payload and may show a slide and close the round. mode 1
     * shows the robber's slide, any other nonzero mode shows the player's slide, and 0 shows none.
     */
    private void updateBlood(DisplayOptions options) {
        if (options.mode != 0) {
            showSlide(options.mode == 1);
        }

        // A closed payload moves phase to WAITING_RESULT, so later stat replies are dropped, and
        // roundTimeoutTask is posted 1000 ms later.
        if (options.closed) {
            phase = STATE_WAITING_RESULT;
            pendingResult = options;
            messageHandler.postDelayed(roundTimeoutTask, DELAY_LONG);
        }

        // Totals come from the start payload and remaining counts from this one. For example, a
        // total of 3 with options.retryCount 1 gives one yellow and two brown hearts; a remaining
        // count at or above the total gives all yellow.
        int myBloodCount = gameData.retryCount;
        int robberBloodCount = gameData.sendCount;

        int mnb = options.retryCount;
        int rnb = options.sendCount;

        myBloodLayout.removeAllViews();
        for (int i = 0; i < myBloodCount; i++) {
            ImageView iv = new ImageView(this);
            if (i < mnb)
                iv.setImageResource(R.drawable.robber_icon_blood_yellow);
            else
                iv.setImageResource(R.drawable.robber_icon_blood_brown);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(params);
            myBloodLayout.addView(iv);
        }

        robberBloodLayout.removeAllViews();
        for (int i = 0; i < robberBloodCount; i++) {
            ImageView iv = new ImageView(this);
            if (i < rnb)
                iv.setImageResource(R.drawable.robber_icon_blood_yellow);
            else
                iv.setImageResource(R.drawable.robber_icon_blood_brown);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(params);
            robberBloodLayout.addView(iv);
        }
    }

    /**
     * Fills the result dialog. mode 1 counts as a win and shows the reward fields url, message and
     * format in the three reward views. Any other mode shows the lose title and text with the
     * reward views left as they were.
     */
    private void showResult(DisplayOptions options) {
        showView(dialogLayout);

        int txt = R.string.TxtPkFaile;
        int titleDrawable = R.drawable.robber_pop_title_lose;
        if (options.mode == 1) {
            txt = R.string.TxtPkSuccess;
            titleDrawable = R.drawable.robber_pop_title_win;
            setTextById(R.id.yinbi, options.url);
            setTextById(R.id.yin_key_num, options.message);
            setTextById(R.id.gold_key_num, options.format);
            showById(R.id.win_layout);
            showById(R.id.win_txt);
        }

        tipText.setText(txt);
        titleIcon.setImageResource(titleDrawable);
        // The dialog button turns into an OK image; resetRound swaps the start image back.
        dialogButton.setImageResource(R.drawable.robber_push_ok);
    }

    /**
     * Called through handleState from WAITING_RESULT. It returns phase to IDLE so the next dialog
     * tap sends a new start request, and it restores the tips, the title and the start button
     * while hiding the win views.
     */
    private void resetRound() {
        phase = STATE_IDLE;
        refreshTips();

        titleIcon.setImageResource(R.drawable.robber_pop_title);
        dialogButton.setImageResource(R.drawable.robber_push_satr);
        hideViewById(R.id.win_layout);
        hideViewById(R.id.win_txt);
    }

    /**
     * Stops both hands, releases the buttons and hides the board without touching phase.
     */
    final void resetGame() {
        stopHands();
        goneView(gameLayout);
    }

    /**
     * Index order stone, scissors, cloth matches the hand codes 1, 2 and 3 minus one; handImagesOn
     * uses the same order.
     */
    int[] handImagesUnder = new int[]{
            R.drawable.robber_icon_stones_under,
            R.drawable.robber_icon_scissors_under,
            R.drawable.robber_icon_cloth_under};

    int[] handImagesOn = new int[]{
            R.drawable.robber_icon_stones_on,
            R.drawable.robber_icon_scissors_on,
            R.drawable.robber_icon_cloth_on};

    // Returns the three hand images in a random order without repeats
    private int[] randomHandOrder() {
        Random rand = new Random();
        int a, b, c;

        // The first image is taken at once, and the loop then redraws until the second and third
        // each differ from the images already taken.
        int p = rand.nextInt(3);
        b = c = -1;
        a = handImagesOn[p];
        boolean done = false;
        while (!done) {
            p = rand.nextInt(3);
            // -1 marks an empty slot; a clash resets the slot to -1 and the loop draws again. The
            // run ends once both slots hold distinct images.
            if (b == -1) {
                b = handImagesOn[p];
                if (b == a)
                    b = -1;
                continue;
            } else if (c == -1) {
                c = handImagesOn[p];
                if (c == a || c == b)
                    c = -1;
                continue;
            }

            done = true;
        }

        return new int[]{a, b, c};
    }

    /**
     * Restarts the robber's hand animation with a newly shuffled order of the highlighted images
     * on each call.
     */
    private void startRobberSpin(int end) {
        robberHand.stop();
        // finished is set to true after stop and before setFrames and resume, as in startMySpin.
        robberHand.finished = true;
        robberHand.setFrames(
                6000L,
                200L,
                randomHandOrder(),
                end);
        showView(robberHand);
        robberHand.resume();
    }

    /**
     * The player's hand always cycles the "under" images in fixed order and gets the picked
     * image's drawable as its end value.
     */
    private void startMySpin(int end) {
        myHand.stop();
        myHand.finished = true;
        myHand.setFrames(6000L, 200L, handImagesUnder, end);
        showView(myHand);
        myHand.resume();
    }

    /**
     * Undoes onHandSelected: both animations stop and hide, and the three buttons are enabled and
     * unselected so another pick is possible.
     */
    private void stopHands() {
        myHand.stop();
        robberHand.stop();
        goneView(myHand);
        goneView(robberHand);
        enableView(scissorsButton);
        enableView(stonesButton);
        enableView(clothButton);
        scissorsButton.setSelected(false);
        stonesButton.setSelected(false);
        clothButton.setSelected(false);
    }
}
