/*
 * Plays a full-screen gift effect over an activity for a ShopItem whose title holds a numeric gift
 * id, while getEndDate() gives the sender icon's image key and getStartTime() the gift icon's.
 * showGiftAnimation maps the id to one of three overlay layouts, or hands id 505 straight to
 * AnimationEffects. It then adds the overlay as extra activity content and loads both icons, and
 * playGiftAnimation picks the effect. Only the star path, used for unlisted ids, schedules
 * GiftAnimationEndTask to hide the overlay after 2 s. The singleton holds only the latest overlay
 * in animView.
 */
package com.elvavan.cnmeach.branch.show.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Random;

import net.dalrira.ShopItem;

public class GiftAnimationUtils {
    /**
     * Passed to image loads and the gold zone effect as their tag.
     */
    private final String tag = "GiftAnimationUtils";

    private static GiftAnimationUtils instance;
    private NetworkedCacheableImageView senderIcon, giftIcon;
    /**
     * Latest overlay only; each call replaces it, and GiftAnimationEndTask hides whichever is
     * current when it runs.
     */
    View animView;
    /**
     * Created on demand in showStarAnimation and set to null by GiftAnimationEndTask.
     */
    Handler handler;
    /**
     * One shared end task, so every scheduled hide acts on the same owner state.
     */
    private Runnable hideTask = new GiftAnimationEndTask(this);

    public static GiftAnimationUtils getInstance() {
        if (instance == null) {
            instance = new GiftAnimationUtils();
        }
        return instance;
    }

    public void showGiftAnimation(Activity activity, ShopItem item) {
        if (item == null) {
            return;
        }
        // A missing or non-numeric title parses to 0 and falls to the default: general layout plus
        // star effect.
        int giftId = NumberParser.parseIntOrDefault(item.getTitle(), 0);
        switch (giftId) {
            // These share the special layout; playGiftAnimation then picks cloud for 85 and 390,
            // villa for 87, car for 227, UFO for 255 and helicopter for 360.
            case 85:
            case 87:
            case 227:
            case 255:
            case 360:
            case 390:
                // 特殊礼物
                animView = View.inflate(activity, R.layout.spec_gift_anim_view, null);
                break;
            // 208 and 220 use the general layout and, having no case in playGiftAnimation, also
            // get the star effect.
            case 208:
            case 220:
                animView = View.inflate(activity, R.layout.general_gift_anim_view, null);
                break;
            // Boat layout; playGiftAnimation gives all four ids the water effect.
            case 254:
            case 391:
            case 392:
            case 393:
                 animView = View.inflate(activity, R.layout.boat_gift_anim_view, null);
                break;
            // Returns before any overlay is added or icon loaded; the effect is handled wholly by
            // AnimationEffects.
            case 505:
                AnimationEffects.showGoldZoneAnimation(activity, item.getEndDate(), tag);
                return;
            default:
                animView = View.inflate(activity, R.layout.general_gift_anim_view, null);
                break;
        }

        // Match-parent params make the overlay cover the whole content area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(animView, params);

        // Every layout used here must contain sender_icon and gift_icon, since both are used at
        // once without a null check.
        senderIcon = (NetworkedCacheableImageView) animView.findViewById(R.id.sender_icon);
        giftIcon = (NetworkedCacheableImageView) animView.findViewById(R.id.gift_icon);

        senderIcon.loadImage(App.getImageUrl(item.getEndDate()), false, true, 0, tag);
        giftIcon.loadImage(App.getImageUrl(item.getStartTime()), false, 0, tag,false,true);

        // Effect starts right after the icon loads are requested; it does not wait for them to
        // finish.
        playGiftAnimation(activity, giftId, item);

    }

    private void playGiftAnimation(Activity activity, int giftId, ShopItem item) {
        switch (giftId) {
            case 85:
            case 390:
                AnimationEffects.playCloudAnimation(activity, animView);
                break;
            case 87:
                AnimationEffects.playVillaAnimation(activity, animView, senderIcon);
                break;
            case 227:
                AnimationEffects.playCarAnimation(activity, animView, giftIcon);
                break;
            case 254:
                showWaterImage(activity,item);
                break;
            case 255:
                AnimationEffects.playUfoAnimation(activity, animView);
                break;
            case 360:
                AnimationEffects.playHelicopterAnimation(activity, animView, giftIcon);
                break;
            case 391:
                showWaterImage(activity,item);
                break;
            case 392:
                showWaterImage(activity,item);
                break;
            case 393:
                showWaterImage(activity,item);
               break;
            default:
                showStarAnimation(activity, item);
                break;
        }
    }

    /**
     * Runs only when the gift image key is non-empty: gift_layout slides in from the right while
     * waterImg grows from its centre. No GiftAnimationEndTask is scheduled here.
     */
    public void showWaterImage(Context context, ShopItem item){
    if (!TextUtils.isEmpty(item.getStartTime())) {
        ImageView waterImg = (ImageView) animView.findViewById(R.id.waterImg);
        View giftLayout = animView.findViewById(R.id.gift_layout);
        startViewAnimation(giftLayout, createTranslateAnimation());
        startViewAnimation(waterImg,createScaleAnimation());

    }

}
    private static AnimationSet createScaleAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // Grows from zero to full size about the view's centre over 2000 ms.
        Animation scale = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(2000);
        animationSet.addAnimation(scale);

        return animationSet;
    }

    private AnimationSet createTranslateAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // Moves x from a full parent width to 0.3 of it and y from -0.2 to 0.1 over 1500 ms; in a
        // 1000 px wide parent, x goes from 1000 to 300.
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.3f,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0.1f);
        translate.setDuration(1500);
        animationSet.addAnimation(translate);

        // A zero-distance step from 1500 ms to 2500 ms that lengthens the set's run to 2.5 s.
        TranslateAnimation pause = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        pause.setStartOffset(1500);
        pause.setDuration(1000);
        animationSet.addAnimation(pause);
        // The set was built with a shared interpolator, so this linear timing applies to both
        // steps.
        animationSet.setInterpolator(new LinearInterpolator());
        // Without fill-after the layout returns to its laid-out position when the set ends.
        animationSet.setFillAfter(false);
        return animationSet;
    }

    /**
     * Skipped when the gift image key is empty. Otherwise it starts the beam frame animation,
     * scatters ten stars at random and drops each one, then schedules the hide after 2 s.
     */
    public void showStarAnimation(Context context, ShopItem item) {
        if (!TextUtils.isEmpty(item.getStartTime())) {
            animView.setVisibility(View.VISIBLE);

            ImageView lightBeam = (ImageView) animView.findViewById(R.id.light_beam);

            ArrayList<ImageView> starList = new ArrayList<ImageView>();
            ImageView downStar1 = (ImageView) animView.findViewById(R.id.down_star1);
            ImageView downStar2 = (ImageView) animView.findViewById(R.id.down_star2);
            ImageView downStar3 = (ImageView) animView.findViewById(R.id.down_star3);
            ImageView downStar4 = (ImageView) animView.findViewById(R.id.down_star4);
            ImageView downStar5 = (ImageView) animView.findViewById(R.id.down_star5);
            ImageView downStar6 = (ImageView) animView.findViewById(R.id.down_star6);
            ImageView downStar7 = (ImageView) animView.findViewById(R.id.down_star7);
            ImageView downStar8 = (ImageView) animView.findViewById(R.id.down_star8);
            ImageView downStar9 = (ImageView) animView.findViewById(R.id.down_star9);
            ImageView downStar10 = (ImageView) animView.findViewById(R.id.down_star10);
            starList.add(downStar1);
            starList.add(downStar2);
            starList.add(downStar3);
            starList.add(downStar4);
            starList.add(downStar5);
            starList.add(downStar6);
            starList.add(downStar7);
            starList.add(downStar8);
            starList.add(downStar9);
            starList.add(downStar10);

            // The background must be an animation-list drawable, or the cast on the next line
            // fails.
            lightBeam.setBackgroundResource(R.anim.effect_gift_general_beam);
            AnimationDrawable beamAnim = (AnimationDrawable) lightBeam.getBackground();
            beamAnim.start();

            // 设置成星星
            setStarBackground(starList, R.drawable.gift_star_01);

            // Each star gets its own params, so each draws its own random gravity and margins.
            downStar1.setLayoutParams(createStarLayoutParams());
            downStar2.setLayoutParams(createStarLayoutParams());
            downStar3.setLayoutParams(createStarLayoutParams());
            downStar4.setLayoutParams(createStarLayoutParams());
            downStar5.setLayoutParams(createStarLayoutParams());
            downStar6.setLayoutParams(createStarLayoutParams());
            downStar7.setLayoutParams(createStarLayoutParams());
            downStar8.setLayoutParams(createStarLayoutParams());
            downStar9.setLayoutParams(createStarLayoutParams());
            downStar10.setLayoutParams(createStarLayoutParams());

            startViewAnimation(downStar1, createFallAnimation());
            startViewAnimation(downStar2, createFallAnimation());
            startViewAnimation(downStar3, createFallAnimation());
            startViewAnimation(downStar4, createFallAnimation());
            startViewAnimation(downStar5, createFallAnimation());
            startViewAnimation(downStar6, createFallAnimation());
            startViewAnimation(downStar7, createFallAnimation());
            startViewAnimation(downStar8, createFallAnimation());
            startViewAnimation(downStar9, createFallAnimation());
            startViewAnimation(downStar10, createFallAnimation());

            // Recreated here because GiftAnimationEndTask sets it to null.
            if (handler == null) {
                handler = new Handler();
            }
            // 2000 ms equals the fall duration, so the overlay hides as the stars land.
            handler.postDelayed(hideTask, 2000);
        }
    }

    /**
     * nextInt(2) returns 0 or 1, so a star is placed left or centred. Horizontal margins fall in
     * 0..49 px; vertical margins fall in 0..screenHeight/8 - 1, e.g. 0..239 for a 1920 px screen.
     * App.screenHeight must be at least 8, since nextInt throws for a bound of 0.
     */
    private static FrameLayout.LayoutParams createStarLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        Random rand = new Random();
        switch (rand.nextInt(2)) {
            case 0:
                params.gravity = Gravity.LEFT;
                break;
            case 1:
                params.gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                params.gravity = Gravity.RIGHT;
                break;
        }

        int horizontalGap = rand.nextInt(50);
        int verticalGap = rand.nextInt(App.screenHeight / 8);

        params.setMargins(horizontalGap, verticalGap, horizontalGap, verticalGap);
        return params;
    }

    /**
     * Drops the star by 0.3 of the parent's height over 2000 ms; with no fill-after it snaps back
     * at the end.
     */
    private static AnimationSet createFallAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation translateDown = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.3f);
        translateDown.setDuration(2000);
        animationSet.addAnimation(translateDown);
        return animationSet;
    }

    /**
     * Gives every star the same drawable resource.
     */
    private static void setStarBackground(ArrayList<ImageView> starList, int loc) {
        for (ImageView view : starList) {
            view.setBackgroundResource(loc);
        }
    }

	/**
	 * The listener is attached before the null check; a null view is simply not animated.
	 */
	private static void startViewAnimation(View view, AnimationSet animationSet){
		animationSet.setAnimationListener(new GiftViewAnimationListener(view));
		if(view != null){
			view.startAnimation(animationSet);
		}	
		
	}	
}
