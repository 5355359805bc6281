/*
 * Advances the activity's guide overlay and shares the guildStep counter with the activity. The
 * counter is incremented before the switch, so a counter starting at 0 sends the first click to
 * step 1. Step 1 shows the guild2 layer and the guild_next3 button. The second click reaches step
 * 2, which hides every guide layer and the background and calls setGuideVisible(true). Later
 * clicks match no case and change nothing.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class GuideClickListener implements View.OnClickListener {
	final LooveeShowTimeActivity activity;

	GuideClickListener(LooveeShowTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.guildStep++;
		switch (activity.guildStep) {
		case 1:
			activity.hideView(R.id.guild1_bottom);
			activity.hideView(R.id.guild1_top);
			activity.hideView(R.id.guild1_center);
			activity.showView(R.id.guild2_bottom);
			activity.showView(R.id.guild2_top);
			activity.hideView(R.id.guild3_bottom);
			activity.hideView(R.id.guild3_top);
			activity.hideView(R.id.guild4_bottom);
			activity.hideView(R.id.guild4_top);
			activity.showView(R.id.guild_next3);
			activity.hideView(R.id.guild_next);
			break;
		case 2:
			activity.hideView(R.id.guild1_bottom);
			activity.hideView(R.id.guild1_top);
			activity.hideView(R.id.guild1_center);
			activity.hideView(R.id.guild2_bottom);
			activity.hideView(R.id.guild2_top);
			activity.hideView(R.id.guild3_bottom);
			activity.hideView(R.id.guild3_top);
			activity.hideView(R.id.guild4_bottom);
			activity.hideView(R.id.guild4_top);
			activity.hideView(R.id.guild_bg);
			activity.setGuideVisible(true);
			break;
		}
	}
}
