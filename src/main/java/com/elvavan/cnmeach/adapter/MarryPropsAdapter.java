/*
 * Feeds a Gallery of Photo items shown as prop tiles with an image, name, price, currency icon and
 * selected check mark. getView resets each recycled tile, then binds the item's fields. It hides
 * the price and currency icon when the price parses to 0. release runs the base-class release,
 * then empties and drops the list, so the adapter must not be asked for rows afterwards, since
 * getCount reads items.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Photo;

public class MarryPropsAdapter extends BaseImageAdapter {
    private ArrayList items;

    public MarryPropsAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public void release(){
        super.release();
        if(items!=null){
            // This clears the caller's list too, because items is the same list object passed to
            // the constructor.
            items.clear();
            items = null;
        }
    }


    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MarryPropsHolder marryPropsHolder;
        if (convertView == null) {
            marryPropsHolder = new MarryPropsHolder(this);
            convertView = App.layoutInflater.inflate(
                    R.layout.marry_props_item, null);
            // Each tile is one fifth of the screen width plus 25 pixels wide and fills the gallery
            // height. On a 1080-pixel screen that is 1080/5 + 25 = 241 pixels; integer division
            // drops any remainder.
            convertView.setLayoutParams(new Gallery.LayoutParams(App.screenWidth/5 + 25, Gallery.LayoutParams.FILL_PARENT));
            marryPropsHolder.avatar = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.avator_img);
            marryPropsHolder.nameText = (TextView) convertView
                    .findViewById(R.id.name);
            marryPropsHolder.moneyValueText = (TextView) convertView
                    .findViewById(R.id.money_value);
            marryPropsHolder.moneyTypeIcon = (ImageView) convertView
                    .findViewById(R.id.money_type);
            marryPropsHolder.checkIcon = (ImageView) convertView
                    .findViewById(R.id.check_img);
            marryPropsHolder.rankItemLayout = (LinearLayout) convertView
                    .findViewById(R.id.rank_item_layout);

            convertView.setTag(marryPropsHolder);
        } else {
            marryPropsHolder = (MarryPropsHolder) convertView.getTag();
        }

        // bind
        hideView(marryPropsHolder.checkIcon);
        // Name, price and currency icon are reset to blank and silver before binding, and the
        // check mark is hidden just above.
        marryPropsHolder.nameText.setText("");
        marryPropsHolder.moneyValueText.setText("");
        marryPropsHolder.moneyTypeIcon.setBackgroundResource(R.drawable.wallet_icon_silver_big);
        Photo item = (Photo) items.get(position);
        String avatarUrl = App.getImageUrl(item.getImagePath());
        marryPropsHolder.avatar.loadImage(avatarUrl, false, 10, getBaseUrl(), false, true);
        marryPropsHolder.nameText.setText(item.getName());
        marryPropsHolder.moneyValueText.setText(item.getPrice());
        // The default silver icon set above is replaced here according to the item's money type.
        setMoneyIcon(marryPropsHolder.moneyTypeIcon, item.getMoneyType());
        setVisibilityFlag(marryPropsHolder.checkIcon, item.isSelected());

        // A price that parses to 0, with 0 also as the fallback, hides both the price text and its
        // icon. For example, "0" hides them and "50" shows them.
        if(NumberParser.parseIntOrDefault(item.getPrice(), 0)==0){
            marryPropsHolder.moneyValueText.setVisibility(View.GONE);
            marryPropsHolder.moneyTypeIcon.setVisibility(View.GONE);
        }else{
            marryPropsHolder.moneyValueText.setVisibility(View.VISIBLE);
            marryPropsHolder.moneyTypeIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Does nothing for a null view, so a layout without that child is tolerated.
     */
    private void hideView(View v){
        if(v!=null){
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Money type 0 selects the gold icon; every other value, negatives included, selects silver.
     */
    private void setMoneyIcon(ImageView moneyTypeImage, int moneyType){
        if(moneyType==0){
            moneyTypeImage.setBackgroundResource(R.drawable.wallet_icon_gold_big);
        }else{
            moneyTypeImage.setBackgroundResource(R.drawable.wallet_icon_silver_big);
        }
    }

    /**
     * Shows the flag when enabled; otherwise hides it with GONE, so it takes no layout space.
     */
    private void setVisibilityFlag(ImageView flagView, boolean enabled){
        if(enabled){
            flagView.setVisibility(View.VISIBLE);
        }else{
            hideView(flagView);
        }
    }
}
