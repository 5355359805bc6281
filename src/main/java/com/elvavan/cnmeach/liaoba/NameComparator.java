/*
 * Sorts UserInfo2 entries by nickname with a Collator for the Chinese locale, so names follow that
 * locale's collation rules instead of raw character codes.
 */
package com.elvavan.cnmeach.liaoba;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import net.dalrira.UserInfo2;

class NameComparator implements Comparator {
    private final ChatbarShareSelectUserActivity activity;

    NameComparator(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        UserInfo2 p1 = (UserInfo2) lhs;
        UserInfo2 p2 = (UserInfo2) rhs;
        // Null nicknames compare as empty strings, which places those users before named ones.
        String name1 = p1.getNickName() == null ? "" : p1.getNickName();
        String name2 = p2.getNickName() == null ? "" : p2.getNickName();
        return Collator.getInstance(java.util.Locale.CHINA).compare(name1, name2);
    }

}
