/*
 * Plays a preview of a chat scene passed as the "scene" extra. A count-down animation starts at
 * once, the scene view that matches the scene type is shown, given its data and played, and after
 * 4 seconds ScenePreviewHandler gets message 1. All four scene views are bound in onCreate and
 * released in onDestroy whichever one was played.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.view.FrameSceneView;
import com.elvavan.cnmeach.view.HotelScene;
import com.elvavan.cnmeach.view.RestaurantScene;
import com.elvavan.cnmeach.view.ScenePaddy;
import com.elvavan.cnmeach.view.SceneRoom;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ChatScene2;

public class ScenePreviewActivity extends BaseActivity {
	private ChatScene2 scene;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, this.getClass().getSimpleName());
		setContentView(R.layout.activity_scene_preview);

		// Null when the extra is missing; then no scene plays and no end message is posted, and
		// only the count-down runs.
		scene = (ChatScene2) getIntent().getSerializableExtra("scene");

		countDownBg = (ImageView) findViewById(R.id.iv_count_dowm_bg);
		countDownView = (ImageView) findViewById(R.id.iv_count_down);
		sceneRoom = (SceneRoom) findViewById(R.id.rl_sceneroom);
		scenePaddy = (ScenePaddy) findViewById(R.id.rl_scenepaddy);
		restaurantScene = (RestaurantScene) findViewById(R.id.fl_restaurantscene);
		hotelScene = (HotelScene) findViewById(R.id.fl_hotelscene);

		// The count-down resource is an AnimationDrawable; start() runs its frames.
		countDownView.setImageResource(R.anim.count_down);
		countDownAnim = (AnimationDrawable) countDownView.getDrawable();
		countDownAnim.start();

		if (scene != null) {
			// Types map 1 to paddy, 2 to restaurant, 3 to room and 4 to hotel; e.g. "3" parses to
			// 3 and plays sceneRoom, while a non-numeric type parses to -1, matches no case and
			// shows nothing. Only the paddy scene takes no style.
			switch (NumberParser.parseIntOrDefault(scene.getType(), -1)) {
			case 1:
				scenePaddy.setVisibility(View.VISIBLE);
				scenePaddy.setData(scene.getSceneData());
				scenePaddy.play();
				break;
			case 2:
				restaurantScene.setVisibility(View.VISIBLE);
				restaurantScene.setStyle(scene.getSceneStyle());
				restaurantScene.setData(scene.getSceneData());
				restaurantScene.play();
				break;
			case 3:
				sceneRoom.setVisibility(View.VISIBLE);
				sceneRoom.setStyle(scene.getSceneStyle());
				sceneRoom.setData(scene.getSceneData());
				sceneRoom.play();
				break;
			case 4:
				hotelScene.setVisibility(View.VISIBLE);
				hotelScene.setStyle(scene.getSceneStyle());
				hotelScene.setData(scene.getSceneData());
				hotelScene.play();
				break;
			}
			
			// Ends the preview once the count-down has run.
			new ScenePreviewHandler(this).sendEmptyMessageDelayed(1, 4000L);
		}

	}

	@Override
	protected void onDestroy() {
		// super.onDestroy runs first; the scene views are still held by these fields, so release
		// can be called on them afterwards.
		super.onDestroy();
		// These four are released whichever scene was shown.
		scenePaddy.release();
		restaurantScene.release();
		sceneRoom.release();
		hotelScene.release();
	}

	/**
	 * Takes a scene off the screen at the end of the preview: no end callback any more, hidden.
	 * release() then stops its frames.
	 */
	void detachScene(FrameSceneView sceneView) {
		if (sceneView != null) {
			sceneView.setOnSceneEndListener(null);
			sceneView.setVisibility(View.GONE);
		}
	}

	ScenePaddy scenePaddy;
	ImageView countDownBg;
	ImageView countDownView;
	private AnimationDrawable countDownAnim;
	SceneRoom sceneRoom;
	RestaurantScene restaurantScene;
	HotelScene hotelScene;
}
