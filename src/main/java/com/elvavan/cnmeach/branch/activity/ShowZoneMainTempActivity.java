/*
 * Screen showing a paged ranking of show rooms, the user's own rank, and buttons to open or enter
 * their room. Three get or set packets go out: a rank page, the home show info and room creation.
 * Their replies arrive through the three overridden callbacks, which fill rankItems for
 * RoomGridAdapter, switch the rank and room views, and keep showInfo for the open-room dialog.
 */
package com.elvavan.cnmeach.branch.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.adapter.RoomGridAdapter;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.SettingsBundle;
import net.dalrira.StringQuad;
import net.dalrira.UserInfo2;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

public class ShowZoneMainTempActivity extends BaseActivity implements PullRefreshViewLoadMoreCallback{
	/**
	 * Rows asked for per request; it is sent as the page element's count attribute.
	 */
	private final int pageSize = 20;
	public PullRefreshAndLoadMoreView listView;
	/**
	 * List handed to RoomGridAdapter; rank replies append to it and then notify the adapter.
	 */
	private ArrayList rankItems = new ArrayList();
	private RoomGridAdapter adapter;
  /**
   * Starts as an empty SettingsBundle, so showOpenRoomDialog has an object to read mode and
   * timeout from before any home reply. Each successful home reply replaces it.
   */
  SettingsBundle showInfo = new SettingsBundle();
  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, getClass().getSimpleName());
    setContentLayout(R.layout.show_zone_main_temp_layout);
		setSwipeEnabled(false);
		initView((View) null);
	}

	@Override
	public void onInitData() {
		// Passes the list view's current startIndex as the page start, unlike onResume, which
		// always starts at 0. The home info is fetched again each time.
		requestRankList("active", listView.startIndex,
						pageSize);
    requestHomeShow();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing before the fresh request keeps the new first page from being appended after
		// stale rows.
		if (null != rankItems) {
			rankItems.clear();
			adapter.notifyDataSetChanged();
		}

    requestRankList("active", 0, pageSize);
    requestHomeShow();
	}

	@Override
	protected void initView(View parentView) {
    super.initView(parentView);
		listView = (PullRefreshAndLoadMoreView) findViewById(R.id.mListview);
		adapter = new RoomGridAdapter(rankItems);
		listView.setAdapter(adapter);
		listView.clearOnItemClickListener();
		listView.setLoadMoreCallback(this);
		listView.setDivider((Drawable) null);
		listView.setDividerHeight(7);
		// All three views share one listener, so the left button, right button and bottom bar
		// behave alike.
		setClickById(R.id.button_left,openRoomListener);
    setClickById(R.id.button_right,openRoomListener);
    setClickById(R.id.bottom_layout,openRoomListener);
	}

  /**
   * A field initializer runs at construction, before onCreate, so the listener exists when
   * initView attaches it.
   */
  private View.OnClickListener openRoomListener = new ShowZoneClickListener(this);

  final void showOpenRoomDialog() {
    String title = getResources().getString(R.string.string_is_open_show_room);
    // The limit text fills the format string with showInfo.mode and then showInfo.timeout, in that
    // order.
    String secondMessage = String.format(getResources().getString(R.string.string_is_open_show_room_limit),
      showInfo.mode,showInfo.timeout);

    CustomDialog dialog = CustomDialog.createDialog(this, false);
    dialog.setMessage(title);
    dialog.setSecondMessage(secondMessage);
    dialog.setSecondMessageColor(getResources().getColor(R.color.show_tab_check_color));
    dialog.setPositiveListener(new ShowZoneDialogConfirmListener(this, dialog));
    dialog.setNegativeListener(new ShowZoneDialogCancelListener(this, dialog));
    // With cancel disabled, back presses and outside touches don't dismiss the dialog, so the two
    // button listeners decide the outcome.
    dialog.setCancelable(false);
    dialog.onSignal();
  }

	
	private void requestRankList(String type, int startIndex,
			int pageSize) {
		// When the network or login check fails, nothing is sent and no loading is shown. The page
		// element carries start and count as string attributes, for example start "0" and count
		// "20" on resume.
		if (App.checkNetAndLogin()) {
			showLoading();
			ArrayList params = new ArrayList();
      RequestParam typeParam = new RequestParam("type");
      typeParam.setValue(type);
      params.add(typeParam);
      RequestParam pageParam = new RequestParam("page");
      pageParam.addAttribute("start", startIndex+"");
      pageParam.addAttribute("count", pageSize+"");
			params.add(pageParam);
      // The namespace string serves both to look up the module name and as the packet's own
      // namespace.
      PacketSender.send(PacketSender.buildGetPacket(params, NamespaceModuleMap
				.getInstance().getModuleName(
					"jabber:moblove:showinfo:rank"), "jabber:moblove:showinfo:rank"));
		}
	}

  private void requestHomeShow() {
    if (App.checkNetAndLogin()) {
      showLoading();
      ArrayList params = new ArrayList();
      // A get packet with an empty parameter list for the home namespace.
      PacketSender.send(PacketSender.buildGetPacket(params, NamespaceModuleMap
        .getInstance().getModuleName(
        "jabber:moblove:showinfo:home"), "jabber:moblove:showinfo:home"));
    }
  }

  /**
   * Uses a set packet rather than a get; the outcome is handled in onCreateShowRoom.
   */
  final void requestCreateShow() {
    if (App.checkNetAndLogin()) {
      showLoading();
      ArrayList params = new ArrayList();
      PacketSender.send(PacketSender.buildSetPacket(params, NamespaceModuleMap
        .getInstance().getModuleName(
        "jabber:moblove:showinfo:create"), "jabber:moblove:showinfo:create"));
    }
  }

  @Override
  public void onShowZoneMainThreeRank(RequestInfo requestInfo) {
    super.onShowZoneMainThreeRank(requestInfo);
    // Loading is hidden and the list's load state finished before the flag is checked. A reply
    // with any flag other than 0 still stops the spinner but changes nothing else.
    hideLoading();
    listView.finishLoad();
    switch (requestInfo.getFlags()) {
      case 0:
        // The reply's isEncrypted value is used as the more-pages flag, and getRequestId as the
        // user's own rank; rank "-1" shows the not-ranked text.
        boolean hasMore = requestInfo.isEncrypted();
        String rank = requestInfo.getRequestId();
        listView.setLoadingEnabled(hasMore);
        ArrayList items = (ArrayList) requestInfo.getPayload();
        if (rank.equals("-1")) {
          setTextById(R.id.myRankValue,this.getString(R.string.string_no_shangbang));
        } else {
          setTextById(R.id.myRankValue,rank);
        }
        // A missing or empty page shows the empty state and leaves rankItems unchanged.
        if (null == items || items.size() <= 0) {
          listView.showEmptyState(0, this.getString(R.string.string_not_perple_pk_person));
        } else {
          rankItems.addAll(items);
          adapter.notifyDataSetChanged();
          // The reply's list is cleared only after its items have been copied into rankItems.
          items.clear();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onShowZoneMainHomePager(RequestInfo requestInfo) {
    super.onShowZoneMainHomePager(requestInfo);
    hideLoading();
    switch (requestInfo.getFlags()) {
      case 0:
         // enabled decides whether the rank rows are shown and whether the room button reads as my
         // home or open room.
         showInfo = (SettingsBundle) requestInfo.getPayload();
        if (showInfo.enabled) {
          showById(R.id.myRank);
          showById(R.id.myRankValue);
          setTextById(R.id.gotoMyRoom,this.getString(R.string.TxtMyHome));
        } else {
          hideViewById(R.id.myRank);
          hideViewById(R.id.myRankValue);
          setTextById(R.id.gotoMyRoom,this.getString(R.string.TxtOpenRoom));
        }
      default:
        break;
    }
  }

  @Override
  public void onCreateShowRoom(RequestInfo requestInfo) {
    super.onCreateShowRoom(requestInfo);
    hideLoading();
    // Flag 0 means the room was created. 871 and 874 share one error toast, 875 and 876 each have
    // their own, and other flags only hide loading.
    switch (requestInfo.getFlags()) {
      case 0:
        // Quad fields: first is the room key, second the room id, third the title, fourth the own
        // rank ("-1" for none). They go both to a new UserInfo2 used to enter the room and to
        // App.Session.
        StringQuad quad = (StringQuad) requestInfo.getPayload();
        ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.string_create_show_suc));
        UserInfo2 user = new UserInfo2();
        user.showRoomId = quad.second;
        user.showRoomTitle = quad.third;
        user.showRoomKey = quad.first;
        // the show screen connects to the room's server by these (quad: room id, host, port)
        user.host = quad.second;
        user.port = quad.third;
        user.roomId = quad.first;
        // The entry user takes the session's jid and nickname. The session then records the room
        // fields with state "0".
        user.setJid(App.Session.getJid());
        user.setNickname(App.Session.getNickname());
        App.Session.showRoomId = quad.second;
        App.Session.showRoomTitle = quad.third;
        App.Session.showRoomKey = quad.first;
        App.Session.showRoomState = "0";
        // This follows the same "-1" rule as the rank reply.
        if (quad.fourth.equals("-1")) {
          setTextById(R.id.myRankValue,this.getString(R.string.string_no_shangbang));
        } else {
          setTextById(R.id.myRankValue,quad.fourth);
        }
        // enabled is set true just before the check, so this path enters the room through
        // ShowRoomManager and shows the rank rows and my-home label.
        showInfo.enabled = true;
        if (showInfo.enabled) {
          ShowRoomManager.getInstance().enterRoom(user);
          showById(R.id.myRank);
          showById(R.id.myRankValue);
          setTextById(R.id.gotoMyRoom,this.getString(R.string.TxtMyHome));
        } else {
          hideViewById(R.id.myRank);
          hideViewById(R.id.myRankValue);
          setTextById(R.id.gotoMyRoom,this.getString(R.string.TxtOpenRoom));
        }
        break;
      case 871:
      case 874:
        ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.string_create_show_error_871));
        break;
      case 875:
        ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.string_create_show_error_875));
        break;
      case 876:
        ToastUtil.getInstance().showCustomCenterToast(this.getString(R.string.string_create_show_error_876));
        break;
      default:
        break;
    }
  }

  @Override
	public void onLoadMore(PullRefreshAndLoadMoreView view) {
		// When offline or logged out, finishLoad ends the pending pull instead of sending a
		// request. Otherwise onInitData asks for the page at startIndex and refreshes the home
		// info.
		if (App.checkNetAndLogin()) {
			onInitData();
		} else {
			listView.finishLoad();
		}
	}
}
