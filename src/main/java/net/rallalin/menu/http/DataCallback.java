/*
 * Receivers of parsed responses. Parsers call one load or update method with their result and the
 * status code, and BaseParser, HttpManager and the request threads call onError on failure.
 */
package net.rallalin.menu.http;

import java.util.ArrayList;

import net.dalrira.PlayerAttributes;
import net.dalrira.RoomTask;

public interface DataCallback {
	public void onListLoaded(ArrayList dataList,int statusCode);
	public void onPagedListLoaded(ArrayList dataList,int itemCount,int statusCode);
	public void onItemLoaded(RoomTask data,int statusCode);
	public void onTaskGroupLoaded(PlayerAttributes itemOne ,PlayerAttributes itemTwo,PlayerAttributes itemThree,PlayerAttributes itemFour,int statusCode);
	public void onListUpdated(ArrayList dataList,int statusCode);
	public void onItemUpdated(RoomTask data,int statusCode);
	public void onListAppended(ArrayList dataList,int statusCode);
	public void onListRefreshed(ArrayList dataList,int statusCode);
	public void onListCleared(ArrayList dataList,int statusCode);
	/**
	 * Carries no arguments, so a receiver cannot tell which request failed.
	 */
	public void onError();
}
