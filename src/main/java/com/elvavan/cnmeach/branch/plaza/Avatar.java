/*
 * One queued plaza effect. PlazaFragment.addEffect sets its type, obj, jid and sendJid, then
 * queues it until DisplayQueueTask plays it.
 */
package com.elvavan.cnmeach.branch.plaza;

class Avatar {
    boolean pending;
    AnimType actionType;
    Object obj;
    String jid;
    String sendJid;
    final PlazaFragment fragment;

    Avatar(PlazaFragment plazafragment) {
        this.fragment = plazafragment;
        pending = false;
    }

    /**
     * pending and fragment are not included.
     */
    @Override
    public String toString() {
        return "Avatar [type=" + actionType + ", obj=" + obj + ", jid=" + jid + ", sendJid=" + sendJid + "]";
    }
}
