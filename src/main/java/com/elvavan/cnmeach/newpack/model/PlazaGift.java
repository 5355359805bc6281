/*
 * Serializable gift entry built on ShopItem, holding an id, a name, the strings gold, points, exp
 * and glamour, a file id, a tag and a note. Every string except id starts empty rather than null,
 * so a getter returns null only if a caller set null. hasId is the check for whether an id has
 * been assigned.
 */
package com.elvavan.cnmeach.newpack.model;

import net.dalrira.ShopItem;

import com.elvavan.cnmeach.util.StringUtils;

import java.io.Serializable;

public class PlazaGift extends ShopItem implements Serializable {
    private String id;
    private String name = "";
    private String gold = "";
    private String points = "";
    private String exp = "";
    private String glamour = "";
    private String fileid = "";
    private String tag = "";
    private String note = "";

    /**
     * Delegates to StringUtils.isEmpty on id, the one string field declared without an initial
     * value.
     */
    public boolean hasId() {
        return !StringUtils.isEmpty(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setGlamour(String glamour) {
        this.glamour = glamour;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * tag, note and giftInfo are left out of this text.
     */
    @Override
    public String toString() {
        return "PlazaGift [id=" + id + ", name=" + name + ", gold=" + gold
                + ", points=" + points + ", exp=" + exp + ", glamour="
                + glamour + ", fileid=" + fileid + "]";
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

	/**
	 * giftInfo has a getter but no setter in this class.
	 */
	private ShopItem giftInfo;

	public ShopItem getGiftInfo() {
		return giftInfo;
	}
}
