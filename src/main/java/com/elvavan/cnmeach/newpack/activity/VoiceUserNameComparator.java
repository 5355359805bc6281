/*
 * Orders users by nickname with a Chinese-locale Collator, treating a null nickname as the empty
 * string so those users sort first.
 */
package com.elvavan.cnmeach.newpack.activity;

import net.dalrira.UserInfo2;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class VoiceUserNameComparator implements Comparator<Object> {

    final PlazaVoiceSelectUserAcitivty activity;

    VoiceUserNameComparator(PlazaVoiceSelectUserAcitivty plazaVoiceSelectUserAcitivty) {
        this.activity = plazaVoiceSelectUserAcitivty;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String name1;
        // Both arguments must be UserInfo2, or the cast throws ClassCastException.
        UserInfo2 f1 = (UserInfo2) o1;
        UserInfo2 f2 = (UserInfo2) o2;
        if (f1.getNickname() == null) {
            name1 = "";
        } else {
            name1 = f1.getNickname();
        }
        String name2;
        if (f2.getNickname() == null) {
            name2 = "";
        } else {
            name2 = f2.getNickname();
        }
        // A Collator instance is fetched on each comparison.
        return Collator.getInstance(Locale.CHINA).compare(name1, name2);
    }
}
