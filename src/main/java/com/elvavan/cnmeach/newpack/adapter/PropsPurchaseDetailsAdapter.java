/*
 * Lists purchase records, held as WalletInfo objects in the items list, as rows with an item name,
 * an amount and an optional date header. notifyDataSetChanged computes the headers: it walks the
 * list and stores a relative date text in each record's nickname field before the list redraws.
 * getView then shows a header only where that field is set. The amount comes from getIdNo with a
 * yuanbao unit, or from getCity with a yuan unit when the memo marks the RMB currency.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import net.dalrira.WalletInfo;

public class PropsPurchaseDetailsAdapter extends ListAdapterBase {

	private ArrayList items = null;
	private Context context = null;
	private LayoutInflater inflater = null;

	public PropsPurchaseDetailsAdapter(Context context, ArrayList items) {
		super();

		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return (items != null && items.size() > 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null past the end or when there is no list, which getView treats as a row to
		// leave unbound.
		return (items != null && position < items.size()) ? (items.get(position)) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PropsPurchaseDetailsHolder holder = null;
		if (convertView == null) {
			holder = new PropsPurchaseDetailsHolder(this);
			convertView = inflater.inflate(R.layout.props_purchase_details_content_list_item_text, null);
			holder.timeView = (RelativeLayout) convertView.findViewById(R.id.props_purchase_details_content_list_item_time_view);
			holder.timeText = (TextView) convertView.findViewById(R.id.props_purchase_details_content_list_item_time_view_tv);
			holder.textView = (RelativeLayout) convertView.findViewById(R.id.props_purchase_details_content_list_item_text_view);
			holder.nameText = (TextView) convertView.findViewById(R.id.props_purchase_details_content_list_item_name_tv);
			holder.goldText = (TextView) convertView.findViewById(R.id.props_purchase_details_content_list_item_gold_tv);
			convertView.setTag(holder);
		} else {
			holder = (PropsPurchaseDetailsHolder) convertView.getTag();
		}
		WalletInfo wi = (WalletInfo) getItem(position);
		if (wi != null) {
			if (wi.getHolderName() != null && !StringUtils.isBlank(wi.getHolderName())) {
				String detailNames = context.getString(R.string.string_buy) + wi.getHolderName();
				holder.nameText.setText(detailNames);
			} else {
				holder.nameText.setText("");
			}
			if (wi.getIdNo() != null && !StringUtils.isBlank(wi.getIdNo())) {
				String detailGolds = context.getString(R.string.string_spend) + " " + wi.getIdNo()
						+ context.getString(R.string.string_yuanbao);
				// When getMemo equals CURRENCY_RMB, the yuanbao text is replaced by getCity with
				// the RMB unit; this branch is still entered only when getIdNo is non-blank.
				if (WalletInfo.CURRENCY_RMB.equals(wi.getMemo())) {
					detailGolds = context.getString(R.string.string_spend) + " " + wi.getCity()
							+ context.getString(R.string.string_rmb_yuan);
				}
				holder.goldText.setText(detailGolds);
			} else {
				holder.goldText.setText("");
			}
			// A non-null nickname is the date header set by assignDateHeaders.
			if (wi.getNickname() != null) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeText.setText(wi.getNickname());
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Headers must be assigned before the base notify so the redraw sees them; items must be
		// non-null here.
		assignDateHeaders(items);
		super.notifyDataSetChanged();
	}

	// Gives the first record and every record on a new day a date header.
	private void assignDateHeaders(ArrayList list) {
		Date lastDate = null;
		WalletInfo lastGiftPurchase = null;

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			WalletInfo giftPurchase = (WalletInfo) iterator.next();
			// getLastTime is in seconds; multiplying by 1000L gives milliseconds in long
			// arithmetic.
			final Date currDate = new Date(giftPurchase.getLastTime() * 1000L);
			if (lastGiftPurchase == null) {
				giftPurchase.setNickname(DateUtils2.formatRelativeDate(currDate, context));
			} else {
				// Only neighbouring records are compared, as judged by StringUtils.isSameDay. For
				// records at day D 10:00, day D 12:00 and day D+1 09:00, the first and third get
				// headers and the second is left unchanged.
				if (!StringUtils.isSameDay(currDate, lastDate)) {
					giftPurchase.setNickname(DateUtils2.formatRelativeDate(currDate, context));
				}
			}
			lastDate = currDate;
			lastGiftPurchase = giftPurchase;
		}
	}

}
