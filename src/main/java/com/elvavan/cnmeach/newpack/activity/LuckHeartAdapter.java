/*
 * Backs the list of luck-heart offers. getCount treats a null list as empty, and getView fills one
 * buy_luck_heart_item row per offer, reusing convertView when the list supplies one.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.LuckHeart;

import java.util.ArrayList;

/**
 * Luck-heart offers in the encounter screen's buy popup (as in the branch encounter screen). Each
 * row's buy button carries its LuckHeart in the tag; the activity's click handler buys it.
 */
class LuckHeartAdapter extends BaseAdapter {
    final NewFastDatingActivity2 activity;
    final ArrayList luckHearts;

    LuckHeartAdapter(NewFastDatingActivity2 activity, ArrayList luckHearts) {
        this.activity = activity;
        this.luckHearts = luckHearts;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no row is built and getItem is not reached for it.
        return luckHearts == null ? 0 : luckHearts.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.buy_luck_heart_item, null);
        }
        LuckHeart heart = (LuckHeart) luckHearts.get(position);
        TextView timesText = (TextView) convertView.findViewById(R.id.tv_buy_luck_heart_times);
        TextView coinText = (TextView) convertView.findViewById(R.id.tv_buy_luck_heart_coin);
        TextView buttonText = (TextView) convertView.findViewById(R.id.tv_buy_luck_heart_button);
        // Every text, tag and listener is set on each call, so a recycled row never keeps the
        // previous offer; an amount of 5 shows as "x5".
        timesText.setText("x" + heart.getAmount());
        coinText.setText(heart.getPrice());
        // One shared listener serves all rows, and the tag is how it tells which offer was tapped.
        buttonText.setTag(heart);
        buttonText.setOnClickListener(activity);
        return convertView;
    }
}
