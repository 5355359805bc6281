/*
 * Adapter that lists Job entries by name, one TextView per row from edit_profession_item, with the
 * view kept in a ProfessionViewHolder tag for reuse.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Job;

public class ProfessionListAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList items=new ArrayList();

	/**
	 * Note the argument order: the items come first, then the context.
	 */
	public ProfessionListAdapter(ArrayList items, Context context) {
		super();
		this.items = items;
		this.context=context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProfessionViewHolder holder;
		if (convertView == null) {
			convertView=App.layoutInflater.inflate(R.layout.edit_profession_item, null);
			holder = new ProfessionViewHolder(this);
			holder.text=(TextView) convertView.findViewById(R.id.profession_text);
			convertView.setTag(holder);
		} else {
			holder = (ProfessionViewHolder) convertView.getTag();
		}
		Job item=null;
		// With an empty list the item stays null and the text is not touched; a non-empty list
		// still needs position to be in range.
		if(items.size()>0){
			item=(Job) items.get(position);
		}
		if(item!=null){
			holder.text.setText(item.getName());
		}
		return convertView;
	}
}
