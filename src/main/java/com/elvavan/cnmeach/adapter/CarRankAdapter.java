/*
 * Fills the rows of a ranked car list from a list of UserProfile objects. Each row shows the rank
 * as digit images and one or two driver avatars with badges. Rows that are not VIP also show a car
 * image or animation, a speed, a mileage and a status icon. getView reuses a view holder kept in
 * the row's tag, blanks it with resetViews, draws the rank with setRankNumber and then branches on
 * isVip. The car body, lights and animation come from updateCarAnimation, which reads getSignature
 * as the car type, getHobby as the moving flag and getCompany as the speed. Clicks on the avatars
 * and the car go to the three listener classes, which call back into the activity field and
 * showPlusPopup.
 */
package com.elvavan.cnmeach.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class CarRankAdapter extends DefaultListAdapter {
	/**
	 * Passed as the last argument of both avatar loadImage calls.
	 */
	private static final String TAG = CarRankAdapter.class.getSimpleName();

	/**
	 * Holds the popup most recently built by showPlusPopup; each call replaces it with a new
	 * PopupWindow.
	 */
	private PopupWindow popupWindow;

	/**
	 * Digit images indexed 0 to 9, used one per slot for ranks of 10 and above.
	 */
	private int[] rankNumberIcons = new int[] { R.drawable.week_rank_nub0,
			R.drawable.week_rank_nub1, R.drawable.week_rank_nub2,
			R.drawable.week_rank_nub3, R.drawable.week_rank_nub4,
			R.drawable.week_rank_nub5, R.drawable.week_rank_nub6,
			R.drawable.week_rank_nub7, R.drawable.week_rank_nub8,
			R.drawable.week_rank_nub9 };
	/**
	 * Images for ranks 1 to 9, indexed by the zero-based position: the first three are their own
	 * top-rank images, and positions 3 to 8 reuse the digit images for 4 to 9.
	 */
	private int[] rankIcons = new int[] { R.drawable.week_rank_1,
			R.drawable.week_rank_2, R.drawable.week_rank_3,
			R.drawable.week_rank_nub4, R.drawable.week_rank_nub5,
			R.drawable.week_rank_nub6, R.drawable.week_rank_nub7,
			R.drawable.week_rank_nub8, R.drawable.week_rank_nub9 };

	/**
	 * The constructor replaces this with the caller's own list, not a copy, so the caller's later
	 * changes show up on the next getCount or getView; every element must be a UserProfile,
	 * because getView casts it.
	 */
	private List items = new ArrayList();

	/**
	 * Package-private so the click listeners in this package can start screens through it; it is
	 * also used to inflate rows and read resources.
	 */
	BaseActivity activity;

	public CarRankAdapter(List items, BaseActivity activity) {
		this.items = items;
		this.activity = activity;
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
		RankViewHolder4 holder;

		// A new row is inflated and its views are looked up once; the holder is kept in the tag so
		// recycled rows skip all the findViewById calls.
		if (null == convertView) {
			holder = new RankViewHolder4(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.car_duimian_f1_item, null);

			holder.rankDigit1 = (ImageView) convertView
					.findViewById(R.id.iv_ranking1);
			holder.rankDigit2 = (ImageView) convertView
					.findViewById(R.id.iv_ranking2);
			holder.rankDigit3 = (ImageView) convertView
					.findViewById(R.id.iv_ranking3);
			holder.nick1 = (TextView) convertView.findViewById(R.id.tv_nick1);
			holder.nick2 = (TextView) convertView.findViewById(R.id.tv_nick2);
			holder.driverHead1 = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.iv_driver_head1);
			holder.driverHead2 = (NetworkedCacheableImageView) convertView
					.findViewById(R.id.iv_driver_head2);
			holder.level = (TextView) convertView.findViewById(R.id.tv_level);
			holder.speed = (TextView) convertView.findViewById(R.id.tv_speed);
			holder.mileage = (TextView) convertView
					.findViewById(R.id.tv_mileage);
			holder.stopIcon = (ImageView) convertView
					.findViewById(R.id.iv_is_stop);
			holder.carImage = (ImageView) convertView.findViewById(R.id.iv_car);
			holder.postHeaderLight = (ImageView) convertView
					.findViewById(R.id.post_header_light);
			holder.preHeaderLight = (ImageView) convertView
					.findViewById(R.id.pre_header_light);
			holder.postFootLight = (ImageView) convertView
					.findViewById(R.id.post_foot_light);
			holder.preFootLight = (ImageView) convertView
					.findViewById(R.id.pre_foot_light);
			holder.famousLevel1 = (ImageView) convertView
					.findViewById(R.id.iv_famouslevel1);
			holder.famousLevel2 = (ImageView) convertView
					.findViewById(R.id.iv_famouslevel2);
			holder.mainDriverLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_main_driver_layout);
			holder.copilotLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_copilot_layout);

			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder4) convertView.getTag();
		}

		// A recycled row still shows the previous item's speed, car, lights and avatars, so these
		// are cleared before either branch writes; the VIP branch relies on this to leave speed
		// and mileage blank.
		resetViews(holder);

		UserProfile carInfo = (UserProfile) items.get(position);

		setRankNumber(holder, position);

		holder.nick1.setText(carInfo.getJid());
		// The width of 100 set by resetViews is narrowed to 50 here for every row.
		holder.nick1.setMaxWidth(50);
		// A row whose nick equals the placeholder string resource is drawn in black; any other row
		// takes its color from getBirthday, which must be a string Color.parseColor accepts, such
		// as #FF8800, or parseColor throws IllegalArgumentException.
		if (carInfo.getJid().equals(
				activity.getResources().getString(R.string.string_null_index_f1_car))) {
			holder.nick1.setTextColor(Color.BLACK);
		}else{
			holder.nick1.setTextColor(Color.parseColor(carInfo.getBirthday()));
		}
		// VIP rows show a fixed image in both avatar slots and no car data; the listeners are set
		// to null so a recycled row does not keep the previous item's click targets.
		if (carInfo.isVip()) {
			holder.driverHead1.setImageResource(R.drawable.yuanliangwo);
			holder.driverHead2.setImageResource(R.drawable.yuanliangwo);
			holder.mainDriverLayout.setOnClickListener(null);
			holder.copilotLayout.setOnClickListener(null);
			holder.carImage.setOnClickListener(null);
			holder.nick2.setText("");
			holder.famousLevel1.setVisibility(View.GONE);
			holder.famousLevel2.setVisibility(View.GONE);
			// Made visible here because a recycled row from a non-VIP item without a copilot may
			// have hidden it.
			holder.copilotLayout.setVisibility(View.VISIBLE);
		} else {
			holder.nick2.setText(carInfo.getScore());
			holder.nick2.setMaxWidth(50);
			holder.driverHead1.loadImage(carInfo.getNick(), false, 100.0F, TAG);

			// 获取主驾驶员名人徽章
			int mainDriverLevel = NumberParser.parseIntOrDefault(
					carInfo.getMood(), 0);
			// The badge level comes from getMood; a missing or non-numeric value parses to 0.
			UiHelper.setCelebrityBadgeSmall(mainDriverLevel,
					holder.famousLevel1);

			holder.mainDriverLayout
					.setOnClickListener(new DriverClickListener(this, carInfo));

			// An empty getRank means there is no copilot, so the copilot block is hidden;
			// otherwise getRank is also the id that CopilotClickListener opens.
			if (TextUtils.isEmpty(carInfo.getRank())) {
				holder.copilotLayout.setVisibility(View.GONE);
			} else {
				holder.copilotLayout.setVisibility(View.VISIBLE);
				holder.driverHead2.loadImage(carInfo.getLevel(), false, 100.0F,
						TAG);
				// 获取副驾驶员名人徽章
				int copilotLevel = NumberParser.parseIntOrDefault(
						carInfo.getPhone2(), 0);
				// The copilot's badge level comes from getPhone2 and falls back to 0 when it
				// doesn't parse.
				UiHelper.setCelebrityBadgeSmall(copilotLevel,
						holder.famousLevel2);

				holder.copilotLayout
						.setOnClickListener(new CopilotClickListener(this,
								carInfo));
			}

			// Every non-VIP row gets this listener; showPlusPopup itself ignores carpool and blank
			// types.
			holder.carImage
					.setOnClickListener(new PlusViewClickListener(this, carInfo));

			UiHelper.setRankCarIcon(holder.level, carInfo.getSignature(),
					carInfo.getHometown());

			// show car animation period.
			updateCarAnimation(holder, carInfo);

			// show stop or fueltank icon accord rest.
			updateSpeedIcon(carInfo, holder.stopIcon);

			// The shown speed jitters around getCompany. The random value is 0 to 6, so a moving
			// row (getHobby "1") shows the company value minus 3 up to plus 3; for example, 100
			// gives 97 to 103. A stopped row shows 0.
			int tempSpeed = NumberParser.parseIntOrDefault(
					carInfo.getCompany(), 0);
			int speed = (int) (Math.random() * 7);
			if ("1".equals(carInfo.getHobby())) {
				tempSpeed -= 3;
				tempSpeed += speed;
			} else {
				tempSpeed = 0;
			}
			// Color bands: above 120 takes the time and address font color, 80 to 120 is green,
			// and below 80 takes the default table text color. So 97 is green, and a stopped row's
			// 0 takes the default color.
			if (tempSpeed > 120) {
				holder.speed.setTextColor(App.appContext.getResources()
						.getColor(R.color.duimian_f1_time_addr_font_color));
			} else if (80 <= tempSpeed && tempSpeed <= 120) {
				holder.speed.setTextColor(Color.GREEN);
			} else if (tempSpeed < 80) {
				holder.speed.setTextColor(App.appContext.getResources()
						.getColor(R.color.table_txt_default_color));
			}

			// This moving test parses getHobby as a number; the stopped case formats the literal
			// "0" into the same speed string.
			if (NumberParser.parseIntOrDefault(carInfo.getHobby(), 0) == 1) {
				holder.speed.setText(String.format(App.appContext
						.getResources().getString(R.string.string_speed),
						tempSpeed));
			} else {
				holder.speed.setText(String.format(App.appContext
						.getResources().getString(R.string.string_speed),
						"0"));
			}

			// Mileage is the raw getSchool string placed into the mileage format.
			holder.mileage
					.setText(String.format(App.appContext.getResources()
							.getString(R.string.string_total_mileage),
							carInfo.getSchool()));
		}

		return convertView;
	}

	@Override
	public int getKind() {
		return items.size();
	}

	/**
	 * Chooses the status icon beside the speed. Pig, horse, carpool and empty-type rows never show
	 * it, and neither does a moving row. For a stopped row, getMedal is parsed: 0 (or a
	 * non-number) hides the icon, 1 shows the fuel tank, and 2 to 4 show the stop sign. Any other
	 * value falls through the switch and leaves the icon invisible, as resetViews set it.
	 */
	private void updateSpeedIcon(UserProfile carInfo, ImageView stopIcon) {
		String signature = carInfo.getSignature();
		if (signature.equals("PRESENCE_FEIMA")
				|| signature.equals("PRESENCE_SHENZHU")
				|| signature.equals("_vice")||signature.equals("")) {
			stopIcon.setVisibility(View.INVISIBLE);
			return;
		}

		if ("1".equals(carInfo.getHobby())) {
			stopIcon.setVisibility(View.INVISIBLE);
			return;
		}

		int restTime = NumberParser
				.parseIntOrDefault(carInfo.getMedal(), 0);

		switch (restTime) {
		case 0:
			stopIcon.setVisibility(View.INVISIBLE);
			break;
		case 1:
			stopIcon.setVisibility(View.VISIBLE);
			stopIcon.setImageResource(R.drawable.rank_fueltank);
			break;
		case 2:
		case 3:
		case 4:
			stopIcon.setVisibility(View.VISIBLE);
			stopIcon.setImageResource(R.drawable.rank_stop);
			break;
		}
	}

	// update car animation.
	private void updateCarAnimation(RankViewHolder4 holder, UserProfile carInfo) {
		// Picks the car image by getSignature. For each regular type, a moving row gets the
		// speed-one animation for getCompany 1 to 40, speed-two for 41 to 80 and speed-three above
		// 80, while a stopped row gets that type's first still frame. drawableId stays 0 when a
		// moving row's speed is 0 or below, so setBackgroundResource(0) then leaves no car shown.
		int drawableId = 0;
		if (holder == null || carInfo == null) {
			return;
		} else {
			// 根据不同车辆类型展示不同的车辆动画
			clearBodyImages(holder);
			// Example: type "cc" with getHobby "1" and getCompany 55 selects the speed-two
			// animation, which is then started below because 55 is above 1.
			int speedCompany = NumberParser.parseIntOrDefault(carInfo.getCompany(), 0);

			// 替换车身动画时，车尾前灯图片也要替换
			if ("bydf0".equals(carInfo.getSignature())) {

				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_byd_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_byd_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_byd_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_byd_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_byd_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_byd_speed1_01;
				}
			} else if ("qr_qq".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_qr_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_qr_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_qr_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_qr_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_qr_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_qr_speed1_01;
				}
			} else if ("xiali".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_xl_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_xl_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_xl_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_xl_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_xl_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_xl_speed1_01;
				}
			} else if ("xmao".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_geely_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_geely_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_geely_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_geely_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_geely_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_geely_speed1_01;
				}
			} else if ("benben".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_benni_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_benni_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_benni_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_benni_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_benni_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_benni_speed1_01;
				}
			} else if ("enzo".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_ferrari_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_ferrari_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_ferrari_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_ferrari_headlights);
						holder.postFootLight
								.setImageResource(R.drawable.car_android_ferrari_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_ferrari_speed1_01;
				}
			} else if ("kone".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_one_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_one_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_one_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_one_headlights);
						holder.postFootLight
								.setImageResource(R.drawable.car_android_one_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_one_speed1_01;
				}
			} else if ("lp700-4".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_aventador_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_aventador_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_aventador_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_aventador_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_aventador_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_aventador_apeed1_01;
				}
			} else if ("bsj911".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_porsche_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_porsche_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_porsche_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_porsche_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_porsche_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_porsche_speed1_01;
				}
			} else if ("weihang".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_bugatti_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_bugatti_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_bugatti_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_bugatti_headlights);
						holder.postFootLight
								.setImageResource(R.drawable.car_android_bugatti_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_bugatti_speed1_01;
				}
			} else if ("PRESENCE_SHENZHU".equalsIgnoreCase(carInfo
					.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1) {
						drawableId = R.anim.car_pig_speed_one_anim;
					} else {
						drawableId = R.drawable.car_android_pig_01;
					}
				} else {
					drawableId = R.drawable.car_android_pig_01;
				}
			} else if ("PRESENCE_FEIMA".equalsIgnoreCase(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1) {
						drawableId = R.anim.car_horse_speed_one_anim;
					} else {
						drawableId = R.drawable.car_android_horse_01;
					}
				} else {
					drawableId = R.drawable.car_android_horse_01;
				}
			} else if ("regal_gs".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_buick_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_buick_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_buick_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_buick_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_buick_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_buick_speed1_01;
				}
			} else if ("cc".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_volks_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_volks_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_volks_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_volks_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_volks_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_volks_speed1_01;
				}
			} else if ("camry".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_toyota_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_toyota_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_toyota_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_toyota_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_toyota_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_toyota_speed1_01;
				}
			} else if ("mondeo".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_ford_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_ford_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_ford_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_ford_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_ford_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_ford_speed1_01;
				}
			} else if ("malibu".equals(carInfo.getSignature())) {
				if ("1".equals(carInfo.getHobby())) {
					if (speedCompany >= 1 && speedCompany <= 40) {
						drawableId = R.anim.car_chevrolet_speed_one_anim;
					} else if (speedCompany > 40 && speedCompany <= 80) {
						drawableId = R.anim.car_chevrolet_speed_two_anim;
					} else if (speedCompany > 80) {
						drawableId = R.anim.car_chevrolet_speed_three_anim;
					}
					if ("1".equals(carInfo.getJob())) {
						holder.preHeaderLight
								.setImageResource(R.drawable.car_android_chevrolet_headlights);
						holder.postHeaderLight
								.setImageResource(R.drawable.car_android_chevrolet_taillamp);
					}
				} else {
					drawableId = R.drawable.car_android_chevrolet_speed1_01;
				}
			} else if ("_vice".equals(carInfo.getSignature())) {
				drawableId = R.drawable.rank_carpool;
			} else {
				drawableId = R.drawable.rank_carpool;
			}

			// 显示车动画
			holder.carImage.setBackgroundResource(drawableId);

			// Only moving, non-carpool cars with a non-empty type start animating, and only when
			// the background chosen above is an animation-list drawable. A speed of
			// exactly 1 selects an animation resource above but does not start it here.
			if (speedCompany > 1 && "1".equals(carInfo.getHobby())
					&& !"_vice".equals(carInfo.getSignature())
					&& !TextUtils.isEmpty(carInfo.getSignature())) {
				// Only an animation-list resource yields an AnimationDrawable background; still
				// frames and the carpool image fail this check and are never started.
				AnimationDrawable carAnim = holder.carImage.getBackground() instanceof AnimationDrawable
						? (AnimationDrawable) holder.carImage.getBackground() : null;
				if (null != carAnim) {
					carAnim.start();
				}
			}
		}
	}

	/**
	 * Empties the four light overlays so a car without lights, or a recycled row, shows none.
	 */
	private void clearBodyImages(RankViewHolder4 holder) {
		// set car foot light
		holder.postFootLight
				.setImageBitmap(null);
		holder.preFootLight
				.setImageBitmap(null);

		// set car header light
		holder.postHeaderLight
				.setImageBitmap(null);
		holder.preHeaderLight
				.setImageBitmap(null);
	}

	/**
	 * Blanks all three digit slots, because a shorter rank fills fewer slots than a previous
	 * longer one may have.
	 */
	private void clearRankImages(RankViewHolder4 holder) {
		if (holder != null) {
			holder.rankDigit1.setImageBitmap(null);
			holder.rankDigit2.setImageBitmap(null);
			holder.rankDigit3.setImageBitmap(null);
		}
	}

	/**
	 * 设置排名
	 */
	private void setRankNumber(RankViewHolder4 holder, int position) {
		// position is zero-based, so rank is position plus 1. Ranks of 100 and up fill all three
		// slots; for example, position 122 gives rank 123 and digits 1, 2, 3. Ranks 10 to 99 fill
		// the right two slots; for example, position 41 gives 4 and 2 with the first slot left
		// blank. Ranks 1 to 9 show a single rankIcons image in the middle slot.
		clearRankImages(holder);
		if (position > 98) { // > 99
			int rank = position + 1;
			// From rank 1000 on, digit1 is 10 or more, so setRankDigit skips it and that slot
			// stays blank.
			int digit1 = rank / 100;
			int digit2 = rank / 10 % 10;
			int digit3 = rank % 10;
			setRankDigit(holder.rankDigit3, digit3);
			setRankDigit(holder.rankDigit2, digit2);
			setRankDigit(holder.rankDigit1, digit1);
		} else if (position > 8) { // [10,99]
			int rank = position + 1;
			int digit2 = rank / 10;
			int digit3 = rank % 10;
			setRankDigit(holder.rankDigit3, digit3);
			setRankDigit(holder.rankDigit2, digit2);
		} else { // [1,9]
			setRankDigitAlt(holder.rankDigit2, position);
		}
	}

	private void setRankDigit(ImageView digit, int index) {
		// An index past the array is ignored, leaving the slot as clearRankImages left it.
		if (index < rankNumberIcons.length) {
			digit.setImageResource(rankNumberIcons[index]);
		}
	}

	private void setRankDigitAlt(ImageView digit, int index) {
		// setRankNumber only passes positions 0 to 8 here; larger indexes would be ignored.
		if (index < rankIcons.length) {
			digit.setImageResource(rankIcons[index]);
		}
	}

	/**
	 * Returns a recycled row to a blank state before getView fills it: it clears the texts, car
	 * background, level icon, avatars and lights, and resets the nick width to 100.
	 */
	private void resetViews(RankViewHolder4 holder) {
		// Hidden here so that only the visible cases in updateSpeedIcon show it.
		holder.stopIcon.setVisibility(View.INVISIBLE);

		// set speed
		holder.speed.setText("");

		// set mileage
		holder.mileage.setText("");

		// set car image to transparent.
		holder.carImage
				.setBackgroundDrawable(null);

		// set car level tag
		holder.level.setText("");
		// Removes any compound drawables a previous item left on the level view.
		holder.level.setCompoundDrawables(null, null, null, null);

		holder.nick1.setMaxWidth(100);
		// Resource id 0 clears the image, so neither a previous row's avatar nor the VIP image
		// stays.
		holder.driverHead1.setImageResource(0);
		holder.driverHead2.setImageResource(0);

		holder.driverHead1.setBackgroundResource(0);
		holder.driverHead2.setBackgroundResource(0);
		clearBodyImages(holder);
	}

	/**
	 * show plus point popup.
	 */
	public void showPlusPopup(UserProfile carInfo) {

		// Carpool ("_vice") and blank-type rows get no popup, the same rows that get no animation;
		// any other type builds a new popup on every click.
		if (carInfo.getSignature().equals("_vice")
				|| StringUtils.isBlank(carInfo.getSignature())) {
			return;
		} else {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.car_plus_view, null);

			TextView totalSpeedView = (TextView) view
					.findViewById(R.id.tv_total_speed);
			TextView baseSpeedView = (TextView) view
					.findViewById(R.id.tv_base_speed);
			TextView celebritySpeedView = (TextView) view
					.findViewById(R.id.tv_celebrity_speed);
			TextView expSpeedView = (TextView) view
					.findViewById(R.id.tv_exp_speed);
			TextView oilSpeedView = (TextView) view
					.findViewById(R.id.tv_oil_speed);

			NumberParser.parseIntOrDefault(carInfo.getCompany(), 0);

			totalSpeedView.setTextColor(Color.GREEN);

			// Each line places a raw profile string into its format resource: the total from
			// getCompany, the base from getAvater, the celebrity bonus from getTitle, the
			// experience bonus from getBigPhoto and the oil bonus from getCover.
			totalSpeedView.setText(String.format(activity.getResources()
					.getString(R.string.string_total_speed),
					carInfo.getCompany()));
			baseSpeedView.setText(String.format(activity.getResources()
					.getString(R.string.string_base_speed),
					carInfo.getAvater()));

			celebritySpeedView.setText(String.format(activity.getResources()
					.getString(R.string.string_famouslevel_add),
					carInfo.getTitle()));
			expSpeedView.setText(String.format(activity.getResources()
					.getString(R.string.string_exp_add), carInfo.getBigPhoto()));
			oilSpeedView
					.setText(String.format(activity.getResources().getString(
							R.string.string_oil_add), carInfo.getCover()));

			// A wrap-content popup shown centered on screen. Being focusable and outside-touchable
			// with a background drawable lets a tap outside it or the back key dismiss it.
			popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		}
	}
}
