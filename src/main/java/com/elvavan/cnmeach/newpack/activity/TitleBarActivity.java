/*
 * Base screen that wraps a subclass's content in a shared frame: a title bar with left and right
 * controls, a count badge on the left, a slide-in notice area and a swipe-to-finish root. onCreate
 * builds the frame through initTitleBar, registers one broadcast receiver for many notify actions,
 * then calls onCreateViews. Subclasses add content with setContentLayout and adjust the bar
 * through setters, several of which act on either the image button or the text button, depending
 * on that side's current image mode. The class also routes back presses and the results of the
 * contact picker and of photo capture, gallery and crop screens, reporting them through
 * onImageResult and onContactPicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ActivityViewListener;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.view.SlidFinishLayout;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.common.ImageCaptureHelper;
import com.elvavan.cnmeach.newpack.common.crop.CropRequest;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.io.IOException;

import net.dalrira.BaseResponse;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.UserInfo2;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class TitleBarActivity extends BaseActivity implements OnClickListener {

	private LinearLayout titleBarLayout;
	private LinearLayout contentLayout;
	private LinearLayout customTitleBar;
	LinearLayout noticeArea;
	private Animation noticeAnimation;
	private View customView;
	private Button leftButton;
	private Button rightButton;
	private ImageButton leftImageButton;
	private ImageButton rightImageButton;
	RelativeLayout baseTitleBar;
    TextView leftNewNum;
    TextView rightNewNum;
	TextView leftTextView;
	TextView rightTextView;
	ImageView messageHintIcon;

	private BaseResponse titleBarInfo;

	private SlidFinishLayout rootLayout;

	private TextView centerMsg;

	ActivityViewListener noticeListener;
	boolean noticeShowing = false;
	boolean noticeAutoDismiss = true;

	/**
	 * Five seconds in milliseconds; noticeDuration starts from it, and setNoticeDuration replaces
	 * it only with positive values.
	 */
	private long defaultNoticeDuration = 5 * 1000;
	long noticeDuration = defaultNoticeDuration;
	/**
	 * -1 means showNotice and dismissNotice load the default custom_notice_show and
	 * custom_notice_dismiss animations.
	 */
	private int showNoticeAnimRes = -1;
	private int hideNoticeAnimRes = -1;
	/**
	 * What code of the auto-hide message on noticeHandler; dismissNotice removes pending ones so a
	 * hide cannot fire again after a manual dismiss.
	 */
	private final int hideNoticeMessage = 10011;
	/**
	 * These two flags decide whether the mode-dependent setters (background, click listener,
	 * visibility, image) act on the ImageButton or on the text Button of each side.
	 */
	private boolean rightImageMode = false;
	private boolean leftImageMode = false;
	protected final String logTag = "TitleBarActivity";
	/**
	 * When false, a back press that gets past the earlier checks in handleBack goes to toggleMenu
	 * instead of finishing.
	 */
	private boolean finishOnBack = true;
	protected boolean showTitleFlag = false;
	
	/**
	 * Request code passed by pickContact and matched in onActivityResult.
	 */
	private final int pickContactRequest = 1024;
	private Side titleBarMode = Side.RIGHT;
	
	/**
	 * Ensures the delayed start task is posted on the first onStart only, not again when the
	 * screen returns from the background.
	 */
	private boolean startedOnce = false;

	Handler noticeHandler = new TitleBarHandler(this);

	private AnimationListener noticeAnimListener = new TitleBarAnimationListener(this);
	
	private boolean pendingFlag = false;
	protected Handler uiHandler = new TitleBarMessageHandler(this);
	/**
	 * Set by setPendingAction before an image is picked; the photo and gallery handlers report
	 * nothing while it is null.
	 */
	private CropRequest pendingAction;

	/**
	 * The frame views are found before onCreateViews runs, so a subclass's onCreateViews can
	 * already use the title bar fields.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initTitleBar();
		
		registerActionReceiver();
		onCreateViews();
	}

	/**
	 * Mode NON clears both badge flags, so later setTextViewVisible(null, true) calls cannot bring
	 * the left count back.
	 */
	protected void setTitleBarMode(Side mode) {
		titleBarMode = mode;
		if(mode == Side.NON) {
			showLeftNewNum = false;
			showRightNewNum = false;
			setTextViewVisible((TextView)null, false);
			onTextViewVisibility((TextView)null, false);
		}
	}

	protected void onStart() {
		super.onStart();
		if (!startedOnce) {
			startedOnce = true;
			// Runs 500 ms after the first start, posted on a new Handler bound to the thread
			// calling onStart.
			new Handler().postDelayed(new DelayedStartRunnable(this), 500);
		}
	}

	protected void onResume() {
		super.onResume();
	}

	/**
	 * Clears drawable callbacks on the frame views so the drawables no longer reference views of
	 * this finished screen, then drops customView.
	 */
	protected void onDestroy() {
		super.onDestroy();
		
		unbindDrawables(baseTitleBar);
		unbindDrawables(customTitleBar);
		unbindDrawables(contentLayout);
		
		if(rootLayout != null && rootLayout.getBackground() != null)
			rootLayout.getBackground().setCallback(null);
		
		if(rightImageButton != null && rightImageButton.getBackground() != null)
			rightImageButton.getBackground().setCallback(null);
		
		if(leftImageButton != null && leftImageButton.getBackground() != null)
			leftImageButton.getBackground().setCallback(null);
		
		if(customView != null && customView.getBackground() != null)
			customView.getBackground().setCallback(null);
		
		customView = null;
		// messageReceiver was unregistered by super.onDestroy (unregisterReceivers below).
	}

	/**
	 * Sets the content view and finds all title bar views. Both sides start in image mode with the
	 * list icon as the left image. onCreate calls it; screens that call it again (after
	 * super.onCreate) get a fresh base layout, so their own content must be set after it.
	 */
	public void initTitleBar() {
		setContentView(R.layout.base_title_bar_layout);

		messageHintIcon = (ImageView) findViewById(R.id.iv_message_hint);
		
		rootLayout = (SlidFinishLayout) findViewById(R.id.titleBarRootLl);
	
		titleBarLayout = (LinearLayout) findViewById(R.id.title_bar_layout);
		baseTitleBar = (RelativeLayout) findViewById(R.id.base_title_bar);
		customTitleBar = (LinearLayout) findViewById(R.id.custom_title_bar);
		contentLayout = (LinearLayout) findViewById(R.id.title_bar_content_layout);
		leftButton = (Button) findViewById(R.id.button_left);
		rightButton = (Button) findViewById(R.id.button_right);
		rightImageButton = (ImageButton) findViewById(R.id.img_button_right);
		leftImageButton = (ImageButton) findViewById(R.id.img_button_left);
		leftNewNum = (TextView)findViewById(R.id.new_num_left);
		rightNewNum = (TextView)findViewById(R.id.new_num_right);
		centerMsg = (TextView)findViewById(R.id.center_msg);
		noticeArea = (LinearLayout) findViewById(R.id.title_bar_notice_area);

		// Turning both image modes on hides both text buttons; a subclass that wants a text side
		// must call setLeftImageMode or setRightImageMode with false afterwards.
		setRightImageMode(true);
		setLeftImageMode(true);
		
		// The list icon is the one image setLeftImage accepts without clearing showLeftNewNum, so
		// the left badge stays usable by default.
		setLeftImage(R.drawable.toolbar_icon_list_button_selector);
		
		setButtonListeners();
		
		// Hides the built-in left count and resets the stored badge references to null.
		setNewNumViews((TextView)null, (TextView)null);
		
		setSwipeEnabled(true);
	}

	/**
	 * With false the root layout is given null, so swiping no longer finishes this screen.
	 */
	public void setSwipeEnabled(boolean enabled) {
		if(enabled) {
			rootLayout.attachActivity(this);
		} else {
			rootLayout.attachActivity(null);
		}
	}
	
	public void setButtonListeners() {
		leftImageButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightImageButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	/**
	 * Applies titleBarInfo to the views; it assumes setTitleBarData(BaseResponse) has stored a
	 * non-null value.
	 */
	private void setTitleBarData() {

		rightImageMode = titleBarInfo.isRightImageMode();
		leftImageMode = titleBarInfo.isLeftImageMode();
		// Image modes are only switched on here; a false flag leaves both buttons of that side as
		// they were.
		if (rightImageMode) {
			rightButton.setVisibility(View.GONE);
			rightImageButton.setVisibility(View.VISIBLE);
		}
		if (leftImageMode) {
			leftButton.setVisibility(View.GONE);
			leftImageButton.setVisibility(View.VISIBLE);
		}
		if (titleBarInfo.isTitleBarHidden()) {
			hideTitleBar();
		}

		// A custom layout replaces the standard bar, so the side, image, text and centre settings
		// in the data are skipped.
		if (titleBarInfo.getCustomTitleLayout() != -1) {
			setCustomTitleLayout(titleBarInfo.getCustomTitleLayout());
		} else {
			if (titleBarInfo.isRightHidden()) {
				// setRightVisible(true) hides the right controls, matching the hidden flag.
				setRightVisible(true);
			} else {
				if (titleBarInfo.getRightBackground() != -1) {
					setRightBackground(titleBarInfo.getRightBackground());
				}
				
				if (titleBarInfo.getRightImage() != -1) {
					setRightImage(titleBarInfo.getRightImage());
				}
				
				if (!StringUtils.isEmpty(titleBarInfo.getRightText())) {
					setRightText(titleBarInfo.getRightText());
				}
			}
			if (titleBarInfo.isLeftHidden()) {
				// Same as on the right: true makes the left control invisible.
				setLeftVisible(true);
			} else {
				if (titleBarInfo.getLeftBackground() != -1) {
					setLeftBackground(titleBarInfo.getLeftBackground());
				}
				if (!StringUtils.isEmpty(titleBarInfo.getLeftText())) {
					setLeftText(titleBarInfo.getLeftText());
				}
			}
			setCenterText(titleBarInfo.getCenterText());
		}
		
		// Re-registers this activity as listener on all four buttons, replacing any listener a
		// subclass set before.
		setButtonListeners();
	}
	
	/**
	 * Sets the same back-press flag as setBackPressFinish.
	 */
	public void setPendingActionFlag(boolean flag) {
		this.finishOnBack = flag;
	}

	protected void setTitleBarData(BaseResponse data) {

		// A null response is rejected at once rather than failing later inside setTitleBarData().
		if (data == null)
			throw new IllegalArgumentException();

		titleBarInfo = data;

		setTitleBarData();

	}

	/**
	 * Inflates without a parent and adds the view to the content area with full width and height;
	 * each call appends another view. If contentLayout is still null, the view is kept in
	 * customView but not added.
	 */
	public void setContentLayout(int layoutId) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		customView = inflater.inflate(layoutId, null);
		// BaseActivity.onCreate calls this before initTitleBar has found the content area.
		if (customView != null && contentLayout != null) {
			customView.setLayoutParams(new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			contentLayout.addView(customView);
		}
	}

	/**
	 * Appends the inflated layout to the custom bar area and hides the standard bar; repeated
	 * calls stack layouts side by side in that area.
	 */
	protected void setCustomTitleLayout(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View titleBar = inflater.inflate(layoutId, null);
		if (titleBar != null) {
			customTitleBar.addView(titleBar);
			baseTitleBar.setVisibility(View.GONE);
		}
	}

	protected void addCustomTitleView(View titleView) {
		if (titleView != null) {
			customTitleBar.addView(titleView);
			baseTitleBar.setVisibility(View.GONE);
		}
	}

	public void hideTitleBar() {
		baseTitleBar.setVisibility(View.GONE);
	}

	/** Shows or hides the standard title bar of this screen. */
	@Override
	public void setTitleBarVisible(boolean visible) {
		baseTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public TextView getCenterMsgView() {
		return centerMsg;
	}

	public void setLeftText(String text) {
		leftButton.setText(text);
	}

	public void setRightText(String text) {
		rightButton.setText(text);
	}
	
	public void setRightTextRes(int resId){
		rightButton.setText(resId);
	}

	public void setCenterText(String text) {
		centerMsg.setText(text);
	}

	public void setCenterTextRes(int resId) {
		centerMsg.setText(resId);
	}
	
	/**
	 * Acts on whichever left view the current mode selects, so call it after the mode is set.
	 */
	public void setLeftBackground(int bgDrawable) {
		if (leftImageMode) {
			leftImageButton.setBackgroundResource(bgDrawable);
		} else {
			leftButton.setBackgroundResource(bgDrawable);
		}
	}

	public void setRightBackground(int bgDrawable) {
		if (rightImageMode) {
			rightImageButton.setBackgroundResource(bgDrawable);
		} else {
			rightButton.setBackgroundResource(bgDrawable);
		}
	}

	/**
	 * Has no effect in text mode; any icon other than the list icon hides the left count and
	 * clears showLeftNewNum for good.
	 */
	public void setLeftImage(int image) {
		if (leftImageMode) {
			leftImageButton.setImageResource(image);
			if(image != R.drawable.toolbar_icon_list_button_selector) {
				setTextViewVisible((TextView)null, false);
                showLeftNewNum = false;
			}
		}
	}

	/**
	 * Only in image mode; clears showRightNewNum each time an image is set.
	 */
	public void setRightImage(int image) {
		if (rightImageMode) {
			rightImageButton.setImageResource(image);
			onTextViewVisibility((TextView)null, false);
            showRightNewNum = false;
		}
	}

	/**
	 * The parameter is inverted: true makes the current left view INVISIBLE (keeping its space)
	 * and, in image mode, hides the left count; false shows it.
	 */
	public void setLeftVisible(boolean visiable) {
		if (visiable) {
			if (leftImageMode) {
				leftImageButton.setVisibility(View.INVISIBLE);
				setTextViewVisible((TextView)null, false);
                showLeftNewNum = false;
			} else {
				leftButton.setVisibility(View.INVISIBLE);
			}
		} else {
			if (leftImageMode) {
				leftImageButton.setVisibility(View.VISIBLE);
			} else {
				leftButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * True hides both right views regardless of mode; false shows only the view of the current
	 * mode.
	 */
	public void setRightVisible(boolean visiable) {
		if (visiable) {
			rightImageButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
            onTextViewVisibility((TextView) null, false);
            showRightNewNum = false;
		} else {
			if (rightImageMode) {
				rightImageButton.setVisibility(View.VISIBLE);
			} else {
				rightButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setLeftImageClickListener(OnClickListener l) {
		if (leftImageMode) {
			leftImageButton.setOnClickListener(l);
		} else {
			leftButton.setOnClickListener(l);
		}
	}

	public void setRightImageClickListener(OnClickListener l) {
		if (rightImageMode) {
			rightImageButton.setOnClickListener(l);
		} else {
			rightButton.setOnClickListener(l);
		}
	}
	
	/**
	 * Only the text button is affected; the right image button stays clickable.
	 */
	public void setRightEnabled(boolean enabled) {
		if (rightButton != null){
			rightButton.setClickable(enabled);
			rightButton.setEnabled(enabled);
		}		
	}

	/**
	 * set title bar background color
	 * 
	 * @param color
	 */
	public void setBarBackgroundColor(int color) {
		if (baseTitleBar != null) {
			baseTitleBar.setBackgroundColor(color);
		}
	}

	/**
	 * Shows the text button and hides the image button, but leftImageMode is left unchanged, so
	 * mode-dependent setters still target the image button.
	 */
	public void setLeftButtonBackground(int resId) {
		if (leftButton != null) {
			leftImageButton.setVisibility(View.GONE);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(resId);
		}
	}

	/**
	 * Makes the text button visible without hiding the image button or changing rightImageMode.
	 */
	public void showRightText(String text) {
		if (rightButton != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(text);
		}
	}

	public void setRightTextColor(int color) {
		if (rightButton != null) {
			rightButton.setTextColor(color);
		}
	}

	public void setLeftButtonClickListener(OnClickListener listener) {
		if (leftButton != null) {
			leftButton.setOnClickListener(listener);
		}
	}

	public void setRightButtonClickListener(OnClickListener listener) {
		if (rightButton != null) {
			rightButton.setOnClickListener(listener);
		}
	}

	/**
	 * Switches which right view is shown; leaving image mode also clears showRightNewNum.
	 */
	public void setRightImageMode(boolean rightImageMode) {
		this.rightImageMode = rightImageMode;
		if (rightImageMode) {
			rightImageButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setVisibility(View.VISIBLE);
			rightImageButton.setVisibility(View.GONE);
			onTextViewVisibility((TextView)null, false);
            showRightNewNum = false;
		}
	}

	/**
	 * Leaving image mode hides the left count and clears showLeftNewNum, so the badge stays hidden
	 * even if image mode is turned on again.
	 */
	public void setLeftImageMode(boolean leftImageMode) {
		this.leftImageMode = leftImageMode;
		if (leftImageMode) {
			leftImageButton.setVisibility(View.VISIBLE);
			leftButton.setVisibility(View.GONE);
		} else {
			leftButton.setVisibility(View.VISIBLE);
			leftImageButton.setVisibility(View.GONE);
			setTextViewVisible((TextView)null, false);
            showLeftNewNum = false;
		}
	}

	/**
	 * A null listener is ignored, so an existing listener cannot be cleared through this method.
	 */
	protected void setNoticeListener(ActivityViewListener l) {
		if (l != null)
			noticeListener = l;
	}

	/**
	 * set one activity view to notice area
	 * 
	 * @param newView
	 */
	protected void setNoticeView(View newView) {
		// Replaces the notice content with one full-width, wrap-height view and makes the whole
		// area clickable through NoticeClickListener.
		if (noticeArea != null && newView != null) {
			noticeArea.removeAllViews();
			newView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			noticeArea.addView(newView);
			noticeArea.setOnClickListener(new NoticeClickListener(this));
		}
	}
	
	/**
	 * set one activity view to notice area
	 * 
	 * @param newView
	 * @param fill
	 *            whether the view fills the notice area in height
	 */
	protected void setNoticeViewFill(View newView, boolean fill) {
		// Like setNoticeView, but with a fill option and without installing a click listener on
		// the area.
		if (noticeArea != null && newView != null) {
			noticeArea.removeAllViews();
			if(fill)
				newView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
			else
				newView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT));
			noticeArea.addView(newView);
		}
	}

	protected void setNoticeDuration(long duration) {
		if (duration > 0) {
			noticeDuration = duration;
		}
	}

	protected void setNoticeAutoDismiss(boolean autoDismiss) {
		noticeAutoDismiss = autoDismiss;
	}

	protected boolean isNoticeShowing() {
		return noticeShowing;
	}

	/**
	 * Does not check noticeShowing, so calling it while a notice is up restarts the show
	 * animation; noticeAnimListener receives the animation events.
	 */
	protected void showNotice() {

		if (noticeArea != null) {
			noticeArea.setVisibility(View.VISIBLE);
			noticeShowing = true;
			if (showNoticeAnimRes != -1)
				noticeAnimation = AnimationUtils.loadAnimation(this,
						showNoticeAnimRes);
			else
				noticeAnimation = AnimationUtils.loadAnimation(this,
						R.anim.custom_notice_show);

			noticeAnimation.setAnimationListener(noticeAnimListener);
			noticeArea.startAnimation(noticeAnimation);
		}
	}

	protected void dismissNotice() {
		// noticeShowing is cleared before the hide animation starts, so a second call during the
		// animation does nothing.
		if (noticeArea != null && noticeShowing) {
			noticeHandler.removeMessages(hideNoticeMessage);
			noticeShowing = false;

			if (hideNoticeAnimRes != -1)
				noticeAnimation = AnimationUtils.loadAnimation(this,
						hideNoticeAnimRes);
			else
				noticeAnimation = AnimationUtils.loadAnimation(this,
						R.anim.custom_notice_dismiss);

			noticeAnimation.setAnimationListener(noticeAnimListener);
			noticeArea.startAnimation(noticeAnimation);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the two left buttons are handled; clicks on the right buttons reach this method and
		// do nothing unless a subclass overrides it or sets its own listener.
		switch (v.getId()) {
		case R.id.button_left: {
			finish();
			break;
		}
		case R.id.img_button_left: {
			// toggleMenu returns to the main screen; the keyboard is hidden so it does not stay
			// open over the next screen.
			toggleMenu();
			SoftInputHelper.hideSoftInput(this);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {

		handleBack();

	}

	protected void handleBack() {
		// On the main screen, back sends the user to the launcher home instead of finishing, so
		// the main screen stays alive. Elsewhere a visible notice is dismissed first, then
		// finishOnBack picks finishing or going back to main.
		if(ActivityTracker.getInstance().isCurrentActivityNamed(MainActivity.class.getSimpleName())){
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
		} else if (noticeShowing) {
			dismissNotice();
		} else if(ActivityTracker.getInstance().isCurrentActivityNamed(MainActivity.class.getSimpleName()))
		{
			backToMain();
		}
		else if (finishOnBack) {
			finish();

		} else {
			toggleMenu();
		}
	}

    /**
     * Gates for the badges: once a setter clears showLeftNewNum, setTextViewVisible(null, true)
     * keeps the left count hidden.
     */
    boolean showLeftNewNum = true;
    boolean showRightNewNum = true;
    public void setTextViewText(TextView tv, String text) {
        // A null view means the built-in left count.
        if (tv == null) {
            leftNewNum.setText(text);
        } else {
            tv.setText(text);
        }
    }

    /**
     * For the built-in left count, showing needs both visible and showLeftNewNum; a view passed in
     * follows visible alone.
     */
    public void setTextViewVisible(TextView tv, boolean visible) {
        if(tv == null) {
            if(visible && showLeftNewNum) {
                leftNewNum.setVisibility(View.VISIBLE);
            }
            else {
                leftNewNum.setVisibility(View.GONE);
            }
        } else {
            if(visible) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Does nothing in this class, so every right-badge call routed here has no visible effect
     * unless a subclass overrides it.
     */
    public void onTextViewVisibility(TextView tv, boolean visiable) {
    }

	/**
	 * The left badge shows the number of unread chats, leave messages and friend requests (null
	 * targets the built-in left count); it is hidden at 0, and 100 or more reads "99+".
	 */
	public void updateLeftNewCount(TextView tv) {
		// Example: 40 chats + 50 leave messages + 15 requests = 105, shown as "99+"; with
		// sessionStore null the count stays 0, so "0" is set and the badge hidden.
		int count = 0;
		if (App.sessionStore != null) {
			count = App.sessionStore.getUnreadChatCount()
					+ App.sessionStore.getUnreadLeaveMessageCount()
					+ App.sessionStore.getNewFriendRequestCount();
		}
		setTextViewText(tv, count > 99 ? "99+" : String.valueOf(count));
		setTextViewVisible(tv, count > 0);
	}

	/** The right badge follows App.hasNewNotice or App.hasPlazaNotice. */
	public void updateRightNewCount(TextView tv) {
		onTextViewVisibility(tv, App.hasNewNotice || App.hasPlazaNotice);
	}

	public void hideTextView(TextView tv) {
		setTextViewVisible(tv, false);
	}

	/**
	 * Equivalent to onTextViewVisibility(tv, App.hasNewNotice); App.hasPlazaNotice is not
	 * considered here.
	 */
	public void showTextView(TextView tv) {
		if (App.hasNewNotice) {
			onTextViewVisibility(tv, true);
		}else {
			onTextViewVisibility(tv, false);
		}
	}

	
	/**
	 * Sets the initial badge states before storing the two views.
	 */
	public void setNewNumViews(TextView left, TextView right) {
		hideTextView(left);
		showTextView(right);
		leftTextView = left;
		rightTextView = right;
	}
	
	/**
	 * One receiver instance for all actions registered in registerActionReceiver.
	 */
	private BroadcastReceiver messageReceiver = new TitleBarReceiver(this);
	
	/** Cleared when a page reports it closed (actionPageClosed). */
	boolean loadingFlag = false;
	
	private void registerActionReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.receiveSystemNewMessage);
		filter.addAction(NotifyActions.receiveLeaveMessage);
		filter.addAction(NotifyActions.receiveFavoriteMessage);
		filter.addAction(NotifyActions.plazaReceiveSystemTweet);
		filter.addAction(NotifyActions.actionPageOpened);
		filter.addAction(NotifyActions.notifyGetTaskcompleteResult);
		filter.addAction(NotifyActions.notifyReceiveMissionAwards);
		filter.addAction(NotifyActions.receiveNewMessage);

		filter.addAction(NotifyActions.newInvitingTaskArrived);
		filter.addAction(NotifyActions.newInvitingTaskRemoved);
		
		filter.addAction(NotifyActions.actionNotifyReceiveHydrangeaBall);
		filter.addAction(NotifyActions.actionNotifyReceiveHydrangeaBallMsg);
		filter.addAction(NotifyActions.actionNotifyHydrangeaBallIsPickUpMsg);
		
		filter.addAction(NotifyActions.actionPageClosed);
		filter.addAction(NotifyActions.notifyLoveBallBoom);
		
		filter.addAction(NotifyActions.notifyBindEmailSuccess);
		filter.addAction(NotifyActions.saveVoiceFileResult);
		
		filter.addAction(NotifyActions.memoryLow);
		filter.addAction(NotifyActions.notifyDownloadFinish);
		filter.addAction(NotifyActions.notifyPlazaAudioStartPlay);
		filter.addAction(NotifyActions.notifyZhizunForbidResult);
		
		filter.addAction(NotifyActions.getDeleteFavoriteResult);
		filter.addAction(NotifyActions.deleteToMeFavoriteSuccess);
		
		// Registered once per onCreate; unregisterReceivers removes it.
		registerReceiver(messageReceiver, filter);
	}
	
	/**
	 * Also unregisters the title bar's message receiver (onDestroy tries again and ignores that it
	 * is gone).
	 */
	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();
		// unregisterReceiver throws IllegalArgumentException when the receiver is no longer
		// registered (a screen that already called this), which is why it is caught here.
		try {
			// Catching the exception makes a second unregister call harmless.
			unregisterReceiver(messageReceiver);
		} catch (IllegalArgumentException e) {
			// already unregistered
		}
	}

	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public void refreshOnUi() {
		super.refreshOnUi();
	}

	/**
	 * The new screen slides in from the right while this one fades out.
	 */
	public void startActivityWithAnim(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.activity_right_to_left, R.anim.fade_out);
	}
	
	public void onPreInitHook() {
		
	}
	
	public void onPostInitHook() {
		
	}
	
	public void onResumeHook() {
		
	}

	/**
	 * The chosen contact comes back to onActivityResult under pickContactRequest.
	 */
	protected void pickContact() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, pickContactRequest);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so pendingAction stays set until the next result or
		// clearPendingAction.
		if (resultCode == Activity.RESULT_OK) {
			// 4: camera capture, 5: gallery pick, 6: crop result
			switch (requestCode) {
			case pickContactRequest:
				handleContactResult(data);
				break;
			case 4:
				handlePhotoResult(data);
				break;
			case 5:
				handleGalleryResult(data);
				break;
			case 6:
				handleCropResult(data);
				break;
			default:
				break;
			}
		}
	}

	private void handlePhotoResult(Intent data) {
		// Without a pending request the photo is ignored and only the request is cleared.
		if (pendingAction != null) {
			String imageFilePath = ImageCaptureHelper.getCurrentPath();
			// An empty path is reported with a null name, and the early return leaves
			// pendingAction set.
			if (TextUtils.isEmpty(imageFilePath)) {
				onImageResult(imageFilePath, null);
				return;
			}
			if (pendingAction.needCrop()) {
				pendingAction.setPath(imageFilePath);
				// When a crop screen is started, onImageResult is not called here and
				// pendingAction is cleared below.
				if (pendingAction.useCropActivity()) {
					ImageCaptureHelper.cropImage(this,
							pendingAction);
				} else {
					// The crop runs in place; its path and file name are reported, e.g.
					// "/x/y/abc.jpg" gives name "abc.jpg".
					final String grabSuccess = ImageCaptureHelper.cropImageResult(this,
							pendingAction);
					imageFilePath = grabSuccess;
					onImageResult(imageFilePath,
							onGrabSuccess(imageFilePath));
				}
			} else {
				onImageResult(imageFilePath,
						onGrabSuccess(imageFilePath));
			}
		}
		clearPendingAction();
	}

	/**
	 * FileUtil.getFilePathFromUri is preferred, and the raw URI path is used only when it returns null.
	 */
	private void handleGalleryResult(Intent data) {
		// data is read without a null check.
		Uri selectedImageUri = data.getData();
		if (selectedImageUri != null) {
			String filePath = null;

			// getFilePathFromUri is evaluated twice.
			if (FileUtil.getFilePathFromUri(selectedImageUri) != null) {
				filePath = FileUtil.getFilePathFromUri(selectedImageUri);
			} else {
				filePath = selectedImageUri.getPath();
			}

			if (pendingAction != null) {
				// An empty path reports (null, null) and returns without clearing pendingAction.
				if (TextUtils.isEmpty(filePath)) {
					onImageResult(null, null);
					return;
				}
				if (pendingAction.needCrop()) {
					pendingAction.setPath(filePath);
					if (pendingAction.useCropActivity()) {
						ImageCaptureHelper.cropImage(this,
								pendingAction);
					} else {
						final String cropSuccess = ImageCaptureHelper
								.cropImageResult(this, pendingAction);
						onImageResult(cropSuccess, onGrabSuccess(cropSuccess));
					}
				} else {

					String resultStr = onGrabSuccess(filePath);

					// With a save directory, the picked file is copied to that directory plus the
					// file name, e.g. "/cache/img/" + "abc.jpg"; the directory string is joined
					// without a separator, so it must end with one.
					if (!TextUtils.isEmpty(pendingAction.getSavePath())) {

						File sFile = new File(filePath);
						File dFile = new File(pendingAction.getSavePath());

						if (!dFile.exists())
							dFile.mkdirs();

						String newFilePath = pendingAction.getSavePath() + resultStr;

						File cacheFile = new File(newFilePath);
						try {
							FileUtil.copyFileChannel(sFile, cacheFile);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					// The reported path is the save directory followed by the file name, whether
					// or not a copy ran.
					onImageResult(pendingAction.getSavePath() + resultStr, resultStr);
				}
			}
		} else
			onImageResult(null, null);

		clearPendingAction();
	}

	/**
	 * The cropped file path is read from the result Intent's action string; without data, (null,
	 * null) is reported.
	 */
	private void handleCropResult(Intent data) {
		String cacheFilePath = null;
		clearPendingAction();
		
		String resultStr = null;
		if (data != null) {
			resultStr = data.getAction();
			cacheFilePath = onGrabSuccess(resultStr);
		}
		onImageResult(resultStr, cacheFilePath);
	}

	/**
	 * Returns the file name part of the given path, or null if there is none.
	 */
	private String onGrabSuccess(String imageFilePath) {
		// Examples: "/a/b/c.jpg" gives "c.jpg", "/a/b/" gives "", and "c.jpg" (no separator) or an
		// empty path gives null.
		String resultStr = null;
		String cacheFilePath = null;
		if (!TextUtils.isEmpty(imageFilePath)) {
			int pos = imageFilePath.lastIndexOf(File.separator);
			if (pos != -1) {
				resultStr = imageFilePath.substring(pos + 1);
				cacheFilePath = resultStr;
			}
		}
		return cacheFilePath;
	}

	/**
	 * The request must be stored before the image source choice is shown, because the result
	 * handlers read it.
	 */
	protected void setPendingAction(CropRequest action) {
		pendingAction = action;
		ImageCaptureHelper.showImageSource(this);
	}

	protected void clearPendingAction() {
		pendingAction = null;
	}

	/**
	 * Get photo from gallery or take photo success, image file is prepared
	 * 
	 * @param path
	 *            Image file path
	 * @param cacheFilePath
	 *            Image file name
	 */
	protected void onImageResult(String path, String cacheFilePath) {

	}
	
	protected void onContactPicked(String name, String number) {

	}

	/**
	 * Get contact info from contact list
	 */
	private void handleContactResult(Intent data) {
		// Name and number start empty, so onContactPicked receives empty strings when the cursor
		// has no row.
		String name = "";
		String number = "";
		if (data != null) {
			Uri uri = data.getData();
			if (uri != null) {
				Cursor c = managedQuery(uri, null, null, null, null);
				if (c.moveToFirst()) {
					name = c
							.getString(c
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					String hasPhone = c
							.getString(c
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					String contactId = c
							.getString(c
									.getColumnIndex(ContactsContract.Contacts._ID));
					Boolean flag;
					// HAS_PHONE_NUMBER is compared as the string "1"; the later parseBoolean of
					// flag.toString() gives back the same boolean.
					if (hasPhone.equalsIgnoreCase("1"))
						flag = true;
					else
						flag = false;
					if (Boolean.parseBoolean(flag.toString())) {
						Cursor phones = getContentResolver()
								.query(
										ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID
												+ " = ?", new String[] { contactId }, null);
						// Every number of the contact is read and passed to setTitle; the last
						// row's number is the one reported.
						while (phones.moveToNext()) {
							number = phones
									.getString(phones
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							setTitle(number);
						}
						phones.close();
					}

					// The managed cursor is closed here only below API level 14.
					if (Integer.parseInt(Build.VERSION.SDK) < 14) {
						c.close();
					}
				}
				// Called for any non-null URI, even when the query found no row.
				onContactPicked(name, number);
			}
		}
	}
	 
    @Override
    public void onInitViews() {
    	super.onInitViews();
		if (baseTitleBar == null) {
			return;
		}
    }
    
    @Override
    public void onCreateViews() {
		if (baseTitleBar == null){
		}
    }
    
	public void setCenterClickListener(OnClickListener listener){
		centerMsg.setOnClickListener(listener);
	}
	
	public void setCenterDrawable(int drawableId, int pos) {
		setCompoundDrawable(drawableId, centerMsg, pos);
	}
	
	/**
	 * The drawable is sized to 12 dp square; pos 1 places it on the left, 2 on the right, and any
	 * other value changes nothing.
	 */
	public void setCompoundDrawable(int drawableId, TextView tv, int pos) {
		Drawable centerDrawable = getResources().getDrawable(drawableId);
		centerDrawable.setBounds(0, 0, App.dpToPx(this, 12.0F), App.dpToPx(this, 12.0F));
		
		if (pos == 1) {
			tv.setCompoundDrawables(centerDrawable, null, null, null);
		} else if (pos == 2) {
			tv.setCompoundDrawables(null, null, centerDrawable, null);
		}
	}
	
	protected void bindAction(BaseActivity activity, UserInfo2 other) {
		// The activity view is hidden only when both text and link are empty; a link with empty
		// text still shows the view with empty text.
		if (TextUtils.isEmpty(other.getActivityText()) && TextUtils.isEmpty(other.getActivityLink())) {
			hideViewById(R.id.activity);
		}else {
			showById(R.id.activity);
			setTextById(R.id.activity, other.getActivityText());
			setClickById(R.id.activity,
					new ShareClickListener(this, activity, other));
		}
	}
	
	/**
	 * Goes back to the main screen, closing the screens above it.
	 */
	protected void backToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP closes every screen above an existing main screen in the task before it is
		// shown.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityWithAnim(intent);
		finish();
	}

	/**
	 * The side menu lives on the main screen, so this returns there.
	 */
	protected void toggleMenu() {
		backToMain();
	}

	/**
	 * Whether back closes the screen (true, the default) or opens the menu.
	 */
	public void setBackPressFinish(boolean finish) {
		finishOnBack = finish;
	}

    public void handleIntent(Intent intent){
    	
    }
    
    protected void handleIntentOnly() {
    	// do nothing in base activity
    }
    
    @Override
    public void setOrganization(Organization tempOrg) {
		// Switches the plaza to type 2 before storing the organization.
		if (PlazaFragment.plazaType != 2) {
			PlazaFragment.plazaType = 2;
		}
		// Leaving a different organization triggers a user info request and clears the old one
		// first; with no current id (null or empty) no request is made.
		if (!TextUtils.isEmpty(PlazaFragment.currentOrgId) && !PlazaFragment.currentOrgId.equals(tempOrg.getId())) {
			LooveeService.controller.requestUserInfo();
			PlazaFragment.currentOrgId = null;
			PlazaFragment.currentOrg = null;
		}
		PlazaFragment.currentOrgId = tempOrg.getId();
		PlazaFragment.currentOrg = tempOrg;
	}
    
    public void handleShutUpResult(Intent intent) {
    	// A missing "code" extra defaults to 0 and is shown as success; codes other than 0, 101,
    	// 102, 103 and 999 show nothing.
    	int code = intent.getIntExtra("code", 0);
    	if (code == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_add_organization_shut_up_success));
		} else {
			switch (code) {
			case 101:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_forbid_not_zhizun));
				break;

			case 102:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_already_forbid_three_time));
				break;

			case 103:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_forbid_is_system));
				break;

			case 999:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
				break;

			default:
				break;
			}
		}
    }
    
    // handle code 0 || 101 || 102 || 103 || 999
    @Override
	public void onZhiZunForbitUser(RequestInfo info) {
		super.onZhiZunForbitUser(info);
		// Same code-to-message mapping as handleShutUpResult, read from the request flags instead
		// of an Intent extra.
		int code = info.getFlags();
		if (code == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_add_organization_shut_up_success));
		} else {
			switch (code) {
			case 101:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_forbid_not_zhizun));
				break;

			case 102:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_already_forbid_three_time));
				break;

			case 103:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_forbid_is_system));
				break;

			case 999:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
				break;

			default:
				break;
			}
		}
	}
    
    public void onCustomHook() {
    }
}
