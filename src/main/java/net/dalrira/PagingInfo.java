package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a page number, a page size and a raw list. The list starts as an empty ArrayList and has
 * no setter, so callers fill the same instance that getList returns.
 */
public class PagingInfo implements Serializable {

	private int pageNo;
	private int pageSize;
	private ArrayList list = new ArrayList();

	public PagingInfo() {
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public ArrayList getList() {
		return list;
	}
}
