/*
 * Serializable set of plaza posting prices held as digit strings with built-in defaults. It also
 * holds two long counters, njd and tjd, which start at 0. Four further fields (price, superPrice,
 * active and id) can only be read through this class.
 */
package com.elvavan.cnmeach.newpack.model;

import java.io.Serializable;

public class PlazaPriceList implements Serializable{
	/**
	 * The no-arg constructor uses these defaults, and the four-argument one keeps them for every
	 * field it does not take.
	 */
	private String normalPrice = "20";
	private String colorPrice = "100";
	private String topmostPrice = "500";
	private String colorAndTopPrice = "600";
	
	private long njd = 0;
	private long tjd = 0;
	
	private String bubblePrice = "5000";
	private String flowerPrice = "200";
	
	public PlazaPriceList() {
	}
	
	
	
	/**
	 * Field initializers run before this body, so only the four named prices change. For example,
	 * passing ("10","50","300","350") still leaves bubblePrice at "5000", flowerPrice at "200" and
	 * njd and tjd at 0.
	 */
	public PlazaPriceList(String normalPrice, String colorPrice,
			String topmostPrice, String colorAndTopPrice) {
		super();
		this.normalPrice = normalPrice;
		this.colorPrice = colorPrice;
		this.topmostPrice = topmostPrice;
		this.colorAndTopPrice = colorAndTopPrice;
	}
	
	public void setNormalPrice(String normalPrice) {
		this.normalPrice = normalPrice;
	}
	public void setColorPrice(String colorPrice) {
		this.colorPrice = colorPrice;
	}
	public void setTopmostPrice(String topmostPrice) {
		this.topmostPrice = topmostPrice;
	}
	public void setColorAndTopPrice(String colorAndTopPrice) {
		this.colorAndTopPrice = colorAndTopPrice;
	}
	public long getNjd() {
		return njd;
	}
	public void setNjd(long njd) {
		this.njd = njd;
	}
	public long getTjd() {
		return tjd;
	}
	public void setTjd(long tjd) {
		this.tjd = tjd;
	}
	
	public void setBubblePrice(String bubblePrice) {
            this.bubblePrice = bubblePrice;
        }
	
	/**
	 * The price of a voice post: the "voice" element, stored as the bubble price.
	 */
	public String getAudioPrice() {
		return bubblePrice;
	}

	public String getBubblePrice() {
            return bubblePrice;
        }
	
	public void setFlowerPrice(String flowerPrice) {
            this.flowerPrice = flowerPrice;
        }
        
        public String getFlowerPrice() {
            return flowerPrice;
        }


	
	/**
	 * The bubble and flower prices are not part of this text.
	 */
	@Override
	public String toString() {
		return "PlazaPriceList [normal=" + normalPrice + ", color=" + colorPrice
				+ ", topmost=" + topmostPrice + ", colorandtop=" + colorAndTopPrice
				+ ", njd=" + njd + ", tjd=" + tjd + "]";
	}

	/**
	 * No method here writes these four, so on an object built by either constructor they read
	 * null, or false for active.
	 */
	private String price;
	private String superPrice;
	private boolean active;
	private String id;

	public String getPrice() {
		return price;
	}

	public String getNormalPrice() {
		return normalPrice;
	}

	public String getSuperPrice() {
		return superPrice;
	}

	public boolean isActive() {
		return active;
	}

	public String getId() {
		return id;
	}
}
