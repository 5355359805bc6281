/*
 * Runs a two-step dating profile form. In the first step the user fills five fields about
 * themself: height, body size, nature, charm part and food taste. In the second step they fill the
 * same five fields for the partner they expect, and the finished DatingInfo is broadcast for
 * saving. onCreate binds the views, registers a receiver for the get-profile and save-profile
 * broadcasts, and then either broadcasts a profile request or applies the profile cached in
 * DatingProfileManager. Each field opens a grid picker dialog that receives the field's TextView.
 * The right title-bar button is enabled only when all five fields of the current step are
 * non-empty.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.dating.manager.DatingProfileManager;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.SelectDialogAdapter;
import com.elvavan.cnmeach.newpack.view.ViewDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

/**
 * 约见资料
 *
 */
public class DatingProfileActivity extends TitleBarActivity {
	/**
	 * Passed to App.pushActivity in onCreate.
	 */
	private final String TAG = "DatingProfileActivity";

	/**
	 * The step numbers 1 and 2 are also the message what values that switchStep posts to
	 * stepHandler.
	 */
	private final int STEP_MY_PROFILE = 1;
	private final int STEP_EXCEPT_PROFILE = STEP_MY_PROFILE + 1;

	private View myProfileView;
    TextView heightButton;
    TextView bodySizeButton;
    TextView natureButton;
    TextView charmPartButton;
    TextView foodTasteButton;

	private View exceptProfileView;
	private TextView exceptTitleIcon;
	private TextView exceptTipText;
    private TextView textExpectHeight;
    private TextView textExpectBodySize;
    private TextView textExpectNature;
    private TextView textExpectCharmPart;
    private TextView textExpectFoodTaste;
    TextView buttonExpectHeight;
    TextView buttonExpectBodySize;
    TextView buttonExpectNature;
    TextView buttonExpectCharmPart;
    TextView buttonExpectFoodTaste;

	private ImageButton rightButton3;

	/**
	 * Only switchStep changes this; handleBack2 and onNextClicked branch on it.
	 */
	int currentStep = STEP_MY_PROFILE;
    /**
     * applyProfile puts a fresh DatingInfo here when it is given null, so once applyProfile has
     * run the two save methods always have an object to write into.
     */
    com.elvavan.cnmeach.dating.model.DatingInfo profile = null;
    /** Set once the profile is known (cache or DatingProfileReceiver); the pickers and "next" wait for it. */
    boolean profileLoaded = false;
    /** The open picker dialog, closed by PickerSelectClick and PopupDismissClick. */
    ViewDialog popup;

	/**
	 * Built with this activity; it listens for the two actions added in registerProfileReceiver.
	 */
	private BroadcastReceiver profileReceiver = new DatingProfileReceiver(this);

	/**
	 * One listener is shared by the title-bar left and right images and by all ten field views.
	 */
	private View.OnClickListener clickListener = new DatingProfileClick(this);

    Handler stepHandler = new DatingProfileHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);
		setContentLayout(R.layout.dating_profile_activity);
		setTitleBarMode(Side.NON);

		// This has to run before requestProfile, because applying a cached profile writes into the
		// field views that are looked up here.
		onLoadError();

		// The receiver is registered before the request broadcast goes out, so the get-profile
		// reply finds a listener.
		registerProfileReceiver();
		requestProfile();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws when the receiver is not registered; the catch keeps that from
		// breaking teardown after super.onDestroy has already run.
		try {
            EventTracker.onEvent(this, "APPOINTMENT_DATA_VIEW_OPEN_COUNT", null, null);
			unregisterReceiver(profileReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back never closes the form straight from step two; handleBack2 returns to step one
		// first.
		handleBack2();
	}

	/**
	 * Looks up every view, sets gender-dependent hints and labels, attaches the shared click
	 * listener, and finishes by setting the step-one button state.
	 */
	@SuppressWarnings("unchecked")
	private void onLoadError() {
		setCenterTextRes(R.string.string_dating_profile_title);

		setLeftImage(R.drawable.setting_navi_bar_button);
		setLeftImageClickListener(clickListener);

		rightButton3 = (ImageButton) findViewById(R.id.img_button_right);
		setRightImageClickListener(clickListener);

		myProfileView = findViewById(R.id.view_my_profile);

		exceptProfileView = findViewById(R.id.view_except_profile);
		exceptTitleIcon = (TextView) findViewById(R.id.text_except_title_icon);
		exceptTipText = (TextView) findViewById(R.id.text_except_title_tip);

        heightButton = (TextView) findViewById(R.id.button_height);
        bodySizeButton = (TextView) findViewById(R.id.button_body_size);
        natureButton = (TextView) findViewById(R.id.button_nature);
        charmPartButton = (TextView) findViewById(R.id.button_charm_part);
        foodTasteButton = (TextView) findViewById(R.id.button_food_taste);

        textExpectHeight = (TextView) findViewById(R.id.text_q_expect_height);
        textExpectBodySize = (TextView) findViewById(R.id.text_q_expect_body_size);
        textExpectNature = (TextView) findViewById(R.id.text_q_expect_nature);
        textExpectCharmPart = (TextView) findViewById(R.id.text_q_expect_charm_part);
        textExpectFoodTaste = (TextView) findViewById(R.id.text_q_expect_food_taste);

        buttonExpectHeight = (TextView) findViewById(R.id.button_expect_height);
        buttonExpectBodySize = (TextView) findViewById(R.id.button_expect_body_size);
        buttonExpectNature = (TextView) findViewById(R.id.button_expect_nature);
        buttonExpectCharmPart = (TextView) findViewById(R.id.button_expect_charm_part);
        buttonExpectFoodTaste = (TextView) findViewById(R.id.button_expect_food_taste);

		// Texts are mirrored by gender. For a male user, his own fields use the qm hints and the
		// expected-partner fields use the qf hints; for a female user it is the reverse. The
		// own-height hint is the same in both branches.
		if (App.Session.isMale()) {
			exceptTitleIcon.setText(R.string.string_she);
			exceptTipText
					.setText(R.string.string_dating_profile_tip_male_expect);
			heightButton.setHint(R.string.string_dating_profile_q_tip_height);
			bodySizeButton
					.setHint(R.string.string_dating_profile_qm_tip_body_size);
			natureButton.setHint(R.string.string_dating_profile_qm_tip_nature);
			charmPartButton
					.setHint(R.string.string_dating_profile_qm_tip_charm_part);
			foodTasteButton
					.setHint(R.string.string_dating_profile_qm_tip_food_taste);
			textExpectHeight
					.setText(R.string.string_dating_profile_qm_expect_height);
			textExpectBodySize
					.setText(R.string.string_dating_profile_qm_expect_body_size);
			textExpectNature
					.setText(R.string.string_dating_profile_qm_expect_nature);
			textExpectCharmPart
					.setText(R.string.string_dating_profile_qm_expect_charm_part);
			textExpectFoodTaste
					.setText(R.string.string_dating_profile_qm_expect_food_taste);
            buttonExpectHeight
                    .setHint(R.string.string_dating_profile_qf_tip_height);
			buttonExpectBodySize
					.setHint(R.string.string_dating_profile_qf_tip_body_size);
            buttonExpectNature
					.setHint(R.string.string_dating_profile_qf_tip_nature);
            buttonExpectCharmPart
					.setHint(R.string.string_dating_profile_qf_tip_charm_part);
            buttonExpectFoodTaste
					.setHint(R.string.string_dating_profile_qf_tip_food_taste);

		} else {
			exceptTitleIcon.setText(R.string.string_he);
			exceptTipText
					.setText(R.string.string_dating_profile_tip_female_expect);
			heightButton.setHint(R.string.string_dating_profile_q_tip_height);
			bodySizeButton
					.setHint(R.string.string_dating_profile_qf_tip_body_size);
			natureButton.setHint(R.string.string_dating_profile_qf_tip_nature);
			charmPartButton
					.setHint(R.string.string_dating_profile_qf_tip_charm_part);
			foodTasteButton
					.setHint(R.string.string_dating_profile_qf_tip_food_taste);
			textExpectHeight
					.setText(R.string.string_dating_profile_qf_expect_height);
			textExpectBodySize
					.setText(R.string.string_dating_profile_qf_expect_body_size);
			textExpectNature
					.setText(R.string.string_dating_profile_qf_expect_nature);
			textExpectCharmPart
					.setText(R.string.string_dating_profile_qf_expect_charm_part);
			textExpectFoodTaste
					.setText(R.string.string_dating_profile_qf_expect_food_taste);
            buttonExpectHeight
                    .setHint(R.string.string_dating_profile_qm_tip_height);
			buttonExpectBodySize
					.setHint(R.string.string_dating_profile_qm_tip_body_size);
            buttonExpectNature
					.setHint(R.string.string_dating_profile_qm_tip_nature);
            buttonExpectCharmPart
					.setHint(R.string.string_dating_profile_qm_tip_charm_part);
            buttonExpectFoodTaste
					.setHint(R.string.string_dating_profile_qm_tip_food_taste);
		}

        // All ten fields go through clickListener, which leads to the picker methods below.
        heightButton.setOnClickListener(clickListener);
        bodySizeButton.setOnClickListener(clickListener);
        natureButton.setOnClickListener(clickListener);
        charmPartButton.setOnClickListener(clickListener);
        foodTasteButton.setOnClickListener(clickListener);

        buttonExpectHeight.setOnClickListener(clickListener);
        buttonExpectBodySize.setOnClickListener(clickListener);
        buttonExpectNature.setOnClickListener(clickListener);
        buttonExpectCharmPart.setOnClickListener(clickListener);
        buttonExpectFoodTaste.setOnClickListener(clickListener);

		// On a fresh screen every field is empty, so this leaves "next" disabled until a profile
		// is applied or the fields are filled.
		onPlayStop();
	}

	/**
	 * Sets the right button for step one from the five own-profile fields. For example, if height
	 * is "170" and three more fields are set but food taste is empty, the button is disabled and
	 * shows the unopen next icon. The button is enabled with the normal next icon only when all
	 * five fields are non-empty.
	 */
	final void onPlayStop() {
		// The image and background are cleared first and then set again, so each call fully
		// replaces whatever state the previous step left.
		setRightImage(0);
		rightButton3.setBackgroundResource(0);
		String position = heightButton.getText().toString();
		String tone = bodySizeButton.getText().toString();
		String duration = natureButton.getText().toString();
		String times = charmPartButton.getText().toString();
		String ruler = foodTasteButton.getText().toString();

		rightButton3.setBackgroundResource(R.drawable.toolbar_button_defaults);

		if (TextUtils.isEmpty(position) || TextUtils.isEmpty(tone)
				|| TextUtils.isEmpty(duration) || TextUtils.isEmpty(times)
            || TextUtils.isEmpty(ruler)) {
			rightButton3.setEnabled(false);
			setRightImage(R.drawable.toolbar_icon_next_unopen_button_selector);

		} else {
			rightButton3.setEnabled(true);
			setRightImage(R.drawable.toolbar_icon_next_button_selector);
		}
	}

	/**
	 * The step-two counterpart of onPlayStop. It checks the five expected-partner fields and
	 * switches between the enabled and unopen "ok" icons instead of "next".
	 */
	final void registerActionReceiver() {
		setRightImage(0);
		rightButton3.setBackgroundResource(0);
        String position = buttonExpectHeight.getText().toString();
        String tone = buttonExpectBodySize.getText().toString();
        String duration = buttonExpectNature.getText().toString();
        String times = buttonExpectCharmPart.getText().toString();
        String ruler = buttonExpectFoodTaste.getText().toString();

		rightButton3
				.setBackgroundResource(R.drawable.toolbar_button_defaults);

		if (TextUtils.isEmpty(position) || TextUtils.isEmpty(tone)
				|| TextUtils.isEmpty(duration) || TextUtils.isEmpty(times)
            || TextUtils.isEmpty(ruler)) {
			rightButton3.setEnabled(false);
            setRightImage(R.drawable.toolbar_icon_ok_unopen_button_selector);

		} else {
			rightButton3.setEnabled(true);
			setRightImage(R.drawable.toolbar_icon_ok_button_selector);
		}
	}

	/**
	 * One receiver handles both the reply to the profile request and the reply to the save
	 * request.
	 */
	private void registerProfileReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("loovee_molove_cn_notify_ui_get_dating_profile");
		filter.addAction("loovee_molove_cn_notify_ui_save_dating_profile");
		registerReceiver(profileReceiver, filter);
	}

	private void requestProfile() {
		// When a request is needed but there is no connection, nothing happens here. No loading is
		// shown, profile stays null, and profileLoaded is not set by this method.
		if (DatingProfileManager.getInstance().needsRequest()) {
			if (App.checkNetAndLogin()) {
				Intent intent = new Intent(
						"loovee_molove_cn_action_request_dating_profile");
				sendBroadcast(intent);

				showLoading();
			}
		} else {
			hideLoading();
			applyProfile(DatingProfileManager.getInstance().getProfile());
			// The cached-profile path sets profileLoaded here (DatingProfileReceiver sets it after a
			// request); onNextClicked and the pickers ignore every click until it is true.
			profileLoaded = true;
		}
	}

	/**
	 * With a non-null result, copies all ten values into the fields and keeps the result as
	 * profile. With null, it only creates an empty DatingInfo and leaves the fields and the button
	 * untouched.
	 */
	void applyProfile(com.elvavan.cnmeach.dating.model.DatingInfo result) {
		if (result == null) {
			profile = new com.elvavan.cnmeach.dating.model.DatingInfo();

		} else {
			profile = result;
			heightButton.setText(result.getHeight());
			bodySizeButton.setText(result.getBodySize());
			natureButton.setText(result.getNature());
			charmPartButton.setText(result.getCharmPart());
			foodTasteButton.setText(result.getFoodTaste());

            buttonExpectHeight.setText(result.getExpectHeight());
            buttonExpectBodySize.setText(result.getExpectBodySize());
            buttonExpectNature.setText(result.getExpectNature());
            buttonExpectCharmPart.setText(result.getExpectCharmPart());
            buttonExpectFoodTaste.setText(result.getExpectFoodTaste());

			// Only the step-one button state is recomputed here; the step-two state is set when
			// that step is shown.
			onPlayStop();
		}
	}

	/**
	 * From step one, back cancels and finishes with RESULT_CANCELED. From step two, it returns to
	 * step one, keeping what was entered on both steps.
	 */
	final void handleBack2() {
		switch (currentStep) {
		case STEP_MY_PROFILE:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case STEP_EXCEPT_PROFILE:
			switchStep(STEP_MY_PROFILE);
			break;
		default:
			break;
		}
	}

	/**
	 * On step one, copies the own fields into profile and moves to step two. On step two, copies
	 * the expected fields and broadcasts the save request. It does nothing while profileLoaded is
	 * false.
	 */
	final void onNextClicked() {
		if (profileLoaded) {
			switch (currentStep) {
			case STEP_MY_PROFILE:
				// The copy has to happen before switchStep, because the step-one views are hidden
				// afterwards and profile is the object that is sent on save.
				saveMyProfileFields();
				switchStep(STEP_EXCEPT_PROFILE);
				break;
			case STEP_EXCEPT_PROFILE:
				saveExceptProfileFields();
				sendSaveRequest();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Shows one step's view and hides the other, records the step, and hands the step number to
	 * stepHandler.
	 */
	private void switchStep(int step) {
		currentStep = step;
		switch (currentStep) {
        case STEP_MY_PROFILE: {
			myProfileView.setVisibility(View.VISIBLE);

			exceptProfileView.setVisibility(View.GONE);

			setLeftImage(R.drawable.setting_navi_bar_button);

			// sendEmptyMessage queues the message, so stepHandler handles it only after this
			// method and the click that caused it have returned.
			stepHandler.sendEmptyMessage(STEP_MY_PROFILE);
		}
			break;
        case STEP_EXCEPT_PROFILE: {
			myProfileView.setVisibility(View.GONE);

			exceptProfileView.setVisibility(View.VISIBLE);

			setLeftImage(R.drawable.setting_navi_bar_button);

			stepHandler.sendEmptyMessage(STEP_EXCEPT_PROFILE);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Overwrites the five own-profile values in profile with whatever the fields show now,
	 * including empty strings.
	 */
	private void saveMyProfileFields() {
		profile.setHeight(heightButton.getText().toString());
		profile.setBodySize(bodySizeButton.getText().toString());
		profile.setNature(natureButton.getText().toString());
		profile.setCharmPart(charmPartButton.getText().toString());
		profile.setFoodTaste(foodTasteButton.getText().toString());
	}

	/**
	 * Same for the expected-partner values; this runs just before sendSaveRequest, so the
	 * broadcast carries the latest step-two entries.
	 */
	private void saveExceptProfileFields() {
        String position = buttonExpectHeight.getText().toString();
        profile.setExpectHeight(position);
        String tone = buttonExpectBodySize.getText().toString();
        profile.setExpectBodySize(tone);
        String duration = buttonExpectNature.getText().toString();
        profile.setExpectNature(duration);
        String times = buttonExpectCharmPart.getText().toString();
        profile.setExpectCharmPart(times);
        String ruler = buttonExpectFoodTaste.getText().toString();
        profile.setExpectFoodTaste(ruler);
	}

	/**
	 * Without a network connection or login, nothing is sent and no loading indicator is shown.
	 */
	private void sendSaveRequest() {
		if (profile != null) {
			if (App.checkNetAndLogin()) {
				showLoading();
				Intent intent = new Intent("loovee_molove_cn_action_request_save_dating_profile");
				// putExtra accepts the DatingInfo object only because it is Serializable or
				// Parcelable; the receiving side reads it under the key "profile".
				intent.putExtra("profile", profile);
				sendBroadcast(intent);
			}
		}
	}

	/**
	 * Builds the height choices from one string array for both genders and opens the picker for
	 * the given field.
	 */
	void showHeightPicker(boolean man, TextView text) {
		String[] c = getResources().getStringArray(R.array.dating_profile_height);
		ArrayList<String> items = new ArrayList<String>();
		for (String s : c) {
			items.add(s);
		}
		showSelectDialog(text, getString(R.string.string_dating_profile_height_title), items);
	}

	/**
	 * Unlike the height, charm-part and food-taste pickers, this one uses man to pick between the
	 * male and female body-size arrays.
	 */
	void showBodySizePicker(boolean man, TextView text) {
		String[] c = null;
		if (man) {
			c = getResources().getStringArray(R.array.dating_profile_body_size_male);
		} else {
			c = getResources().getStringArray(R.array.dating_profile_body_size_female);
		}
		ArrayList<String> items = new ArrayList<String>();
		for (String s : c) {
			items.add(s);
		}
		showSelectDialog(text, getString(R.string.string_dating_profile_body_size_title), items);
	}

	/**
	 * Chooses the male or female nature array according to man, just like showBodySizePicker.
	 */
	void showNaturePicker(boolean man, TextView text) {
		String[] c = null;
		if (man) {
			c = getResources().getStringArray(R.array.dating_profile_nature_male);
		} else {
			c = getResources().getStringArray(R.array.dating_profile_nature_female);
		}
		ArrayList<String> items = new ArrayList<String>();
		for (String s : c) {
			items.add(s);
		}
		showSelectDialog(text, getString(R.string.string_dating_profile_nature_title), items);
	}

	void showCharmPartPicker(boolean man, TextView text) {
		String[] c = getResources().getStringArray(R.array.dating_profile_charm_part);
		ArrayList<String> items = new ArrayList<String>();
		for (String s : c) {
			items.add(s);
		}
		showSelectDialog(text, getString(R.string.string_dating_profile_charm_part_title), items);
	}

	void showFoodTastePicker(boolean man, TextView text) {
		String[] c = getResources().getStringArray(R.array.dating_profile_food_taste);
		ArrayList<String> items = new ArrayList<String>();
		for (String s : c) {
			items.add(s);
		}
		showSelectDialog(text, getString(R.string.string_dating_profile_food_taste_title), items);
	}

	/**
	 * Inflates the picker layout and wires cancel to PopupDismissClick and accept to
	 * PickerSelectClick, which receives the grid, the items and the target field. It then
	 * preselects an item and shows the dialog. When App.suppressDialogs is set, nothing is shown
	 * and popup keeps its old value.
	 */
	private void showSelectDialog(TextView text, String title, ArrayList<String> items) {
		if (!App.suppressDialogs) {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.dating_profile_select_dialog, null);
			TextView text_title = (TextView) view.findViewById(R.id.text_title);
			Button button_cancel = (Button) view.findViewById(R.id.button_cancel);
			Button button_accept = (Button) view.findViewById(R.id.button_accept);
			GridView itemsGrid = (GridView) view.findViewById(R.id.grid_items);

			text_title.setText(title);
			button_cancel.setOnClickListener(new PopupDismissClick(this));
			button_accept.setOnClickListener(new PickerSelectClick(this, itemsGrid, items, text));

			// preselect the item matching the current value, else the first one
			int position = 0;
			// For example, with items "160", "165", "170" and a field showing "165", position
			// becomes 1. If the field is empty or holds a value not in the list, position stays 0.
			// Only the first exact match is used.
			for (int i = 0; i < items.size(); i++) {
				String item = items.get(i);
				if (item.equals(text.getText().toString())) {
					position = i;
					break;
				}
			}

			SelectDialogAdapter adapter = new SelectDialogAdapter(items);
			itemsGrid.setAdapter(adapter);
			adapter.setSelectedIndex(position);
			itemsGrid.setOnItemClickListener(new SelectItemClickListener(this));

			// The new dialog replaces any earlier reference in popup, which is the one the dismiss
			// and select clicks close.
			popup = new ViewDialog(this, view);
			popup.show();
		}
	}
}
