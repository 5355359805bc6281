/*
 * Edits one sworn group in one of three modes chosen by an intent extra: renaming it, placing its
 * fellows into numbered rank slots, or announcing it with an amount picked from a wheel. onCreate
 * reads the group, its members and a fellow list from the intent, then initViews binds every view,
 * fills the member avatars and shows only the layout for the current mode. In rank mode a tap on a
 * rank slot sets selectedRank, and a tap on a member icon calls chooseIcon, which fills that slot
 * and keeps chosenMembers to one entry per slot and per member. Saving a valid name or a full
 * ranking writes the outcome into static App fields and finishes. The announce mode instead
 * broadcasts a request, and the activity listens for a result action through a receiver that is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ArrayWheelAdapter;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.WheelView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so one onClick switch handles back, save, the five rank
 * slots and the five member icons; which save path runs depends on fromType.
 */
public class GuanGongMiaoDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Passed to App.pushActivity, to every loadImage call and to both image cache release calls,
	 * so all of them use the same key.
	 */
	private final String tag = "GuanGongMiaoDetailsActivity";
	/**
	 * These three strings are the recognised fromType values; any other value leaves every mode
	 * layout as inflated, sets a null title and makes the save button do nothing.
	 */
	private final String typeSwornName = "swornName";
	private final String typeSwornRank = "swornRank";
	private final String typeTellWorld = "tellWorld";
	/**
	 * Replaced in onCreate by the group's members; their count, 2 to 5, drives the name numeral
	 * and how many avatar and rank containers are shown.
	 */
	private ArrayList swornMembers = new ArrayList();
	/**
	 * Wheel entries from the sworn_tell_world array; index 0 is the wheel's starting item and the
	 * initial amount and introduction text.
	 */
	String[] tellWorldOptions;
	private WheelView moneyWheel;
	/**
	 * Slot numbers written as strings into the avatar2 field of each chosenMembers entry to tag
	 * which rank slot it fills; chooseIcon matches on this tag when it replaces a slot.
	 */
	private final int optionOne = 1;
	private final int optionTwo = 2;
	private final int optionThree = 3;
	private final int optionFour = 4;
	private final int optionFive = 5;
	private final int optionSix = 6;
	private SwornInfo sworn;
	/**
	 * Mode key read in onCreate and compared with the three type strings in updateTitleByType and
	 * in the save branch of onClick.
	 */
	private String fromType;
	TextView moneyText;
	private TextView introduceText;
	private TextView titleText;
	private TextView rankAttentionText;
	private TextView swornNameLabel;
	private TextView swornIconText1;
	private TextView swornIconText2;
	private TextView swornIconText3;
	private TextView swornIconText4;
	private TextView swornIconText5;
	private NetworkedCacheableImageView swornIcon1;
	private NetworkedCacheableImageView swornIcon2;
	private NetworkedCacheableImageView swornIcon3;
	private NetworkedCacheableImageView swornIcon4;
	private NetworkedCacheableImageView swornIcon5;
	private FrameLayout rankShowLayout1;
	private FrameLayout rankShowLayout2;
	private FrameLayout rankShowLayout3;
	private FrameLayout rankShowLayout4;
	private FrameLayout rankShowLayout5;
	private TextView rankText1;
	private TextView rankText2;
	private TextView rankText3;
	private TextView rankText4;
	private TextView rankText5;
	private EditText swornNameInput1;
	private EditText swornNameInput2;
	private EditText swornNameInput4;
	private NetworkedCacheableImageView chooiceIcon1;
	private NetworkedCacheableImageView chooiceIcon2;
	private NetworkedCacheableImageView chooiceIcon3;
	private NetworkedCacheableImageView chooiceIcon4;
	private NetworkedCacheableImageView chooiceIcon5;
	private TextView chooiceIconText1;
	private TextView chooiceIconText2;
	private TextView chooiceIconText3;
	private TextView chooiceIconText4;
	private TextView chooiceIconText5;

	/**
	 * Candidates for the rank slots, read from the currentFellowList extra and possibly null;
	 * chooseIcon indexes into it, and the rank save checks chosenMembers against its size before
	 * replacing it with chosenMembers.
	 */
	private ArrayList fellowList = new ArrayList();
	/**
	 * Listens for notifySwornStyleResult; registered at the end of onCreate and unregistered in
	 * onDestroy, so the two calls must stay paired.
	 */
	private BroadcastReceiver swornReceiver = new GuanGongMiaoDetailsReceiver(
			this);
	/**
	 * Id of the edited group, copied into App.editedSwornId on save and sent with the announce
	 * broadcast.
	 */
	String swornId;
	private String currentSwornName;
	String pendingName = "";
	/**
	 * Rank slot, 1 to 5, that the next member icon tap fills; it starts at 1, so an icon tapped
	 * before any slot is chosen goes into the first rank.
	 */
	private int selectedRank = 1;

	Handler uiHandler = new GuanGongMiaoDetailsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(GuanGongMiaoDetailsActivity.this, tag);
		// The extra's key comes from a string resource, so callers must use the same resource
		// string as the key when they pick the mode.
		fromType = getIntent()
				.getStringExtra(
						getResources()
								.getString(
										R.string.string_guangongmiao_details_from));
		// Precondition: the intent must carry a SwornInfo under "intimate", because getMembers and
		// getId are called on it a few lines below with no null check.
		sworn = (SwornInfo) getIntent().getSerializableExtra("intimate");
		currentSwornName = getIntent().getStringExtra("currentSwornName");
		// In announce mode updateTitleByType reads index 0 of this array without a length check,
		// so the array must not be empty.
		tellWorldOptions = getResources().getStringArray(R.array.sworn_tell_world);
		swornMembers = sworn.getMembers();
		// May be null; chooseIcon and the rank save both test for that before using it.
		fellowList = (ArrayList) getIntent().getSerializableExtra(
				"currentFellowList");
		swornId = sworn.getId();
		// The layout must be set and onStartLoad must fill backgroundDrawable before initViews,
		// which finds views by id and puts that drawable on the root view.
		setContentLayout(R.layout.guangongmiao_details_layout);
		onStartLoad();
		initViews();
		registerSwornReceiver();
	}

	/**
	 * Only the result action is filtered; the request in requestTellWorld is sent under a
	 * different action.
	 */
	private void registerSwornReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifySwornStyleResult);
		registerReceiver(swornReceiver, filter);
	}

	@Override
	public void onStartLoad() {
		super.onStartLoad();
		// Recycled in onPageHidden; onDestroy also calls onPageHidden, so the drawable is recycled
		// on teardown as well.
		backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.guangongmiao_details_bg);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		ImageRecycler.recycleBitmap(backgroundDrawable);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases image cache entries under this screen's tag with false; onDestroy repeats the
		// call with true.
		App.fromContext(GuanGongMiaoDetailsActivity.this).getImageCache().release(false, tag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the background drawable before the cache release and the receiver
		// unregistration.
		onPageHidden();
		App.fromContext(GuanGongMiaoDetailsActivity.this).getImageCache().release(true, tag);
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so this
		// must match the single registerReceiver call in onCreate.
		unregisterReceiver(swornReceiver);
	}

	/**
	 * Order matters here: setCountText needs swornNameLabel and fillSwornNames needs the three
	 * inputs found first, and the calls at the end need every view field assigned.
	 */
	private void initViews() {
		setBackgroundById(R.id.parents, backgroundDrawable);
		showById(R.id.btn_edit_or_save);

		titleText = (TextView) findViewById(R.id.title);
		setBackView(findViewById(R.id.view_back));
		moneyText = (TextView) findViewById(R.id.declare_world_money);
		introduceText = (TextView) findViewById(R.id.declare_world_introduce);
		swornNameLabel = (TextView) findViewById(R.id.sworn_name3);
		// Fixes the third character of the name from the member count before the other three
		// characters are filled in.
		setCountText(swornMembers.size());
		swornNameInput1 = (EditText) findViewById(R.id.sworn_name1);
		swornNameInput2 = (EditText) findViewById(R.id.sworn_name2);
		swornNameInput4 = (EditText) findViewById(R.id.sworn_name4);
		fillSwornNames(currentSwornName);

		swornIconText1 = (TextView) findViewById(R.id.sworn_icon1_text);
		swornIconText2 = (TextView) findViewById(R.id.sworn_icon2_text);
		swornIconText3 = (TextView) findViewById(R.id.sworn_icon3_text);
		swornIconText4 = (TextView) findViewById(R.id.sworn_icon4_text);
		swornIconText5 = (TextView) findViewById(R.id.sworn_icon5_text);

		swornIcon1 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon1);
		swornIcon2 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon2);
		swornIcon3 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon3);
		swornIcon4 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon4);
		swornIcon5 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon5);

		chooiceIcon1 = (NetworkedCacheableImageView) findViewById(R.id.sworn_chooice_icon1);
		chooiceIcon2 = (NetworkedCacheableImageView) findViewById(R.id.sworn_chooice_icon2);
		chooiceIcon3 = (NetworkedCacheableImageView) findViewById(R.id.sworn_chooice_icon3);
		chooiceIcon4 = (NetworkedCacheableImageView) findViewById(R.id.sworn_chooice_icon4);
		chooiceIcon5 = (NetworkedCacheableImageView) findViewById(R.id.sworn_chooice_icon5);
		rankAttentionText = (TextView) findViewById(R.id.sworn_rank_chooice_attetion);
		chooiceIconText1 = (TextView) findViewById(R.id.sworn_chooice_icon1_text);
		chooiceIconText2 = (TextView) findViewById(R.id.sworn_chooice_icon2_text);
		chooiceIconText3 = (TextView) findViewById(R.id.sworn_chooice_icon3_text);
		chooiceIconText4 = (TextView) findViewById(R.id.sworn_chooice_icon4_text);
		chooiceIconText5 = (TextView) findViewById(R.id.sworn_chooice_icon5_text);

		rankShowLayout1 = (FrameLayout) findViewById(R.id.sworn_rank_show1);
		rankShowLayout2 = (FrameLayout) findViewById(R.id.sworn_rank_show2);
		rankShowLayout3 = (FrameLayout) findViewById(R.id.sworn_rank_show3);
		rankShowLayout4 = (FrameLayout) findViewById(R.id.sworn_rank_show4);
		rankShowLayout5 = (FrameLayout) findViewById(R.id.sworn_rank_show5);

		rankText1 = (TextView) findViewById(R.id.sworn_rank1);
		rankText2 = (TextView) findViewById(R.id.sworn_rank2);
		rankText3 = (TextView) findViewById(R.id.sworn_rank3);
		rankText4 = (TextView) findViewById(R.id.sworn_rank4);
		rankText5 = (TextView) findViewById(R.id.sworn_rank5);

		moneyWheel = (WheelView) findViewById(R.id.tell_world_money_chooice);
		// Runs after all lookups because it dereferences the rank containers and member icons
		// directly.
		bindClickListeners();
		showSwornIcons();
		// Runs before setupWheel; in announce mode it shows tellWorldOptions[0] in moneyText, the
		// same item the wheel is set to next.
		updateTitleByType();
		setupWheel();
	}

	/**
	 * Maps a member count of 2 to 5 to the matching numeral string, which becomes the fixed third
	 * character of the group name; any other count passes null to setText.
	 */
	private void setCountText(int count) {
		String label = null;
		switch (count) {
		case 2:
			label = getResources().getString(R.string.string_chinese_two);
			break;

		case 3:
			label = getResources().getString(R.string.string_chinese_three);
			break;
		case 4:
			label = getResources().getString(R.string.string_chinese_four);
			break;
		case 5:
			label = getResources().getString(R.string.string_chinese_five);
			break;
		}
		swornNameLabel.setText(label);
	}

	/**
	 * Splits an existing name into the three editable characters at indexes 0, 1 and 3, skipping
	 * index 2, which is the count numeral shown by swornNameLabel. For a four-character name ABCD
	 * the inputs get A, B and D. A non-empty name shorter than four characters makes substring
	 * throw StringIndexOutOfBoundsException; an empty or null name leaves the inputs untouched.
	 */
	private void fillSwornNames(String label) {
		if(!TextUtils.isEmpty(label)){
			String name1 = label.substring(0,1);
			String name2 = label.substring(1,2);
			String name4 = label.substring(3,4);
			swornNameInput1.setText(name1);
			swornNameInput2.setText(name2);
			swornNameInput4.setText(name4);
		}
	}

	private void setupWheel() {
		// Item 0 is chosen to match the tellWorldOptions[0] already shown in moneyText by
		// updateTitleByType.
		moneyWheel.setCurrentItem(0);
		moneyWheel.setViewAdapter(new ArrayWheelAdapter(tellWorldOptions));
		moneyWheel.addChangingListener(new GuanGongMiaoDetailsWheelListener(this));
	}

	/**
	 * Every listener here is this activity, so onClick tells the sources apart by view id.
	 */
	private void bindClickListeners() {
		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.btn_edit_or_save).setOnClickListener(this);
		findViewById(R.id.declare_world_money_layout).setOnClickListener(this);
		rankShowLayout1.setOnClickListener(this);
		rankShowLayout2.setOnClickListener(this);
		rankShowLayout3.setOnClickListener(this);
		rankShowLayout4.setOnClickListener(this);
		rankShowLayout5.setOnClickListener(this);
		swornIcon1.setOnClickListener(this);
		swornIcon2.setOnClickListener(this);
		swornIcon3.setOnClickListener(this);
		swornIcon4.setOnClickListener(this);
		swornIcon5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save:
			// In announce mode save sends a broadcast and leaves the screen open behind a loading
			// indicator; the name and rank modes write App fields instead.
			if(typeTellWorld.equals(fromType)){
				requestTellWorld();
			} else if (typeSwornName.equals(fromType)) {
				String name1 = swornNameInput1.getText().toString();
				String name2 = swornNameInput2.getText().toString();
				String name4 = swornNameInput4.getText().toString();
				// Joined as two input characters, the fixed count numeral, then the last input
				// character.
				String finalName = name1 + name2 + swornNameLabel.getText().toString() + name4; 
				// Refused when all three inputs are empty or the joined name is under four
				// characters. Example: single characters in the first and last input, the second
				// left blank, plus a one-character numeral give length 3, so the toast shows; a
				// two-character first input with the second blank gives length 4 and passes.
				if((TextUtils.isEmpty(name1) && TextUtils.isEmpty(name2) && TextUtils.isEmpty(name4)) || finalName.length() < 4){
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_sworn_name_is_no_full));
					return;
				}
				// The result goes back through static App fields rather than an activity result;
				// swornEdited flags that the other fields hold new values.
				App.editedSwornId = swornId;
				App.editedSwornName = finalName;
				App.swornEdited = true;
				App.editedFellowList = fellowList;
				finish();
			}else if(typeSwornRank.equals(fromType)){
				// A null fellow list cannot be ranked, so the save is refused with the same toast
				// as an incomplete ranking.
				if (fellowList == null) {
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_sworn_rank_is_no_full));
					return;
				}
				// chooseIcon keeps one entry per filled slot, so chosenMembers.size() counts
				// filled slots. Example: three fellows with only slots 1 and 3 filled gives 2,
				// which is below 3, so the toast shows and onClick returns.
				switch (fellowList.size()) {
				case 2:
					if(chosenMembers.size() < 2){ 
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_sworn_rank_is_no_full));
						return;
					}
					App.swornEdited = true;
					finish();
					break;
				case 3:
					if(chosenMembers.size() < 3){ 
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_sworn_rank_is_no_full));
						return;
					}
					App.swornEdited = true;
					finish();
					break;
				case 4:
					if(chosenMembers.size() < 4){ 
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_sworn_rank_is_no_full));
						return;
					}
					App.swornEdited = true;
					finish();
					break;
				case 5:
					if(chosenMembers.size() < 5){ 
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_sworn_rank_is_no_full));
						return;
					}
					App.swornEdited = true;
					finish();
					break;
				}
				// Reached after finish() for a full ranking, because finish() does not return from
				// onClick; also reached without finishing when the fellow count is outside 2 to 5,
				// since the switch has no default.
				if(App.needSwornNotify){
					sendRankBroadcast();
				}
				App.editedSwornId = swornId;
				// After this assignment fellowList and chosenMembers refer to the same list
				// object.
				fellowList = chosenMembers;
				App.editedFellowList = fellowList;
				// Rank mode does not edit the name, so the name that came in is passed back
				// unchanged.
				App.editedSwornName = currentSwornName;
				App.swornRankEdited = true;
			}
			break;
		case R.id.sworn_rank_show1:
			// Each slot case highlights its own box, resets the other four to temple_box, fills
			// the attention text with that slot's numeral and records the slot in selectedRank;
			// the five cases differ only in the index.
			String s1 = String.format(
					getResources().getString(R.string.string_sworn_rank_chooice_attetion),
					getResources().getString(R.string.string_chinese_one));
			rankText1.setBackgroundResource(R.drawable.temple_box_in);
			rankAttentionText.setText(s1);
			rankText2.setBackgroundResource(R.drawable.temple_box);
			rankText3.setBackgroundResource(R.drawable.temple_box);
			rankText4.setBackgroundResource(R.drawable.temple_box);
			rankText5.setBackgroundResource(R.drawable.temple_box);
			selectedRank = 1;
			break;
		case R.id.sworn_rank_show2:
			String s2 = String.format(
					getResources().getString(R.string.string_sworn_rank_chooice_attetion),
					getResources().getString(R.string.string_chinese_two));
			rankText2.setBackgroundResource(R.drawable.temple_box_in);
			rankAttentionText.setText(s2);
			rankText1.setBackgroundResource(R.drawable.temple_box);
			rankText3.setBackgroundResource(R.drawable.temple_box);
			rankText4.setBackgroundResource(R.drawable.temple_box);
			rankText5.setBackgroundResource(R.drawable.temple_box);
			selectedRank = 2;
			break;
		case R.id.sworn_rank_show3:
			String s3 = String.format(
					getResources().getString(R.string.string_sworn_rank_chooice_attetion),
					getResources().getString(R.string.string_chinese_three));
			rankText3.setBackgroundResource(R.drawable.temple_box_in);
			rankAttentionText.setText(s3);
			rankText1.setBackgroundResource(R.drawable.temple_box);
			rankText2.setBackgroundResource(R.drawable.temple_box);
			rankText4.setBackgroundResource(R.drawable.temple_box);
			rankText5.setBackgroundResource(R.drawable.temple_box);
			selectedRank = 3;
			break;
		case R.id.sworn_rank_show4:
			String s4 = String.format(
					getResources().getString(R.string.string_sworn_rank_chooice_attetion),
					getResources().getString(R.string.string_chinese_four));
			rankText4.setBackgroundResource(R.drawable.temple_box_in);
			rankAttentionText.setText(s4);
			rankText1.setBackgroundResource(R.drawable.temple_box);
			rankText2.setBackgroundResource(R.drawable.temple_box);
			rankText3.setBackgroundResource(R.drawable.temple_box);
			rankText5.setBackgroundResource(R.drawable.temple_box);
			selectedRank = 4;
			break;
		case R.id.sworn_rank_show5:
			String s5 = String.format(
					getResources().getString(R.string.string_sworn_rank_chooice_attetion),
					getResources().getString(R.string.string_chinese_five));
			rankText5.setBackgroundResource(R.drawable.temple_box_in);
			rankAttentionText.setText(s5);
			rankText1.setBackgroundResource(R.drawable.temple_box);
			rankText2.setBackgroundResource(R.drawable.temple_box);
			rankText3.setBackgroundResource(R.drawable.temple_box);
			rankText4.setBackgroundResource(R.drawable.temple_box);
			selectedRank = 5;
			break;
		// Icon taps pass 0 to 4 as an index into fellowList for the slot held in selectedRank.
		case R.id.sworn_icon1:
			chooseIcon(0);
			break;
		case R.id.sworn_icon2:
			chooseIcon(1);
			break;
		case R.id.sworn_icon3:
			chooseIcon(2);
			break;
		case R.id.sworn_icon4:
			chooseIcon(3);
			break;
		case R.id.sworn_icon5:
			chooseIcon(4);
			break;
		}
	}

	/**
	 * Shows exactly one of the three mode layouts, hides the other two and sets the matching
	 * title; for an unrecognised fromType nothing is shown or hidden and the title is set to null.
	 */
	private void updateTitleByType() {

		String titleString = null;

		if (typeTellWorld.equals(fromType)) {
			showById(R.id.tell_world_layout);
			hideViewById(R.id.sworn_name_layout);
			hideViewById(R.id.sworn_rank_layout);
			// The amount label and the introduction formatted with it both start from option 0, in
			// step with the wheel's first item.
			moneyText.setText(tellWorldOptions[0]);
			String introduceString = String.format(
					getResources().getString(
							R.string.string_declare_world_introduce),
					tellWorldOptions[0]);
			introduceText.setText(introduceString);
			titleString = getString(R.string.string_declare_world_title);
			// Announce and rank mode keep the soft keyboard hidden; rename mode, which edits the
			// name inputs, keeps the window's default.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} else if (typeSwornName.equals(fromType)) {
			showById(R.id.sworn_name_layout);
			hideViewById(R.id.sworn_rank_layout);
			hideViewById(R.id.tell_world_layout);
			titleString = getString(R.string.string_sworn_name_title);
		} else if (typeSwornRank.equals(fromType)) {
			showById(R.id.sworn_rank_layout);
			hideViewById(R.id.tell_world_layout);
			hideViewById(R.id.sworn_name_layout);
			titleString = getString(R.string.string_sworn_rank_title);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		titleText.setText(titleString);
	}

	/**
	 * Fills the first N avatar slots with names and avatars from swornMembers, where N is the
	 * member count, shows N rank containers and hides the rest. A null list or a count outside 2
	 * to 5 returns with every view left as inflated.
	 */
	private void showSwornIcons() {
		if (swornMembers != null) {
			int size = swornMembers.size();
			if (size < 2 || size > 5) {
				return;
			}
			// 根据人数， 显示不同数量的图片
			switch (size) {
			case 2:
				showById(R.id.sworn_chooice_rank1);
				showById(R.id.sworn_chooice_rank2);
				showById(R.id.sworn_rank_show1);
				showById(R.id.sworn_rank_show2);
				swornIconText1.setText(((FriendRequest) swornMembers.get(0))
						.getName());
				swornIconText2.setText(((FriendRequest) swornMembers.get(1))
						.getName());
				// Each URL comes from App.getImageUrl on the member's avatar and is loaded under
				// the same tag that onStop and onDestroy pass to the image cache.
				swornIcon1.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(0))
								.getAvatar()), false, 0.0F, tag);
				swornIcon2.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(1))
								.getAvatar()), false, 0.0F, tag);
				hideViewById(R.id.sworn_chooice_rank3);
				hideViewById(R.id.sworn_chooice_rank4);
				hideViewById(R.id.sworn_chooice_rank5);
				hideViewById(R.id.sworn_rank_show3);
				hideViewById(R.id.sworn_rank_show4);
				hideViewById(R.id.sworn_rank_show5);
				break;
			case 3:
				showById(R.id.sworn_chooice_rank1);
				showById(R.id.sworn_chooice_rank2);
				showById(R.id.sworn_chooice_rank3);
				showById(R.id.sworn_rank_show1);
				showById(R.id.sworn_rank_show2);
				showById(R.id.sworn_rank_show3);
				swornIconText1.setText(((FriendRequest) swornMembers.get(0))
						.getName());
				swornIconText2.setText(((FriendRequest) swornMembers.get(1))
						.getName());
				swornIconText3.setText(((FriendRequest) swornMembers.get(2))
						.getName());
				swornIcon1.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(0))
								.getAvatar()), false, 0.0F, tag);
				swornIcon2.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(1))
								.getAvatar()), false, 0.0F, tag);
				swornIcon3.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(2))
								.getAvatar()), false, 0.0F, tag);
				hideViewById(R.id.sworn_chooice_rank4);
				hideViewById(R.id.sworn_chooice_rank5);
				hideViewById(R.id.sworn_rank_show4);
				hideViewById(R.id.sworn_rank_show5);
				break;
			case 4:
				showById(R.id.sworn_chooice_rank1);
				showById(R.id.sworn_chooice_rank2);
				showById(R.id.sworn_chooice_rank3);
				showById(R.id.sworn_chooice_rank4);
				showById(R.id.sworn_rank_show1);
				showById(R.id.sworn_rank_show2);
				showById(R.id.sworn_rank_show3);
				showById(R.id.sworn_rank_show4);
				swornIconText1.setText(((FriendRequest) swornMembers.get(0))
						.getName());
				swornIconText2.setText(((FriendRequest) swornMembers.get(1))
						.getName());
				swornIconText3.setText(((FriendRequest) swornMembers.get(2))
						.getName());
				swornIconText4.setText(((FriendRequest) swornMembers.get(3))
						.getName());
				swornIcon1.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(0))
								.getAvatar()), false, 0.0F, tag);
				swornIcon2.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(1))
								.getAvatar()), false, 0.0F, tag);
				swornIcon3.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(2))
								.getAvatar()), false, 0.0F, tag);
				swornIcon4.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(3))
								.getAvatar()), false, 0.0F, tag);
				hideViewById(R.id.sworn_chooice_rank5);
				hideViewById(R.id.sworn_rank_show5);
				break;
			// With five members every container is shown, so nothing is hidden.
			case 5:
				showById(R.id.sworn_chooice_rank1);
				showById(R.id.sworn_chooice_rank2);
				showById(R.id.sworn_chooice_rank3);
				showById(R.id.sworn_chooice_rank4);
				showById(R.id.sworn_chooice_rank5);
				showById(R.id.sworn_rank_show1);
				showById(R.id.sworn_rank_show2);
				showById(R.id.sworn_rank_show3);
				showById(R.id.sworn_rank_show4);
				showById(R.id.sworn_rank_show5);
				swornIconText1.setText(((FriendRequest) swornMembers.get(0))
						.getName());
				swornIconText2.setText(((FriendRequest) swornMembers.get(1))
						.getName());
				swornIconText3.setText(((FriendRequest) swornMembers.get(2))
						.getName());
				swornIconText4.setText(((FriendRequest) swornMembers.get(3))
						.getName());
				swornIconText5.setText(((FriendRequest) swornMembers.get(4))
						.getName());
				swornIcon1.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(0))
								.getAvatar()), false, 0.0F, tag);
				swornIcon2.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(1))
								.getAvatar()), false, 0.0F, tag);
				swornIcon3.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(2))
								.getAvatar()), false, 0.0F, tag);
				swornIcon4.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(3))
								.getAvatar()), false, 0.0F, tag);
				swornIcon5.loadImage(
						App.getImageUrl(((FriendRequest) swornMembers.get(4))
								.getAvatar()), false, 0.0F, tag);
				break;
			}
		}
	}

	/**
	 * Jid held by each rank slot; they start empty, so in the duplicate checks of chooseIcon an
	 * unfilled slot matches only an empty jid. A slot keeps its jid after its views are hidden as
	 * a duplicate.
	 */
	private String selectedId1 = "";
	private String selectedId2 = "";
	private String selectedId3 = "";
	private String selectedId4 = "";
	private String selectedId5 = "";
	/**
	 * One entry per filled slot, each a new FriendRequest whose avatar2 holds the slot number and
	 * whose nickname holds the rank label; read by the rank save in onClick and handed on as
	 * App.editedFellowList.
	 */
	private ArrayList chosenMembers = new ArrayList();
	/**
	 * Holds the entry most recently added by chooseIcon.
	 */
	private FriendRequest chosenMember = null;

	// Puts the fellow at the given index into the currently selected rank slot,
	// clearing any other slot that already held the same member.
	private void chooseIcon(int index) {
		// Limits the fellow count to 2 to 5, the sizes the labels and save checks handle; callers
		// must also keep index below the list size.
		if (fellowList == null || fellowList.size() < 2 || fellowList.size() > 5) {
					return;
		}
		// For slots 2 to 4, size picks the label: the slot whose number equals the fellow count is
		// the last rank and uses the _di or _mei string, earlier slots use _brother or _sister.
		// Example: four fellows, slot 4, male gives string_four_di; five fellows, slot 4, male
		// gives string_four_brother.
		int size = fellowList.size();
		switch (selectedRank) {
		case 1:
			showView(chooiceIcon1);
			showView(chooiceIconText1);
			chooiceIcon1
					.loadImage(App
							.getImageUrl(((FriendRequest) fellowList.get(index))
									.getAvatar()), false, 0.0F, tag);
			selectedId1 = ((FriendRequest) fellowList.get(index)).getJid();
			// Declared in this case, but all cases share one switch block, so the later cases
			// reuse it and each assigns it before reading. Slot 1 always uses string_one_brother
			// or string_one_sister.
			String string = "";
			// Any gender other than "male" takes the sister form; equals is called on the gender,
			// so it must not be null.
			if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
				string = getResources().getString(R.string.string_one_brother);
			} else {
				string = getResources().getString(R.string.string_one_sister);
			}
			chooiceIconText1.setText(string);
			// Only the first other slot with the same jid, checked in slot order, has its views
			// hidden.
			if (selectedId1.equals(selectedId2)) {
				goneView(chooiceIcon2);
				goneView(chooiceIconText2);
			}else if (selectedId1.equals(selectedId3)) {
				goneView(chooiceIcon3);
				goneView(chooiceIconText3);
			}else if (selectedId1.equals(selectedId4)) {
				goneView(chooiceIcon4);
				goneView(chooiceIconText4);
			}else if (selectedId1.equals(selectedId5)) {
				goneView(chooiceIcon5);
				goneView(chooiceIconText5);
			}
			
			// This drops the earlier entries for this jid and for this slot, so neither the member
			// moved here nor the one replaced is counted twice toward the rank check in onClick.
			for (int i = chosenMembers.size() - 1; i >= 0; i--) {
				if (selectedId1
						.equals(((FriendRequest) chosenMembers.get(i)).getJid())
						|| String.valueOf(optionOne).equals(((FriendRequest) chosenMembers.get(i)).getAvatar2())) {
					chosenMembers.remove(i);
				}
			}
			// A fresh FriendRequest, not the fellow object, carrying the slot tag in avatar2, the
			// rank label as nickname, and the fellow's jid, avatar and gender.
			chosenMember = new FriendRequest();
			chosenMember.setAvatar2(String.valueOf(optionOne));
			chosenMember.setNickname(chooiceIconText1.getText().toString());
			chosenMember.setJid(selectedId1);
			chosenMember.setAvatar(((FriendRequest) fellowList.get(index)).getAvatar());
			chosenMember.setGender(((FriendRequest) fellowList.get(index)).getGender());
			chosenMembers.add(chosenMember);
			break;
		case 2:
			showView(chooiceIcon2);
			showView(chooiceIconText2);
			chooiceIcon2
					.loadImage(App
							.getImageUrl(((FriendRequest) fellowList.get(index))
									.getAvatar()), false, 0.0F, tag);
			selectedId2 = ((FriendRequest) fellowList.get(index)).getJid();
			// With exactly two fellows the second rank is the last one, so it takes string_two_di
			// or string_two_mei.
			if (size == 2) {
				if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
					string = getResources().getString(R.string.string_two_di);
				} else {
					string = getResources().getString(R.string.string_two_mei);
				}
			} else {
				if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
					string = getResources().getString(
							R.string.string_two_brother);
				} else {
					string = getResources().getString(
							R.string.string_two_sister);
				}
			}
			chooiceIconText2.setText(string);
			if (selectedId2.equals(selectedId1)) {
				goneView(chooiceIcon1);
				goneView(chooiceIconText1);
			}else if (selectedId2.equals(selectedId3)) {
				goneView(chooiceIcon3);
				goneView(chooiceIconText3);
			}else if (selectedId2.equals(selectedId4)) {
				goneView(chooiceIcon4);
				goneView(chooiceIconText4);
			}else if (selectedId2.equals(selectedId5)) {
				goneView(chooiceIcon5);
				goneView(chooiceIconText5);
			}
			
			// Going from the end lets remove(i) run without skipping the element that shifts into
			// index i.
			for (int i = chosenMembers.size() - 1; i >= 0; i--) {
				if (selectedId2
						.equals(((FriendRequest) chosenMembers.get(i)).getJid())
						|| String.valueOf(optionTwo).equals(((FriendRequest) chosenMembers.get(i)).getAvatar2())) {
					chosenMembers.remove(i);
				}
			}
			chosenMember = new FriendRequest();
			chosenMember.setAvatar2(String.valueOf(optionTwo));
			chosenMember.setNickname(chooiceIconText2.getText().toString());
			chosenMember.setJid(selectedId2);
			chosenMember.setAvatar(((FriendRequest) fellowList.get(index)).getAvatar());
			chosenMember.setGender(((FriendRequest) fellowList.get(index)).getGender());
			chosenMembers.add(chosenMember);
			break;
		case 3:
			showView(chooiceIcon3);
			showView(chooiceIconText3);
			chooiceIcon3
					.loadImage(App
							.getImageUrl(((FriendRequest) fellowList.get(index))
									.getAvatar()), false, 0.0F, tag);
			selectedId3 = ((FriendRequest) fellowList.get(index)).getJid();
			// Slot 3 is the last rank when there are exactly three fellows.
			if (size == 3) {
				if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
					string = getResources().getString(R.string.string_three_di);
				} else {
					string = getResources()
							.getString(R.string.string_three_mei);
				}
			} else {
				if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
					string = getResources().getString(
							R.string.string_three_brother);
				} else {
					string = getResources().getString(
							R.string.string_three_sister);
				}
			}
			chooiceIconText3.setText(string);
			if (selectedId3.equals(selectedId1)) {
				goneView(chooiceIcon1);
				goneView(chooiceIconText1);
			}else if (selectedId3.equals(selectedId2)) {
				goneView(chooiceIcon2);
				goneView(chooiceIconText2);
			}else if (selectedId3.equals(selectedId4)) {
				goneView(chooiceIcon4);
				goneView(chooiceIconText4);
			}else if (selectedId3.equals(selectedId5)) {
				goneView(chooiceIcon5);
				goneView(chooiceIconText5);
			}
			
			for (int i = chosenMembers.size() - 1; i >= 0; i--) {
				if (selectedId3
						.equals(((FriendRequest) chosenMembers.get(i)).getJid())
						|| String.valueOf(optionThree).equals(((FriendRequest) chosenMembers.get(i)).getAvatar2())) {
					chosenMembers.remove(i);
				}
			}
			chosenMember = new FriendRequest();
			chosenMember.setAvatar2(String.valueOf(optionThree));
			chosenMember.setNickname(chooiceIconText3.getText().toString());
			chosenMember.setJid(selectedId3);
			chosenMember.setAvatar(((FriendRequest) fellowList.get(index)).getAvatar());
			chosenMember.setGender(((FriendRequest) fellowList.get(index)).getGender());
			chosenMembers.add(chosenMember);
			break;
		case 4:
			showView(chooiceIcon4);
			showView(chooiceIconText4);
			chooiceIcon4
					.loadImage(App
							.getImageUrl(((FriendRequest) fellowList.get(index))
									.getAvatar()), false, 0.0F, tag);
			selectedId4 = ((FriendRequest) fellowList.get(index)).getJid();
			// Slot 4 is the last rank when there are exactly four fellows.
			if (size == 4) {
				if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
					string = getResources().getString(R.string.string_four_di);
				} else {
					string = getResources().getString(R.string.string_four_mei);
				}
			} else {
				if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
					string = getResources().getString(
							R.string.string_four_brother);
				} else {
					string = getResources().getString(
							R.string.string_four_sister);
				}
			}
			chooiceIconText4.setText(string);
			if (selectedId4.equals(selectedId1)) {
				goneView(chooiceIcon1);
				goneView(chooiceIconText1);
			}else if (selectedId4.equals(selectedId2)) {
				goneView(chooiceIcon2);
				goneView(chooiceIconText2);
			}else if (selectedId4.equals(selectedId3)) {
				goneView(chooiceIcon3);
				goneView(chooiceIconText3);
			}else if (selectedId4.equals(selectedId5)) {
				goneView(chooiceIcon5);
				goneView(chooiceIconText5);
			}
			
			for (int i = chosenMembers.size() - 1; i >= 0; i--) {
				if (selectedId4
						.equals(((FriendRequest) chosenMembers.get(i)).getJid())
						|| String.valueOf(optionFour).equals(((FriendRequest) chosenMembers.get(i)).getAvatar2())) {
					chosenMembers.remove(i);
				}
			}
			chosenMember = new FriendRequest();
			chosenMember.setAvatar2(String.valueOf(optionFour));
			chosenMember.setNickname(chooiceIconText4.getText().toString());
			chosenMember.setJid(selectedId4);
			chosenMember.setAvatar(((FriendRequest) fellowList.get(index)).getAvatar());
			chosenMember.setGender(((FriendRequest) fellowList.get(index)).getGender());
			chosenMembers.add(chosenMember);
			break;
		case 5:
			showView(chooiceIcon5);
			showView(chooiceIconText5);
			chooiceIcon5
					.loadImage(App
							.getImageUrl(((FriendRequest) fellowList.get(index))
									.getAvatar()), false, 0.0F, tag);
			selectedId5 = ((FriendRequest) fellowList.get(index)).getJid();
			// Slot 5 has no size test and always uses string_five_brother or string_five_sister.
			if (((FriendRequest) fellowList.get(index)).getGender().equals("male")) {
				string = getResources().getString(R.string.string_five_brother);
			} else {
				string = getResources().getString(R.string.string_five_sister);
			}
			chooiceIconText5.setText(string);
			if (selectedId5.equals(selectedId1)) {
				goneView(chooiceIcon1);
				goneView(chooiceIconText1);
			}else if (selectedId5.equals(selectedId2)) {
				goneView(chooiceIcon2);
				goneView(chooiceIconText2);
			}else if (selectedId5.equals(selectedId3)) {
				goneView(chooiceIcon3);
				goneView(chooiceIconText3);
			}else if (selectedId5.equals(selectedId4)) {
				goneView(chooiceIcon4);
				goneView(chooiceIconText4);
			}
			
			for (int i = chosenMembers.size() - 1; i >= 0; i--) {
				if (selectedId5
						.equals(((FriendRequest) chosenMembers.get(i)).getJid())
						|| String.valueOf(optionFive).equals(((FriendRequest) chosenMembers.get(i)).getAvatar2())) {
					chosenMembers.remove(i);
				}
			}
			chosenMember = new FriendRequest();
			chosenMember.setAvatar2(String.valueOf(optionFive));
			chosenMember.setNickname(chooiceIconText5.getText().toString());
			chosenMember.setJid(selectedId5);
			chosenMember.setAvatar(((FriendRequest) fellowList.get(index)).getAvatar());
			chosenMember.setGender(((FriendRequest) fellowList.get(index)).getGender());
			chosenMembers.add(chosenMember);
			break;
		}
	}

	/**
	 * Does nothing unless App.checkNetAndLogin() returns true; otherwise shows loading and
	 * broadcasts actionRequestGetSwornStyle with the amount text now in moneyText and the group
	 * id. The screen stays open, with swornReceiver registered for notifySwornStyleResult.
	 */
	private void requestTellWorld() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent();
			String welfare = moneyText.getText().toString();
			intent.setAction(NotifyActions.actionRequestGetSwornStyle);
			intent.putExtra("welfare", welfare);
			intent.putExtra("swornId", swornId);
			sendBroadcast(intent);
		}
	}

	/**
	 * Sends notifySwornDestroy with no extras; the rank save calls it only when
	 * App.needSwornNotify is set, before it writes the App result fields.
	 */
	private void sendRankBroadcast() {
		Intent intent = new Intent();
		intent.setAction(NotifyActions.notifySwornDestroy);
		sendBroadcast(intent);
	}
}
