/*
 * Shows a gift guide overlay that replaces the title-bar layout. It shifts the title block down by
 * App.unusedIntBj, saves false for the gift-guide preference key, and closes when the main layout
 * is tapped.
 */
package com.elvavan.cnmeach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.duimianduixiang.R;

public class GuildGiftActivity extends TitleBarActivity {

	private final String logTag14 = "GuildGiftActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before the findViewById below, because it installs the content view that
		// contains guild_main_layout.
		onLoadError();
		App.preferences.edit().putBoolean(getString(R.string.sp_key_gift_guild), false).commit();
		findViewById(R.id.guild_main_layout).setOnClickListener(new GuildGiftCloseListener(this));
	}
	
	private void onLoadError() {
		View contentView = App.layoutInflater.inflate(R.layout.guild_gift, null);
		LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.layout_title);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
		layoutParams.topMargin = App.unusedIntBj;
		linearLayout.setLayoutParams(layoutParams);
		setContentView(contentView);
	}

}
