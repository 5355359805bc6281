/*
 * Sorts red-packet records by their time value, larger first, so a sorted list runs from the
 * latest record to the earliest.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.liaoba.model.RedPacketRecord;

import java.util.Comparator;

class AmountDescComparator implements Comparator {
    private final MyHongBaoActivity activity;

    AmountDescComparator(MyHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareAmount((RedPacketRecord) lhs, (RedPacketRecord) rhs);
    }

    /**
     * Returns 1 when p1's time is smaller, -1 when it is larger and 0 when equal; for example,
     * times 5 and 9 give 1, which puts the record with time 9 first.
     */
    public int compareAmount(final RedPacketRecord p1, final RedPacketRecord p2) {
        return p1.getTime() < p2.getTime() ? 1 : (p1.getTime() > p2.getTime() ? -1 : 0);
    }

}
