/*
 * Handles a click in one of the plaza's magic-item grids. The clicked ShopItem2, its adapter and
 * position are recorded on the activity. A type "1" item needs a prefix from getPrefix; without
 * one, openForResult with request code 1 opens a picker, either the plaza picker when there is no
 * group or the organization member picker in a group. With a prefix, or for any other type, the
 * item becomes the static magicItem and a text for it is inserted at the cursor. After an insert
 * the red dot message is dispatched if not yet shown, and every adapter in items is refreshed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.adapter.PlazaMagicAdapter;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Random;

import net.dalrira.ShopItem2;
import net.calnovan.LooveeService;

/**
 * Handles a click on a magic item: either asks for a target user or inserts the item's text into the input.
 */
class PlazaSendItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final PlazaSendActivity activity;
	final PlazaMagicAdapter adapter;
	/**
	 * Index given at construction and copied to activity.magicPosition; it is separate from
	 * clickPos, which selects the clicked item.
	 */
	final int position;
	/**
	 * Holds PlazaMagicAdapter instances, since the loop after an insert casts the list that way.
	 */
	final ArrayList items;

	PlazaSendItemClickListener(PlazaSendActivity a, PlazaMagicAdapter b, int i, ArrayList list) {
		this.activity = a;
		this.adapter = b;
		this.position = i;
		this.items = list;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter3, View view, int clickPos, long id) {

		activity.magicAdapter = adapter;
		activity.magicPosition = position;
		// The cast expects the adapter to return a ShopItem2; a null item ends the handler with
		// only these three fields changed.
		activity.selectedItem = (ShopItem2) adapter.getItem(clickPos);
		boolean purchased = false;

		if (activity.selectedItem != null) {
			EventTracker.onEvent(activity, "RECHARGE_ALIPAY", new String[]{"类别"}, new String[]{activity.selectedItem.getType()});
			if (activity.selectedItem.getType().equals("1")) {

				String prefix = activity.getPrefix();
				// With a null prefix nothing is inserted: each path below opens a picker or shows
				// a toast and returns, so purchased stays false.
				if (prefix == null) {
					if (StringUtils.isEmpty(activity.groupId)) {
						Intent intent = new Intent(activity, PlazaSelectUserActivity.class);
						intent.putExtra("isfromMagic", true);
						activity.openForResult(intent, 1);
						activity.keyboardShown = false;
						return;
					} else {
						if (activity.organization == null) {
							// Without an organization object, the id comes from the joined chat
							// room; if no room is joined, a toast is shown and nothing opens.
							if (LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isJoined()) {
								String lid = LooveeService.instance.chatRoom.getId();
								// Id "1000" is refused with a toast before any picker opens; the
								// organization branch below applies the same check to its own id.
								if (lid.equals("1000")) {
									ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_novice_org_send_msg_rule));
									return;
								}
								Intent intent = new Intent(activity, PlazasendSelectUserForOrgMembersActivity.class);
								intent.putExtra("isfromMagic", true);
								intent.putExtra("id", lid);
								intent.putExtra("isTop", activity.isTop);
								intent.putExtra("group", activity.groupId);
								intent.putExtra("isTrueword", false);
								intent.putExtra("isSend", true);
								activity.openForResult(intent, 1);
								activity.keyboardShown = false;
								return;
							} else {
								ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_relieve_tip));
								return;
							}
						} else {
							if (activity.organization.getId().equals("1000")) {
								ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_novice_org_send_msg_rule));
								return;
							}
							Intent intent = new Intent(activity, PlazasendSelectUserForOrgMembersActivity.class);
							intent.putExtra("isfromMagic", true);
							intent.putExtra("id", activity.organization.getId());
							intent.putExtra("isTop", activity.isTop);
							intent.putExtra("group", activity.groupId);
							intent.putExtra("isTrueword", false);
							intent.putExtra("isSend", true);
							activity.openForResult(intent, 1);
							activity.keyboardShown = false;
							return;
						}
					}
				} else {
					// Inserting a magic text always turns off the top flag and resets its icon.
					if (activity.isTop) {
						activity.isTop = false;
						activity.topIcon.setImageResource(R.drawable.guangc_icon_function_s);
					}
					PlazaSendActivity.magicItem = activity.selectedItem;

					activity.inputEdit.setText("");

					String superProductKey = PlazaSendActivity.magicItem.getKey();
					int resId = PlazaSendActivity.getStringArrayResId(activity, superProductKey);
					String superInputString = "";
					if (resId > 0) {
						String[] array = activity.getResources().getStringArray(resId);
						if (array != null && array.length > 0) {
							// Math.round(random * (n - 1)) gives an index from 0 to n-1; for n =
							// 3, values below 0.25 give 0, values from 0.25 to 0.75 give 1, and
							// the rest give 2.
							superInputString = array[(int) Math.round(Math.random() * (array.length - 1))];
						}
					}
					// The prefix and a space always lead, so prefix "@x" and entry "hi" give "@x
					// hi"; when there is no array, only the prefix and a space are inserted.
					superInputString = prefix + " " + superInputString;

					activity.superButton.setImageResource(R.drawable.guangc_icon_function_super_press);
					activity.inputHandler.sendEmptyMessage(4);
					activity.keyboardShown = false;

					activity.cursorPos = activity.inputEdit.getSelectionStart();
					Editable edit = activity.inputEdit.getEditableText();

					// A negative cursor, or one at or past the end, appends the text; any other
					// position inserts it at the cursor.
					if (activity.cursorPos < 0 || activity.cursorPos >= edit.length()) {
						edit.append(superInputString);
					} else {
						edit.insert(activity.cursorPos, superInputString);
					}

					purchased = true;
				}
			} else {
				// Types other than "1" need no prefix or picker; their text comes from the item's
				// own texts list instead of a string-array resource.
				if (activity.isTop) {
					activity.isTop = false;
					activity.topIcon.setImageResource(R.drawable.guangc_icon_function_s);
				}
				PlazaSendActivity.magicItem = activity.selectedItem;

				activity.inputEdit.setText("");

				String superProductKey = PlazaSendActivity.magicItem.getKey();
				PlazaSendActivity.getStringArrayResId(activity, superProductKey);
				String superInputString = "";
				if (PlazaSendActivity.magicItem.getTexts().size() > 0) {
					Random random = new Random();
					// nextInt(size) gives each text an equal chance; an empty list leaves the
					// inserted text empty.
					int index = random.nextInt(PlazaSendActivity.magicItem.getTexts().size());
					superInputString = (String) PlazaSendActivity.magicItem.getTexts().get(index);
				}

				activity.superButton.setImageResource(R.drawable.guangc_icon_function_super_press);
				activity.inputHandler.sendEmptyMessage(4);
				activity.keyboardShown = false;

				activity.cursorPos = activity.inputEdit.getSelectionStart();
				Editable edit = activity.inputEdit.getEditableText();

				if (activity.cursorPos < 0 || activity.cursorPos >= edit.length()) {
					edit.append(superInputString);
				} else {
					edit.insert(activity.cursorPos, superInputString);
				}

				purchased = true;
			}

			// Only the two insert paths reach this point with purchased set; the picker and toast
			// paths have already returned.
			if (purchased) {
				// dispatchMessage runs the red dot message at once rather than queuing it, so it
				// completes before the adapters refresh.
				if (!activity.redDotShown) {
					Message msg = new Message();
					msg.what = 1;
					msg.obj = "red";
					activity.inputHandler.dispatchMessage(msg);
				}
				// The loop variable shadows the adapter field, and every adapter in items is
				// refreshed, not just the clicked one.
				for (PlazaMagicAdapter adapter : (ArrayList<PlazaMagicAdapter>) items) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
