/*
 * Builds the app's popup windows. createRecordWindow inflates the recording layout into a
 * focusable popup and returns its controls bundled in RecordViews. createBasePopup wraps a
 * caller's view in a shared base layout styled by a PopupConfig; showBasePopup creates one and
 * shows it centred. Both creators call onPopupShown on an activity, but only showBasePopup and
 * showAtCenter display a window.
 */
package com.elvavan.cnmeach.newpack.util.callback;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.audio.record.RecordViews;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.duimianduixiang.R;

public class PopupFactory {
	public static RecordViews createRecordWindow(BaseActivity context, boolean dismissImmediately) {
		View view = App.layoutInflater.inflate(R.layout.new_record_window, null);
		PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// A PopupWindow dismisses on outside touches only if it has a background, hence the empty
		// BitmapDrawable; otherwise the popup is only made focusable.
		if(dismissImmediately) {
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setFocusable(true);
		}
		
		RecordViews views = new RecordViews();
		
		// Controls are mapped by id, for example R.id.negative_button is stored as the hint text
		// and R.id.postive_button as the title.
		views.setProgressBar(((ProgressBar) view
				.findViewById(R.id.recording_beat)));
		views.setTimerText((TextView) view.findViewById(R.id.record_time));
		
		views.setCloseButton(view.findViewById(R.id.icon_close));
		views.setSaveButton(view.findViewById(R.id.rec_layout));
		views.setPlayButton(view.findViewById(R.id.play));
		views.setResetButton(view.findViewById(R.id.press_to_recall));
		views.setStopButton(view.findViewById(R.id.press_to_save));
		views.setRecordButton(view.findViewById(R.id.press_to_talk));
		
		views.setHintText((TextView) view.findViewById(R.id.negative_button));
		views.setTitleText((TextView) view.findViewById(R.id.postive_button));
		views.setInfoText((TextView) view.findViewById(R.id.price));
		views.setPopupWindow(popupWindow);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.update();
		// The activity is notified at creation, before the window is shown anywhere.
		context.onPopupShown();
		return views;
	}
	
	/**
	 * The window comes back unshown; showBasePopup or showAtCenter can display it.
	 */
	public static PopupWindow createBasePopup(View view, PopupConfig config) {
		LayoutInflater inflater = (LayoutInflater)config.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.new_base_pop_window, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		// The default drawable is removed before any configured backgroundResource is applied
		// below, so a set resource still shows when keepBackground is false.
		if (!config.isKeepBackground()) {
			contentView.findViewById(R.id.background).setBackgroundDrawable(null);
		}
		
		View closeButton = contentView.findViewById(R.id.icon_close);
		// The close button always dismisses the window; showClose only controls whether it is
		// visible.
		closeButton.setOnClickListener(new CloseClickListener(popupWindow));
		
		if(config.isShowClose()) {
			ViewVisibility.show(closeButton);
		} else {
			ViewVisibility.hide(closeButton);
		}
		
		// Any dismissal, by close button or otherwise, runs the config callback and then
		// onPopupDismissed on the current activity.
		popupWindow.setOnDismissListener(new PopupDismissListener(config));
		
		LinearLayout container = (LinearLayout) contentView.findViewById(R.id.container);
		View labelView = contentView.findViewById(R.id.left_top_label);
		View backgroundView = contentView.findViewById(R.id.background);
		
		// The caller's view is given params that fill the container, replacing any it had.
		LayoutParams displayLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		view.setLayoutParams(displayLayoutParams);
		
		// If the layout has no container, the caller's view is not added.
		if(container != null) {
			container.addView(view);
		}
		
		if(config.getBackgroundResource() != -1) {
			backgroundView.setBackgroundResource(config.getBackgroundResource());
		}
		
		// A label resource shows the top-left label; -1 sets it to GONE.
		if(config.getLabelBackground() != -1) {
			labelView.setBackgroundResource(config.getLabelBackground());
			labelView.setVisibility(View.VISIBLE);
		} else {
			labelView.setVisibility(View.GONE);
		}
		
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.update();
		// Pairs with the onPopupDismissed call that PopupDismissListener makes later.
		ActivityTracker.getInstance().getCurrentActivity().onPopupShown();
		
		return popupWindow;
	}
	
	/**
	 * Creates a base popup and shows it centred in the parent's window with no offset.
	 */
	public static PopupWindow showBasePopup(View parent, View view, PopupConfig config) {
		PopupWindow popupWindow = createBasePopup(view, config);
		popupWindow.showAtLocation(parent,Gravity.CENTER, 0, 0);
		return popupWindow;
	}
	
	public static void showAtCenter(View parent, PopupWindow window) {
		window.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	// Focusable wrap-content popup that closes on an outside touch
	public static PopupWindow createWrapperWindow(View view) {
		PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}
}
