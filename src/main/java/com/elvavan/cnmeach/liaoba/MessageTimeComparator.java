/*
 * Orders Message2 objects in ascending order of their sourceId read as a long. Both arguments must
 * be Message2, because compare casts them.
 */
package com.elvavan.cnmeach.liaoba;

import java.util.Comparator;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.Message2;

class MessageTimeComparator implements Comparator {

    final ChatBarActivity activity;

    MessageTimeComparator(final ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareByTime((Message2) object1, (Message2) object2);
    }

    public int compareByTime(Message2 object1, Message2 object2) {
        // Ids that cannot be parsed count as 0. Explicit comparisons avoid the int overflow that
        // casting a long difference would cause.
        final long l1 = NumberParser.parseLongOrDefault(object1.getSourceId(), 0);
        final long l2 = NumberParser.parseLongOrDefault(object2.getSourceId(), 0);
        return (l1 > l2 ? 1 : (l1 < l2 ? -1 : 0));
    }
}
