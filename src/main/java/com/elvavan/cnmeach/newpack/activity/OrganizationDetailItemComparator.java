/*
 * Raw Comparator that orders OrganizationMember objects by ascending getLevel(); both arguments
 * are cast, so any other type throws ClassCastException.
 */
package com.elvavan.cnmeach.newpack.activity;

import net.dalrira.OrganizationMember;

import java.util.Comparator;

class OrganizationDetailItemComparator implements Comparator {
    final OrganizationDetailActivity activity;

    OrganizationDetailItemComparator(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public int compare(Object object, Object object1) {
        OrganizationMember organizationmember = (OrganizationMember)object;
        OrganizationMember organizationmember1 = (OrganizationMember)object1;
        // Subtraction gives the sign: levels 1 and 3 return -2, placing the first member earlier.
        return organizationmember.getLevel() - organizationmember1.getLevel();
    }
}
