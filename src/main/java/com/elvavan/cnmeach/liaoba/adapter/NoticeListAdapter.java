/*
 * Renders notice and conversation rows from UserInfo2 items into chat_item2 views, with a
 * ChatSceneViewHolder kept in each view's tag. getView first resets the row's text, colors and
 * icons, then branches on the speed level. After that it sets an unread badge from retryCount and
 * a day label from the timestamp, and animates the badge while the flag given to setItems is on.
 * setItems copies the caller's list into the adapter's own list.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Date;

import net.dalrira.UserInfo2;

/**
 * Shows notice rows built from UserInfo2 items. The speed level picks either a fixed system entry
 * or, by default, a user conversation.
 */
public class NoticeListAdapter extends BaseAdapter {

	private Context context = null;

	/**
	 * Owned list; setItems replaces its contents instead of keeping the caller's list.
	 */
	private ArrayList items = new ArrayList();

	/**
	 * Loaded on each new row inflation and shared by all rows, each load replacing the previous
	 * instance.
	 */
	private Animation animation;

	/**
	 * Set by setItems. While true, rows with a positive retryCount start the badge animation;
	 * while false, each bound badge has its animation cleared.
	 */
	private boolean animating = false;

	public NoticeListAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setItems(ArrayList items, boolean resetAnima) {
		// A null list is ignored, leaving items and animating unchanged. Nothing here calls
		// notifyDataSetChanged, so the caller must trigger the redraw.
		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
			this.animating = resetAnima;
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		LogUtil.error("test adapter size" + items.size());
		ChatSceneViewHolder holder = null;
		if (view == null) {
			view = App.layoutInflater.inflate(R.layout.chat_item2, null);

			holder = new ChatSceneViewHolder(this);

			holder.image = (NetworkedCacheableImageView) view
					.findViewById(R.id.image);
			holder.num = (TextView) view.findViewById(R.id.num);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
			holder.itemCount = (TextView) view.findViewById(R.id.itemCount);
			holder.chevron = (ImageView) view.findViewById(R.id.chevron);
			holder.officialIcon = (ImageView) view.findViewById(R.id.iv_official);
			animation = AnimationUtils.loadAnimation(context,
					R.anim.chatfriend_message_bg);

			holder.famousIcon = (ImageView) view.findViewById(R.id.iv_ismingren);
			holder.vauthIcon = (ImageView) view.findViewById(R.id.iv_isv);

			view.setTag(holder);
		} else {
			holder = (ChatSceneViewHolder) view.getTag();
		}
		// These resets run before the switch because a recycled view keeps the previous row's
		// state, and each case only sets what differs.
		holder.num.setVisibility(View.GONE);
		final UserInfo2 user = (UserInfo2) items.get(position);

		holder.num.setBackgroundResource(R.drawable.news_reddrop_b);
		holder.title.setTextColor(Color.parseColor("#3d3d3d"));

		if (user.isMuteAll()) {

		}

		holder.officialIcon.setVisibility(View.GONE);
		
		holder.subtitle.setText("");
		holder.subtitle.setTextColor(Color.parseColor("#787878"));
		holder.itemCount.setText("");
		holder.chevron.setVisibility(View.GONE);
		// Levels 3, 4, 5, 6, 7, 8, 9, 11 and 12 get fixed rows. Only 3, 8 and 12 show the official
		// icon, and among these only 8 and 9 put the frame text in the subtitle.
		switch (user.getSpeedLevel()) {
		case 3: {
			holder.officialIcon.setVisibility(View.VISIBLE);
			holder.image.setImageResource(R.drawable.news_icon_system);
			holder.title.setText(App.appContext
					.getString(R.string.string_system_nice));
		}
			break;
		case 6:
			holder.title.setText(App.appContext
					.getString(R.string.string_visit));
			holder.image.setImageResource(R.drawable.duimian_talk_iconshuikanwo);
			holder.num.setBackgroundResource(R.drawable.news_reddrop_b);
			break;
		case 12:
			holder.officialIcon.setVisibility(View.VISIBLE);
			holder.image.setImageResource(R.drawable.news_icon_activity);
			holder.title.setText(App.appContext
					.getString(R.string.string_activity_nice));
			break;
		case 5:
			holder.title.setText(App.appContext
					.getString(R.string.string_message_center_plaza_at_notice));
			holder.image.setImageResource(R.drawable.news_icon_square);
			break;
		case 4:
			holder.title.setText(App.appContext
					.getString(R.string.string_message_center_evaluate_notice));
			holder.image.setImageResource(R.drawable.duimian_talk_iconpingjia);
			break;
		case 11:
			holder.title.setText(App.appContext
					.getString(R.string.string_hall_msg));
			holder.image.setImageResource(R.drawable.news_icon_auditorium);
			break;
		case 8:
			holder.officialIcon.setVisibility(View.VISIBLE);
			holder.title.setText(App.appContext
					.getString(R.string.string_secretary));
			holder.image.setImageResource(R.drawable.news_icon_xiaocairen);
			if (!TextUtils.isEmpty(user.getFrame())) {
				// The trailing + "" turns the helper's result into a String so "<br>" can be
				// stripped from it.
				String str_ = App.imageLoaderHelper.replaceEmoticons(user.getFrame())
						+ "";
				str_ = str_.replace("<br>", "");
				holder.subtitle.setText(str_);
			}
			holder.chevron.setVisibility(View.GONE);
			break;
		case 9:
			holder.title.setText(App.appContext
					.getString(R.string.string_notice_msg));
			holder.image.setImageResource(R.drawable.news_icon_news);
			if (!TextUtils .isEmpty(user.getFrame())) {
				holder.subtitle.setText(App.imageLoaderHelper.replaceEmoticons(user
						.getFrame()));
			}
			holder.chevron.setVisibility(View.GONE);
			break;
		case 7: {
			holder.title.setText(App.appContext.getString(R.string.TxtOrgNotice));
			holder.image.setImageResource(R.drawable.news_icon_banghui);
		}
			break;
		default: {
			// Any level not listed above is bound as a user conversation, with its image from the
			// group, its title from the source, and its preview from the frame.
			String imgurl = App.getImageUrl(user.getGroup());

			holder.image.loadImage(imgurl, false, 100f, null);
			holder.title.setText(user.getSource());
			
			if (!TextUtils.isEmpty(user.getFrame())) {
				String string = user.getFrame();
				// Removes the string_chat_from_fast text from the preview only when the host
				// differs from the session's user id.
				if (user.getHost() != App.Session.getUserId()) {
					string = string.replace(
							context.getString(R.string.string_chat_from_fast),
							"");
				}
				LogUtil.error("id====================" + user.getHost() + ","
						+ App.Session.getUserId());
				holder.subtitle.setText(App.imageLoaderHelper.replaceEmoticons(string));
			}
			
			// The token is parsed as an int with default 0; a value such as 3 turns the title red.
			// highlightIfFlagString then runs on the avatar string with the same title view.
			if (NumberParser.parseIntOrDefault(user.getToken(), 0) > 2) {
				holder.title.setTextColor(Color.RED);
			}
			
			UiHelper.highlightIfFlagString(user.getAvatar(), holder.title);
			
			holder.chevron.setVisibility(View.GONE);
		}
			break;
		}
		
		holder.num.setVisibility(View.GONE);

		// Badge rule: 1 to 99 shows the count, so 7 gives "7"; 100 or more shows "N"; zero or
		// below leaves the badge hidden. A shown badge also turns the subtitle orange.
		if (user.retryCount > 0) {
			if (user.retryCount < 100) {
				holder.num.setText("" + user.retryCount);
			} else {
				holder.num.setText("N");

			}
			holder.num.setVisibility(View.VISIBLE);
			holder.subtitle.setTextColor(Color.parseColor("#FF8500"));
		}

		// A zero timestamp leaves the label empty; itemCount was cleared earlier, so a recycled
		// row shows no stale date.
		if (user.getTimestamp() != 0) {
			holder.itemCount.setText(DateUtils2.formatDayLabel(new Date(user.getTimestamp()),
					App.appContext));
		}

		if (animating) {
			if (user.retryCount > 0) {
				holder.num.startAnimation(animation);
			}
		} else {
			holder.num.clearAnimation();
		}

		return view;
	}


}
