package com.elvavan.cnmeach.branch.plaza;

class AnimAction {
    boolean pending;
    AnimType actionType;
    Object obj;
    String jid;
    String sendJid;
    final PlazaFragment fragment;

    AnimAction(PlazaFragment plazafragment) {
        this.fragment = plazafragment;
        pending = false;
    }

    @Override
    public String toString() {
        return "AnimAction [type=" + actionType + ", obj=" + obj + ", jid=" + jid + ", sendJid=" + sendJid + "]";
    }
}
