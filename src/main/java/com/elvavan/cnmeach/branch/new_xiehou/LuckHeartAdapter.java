/*
 * List adapter that shows purchase options, one row per LuckHeart in the list it is given. Rows
 * are inflated once and reused through a LuckHeartViewHolder kept as the view tag. Each bind
 * writes the amount and price and tags the buy button with its LuckHeart, with the activity as the
 * click listener.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.LuckHeart;

class LuckHeartAdapter extends BaseAdapter {
    final XieHouActivity activity;

    /**
     * Holds LuckHeart items; getItem and getView cast entries to that type.
     */
    ArrayList luckHearts = null;

    LuckHeartAdapter (XieHouActivity activity, ArrayList luckHearts) {
        this.activity = activity;
        this.luckHearts = luckHearts;
    }

    @Override
    public int getCount() {
        return luckHearts.size();
    }

    @Override
    public Object getItem(int position) {
        return luckHearts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LuckHeartViewHolder holder = null;
        // A null convertView means there is no recycled row, so one is inflated and its views are
        // looked up just this once.
        if (convertView == null) {
            holder = new LuckHeartViewHolder(activity);
            convertView = View.inflate(activity, R.layout.buy_luck_heart_item, null);
            holder.timesText = (TextView) convertView.findViewById(R.id.tv_buy_luck_heart_times);
            holder.coinText = (TextView) convertView.findViewById(R.id.tv_buy_luck_heart_coin);
            holder.buttonText = (TextView) convertView.findViewById(R.id.tv_buy_luck_heart_button);
            convertView.setTag(holder);
        } else {
            holder = (LuckHeartViewHolder) convertView.getTag();
        }

        // The amount gets an x prefix, for example 5 becomes x5.
        holder.timesText.setText("x" + ((LuckHeart)luckHearts.get(position)).getAmount());
        holder.coinText.setText(((LuckHeart)luckHearts.get(position)).getPrice());

        if (holder != null) {
            // The activity's click handler can read the chosen LuckHeart back from the button's
            // tag.
            holder.buttonText.setTag(luckHearts.get(position));
        }

        holder.buttonText.setOnClickListener(activity);
        return convertView;
    }
}
