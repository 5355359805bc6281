/*
 * Orders UserInfo2 objects by nickname using a Chinese-locale Collator. A null nick is compared as
 * an empty string, so users without a nickname can still be sorted.
 */
package com.elvavan.cnmeach.newpack.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import net.dalrira.UserInfo2;

class NameComparator implements Comparator {

    final PlazaSelectUserActivity activity;

    NameComparator(PlazaSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        UserInfo2 u1 = (UserInfo2) obj1;
        UserInfo2 u2 = (UserInfo2) obj2;
        String caseOne = u1.getNick() == null ? ""
                : u1.getNick();
        String caseTh = u2.getNick() == null ? ""
                : u2.getNick();

        // Fetches a Collator instance on every comparison.
        return (Collator.getInstance(Locale.CHINA).compare(caseOne, caseTh));
    }

}
