/*
 * Orders users by nickname with a Collator for Locale.CHINA, so names follow that locale's
 * collation instead of raw character codes.
 */
package com.elvavan.cnmeach.branch.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import net.dalrira.UserInfo2;

class NameCollatorComparator implements Comparator<UserInfo2> {
    final SendGiftChooiceUserActivity activity;

    NameCollatorComparator(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(UserInfo2 obj, UserInfo2 another) {
        String objStr = obj.getNick() == null ? "" : obj.getNick();
        String anotherStr = another.getNick() == null ? "" : another.getNick();
        // A null nick was turned into the empty string above, and a Collator is fetched for every
        // comparison.
        return Collator.getInstance(Locale.CHINA).compare(objStr, anotherStr);
    }
}
