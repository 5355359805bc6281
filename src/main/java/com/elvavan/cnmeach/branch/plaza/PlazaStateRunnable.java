/*
 * Refreshes the plaza state, and first the organization header and info when the conditions below
 * hold.
 */
package com.elvavan.cnmeach.branch.plaza;

import net.calnovan.LooveeService;

class PlazaStateRunnable implements Runnable {
    final PlazaFragment plaza;

    PlazaStateRunnable(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void run() {
        // Header and info refresh only for type 2, and only when the fragment's current org id
        // equals the chat room's org id. refreshPlazaState runs for every type.
        if (PlazaFragment.plazaType == 2) {
            if ((LooveeService.instance != null) && (PlazaFragment.currentOrgId.equals(LooveeService.instance.chatRoom.getOrgId()))) {
                this.plaza.refreshOrgHeader();
                this.plaza.refreshOrgInfo();
            }
        }
        this.plaza.refreshPlazaState();
    }
}
