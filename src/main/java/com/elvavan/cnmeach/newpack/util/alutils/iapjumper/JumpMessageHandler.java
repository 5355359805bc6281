/*
 * Maps a Message code to a navigation action: msg.what picks the action and msg.obj, if present,
 * is an Intent whose extras give its arguments. Some cases retarget that incoming Intent with
 * setClass and set bool, so it is started with its extras at the end. Others build their own
 * Intent or call a helper directly and leave bool false. Codes 120, 202, 314 and 321, and any
 * unknown code, do nothing. Cases 112 and 129 also change static plaza state in PlazaFragment and
 * App.
 */
package com.elvavan.cnmeach.newpack.util.alutils.iapjumper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChanagePwd;
import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.branch.misc.DianleManager;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeActivity;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.MissionListActivity;
import com.elvavan.cnmeach.newpack.activity.NewLookActivity;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.PropsMyPropInfoDetailActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.XmissionActivity;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.net.URLDecoder;

import net.dalrira.RoomTask;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

class JumpMessageHandler extends Handler
{
  /**
   * Supplies the activity, anchorView and shareHelper, and the gotoTab and shareLink callbacks.
   */
  final ALIapJumpUtils owner;

  JumpMessageHandler(ALIapJumpUtils aliapjumputils)
  {
    this.owner = aliapjumputils;
  }

  @Override
  public void handleMessage(Message msg)
  {
    Intent intent;
    // Codes that read extras expect msg.obj to be an Intent, and only the null check is made here.
    if (msg.obj != null)
      intent = (Intent)msg.obj;
    else
      intent = null;
    // When true, the incoming Intent, already retargeted by its case, is started after the switch.
    boolean bool;
    switch (msg.what)
    {
    // Opens the url with no title; the isNeedToken extra defaults to false.
    case 100:
      {
        String str = intent.getStringExtra("url");
        boolean needToken = intent.getBooleanExtra("isNeedToken", false);
        WebViewLauncher.getInstance().openTitledUrl(this.owner.activity, null, str, needToken);
        bool = false;
        break;
      }
    case 101:
      {
        String str = intent.getStringExtra("jid");
        // A jid equal to the signed-in user's opens their own profile. Any other jid is wrapped in
        // a new UserInfo2 under "user" and opens the friend profile.
        if (str.equals(App.Session.getJid()))
        {
          intent.setClass(this.owner.activity, NewPersonInfo.class);
        }
        else
        {
          UserInfo2 user = new UserInfo2();
          user.setJid(str);
          intent.putExtra("user", user);
          intent.setClass(this.owner.activity, NewFriendInfo.class);
        }
        bool = true;
        break;
      }
    case 103:
      {
        String str = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // Unlike code 100, this always asks for a token and passes a title.
        WebViewLauncher.getInstance().openTitledUrl(this.owner.activity, title, str, true);
        bool = false;
        break;
      }
    case 104:
      intent.setClass(this.owner.activity, MyWallet.class);
      intent.putExtra("toPoint", true);
      bool = true;
      break;
    case 105:
      // Switches the main screen to tab 0 and finishes the current activity.
      this.owner.gotoTab(this.owner.activity, 0);
      bool = false;
      break;
    case 106:
      intent.setClass(this.owner.activity, MyWallet.class);
      bool = true;
      break;
    case 112:
      // Selects the first plaza tab. The loaded flag is cleared only when the type actually
      // changes, so the tab reloads only then.
      if (PlazaFragment.plazaType != 0)
      {
        PlazaFragment.plazaType = 0;
        App.plazaFirstTabLoaded = false;
      }
      this.owner.activity.gotoPlazaOrFinish();
      bool = false;
      break;
    case 114:
      intent.setClass(this.owner.activity, NewFriendInfo.class);
      bool = true;
      break;
    case 118:
      intent.setClass(this.owner.activity, NewThrowBallIndexActivity1.class);
      bool = true;
      break;
    case 119:
      {
        PlazaGift gift = (PlazaGift)((Intent)msg.obj).getSerializableExtra("plazagift");
        // The popup needs both a gift extra and an anchorView on the owner; if either is missing,
        // nothing happens.
        if (gift != null && this.owner.anchorView != null)
          GiftPopupManager.getInstance().showGiftPopup(this.owner.activity, this.owner.anchorView, gift.getGiftInfo(), "ALIapJumpUtils", null);
        bool = false;
        break;
      }
    case 120:
      bool = false;
      break;
    case 121:
      {
        WalletInfo prop = (WalletInfo)intent.getSerializableExtra("prop");
        // Codes 121 and 125 open the same prop detail screen and differ only in the tracking event
        // they log.
        Intent propIntent = new Intent(this.owner.activity, PropsMyPropInfoDetailActivity.class);
        propIntent.putExtra("prop", prop);
        this.owner.activity.startActivityWithAnim(propIntent);
        EventTracker.onEvent(this.owner.activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
        bool = false;
        break;
      }
    case 122:
      {
        UserInfo2 user = (UserInfo2)intent.getSerializableExtra("user");
        // Codes 122 and 124 open the gift category screen for the given user and differ only in
        // their tracking event.
        Intent giftIntent = new Intent(this.owner.activity, GiftCategoryActivity.class);
        giftIntent.putExtra("user", user);
        this.owner.activity.startActivityWithAnim(giftIntent);
        EventTracker.onEvent(this.owner.activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
        bool = false;
        break;
      }
    case 123:
      // Shows the medals of the signed-in session, not of a user from the Intent.
      MedalActivity.start(this.owner.activity, App.Session);
      bool = false;
      break;
    case 124:
      {
        UserInfo2 user = (UserInfo2)intent.getSerializableExtra("user");
        Intent giftIntent = new Intent(this.owner.activity, GiftCategoryActivity.class);
        giftIntent.putExtra("user", user);
        this.owner.activity.startActivityWithAnim(giftIntent);
        EventTracker.onEvent(this.owner.activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT", null, null);
        bool = false;
        break;
      }
    case 125:
      {
        WalletInfo prop = (WalletInfo)intent.getSerializableExtra("prop");
        Intent propIntent = new Intent(this.owner.activity, PropsMyPropInfoDetailActivity.class);
        propIntent.putExtra("prop", prop);
        this.owner.activity.startActivityWithAnim(propIntent);
        EventTracker.onEvent(this.owner.activity, "NOTICE_CLICK_RECHARGE", null, null);
        bool = false;
        break;
      }
    case 126:
      {
        Intent hallIntent = new Intent(this.owner.activity, HallOfFameActivity.class);
        this.owner.activity.startActivityWithAnim(hallIntent);
        bool = false;
        break;
      }
    case 128:
      {
        String str = intent.getStringExtra("url");
        WebViewLauncher.getInstance().openUrlWithParams(this.owner.activity, str, null);
        bool = false;
        break;
      }
    case 129:
      // Same as code 112, but it selects plaza tab 1 and clears the second tab's loaded flag.
      if (PlazaFragment.plazaType != 1)
      {
        PlazaFragment.plazaType = 1;
        App.plazaSecondTabLoaded = false;
      }
      this.owner.activity.gotoPlazaOrFinish();
      bool = false;
      break;
    case 141:
      {
        // Passes the organization id on to a fresh Intent, so the other incoming extras are not
        // carried over.
        String id = ((Intent)msg.obj).getStringExtra("id");
        Intent organizationIntent = new Intent(this.owner.activity, OrganizationDetailActivity.class);
        organizationIntent.putExtra("id", id);
        this.owner.activity.startActivityWithAnim(organizationIntent);
        bool = false;
        break;
      }
    case 143:
      {
        Intent vauthIntent = new Intent(this.owner.activity, NewVauthActivity.class);
        this.owner.activity.startActivityWithAnim(vauthIntent);
        bool = false;
        break;
      }
    case 144:
      {
        Intent shareIntent = (Intent)msg.obj;
        String url = shareIntent.getStringExtra("url");
        String text = shareIntent.getStringExtra("text");
        String to = shareIntent.getStringExtra("to");
        String decodedText;
        try
        {
          // Undoes URL encoding, for example "a%20b+c" becomes "a b c". If decoding throws, for
          // instance on a malformed escape, the raw text is used.
          decodedText = URLDecoder.decode(text, "UTF-8");
        }
        catch (Exception e)
        {
          decodedText = shareIntent.getStringExtra("text");
        }
        // The "to" extra becomes the link summary of the share.
        this.owner.shareLink(decodedText, url, to);
        bool = false;
        break;
      }
    case 145:
      {
        String text = intent.getStringExtra("text");
        ToastUtil.getInstance().showCenterToast(text);
        bool = false;
        break;
      }
    case 147:
      {
        Intent missionIntent = (Intent)msg.obj;
        String levelText = missionIntent.getStringExtra("level");
        String title = missionIntent.getStringExtra("title");
        // A level that is missing or not a number gives -1, and nothing opens. For example, "5"
        // opens XmissionActivity with isXmission, while "3" opens the mission list.
        int level = NumberParser.parseIntOrDefault(levelText, -1);
        if (level != -1)
        {
          Intent targetIntent;
          if (level == 5)
          {
            targetIntent = new Intent(this.owner.activity, XmissionActivity.class);
            targetIntent.putExtra("isXmission", true);
          }
          else
          {
            targetIntent = new Intent(this.owner.activity, MissionListActivity.class);
          }
          RoomTask roomTask = new RoomTask();
          // The RoomTask carries the parsed level as its status and the title as its nickname;
          // isNormal false is sent to both screens.
          roomTask.setStatus(level);
          roomTask.setNickname(title);
          targetIntent.putExtra("info", roomTask);
          targetIntent.putExtra("isNormal", false);
          this.owner.activity.startActivityWithAnim(targetIntent);
        }
        bool = false;
        break;
      }
    case 201:
      // Codes 201, 206 and 207 all open PlazaSendActivity with the incoming extras.
      intent.setClass(this.owner.activity, PlazaSendActivity.class);
      bool = true;
      break;
    case 202:
      bool = false;
      break;
    case 203:
      intent.setClass(this.owner.activity, SearchUserActivity.class);
      bool = true;
      break;
    case 204:
      intent.setClass(this.owner.activity, NewLookActivity.class);
      bool = true;
      break;
    case 205:
      intent.setClass(this.owner.activity, XieHouActivity.class);
      bool = true;
      break;
    case 206:
      intent.setClass(this.owner.activity, PlazaSendActivity.class);
      bool = true;
      break;
    case 207:
      intent.setClass(this.owner.activity, PlazaSendActivity.class);
      bool = true;
      break;
    case 208:
      intent.setClass(this.owner.activity, MasterAndApprenticeActivity.class);
      bool = true;
      break;
    case 314:
      bool = false;
      break;
    case 318:
      intent.setClass(this.owner.activity, MyWallet.class);
      bool = true;
      break;
    case 321:
      bool = false;
      break;
    case 322:
      {
        // Hands the vendor string to DianleManager; no screen is opened here.
        String vendor = ((Intent)msg.obj).getStringExtra("vendor");
        DianleManager.getInstance().handleDianle(vendor);
        bool = false;
        break;
      }
    case 324:
      {
        String shareTitle = intent.getStringExtra("shareTitle");
        String shareTxt = intent.getStringExtra("shareTxt");
        String picUrl = intent.getStringExtra("picurl");
        String linkUrl = intent.getStringExtra("linkurl");
        int plaza = intent.getIntExtra("plaza", 0);
        // The share popup shows only when the owner has a ShareHelper. A missing plaza extra
        // defaults to 0.
        if (this.owner.shareHelper != null)
          this.owner.shareHelper.showSharePopup(shareTitle, shareTxt, picUrl, linkUrl, plaza);
        bool = false;
        break;
      }
    case 325:
      {
        // Without a password, the Intent goes to the password screen. With one, a dialog says it
        // is already set and nothing is launched; the break inside the if ends this case.
        if (!App.hasPassword)
        {
          intent.setClass(this.owner.activity, ChanagePwd.class);
          bool = true;
          break;
        }
        CustomDialog dialog = CustomDialog.create(this.owner.activity, false);
        dialog.setMessage(this.owner.activity.getString(R.string.string_you_have_set_pwd));
        dialog.setTitle(this.owner.activity.getString(R.string.home_dialog_title));
        dialog.show();
        bool = false;
        break;
      }
    case 327:
      {
        WalletInfo prop = (WalletInfo)intent.getSerializableExtra("prop");
        // Starts the prop purchase flow directly with the prop extra.
        PropsBuyUtils.startBuyProp(this.owner.activity, prop);
        bool = false;
        break;
      }
    case 328:
      {
        UserInfo2 user = (UserInfo2)intent.getSerializableExtra("user");
        // Puts the user extra back onto the same Intent before it is sent to the medal screen.
        intent.setClass(this.owner.activity, MedalActivity.class);
        intent.putExtra("user", user);
        bool = true;
        break;
      }
    case 329:
      intent.setClass(this.owner.activity, MyWallet.class);
      // The current activity is finished first, and the wallet still starts from it at the end of
      // the method.
      this.owner.activity.finish();
      bool = true;
      break;
    // Unknown codes are ignored.
    default:
      bool = false;
      break;
    }
    if (bool)
      this.owner.activity.startActivityWithAnim(intent);
  }
}
