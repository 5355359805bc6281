/*
 * Builds its whole layout in code: a vertical LinearLayout holding a horizontal banner row (gold
 * text with an icon, then silver text) and a hidden strip below it. The constructor fills the
 * texts once through refresh. Nothing here watches the balance, so the owner must call refresh
 * again after it changes. The owner assigns popupWindow when the banner sits inside a popup, so a
 * tap can close it before the wallet opens.
 */
package com.elvavan.cnmeach.branch.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.duimianduixiang.R;

/**
 * The user's balance (gold and silver) as a banner; a tap on it closes the popup window it sits
 * in (if any) and opens the wallet to recharge. refresh shows the current balance.
 */
public class MoneyBannerView extends LinearLayout {
    public PopupWindow popupWindow;
    private final TextView goldText;
    private final TextView silverText;
    private final View dropDown;

    public MoneyBannerView(Context context) {
        this(context, null);
    }

    public MoneyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout banner = new LinearLayout(context);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        // 8dp converted to pixels and truncated; for example density 2.0 gives 16 px. The value is
        // reused as the silver text's left gap (doubled, 32 px) and as the strip's height.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        goldText = new TextView(context);
        goldText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gold_small, 0, 0, 0);
        silverText = new TextView(context);
        silverText.setPadding(padding * 2, 0, 0, 0);
        banner.addView(goldText);
        banner.addView(silverText);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dropDown = new View(context);
        // GONE takes no space, so the strip's height is reserved only after setDropDownBackground
        // makes it visible.
        dropDown.setVisibility(View.GONE);
        addView(dropDown, new LayoutParams(LayoutParams.MATCH_PARENT, padding));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the popup from staying on screen over the wallet; a null
                // or hidden popup is skipped.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(getContext(), MyWallet.class);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
        refresh();
    }

    /**
     * Shows the balance of the signed-in user.
     */
    public void refresh() {
        // With no signed-in session, both amounts read "0" instead of reading from a null session.
        if (App.Session == null) {
            goldText.setText("0");
            silverText.setText("0");
            return;
        }
        goldText.setText(String.valueOf(App.Session.getGold()));
        // The silver amount is taken from getYuanbao.
        silverText.setText(String.valueOf(App.Session.getYuanbao()));
    }

    public void setBannerBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * The strip under the banner (the popup's arrow).
     */
    public void setDropDownBackground(int resId) {
        // Setting the background also makes the strip visible, so it appears only on banners that
        // were given one.
        dropDown.setBackgroundResource(resId);
        dropDown.setVisibility(View.VISIBLE);
    }
}
