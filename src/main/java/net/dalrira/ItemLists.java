/*
 * Serializable pair of raw lists, items and banners, both still null after the empty constructor.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemLists implements Serializable {


    private ArrayList items;
    private ArrayList banners;

    public ItemLists() {
    }

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public ArrayList getBanners() {
        return banners;
    }

    public void setBanners(ArrayList banners) {
        this.banners = banners;
    }

	/**
	 * Reads the same list as getItems, so a change made through either one is seen by both.
	 */
	public ArrayList getCoupleGifts() {
		return items;
	}

	/**
	 * Returns the banners field, the same list getBanners returns.
	 */
	public ArrayList getGuestGifts() {
		return banners;
	}
}
