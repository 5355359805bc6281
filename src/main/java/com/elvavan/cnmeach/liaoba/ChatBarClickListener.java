/*
 * Dispatches clicks from the chat bar's buttons, by view id, to actions on the owning
 * ChatBarActivity. Most actions post numbered messages to the activity's handler14 or toggle the
 * activity's flags. Every click first hides the interact panel and obtains one Message, msgInput,
 * which several branches fill and send; branches that don't use it leave it unsent. The speak,
 * write, add and emoji branches do nothing while the record popup is showing. The send branch
 * checks length and score, masks forbidden words and hands the text to the handler, while the
 * emoji branch builds a panel and wires the three emoji listeners to it.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.AlwaysUseWord;
import com.elvavan.cnmeach.activity.SettingMyDnd;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ChatBarClickListener implements View.OnClickListener {

	/**
	 * Activity whose views, flags and handler14 the branches read or change; the emoji listeners
	 * reach it through parent.activity.
	 */
	final ChatBarActivity activity;

	ChatBarClickListener(ChatBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Runs before the switch for every id, even ids that fall to the default branch, so any
		// click routed here closes the interact panel.
		activity.hideInteractPanel();
		// Obtained up front so branches can reuse it; a branch that posts two messages obtains a
		// second one.
		Message msgInput = activity.handler14.obtainMessage();
		switch (v.getId()) {
		case R.id.chat_speak:
			if (!activity.isRecordPopupShowing()) {
				EventTracker.onEvent(activity, "SPEAK", null, null);
				// Posts what 43 with arg1 402, then switches to input mode 101; the write button
				// only switches to mode 100 and posts nothing.
				msgInput.what = 43;
				msgInput.arg1 = 402;
				activity.handler14.sendMessage(msgInput);
				activity.setInputMode(101);
			}
			break;
		case R.id.chat_write:
			if (!activity.isRecordPopupShowing()) {
				activity.setInputMode(100);
			}
			break;
		case R.id.chat_add:
			if (!activity.isRecordPopupShowing()) {
				EventTracker.onEvent(activity, "OPEN_FUNCTION_PANEL", null, null);
				activity.msgUtil.reset();
				// isFinished flips after either branch. Starting false, the first click posts 42
				// then 502 and sets it true; the second click hides addLayout, posts 43 and sets
				// it false.
				if (activity.isFinished) {
					activity.addLayout.setVisibility(View.GONE);
					Message message = activity.handler14.obtainMessage();
					message.what = 43;
					activity.handler14.sendMessage(message);
				} else {
					msgInput.what = 42;
					activity.handler14.sendMessage(msgInput);
					Message message = activity.handler14.obtainMessage();
					message.what = 502;
					activity.handler14.sendMessage(message);
				}
				activity.isFinished = !activity.isFinished;
			}
			break;
		case R.id.chat_send:
			// Counts UTF-16 chars from String.length(). Sticky messages allow at most 50 and
			// others at most 300; for example, 51 chars with isStickOn shows the first toast and
			// breaks out of the switch, so the edit box keeps its text.
			int count = activity.chatEdit.getText().toString().length();
			if (activity.isStickOn) {
				if (count > 50) {
					ToastUtil.getInstance().showBottomToast(
							activity.getString(R.string.top_msg_input_limit));
					break;
				}
			} else if (count > 300) {
				ToastUtil.getInstance().showBottomToast(
						activity.getString(R.string.top_msg_input_limit_2));
				break;
			}
			if (activity.isStickOn) {
				activity.nameText
						.setBackgroundResource(R.drawable.chat_stick_unselect);
				activity.ageText.setBackgroundResource(R.drawable.chat_stick_unselect);
				// Sticky sending requires ScoreCalculator.isCombinedAtLeast(200L); on failure the
				// method returns, so the text stays in the edit box and no what 44 message is
				// posted.
				if (!ScoreCalculator.isCombinedAtLeast(200L)) {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_silver_deficiency));
					return;
				}
				activity.nameText
						.setBackgroundResource(R.drawable.chat_stick_unselect);
				activity.ageText.setBackgroundResource(R.drawable.chat_stick_unselect);
			}
			String str = null;
			str = activity.chatEdit.getText().toString();
			// Blank input only shows a prompt toast, then still falls through to clearing the edit
			// box and posting what 44 below.
			if (StringUtils.isBlank(str)) {
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.string_feed_back_please_enter_your_info));
			} else {
				boolean contains = false;
				// Any exception while scanning, such as a null App.forbiddenWords in the for-each,
				// is printed and swallowed, and the text is sent with whatever masking was done up
				// to that point.
				try {
					// mask every forbidden word with asterisks
					for (String record : App.forbiddenWords) {
						if (TextUtils.isEmpty(record))
							continue;
						if (str.contains(record)) {
							contains = true;
							// Each word becomes as many asterisks as its length, so a 3-char word
							// turns into "***"; String.replace swaps every occurrence, not just
							// the first.
							int size = record.length();
							StringBuffer buffer = new StringBuffer();
							for (int i = 0; i < size; i++) {
								buffer.append("*");
							}
							str = str.replace(record, buffer.toString());
							contains = true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The warning comes after masking, and the masked text is still sent.
				if(contains){
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.TxtChatMsgIncludeForbiddentString));
				}
				
				// what 1 carries the final masked text in obj; clearChatSession(false) follows
				// each non-blank send.
				Message messageSchedule7 = activity.handler14.obtainMessage();
				messageSchedule7.what = 1;
				messageSchedule7.obj = str;
				activity.handler14.sendMessage(messageSchedule7);
				activity.clearChatSession(false);
			}
			// Reached for blank and sent text alike, but not after a length or score failure,
			// because those leave the switch or the method earlier.
			activity.chatEdit.setText("");
			msgInput.what = 44;
			activity.handler14.sendMessage(msgInput);
			break;
		case R.id.chat_emoji:
			if (!activity.isRecordPopupShowing()) {
				EventTracker.onEvent(activity, "OPEN_SMILY_PANEL", null, null);
				activity.msgUtil.reset();

				// gridShown flips after either branch. When false, a fresh panel is built, what 40
				// with arg1 401 is posted, and isFinished is reset so the next add click takes its
				// posting branch. When true, what 43 is posted and chatContainer is emptied and
				// hidden.
				if (!activity.gridShown) {
					msgInput.what = 40;
					msgInput.arg1 = 401;
					activity.handler14.sendMessage(msgInput);
					activity.isFinished = false;
					// Emptied first because the panel is inflated anew on each opening; otherwise
					// old panels would stack in the container.
					activity.chatContainer.removeAllViews();
					View view = App.layoutInflater.inflate(
							R.layout.smile_bottom_layout, null);
					final Button smileDefaultButton = (Button) view
							.findViewById(R.id.smile_default);
					final Button smileServerButton = (Button) view
							.findViewById(R.id.smile_server);
					final ImageView defaultIcon = (ImageView) view
							.findViewById(R.id.defaultIcon);
					final ImageView serverIcon = (ImageView) view
							.findViewById(R.id.serverIcon);
					// The default tab starts marked pressed, matching the showDefaultEmojiPanel
					// call that fills the panel below.
					smileDefaultButton
							.setBackgroundResource(R.drawable.appointment_expression_botton_press);
					defaultIcon
							.setBackgroundResource(R.drawable.appointment_icon_doudou_press);
					final LinearLayout faceItemLayout = (LinearLayout) view
							.findViewById(R.id.face_item_layout);
					Button btn_emoji_delete = (Button) view
							.findViewById(R.id.btn_emoji_delete);
					// Both tab listeners get the same four views so each can set the pressed state
					// of both tabs.
					smileDefaultButton
							.setOnClickListener(new DefaultEmojiTabListener(this, smileDefaultButton, smileServerButton, defaultIcon, serverIcon, faceItemLayout));
					smileServerButton
							.setOnClickListener(new ServerEmojiTabListener(this, smileDefaultButton, smileServerButton, defaultIcon, serverIcon, faceItemLayout));
					btn_emoji_delete.setOnClickListener(new EmojiDeleteListener(this));

					activity.showDefaultEmojiPanel(faceItemLayout);

					activity.chatContainer.addView(view);
					activity.chatContainer
							.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));

				} else {
					msgInput.what = 43;
					activity.handler14.sendMessage(msgInput);

					if (activity.chatContainer.getChildCount() > 0) {
						activity.chatContainer.removeAllViewsInLayout();
					}

					activity.chatContainer.setVisibility(View.GONE);

				}
				activity.gridShown = !activity.gridShown;
			}
			break;
		case R.id.chat_image_btn:
			// 从本地相册选择图片
			LogUtil.error("eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
			EventTracker.onEvent(activity, "SEND_PCITURE_MSG", new String[] { "类别" },
					new String[] { "本地图库" });
			// photoPending is cleared before either picker path, even when no SD card is mounted
			// and only a toast is shown.
			activity.photoPending = false;
			if (PhotoPicker.isSdCardMounted()) {
				PhotoPicker.pickPhoto(activity, 3);
			} else {
				ToastHandler.showToast(App.appContext
						.getString(R.string.string_no_sd_memory_card));
			}
			break;

		case R.id.chat_take_photo_btn:
			// 拍照
			EventTracker.onEvent(activity, "SEND_PCITURE_MSG", new String[] { "类别" },
					new String[] { "拍照" });
			activity.photoPending = false;
			if (PhotoPicker.isSdCardMounted()) {
				PhotoPicker.takePhoto(activity, 2);
			} else {
				ToastHandler.showToast(App.appContext
						.getString(R.string.string_no_sd_memory_card));
			}
			break;
		case R.id.approached_terms: {
			// 常用语
			EventTracker.onEvent(activity, "ENTER_COMMON_SENTENCE", null, null);
			Intent intent = new Intent(activity, AlwaysUseWord.class);
			// The result returns to the activity's onActivityResult with request code 736.
			activity.startActivityForResult(intent, 736);
			break;
		}
		case R.id.chat_send_gift_btn: {
			// 发送礼物
			activity.showGiftPanel();
			break;
		}
		case R.id.chat_change_scene_btn: {
			activity.showSceneGrid();
			break;
		}
		case R.id.chat_dnd_icon: {
			Intent intent = new Intent(activity, SettingMyDnd.class);
			activity.startDndSetting(intent);
			break;
		}
		case R.id.chat_datingprop_btn: {
			activity.showGameProps();
			break;
		}
		case R.id.chat_pingjia_btn: {
			EventTracker.onEvent(activity, "OPEN_PRAISE_PANEL", new String[] { "界面" },
					new String[] { "聊天界面" });
			activity.openPraise();
			break;
		}
		default:
			break;
		}
	}

}
