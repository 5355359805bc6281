/*
 * Configurable dialog that shows either a stock AlertDialog (useAlert true) or a Dialog styled
 * R.style.mydialog, built from the my_dialog layout with a left and a right button. Constructors
 * and setters only store values, and show() reads them all when it builds the window. Settings
 * must therefore be made before show(); later changes do not reach a dialog already showing.
 * show() keeps the window in dialog and sets App.dialogShowing, and dismiss() closes it, clears
 * the flag and calls App.stopSnapshot. Positive and negative settings apply only to the alert
 * path, left and right settings only to the custom path.
 */
package com.elvavan.cnmeach.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.io.Serializable;

public class CustomDialog implements Serializable {

	protected Activity activity;
	private boolean useAlert = true;
	private boolean showIcon = false;
	private DialogInterface.OnClickListener ok;
	private DialogInterface.OnClickListener cancel;
	private CharSequence[] items;
	private DialogInterface.OnClickListener listener;
	private CharSequence[] singleChoiceItems;
	private int checkedItem;
	private DialogInterface.OnClickListener singleChoiceListener;
	protected boolean cancelable = true;
	private boolean showPositive = true;
	/**
	 * Null until show() builds a window; dismiss() needs it, so calling dismiss() first throws
	 * NullPointerException.
	 */
	public Dialog dialog;
	private String leftText;
	private String leftTextColor;
	private String rightText;
	private String rightTextColor;
	private View.OnClickListener leftClick;
	private View.OnClickListener rightClick;
	private String positiveText = null;
	private String negativeText = null;
	private String title = "";
	private String message = "";
	private View contentView = null;
	/**
	 * -1 means the button keeps the layout's own background.
	 */
	private int rightBackgroundRes = -1;
	private int leftBackgroundRes = -1;
	private TextView msgView = null;
	private TextView titleView = null;
	private boolean leftEnabled = true;
	private boolean rightEnabled = true;
	private int spareRes = -1;
	private int spareInt1 = 0;
	private int spareInt2 = 0;
	private boolean spareFlag1 = false;
	private boolean spareFlag2 = false;

	public CustomDialog(Activity activity, boolean useAlert, boolean showIcon,
			String strTitle, String strMessage) {
		this.activity = activity;
		this.useAlert = useAlert;
		this.title = strTitle;
		this.message = strMessage;
		this.showIcon = showIcon;
	}

	public CustomDialog(Activity activity, boolean useAlert, boolean showIcon,
			String strTitle, String strMessage, View contentView) {
		this.activity = activity;
		this.useAlert = useAlert;
		this.title = strTitle;
		this.message = strMessage;
		this.showIcon = showIcon;
		this.contentView = contentView;
	}

	public CustomDialog(Activity activity, boolean useAlert, boolean showIcon,
			String strTitle, String strMessage, View contentView,
			boolean showPositive) {
		this.activity = activity;
		this.useAlert = useAlert;
		this.title = strTitle;
		this.message = strMessage;
		this.showIcon = showIcon;
		this.contentView = contentView;
		this.showPositive = showPositive;
	}

	/**
	 * message keeps its default of "", so the alert path skips setMessage and shows only the title
	 * and the items.
	 */
	public CustomDialog(Activity activity, boolean useAlert, boolean showIcon,
			String strTitle, CharSequence[] items) {
		this.activity = activity;
		this.useAlert = useAlert;
		this.title = strTitle;
		this.showIcon = showIcon;
		this.items = items;
	}

	public CustomDialog(Activity activity, boolean useAlert, boolean showIcon,
			String strTitle, CharSequence[] items, boolean showPositive) {
		this.activity = activity;
		this.useAlert = useAlert;
		this.title = strTitle;
		this.showIcon = showIcon;
		this.items = items;
		this.showPositive = showPositive;
	}

	public void show() {
		// A finishing activity gets no dialog, and dialog and App.dialogShowing stay as they were.
		if (activity.isFinishing()) {
			return;
		}
		if (useAlert) {
			{
				final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				if (contentView != null) {
					builder.setView(contentView);
				}
				if (items != null) {
					builder.setItems(items, listener);
				}
				if (null != singleChoiceItems) {
					builder.setSingleChoiceItems(singleChoiceItems, checkedItem,
							singleChoiceListener);
				}
				builder.setOnKeyListener(new DialogBackKeyListener(this));
				builder.setCancelable(cancelable);

				builder.setTitle(title);
				// message must not be null on this path, because equals is called on it.
				if (!this.message.equals("")) {
					builder.setMessage(this.message);
				}
				if (showPositive) {
					// Without positiveText, the button uses the dialog_accp string and a
					// ConfirmClickListener for this instance. A negative button is added only
					// together with a custom positiveText, so setNegativeText alone shows none.
					if (this.positiveText == null) {
						builder.setPositiveButton(
								App.appContext.getString(R.string.dialog_accp),
								new ConfirmClickListener(this));
					} else {
						builder.setPositiveButton(this.positiveText, ok);
						if (negativeText != null) {
							builder.setNegativeButton(this.negativeText, cancel);
						}
					}
				}
				dialog = builder.create();
				// Touches outside never close it; whether the back key does depends on cancelable
				// and the key listener.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		} else {

			dialog = new Dialog(activity, R.style.mydialog);
			dialog.setOnKeyListener(new BackKeyListener(this));
			View view = null;
			view = View.inflate(activity, R.layout.my_dialog, null);
			Button left = (Button) view.findViewById(R.id.bt_left);
			Button right = (Button) view.findViewById(R.id.bt_right);
			left.setEnabled(leftEnabled);
			right.setEnabled(rightEnabled);
			// This title is replaced further down, where an empty title falls back to
			// home_dialog_title.
			titleView = (TextView) view.findViewById(R.id.title);
			titleView.setText(this.title);
			titleLine = (ImageView) view.findViewById(R.id.dialog_title_line);
			// msgView and iconView are looked up only when there is no contentView. With a
			// contentView, the icon step below finds iconView unset unless an earlier show() set
			// it.
			if (null == contentView) {
				msgView = (TextView) view.findViewById(R.id.msg);
				iconView = (ImageView) view.findViewById(R.id.icon);
				msgView.setText(this.message);
			} else {
				LinearLayout contentLayout = (LinearLayout) view
						.findViewById(R.id.dialog_content_view);
				// contentView must not have a parent yet, because addView throws
				// IllegalStateException for a view that already has one.
				contentLayout.removeAllViews();
				contentLayout.addView(contentView);
			}
			if (null != this.leftText) {
				left.setText(this.leftText);
			}
			if (null != this.rightText) {
				right.setText(this.rightText);
			}
			if (-1 != this.rightBackgroundRes) {
				right.setBackgroundResource(rightBackgroundRes);
			}
			if (-1 != this.leftBackgroundRes) {
				left.setBackgroundResource(leftBackgroundRes);
			}
			// Colors are parsed only at this point; Color.parseColor takes forms like "#RRGGBB" or
			// "#AARRGGBB" and throws IllegalArgumentException for a string it doesn't know.
			if (!TextUtils.isEmpty(leftTextColor)) {
				left.setTextColor(Color.parseColor(leftTextColor));
			}
			if (!TextUtils.isEmpty(rightTextColor)) {
				right.setTextColor(Color.parseColor(rightTextColor));
			}
			// Neither button closes the dialog by itself, so its listener must call dismiss().
			left.setOnClickListener(leftClick);

			if (this.showIcon) {
				if (null != iconView) {
					iconView.setVisibility(View.VISIBLE);
					iconView.setImageBitmap(iconBitmap);
				}
			}

			if (TextUtils.isEmpty(title)) {
				titleView.setText(activity.getText(R.string.home_dialog_title));
			} else {
				titleView.setText(title);
			}
			// For example, at density 2.0 the lone left button becomes 320 px wide.
			if (rightClick == null) {
				// Only one button left: give it a fixed width
				right.setVisibility(View.GONE);
				left.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(activity, 160),
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				right.setOnClickListener(rightClick);
			}

			dialog.setCancelable(this.cancelable);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.FILL_PARENT;
		}
		// Both paths end here, so the flag is true whenever show() got past the finishing check.
		App.dialogShowing = true;
	}

	/**
	 * Call only after show() has built dialog; the flag and App.stopSnapshot are handled here
	 * whichever path built it.
	 */
	public void dismiss() {
		dialog.dismiss();
		App.dialogShowing = false;
		App.stopSnapshot();

	}

	/**
	 * The stock positive button (no positiveText given): it only closes the dialog.
	 */
	void onPositiveClick() {
		dismiss();
	}

	public void setPositiveText(String text) {
		this.positiveText = text;
	}

	public void setNegativeText(String text) {
		this.negativeText = text;
	}

	/**
	 * Used only when positiveText is also set; otherwise the stock button with
	 * ConfirmClickListener is used.
	 */
	public void setPositiveListener(DialogInterface.OnClickListener l) {
		this.ok = l;
	}

	/**
	 * Attached only when both positiveText and negativeText are set.
	 */
	public void setNegativeListener(DialogInterface.OnClickListener l) {
		this.cancel = l;
	}

	public void setLeftClickListener(View.OnClickListener l) {
		this.leftClick = l;
	}

	/**
	 * Leaving this null hides the right button and sets the left one to 160 dp wide.
	 */
	public void setRightClickListener(View.OnClickListener l) {
		this.rightClick = l;
	}

	public void setRightBackgroundRes(int res) {
		this.rightBackgroundRes = res;
	}

	public void setLeftBackgroundRes(int res) {
		this.leftBackgroundRes = res;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setLeftText(String text) {
		this.leftText = text;
	}

	/**
	 * Stored as a string and parsed at show(), for example "#333333"; null or empty keeps the
	 * layout's color.
	 */
	public void setLeftTextColor(String colorRes) {
		this.leftTextColor = colorRes;
	}

	public void setRightText(String text) {
		this.rightText = text;
	}

	public void setRightTextColor(String colorRes) {
		this.rightTextColor = colorRes;
	}

	// The screens name the two buttons of the custom layout (useAlert false) also as confirm /
	// positive / ok (the left one, the only one shown when no right listener is set) and cancel /
	// negative (the right one).

	public void setTitleText(String title) {
		setTitle(title);
	}

	public void setConfirmText(String text) {
		setLeftText(text);
	}

	public void setPositiveButtonText(String text) {
		setLeftText(text);
	}

	public void setCancelText(String text) {
		setRightText(text);
	}

	public void setNegativeButtonText(String text) {
		setRightText(text);
	}

	public void setCancelBackground(int res) {
		setRightBackgroundRes(res);
	}

	public void setCancelButtonBackground(int res) {
		setRightBackgroundRes(res);
	}

	public void setNegativeButtonBackground(int res) {
		setRightBackgroundRes(res);
	}

	public void setConfirmListener(View.OnClickListener l) {
		setLeftClickListener(l);
	}

	public void setOkListener(View.OnClickListener l) {
		setLeftClickListener(l);
	}

	public void setCancelListener(View.OnClickListener l) {
		setRightClickListener(l);
	}

	public void showDialog() {
		show();
	}

	public void dismissDialog() {
		dismiss();
	}

	/**
	 * Receives taps on the list given to the items constructors, on the alert path only.
	 */
	public void setItemsListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Read at show() by both paths, so it affects only dialogs shown after this call.
	 */
	public void setCancelable(boolean default1) {
		this.cancelable = default1;
	}

	private ImageView titleLine;
	private ImageView iconView;
	private Bitmap iconBitmap;

	/**
	 * Converts dp to whole pixels, rounding to the nearest value: 160 dp at density 1.5 gives 240
	 * + 0.5 = 240.5, truncated to 240. A dp of 0 returns 0 at once.
	 */
	private int dpToPx(Context ctx, float dp) {
		if (dp == 0) {
			return 0;
		}
		float scale = ctx.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

}
