/*
 * Shows a two-step overlay guide over the main screen. The "next" button hides the left-menu panel
 * and shows the faxian panel. The "start" button hides both panels and the background, stores
 * is_first_main_guide as false and closes the guide. Taps on the panels themselves reach onClick
 * but do nothing there.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.duimianduixiang.R;

public class MainGuideActivity extends TitleBarActivity implements View.OnClickListener{

	private RelativeLayout leftMenuLayout;
	private RelativeLayout faxianLayout;
	private Button nextButton;
	private Button startButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_guide);
		
		leftMenuLayout = (RelativeLayout) findViewById(R.id.rl_guide_left_menu);
		faxianLayout = (RelativeLayout) findViewById(R.id.rl_guide_faxian);
		nextButton = (Button) findViewById(R.id.btn_guide_left_menu_next);
		startButton = (Button) findViewById(R.id.btn_guide_faxian_start);
		
		leftMenuLayout.setOnClickListener(this);
		faxianLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		startButton.setOnClickListener(this);	
		
		// The panels are made focusable and get their own touch listeners, so they take input
		// apart from the buttons.
		leftMenuLayout.setFocusable(true);
		faxianLayout.setFocusable(true);
		leftMenuLayout.setOnTouchListener(new GuideTouchListener(this));
		faxianLayout.setOnTouchListener(new GuideTouchAltListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_guide_left_menu_next:
			leftMenuLayout.setVisibility(View.GONE);
			faxianLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_guide_faxian_start:
			leftMenuLayout.setVisibility(View.GONE);
			faxianLayout.setVisibility(View.GONE);
			findViewById(R.id.guild_bg).setVisibility(View.GONE);
			// commit writes the preference synchronously, so the value is saved before finish
			// runs.
			App.preferences.edit().putBoolean("is_first_main_guide", false).commit();
			finish();
			break;
		default :
			break;
		}
	}
	
		
	
}
