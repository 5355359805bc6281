/*
 * List adapter for RankInfo offers: each row shows the score through string_vacancy_num, the count
 * in the gold text and a buy button. Taps are not handled here. Each button gets a
 * BuyClickListener that forwards its RankInfo to the handler passed to the constructor.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.duimianduixiang.R;

import java.util.List;

import net.dalrira.RankInfo;

public class ExpansionListAdapter extends BaseImageAdapter {

	private Context context;
	private List items;

	/**
	 * Package-private so BuyClickListener can post to it; it must be non-null before any buy
	 * button is tapped.
	 */
	Handler handler;

	public ExpansionListAdapter(Context context, List items,Handler handler) {
		super();
		this.context = context;
		this.items = items;
		this.handler = handler;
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
		ExpansionViewHolder holder;
		if (convertView == null) {
			holder = new ExpansionViewHolder(this);
			convertView = View.inflate(context, R.layout.expansion_item, null);
			holder.vacancyNum = (TextView) convertView.findViewById(R.id.tv_vacancy_num);
			holder.gold = (TextView) convertView.findViewById(R.id.tv_gold);
			holder.buyButton = (Button) convertView.findViewById(R.id.bt_buy);
			convertView.setTag(holder);
		} else {
			holder = (ExpansionViewHolder) convertView.getTag();
		}
		RankInfo rankInfo = (RankInfo) items.get(position);
		holder.vacancyNum.setText(context.getString(R.string.string_vacancy_num, rankInfo.getScore()));
		holder.gold.setText(rankInfo.getCount() + "");
		holder.buyButton.setTag(rankInfo);
		// A new listener is set on every bind, so a recycled button always sends the RankInfo of
		// its current row.
		holder.buyButton.setOnClickListener(new BuyClickListener(this,rankInfo));
		return convertView;
	}

}
