/*
 * Comparator that orders Tweet objects by ascending getId(); the held LooveeService takes no part
 * in comparing.
 */
package net.calnovan;

import com.elvavan.cnmeach.newpack.model.Tweet;

import java.util.Comparator;

class ItemTimeComparator implements Comparator {
    final LooveeService service;

    ItemTimeComparator(LooveeService service) {
        this.service = service;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByTime((Tweet)first, (Tweet)second);
    }

    public int compareByTime(Tweet first, Tweet second) {
        // Compares instead of subtracting, so wide id gaps cannot overflow. Ids 12 and 7 give 1,
        // and equal ids give 0.
        return first.getId() > second.getId() ? 1 : (first.getId() < second.getId() ? -1 : 0);
    }
}
