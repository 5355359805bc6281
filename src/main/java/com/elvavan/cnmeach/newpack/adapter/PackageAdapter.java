/*
 * Shows a flat item list as a grid of rows with five slots each, where slot k of row r holds
 * element r*5+k. getView reuses a row's views through PackageItemHolder, clears every slot with
 * resetHolder, then fills the slots that have an element with icon, level count, "finished" marker
 * and click listener. Every click goes to one shared PackageItemClickListener, which posts the
 * tapped item to the handler given at construction.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.List;

import net.dalrira.ItemInfo2;
import net.dalrira.ItemType;

public class PackageAdapter extends ListAdapterBase {

    private List                items;
    private Context             context;
    /**
     * A single instance serves every icon, because the clicked item is read from the view tag and
     * not kept in the listener.
     */
    private View.OnClickListener itemClickListener = new PackageItemClickListener(this);

    /**
     * Package-visible so that PackageItemClickListener can post messages to it.
     */
    Handler                     handler;

    public PackageAdapter(Context context, List items, Handler han) {
        this.context = context;
        this.items = items;
        this.handler = han;
    }

    @Override
    public int getCount() {
        // each row shows five items
        int count = items.size() % 5 > 0 ? (items.size() / 5 + 1) : (items.size() / 5);
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Uses position as an index into the flat list, not as a row number.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageItemHolder holder = null;

        if (convertView == null) {
            holder = new PackageItemHolder(this);
            convertView = View.inflate(context, R.layout.package_item, null);
            holder.icon1 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon1);
            holder.icon2 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon2);
            holder.icon3 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon3);
            holder.icon4 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon4);
            holder.icon5 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon5);
            holder.frame1 = (FrameLayout) convertView.findViewById(R.id.fl_icon1);
            holder.frame2 = (FrameLayout) convertView.findViewById(R.id.fl_icon2);
            holder.frame3 = (FrameLayout) convertView.findViewById(R.id.fl_icon3);
            holder.frame4 = (FrameLayout) convertView.findViewById(R.id.fl_icon4);
            holder.frame5 = (FrameLayout) convertView.findViewById(R.id.fl_icon5);
            holder.countText1 = (TextView) convertView.findViewById(R.id.tv_num1);
            holder.countText2 = (TextView) convertView.findViewById(R.id.tv_num2);
            holder.countText3 = (TextView) convertView.findViewById(R.id.tv_num3);
            holder.countText4 = (TextView) convertView.findViewById(R.id.tv_num4);
            holder.countText5 = (TextView) convertView.findViewById(R.id.tv_num5);
            holder.finishedText1 = (TextView) convertView.findViewById(R.id.run_finished1);
            holder.finishedText2 = (TextView) convertView.findViewById(R.id.run_finished2);
            holder.finishedText3 = (TextView) convertView.findViewById(R.id.run_finished3);
            holder.finishedText4 = (TextView) convertView.findViewById(R.id.run_finished4);
            holder.finishedText5 = (TextView) convertView.findViewById(R.id.run_finished5);
            convertView.setTag(holder);
        } else {
            holder = (PackageItemHolder) convertView.getTag();
        }

        // A recycled row keeps icons, counts, listeners and visibility from its earlier position,
        // so everything is cleared first. Slots past the end of the list stay invisible: with 12
        // items, row 2 fills slots 1 and 2 from elements 10 and 11, and slots 3 to 5 stay hidden.
        resetHolder(holder);

        if (position < items.size()) {
            // Each slot block checks its index against the size before reading, so only the last
            // row can be partly filled.
            if (items.size() > position * 5) {
                ItemInfo2 itemInfo2 = (ItemInfo2) items.get(position * 5);
                String url = App.getFileId(itemInfo2.getImageUrl());
                holder.icon1.loadIcon(url, 0, true, App.giftOptions);
                holder.icon1.setVisibility(View.VISIBLE);
                holder.frame1.setVisibility(View.VISIBLE);

                // The level appears only when it is above 1; otherwise the text stays empty from
                // resetHolder.
                if (itemInfo2.getLevel() > 1) {
                    holder.countText1.setText("" + itemInfo2.getLevel());
                }

                // Items without an id get no tag or listener, and resetHolder already removed any
                // old listener, so such slots do nothing when tapped.
                if (!TextUtils.isEmpty(itemInfo2.getItemId())) {
                    holder.icon1.setTag(itemInfo2);
                    holder.icon1.setOnClickListener(itemClickListener);
                }
                // The "finished" marker shows only for used items of type Equip. It is set on
                // every filled slot because resetHolder does not touch it.
                if (itemInfo2.getType() == ItemType.Equip) {
                    if (itemInfo2.getUsed()) {
                        holder.finishedText1.setVisibility(View.VISIBLE);
                    } else {
                        holder.finishedText1.setVisibility(View.GONE);
                    }
                } else {
                    holder.finishedText1.setVisibility(View.GONE);
                }
            }

            // Slot 2 reads index position*5+1 and repeats slot 1's steps, as do the three blocks
            // below with the next offsets, so a change to one slot's rules must be made in all
            // five.
            if (items.size() > position * 5 + 1) {
                ItemInfo2 itemInfo2 = (ItemInfo2) items.get(position * 5 + 1);
                String url = App.getFileId(itemInfo2.getImageUrl());
                holder.icon2.loadIcon(url, 0, true, App.giftOptions);
                holder.icon2.setVisibility(View.VISIBLE);
                holder.frame2.setVisibility(View.VISIBLE);

                if (itemInfo2.getLevel() > 1) {
                    holder.countText2.setText("" + itemInfo2.getLevel());
                }

                if (!TextUtils.isEmpty(itemInfo2.getItemId())) {
                    holder.icon2.setTag(itemInfo2);
                    holder.icon2.setOnClickListener(itemClickListener);
                }
                if (itemInfo2.getType() == ItemType.Equip) {
                    if (itemInfo2.getUsed()) {
                        holder.finishedText2.setVisibility(View.VISIBLE);
                    } else {
                        holder.finishedText2.setVisibility(View.GONE);
                    }
                } else {
                    holder.finishedText2.setVisibility(View.GONE);
                }
            }

            // Slot 3 reads index position*5+2; row 1 shows element 7 here.
            if (items.size() > position * 5 + 2) {
                ItemInfo2 itemInfo2 = (ItemInfo2) items.get(position * 5 + 2);
                String url = App.getFileId(itemInfo2.getImageUrl());
                holder.icon3.loadIcon(url, 0, true, App.giftOptions);
                holder.icon3.setVisibility(View.VISIBLE);
                holder.frame3.setVisibility(View.VISIBLE);

                if (itemInfo2.getLevel() > 1) {
                    holder.countText3.setText("" + itemInfo2.getLevel());
                }

                if (!TextUtils.isEmpty(itemInfo2.getItemId())) {
                    holder.icon3.setTag(itemInfo2);
                    holder.icon3.setOnClickListener(itemClickListener);
                }
                if (itemInfo2.getType() == ItemType.Equip) {
                    if (itemInfo2.getUsed()) {
                        holder.finishedText3.setVisibility(View.VISIBLE);
                    } else {
                        holder.finishedText3.setVisibility(View.GONE);
                    }
                } else {
                    holder.finishedText3.setVisibility(View.GONE);
                }
            }

            // Slot 4 reads index position*5+3; row 1 shows element 8 here.
            if (items.size() > position * 5 + 3) {
                ItemInfo2 itemInfo2 = (ItemInfo2) items.get(position * 5 + 3);
                String url = App.getFileId(itemInfo2.getImageUrl());
                holder.icon4.loadIcon(url, 0, true, App.giftOptions);
                holder.icon4.setVisibility(View.VISIBLE);
                holder.frame4.setVisibility(View.VISIBLE);

                if (itemInfo2.getLevel() > 1) {
                    holder.countText4.setText("" + itemInfo2.getLevel());
                }

                if (!TextUtils.isEmpty(itemInfo2.getItemId())) {
                    holder.icon4.setTag(itemInfo2);
                    holder.icon4.setOnClickListener(itemClickListener);
                }
                if (itemInfo2.getType() == ItemType.Equip) {
                    if (itemInfo2.getUsed()) {
                        holder.finishedText4.setVisibility(View.VISIBLE);
                    } else {
                        holder.finishedText4.setVisibility(View.GONE);
                    }
                } else {
                    holder.finishedText4.setVisibility(View.GONE);
                }
            }

            // Slot 5 reads index position*5+4, the last element of a full row; row 1 shows element
            // 9 here.
            if (items.size() > position * 5 + 4) {
                ItemInfo2 itemInfo2 = (ItemInfo2) items.get(position * 5 + 4);
                String url = App.getFileId(itemInfo2.getImageUrl());
                holder.icon5.loadIcon(url, 0, true, App.giftOptions);
                holder.icon5.setVisibility(View.VISIBLE);
                holder.frame5.setVisibility(View.VISIBLE);

                if (itemInfo2.getLevel() > 1) {
                    holder.countText5.setText("" + itemInfo2.getLevel());
                }

                if (!TextUtils.isEmpty(itemInfo2.getItemId())) {
                    holder.icon5.setTag(itemInfo2);
                    holder.icon5.setOnClickListener(itemClickListener);
                }
                if (itemInfo2.getType() == ItemType.Equip) {
                    if (itemInfo2.getUsed()) {
                        holder.finishedText5.setVisibility(View.VISIBLE);
                    } else {
                        holder.finishedText5.setVisibility(View.GONE);
                    }
                } else {
                    holder.finishedText5.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    /**
     * Clears the image, count text, listener and the icon and frame visibility of all five slots.
     * INVISIBLE rather than GONE keeps each empty slot's space, so filled slots keep their column
     * positions. Tags and "finished" markers are left for the fill steps to set.
     */
    private void resetHolder(PackageItemHolder holder) {
        if (holder != null) {
            holder.icon1.setImageBitmap(null);
            holder.icon2.setImageBitmap(null);
            holder.icon3.setImageBitmap(null);
            holder.icon4.setImageBitmap(null);
            holder.icon5.setImageBitmap(null);

            holder.countText1.setText("");
            holder.countText2.setText("");
            holder.countText3.setText("");
            holder.countText4.setText("");
            holder.countText5.setText("");

            holder.icon1.setVisibility(View.INVISIBLE);
            holder.icon2.setVisibility(View.INVISIBLE);
            holder.icon3.setVisibility(View.INVISIBLE);
            holder.icon4.setVisibility(View.INVISIBLE);
            holder.icon5.setVisibility(View.INVISIBLE);

            holder.icon1.setOnClickListener(null);
            holder.icon2.setOnClickListener(null);
            holder.icon3.setOnClickListener(null);
            holder.icon4.setOnClickListener(null);
            holder.icon5.setOnClickListener(null);

            holder.frame1.setVisibility(View.INVISIBLE);
            holder.frame2.setVisibility(View.INVISIBLE);
            holder.frame3.setVisibility(View.INVISIBLE);
            holder.frame4.setVisibility(View.INVISIBLE);
            holder.frame5.setVisibility(View.INVISIBLE);
        }
    }
}
