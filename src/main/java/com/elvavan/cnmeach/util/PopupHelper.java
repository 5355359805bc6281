/*
 * Static factories for the app's PopupWindows. Each factory makes its popup focusable and
 * touchable outside, gives it an empty BitmapDrawable background, and wires a dismiss listener.
 * Where there are choices, click listeners report them to the caller's Handler as message codes.
 * The wheel popup keeps its items and current choice in static fields that
 * WheelValueChangeListener updates and WheelSureClickListener sends, so a second wheel popup
 * overwrites both fields for the first.
 */
package com.elvavan.cnmeach.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ArrayWheelAdapter;
import com.elvavan.cnmeach.view.PageIndicator;
import com.elvavan.cnmeach.view.WheelView;
import com.elvavan.duimianduixiang.R;

public class PopupHelper {

	/**
	 * Item strings of the current wheel; set in createWheelPopup and indexed by
	 * WheelValueChangeListener.
	 */
	static String[] wheelItems;
	/**
	 * The choice sent on confirm; seeded with the default item and replaced on every wheel change.
	 */
	static String selectedItem;

	private static boolean initialized = false;
	private static boolean loaded = false;
	private static PagedView pagedView = null;
	private static PageIndicator pageIndicator = null;

	public static PopupWindow createSelectPopup(Handler handler, Context context) {
		final View popupWindow = App.layoutInflater.inflate(
				R.layout.plaza_select_popup, null);
		final PopupWindow popupWindow2 = new PopupWindow(popupWindow,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		// A non-null background is what lets outside touches and the back key dismiss a
		// PopupWindow on older platform versions.
		popupWindow2.setBackgroundDrawable(new BitmapDrawable());
		// Clicking a filter item sends its code and then dismisses, so the handler receives that
		// code followed by 16.
		popupWindow2.setOnDismissListener(new DismissSendMessageListener(handler));

		TextView selectAll = (TextView) popupWindow.findViewById(R.id.select_all);
		TextView selectSystem = (TextView) popupWindow.findViewById(R.id.select_system);
		TextView selectUser = (TextView) popupWindow.findViewById(R.id.select_user);
		TextView selectMy = (TextView) popupWindow.findViewById(R.id.select_my);
		View selectAudio = popupWindow.findViewById(R.id.select_audio_fl);

		selectMy.setText(" @ " + context.getString(R.string.string_plaza_select_my));

		// Codes sent: all 0, system 1, user 2, my 3, audio 4.
		selectAll.setOnClickListener(new SelectAllClickListener(handler, popupWindow2));
		selectSystem.setOnClickListener(new SelectSystemClickListener(handler,popupWindow2));
		selectUser.setOnClickListener(new SelectUserClickListener(handler,popupWindow2));
		selectMy.setOnClickListener(new SelectMyClickListener(handler,popupWindow2));
		selectAudio.setOnClickListener(new SelectAudioClickListener(handler,popupWindow2));

		return popupWindow2;
	}

	/**
	 * Wraps a caller-built view; dismissal sends 16 to the handler.
	 */
	public static PopupWindow createHandlerViewPopup(Handler handler,Context context, View popupWindow) {
		final PopupWindow popupWindow2 = new PopupWindow(popupWindow,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.setBackgroundDrawable(new BitmapDrawable());
		popupWindow2.setOnDismissListener(new DismissNotifyListener(handler));
		return popupWindow2;
	}

	/**
	 * Wraps a caller-built view; dismissal is ignored.
	 */
	public static PopupWindow createViewPopup(Context context, View popupWindow) {
		final PopupWindow popupWindow2 = new PopupWindow(popupWindow,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.setBackgroundDrawable(new BitmapDrawable());
		popupWindow2.setOnDismissListener(new IdleDismissListener());
		return popupWindow2;
	}

	public static PopupWindow createSuperTipPopup(Context context,String tip) {
		final View popupWindow = App.layoutInflater.inflate(R.layout.plaza_super_tip_popup, null);
		final PopupWindow popupWindow2 = new PopupWindow(popupWindow,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.setBackgroundDrawable(new BitmapDrawable());
		popupWindow2.setOnDismissListener(new QuietDismissListener());

		TextView textView = (TextView) popupWindow.findViewById(R.id.tip);
		textView.setText(tip);

		// The whole tip view acts as a close button.
		popupWindow.setOnClickListener(new PopupDismissClickListener(
				popupWindow2));

		return popupWindow2;
	}

	/**
	 * Fills the parent in both directions.
	 */
	public static PopupWindow createFullScreenPopup(Context context,View popupWindow) {
		final PopupWindow popupWindow2 = new PopupWindow(popupWindow,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.setBackgroundDrawable(new BitmapDrawable());
		popupWindow2.setOnDismissListener(new DefaultDismissListener());
		return popupWindow2;
	}

	public static PopupWindow createWheelPopup(Handler handler, Context context,final int value) {
		final View popupWindow = App.layoutInflater.inflate(
				R.layout.wheel_view, null);
		// Full width, wrapped height.
		final PopupWindow popupWindow2 = new PopupWindow(popupWindow,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.setBackgroundDrawable(new BitmapDrawable());

		Button cancel = (Button) popupWindow.findViewById(R.id.wheel_cancel);
		Button sure = (Button) popupWindow.findViewById(R.id.wheel_sure);
		TextView title = (TextView) popupWindow.findViewById(R.id.wheel_title);

		WheelView wheelValue = (WheelView) popupWindow
				.findViewById(R.id.wheel_info);

		cancel.setOnClickListener(new PopupCancelClickListener(popupWindow2));
		// The value passes through as arg1 of the confirm message, so the handler can tell the
		// wheels apart.
		sure.setOnClickListener(new WheelSureClickListener(value,handler, popupWindow2));

		// 19 loads gold amounts and 20 loads people counts. Any other value keeps whatever
		// wheelItems a previous call left.
		switch (value) {
		case 19:
			wheelItems = context.getResources().getStringArray(R.array.throw_ball_golds);
			title.setText(R.string.string_choose_gold_count);
			break;
		case 20:
			wheelItems = context.getResources().getStringArray(R.array.throw_ball_people);
			title.setText(R.string.string_video_title);
			break;
		default:
			break;
		}
		wheelValue.setVisibleItems(25);
		wheelValue.setAdapter(new ArrayWheelAdapter(wheelItems));
		// Index 9 is the tenth item, so the array needs at least ten entries. Seeding selectedItem
		// means confirming without scrolling sends that item.
		int defaultIndex = 9;
		wheelValue.setCurrentItem(defaultIndex);
		selectedItem = wheelItems[defaultIndex];
		wheelValue.addChangingListener(new WheelValueChangeListener());

		popupWindow2.setOnDismissListener(new SilentDismissListener());

		return popupWindow2;
	}

}
