/*
 * Backs a list of Tweet rows drawn by PlazaSweetListItem. setItems swaps in a new Vector, and
 * setSelectable sets the flag passed to each item as night mode. getView hands the handler and the
 * tweet to each item for binding. Ids come from the tweets' hash codes and are declared stable.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.view.PlazaSweetListItem;

import java.util.Vector;

public class PlazaSweetAdapter extends BaseImageAdapter{
	
	private Context context = null;
	private LayoutInflater inflater;
	private Vector items = null;
	private boolean selectable;
	private Handler handler;
	
	public PlazaSweetAdapter(Context context,Handler ha){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.handler = ha;
	}
	
	public void setItems(Vector items){
		// Empties the old Vector before replacing it, so passing the vector already held leaves
		// the adapter empty. No change notification is sent, so callers must refresh the list
		// themselves.
		if(this.items != null && this.items.size() > 0){
			this.items.clear();
		}
		this.items = items;
	}
	
	
	public void setSelectable(boolean selectable){
		this.selectable = selectable;
	}

	public static void reset(){
	}

	/*(non-Javadoc)
	 * @see com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter#getCount()
	 */
	public int getCount() {
		return (items != null) ? items.size() : 0;
	}
	
	/*(non-Javadoc)
	 * @see com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter#release()
	 */
	public void release(){
		// Clears context and handler after the base release, so rows bound later get a null
		// handler.
		super.release();
		this.context = null;
		this.handler = null;
	}

	/*(non-Javadoc)
	 * @see com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter#getItem(int)
	 */
	public Object getItem(int position) {
		return items.get(position);
	}

	/*(non-Javadoc)
	 * @see com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		
		// Uses the tweet's hashCode when the position is in range, otherwise the position. With
		// hasStableIds true, equal tweets keep their id across data changes.
		return (items != null && items.size() > position) ? ((Tweet)items.get(position)).hashCode() : position;
	}
	
	public Vector getItems() {
		return items;
	}
	
	public int indexOfItem(Tweet tweet){
		int index = -1;
		// Returns -1 for a null or empty list; otherwise it uses indexOf, which matches by equals.
		if (items != null && items.size() != 0 && items.size() > 0) {
			index = items.indexOf(tweet);
		}
		return index;
	}

	/*(non-Javadoc)
	 * @see com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;
		if(convertView == null){
			itemView = new PlazaSweetListItem(context, inflater);
		}
		else {
			itemView = convertView;
		}
		// An out-of-range position returns the view unbound.
		if(position < items.size()){
			Tweet tweet = (Tweet) items.get(position);
			((PlazaSweetListItem)itemView).setNightMode(selectable);
			((PlazaSweetListItem)itemView).setHandler(this.handler);
			((PlazaSweetListItem)itemView).bindAt(context, tweet, position);
		}
		return itemView;
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}
}
