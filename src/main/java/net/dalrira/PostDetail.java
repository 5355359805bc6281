/*
 * Serializable post with an int type and status, title, content, address, phone and time strings,
 * int count and total, and raw lists of photos and comments.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class PostDetail implements Serializable {

	private int type;
	private int status;
	private String title;
	private String content;

	private String address;
	private String phone;
	private String time;
	
	/**
	 * Independent ints that both default to 0. Nothing here ties count to the size of photos or
	 * comments, or total to count.
	 */
	private int count;
	private int total;

	/**
	 * Raw lists, null until setPhotos or setComments is called; the getters return the stored list
	 * itself.
	 */
	private ArrayList photos;
	private ArrayList comments;
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * title has a setter but no getter in this file.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public ArrayList getPhotos() {
		return photos;
	}
	public void setPhotos(ArrayList photos) {
		this.photos = photos;
	}
	public ArrayList getComments() {
		return comments;
	}
	public void setComments(ArrayList comments) {
		this.comments = comments;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}

}
