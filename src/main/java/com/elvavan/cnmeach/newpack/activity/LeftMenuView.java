/*
 * Side menu panel showing the signed-in user's avatar, nickname, VIP, celebrity and authentication
 * icons, level text and organization, read from App.Session and LooveeService. As an
 * ActivityListener it receives change events, and nearly every handler hands a small Runnable to
 * the host activity's runOnUiThread to reload or refresh parts of the panel. The load methods
 * start AsyncTasks that each get a single empty string. Clicks open the show zone or organization
 * screens through the current BaseActivity, or pass other item ids to menuListener. When a drag
 * ends it saves the scroll offset in the static scrollY and stops the head animation.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.view.DragLayout.DragLayout;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.activity.ShowZoneMainTempActivity;
import com.elvavan.cnmeach.branch.xianghu.XianghuListener;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.BadgeHelper;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.view.MyScrollView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo3;
import net.calnovan.ActivityListener;
import net.calnovan.LooveeService;

/**
 * 程序左边栏显示的View
 */
public class LeftMenuView extends LinearLayout implements View.OnClickListener,
		DragLayout.DragListener, ImageCallback, ActivityListener
{
	/**
	 * Set to true by onLogout.
	 */
	public static boolean needRefresh = false;

	private ImageView avatarView;
	private ImageView levelIcon;
	private ImageView badgeView;

	private TextView nicknameView;
	private TextView signText;
	private TextView levelText;

	/**
	 * View id of the selected menu item, or -1 when none; onClick deselects it before selecting
	 * the new one.
	 */
	private int selectedId = -1;
	private NetworkedCacheableImageView avatarImage;
	/**
	 * Static, so the last drag-end scroll offset outlives this view instance.
	 */
	public static int scrollY = 0;

	/**
	 * Every change handler posts through this activity, so it must be non-null before events
	 * arrive.
	 */
	private Activity activity;
	/**
	 * Optional; each use in this view and in its updater runnables checks it for null first.
	 */
	XianghuListener menuListener;

	private LinearLayout infoLayout;

	ImageView leftIcon;
	ImageView rightIcon;
	TextView infoView;
	private ImageView headView;
	private AnimationDrawable animation;
	private TextView orgText;
	private MyScrollView scrollView;
	/** Posted 50 ms after a moment change (PostDelayedRefreshRunnable): refreshes the user info. */
	Runnable pendingTask = new RefreshDataRunnable(this);

	private void stopHeadAnimation()
	{
		// The stop call sits inside try, so a failure there still lets the head view reset to its
		// static drawable below.
		try
		{
			if (animation != null)
			{
				animation.stop();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		headView.clearAnimation();
		headView.setBackgroundResource(R.drawable.navigation_head);
	}

	@Override
	public void onDragStart()
	{
	}

	@Override
	public void onDragging(float width)
	{
	}

	@Override
	public void onDragEnd()
	{
		// Saves the current scroll offset into the static scrollY when a drag ends.
		scrollY = scrollView.getScrollY();
		stopHeadAnimation();
	}

	/**
	 * File id of the last avatar loaded; refreshAvatar reloads the image only when this id
	 * changes.
	 */
	private String iconUrl;

	/**
	 * Repaints the whole user block from App.Session: avatar, nickname and its color, level text,
	 * authentication, VIP and celebrity icons, organization, flag highlight and the centered
	 * badges.
	 */
	final void refreshUserInfo()
	{
		if (App.isDebugLog())
			LogUtil.trace("我来左边更新头像啦");
		// 更新头像
		refreshAvatar();

		nicknameView.setText(App.Session.getNickname());
		int vipLevel = App.Session.getVipLevel();
		// VIP level 2 or higher makes the nickname red; level 1 or below keeps it white.
		if (vipLevel > 1)
		{
			nicknameView.setTextColor(Color.RED);
		}
		else
		{
			nicknameView.setTextColor(Color.parseColor("#ffffff"));
		}

		refreshUserStats();
		UiHelper.setVisibleIfPositive(App.Session.getAuthenticationState(), avatarView);
		UiHelper.setVipIcon(App.Session.getVipLevel(), levelIcon, false);
		UiHelper.setCelebrityBadge(App.Session.getCelebrityLevel(), badgeView);
		refreshOrganization();
		UiHelper.highlightIfFlagged(App.Session, nicknameView);
		BadgeHelper.showBadgesCentered(activity,
				App.Session, infoLayout);
	}

	final void refreshUserStats()
	{
		ViewVisibility.setTextOrHide(signText, "dfafaf");
		ViewVisibility.setTextOrHide(levelText, App.Session.getLevelText());
	}

	final void refreshOrganization()
	{
		// The null check comes before isJoined, so with no chat room the panel shows the join
		// prompt.
		if (LooveeService.instance.chatRoom == null
				|| !LooveeService.instance.chatRoom.isJoined())
		{
			orgText.setText(R.string.string_add_organization);
			orgText.setBackgroundResource(R.drawable.navigation_plush_secret_no);
		}
		else
		{
			// The room name is trimmed before it is shown.
			String string = LooveeService.instance.chatRoom.getName().trim();
			orgText.setText(string);
			orgText.setBackgroundResource(R.drawable.navigation_plush_secret);
		}
		// The text is made visible in both cases.
		orgText.setVisibility(View.VISIBLE);
	}

	private void refreshAvatar()
	{
		// The avatar comes from the first entry in the session's friend list, using App.getFileId
		// on that contact's getCity() value; an empty list shows the default picture.
		if (App.Session.getFriends().size() > 0)
		{
			ContactInfo3 contactInfo = (ContactInfo3) App.Session.getFriends().get(0);
			if (contactInfo != null)
			{
				String currentIconUrl = App.getFileId(contactInfo
						.getCity());
				if (App.isDebugLog())
				{
					LogUtil.trace("当前的fileid是  " + currentIconUrl);
					LogUtil.trace("当前的iconUrl是  " + iconUrl);
				}
				// equals is called on currentIconUrl, so App.getFileId must not return null here;
				// iconUrl starts null, so the first non-null id always loads.
				if (!currentIconUrl.equals(iconUrl))
				{
					iconUrl = currentIconUrl;
					if (App.isDebugLog())
						LogUtil.trace("更新头像的fileid是：" + iconUrl);
					avatarImage.loadImage(iconUrl, false, 1000.0f,
							"LeftMenuActivity");
				}
			}
		}
		else
		{
			showDefaultAvatar();
		}
	}

	private void showDefaultAvatar()
	{
		avatarImage.setImageResource(R.drawable.yuanliangwo);
	}

	final void loadProfile()
	{
		// Starts a NotificationTotalTask; the profile, friend, VIP and goddess updaters call this
		// method.
		new NotificationTotalTask(this).execute(new String[]{""});
	}

	final void loadFriends()
	{
		new ApprenticeBadgeTask(this).execute(new String[]{""});
	}

	final void loadNotices()
	{
		new PendingCountTask(this).execute(new String[]{""});
	}

	private void onLoginStateChanged()
	{
	}

	final void loadSettings()
	{
		new UnreadBadgeTask(this).execute(new String[]{""});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			// The back key, like every other key, still ends in the superclass handling.
			case KeyEvent.KEYCODE_BACK:
				ActivityTracker.getInstance().getCurrentActivity();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v)
	{
		// Screens are started through the tracked current activity's startActivityWithAnim rather
		// than through this view's activity field.
		BaseActivity baseActivity = ActivityTracker.getInstance()
				.getCurrentActivity();
		switch (v.getId())
		{
			case R.id.show_layout:
				// Deselects the previous item, marks this one as selected, then opens
				// ShowZoneMainTempActivity.
				if (selectedId != -1)
				{
					findViewById(selectedId).setSelected(false);
				}
				selectedId = v.getId();
				if (v.getId() != R.id.my_info_layout)
				{
					findViewById(selectedId).setSelected(true);
				}
				final Intent intent = new Intent(activity,
						ShowZoneMainTempActivity.class);
				baseActivity.startActivityWithAnim(intent);
				break;

			case R.id.my_icon:
				break;
			case R.id.my_org:
				// A joined member goes to the detail screen of that organization by id; anyone
				// else goes to OrganizationActivity.
				if (LooveeService.instance.chatRoom != null
						&& LooveeService.instance.chatRoom.isJoined())
				{
					Intent orgIntent = new Intent(baseActivity,
							OrganizationDetailActivity.class);
					orgIntent.putExtra("id",
							LooveeService.instance.chatRoom.getId());
					baseActivity.startActivityWithAnim(orgIntent);
				}
				else
				{
					Intent orgIntent = new Intent(activity,
							OrganizationActivity.class);
					baseActivity.startActivityWithAnim(orgIntent);
				}
				break;
			default:
				// Any other id becomes the selection and is passed to menuListener.onRangeLoaded;
				// findViewById(selectedId) needs the clicked view to be inside this panel.
				if (selectedId != -1)
				{
					findViewById(selectedId).setSelected(false);
				}
				selectedId = v.getId();
				findViewById(selectedId).setSelected(true);
				if (menuListener != null)
					menuListener.onRangeLoaded(v.getId());
				break;
		}
	}

	@Override
	public void onDataUpdated()
	{
		// Each change handler below posts its own Runnable through activity.runOnUiThread so view
		// updates run on the main thread; each Runnable class decides what gets reloaded.
		activity.runOnUiThread(new RefreshAndHideTask(this));
	}

	@Override
	public void onProfileChanged()
	{
		activity.runOnUiThread(new LeftMenuProfileUpdater(this));
	}

	@Override
	public void onFriendsChanged()
	{
		activity.runOnUiThread(new LeftMenuFriendUpdater(this));
	}

	@Override
	public void onVipChanged()
	{
		activity.runOnUiThread(new LeftMenuVipUpdater(this));
	}

	@Override
	public void onGoddessChanged()
	{
		activity.runOnUiThread(new LeftMenuGoddessUpdater(this));
	}

	@Override
	public void onPhotoChanged()
	{
		activity.runOnUiThread(new RefreshAndHideRunnable(this));
	}

	@Override
	public void onNoticeChanged()
	{
		activity.runOnUiThread(new ReloadDataRunnable(this));
	}

	@Override
	public void onTaskChanged()
	{
		activity.runOnUiThread(new RefreshDataRunnable(this));
	}

	@Override
	public void onMomentChanged()
	{
		activity.runOnUiThread(new PostDelayedRefreshRunnable(this));
	}

	@Override
	public void onAvatarChanged()
	{
		activity.runOnUiThread(new StopProgressRunnable(this));
	}

	@Override
	public void onCoinChanged()
	{
		activity.runOnUiThread(new RefreshAndStopRunnable(this));
	}

	@Override
	public void onRoomChanged()
	{
		activity.runOnUiThread(new ReloadAndStopRunnable(this));
	}

	@Override
	public void onCardChanged()
	{
		activity.runOnUiThread(new RefreshOnlyRunnable(this));
	}

	@Override
	public void onMessageChanged()
	{
		activity.runOnUiThread(new FinishLoadRunnable(this));
	}

	@Override
	public void onGiftChanged()
	{
		activity.runOnUiThread(new UpdateAndLoadRunnable(this));
	}

	@Override
	public void onSignChanged()
	{
		activity.runOnUiThread(new EmptyRunnable(this));
	}

	@Override
	public void onLogout()
	{
		// Unlike the other events, logout runs on the calling thread and posts nothing to the UI
		// thread.
		needRefresh = true;
		onLoginStateChanged();
		if (menuListener != null)
			menuListener.onLoadError();
	}

	@Override
	public void onRefresh()
	{
		activity.runOnUiThread(new DisplayStyleRunnable(this));
	}

	protected LeftMenuView()
	{
		// Protected, so only subclasses and classes in this package can create it.
		super(null);
	}
}
