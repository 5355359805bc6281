/*
 * Shows item dialogs for a bag screen on one reusable Dialog: a goods-use dialog, a
 * space-expansion price list and a gift dialog. Each show method inflates a fresh layout, sets it
 * as the Dialog's content, fills it from the item, and wires its buttons to listener classes.
 * Those listeners post Message codes to the caller's Handler instead of acting directly. Because
 * one Dialog is shared, a later show call replaces the earlier content, and dismiss closes
 * whichever dialog is showing.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ExpansionListAdapter;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.ItemInfo2;
import net.dalrira.RankInfo;
import net.dalrira.ShopItem;

public class PackageDialog {
    private Context context;
    /**
     * Created once in the constructor with the mydialog style. Every show method swaps its content
     * view, so only one of these dialogs is visible at a time.
     */
    private Dialog dialog;

    public PackageDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.mydialog);
    }

    /**
     * 显示 道具 使用dialog
     */
    public void showGoodsDialog(ItemInfo2 goods, Handler handler) {
        // Inflated with no parent; setContentView then supplies the layout params, full width by
        // content height.
        View contentView = View.inflate(context, R.layout.package_goods_dialog, null);
        dialog.setContentView(contentView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        NetworkedCacheableImageView icon = (NetworkedCacheableImageView) contentView.findViewById(R.id.iv_goods_icon);
        TextView name = (TextView) contentView.findViewById(R.id.tv_goods_name);
        TextView des1 = (TextView) contentView.findViewById(R.id.tv_goods_des1);
        TextView des2 = (TextView) contentView.findViewById(R.id.tv_goods_des2);
        TextView des3 = (TextView) contentView.findViewById(R.id.tv_goods_des3);
        Button btnLeft = (Button) contentView.findViewById(R.id.bt_left);
        Button btnRight = (Button) contentView.findViewById(R.id.bt_right);
        // beforeLoad runs here and loadIcon ends with afterLoad, so the two visibility hooks
        // bracket the image request.
        ViewVisibility.beforeLoad(icon);
        loadIcon(icon, goods.getIconUrl());
        name.setText(goods.getTag());
        // des1 and des2 are set only when their condition holds; otherwise they keep whatever text
        // the layout gives them.
        if (goods.getTradable()) {
            des1.setText(context.getString(R.string.string_forever_car));
        }
        if (!TextUtils.isEmpty(goods.getStartTime())) {
            des2.setText(context.getString(R.string.string_base_speed, goods.getStartTime()));
        }
        // An empty end time, or the string "0", hides des3 entirely. For example, "0" gives GONE,
        // while "30" shows the car-add text formatted with "30".
        if (!TextUtils.isEmpty(goods.getEndTime()) && !"0".equals(goods.getEndTime())) {
            des3.setText(context.getString(R.string.string_car_add, goods.getEndTime()));
            des3.setVisibility(View.VISIBLE);
        } else {
            des3.setVisibility(View.GONE);
        }

        // Bindable items get the upgrade label on the right button and a disabled, greyed left
        // button. All other items get the use label and an enabled left button.
        if (goods.getBindable()) {
            btnRight.setText(context.getString(R.string.string_upgrade));
            btnLeft.setTextColor(context.getResources().getColor(R.color.user_center_id_color));
            btnLeft.setEnabled(false);
            btnLeft.setTextColor(context.getResources().getColor(R.color.protect_null_index_color));
            btnLeft.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
        } else {
            btnRight.setText(context.getString(R.string.string_use));
            btnLeft.setTextColor(context.getResources().getColor(R.color.white));
            btnLeft.setEnabled(true);
            btnLeft.setBackgroundResource(R.drawable.dialogbox_button_ok_selector);
        }
        // Neither button listener dismisses the dialog; both only post Messages to handler, so
        // closing is left to dismiss().
        btnLeft.setOnClickListener(new GoodsSendClickListener(this, handler, goods));
        //使用 按钮
        btnRight.setOnClickListener(new UpgradeClickListener(this, handler, goods));
        dialog.show();
    }

    /**
     * Turns url into a full image address with App.getImageUrl, starts the load with
     * App.photoOptions, then calls ViewVisibility.afterLoad on the view.
     */
    private void loadIcon(NetworkedCacheableImageView iv, String url) {
        String absoluthUrl = App.getImageUrl(url);
        iv.loadImage(absoluthUrl, 0.0F, true, App.photoOptions);
        ViewVisibility.afterLoad(iv);
    }

    /** Same as {@link #showExpansionDialog(int, List, Handler)}. */
    public void showPrices(int rank, List rankInfoList, Handler handler) {
        showExpansionDialog(rank, rankInfoList, handler);
    }

    /**
     * 显示 空间扩展 结构dialog
     */
    public void showExpansionDialog(int rank, List rankInfoList, Handler handler) {
        View contentView = View.inflate(context, R.layout.package_expansion_dialog, null);
        ListView listview = (ListView) contentView.findViewById(R.id.listview);
        TextView tvMyGold = (TextView) contentView.findViewById(R.id.tv_my_gold);
        TextView tvMySilver = (TextView) contentView.findViewById(R.id.tv_my_silver);
        TextView title = (TextView) contentView.findViewById(R.id.tv_title);

        // The adapter sees only the filtered list, which holds zero or one entry: the first
        // RankInfo whose rank equals rank. If nothing matches, the list shows no rows.
        rankInfoList = filterEntries(rank, rankInfoList);
        ExpansionListAdapter expansionAdapter = new ExpansionListAdapter(context, rankInfoList, handler);
        listview.setAdapter(expansionAdapter);
        // Both balances come from ScoreCalculator, each followed by its localized unit string.
        tvMyGold.setText(ScoreCalculator.getPrimaryScore() + context.getString(R.string.exchange_gold_title));
        tvMySilver.setText(ScoreCalculator.getSecondaryScore() + context.getString(R.string.string_yuanbao));
        title.setText(context.getString(R.string.string_expansion_capacity, rank));
        // The content is set only after the list and labels are filled; the dialog shows the view
        // as populated.
        dialog.setContentView(contentView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * Compares rank as decimal text with each entry's getRank string; for example, rank 3 matches
     * "3" but not "03". The break stops at the first match. Every element must be a RankInfo, or
     * the cast throws ClassCastException.
     */
    private List filterEntries(int rank, List rankInfoList) {
        List<RankInfo> rankList = new ArrayList<RankInfo>();
        for (Object obj : rankInfoList) {
            RankInfo rankInfo = (RankInfo) obj;
            if (String.valueOf(rank).equals(rankInfo.getRank())) {
                rankList.add(rankInfo);
                break;
            }
        }
        return rankList;
    }

    /**
     * 显示背包列表中礼物dialog
     */
    public void showGiftDialog(ItemInfo2 goods, Handler handler) {
        // The shop entry is looked up by the item's getName3 key. When no entry is found, the
        // description and check box setup below are skipped, and only the icon, name and buttons
        // are set.
        ShopItem mListItem = App.sessionStore.getShopItem(goods.getName3());
        View contentView = View.inflate(context, R.layout.package_gifts_dialog, null);
        dialog.setContentView(contentView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        NetworkedCacheableImageView icon = (NetworkedCacheableImageView) contentView.findViewById(R.id.iv_goods_icon);
        TextView name = (TextView) contentView.findViewById(R.id.tv_goods_name);
        TextView des1 = (TextView) contentView.findViewById(R.id.tv_goods_des1);
        Button btnLeft = (Button) contentView.findViewById(R.id.bt_left);
        Button btnRight = (Button) contentView.findViewById(R.id.bt_right);
        CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.checkbox_gift_broadcast);

        loadIcon(icon, goods.getIconUrl());
        name.setText(goods.getTag());
        if (mListItem != null) {
            // Items whose code equals ShopItem.currencyJindou use the yuanbao format string;
            // others use the plain gift format. Both take the name, icon URL and remark, in that
            // order.
            boolean isMoneyBuy = ShopItem.currencyJindou.equals(mListItem.getCode());
            String format = App.appContext.getString(R.string.plaza_gift_show_content);
            String name1 = mListItem.getName();
            String text = String.format(
                    isMoneyBuy ? App.appContext
                            .getString(R.string.plaza_gift_show_content_yuanbao)
                            : format, name1, mListItem.getIconUrl(),
                    mListItem.getRemark());
            // a linked item's description replaces the default text
            if (!TextUtils.isEmpty(mListItem.getTitle())) {
                // The entry's title serves as a second lookup key. That entry's description
                // replaces the text only when the entry exists and its description is non-empty.
                ShopItem desItem = App.sessionStore.getShopItem(mListItem.getTitle());
                if (desItem != null && !TextUtils.isEmpty(desItem.getDescription())) {
                    text = desItem.getDescription();
                }
            }
            des1.setText(text);

            checkBox
                    .setOnCheckedChangeListener(new BroadcastCheckListener(this));
            // The box is shown only when the hint is exactly "true"; an empty or any other hint
            // hides it.
            if (!TextUtils.isEmpty(mListItem.getHint()) && mListItem.getHint().equals("true")) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            if ("251".equals(mListItem.getTitle())
                    || "252".equals(mListItem.getTitle())
                    || "253".equals(mListItem.getTitle())) {
            } else if ("571".equals(mListItem.getTitle())) {
            } else if ("406".equals(mListItem.getTitle())
                    || "407".equals(mListItem.getTitle())
                    || "408".equals(mListItem.getTitle())) {
            } else if ("574".equals(mListItem.getTitle())) {
            }
        }
        // Left posts 1002; right posts 1004 with the current check box state in arg1. The dialog
        // stays open after either click until dismiss() is called.
        btnLeft.setOnClickListener(new GiftConfirmClickListener(this, handler, goods));
        btnRight.setOnClickListener(new GiftCheckClickListener(this, handler, goods, checkBox));
        dialog.show();
    }

    /**
     * Closes the shared Dialog, whatever content it currently holds.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
