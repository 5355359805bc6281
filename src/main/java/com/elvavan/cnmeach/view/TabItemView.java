package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

/**
 * One tab of the main screen's bottom bar: an icon over a title, with a badge dot on the icon's
 * corner. The icon and the title colour follow the selected state.
 */
public class TabItemView extends LinearLayout {

	private ImageView iconImage;
	private ImageView badgeImage;
	private TextView titleText;
	private int normalIconRes;
	private int selectedIconRes;

	public TabItemView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);

		FrameLayout iconFrame = new FrameLayout(context);
		iconImage = new ImageView(context);
		iconFrame.addView(iconImage, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		badgeImage = new ImageView(context);
		badgeImage.setImageResource(R.drawable.news_reddrop_b);
		badgeImage.setVisibility(View.GONE);
		iconFrame.addView(badgeImage, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		titleText = new TextView(context);
		titleText.setGravity(Gravity.CENTER);
		titleText.setTextSize(11);
		addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setTitleRes(int resId) {
		titleText.setText(resId);
	}

	/**
	 * The normal icon shows while the tab is not selected, the pressed one while it is.
	 */
	public void setIcons(int normalRes, int selectedRes) {
		normalIconRes = normalRes;
		selectedIconRes = selectedRes;
		iconImage.setImageResource(isSelected() ? selectedRes : normalRes);
	}

	public void setTabSelected(boolean selected) {
		setSelected(selected);
		iconImage.setImageResource(selected ? selectedIconRes : normalIconRes);
		titleText.setTextColor(getResources().getColor(selected ? R.color.tab_txt_selected : R.color.tab_txt_unselect));
	}

	public void showBadge() {
		badgeImage.setVisibility(View.VISIBLE);
	}

	public void hideBadge() {
		badgeImage.setVisibility(View.GONE);
	}
}
