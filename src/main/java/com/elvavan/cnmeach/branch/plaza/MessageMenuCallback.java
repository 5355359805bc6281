/*
 * Maps an index chosen in a message menu to one of three actions: removing the sender as a member,
 * copying the text, or passing the sender's username to PlazaFragment.sendJidBroadcast. The
 * meaning of each index is worked out here from the org rank, plazaType, the chat room member
 * role, and whether the sender is one of three fixed usernames. The same index can therefore mean
 * different actions.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Context;
import android.text.ClipboardManager;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.model.Tweet;

import net.calnovan.LooveeService;

class MessageMenuCallback implements IndexListener {
    final PlazaFragment owner;
    final Tweet message;
    final String text;

    MessageMenuCallback(PlazaFragment owner, Tweet message, String text) {
        this.owner = owner;
        this.message = message;
        this.text = text;
    }

    @Override
    public void onIndexChanged(int index) {
        // This branch covers org rank 3 with a sender outside the three fixed usernames. The
        // equals calls are made on the literals, so a null username counts as not matching.
        if (App.Session.getOrgRank() == 3 && !"system@mk".equals(message.getUsername()) && !"100000@mk".equals(message.getUsername()) && !"200000@mk".equals(message.getUsername())) {
            if (PlazaFragment.plazaType == 0) {
                // Member role 1 or 2 gives three entries. Index 0 removes the member, 1 copies,
                // and every other index broadcasts the sender's username.
                if ((LooveeService.instance != null) && (LooveeService.instance.chatRoom != null) && (LooveeService.instance.chatRoom.getMemberRole() == 1 || LooveeService.instance.chatRoom.getMemberRole() == 2)) {
                    switch (index) {
                        case 0: {
                            // The removal request is sent only when App.checkNetAndLogin passes.
                            // Otherwise the choice does nothing.
                            if (App.checkNetAndLogin()) {
                                LooveeService.controller.requestRemoveMember(message.getUsername());
                            }
                            break;
                        }

                        case 1: {
                            //                        Copy
                            ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(text);
                            break;
                        }

                        default: {
                            PlazaFragment.sendJidBroadcast(owner, message.getUsername());
                            break;
                        }
                    }
                } else {
                    // Without role 1 or 2 there are two entries: 0 removes the member and any
                    // other index copies.
                    switch (index) {
                        case 0: {
                            if (App.checkNetAndLogin()) {
                                LooveeService.controller.requestRemoveMember(message.getUsername());
                            }
                            break;
                        }

                        default: {
                            //                        Copy
                            ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(text);
                            break;
                        }
                    }
                }
            } else {
                //   Copy
                ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Outside plaza type 0 the index is ignored and the text is always copied.
                cmb.setText(text);
            }
        } else {
            // For every other user, the broadcast entry needs role 1 or 2, plaza type 0, and a
            // sender outside the three fixed usernames.
            if ((LooveeService.instance != null) && (LooveeService.instance.chatRoom != null) && (LooveeService.instance.chatRoom.getMemberRole() == 1 || LooveeService.instance.chatRoom.getMemberRole() == 2) && PlazaFragment.plazaType == 0 && !"system@mk".equals(message.getUsername()) && !"100000@mk".equals(message.getUsername()) && !"200000@mk".equals(message.getUsername()) && App.Session.getOrgRank() != 3) {
                // Here 0 copies and any other index broadcasts, so the order differs from the
                // rank-3 menu.
                switch (index) {
                    case 0: {
                        //                        Copy
                        ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(text);
                        break;
                    }
                    default: {
                        PlazaFragment.sendJidBroadcast(owner, message.getUsername());
                        break;
                    }
                }
            } else {
                // Without the broadcast entry, every index copies the text.
                ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(text);
            }
        }
    }
}
