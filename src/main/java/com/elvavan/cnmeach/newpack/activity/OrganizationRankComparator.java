/*
 * Raw Comparator that orders OrganizationMember objects by ascending level; both arguments must be
 * members or the cast throws.
 */
package com.elvavan.cnmeach.newpack.activity;

import java.util.Comparator;

import net.dalrira.OrganizationMember;

class OrganizationRankComparator implements Comparator {
    final OrganizationActivity activity;

    OrganizationRankComparator(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        OrganizationMember u1 = (OrganizationMember) arg0;
        OrganizationMember u2 = (OrganizationMember) arg1;
        // Example: levels 3 and 5 give -2, so level 3 sorts first.
        return u1.getLevel() - u2.getLevel();
    }
}
