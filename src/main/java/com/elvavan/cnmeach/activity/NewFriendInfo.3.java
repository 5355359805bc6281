package com.elvavan.cnmeach.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import net.dalrira.ContactInfo;
import net.dalrira.CustomAppraise;
import net.dalrira.UserInfo2;
import net.dalrira.UserStats;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Profile screen for the user in `user`: honor slots, online status, voice intro, appraisals and a
 * friend avatar grid.
 */
public class NewFriendInfo extends TitleBarActivity implements PlaybackListener,
		IndexSelectListener {

	int playState;
	MediaPlayer mediaPlayer;
	private TextView statusText;
	private TextView tvCountdown;
	private ImageButton backButton;
	private ImageView levelIcon;
	public UserInfo2 user;
	private boolean beamPlaying;
	private ArrayList photoList;

	private TextView honorName1;
	private TextView honorName3;
	private LinearLayout voiceLayout;
	private LinearLayout rankLayout;
	private TextView rankScore3;
	private TextView rankScore2;
	private LinearLayout evaluationLayout;
	private TextView evaluationText3;
	private LinearLayout baseAppraiseLayout;
	private RelativeLayout evaluation2Layout;
	private TextView evaluationText2;
	private TextView rankScore1;
	private TextView evaluationText1;
	private LinearLayout friendsRowLayout;
	private LinearLayout friendsListLayout;
	private NetworkedCacheableImageView honorIcon1;
	private NetworkedCacheableImageView honorIcon2;
	private NetworkedCacheableImageView honorIcon3;
	private TextView honorDesc3;
	private NetworkedCacheableImageView honorIcon4;
	private TextView honorDesc4;
	private NetworkedCacheableImageView honorIcon5;
	private NetworkedCacheableImageView honorIcon6;
	private NetworkedCacheableImageView honorIcon7;
	private NetworkedCacheableImageView honorIcon8;
	private TextView blacklistText;
	private TextView honorName2;
	private TextView honorDesc2;
	private TextView giftText;
	private FrameLayout flamePraise;
	private FrameLayout flameGift;
	private FrameLayout flameDating;
	private FrameLayout flameCall;
	private FrameLayout actionFrame3;
	private TextView guardianText;
	private FrameLayout actionFrame2;
	private TextView datingText;
	private FrameLayout actionFrame4;
	private FrameLayout actionFrame1;
	private TextView actionText3;
	private TextView actionText4;
	private TextView actionText1;
	private TextView actionText2;
	private TextView honorName4;
	private LinearLayout contentLayout2;
	private LinearLayout giftLayout3;
	private LinearLayout giftLayout1;
	private LinearLayout giftLayout2;
	private LinearLayout giftLayout5;
	private LinearLayout giftLayout6;
	private LinearLayout giftLayout7;
	private LinearLayout giftLayout8;
	private NetworkedCacheableImageView avatarView7;
	private NetworkedCacheableImageView avatarView4;
	private NetworkedCacheableImageView avatarView5;
	private NetworkedCacheableImageView avatarView6;
	private NetworkedCacheableImageView avatarView3;
	private NetworkedCacheableImageView avatarView2;
	private NetworkedCacheableImageView avatarView1;
	private NetworkedCacheableImageView avatarView8;
	private ImageView loadingImage;
	private FrameLayout hallOfFameFrame;
	private NetworkedCacheableImageView hallOfFameIcon;
	private TextView honorDesc10;
	private NetworkedCacheableImageView honorIcon9;
	private TextView honorValue10;
	private FrameLayout groupFrame;
	private NetworkedCacheableImageView groupIcon;
	private FrameLayout flameCover;
	private TextView honorValue8;
	private ArrayList<View> cachedList;
	private ArrayList<String> pendingKeys;
	private final int honorSlotLimit;
	private final int minSlotCount;
	private UserStats voiceInfo;
	private AnimationDrawable loadingAnimation;
	private final int contentLayoutId;
	String dataKey;

	/**
	 * Rebuilds every honor slot from user.getHonors(). All frames are reset first so that slots
	 * from an earlier call don't linger when the user now has fewer honors.
	 */
	private void refreshHonorSlots(){
		// 先把不需要的有荣誉勋章的地方隐藏
		resetView(flameDating);
		resetView(flameGift);
		resetView(flamePraise);
		resetView(flameCall);
		resetView(hallOfFameFrame);
		resetView(flameCover);
		resetView(groupFrame);
		resetView(actionFrame1);
		resetView(actionFrame2);
		resetView(actionFrame3);
		resetView(actionFrame4);
		resetView(findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl));

		// A null tag marks a cached slot view as free for the overflow pass below. The bind
		// methods set a tag only when they fill a slot, so the tags must be cleared before any
		// binding.
		pendingKeys.clear();
		if(cachedList != null && cachedList.size() > 0){
			Iterator<View> iterator1 = cachedList.iterator();
			while (iterator1.hasNext()) {
				View v = iterator1.next();
				v.setTag(null);
			}
		}
		
		// With no honors, every slot stays reset and beamPlaying is left unchanged.
		if(user.getHonors().size() > 0){
			Iterator<String> iterator = (Iterator<String>) user.getHonors().keySet().iterator();
			int count= 0;
			while(true){
				// The count check stops the loop after at most getHonors().size() keys, even if
				// the iterator would yield more.
				if(iterator != null && iterator.hasNext() && user.getHonors().size() > count){
					count ++;
					final String key = iterator.next();
					// Keys must be decimal integers, or parseInt throws NumberFormatException and
					// the refresh aborts part way.
					int keyInt = Integer.parseInt(key);

					// Each range of keys owns one fixed slot. A second key in the same range
					// rebinds that slot, so the last key iterated wins. Keys outside every range
					// are queued in pendingKeys.
					switch (keyInt) {

					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
						bindTrophySlot(key);
						break;
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
						bindCrownSlot(key);
						break;
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
						bindStarSlot(key);
						break;
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
					case 39:
						bindSeasonSlot(key);
						break;
					case 105:
					case 106:
					case 107:
						bindBannerSlot(key);
						break;
					case 200:
					case 201:
					case 202:
					case 203:
					case 204:
					case 205:
					case 206:
					case 207:
					case 208:
					case 209:
						bindBadgeSlot(key);
						break;
					case 210:
					case 211:
					case 212:
					case 213:
					case 214:
					case 215:
					case 216:
					case 217:
					case 218:
					case 219:
						bindMedalSlot(key);
						break;
					case 220:
					case 221:
					case 222:
					case 223:
					case 224:
					case 225:
					case 226:
					case 227:
					case 228:
					case 229:
						bindTitleSlot(key);
						break;
					case 230:
					case 231:
					case 232:
					case 233:
					case 234:
					case 235:
					case 236:
					case 237:
					case 238:
					case 239:
						bindStatusSlot(key);
						break;
					case 2000:
					case 2001:
					case 2002:
					case 2003:
						bindHallOfFameSlot(key, keyInt);
						break;
					case 3000:
						bindGroupSlot(key);
						break;
					default:
						// Placed after the loop, once every fixed slot has had its claim.
						pendingKeys.add(key);
						break;
					}

				}else{
					break;
				}
			}
			
			// Each queued key goes into the first free view in cachedList whose id matches a known
			// frame. If no free view matches, the key is not shown. The hall-of-fame frame is not
			// in this chain, so it is never used for overflow.
			if(cachedList != null && cachedList.size() > 0){
				// 把剩下的勋章放到还空着的位置上
				for (String k : pendingKeys) {
					Iterator<View> iterator1 = cachedList.iterator();
					while (iterator1.hasNext()) {
						View v = iterator1.next();
						if(v.getTag() == null){
							// If the bind finds no contact for the key, it sets no tag. The slot
							// then stays free and the next queued key tries the same view.
							if(v.getId() == flamePraise.getId()){
								bindTrophySlot(k);
								break;
							}else if(v.getId() == flameGift.getId()){
								bindCrownSlot(k);
								break;
							}else if(v.getId() == flameDating.getId()){
								bindStarSlot(k);
								break;
							}else if(v.getId() == flameCall.getId()){
								bindSeasonSlot(k);
								break;
							}else if(v.getId() == flameCover.getId()){
								bindBannerSlot(k);
								break;
							}else if(v.getId() == actionFrame3.getId()){
								bindBadgeSlot(k);
								break;
							}else if(v.getId() == actionFrame2.getId()){
								bindMedalSlot(k);
								break;
							}else if(v.getId() == actionFrame1.getId()){
								bindTitleSlot(k);
								break;
							}else if(v.getId() == actionFrame4.getId()){
								bindStatusSlot(k);
								break;
							}else if(v.getId() == groupFrame.getId()){
								bindGroupSlot(k);
								break;
							}
						}
					}
				}
			}

			// Slide-in animation runs only while beamPlaying is true. Clearing it here means later
			// refreshes bind without animating.
			beamPlaying = false;
		}

		bindUserDetails(user);
		bindUserExtras(user);
	}

	/**
	 * Fills the group slot. The tag and click listener go on the frame itself, not on the icon.
	 */
	private void bindGroupSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			groupFrame.setVisibility(View.VISIBLE);
			((TextView)findViewById(com.elvavan.duimianduixiang.R.id.one_group_icon)).setText(UiHelper.spaceOutChars(contact.getName()));
			loadSlotImage(groupIcon, contact);
			if(beamPlaying){
				animateSlotIn(groupFrame, App.dipToPx(this, 140.0F));
			}
			groupFrame.setTag(contact);
			groupFrame.setOnClickListener(this);
		}
	}

	/**
	 * The tag on the frame only marks the slot as taken. The contact sits on the icon, which is
	 * what gets clicked.
	 */
	private void bindStatusSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			actionFrame4.setVisibility(View.VISIBLE);
			honorValue8.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText4.setText(contact.getAddress());
			loadSlotImage(honorIcon8, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame4, App.dipToPx(this, 140.0F));
			}
			actionFrame4.setTag(actionFrame4);
			honorIcon8.setTag(contact);
			honorIcon8.setOnClickListener(this);
		}
	}

	private void bindTitleSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			actionFrame1.setVisibility(View.VISIBLE);
			giftText.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText1.setText(contact.getAddress());
			loadSlotImage(honorIcon6, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame1, App.dipToPx(this, 140.0F));
			}
			actionFrame1.setTag(actionFrame1);
			honorIcon6.setTag(contact);
			honorIcon6.setOnClickListener(this);
		}
	}

	private void bindMedalSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			actionFrame2.setVisibility(View.VISIBLE);
			datingText.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText2.setText(contact.getAddress());
			loadSlotImage(honorIcon5, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame2, App.dipToPx(this, 140.0F));
			}
			actionFrame2.setTag(actionFrame2);
			honorIcon5.setTag(contact);
			honorIcon5.setOnClickListener(this);
		}
	}

	private void bindBadgeSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			actionFrame3.setVisibility(View.VISIBLE);
			guardianText.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText3.setText(contact.getAddress());
			loadSlotImage(honorIcon7, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame3, App.dipToPx(this, 140.0F));
			}
			actionFrame3.setTag(actionFrame3);
			honorIcon7.setTag(contact);
			honorIcon7.setOnClickListener(this);
		}
	}

	/**
	 * Unlike most slots, the banner keeps the contact on the frame and listens for clicks there.
	 */
	private void bindBannerSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			flameCover.setVisibility(View.VISIBLE);
			honorValue10.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc10.setText(contact.getAddress());
			loadSlotImage(honorIcon9, contact);
			if(beamPlaying){
				animateSlotIn(flameCover, App.dipToPx(this, 140.0F));
			}
			flameCover.setTag(contact);
			flameCover.setOnClickListener(this);
		}
	}

	private void bindSeasonSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			flameCall.setVisibility(View.VISIBLE);
			honorName4.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc4.setText(contact.getAddress());
			loadSlotImage(honorIcon4, contact);
			if(beamPlaying){
				animateSlotIn(flameCall, App.dipToPx(this, 140.0F));
			}
			flameCall.setTag(flameCall);
			honorIcon4.setTag(contact);
			honorIcon4.setOnClickListener(this);
		}
	}

	private void bindStarSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			flameDating.setVisibility(View.VISIBLE);
			honorName3.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc3.setText(contact.getAddress());
			loadSlotImage(honorIcon3, contact);
			if(beamPlaying){
				animateSlotIn(flameDating, App.dipToPx(this, 140.0F));
			}
			flameDating.setTag(flameDating);
			honorIcon3.setTag(contact);
			honorIcon3.setOnClickListener(this);
		}
	}

	private void bindCrownSlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			flameGift.setVisibility(View.VISIBLE);
			honorName2.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc2.setText(contact.getAddress());
			loadSlotImage(honorIcon2, contact);
			if(beamPlaying){
				animateSlotIn(flameGift, App.dipToPx(this, 140.0F));
			}
			flameGift.setTag(flameGift);
			honorIcon2.setTag(contact);
			honorIcon2.setOnClickListener(this);
		}
	}

	private void bindTrophySlot(final String key) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			flamePraise.setVisibility(View.VISIBLE);
			honorName1.setText(UiHelper.spaceOutChars(contact.getName()));
			blacklistText.setText(contact.getAddress());
			loadSlotImage(honorIcon1, contact);
			if(beamPlaying){
				animateSlotIn(flamePraise, App.dipToPx(this, 140.0F));
			}
			flamePraise.setTag(flamePraise);
			honorIcon1.setTag(contact);
			honorIcon1.setOnClickListener(this);
		}
	}

	/**
	 * Makes the icon visible, then loads the image from the URL that App builds from the contact's
	 * phone field.
	 */
	private void loadSlotImage(final NetworkedCacheableImageView iconView,
			final ContactInfo contact) {
		showView(iconView);
		iconView.loadImage(App.getImageUrl(contact.getPhone()), 0.0F, false, App.plainImageOptions);
	}

	/**
	 * Also records the numeric key on the user as the honor index. When several keys in 2000..2003
	 * are present, the last one iterated is kept.
	 */
	private void bindHallOfFameSlot(final String key, final int index) {
		final ContactInfo contact = (ContactInfo)user.getHonors().get(key);
		if(contact != null){
			hallOfFameFrame.setTag(contact);

			((TextView)findViewById(com.elvavan.duimianduixiang.R.id.honor_halloffame_icon)).setText(UiHelper.spaceOutChars(contact.getName()));
			hallOfFameFrame.setVisibility(View.VISIBLE);
			loadSlotImage(hallOfFameIcon, contact);
			user.setHonorIndex(index);
			if(beamPlaying){
				animateSlotIn(hallOfFameFrame,
						App.dipToPx(this, 140.0F));
			}
			hallOfFameFrame.setOnClickListener(this);
		}
	}

	/**
	 * -1 hides the state icon and clears the text. Values outside 0..3 leave whatever icon and
	 * text were shown before.
	 */
	private void updateOnlineStatus() {
		if(user.getOnlineState() != -1){

			switch (user.getOnlineState()) {
			case 0:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_offline);
				levelIcon.setVisibility(View.VISIBLE);
				// Assumes getLastActiveTime() is in epoch seconds, since the current time is
				// converted from millis to seconds before subtracting.
				final long lastseen = System.currentTimeMillis() / 1000 - user.getLastActiveTime();
				final String seenString = formatLastSeen(lastseen);
				statusText.setText(seenString);
				break;
			case 1:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_online);
				levelIcon.setVisibility(View.VISIBLE);
				statusText.setText(com.elvavan.duimianduixiang.R.string.now_online);
				break;
			case 2:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_busy);
				levelIcon.setVisibility(View.VISIBLE);
				statusText.setText(com.elvavan.duimianduixiang.R.string.now_busy);
				break;
			case 3:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_dnd);
				levelIcon.setVisibility(View.VISIBLE);
				statusText.setText(com.elvavan.duimianduixiang.R.string.now_leave);
				break;
			default:
				break;
			}
		}else{
			levelIcon.setVisibility(View.GONE);
			statusText.setText("");
		}

	}

	/**
	 * Picks the largest unit that fits. 700000 s is 8 days, giving the one-week string. 90000 s
	 * gives "1" plus days-ago. 7200 s gives "2" plus hours-ago. 150 s gives "2" plus the minute
	 * string.
	 */
	private String formatLastSeen(long seconds) {
		long days = seconds / (60 * 60 * 24);
		String ret = "0";
		if(days >= 7){
			ret = getResources().getString(com.elvavan.duimianduixiang.R.string.string_one_week_ago);
		}else if(days > 0){
			ret = days + getResources().getString(com.elvavan.duimianduixiang.R.string.string_days_ago);
		}else{
			long hours = seconds / (60 * 60);
			if(hours > 0){
				ret = hours + getResources().getString(com.elvavan.duimianduixiang.R.string.string_hours_ago);
			}else{
				long minutes = seconds / 60;
				if(minutes > 0){
					ret = minutes + getResources().getString(com.elvavan.duimianduixiang.R.string.string_minute);
				}else{
					// Anything under a minute shows as 1 minute. Negative gaps from clock skew
					// also land here, because integer division truncates them to 0 or a negative
					// value.
					ret = "1" + getResources().getString(com.elvavan.duimianduixiang.R.string.string_minute);
				}
			}
		}

		return ret;
	}

	private void clearPendingUpdates() {

	}

	private void clearPendingRefresh() {

	}

	/**
	 * A non-empty voice title means an intro exists. The score line is then built as the level
	 * followed by the score string.
	 */
	final void refreshVoiceIntro() {
		if(voiceInfo.getTitle() != null && voiceInfo.getTitle().length() > 0){
			tvCountdown.setText(voiceInfo.getLevel() + getString(com.elvavan.duimianduixiang.R.string.string_voice_score));
			backButton.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_play);
			showView(voiceLayout);
			resetView(tvCountdown);
		}else{
			backButton
					.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.new_person_info_voice_record_selector);
			tvCountdown.setText(com.elvavan.duimianduixiang.R.string.String_no_voice_intro);
			hideView(voiceLayout);
			resetView(tvCountdown);
		}
	}

	/**
	 * appraiseCount only decides whether the section is shown at all. refreshTopRanking can hide
	 * the rank layout again if the appraisal list itself is empty.
	 */
	private void refreshRankingSection() {
		if(user.getFriends().size() > 0){
			friendsRowLayout.setVisibility(View.VISIBLE);
			showFriendAvatars();
			friendsListLayout.setClickable(true);
		}else{
			friendsRowLayout.setVisibility(View.GONE);
			friendsListLayout.setClickable(false);
		}

		if(user.getAppraiseCount() > 0){

			rankLayout.setVisibility(View.VISIBLE);

			refreshTopRanking();
			baseAppraiseLayout.setClickable(true);

			evaluationLayout.setVisibility(View.VISIBLE);

		}else{
			rankLayout.setVisibility(View.GONE);

			evaluationLayout.setVisibility(View.GONE);
			baseAppraiseLayout.setClickable(false);
		}
	}

	/**
	 * All three rows are hidden first, so a shorter list doesn't leave stale rows from an earlier
	 * call.
	 */
	private void refreshTopRanking() {
		evaluationText1.setVisibility(View.GONE);
		evaluationText2.setVisibility(View.GONE);
		evaluation2Layout.setVisibility(View.GONE);
		evaluationText3.setVisibility(View.GONE);

		photoList = user.getAppraiseList();
		if(photoList != null && photoList.size() > 0){
			rankLayout.setVisibility(View.VISIBLE);
			showView(baseAppraiseLayout);
			// Only the first three appraisals are displayed. A null entry leaves its row hidden.
			for (int i = 0; i < photoList.size(); i++) {
				CustomAppraise appraise = (CustomAppraise) photoList.get(i);
				if(appraise != null){
					switch (i) {
					case 0:
						// The colour is reset to black before highlightIfFlagged, so a highlight
						// from an earlier binding doesn't carry over.
						evaluationText1.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagged(appraise.getFlag(), evaluationText1);
						evaluationText1.setVisibility(View.VISIBLE);
						evaluationText1.setText(appraise.getContent().toString());
						rankScore1.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					case 1:
						evaluationText2.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagged(appraise.getFlag(), evaluationText2);
						evaluationText2.setVisibility(View.VISIBLE);
						evaluation2Layout.setVisibility(View.VISIBLE);
						evaluationText2.setText(appraise.getContent().toString());
						rankScore2.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					case 2:
						evaluationText3.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagged(appraise.getFlag(), evaluationText3);
						evaluationText3.setVisibility(View.VISIBLE);
						evaluationText3.setText(appraise.getContent().toString());
						rankScore3.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					default:
						break;
					}

				}

			}
		}else{
			rankLayout.setVisibility(View.GONE);

			hideView(baseAppraiseLayout);
		}
	}

	/**
	 * Four cells share the screen width minus 16 dp. For example, 1080 px at density 3 gives (1080
	 * - 48) / 4 = 258 px cells.
	 */
	private void layoutAvatarGrid() {
		int showNumber = 4;
		int width = (int) ((App.screenWidth - App.screenDensity * 16) / showNumber);
		LinearLayout.LayoutParams gridLp = new LinearLayout.LayoutParams(width, width);
		gridLp.gravity = Gravity.CENTER_VERTICAL;
		giftLayout1.setLayoutParams(gridLp);
		giftLayout2.setLayoutParams(gridLp);
		giftLayout3.setLayoutParams(gridLp);
		contentLayout2.setLayoutParams(gridLp);
		giftLayout5.setLayoutParams(gridLp);
		giftLayout6.setLayoutParams(gridLp);
		giftLayout7.setLayoutParams(gridLp);
		giftLayout8.setLayoutParams(gridLp);
		// Avatars are 16 dp smaller than their cell. With a 258 px cell at density 3, that is 258
		// - 48 = 210 px.
		LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams((int) (width - App.screenDensity
				* 16), (int) (width - App.screenDensity * 16));
		avatarLp.gravity = Gravity.CENTER_VERTICAL;
		avatarView1.setLayoutParams(avatarLp);
		avatarView2.setLayoutParams(avatarLp);
		avatarView3.setLayoutParams(avatarLp);
		avatarView4.setLayoutParams(avatarLp);
		avatarView5.setLayoutParams(avatarLp);
		avatarView6.setLayoutParams(avatarLp);
		avatarView7.setLayoutParams(avatarLp);
		avatarView8.setLayoutParams(avatarLp);
	}

}
