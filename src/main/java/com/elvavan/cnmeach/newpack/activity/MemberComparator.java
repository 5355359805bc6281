/*
 * Orders OrganizationMember objects by ascending getLevel value, casting both arguments; the
 * stored activity is not read.
 */
package com.elvavan.cnmeach.newpack.activity;

import net.dalrira.OrganizationMember;

import java.util.Comparator;

class MemberComparator implements Comparator {
	
	final OrganizationMembersActivity activity;
	
	MemberComparator(OrganizationMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		OrganizationMember member1 = (OrganizationMember) obj1;
		OrganizationMember member2 = (OrganizationMember) obj2;

		// Level 1 against level 3 gives -2, so lower levels sort first.
		return member1.getLevel() - member2.getLevel();
	}
}
