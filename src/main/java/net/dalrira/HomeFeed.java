/*
 * Public raw lists of feed items, ads and tags, each null until assigned.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeFeed implements Serializable {

    public ArrayList items;
    public ArrayList ads;
    public ArrayList tags;
}
