/*
 * Shows and edits three background-music on/off settings. Each flag is read once into a field in
 * onInitData, the view-music one from App.requestQueue and the other two from BgmPrefs. A click
 * flips the matching field, writes it back at once, and then redraws all three checkbox images
 * from the fields. The activity registers itself with App on creation and removes itself when it
 * finishes or onBack is called.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.duimianduixiang.R;

public class BgmSettingActivity extends TitleBarActivity {
	private ImageView viewMusicSwitch,personalInfoMusicSwitch,plazaMusicSwitch;
    /**
     * In-memory copies of the stored settings; the toggles flip these and then persist them, so
     * they must be loaded before any click is handled.
     */
    private boolean viewMusicEnabled, personalInfoMusicEnabled, plazaMusicEnabled;
    /**
     * 日志标记.
     */
    private final String logTag = "BgmSettingActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "BgmSettingActivity");

        onInitViews();
        onInitData();
        // Runs after onInitData, so the images reflect the stored values rather than the false
        // defaults of the fields.
        refreshSwitches();
    }
    
    @Override
    public void onInitViews() {
    	super.onInitViews();
        setContentLayout(R.layout.bgm_settings);
        setLeftImageMode(false);
        setRightVisible(true);
        
        setClickById(R.id.btn_view_music_button, this);
        setClickById(R.id.btn_personal_info_music_button, this);
        setClickById(R.id.btn_plaza_music_button, this);
        viewMusicSwitch = (ImageView) this.findViewById(R.id.view_music_switch);
        personalInfoMusicSwitch = (ImageView) this.findViewById(R.id.personal_info_music_switch);
        plazaMusicSwitch = (ImageView) this.findViewById(R.id.plaza_music_switch);
        this.setTitleBarMode(Side.NON);
        this.setCenterTextRes(R.string.string_new_bgm_setting);
        setBackPressFinish(true);
    }
    
    @Override
    protected void onInitData() {
    	super.onInitData();
    	viewMusicEnabled = App.requestQueue.isViewMusicEnabled();
        personalInfoMusicEnabled = BgmPrefs.isPersonaInfoBgm();

        plazaMusicEnabled  = BgmPrefs.isPlazaMagicBgm();
    }
    
    @Override
    public void finish() {
    	super.finish();
    	App.removeActivity(this);
    }
    
    public void onBack() {
        App.removeActivity(this);
    }
    
    @Override
    public void onClick(View v) {
    	super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_view_music_button:
            toggleViewMusic();
            break;
        case R.id.btn_personal_info_music_button:
            togglePersonalInfoMusic();
            break;
        case R.id.btn_plaza_music_button:
            togglePlazaMusic();
            break;
        }
        // Runs for every click, including ids not matched above, so the images always follow the
        // fields.
        refreshSwitches();
    }
    
    private void toggleViewMusic() {
        viewMusicEnabled = !viewMusicEnabled;
        // Written at once, so the change is kept even when the screen is left without any save
        // step.
        App.requestQueue.setViewMusicEnabled(viewMusicEnabled);
    }
    
    private void togglePersonalInfoMusic() {
        personalInfoMusicEnabled = !personalInfoMusicEnabled;
        BgmPrefs.setPersonaInfoBgm(personalInfoMusicEnabled);
    }
    
    private void togglePlazaMusic() {
        plazaMusicEnabled = !plazaMusicEnabled;
        BgmPrefs.setPlazaMagicBgm(plazaMusicEnabled);
    }
    
    /**
     * Each flag picks the checked or unchecked checkbox drawable on its own; for example, plaza on
     * and the other two off shows one checked box.
     */
    private void refreshSwitches() {
    	if (plazaMusicEnabled) {
    		plazaMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
    	}else{
    		plazaMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox);
    	}
    	
    	if (personalInfoMusicEnabled) {
    		personalInfoMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
    	}else{
    		personalInfoMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox);
    	}
    	
    	if (viewMusicEnabled) {
    		viewMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
    	}else{
    		viewMusicSwitch.setImageResource(R.drawable.setting_icon_checkbox);
    	}
    }
}
