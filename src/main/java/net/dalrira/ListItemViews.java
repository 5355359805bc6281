/*
 * Holder for a list row's title text view and selection checkbox.
 */
package net.dalrira;

import android.widget.CheckBox;
import android.widget.TextView;

public class ListItemViews {
    public TextView titleView;
    public CheckBox selectBox;
}
