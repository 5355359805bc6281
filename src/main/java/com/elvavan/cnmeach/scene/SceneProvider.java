/*
 * Builds the chat scene catalogue from three parallel resource arrays and hands out scene objects
 * as a list, as a default, or by id. A scene's id is idBase + 100 + its index. With eight names
 * idBase is 7, so ids run from 107 to 114, and getSceneById reverses that sum to find the index.
 * The singleton keeps the list and the default scene after first use, so later calls return them
 * whatever Context is passed.
 */
package com.elvavan.cnmeach.scene;

import android.content.Context;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ChatScene2;

public class SceneProvider {
	/**
	 * The three arrays are parallel: index i of sceneImages, chatBackgrounds and sceneNames
	 * describes the same scene, so they must keep the same length and order.
	 */
	public static int[] sceneImages = new int[] { R.drawable.scene_beach1, R.drawable.scene_beach2, R.drawable.scene_coffee1, R.drawable.scene_coffee2, R.drawable.scene_school1, R.drawable.scene_school2, R.drawable.scene_pub1, R.drawable.scene_pub2
	};
	public static int[] chatBackgrounds = new int[] { R.drawable.chat_bg_s_109, R.drawable.chat_bg_s_108, R.drawable.chat_bg_s_111, R.drawable.chat_bg_s_110, R.drawable.chat_bg_s_112, R.drawable.chat_bg_s_113, R.drawable.chat_bg_s_115, R.drawable.chat_bg_s_114
	};
	public static int[] sceneNames = new int[] { R.string.string_scene_name1, R.string.string_scene_name2, R.string.string_scene_name3, R.string.string_scene_name4, R.string.string_scene_name5, R.string.string_scene_name6, R.string.string_scene_name7, R.string.string_scene_name8
	};
	/**
	 * Index of the last scene, 7 for eight names; it is added into every id, so changing the array
	 * length shifts all scene ids.
	 */
	private int idBase = sceneNames.length - 1;
	private ArrayList scenes = new ArrayList();

	private ChatScene2 defaultScene;

	private static SceneProvider instace;

	private SceneProvider() {
	}

	public static SceneProvider getInstance() {
		// Created on first call; every later call returns the same object.
		if (instace == null) {
			instace = new SceneProvider();
		}
		return instace;
	}

	/**
	 * 所有的背景，第一个默认选中
	 */
	public ArrayList getScenes(Context context) {
		// Built only once, so the names keep the resources of the first Context passed.
		if (scenes.size() == 0) {
			for (int i = 0; i < sceneNames.length; i++) {
				ChatScene2 scene = new ChatScene2();

				scene.setName(context.getString(sceneNames[i]));

				scene.setImageResId(sceneImages[i]);

				scene.setBackgroundResId(chatBackgrounds[i]);

				scene.setStatus(0);

				// Gives 107 for i = 0 up to 114 for i = 7; getSceneById depends on this formula.
				scene.setId(String.valueOf(idBase + 100 + i));
				scene.setType(1);

				// Only the first scene starts selected.
				if (i == 0) {
					scene.setSelected(true);
				}
				scenes.add(scene);
			}
		}
		return scenes;
	}

	public ChatScene2 getDefaultScene(Context context) {
		if (defaultScene == null) {
			defaultScene = new ChatScene2();
			// Parses the constant 7, giving id 107, the same id getScenes gives the first scene.
			int id = NumberParser.parseIntOrDefault("7", 0);

			defaultScene.setId(String.valueOf(id + 100));
			defaultScene.setImageResId(sceneImages[0]);
			defaultScene.setName(context.getString(sceneNames[0]));
			defaultScene.setStatus(0);
		}
		return defaultScene;
	}

	public ChatScene2 getSceneById(Context context, String sceneId) {

		ChatScene2 scene = null;
		int id = NumberParser.parseIntOrDefault(sceneId, -1);
		// Inverse of the id formula: "107" gives index 0 and "114" gives 7. An unparseable id
		// becomes -1, so its index is negative and, like any out-of-range id, yields null.
		int index = id - 100 - idBase;
		if (index >= 0 && index < sceneImages.length) {
			scene = new ChatScene2();
			scene.setId(sceneId);
			scene.setImageResId(sceneImages[index]);
			scene.setName(context.getString(sceneNames[index]));
			scene.setStatus(0);
		}

		return scene;
	}
}
