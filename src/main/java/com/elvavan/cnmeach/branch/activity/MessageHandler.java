/*
 * Turns messages posted from the message screen into actions: opening screens, switching the
 * plaza, forwarding an org request, or answering an org invitation. The message's what picks the
 * case, and obj, when present, must be an Intent carrying that case's extras. Most cases act at
 * once. Case 201 only prepares its Intent and relies on the launched flag, which is checked after
 * the switch, to start the screen.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.util.EventTracker;

import java.net.URLDecoder;
import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestParam;

class MessageHandler extends Handler {
    final OrgMessageActivity this$0;

    MessageHandler(OrgMessageActivity orgMessageActivity) {
        this.this$0 = orgMessageActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only case 201 sets this flag, so the start at the end of the method happens for no other
        // code.
        boolean launched = false;
        Intent data = null;
        // data stays null when obj is null. Cases 114, 122, 201 and 323 call methods on it, so
        // they need a non-null Intent.
        if (msg.obj != null) {
            data = (Intent) msg.obj;
        }
        switch (msg.what) {
            case 0:
                App.refreshTask("org", true);
                break;
            case 114:
                // The incoming Intent is reused and redirected to the praise screen, so its
                // existing extras go along with it.
                data.setClass(this.this$0, SendPraiseActivity.class);
                data.putExtra("isSetResultRequest", false);
                this.this$0.startActivityWithAnim(data);
                break;
            case 122:
                UserInfo2 user = (UserInfo2) data.getSerializableExtra("user");
                // Only the user extra is copied into a new Intent; the other incoming extras are
                // dropped.
                Intent sendGiftInReturnI = new Intent(this.this$0, GiftCategoryActivity.class);
                sendGiftInReturnI.putExtra("user", user);
                this.this$0.startActivityWithAnim(sendGiftInReturnI);
                EventTracker.onEvent(this.this$0, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
                break;
            case 129:
                // plazaType is set and plazaFlag cleared only when the type was not already 1. If
                // it was already 1, plazaFlag keeps its value.
                if (PlazaFragment.plazaType != 1) {
                    PlazaFragment.plazaType = 1;
                    App.plazaFlag = false;
                }
                this.this$0.gotoPlazaOrFinish();
                break;
            case 141:
                String groupId = ((Intent) msg.obj).getStringExtra("id");
                Intent i = new Intent(this.this$0, OrganizationDetailActivity.class);
                i.putExtra("id", groupId);
                this.this$0.startActivityWithAnim(i);
                break;
            case 144:
                Intent input = (Intent) msg.obj;
                String url = input.getStringExtra("url");
                String text = input.getStringExtra("text");
                String to = input.getStringExtra("to");
                try {
                    // If decoding throws, for example on a null text or a malformed percent
                    // sequence, the raw extra is sent as is.
                    text = URLDecoder.decode(text, "UTF-8");
                } catch (Exception e) {
                    text = input.getStringExtra("text");
                }
                this.this$0.sendOrgRequest(text, url, to);
                break;
            case 201:
                // The screen is started after the switch, using the Intent retargeted here with
                // its extras kept.
                launched = true;
                data.setClass(this.this$0, PlazaSendActivity.class);
                break;
            case 323:
                String you = data.getStringExtra("org");
                String result = data.getStringExtra("action");
                // When offline, break skips the request. Case 323 never sets launched, so nothing
                // else runs either.
                if (!App.checkNetAndLogin()) {
                    break;
                } else if (!TextUtils.isEmpty(you) && !TextUtils.isEmpty(result)) {
                    // Both org and action must be non-empty. The request goes out as an IQ packet
                    // with orgid and answer params.
                    this.this$0.showLoading();
                    ArrayList nvps = new ArrayList();
                    RequestParam uidP = new RequestParam("orgid");
                    uidP.setValue(you);
                    nvps.add(uidP);
                    RequestParam actionP = new RequestParam("answer");
                    actionP.setValue(result);
                    nvps.add(actionP);
                    PacketSender.sendPacket(PacketSender.buildIqPacket(nvps, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:organzations:rspinvite"), "jabber:iq:organzations:rspinvite"));
                    break;
                } else {
                    // If either value is empty the method returns, doing nothing.
                    return;
                }
            default:
                break;
        }
        if (launched) {
            this.this$0.startActivityWithAnim(data);
        }
    }
}
