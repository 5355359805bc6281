/*
 * Switches the guide overlay to its guild4 layer, hides the guild1 to guild3 layers and swaps the
 * guild_next3 button for guild_next. It never changes guildStep, so GuideClickListener's step
 * count carries on unchanged.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class GuideFirstClickListener implements View.OnClickListener {
	final LooveeShowTimeActivity activity;

	GuideFirstClickListener(LooveeShowTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideView(R.id.guild1_bottom);
		activity.hideView(R.id.guild1_top);
		activity.hideView(R.id.guild2_bottom);
		activity.hideView(R.id.guild2_top);
		activity.hideView(R.id.guild3_bottom);
		activity.hideView(R.id.guild3_top);
		activity.showView(R.id.guild4_bottom);
		activity.showView(R.id.guild4_top);
		activity.hideView(R.id.guild_next3);
		activity.showView(R.id.guild_next);
	}
}
