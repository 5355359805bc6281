/*
 * Holds one animation request for the show-time screen: its AnimType, a payload object, two jid
 * strings, and a queued flag that starts as false.
 */
package com.elvavan.cnmeach.branch.show.activity;

class AnimAction {
    AnimType type;
    Object obj;
    boolean queued;
    String jid;
    String sendJid;

    final LooveeShowTimeActivity activity;

    AnimAction(LooveeShowTimeActivity activity) {
        this.activity = activity;
        queued = false;
    }

    @Override
    public String toString() {
        return "AnimAction [type=" + type + ", obj=" + obj + ", jid=" + jid
                + ", sendJid=" + sendJid + "]";
    }
}
