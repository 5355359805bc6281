/*
 * Renders a speed ranking list of UserProfile rows, where each row's position becomes a rank drawn
 * as image digits or a dedicated icon, plus nick, avatar, car logo, celebrity badge and score.
 * Recycled rows are first cleared by resetViews, then bindRank draws the rank, then profile fields
 * fill the text and images. Only non-VIP rows get the badge, car, score and the two click
 * listeners. A car-icon click reaches showSpeedPopup through CarSpeedClickListener, and a click on
 * the left area opens NewFriendInfo through FriendInfoClickListener.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.UserProfile;

public class CarSpeedRankAdapter extends DefaultListAdapter {

	private static final String TAG = CarSpeedRankAdapter.class.getSimpleName();
	/**
	 * Package-private so FriendInfoClickListener can start an activity from it; also used to
	 * inflate and format the popup.
	 */
	Context context;
	private List items = new ArrayList();
	/**
	 * Indexed by a single decimal digit 0 to 9, giving ten drawables; setDigitIcon ignores any
	 * digit outside that length.
	 */
	private int[] rankDigitIcons;
	/**
	 * Indexed directly by the zero-based position for the first nine rows.
	 */
	private int[] rankIcons;
	/**
	 * Holds only the most recently shown popup; each showSpeedPopup call replaces it.
	 */
	private PopupWindow popupWindow;
	
	public CarSpeedRankAdapter(List items, Context context) {
		super();
		rankDigitIcons = new int[] { R.drawable.week_rank_nub0,      //0的排名文字ICON
				R.drawable.week_rank_nub1, R.drawable.week_rank_nub2,
				R.drawable.week_rank_nub3, R.drawable.week_rank_nub4,
				R.drawable.week_rank_nub5, R.drawable.week_rank_nub6,
				R.drawable.week_rank_nub7, R.drawable.week_rank_nub8,
				R.drawable.week_rank_nub9, };
		rankIcons = new int[] { R.drawable.week_rank_1, R.drawable.week_rank_2,
				R.drawable.week_rank_3, R.drawable.week_rank_nub4,
				R.drawable.week_rank_nub5, R.drawable.week_rank_nub6,
				R.drawable.week_rank_nub7, R.drawable.week_rank_nub8,
				R.drawable.week_rank_nub9, };
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarSpeedViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CarSpeedViewHolder(this);
			// Inflates with the application context rather than the constructor's context.
			convertView = LayoutInflater.from(App.appContext).inflate(R.layout.car_speed_passion_item,null);
			//排名数字图标
			viewHolder.rankImage1 = (ImageView) convertView.findViewById(R.id.iv_ranking1);
			viewHolder.rankImage2 = (ImageView) convertView.findViewById(R.id.iv_ranking2);
			viewHolder.rankImage3 = (ImageView) convertView.findViewById(R.id.iv_ranking3);
			//车的图标
			viewHolder.carImage = (ImageView) convertView.findViewById(R.id.iv_car);
			//大咖图标
			viewHolder.famousLevelImage = (ImageView) convertView.findViewById(R.id.iv_famouslevel);
			//名字
			viewHolder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
			//车的文字
			viewHolder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
			viewHolder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
			//头像
			viewHolder.headImage = (NetworkedCacheableImageView) convertView.findViewById(R.id.iv_driver_head);
			viewHolder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_leftview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CarSpeedViewHolder) convertView.getTag();
		}

		// Recycled rows may still carry a car background, listeners, badge and texts from a
		// non-VIP profile; clearing them first matters because VIP rows set none of these.
		resetViews(viewHolder);
		UserProfile profile = (UserProfile) items.get(position);
		// The zero-based list position is the rank source.
		bindRank(viewHolder, position);
		viewHolder.nickText.setText(profile.getJid());
		// The birthday field is parsed as a colour string; Color.parseColor throws
		// IllegalArgumentException for text it cannot parse.
		viewHolder.nickText.setTextColor(Color.parseColor(profile.getBirthday()));	
		// The nick field is passed to loadImage as the image location, with TAG as the label.
		viewHolder.headImage.loadImage(profile.getNick(),false,100f,TAG);
		
		boolean vip = profile.isVip();
		if (!vip) {
			// The mood field is the celebrity count, read as an int with 0 as the fallback.
			int fameCount = NumberParser.parseIntOrDefault(profile.getMood(), 0);
			UiHelper.setCelebrityBadgeSmall(fameCount, viewHolder.famousLevelImage);
			UiHelper.setCarLogo(viewHolder.carImage,profile);
			// New listener objects per bind capture this row's profile, so clicks act on the
			// current item rather than one the view showed earlier.
			viewHolder.carImage.setOnClickListener(new CarSpeedClickListener(this,profile));//车图标
			viewHolder.leftLayout.setOnClickListener(new FriendInfoClickListener(this,profile));
			UiHelper.setRankCarIcon(viewHolder.levelText, profile.getSignature(), profile.getHometown());
			viewHolder.scoreText.setText(profile.getCity());
			viewHolder.scoreText.setTextColor(Color.RED);
		}
		
		return convertView;
	}
	@Override
	public int getKind() {
		return items.size();
	}
	
	/**
	 * Undoes everything the non-VIP branch of getView sets, so it must be kept in step with that
	 * branch.
	 */
	private void resetViews(CarSpeedViewHolder viewHolder) {
		viewHolder.carImage.setBackgroundDrawable(null);
		viewHolder.carImage.setOnClickListener(null);
		viewHolder.leftLayout.setOnClickListener(null);
		viewHolder.famousLevelImage.setImageDrawable(null);
		viewHolder.famousLevelImage.setBackgroundDrawable(null);
		viewHolder.scoreText.setText("");
		viewHolder.levelText.setText("");
		viewHolder.levelText
				.setCompoundDrawables(null, null, null, null);
	}

	/**
	 * Converts a zero-based position into a displayed rank. Positions 0 to 8 use rankIcons
	 * directly in the middle slot. From 9 up the rank is position plus one, split into digit
	 * icons: position 9 gives 10, drawn as 1 and 0 in slots two and three.
	 */
	private void bindRank(CarSpeedViewHolder holder,
			int rank) {
		clearImages(holder);
		// Positions 99 and up give ranks from 100: position 99 gives 100, drawn as 1, 0, 0 across
		// all three slots. Position 999 would give 1000 and a hundreds value of 10, which
		// setDigitIcon skips because it is past the table.
		if (rank > 98) {
			rank = rank + 1;
			int hundreds = rank / 100;
			int dozens = rank % 100 / 10;
			int units = rank % 10;
			setDigitIcon(holder.rankImage3, units);
			setDigitIcon(holder.rankImage2, dozens);
			setDigitIcon(holder.rankImage1, hundreds);
		} else if (rank > 8) {
			rank = rank + 1;
			int tens = rank / 10;
			int dozens = rank % 10;
			setDigitIcon(holder.rankImage3, dozens);
			setDigitIcon(holder.rankImage2, tens);
		} else {
			setRankIcon(holder.rankImage2, rank);
		}
	}
	
	/**
	 * Blanks all three slots first, since a recycled row may switch between one, two and three
	 * digit ranks.
	 */
	private void clearImages(CarSpeedViewHolder holder) {
		if (holder != null) {
			holder.rankImage1.setImageBitmap(null);
			holder.rankImage2.setImageBitmap(null);
			holder.rankImage3.setImageBitmap(null);
		}
	}
	
    /**
     * Only the upper bound is checked; digits here come from division and modulo of non-negative
     * ranks.
     */
    private void setDigitIcon(ImageView rank, int digit) {
        if (digit < this.rankDigitIcons.length){
            rank.setImageResource(this.rankDigitIcons[digit]);
        }
    }
    
    private void setRankIcon(ImageView rankIcon, int digit) {
        if (digit < this.rankIcons.length){
            rankIcon.setImageResource(this.rankIcons[digit]);
        }
    }
    
    
    /**
     * Builds and shows a popup listing a profile's speed parts. The avatar, photo, bigPhoto and
     * cover fields are each read as ints with 0 as the fallback and summed. For example, 10, 5, 3
     * and 2 give a total of 20, while the individual lines show the raw field strings. Every call
     * inflates a new view and creates a new PopupWindow.
     */
    public void showSpeedPopup(UserProfile item){
		LayoutInflater layoutInflater = LayoutInflater.from(this.context);
		View convertView = layoutInflater.inflate(R.layout.car_plus_view, null);
		TextView totalSpeed = (TextView) convertView.findViewById(R.id.tv_total_speed);
		TextView baseSpeed = (TextView) convertView.findViewById(R.id.tv_base_speed);
		TextView famouslevelSpeed = (TextView) convertView.findViewById(R.id.tv_celebrity_speed);
		TextView expSpeed = (TextView) convertView.findViewById(R.id.tv_exp_speed);
		TextView oilSpeed = (TextView) convertView.findViewById(R.id.tv_oil_speed);
		int vip = NumberParser.parseIntOrDefault(item.getCompany(), 0);
		int rankPrexSpeed = NumberParser.parseIntOrDefault(item.getAvatar(), 0);
		int rankFamouslevelSpeed = NumberParser.parseIntOrDefault(item.getPhoto(), 0);
		int rankExpSpeed = NumberParser.parseIntOrDefault(item.getBigPhoto(), 0);
		int rankOilSpeed = NumberParser.parseIntOrDefault(item.getCover(), 0);
		int total = rankPrexSpeed + rankFamouslevelSpeed + rankExpSpeed + rankOilSpeed ;
		totalSpeed.setTextColor(0xff00ff00);
		// The string resources are format patterns; the total is passed as an int and the parts as
		// the original strings, so the patterns must accept those argument types.
		totalSpeed.setText(String.format(context.getResources().getString(R.string.string_total_speed), total));           
		baseSpeed.setText(String.format(context.getResources().getString(R.string.string_base_speed), item.getAvatar()));    
		famouslevelSpeed.setText(String.format(context.getResources().getString(R.string.string_famouslevel_add), item.getPhoto()));      
		expSpeed.setText(String.format(context.getResources().getString(R.string.string_exp_add), item.getBigPhoto()));               
		oilSpeed.setText(String.format(context.getResources().getString(R.string.string_oil_add), item.getCover()));  
		
		this.popupWindow = new PopupWindow(convertView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);  
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// On older Android versions PopupWindow needs a background to dismiss on outside touches
		// and back presses, so an empty drawable is set together with setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(convertView, Gravity.CENTER, 0, 0);
	}
	
}
