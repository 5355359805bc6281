/*
 * Sends the tapped face: the item at the clicked position is read from the grid adapter given at
 * construction, cast to ChatFace and passed to chatMain.sendFace.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.ChatFaceGridAdapter;
import net.dalrira.ChatFace;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ChatMain chatMain;
	final ChatFaceGridAdapter adapter;
	
	ContactItemClickListener(ChatMain chatmain, ChatFaceGridAdapter adapter) {
		super();
		chatMain = chatmain;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		ChatFace entry = (ChatFace) adapter.getItem(position);
		chatMain.sendFace(entry);
	}
}
