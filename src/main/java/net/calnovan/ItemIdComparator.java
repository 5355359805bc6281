/*
 * Comparator that orders FlowerballTrendsItem objects by ascending getTime(); the LooveeService it
 * holds takes no part in comparing.
 */
package net.calnovan;

import net.dalrira.FlowerballTrendsItem;

import java.util.Comparator;

class ItemIdComparator implements Comparator {
    final LooveeService service;

    ItemIdComparator(LooveeService service) {
        this.service = service;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareById((FlowerballTrendsItem)first, (FlowerballTrendsItem)second);
    }

    public int compareById(FlowerballTrendsItem first, FlowerballTrendsItem second) {
        // Returns 1, -1 or 0 by direct comparison rather than subtraction, so large time values
        // cannot overflow the sign. For example, times 5 and 9 give -1.
        return first.getTime() > second.getTime() ? 1 : (first.getTime() < second.getTime() ? -1 : 0);
    }
}
