/*
 * Routes clicks on the dating profile screen by view id: the two left buttons go back, the right
 * image button moves on, and each attribute button opens a picker. The five own-attribute pickers
 * describe the user and receive the user's own gender. The five "expect" pickers describe the
 * wanted partner and receive the opposite gender. Pickers open only once profileLoaded is set,
 * which happens when the profile-fetched broadcast arrives, so earlier taps are ignored. Ids with
 * no case do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class DatingProfileClick implements View.OnClickListener {

    final DatingProfileActivity datingActivity;

    DatingProfileClick(DatingProfileActivity activity) {
        datingActivity = activity;
    }

    @Override
    public void onClick(View view) {

        // These locals make the gender flip below readable: true stands for male and false for
        // female in the picker calls.
        final boolean male = true;
        final boolean female = false;
        switch (view.getId()) {
            case R.id.button_left:
            case R.id.img_button_left:
                datingActivity.handleBack2();
                break;
            case R.id.img_button_right:
                datingActivity.onNextClicked();
                break;
            case R.id.button_height:
                if (datingActivity.profileLoaded) {
                    datingActivity.showHeightPicker(App.Session.isMale(), datingActivity.heightButton);
                }
                break;
            case R.id.button_body_size:
                if (datingActivity.profileLoaded) {
                    datingActivity.showBodySizePicker(App.Session.isMale(), datingActivity.bodySizeButton);
                }
                break;
            case R.id.button_nature:
                if (datingActivity.profileLoaded) {
                    datingActivity.showNaturePicker(App.Session.isMale(), datingActivity.natureButton);
                }
                break;
            case R.id.button_charm_part:
                if (datingActivity.profileLoaded) {
                    datingActivity.showCharmPartPicker(App.Session.isMale(), datingActivity.charmPartButton);
                }
                break;
            case R.id.button_food_taste:
                if (datingActivity.profileLoaded) {
                    datingActivity.showFoodTastePicker(App.Session.isMale(), datingActivity.foodTasteButton);
                }
                break;
            case R.id.button_expect_height:
                if (datingActivity.profileLoaded) {
                    // Flips the gender: a male user (isMale true) gets female, that is false, so
                    // the picker offers choices for the partner's sex.
                    datingActivity.showHeightPicker(App.Session.isMale() ? female : male, datingActivity.buttonExpectHeight);
                }
                break;
            case R.id.button_expect_body_size:
                if (datingActivity.profileLoaded) {
                    datingActivity.showBodySizePicker(App.Session.isMale() ? female : male, datingActivity.buttonExpectBodySize);
                }
                break;
            case R.id.button_expect_nature:
                if (datingActivity.profileLoaded) {
                    datingActivity.showNaturePicker(App.Session.isMale() ? female : male, datingActivity.buttonExpectNature);
                }
                break;
            case R.id.button_expect_charm_part:
                if (datingActivity.profileLoaded) {
                    datingActivity.showCharmPartPicker(App.Session.isMale() ? female : male, datingActivity.buttonExpectCharmPart);
                }
                break;
            case R.id.button_expect_food_taste:
                if (datingActivity.profileLoaded) {
                    datingActivity.showFoodTastePicker(App.Session.isMale() ? female : male, datingActivity.buttonExpectFoodTaste);
                }
                break;
        }
    }
}
