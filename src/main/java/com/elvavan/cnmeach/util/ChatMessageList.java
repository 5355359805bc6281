/*
 * Builds a chat transcript as plain views stacked in a vertical LinearLayout inside a ScrollView,
 * one inflated row per Message2, with no adapter. setMessages rebuilds every row and appendMessage
 * adds one, both through createMessageView. That method picks a left or right layout, shows a
 * timestamp only after a gap, and fills either text or image content. lastTime and isSelfMessage
 * carry over from one row to the next, so each row's timestamp depends on the rows built before
 * it. Scrolling to the end is posted as a delayed ScrollToBottomTask2.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltenor.view.image.RoundedBitmapDrawable;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.Message2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 显示消息气泡列表 并辅助显示时间
 */
public class ChatMessageList {

	BaseActivity activity = null;
	private ArrayList messages = new ArrayList();
	ScrollView scrollView;
	LinearLayout container;
	/**
	 * Every message turned into a view is added here. appendMessage scans it by message id to skip
	 * messages already shown.
	 */
	public ArrayList displayedItems = new ArrayList();
	private LayoutInflater inflater;
	private boolean isSelfMessage = false;
	private Date lastTime;
	/**
	 * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private long timeGap = 5 * 60 * 1000;
	
	/**
	 * Bitmaps of image messages keyed by message id, so rebuilding rows does not load the file
	 * again. Only loads that produced a drawable are stored.
	 */
	private HashMap imageCache = new HashMap();

	/**
	 * One runnable is shared by every delayed scroll post.
	 */
	private Runnable task = new ScrollToBottomTask2(this);

	public ChatMessageList(BaseActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
		
		// A ScrollView takes a single child, so all rows go into this one container.
		container = createContainer();
		this.scrollView.addView(container);
		this.inflater = LayoutInflater.from(activity);
	}

	private LinearLayout createContainer() {
		LinearLayout container = new LinearLayout(activity);
		container.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		container.setFocusable(true);
		container.setOrientation(LinearLayout.VERTICAL);
		return container;
	}

	public void clear() {
		container.removeAllViews();
	}

	/**
	 * @param messages 消息日志集合
	 * @param lastpos 上次浏览的位置 为 -1 时滑动到底部
	 */
	public void setMessages(ArrayList messages ,int lastpos) {
		container.removeAllViews();
		if (messages != null) {
			// Reset so the first rebuilt row always shows its time.
			lastTime = null;
			this.messages = messages;
			
			for (int i = 0; i < this.messages.size(); i++) {
				Message2 m = (Message2) messages.get(i);
				m.isMoneyLimit = false;
				// Only the last message is checked for the money-limit text; every other message
				// has the flag cleared above.
				if (i == messages.size() - 1) {
					if (ArrayUtils.isMoneyLimitMessage(activity, m.getBody())) {
						m.isMoneyLimit = true;
					}
				}
				if(i==lastpos -1){
					addMessageView(m);
				}else{
					addMessageView(m);
				}
			}
			// -1 asks to scroll to the bottom; any other value posts no scroll.
			if(lastpos==-1){
			// A no-argument Handler posts to the calling thread's looper, so this must run on a
			// thread that has one.
			new Handler().postDelayed(task, 50);
			}
		}

	}

	private void addMessageView(Message2 m) {
		View temp = createMessageView(m);
		container.addView(temp, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);		
	}

	public void appendMessage(Message2 m) {
		boolean contains = false;
		// Every displayed item is compared against the incoming message's id; any single match
		// suppresses the append.
		if (displayedItems != null && displayedItems.size() != 0) {
			for (int i = 0; i < displayedItems.size(); i++) {
				Message2 temp = (Message2) displayedItems.get(i);
				if(m.getMsgId().equals(temp.getMsgId())){
					contains = true;
				}
			}
		}
		
		if(!contains){
			m.isMoneyLimit = false;
			if (ArrayUtils.isMoneyLimitMessage(activity, m.getBody())) {
				m.isMoneyLimit = true;
			}
			View temp = createMessageView(m);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, the same sizes addMessageView uses.
			container.addView(temp, -1, -2);

			// Each appended message schedules its own scroll to the end.
			new Handler().postDelayed(task, 50);
		}
	}

	public View createMessageView(Message2 msg) {
		Drawable image = null;
		if (msg == null)
			return null;
		// Recorded before the view is built, so a later appendMessage of the same id is skipped.
		displayedItems.add(msg);

		ChatItemHolder viewHolder = new ChatItemHolder(this);
		
		// Must come first because it sets isSelfMessage, which the avatar and image gravity below
		// read.
		View root_view = inflateItemLayout(msg);
		viewHolder.avatar = (NetworkedCacheableImageView) root_view
				.findViewById(R.id.chat_avatar);
		viewHolder.textLayout = root_view.findViewById(R.id.chat_text_layout);
		viewHolder.textView = (TextView) root_view.findViewById(R.id.chatText);
		viewHolder.timeView = (TextView) root_view.findViewById(R.id.timetemp);
		viewHolder.imageView = (ImageView) root_view.findViewById(R.id.chatImage);

		// 与上一次显示的时间相隔超过 timeGap 时才再显示时间
		Date time = msg.getDate();
		long timeLong = 0;
		// The gap is measured from the last time shown, not from the previous message. For
		// messages at 0, 4 and 8 minutes, the first shows its time, 4 minutes is hidden (240000 ≤
		// 300000), and 8 minutes shows (480000 > 300000) and becomes the new lastTime.
		if (lastTime == null) {
			lastTime = time;
			viewHolder.timeView.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(DateUtils2.formatSmartDate(lastTime));
		}else {
			long lastTimeLong = lastTime.getTime();
			// A null date counts as 0, which gives a negative difference, so its time stays
			// hidden.
			timeLong = time != null ? time.getTime() : 0;
			if (((timeLong - lastTimeLong) > timeGap)) {
				lastTime = time;
				viewHolder.timeView.setText(DateUtils2.formatSmartDate(lastTime));
				viewHolder.timeView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.timeView.setVisibility(View.GONE);
			}
		}
			// Own messages load the session user's avatar; every other sender gets the fixed icon.
			if (isSelfMessage) {
				viewHolder.avatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false,100,this.getClass().getSimpleName());
			} else {
				viewHolder.avatar.setImageResource(R.drawable.news_icon_xiaocairen);
			}
		
		switch (msg.getType()) {
		case 0:
		case 0x20:
			LinearLayout.LayoutParams layParams;
			if (msg.getFrom() != null && msg.getFrom().equals(App.Session.getUserId())) {
				layParams = (LinearLayout.LayoutParams) viewHolder.textLayout.getLayoutParams();
				// The bubble keeps a fifth of the screen free on the far side; on a 720-pixel-wide
				// screen that is 144 pixels.
				layParams.leftMargin = App.screenWidth / 5;
				layParams.gravity = Gravity.RIGHT;
				viewHolder.avatar.setVisibility(View.VISIBLE);
			} else {
				layParams = (LinearLayout.LayoutParams) viewHolder.textLayout.getLayoutParams();
				layParams.rightMargin = App.screenWidth / 5;
				layParams.gravity = Gravity.LEFT;
				viewHolder.avatar.setVisibility(View.VISIBLE);
			}
			viewHolder.textLayout.setLayoutParams(layParams);
			viewHolder.textLayout.setVisibility(View.VISIBLE);
			viewHolder.textView.setVisibility(View.VISIBLE);
			// Line breaks arrive as <br> in the body and are turned into newlines for the
			// TextView.
			String temp = msg.getBody().replaceAll("<br>", "\n");
			viewHolder.textView.setText(temp);
			break;
		case 3:
			viewHolder.imageView.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams frameParams;
			if (msg.getFrom() != null && msg.getFrom().equals(App.Session.getUserId())) {
				frameParams = (FrameLayout.LayoutParams) viewHolder.imageView.getLayoutParams();
				frameParams.leftMargin = App.screenWidth / 5;
				frameParams.gravity = Gravity.RIGHT;
				viewHolder.avatar.setVisibility(View.VISIBLE);
			} else {
				frameParams = (FrameLayout.LayoutParams) viewHolder.imageView.getLayoutParams();
				frameParams.rightMargin = App.screenWidth / 5;
				frameParams.gravity = Gravity.LEFT;
				viewHolder.avatar.setVisibility(View.VISIBLE);
			}

			viewHolder.imageView.setLayoutParams(frameParams);
			View imageLayout = root_view.findViewById(R.id.chat_image_layout);
			imageLayout.setVisibility(View.VISIBLE);

			// For image messages the body holds the path handed to BitmapLoader.
			if (!imageCache.containsKey(msg.getMsgId())) {
				Bitmap bitmap = null;
				if (msg.getBody()!= null && msg.getBody().length()>0) {
					bitmap = BitmapLoader.loadBitmap(msg.getBody());
					// Corners are rounded with a radius of 8.
					image = new RoundedBitmapDrawable(bitmap).getRoundedDrawable(1 * 8.0F);
				}

				if (image != null) {
					imageCache.put(msg.getMsgId(), bitmap);
				}
			} else {
				Bitmap bitmap = (Bitmap) imageCache.get(msg.getMsgId());
				if (bitmap != null) {
					image = new RoundedBitmapDrawable(bitmap).getRoundedDrawable(1 * 8.0F);
				}
			}
			
			if (image != null) {
				// Display size is the intrinsic size times the density, halved. For example, a
				// 300-pixel-wide image at density 1.5 becomes 225. These new params replace the
				// margin params set above.
				int w = (int) (image.getIntrinsicWidth() * App.screenDensity/ 2.0F);
				int h = (int) (image.getIntrinsicHeight() * App.screenDensity/ 2.0F);
				if (isSelfMessage) {
					viewHolder.imageView.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.RIGHT));
				} else {
					viewHolder.imageView.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.LEFT));
				}
				viewHolder.imageView.setImageDrawable(image);
				System.gc();
			} else {
				// Shown when no bitmap could be produced.
				viewHolder.imageView.setImageResource(R.drawable.pulltorefresh_down_arrow);
			}
			// ChatImageClickListener reads this tag to find the file path and id.
			viewHolder.imageView.setTag(msg);

			viewHolder.imageView.setOnClickListener(new ChatImageClickListener(this));
			break;

		default:
			// Other message types keep only the time and avatar; the text area is hidden.
			viewHolder.textLayout.setVisibility(View.GONE);
			viewHolder.textView.setVisibility(View.GONE);
			break;
		}
		return root_view;
	}

	private View inflateItemLayout(Message2 msg) {
		View view = null;
		if (msg.getFrom() != null && msg.getFrom().equals(App.Session.getUserId())) {
			// The layout choice and isSelfMessage both follow whether the sender is the session
			// user.
			view = inflater.inflate(R.layout.chat_secretary_right_item, null);
			isSelfMessage = true;
		} else {
			view = inflater.inflate(R.layout.chat_secretary_left_item, null);
			isSelfMessage = false;
		}
		return view;
	}

	// 延迟滑动到底部 显示最后一条消息
	public void scrollToBottomDelayed() {
		// A longer delay than the 50 ms used after adding rows.
		new Handler().postDelayed(task, 150);
	}

	
}
