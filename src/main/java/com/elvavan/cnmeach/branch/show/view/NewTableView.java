/*
 * A vertical list of caller-supplied item views. setItems stores the list and populate rebuilds
 * the container, tagging each item with its position and routing clicks through
 * TableItemClickListener to the public listener as an index. A splitter image follows every item,
 * the last one included.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltenor.view.tableview.TableItemListener;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Iterator;

public class NewTableView extends LinearLayout {

	private ArrayList items;
	private LayoutInflater inflater;
	private LinearLayout window;
	private Context context;
	private LinearLayout buttonsContainer;
	private int currentIndex;
	public TableItemListener listener;
    private int backgroundRes = 0;

	public NewTableView(Context context) {
		super(context);
		initView(context);
	}

	public NewTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so the layout params of the XML root are not applied; the
		// explicit wrap-content params below take their place.
		window = (LinearLayout) inflater.inflate(R.layout.show_setting_window, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(window,params);
		buttonsContainer = (LinearLayout) window.findViewById(R.id.buttonsContainer);
		this.context = context;
	}
	
	public void setItems(ArrayList items){
		this.items = items;
	}
	
	/**
	 * Clears old children first, so calling it twice does not duplicate items. Every element must
	 * be a View. Three items give six children: item 0, a splitter, item 1, a splitter, item 2, a
	 * splitter. Tags run 0, 1, 2.
	 */
	public void populate(){
		buttonsContainer.removeAllViews();
		currentIndex = 0;
		if(items!=null &&items.size()>0){
			for(Iterator it = items.iterator();it.hasNext();){
				View view = (View) it.next();
				buttonsContainer.addView(view);
				view.setTag(currentIndex);
				view.setOnClickListener(new TableItemClickListener(this));
				currentIndex++;
				ImageView splitter = new ImageView(context);
				// backgroundRes starts at 0, which sets no background on the splitter.
				splitter.setBackgroundResource(backgroundRes);
				buttonsContainer.addView(splitter);
			}
		}
	}

}
