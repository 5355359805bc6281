/*
 * Holds a listing query and its results. The query side is keyword, sortBy, filter, region, page
 * and pageSize; the result side is total, hasMore and seven raw lists. Only the weiwang, hot and
 * active lists have getters. weiwangList and activeList have no setter, so a fresh instance
 * returns null from both and no method here changes that. The query fields and the remaining lists
 * are write-only.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationSummary implements Serializable {

	private String keyword;
	private boolean hasMore;
	private ArrayList weiwangList;
	private ArrayList hotList;
	private ArrayList activeList;
	private int total;
	private String sortBy;
	private String filter;
	private int page;
	private String region;
	private int pageSize;
	private ArrayList recommendList;
	private ArrayList topList;
	private ArrayList newList;
	private ArrayList favoriteList;

	public OrganizationSummary() {
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public ArrayList getWeiwangList() {
		return weiwangList;
	}

	public ArrayList getHotList() {
		return hotList;
	}

	public void setHotList(ArrayList hotList) {
		this.hotList = hotList;
	}

	public ArrayList getActiveList() {
		return activeList;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setRecommendList(ArrayList recommendList) {
		this.recommendList = recommendList;
	}

	public void setTopList(ArrayList topList) {
		this.topList = topList;
	}

	public void setNewList(ArrayList newList) {
		this.newList = newList;
	}

	public void setFavoriteList(ArrayList favoriteList) {
		this.favoriteList = favoriteList;
	}
}
