/*
 * Selectable row for a search condition that inflates its own layout and shows a text label beside
 * a checked or unchecked icon. The view keeps no selection state of its own; the two icon methods
 * only swap the image.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

public class SearchConditionItem extends RelativeLayout {
	public LayoutInflater inflater;
	private Context context;
	private View layout;
	private TextView text;
	private ImageView select;
	

	public SearchConditionItem(Context _context) {
		super(_context);

		context = _context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.set_search_condition_item, this);

		layout = findViewById(R.id.layout);
		text = (TextView) findViewById(R.id.text);
		select = (ImageView) findViewById(R.id.select);
	}
	
	public void setText(String str) {
		text.setText(str);
	}
	
	public void showSelectIcon() {
		// Shows the item as chosen (the checked mark).
		select.setImageResource(R.drawable.registration_invitation_on);
	}

	/** Shows the item as not chosen (the unchecked mark). */
	public void hiddenSelectedIcon() {
		select.setImageResource(R.drawable.registration_invitation_off);
	}
}
