/*
 * Receives the registration broadcasts for EnterPersonInfoActivity and acts on the action. A
 * validation failure maps its code to a toast or error dialog, then resets and saves a blank
 * session. A success is logged with its account source, and the home-page action closes the login
 * page and this screen. Upload and download results update the avatar, the latter through the
 * activity's handler. An invite code check either adopts the typed code and submits registration
 * or shows the error state. A null or unknown action does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.FileCopyUtil;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

class RegisterResultReceiver extends BroadcastReceiver {
    final EnterPersonInfoActivity activity;

    RegisterResultReceiver(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // At most one branch runs, because each branch returns.
        if (action != null) {
            int result;
            if (action.equals(NotifyActions.getCheckEmailValidationResult)) {
                this.activity.hideLoading();
                // A missing result extra gives -1, which reaches the default case and is shown as
                // an unknown failure with -1.
                result = intent.getIntExtra("result", -1);
                // accounts may be null; only codes 514 and 515 read it.
                ArrayList<UserInfo2> accounts = (ArrayList) intent.getSerializableExtra("accounts");
                // 511 and 516 share the IP limit text. 513, 514, 515 and unknown codes use
                // showErrorDialog; the other listed codes show a toast.
                switch (result) {
                    case 505:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_out_off_register_limit));
                        break;
                    case 506:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_register_error_506));
                        break;
                    case 507:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_verification_error));
                        break;
                    case 508:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.TxtPhoneHasBeenRegister));
                        break;
                    case 509:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.TxtPhoneVerifyCodeError));
                        break;
                    case 510:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.TxtEnterCorrectPhoneNumber));
                        break;
                    case 511:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.TxtRegisterIpLimit));
                        break;
                    case 513:
                        this.activity.showErrorDialog(this.activity.getString(R.string.TxtLoginFailForbidened), "");
                        break;
                    case 514:
                    case 515:
                        // Device limit reached: list the accounts already registered on it
                        String msg = this.activity.getString(R.string.TxtRegisterImeiUUidLimit);
                        String str = "";
                        // Each account adds one line made of its user name, a space and its
                        // nickname, so two accounts give two lines. Without accounts, only the
                        // limit message is shown and the detail is empty.
                        if (accounts != null && accounts.size() > 0) {
                            msg = msg + this.activity.getString(R.string.TxtRegisterImeiUUidLimitInfo);
                            for (UserInfo2 userInfo : accounts) {
                                str = str + (userInfo.getUserName() + " " + userInfo.getNickName()) + "\n";
                            }
                        }
                        this.activity.showErrorDialog(msg, str);
                        break;
                    case 516:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.TxtRegisterIpLimit));
                        break;
                    case 519:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_unknow_model_for_unregister));
                        break;
                    default:
                        // Unknown codes are formatted into the message, e.g. 520 yields the
                        // unknown-failure text with 520 inserted.
                        this.activity.showErrorDialog(this.activity.getString(R.string.TxtRegisterFailUnkown, new Object[]{Integer.valueOf(result)}), "");
                        break;
                }
                // Every failure code, unknown ones included, ends here: the session becomes an
                // empty UserInfo2, is saved, and the failure is tracked with "2".
                App.Session = new UserInfo2();
                UserPrefs.saveProfile(App.Session);
                this.activity.trackEvent(this.activity.isPhoneRegister ? "mobile" : "email", "2");
                return;
            } else if (action.equals(NotifyActions.registerSuccess)) {
                String from;
                // The account type picks the source label sent with REGISTER_SUCCESS; a type
                // outside 1 to 5 is sent as the unknown prefix plus the number, e.g. 7 gives
                // "unknow : 7".
                switch (App.currentAccount.getAccountType()) {
                    case 1:
                        from = "MEACH";
                        break;
                    case 2:
                        from = "FACEBOOK";
                        break;
                    case 3:
                        from = "TWITTER";
                        break;
                    case 4:
                        from = "SINA";
                        break;
                    case 5:
                        from = "QQ";
                        break;
                    default:
                        from = "unknow : " + App.currentAccount.getAccountType();
                        break;
                }
                EventTracker.onEvent(this.activity, "REGISTER_SUCCESS", new String[]{"途径"}, new String[]{from});
                // Success is tracked with "3", while failures use "2".
                this.activity.trackEvent(this.activity.isPhoneRegister ? "mobile" : "email", "3");
                return;
            } else if (action.equals(NotifyActions.gotoHomePage)) {
                this.activity.hideLoading();
                // A login page instance that is still held is finished before moving on to the
                // next screen.
                if (PageLogin.currentInstance != null) {
                    PageLogin.currentInstance.finish();
                }
                this.activity.goToNextScreen();
                this.activity.finish();
                return;
            } else if (action.equals(NotifyActions.uploadPictureSuccess)) {
                this.activity.hideLoading();
                String lFile = intent.getStringExtra("lFileid");
                String sFile = intent.getStringExtra("sFileid");
                // With no pending selectedImage, the upload result only hides the loading view.
                if (this.activity.selectedImage != null) {
                    String fileName = "";
                    // fileName takes the text after "fileid=", e.g. "x?fileid=abc" gives "abc",
                    // and stays empty when the marker is missing.
                    int index = lFile.indexOf("fileid=");
                    if (index >= 0) {
                        fileName = lFile.substring(index + 7);
                    }
                    // Both local icon files are named by App.getFileId applied to the server ids.
                    String lFileNameEncodeString = App.getFileId(lFile);
                    String sFileNameEncodeString = App.getFileId(sFile);
                    this.activity.showView(this.activity.avatarIcon);
                    this.activity.goneView(this.activity.avatarMask);
                    this.activity.avatarIcon.setBackgroundDrawable(BitmapDrawable.createFromPath(this.activity.selectedImage.getDisplayPath()));
                    // The picked file is moved to the large-id name, then copied to the small-id
                    // name, so both names exist in icons2Dir; a failed copy is only logged.
                    new File(this.activity.selectedImage.getFilePath()).renameTo(new File(App.icons2Dir + "/" + lFileNameEncodeString));
                    File f2 = new File(App.icons2Dir + "/" + lFileNameEncodeString);
                    this.activity.selectedImage.setLargeFileId(lFile);
                    this.activity.selectedImage.setSmallFileId(sFile);
                    try {
                        FileCopyUtil.copyFileChannel(f2, new File(App.icons2Dir + "/" + sFileNameEncodeString));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // cachedList is reset so it holds only the new image.
                    this.activity.cachedList.clear();
                    this.activity.cachedList.add(this.activity.selectedImage);
                    // isLoading is set so this block runs only once while the flag stays true.
                    if (!this.activity.isLoading) {
                        this.activity.isLoading = true;
                        Intent pointIntent = new Intent(this.activity, AnimationActivity.class);
                        pointIntent.putExtra("typpe", 0);
                        pointIntent.putExtra("msg", "+20" + this.activity.getResources().getString(R.string.string_upload_icon_msg3));
                    }
                    // Clearing selectedImage makes a repeated upload result skip the file work.
                    this.activity.selectedImage = null;
                    return;
                }
                return;
            } else if (action.equals(NotifyActions.downloadIconSuccess)) {
                // The path and view id reach the activity's handler as an AvatarInfo in the
                // message's obj, so the view update runs on that handler's thread.
                String path = intent.getStringExtra("path");
                String viewId = intent.getStringExtra("viewid");
                AvatarInfo avatar = new AvatarInfo(this.activity);
                avatar.setPath(path);
                avatar.setViewId(viewId);
                Message msg2 = this.activity.handler.obtainMessage();
                msg2.obj = avatar;
                this.activity.handler.sendMessage(msg2);
                return;
            } else if (action.equals(NotifyActions.notifyCheckVitedateCodeInfo)) {
                // Any result other than 1, including a missing extra that defaults to 0, counts as
                // a failed check.
                result = intent.getIntExtra("result", 0);
                if (result == 1) {
                    // inviteString holds the code typed in CheckCodeClickListener.
                    this.activity.inviteCode = this.activity.inviteString;
                    // On success the discount label shows its prefix text followed by the code,
                    // the invite image is switched on, the popup is closed if open, and
                    // registration is submitted.
                    this.activity.discountText.setText(this.activity.getString(R.string.string_is_check_code_is) + this.activity.inviteString);
                    this.activity.checkCodeImage.setBackgroundResource(R.drawable.registration_invitation_on);
                    if (this.activity.popupWindow != null) {
                        this.activity.popupWindow.dismiss();
                    }
                    this.activity.submitRegister();
                    return;
                }
                // A failed check clears inviteCode and swaps the checking text for the result row
                // before showing the error toast.
                this.activity.inviteCode = "";
                this.activity.checkResultLayout.setVisibility(View.VISIBLE);
                this.activity.checkingText.setVisibility(View.GONE);
                ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_invite_code_error));
                return;
            } else {
                return;
            }
        }
    }
}
