/*
 * Builds every effect in code on top of shared static state. That state is the effect layer that
 * getAnimationLayout lays over an activity's content, the full-screen pages that page() adds for
 * NewAnimationActivity, the ceremony stage that stage() puts in the hall's container, and four
 * main-looper handlers on which follow-up runnables are queued. Homepage effects start with
 * clearEffects and plaza pages with stopAnimations. Hall gift effects add to the current layer
 * (getAnimationLayout(false)) or to a layout they are given, so they pile up. Once the views are
 * added, the animations are started with listeners that carry each effect on. stopAnimations
 * empties the handlers, silences listeners before clearing animations, removes the stage and frame
 * targets and resets the counters; clearEffects also stops the sound and detaches the layer.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.WeddingHallActivity;
import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Random;

import net.dalrira.AnimationConfig;
import net.dalrira.NotifyActions;
import net.dalrira.OrderInfo;

/**
 * The effects engine. It draws every decorative animation the app shows over a screen: the
 * homepage effects (falling petals, snow, fireflies, lightning, stars, firecrackers...), the gift
 * effects on a profile, the full-screen plaza pages of NewAnimationActivity (celebrity, VIP,
 * goddess and other arrivals), the hug and kiss frames, and the wedding hall: the guests' gift
 * effects and the ceremony, stage by stage.
 * <p>
 * The engine is static: one effect layer at a time, the views and counters below are shared with
 * the listeners and runnables of this package, which advance or end the effects. Effects are
 * built from code; their pictures are the drawables named here. {@link #stopAnimations()} stops
 * whatever is running, {@link #clearEffects()} also takes the effect layer and its sound away.
 */
public class AnimationEffects {

    // ---- shared state (read and written by the listeners and runnables of this package) ----

    static final Random random = new Random();
    /** Lighting and star flashes, and clearRunnable. */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Frame-by-frame sequences (hug, kiss, wish frames, firecrackers). */
    static final Handler carHandler = new Handler(Looper.getMainLooper());
    /** The wedding ceremony's answers (clearRunnable3, endRunnable). */
    static final Handler handler = new Handler(Looper.getMainLooper());
    /** The repeating frame loop of the throw-ball page. */
    static final Handler loopHandler = new Handler(Looper.getMainLooper());
    /** Hides the gift banner; set while a banner is up. */
    static Handler animHandler;

    /** The page or layer the current effect draws on; NewAnimationActivity reads it too. */
    public static View currentView;
    /** The wedding ceremony's current stage. */
    static View auxView;
    /** The lighting view and the star shown at the moment. */
    static View overlayView;
    static View overlayView2;
    /** Targets of the frame-by-frame sequences. */
    static ImageView lightImage;
    /**
     * Set by showGongxi as the right-hand firecracker beside lightImage. Like lightImage it may
     * sit on a plaza page rather than on the effect layer, which is why stopAnimations removes
     * both from whatever parent they have.
     */
    static ImageView glowImage;
    /** The jewel of the jewelry effect and its light. */
    static ImageView effectImage;
    /**
     * The jewel's full-size light in showEffect, behind effectImage. stopAnimations only drops the
     * reference; the layer's removeAllViews takes the view itself.
     */
    static View headerView;
    /** The sender banner of a profile gift effect. */
    static View bannerView;

    /**
     * The counters from here to candyPhase are shared with the package's listeners and runnables.
     * resetCounters sets each back to zero except frameStep, which goes to 1, and several entry
     * points reset their own counter before they start.
     */
    static int counter;
    /**
     * Set to 0 by showFifthWeddingEffect together with frameStep, before the first round of
     * curtain fireworks.
     */
    static int cycleCount;
    /**
     * The curtain firework phase, counted from 1. showCurtainFireworks reads
     * curtainFireworks[frameStep - 1] clamped into 0..3, so frameStep 0 still shows the first
     * picture and 7 the fourth.
     */
    static int frameStep = 1;
    /**
     * Set to 0 by showFlowerThrow and startGiftAnimation before their bouquets or flowers start.
     */
    static int flowerIndex;
    /**
     * Holds a drawable id, not a count: showPetalLoop seeds it with flash_xxbg1, and resetCounters
     * leaves it alone.
     */
    static int flowerIndex2;
    /**
     * Set to 0 by showGoldZoneAnimation before the golden hall starts shining.
     */
    static int roseCount;
    /**
     * Set to 0 by playCloudAnimation before the clouds drift.
     */
    static int animIndex;
    /**
     * Set to 0 by showSendGift before the balloons rise.
     */
    static int dropDelay;
    static int bannerStep;
    static int fadeStep;
    static int meiliCount;
    static int pageIndex;
    /**
     * Set to 0 by showThirdWeddingEffect when the vow stage is built.
     */
    static int animDelay;
    /**
     * How far the red packet rain has got. startHongbaoAnimation sets it to 0, and playRain queues
     * another batch only while it is below 90.
     */
    static int hongbaoPhase;
    /**
     * The sugar rain's counterpart of hongbaoPhase: startCandyAnimation sets it to 0 and playRain
     * reads it the same way.
     */
    static int candyPhase;

    /** Set once the ring box has opened: further taps on it are dropped. */
    static boolean paused;
    /** Set once the vow has been answered: further answers are dropped. */
    static boolean running;
    /** While set, the throw-ball frame loop restarts the frames of its views. */
    static boolean animating;

    /**
     * Raw list of the views whose frames are driven over time (firecrackers, throw-ball petals).
     * showFirecrackers and showPetalLoop each start a fresh list, and stopAnimations silences the
     * views and swaps in an empty list.
     */
    static ArrayList animList = new ArrayList();
    static AnimationDrawable frameAnimation;
    /**
     * At most one at a time: registerWeddingReceiver unregisters the previous one before
     * registering anew, and stopAnimations unregisters it.
     */
    static BroadcastReceiver weddingReceiver;

    /**
     * Each runnable here is a single shared instance: posting it twice queues it twice, and
     * removeCallbacksAndMessages(null) in stopAnimations drops every pending copy. This one goes
     * on mainHandler from showButterfly and showColorfulLeaves (8 s) and from showEffect (5 s).
     */
    static final Runnable clearRunnable = new ReleaseAnimationRunnable();
    /**
     * Posted on handler 12 s into the vow stage, for guests only.
     */
    static final Runnable clearRunnable3 = new DelayedShowRunnable2();
    /**
     * Posted on handler 3 s into the ring stage, for guests only, since they have no click
     * listener on the box.
     */
    static final Runnable endRunnable = new MarryRingOpenRunnable();
    /**
     * Posted on carHandler 1 s after showCelebrity builds its page, after counter has been set to
     * 0.
     */
    static final Runnable imageRunnable = new FrameAnimationRunnable();
    static final Runnable championCloudTask = new StopAnimationRunnable();
    /**
     * Posted on carHandler by showFirecrackers, 1 s after the firecrackers are laid out.
     */
    static final Runnable crackerTickRunnable = new StopFrameRunnable();
    /**
     * Posted on carHandler by showFirecrackers 300 ms after the firecrackers are laid out, so it
     * runs before crackerTickRunnable.
     */
    static final Runnable avatarTask = new StartFrameRunnable();

    /**
     * The 21 hug pictures in playing order, one per frame.
     */
    static final int[] hugFrames = {R.drawable.flash_hug_10001, R.drawable.flash_hug_10002,
            R.drawable.flash_hug_10003, R.drawable.flash_hug_10004, R.drawable.flash_hug_10005,
            R.drawable.flash_hug_10006, R.drawable.flash_hug_10007, R.drawable.flash_hug_10008,
            R.drawable.flash_hug_10009, R.drawable.flash_hug_10010, R.drawable.flash_hug_10011,
            R.drawable.flash_hug_10012, R.drawable.flash_hug_10013, R.drawable.flash_hug_10014,
            R.drawable.flash_hug_10015, R.drawable.flash_hug_10016, R.drawable.flash_hug_10017,
            R.drawable.flash_hug_10018, R.drawable.flash_hug_10019, R.drawable.flash_hug_10020,
            R.drawable.flash_hug_10021};
    /**
     * The 39 kiss pictures in playing order.
     */
    static final int[] kissFrames = {R.drawable.flash_kiss_20001, R.drawable.flash_kiss_20002,
            R.drawable.flash_kiss_20003, R.drawable.flash_kiss_20004, R.drawable.flash_kiss_20005,
            R.drawable.flash_kiss_20006, R.drawable.flash_kiss_20007, R.drawable.flash_kiss_20008,
            R.drawable.flash_kiss_20009, R.drawable.flash_kiss_20010, R.drawable.flash_kiss_20011,
            R.drawable.flash_kiss_20012, R.drawable.flash_kiss_20013, R.drawable.flash_kiss_20014,
            R.drawable.flash_kiss_20015, R.drawable.flash_kiss_20016, R.drawable.flash_kiss_20017,
            R.drawable.flash_kiss_20018, R.drawable.flash_kiss_20019, R.drawable.flash_kiss_20020,
            R.drawable.flash_kiss_20021, R.drawable.flash_kiss_20022, R.drawable.flash_kiss_20023,
            R.drawable.flash_kiss_20024, R.drawable.flash_kiss_20025, R.drawable.flash_kiss_20026,
            R.drawable.flash_kiss_20027, R.drawable.flash_kiss_20028, R.drawable.flash_kiss_20029,
            R.drawable.flash_kiss_20030, R.drawable.flash_kiss_20031, R.drawable.flash_kiss_20032,
            R.drawable.flash_kiss_20033, R.drawable.flash_kiss_20034, R.drawable.flash_kiss_20035,
            R.drawable.flash_kiss_20036, R.drawable.flash_kiss_20037, R.drawable.flash_kiss_20038,
            R.drawable.flash_kiss_20039};
    /**
     * The 8 wish pictures in playing order.
     */
    static final int[] wantFrames = {R.drawable.flash_want_01, R.drawable.flash_want_02,
            R.drawable.flash_want_03, R.drawable.flash_want_04, R.drawable.flash_want_05,
            R.drawable.flash_want_06, R.drawable.flash_want_07, R.drawable.flash_want_08};
    /**
     * Ten firecracker pictures in playing order.
     */
    static final int[] bianpaoFrames = {R.drawable.flash_firecracker, R.drawable.flash_firecracker2,
            R.drawable.flash_c_0001, R.drawable.flash_c_0002, R.drawable.flash_c_0003,
            R.drawable.flash_c_0004, R.drawable.flash_c_0005, R.drawable.flash_c_0006,
            R.drawable.flash_c_0007, R.drawable.flash_c_0008};
    /**
     * Five firework pictures.
     */
    static final int[] flashFrames = {R.drawable.flash_fireworks1, R.drawable.flash_fireworks2,
            R.drawable.flash_fireworks3, R.drawable.flash_fireworks4, R.drawable.flash_fireworks5};
    /**
     * Four red packet pictures.
     */
    static final int[] hongbaoDrawables = {R.drawable.wedding_hongbao_01, R.drawable.wedding_hongbao_02,
            R.drawable.wedding_hongbao_03, R.drawable.wedding_hongbao_04};
    /**
     * A single candy picture.
     */
    static final int[] candyFrames = {R.drawable.ceremony_interactive_candy};

    /** Curtain fireworks, one picture per phase (frameStep 1 to 4). */
    private static final int[] curtainFireworks = {R.drawable.flash_marry_firework_01,
            R.drawable.flash_marry_firework_02, R.drawable.flash_marry_firework_03,
            R.drawable.flash_marry_firework_04};

    // ---- engine-private state ----

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * How many views a particle effect makes. particles(), the bat and butterfly loops,
     * playCustomEffect, showButterfly and each playRain batch all use it.
     */
    private static final int PARTICLES = 10;

    /** The effect layer and the activity it lies on. */
    private static FrameLayout effectLayout;
    /**
     * Compared by identity in getAnimationLayout, so a layer made for one activity is never reused
     * on another.
     */
    private static Activity effectOwner;
    /** The looping sound of a homepage effect. */
    private static MusicPlayer bgmPlayer;
    /** The vehicle or jewel view of the running page, kept to be stopped with it. */
    private static FrameAnimationPlayer framePlayer;
    /**
     * Re-entry guard for stopAnimations and clearEffects. While a stop runs, a nested call to
     * either returns at once instead of walking and removing the same views again.
     */
    private static boolean stopping;

    // ====================================================================================
    // Stopping
    // ====================================================================================

    /**
     * Stops every running effect: the queued frames, flashes and answers, the wedding stage and the
     * effect layer's views. The counters start again from zero.
     */
    public static void stopAnimations() {
        // A call reached while this stop is still running returns here.
        if (stopping) {
            return;
        }
        stopping = true;
        try {
            // The four fixed handlers are emptied first, so no queued frame, flash, answer or next
            // batch can add views after the removals below. animHandler is left to clearBanner.
            mainHandler.removeCallbacksAndMessages(null);
            carHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            loopHandler.removeCallbacksAndMessages(null);
            // The Christmas snow player is stopped and forgotten, so a later page starts with
            // none.
            if (framePlayer != null) {
                framePlayer.stop();
                framePlayer = null;
            }
            // Lowered together with the emptied loopHandler, so the throw-ball loop no longer
            // restarts frames.
            animating = false;
            // These views are only silenced, not removed, so their end listeners cannot start
            // anything after the stop.
            for (Object view : animList) {
                quiet((View) view);
            }
            // A new list rather than clear(), so anything still holding the old list keeps its
            // contents.
            animList = new ArrayList();
            frameAnimation = null;
            // The ceremony stage lives in the hall's container, not on the effect layer, so it has
            // to be removed on its own.
            remove(auxView);
            auxView = null;
            // lightImage and glowImage may belong to a plaza page rather than the effect layer, so
            // each is taken out of whatever parent it has.
            remove(lightImage);
            remove(glowImage);
            lightImage = null;
            glowImage = null;
            // These references are only dropped; any views they name on the layer go with its
            // removeAllViews below.
            overlayView = null;
            overlayView2 = null;
            effectImage = null;
            headerView = null;
            // The layer stays attached to its activity for reuse. Only its children go, and their
            // listeners are silenced first.
            if (effectLayout != null) {
                quiet(effectLayout);
                effectLayout.removeAllViews();
            }
            // A ceremony result arriving after the stop finds no receiver.
            unregisterWeddingReceiver();
            // Both flags are cleared, so a new ceremony accepts a tap on the ring box and an
            // answer again.
            running = false;
            paused = false;
            resetCounters();
        } finally {
            // In finally, so an exception during the stop cannot leave the guard set, which would
            // turn every later stop and clear into a no-op.
            stopping = false;
        }
    }

    /**
     * Stops everything (see stopAnimations), stops the effect sound and takes the effect layer off
     * its screen.
     */
    public static void clearEffects() {
        // Called from inside a running stop, it does nothing, so the layer is not detached halfway
        // through that stop.
        if (stopping) {
            return;
        }
        // Views are stopped while the layer is still attached, then the sound and the banner go,
        // and the layer is detached last.
        stopAnimations();
        clearAnimationState();
        clearBanner();
        // Detaching the layer and forgetting it and its activity makes the next getAnimationLayout
        // build a new one.
        if (effectLayout != null) {
            remove(effectLayout);
            effectLayout = null;
            effectOwner = null;
        }
    }

    /**
     * Stops and releases the effect sound.
     */
    public static void clearAnimationState() {
        // The player is stopped and dropped, so resumeBgm can never restart a stopped sound.
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer = null;
        }
    }

    /**
     * Pauses only a sound that is playing; without a player nothing happens.
     */
    public static void pauseBgm() {
        if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
        }
    }

    /**
     * Resumes whatever player exists, whether it is playing or paused.
     */
    public static void resumeBgm() {
        if (bgmPlayer != null) {
            bgmPlayer.resume();
        }
    }

    /**
     * Takes the sender banner of a profile gift effect down.
     */
    public static void clearBanner() {
        // Pending hides queued on animHandler are cancelled first, so an old 4.5 s timer cannot
        // hide a newer banner.
        if (animHandler != null) {
            animHandler.removeCallbacksAndMessages(null);
        }
        if (bannerView != null) {
            // A fresh HideViewRunnable runs at once in place of the cancelled one. It runs before
            // bannerView is set to null, while the field still names the banner.
            new HideViewRunnable().run();
            bannerView = null;
        }
    }

    /**
     * Hides a finished gift effect view and everything it holds.
     */
    static void hideView(View view) {
        // Null views, such as a missing gift icon, are ignored.
        if (view == null) {
            return;
        }
        // Listeners are silenced before the view is hidden, so hiding a finished view starts
        // nothing new.
        quiet(view);
        view.setVisibility(View.GONE);
    }

    /**
     * Back to the start values: every counter 0 and frameStep 1. flowerIndex2 and the two flags
     * are not touched here.
     */
    private static void resetCounters() {
        counter = 0;
        cycleCount = 0;
        frameStep = 1;
        flowerIndex = 0;
        roseCount = 0;
        animIndex = 0;
        dropDelay = 0;
        bannerStep = 0;
        fadeStep = 0;
        meiliCount = 0;
        pageIndex = 0;
        animDelay = 0;
        hongbaoPhase = 0;
        candyPhase = 0;
    }

    /** Drops the view's animation without running its end listener, for it and its children. */
    private static void quiet(View view) {
        if (view == null) {
            return;
        }
        // The listener is removed before clearAnimation, because clearing an animation that has
        // started can report its end to the listener, and here that would start the effect's next
        // step.
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.setAnimationListener(null);
        }
        view.clearAnimation();
        // Children are silenced too, since a child of a group may run its own animation with its
        // own listener.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                quiet(group.getChildAt(i));
            }
        }
    }

    /**
     * Silences the view and its children, then detaches it from a ViewGroup parent; a view with no
     * parent is only silenced.
     */
    private static void remove(View view) {
        if (view == null) {
            return;
        }
        quiet(view);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    // ====================================================================================
    // The effect layer, views and sound
    // ====================================================================================

    /**
     * The effect layer over the activity's content, made on first use. With clear the effects
     * already on it are removed first. Null without an activity.
     */
    static FrameLayout getAnimationLayout(boolean clear, Activity activity) {
        // No activity, no layer: every caller checks for null and stops.
        if (activity == null) {
            return null;
        }
        // The layer is reused only for the same activity and only while it is still attached.
        // After clearEffects, or on another activity, a new one is built.
        if (effectLayout != null && effectOwner == activity && effectLayout.getParent() != null) {
            if (clear) {
                // Silence first, then empty, so removing the views starts none of their follow-up
                // steps.
                quiet(effectLayout);
                effectLayout.removeAllViews();
            }
            return effectLayout;
        }
        // Any old layer, possibly on another activity, is detached before the new one replaces it.
        remove(effectLayout);
        effectLayout = new FrameLayout(activity);
        effectOwner = activity;
        // addContentView puts the layer above the activity's content at full size, so the effects
        // draw over the whole screen.
        activity.addContentView(effectLayout, new FrameLayout.LayoutParams(MATCH, MATCH));
        return effectLayout;
    }

    /** A full-screen page of NewAnimationActivity; it becomes currentView. */
    private static FrameLayout page(Activity activity) {
        // Each call adds another page over the activity's content; no earlier page is removed
        // here.
        FrameLayout page = new FrameLayout(activity);
        activity.addContentView(page, new FrameLayout.LayoutParams(MATCH, MATCH));
        currentView = page;
        return page;
    }

    /**
     * The picture is set as the background, so a WRAP view takes the picture's own size.
     */
    private static ImageView image(Context context, int resId) {
        ImageView view = new ImageView(context);
        view.setBackgroundResource(resId);
        return view;
    }

    /** An image whose background cycles through the given pictures. */
    private static ImageView frames(Context context, int[] resIds, int millis, boolean oneShot) {
        // Builds the frames without starting them: startFrames or a task posted to the view starts
        // them after the view is added. Each picture shows for millis, so five wing pictures at 80
        // ms loop every 400 ms; oneShot stops on the last picture.
        ImageView view = new ImageView(context);
        AnimationDrawable drawable = new AnimationDrawable();
        for (int resId : resIds) {
            drawable.addFrame(context.getResources().getDrawable(resId), millis);
        }
        drawable.setOneShot(oneShot);
        view.setBackgroundDrawable(drawable);
        return view;
    }

    /**
     * Shows the placeholder first. A remote picture is loaded only for a non-empty file id, so a
     * null or empty id keeps the placeholder.
     */
    private static NetworkedCacheableImageView avatar(Context context, String fileId, String tag) {
        NetworkedCacheableImageView view = new NetworkedCacheableImageView(context);
        view.setImageResource(R.drawable.person_center_male);
        if (!TextUtils.isEmpty(fileId)) {
            view.loadImage(App.getImageUrl(fileId), false, 10f, tag);
        }
        return view;
    }

    /**
     * Centred 16 sp text in the given colour. The text may be a Spanned, such as the clickable VIP
     * name.
     */
    private static TextView label(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static FrameLayout.LayoutParams params(int width, int height, int gravity) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = gravity;
        return lp;
    }

    /**
     * The same params with a top margin, used to hang headers and titles below the top edge.
     */
    private static FrameLayout.LayoutParams params(int width, int height, int gravity, int top) {
        FrameLayout.LayoutParams lp = params(width, height, gravity);
        lp.topMargin = top;
        return lp;
    }

    /**
     * Rounds to the nearest pixel: 25 dp at density 1.5 is 37.5, and adding 0.5 before the cast
     * gives 38. A density of 0 or below counts as 1.
     */
    private static int dp(float dp) {
        float density = App.screenDensity > 0 ? App.screenDensity : 1f;
        return (int) (dp * density + 0.5f);
    }

    /**
     * With no known width it falls back to 360 dp in pixels; screenHeight below likewise falls
     * back to 640 dp.
     */
    private static int screenWidth() {
        return App.screenWidth > 0 ? App.screenWidth : dp(360);
    }

    private static int screenHeight() {
        return App.screenHeight > 0 ? App.screenHeight : dp(640);
    }

    /**
     * The bound is raised to at least 1, so a span of zero or less (a screen smaller than the
     * margin subtracted from it) gives 0 instead of an IllegalArgumentException.
     */
    private static int nextInt(int bound) {
        return random.nextInt(Math.max(1, bound));
    }

    /** Starts the frame animation of the view's background, when it has one. */
    private static void startFrames(View view) {
        // Views with a plain picture or no background are left as they are.
        Drawable background = view == null ? null : view.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    /** Plays the looping sound of a homepage effect, when homepage music is on. */
    private static void playBgm(Context context, int rawId) {
        // Any earlier sound stops first, even when the new one will not play.
        clearAnimationState();
        // No sound when the app's sound is off or the homepage music preference is off.
        if (!App.soundEnabled || !BgmPrefs.isPersonaInfoBgm()) {
            return;
        }
        // Looping, so the sound lasts as long as the effect, until clearAnimationState stops it.
        bgmPlayer = new MusicPlayer(context, rawId, new NoOpCallbackListener());
        bgmPlayer.setLooping(true);
        bgmPlayer.play();
    }

    // ====================================================================================
    // Layout params
    // ====================================================================================

    /** Anywhere across the width, in the upper third: where falling things start. */
    static FrameLayout.LayoutParams createRandomPositionParams() {
        // The 30 dp kept free keeps a picture of about that width on screen. At 1080 px wide and
        // density 3 the left margin is 0 to 989 px, and on a 1920 px high screen the top is 0 to
        // 639 px.
        FrameLayout.LayoutParams lp = params(WRAP, WRAP, Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = nextInt(screenWidth() - dp(30));
        lp.topMargin = nextInt(screenHeight() / 3);
        return lp;
    }

    /** Anywhere across the width, at the top edge: where thrown flowers start to drop. */
    static FrameLayout.LayoutParams createTopOffsetParams() {
        FrameLayout.LayoutParams lp = params(WRAP, WRAP, Gravity.TOP | Gravity.LEFT);
        // 40 dp is kept free on the right, and the top margin is under 40 dp, so drops start close
        // to the top edge.
        lp.leftMargin = nextInt(screenWidth() - dp(40));
        lp.topMargin = nextInt(dp(40));
        return lp;
    }

    /** Anywhere on the screen. */
    static FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams lp = params(WRAP, WRAP, Gravity.TOP | Gravity.LEFT);
        // 40 dp is kept free on the right and at the bottom.
        lp.leftMargin = nextInt(screenWidth() - dp(40));
        lp.topMargin = nextInt(screenHeight() - dp(40));
        return lp;
    }

    /** Leaves start at the left edge or the centre, at a random height in the upper half. */
    static FrameLayout.LayoutParams createLeafLayoutParams() {
        // With CENTER_HORIZONTAL a left margin shifts the leaf right of the centre, so start
        // points range from the left edge to well past the middle.
        FrameLayout.LayoutParams lp = params(WRAP, WRAP,
                (random.nextBoolean() ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL) | Gravity.TOP);
        lp.leftMargin = nextInt(screenWidth() / 2);
        lp.topMargin = nextInt(screenHeight() / 2);
        return lp;
    }

    /** One of the four corners or the centre. */
    static FrameLayout.LayoutParams createRandomGravityParams() {
        // There are five anchors. All four margins are set, but FrameLayout uses only the ones
        // facing the chosen gravity. For CENTER it shifts by left minus right and top minus
        // bottom, so the offset can go either way.
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.CENTER,
                Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT};
        FrameLayout.LayoutParams lp = params(WRAP, WRAP, gravities[random.nextInt(gravities.length)]);
        lp.leftMargin = nextInt(dp(60));
        lp.rightMargin = nextInt(dp(60));
        lp.topMargin = nextInt(dp(80));
        lp.bottomMargin = nextInt(dp(80));
        return lp;
    }

    /** Small (16 to 40 dp), anywhere along the bottom edge: where bubbles rise from. */
    static FrameLayout.LayoutParams createSmallLayoutParams() {
        // nextInt(25) gives 0 to 24, so the square is 16 to 40 dp. The left margin subtracts that
        // size, so the whole bubble stays on screen.
        int size = dp(16 + random.nextInt(25));
        FrameLayout.LayoutParams lp = params(size, size, Gravity.BOTTOM | Gravity.LEFT);
        lp.leftMargin = nextInt(screenWidth() - size);
        lp.bottomMargin = nextInt(dp(30));
        return lp;
    }

    /** Anywhere on the screen away from its edges. */
    static FrameLayout.LayoutParams createRandomMarginParams() {
        FrameLayout.LayoutParams lp = params(WRAP, WRAP, Gravity.TOP | Gravity.LEFT);
        // Left from 20 dp and top from 40 dp, with room kept on the far sides. On a 360 x 640 dp
        // screen the left margin is 20 to 279 dp and the top margin 40 to 519 dp.
        lp.leftMargin = dp(20) + nextInt(screenWidth() - dp(100));
        lp.topMargin = dp(40) + nextInt(screenHeight() - dp(160));
        return lp;
    }

    /** Anywhere in the upper two thirds: where firecrackers go off. */
    static FrameLayout.LayoutParams createRandomLayoutParams() {
        FrameLayout.LayoutParams lp = params(WRAP, WRAP, Gravity.TOP | Gravity.LEFT);
        // Top margin under two thirds of the height, with 80 dp kept free on the right.
        lp.leftMargin = nextInt(screenWidth() - dp(80));
        lp.topMargin = nextInt(screenHeight() * 2 / 3);
        return lp;
    }

    // ====================================================================================
    // Animations
    // ====================================================================================

    private static TranslateAnimation move(float fromX, float toX, float fromY, float toY) {
        // Values are fractions of the parent's size, added to where the view is laid out. toY 1.2
        // moves it down by 120% of the parent's height, which takes any start point off the bottom
        // edge.
        return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
    }

    /**
     * The set shares its interpolator and pushes its duration to the parts, so every part runs
     * over the same time, linearly. Callers change either afterwards where they need to, as
     * bounce() does.
     */
    private static AnimationSet set(long duration, Animation... parts) {
        AnimationSet set = new AnimationSet(true);
        for (Animation part : parts) {
            set.addAnimation(part);
        }
        set.setDuration(duration);
        set.setInterpolator(new LinearInterpolator());
        return set;
    }

    /** Falls from its place to below the bottom edge, drifting a little sideways. */
    static AnimationSet createFallingAnimation() {
        // Sideways drift of up to 15% of the parent's width either way. The fall lasts 4 to 7 s
        // and starts up to 1.5 s late, so the particles do not move in step.
        float drift = (random.nextFloat() - 0.5f) * 0.3f;
        AnimationSet set = set(4000 + random.nextInt(3000), move(0, drift, 0, 1.2f));
        set.setStartOffset(random.nextInt(1500));
        return set;
    }

    /** Falls like createFallingAnimation while turning round. */
    static AnimationSet createFallingRotateAnimation() {
        float drift = (random.nextFloat() - 0.5f) * 0.3f;
        // A full turn, one way or the other, about the view's own centre.
        RotateAnimation turn = new RotateAnimation(0, random.nextBoolean() ? 360 : -360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AnimationSet set = set(5000 + random.nextInt(3000), move(0, drift, 0, 1.2f), turn);
        set.setStartOffset(random.nextInt(1500));
        return set;
    }

    /** Hovers about its place, glowing up and fading. */
    static AnimationSet createFloatAnimation() {
        // Wanders up to 10% of the parent's size in each direction while its opacity goes from 0.2
        // to 1 and back.
        float dx = (random.nextFloat() - 0.5f) * 0.2f;
        float dy = (random.nextFloat() - 0.5f) * 0.2f;
        AlphaAnimation glow = new AlphaAnimation(0.2f, 1f);
        glow.setRepeatCount(1);
        glow.setRepeatMode(Animation.REVERSE);
        return set(3000 + random.nextInt(2000), move(0, dx, 0, dy), glow);
    }

    /** Flutters across the screen, turning a little to and fro. */
    static AnimationSet createSpinAnimation() {
        // toLeft starts the flight 110% of the parent's width right of the view's place and ends
        // 20% left of it; otherwise the path is mirrored. The sway of minus to plus 20 degrees
        // runs six times, back and forth.
        boolean toLeft = random.nextBoolean();
        RotateAnimation sway = new RotateAnimation(-20, 20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sway.setRepeatCount(5);
        sway.setRepeatMode(Animation.REVERSE);
        AnimationSet set = set(6000, move(toLeft ? 1.1f : -0.2f, toLeft ? -0.2f : 1.1f, 0,
                (random.nextFloat() - 0.5f) * 0.4f), sway);
        set.setStartOffset(random.nextInt(2000));
        return set;
    }

    /** Sinks slowly while fading out. */
    static AnimationSet createFadeOutAnimation() {
        // Sinks 40% of the parent's height while fading to nothing, over 3 to 5 s, starting up to
        // 1 s late.
        AnimationSet set = set(3000 + random.nextInt(2000), move(0, 0, 0, 0.4f), new AlphaAnimation(1f, 0f));
        set.setStartOffset(random.nextInt(1000));
        return set;
    }

    /**
     * Blown along: horizontal crosses the screen sideways while sinking, otherwise it falls while
     * swaying; reverse goes the other way (right to left, or upwards).
     */
    static AnimationSet createAnimation(boolean horizontal, boolean reverse) {
        // Horizontal and reversed: from 100% right to 30% left of the view's place, sinking half
        // the height. Vertical and reversed: from a full height below to 20% above. Without
        // reverse the paths are mirrored, and the 270 degree turn goes the other way.
        Animation path;
        if (horizontal) {
            path = reverse ? move(1f, -0.3f, 0, 0.5f) : move(-0.3f, 1f, 0, 0.5f);
        } else {
            float drift = (random.nextFloat() - 0.5f) * 0.4f;
            path = reverse ? move(0, drift, 1f, -0.2f) : move(0, drift, 0, 1.2f);
        }
        RotateAnimation turn = new RotateAnimation(0, reverse ? -270 : 270, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AnimationSet set = set(5000 + random.nextInt(3000), path, turn);
        set.setStartOffset(random.nextInt(1500));
        return set;
    }

    /** Rises gently, swelling and shrinking like a beating wing. */
    static AnimationSet createFlagAnimation() {
        // Beats between 80% and 110% size six times, while rising 30% of the height and fading to
        // 0.3.
        ScaleAnimation beat = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        beat.setRepeatCount(5);
        beat.setRepeatMode(Animation.REVERSE);
        AnimationSet set = set(4000 + random.nextInt(2000), move(0, (random.nextFloat() - 0.5f) * 0.2f, 0, -0.3f),
                beat, new AlphaAnimation(1f, 0.3f));
        set.setStartOffset(random.nextInt(1500));
        return set;
    }

    /** Glides sideways (toLeft picks the side) and up or down (rising). */
    static AnimationSet createSlideAnimation(boolean toLeft, boolean rising) {
        // Moves 20% to 60% of the width to the chosen side and 10% to 40% of the height up
        // (rising) or down, fading to 0.2.
        float dx = (0.2f + random.nextFloat() * 0.4f) * (toLeft ? -1 : 1);
        float dy = (0.1f + random.nextFloat() * 0.3f) * (rising ? -1 : 1);
        AnimationSet set = set(5000 + random.nextInt(3000), move(0, dx, 0, dy), new AlphaAnimation(1f, 0.2f));
        set.setStartOffset(random.nextInt(1500));
        return set;
    }

    /** Rises from the bottom edge to above the top, swaying to one side; growing swells on the way. */
    static AnimationSet createDriftAnimation(boolean toLeft, boolean growing) {
        // Drifts up to 30% of the width to one side while rising 110% of the parent's height,
        // which carries a bubble from the bottom edge past the top.
        float dx = (random.nextFloat() * 0.3f) * (toLeft ? -1 : 1);
        AnimationSet set;
        if (growing) {
            set = set(5000 + random.nextInt(3000), move(0, dx, 0, -1.1f), new ScaleAnimation(0.6f, 1.3f, 0.6f, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        } else {
            set = set(5000 + random.nextInt(3000), move(0, dx, 0, -1.1f));
        }
        set.setStartOffset(random.nextInt(2000));
        return set;
    }

    /** Swells and shrinks in place. */
    static AnimationSet createPulseAnimation() {
        // Grows to 115% and back through one reversed repeat, so it ends at its normal size.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(1);
        return set(600, pulse);
    }

    /** Leaves to the side (false: off to the left, used on the ceremony buttons), or comes up from
     * below the bottom edge (true). */
    static AnimationSet createSideSlideAnimation(boolean fromBottom) {
        // fromBottom starts two of the view's own heights lower, rises into place fading in, and
        // keeps that end state. The other way moves a parent's width to the left and fades out;
        // without fillAfter the view shows at its place again unless a listener hides it.
        AnimationSet set;
        if (fromBottom) {
            set = set(600, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0), new AlphaAnimation(0f, 1f));
        } else {
            set = set(600, move(0, -1f, 0, 0), new AlphaAnimation(1f, 0f));
        }
        set.setFillAfter(fromBottom);
        return set;
    }

    /** Moves up by half its height and fades (false), or comes down by half and appears (true). */
    static AnimationSet createHalfSlideAnimation(boolean in) {
        // The move is half the view's own height. fillAfter keeps the end state: visible in place
        // (in), or raised and faded (out).
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, in ? -0.5f : 0, Animation.RELATIVE_TO_SELF, in ? 0 : -0.5f);
        AnimationSet set = set(600, slide, in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f));
        set.setFillAfter(true);
        return set;
    }

    /** A card turning over: it narrows to an edge (flipped: it widens back from the edge). */
    static AnimationSet getCardType(boolean flipped) {
        // The narrowing half keeps its end state, so the card stays a thin edge until the widening
        // half replaces the animation.
        ScaleAnimation turn = flipped
                ? new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AnimationSet set = set(500, turn);
        set.setFillAfter(!flipped);
        return set;
    }

    /** Grows from nothing in the middle and fades in; slow. */
    static AnimationSet createFadeInSlow() {
        // From 20% size and transparent to full size and opaque over 1.5 s, kept after the end.
        AnimationSet set = set(1500, new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f), new AlphaAnimation(0f, 1f));
        set.setFillAfter(true);
        return set;
    }

    /** Twinkles in after a random wait and out again. */
    static AnimationSet createFadeInRandom() {
        // Fades from 0 to 1 and back with three reversed repeats, after a wait of 800 to 1599 ms.
        AlphaAnimation twinkle = new AlphaAnimation(0f, 1f);
        twinkle.setRepeatCount(3);
        twinkle.setRepeatMode(Animation.REVERSE);
        AnimationSet set = set(400, twinkle);
        set.setStartOffset(800 + random.nextInt(800));
        return set;
    }

    /** Fades in after the ring has come up. */
    static AnimationSet createFadeInDelayed() {
        // Waits 1.8 s and then fades in over 0.8 s, finishing 2.6 s after it starts.
        AnimationSet set = set(800, new AlphaAnimation(0f, 1f));
        set.setStartOffset(1800);
        return set;
    }

    /** A ring rising into place; the left one (true) a little before the right one. */
    static AnimationSet createRiseAnimation(boolean first) {
        // Rises from one of its own heights below. The left ring moves from 1.5 to 2.5 s and the
        // right one from 1.9 to 2.9 s; both stay in place afterwards.
        AnimationSet set = set(1000, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0), new AlphaAnimation(0f, 1f));
        set.setStartOffset(first ? 1500 : 1900);
        set.setFillAfter(true);
        return set;
    }

    /** The button coming up after the rings (show: fades in; else fades out). */
    static AnimationSet createRingEndAnimation(boolean show) {
        // show waits 2.8 s, so the fade-in runs from 2.8 to 3.4 s, overlapping the right ring's
        // last 0.1 s; hiding starts at once. Either way the end state is kept.
        AnimationSet set = set(600, show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f));
        set.setStartOffset(show ? 2800 : 0);
        set.setFillAfter(true);
        return set;
    }

    // ====================================================================================
    // Animators: each starts the animation with the listener that carries the effect on
    // ====================================================================================

    static void animateButterflyFlags(View view, Animation animation, boolean a, boolean b) {
        // This method and the nine below differ only in the listener class they install. The two
        // booleans go to that listener unchanged, and any listener the animation already had is
        // replaced.
        animation.setAnimationListener(new LayoutAnimEndListener(view, a, b));
        view.startAnimation(animation);
    }

    static void animateButterflyFlagsB(View view, Animation animation, boolean a, boolean b) {
        animation.setAnimationListener(new LayoutAnimEndListenerB(view, a, b));
        view.startAnimation(animation);
    }

    static void animateButterflyFlagsC(View view, Animation animation, boolean a, boolean b) {
        animation.setAnimationListener(new LayoutAnimEndListenerC(view, a, b));
        view.startAnimation(animation);
    }

    static void animateButterflyFlagsD(View view, Animation animation, boolean a, boolean b) {
        animation.setAnimationListener(new LayoutAnimEndListenerD(view, a, b));
        view.startAnimation(animation);
    }

    static void animateSlideBoth(View view, Animation animation, boolean a, boolean b) {
        animation.setAnimationListener(new LayoutAnimEndListenerE(view, a, b));
        view.startAnimation(animation);
    }

    static void startAnimationWithCallback(View view, Animation animation, boolean horizontal, boolean reverse) {
        animation.setAnimationListener(new LayoutAnimationListener(view, horizontal, reverse));
        view.startAnimation(animation);
    }

    static void playAnimationWithFlags(View view, Animation animation, boolean horizontal, boolean reverse) {
        animation.setAnimationListener(new LayoutRestoreAnimationListener(view, horizontal, reverse));
        view.startAnimation(animation);
    }

    static void animateWithFlags(View view, Animation animation, boolean a, boolean b) {
        animation.setAnimationListener(new LayoutFlagListener(view, a, b));
        view.startAnimation(animation);
    }

    static void animateFadeFlags(View view, Animation animation, boolean a, boolean b) {
        animation.setAnimationListener(new LayoutFlagSwapListener(view, a, b));
        view.startAnimation(animation);
    }

    static void animateSlideFlags(View view, Animation animation, boolean a, boolean b) {
        animation.setAnimationListener(new LayoutSwapListener(view, a, b));
        view.startAnimation(animation);
    }

    /** Shows the view and plays the set on it; whatever listener the set has goes on from there. */
    static void startViewAnimation(View view, AnimationSet set) {
        // Made visible first, because many views here are built INVISIBLE or GONE, and an
        // animation on a hidden view would not be seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }

    /**
     * This method and the five below are plain aliases of startViewAnimation: the set's own
     * listener, if it has one, decides what follows.
     */
    static void playNextAnimation(View view, AnimationSet set) {
        startViewAnimation(view, set);
    }

    static void showBounceAnimation(View view, AnimationSet set) {
        startViewAnimation(view, set);
    }

    static void playBounceAnimation(View view, AnimationSet set) {
        startViewAnimation(view, set);
    }

    static void playSwingAnimation(View view, AnimationSet set) {
        startViewAnimation(view, set);
    }

    static void animateHideView(View view, AnimationSet set) {
        startViewAnimation(view, set);
    }

    static void showFinalAnimation(View view, AnimationSet set) {
        startViewAnimation(view, set);
    }

    /** Shows the view for the length of the set, then leaves it invisible. */
    static void showTimedAnimation(View view, AnimationSet set) {
        // The view is neither shown nor hidden here; ShowThenHideListener acts when the set ends.
        set.setAnimationListener(new ShowThenHideListener(view));
        view.startAnimation(set);
    }

    /** Loops the set on the view until stopped. */
    static void playIdleAnimation(View view, AnimationSet set) {
        // Sets every part of the given set to repeat forever, reversing each time, which changes
        // that set for anyone else holding it. The loop runs until the view's animation is
        // cleared, as stopAnimations does.
        for (Animation part : set.getAnimations()) {
            part.setRepeatCount(Animation.INFINITE);
            part.setRepeatMode(Animation.REVERSE);
        }
        startViewAnimation(view, set);
    }

    /**
     * The one set instance is started on each view in turn.
     */
    static void playAnimationList(ArrayList views, AnimationSet set) {
        for (Object view : views) {
            startViewAnimation((View) view, set);
        }
    }

    /** Plays the set on view and shows the other view beside it. */
    static void playViewAnimation(View view, AnimationSet set, View other) {
        // The other view is only made visible, not animated; null is allowed.
        startViewAnimation(view, set);
        if (other != null) {
            other.setVisibility(View.VISIBLE);
        }
    }

    /** Plays the set on view and brings the button in with its own set. */
    static void playButtonShow(View view, AnimationSet set, ImageButton button, AnimationSet buttonSet) {
        // playResetAnimation shows, enables and animates the button.
        startViewAnimation(view, set);
        playResetAnimation(button, buttonSet);
    }

    static void playResetAnimation(ImageButton button, AnimationSet set) {
        // Enabled again because playIndexedAnimation disables a button as soon as it is tapped.
        button.setVisibility(View.VISIBLE);
        button.setEnabled(true);
        button.startAnimation(set);
    }

    /** The view leaves with its set; the button comes in with the other animation. */
    static void playButtonAnimation(View view, AnimationSet out, ImageButton button, Animation in) {
        // The leaving view's set gets ShowThenHideListener, replacing any listener it had; the
        // button's animation keeps its own.
        out.setAnimationListener(new ShowThenHideListener(view));
        view.startAnimation(out);
        button.setVisibility(View.VISIBLE);
        button.setEnabled(true);
        button.startAnimation(in);
    }

    /**
     * Plays the set on the first view; each end loops the sequence again (see SlideOutListener)
     * until the count is reached, then the remaining views and the button are shown.
     */
    static void playTimedSequence(View view, AnimationSet set, View first, View second, AnimationSet secondSet,
                                  View third, AnimationSet thirdSet, View fourth, AnimationSet fourthSet,
                                  ImageButton button, AnimationSet buttonSet) {
        // The listener also gets the same view and set, so it can replay the sequence on them.
        set.setAnimationListener(new SlideOutListener(first, second, secondSet, third, thirdSet, fourth,
                fourthSet, button, buttonSet, view, set));
        startViewAnimation(view, set);
    }

    // ====================================================================================
    // Homepage effects
    // ====================================================================================

    /**
     * The homepage effect of the given type over the activity, with its sound when it has one.
     * It runs until clearEffects.
     */
    public static void playEffect(BaseActivity activity, EffectType type) {
        // clearEffects first: the previous effect, its sound and its layer all go before a new
        // layer is made.
        clearEffects();
        FrameLayout layout = getAnimationLayout(true, activity);
        // A null type still leaves an empty, attached layer behind.
        if (layout == null || type == null) {
            return;
        }
        // The layer is currentView for the rest of the effect.
        currentView = layout;
        switch (type) {
            case TYPE_ROSE:
                // Roses fall while turning. Only roses, lightning, bats, meteors, homepage
                // Christmas and homepage new year have a sound.
                for (ImageView view : particles(layout, new int[]{R.drawable.rose, R.drawable.rose2}, AT_TOP)) {
                    animateButterflyFlagsB(view, createFallingRotateAnimation(), true, true);
                }
                playBgm(activity, R.raw.meiguizhixin);
                break;
            case TYPE_MAPLE:
                for (ImageView view : particles(layout, new int[]{R.drawable.maple1, R.drawable.maple2}, AS_LEAF)) {
                    // Maple leaves each take a random path, either across or down.
                    startAnimationWithCallback(view, createAnimation(random.nextBoolean(), false), random.nextBoolean(), false);
                }
                break;
            case TYPE_SAKURA:
                for (ImageView view : particles(layout, new int[]{R.drawable.sakura, R.drawable.huaban_01,
                        R.drawable.huaban_02, R.drawable.huaban_03, R.drawable.huaban_04, R.drawable.huaban_05},
                        AT_TOP)) {
                    animateButterflyFlags(view, createFallingAnimation(), true, false);
                }
                break;
            case TYPE_SNOW:
            // Snow and homepage Christmas share the snowflakes; only the Christmas type adds
            // music.
            case TYPE_HOMEPAGE_CHRISTMAS:
                for (ImageView view : particles(layout, new int[]{R.drawable.merry_snow_01, R.drawable.merry_snow_02,
                        R.drawable.merry_snow_03, R.drawable.merry_snow_04, R.drawable.merry_snow_05,
                        R.drawable.merry_snow_06}, AT_TOP)) {
                    animateSlideBoth(view, createFadeOutAnimation(), true, false);
                }
                if (type == EffectType.TYPE_HOMEPAGE_CHRISTMAS) {
                    playBgm(activity, R.raw.homepage_christmas);
                }
                break;
            case TYPE_FIREFLY:
                for (ImageView view : particles(layout, new int[]{R.drawable.effect_firefly, R.drawable.effect_firefly_2,
                        R.drawable.effect_firefly_3}, AT_TOP)) {
                    // Fireflies hover and glow, starting anywhere in the upper third.
                    animateButterflyFlagsC(view, createFloatAnimation(), false, true);
                }
                break;
            case TYPE_BUBBLE:
                for (ImageView view : particles(layout, new int[]{R.drawable.effect_bubble, R.drawable.effect_bubble_2},
                        AT_BOTTOM)) {
                    // The same toLeft goes to the animation and to its listener, so both agree on
                    // the side of the drift.
                    boolean toLeft = random.nextBoolean();
                    animateSlideFlags(view, createDriftAnimation(toLeft, true), toLeft, true);
                }
                break;
            case TYPE_PUGONGYING:
                for (ImageView view : particles(layout, new int[]{R.drawable.effect_dandelion, R.drawable.effect_dandelion_2,
                        R.drawable.effect_dandelion_3, R.drawable.effect_dandelion_4}, ANYWHERE)) {
                    boolean toLeft = random.nextBoolean();
                    // As for the bubbles, one toLeft is shared by the slide and its listener.
                    animateFadeFlags(view, createSlideAnimation(toLeft, true), toLeft, true);
                }
                break;
            case TYPE_TIANSHI:
                for (ImageView view : particles(layout, new int[]{R.drawable.effect_angel, R.drawable.effect_angel_2},
                        ANYWHERE)) {
                    animateWithFlags(view, createFlagAnimation(), true, true);
                }
                break;
            case TYPE_LANSEYAOJI:
                for (ImageView view : particles(layout, new int[]{R.drawable.effect_bluelover, R.drawable.effect_bluelover_2},
                        AT_GRAVITY)) {
                    boolean horizontal = random.nextBoolean();
                    // The same horizontal goes to the path and to the listener, and both run
                    // reversed.
                    playAnimationWithFlags(view, createAnimation(horizontal, true), horizontal, true);
                }
                break;
            case TYPE_FLASH:
                // Lightning brings its own rain background and flashes, see showLighting, plus its
                // sound.
                showLighting(activity, layout);
                playBgm(activity, R.raw.lighting);
                break;
            case TYPE_BAT:
                for (int i = 0; i < PARTICLES; i++) {
                    // Even-numbered bats flap the left-wing pictures and odd ones the right; five
                    // pictures at 80 ms loop every 400 ms.
                    ImageView bat = frames(activity, i % 2 == 0
                            ? new int[]{R.drawable.wing_left_01, R.drawable.wing_left_02, R.drawable.wing_left_03,
                            R.drawable.wing_left_04, R.drawable.wing_left_05}
                            : new int[]{R.drawable.wing_right_01, R.drawable.wing_right_02, R.drawable.wing_right_03,
                            R.drawable.wing_right_04, R.drawable.wing_right_05}, 80, false);
                    layout.addView(bat, createRandomPositionParams());
                    // The frames are started right after the view is added to the layer.
                    startFrames(bat);
                    animateButterflyFlagsD(bat, createSpinAnimation(), true, true);
                }
                playBgm(activity, R.raw.bat);
                break;
            case TYPE_METEOR:
                for (ImageView view : particles(layout, new int[]{R.drawable.meteor_01, R.drawable.meteor_02,
                        R.drawable.meteor_03, R.drawable.meteor_04}, AS_LEAF)) {
                    startAnimationWithCallback(view, createAnimation(true, true), true, true);
                }
                playBgm(activity, R.raw.meteor_shower);
                break;
            case TYPE_STAR:
                showStars(activity, layout);
                break;
            case TYPE_BUTTERFLY:
                for (int i = 0; i < PARTICLES; i++) {
                    // Butterflies loop three pictures at 120 ms while floating.
                    ImageView butterfly = frames(activity, new int[]{R.drawable.hotel_butterfly_01,
                            R.drawable.hotel_butterfly_02, R.drawable.hotel_butterfly_03}, 120, false);
                    layout.addView(butterfly, createRandomPositionParams());
                    startFrames(butterfly);
                    animateButterflyFlagsC(butterfly, createFloatAnimation(), true, true);
                }
                break;
            case TYPE_HOMEPAGE_NEWYEAR:
                // The firecrackers and the new year music.
                showFirecrackers(activity, layout);
                playBgm(activity, R.raw.homepage_newyear);
                break;
            case TYPE_THROW_BALL_ZHI:
                // The throw-ball petals loop on loopHandler until stopAnimations lowers animating.
                showPetalLoop(activity, layout);
                break;
            // Other types leave the empty layer in place.
            default:
                break;
        }
    }

    /**
     * The user's own picture as a homepage effect: falling pictures (falling) or floating ones.
     */
    public static void playCustomEffect(BaseActivity activity, boolean falling, Drawable picture) {
        // clearEffects first, as in playEffect; a null picture leaves an empty layer.
        clearEffects();
        FrameLayout layout = getAnimationLayout(true, activity);
        if (layout == null || picture == null) {
            return;
        }
        currentView = layout;
        for (int i = 0; i < PARTICLES; i++) {
            ImageView view = new ImageView(activity);
            // All ten views share the one Drawable.
            view.setImageDrawable(picture);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each copy is 24 to 47 dp square; the width and height replace the WRAP sizes of the
            // position params.
            int size = dp(24 + random.nextInt(24));
            FrameLayout.LayoutParams lp = createRandomPositionParams();
            lp.width = size;
            lp.height = size;
            layout.addView(view, lp);
            // falling uses the sakura fall; otherwise the firefly float.
            if (falling) {
                animateButterflyFlags(view, createFallingAnimation(), true, false);
            } else {
                animateButterflyFlagsC(view, createFloatAnimation(), false, true);
            }
        }
    }

    /**
     * Placement kinds for particles(); any other value falls back to AT_TOP's random spot in the
     * upper third.
     */
    private static final int AT_TOP = 0;
    private static final int AS_LEAF = 1;
    private static final int AT_BOTTOM = 2;
    private static final int ANYWHERE = 3;
    private static final int AT_GRAVITY = 4;

    /** Ten views with the pictures in turn, each placed anew by its kind of params. */
    private static ArrayList<ImageView> particles(FrameLayout layout, int[] pictures, int kind) {
        // Pictures are used in turn: with six pictures, views 0 to 5 take one each and views 6 to
        // 9 take the first four again.
        ArrayList<ImageView> views = new ArrayList<ImageView>();
        for (int i = 0; i < PARTICLES; i++) {
            ImageView view = new ImageView(layout.getContext());
            view.setImageResource(pictures[i % pictures.length]);
            FrameLayout.LayoutParams lp;
            switch (kind) {
                case AS_LEAF:
                    lp = createLeafLayoutParams();
                    break;
                case AT_BOTTOM:
                    lp = createSmallLayoutParams();
                    break;
                case ANYWHERE:
                    lp = createDefaultLayoutParams();
                    break;
                case AT_GRAVITY:
                    lp = createRandomGravityParams();
                    break;
                default:
                    lp = createRandomPositionParams();
                    break;
            }
            layout.addView(view, lp);
            views.add(view);
        }
        return views;
    }

    /** Three lightning views; LightingAnimator flashes one at a time. */
    private static void showLighting(Context context, FrameLayout layout) {
        // The rain picture is the layer's own background, so it stays while the three lightning
        // views come and go.
        layout.setBackgroundResource(R.drawable.effect_lightning_rain);
        int[][] lightnings = {
                {R.drawable.effect_lightning, R.drawable.effect_lightning2, R.drawable.effect_lightning3},
                {R.drawable.effect_lightning_2, R.drawable.effect_lightning_2_2, R.drawable.effect_lightning_2_3},
                {R.drawable.effect_lightning_3, R.drawable.effect_lightning_3_2, R.drawable.effect_lightning_3_3}};
        // The ids let the lightning views be found by id later; they start GONE.
        int[] ids = {R.id.lighting1, R.id.lighting2, R.id.lighting3};
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.TOP | Gravity.RIGHT};
        for (int i = 0; i < ids.length; i++) {
            // One-shot, so each lightning plays its three pictures once per start.
            ImageView lightning = frames(context, lightnings[i], 100, true);
            lightning.setId(ids[i]);
            lightning.setVisibility(View.GONE);
            layout.addView(lightning, params(WRAP, WRAP, gravities[i]));
        }
        // The first flash comes after 1.5 to 4.5 s.
        mainHandler.postDelayed(new LightingAnimator(), randomDelay());
    }

    /** Five twinkling stars; StarAnimator lights one at a time. */
    private static void showStars(Context context, FrameLayout layout) {
        int[] ids = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int id : ids) {
            // Four star pictures, one-shot, 150 ms each; the ids let them be found later.
            ImageView star = frames(context, new int[]{R.drawable.hystar_1, R.drawable.hystar_2, R.drawable.hystar_3,
                    R.drawable.hystar_4}, 150, true);
            star.setId(id);
            star.setVisibility(View.GONE);
            // Random spots away from the screen edges.
            layout.addView(star, createRandomMarginParams());
        }
        // The star runnable and PeriodicPoster each start after their own random wait.
        mainHandler.postDelayed(new StarAnimator(), randomDelay());
        mainHandler.postDelayed(new PeriodicPoster(), randomDelay());
    }

    /** Firecrackers going off one after another all over the screen. */
    private static void showFirecrackers(Context context, FrameLayout layout) {
        // A fresh animList holds the six views, fireworks and crackers in turn.
        animList = new ArrayList();
        int[][] works = {{R.drawable.newyear_fire_work1, R.drawable.newyear_fire_work2, R.drawable.newyear_fire_work3},
                {R.drawable.newyear_fire_cracker, R.drawable.newyear_fire_cracker1, R.drawable.newyear_fire_cracker2}};
        for (int i = 0; i < 6; i++) {
            // 120 ms per picture, looping; not started here.
            ImageView work = frames(context, works[i % 2], 120, false);
            layout.addView(work, createRandomLayoutParams());
            animList.add(work);
        }
        // avatarTask at 300 ms and crackerTickRunnable at 1 s, both on carHandler.
        carHandler.postDelayed(avatarTask, 300);
        carHandler.postDelayed(crackerTickRunnable, 1000);
    }

    /** The throw-ball page: petals whose frames restart over and over. */
    private static void showPetalLoop(Context context, FrameLayout layout) {
        animList = new ArrayList();
        // Seeded with the first petal drawable id.
        flowerIndex2 = R.drawable.flash_xxbg1;
        for (int i = 0; i < 5; i++) {
            // Five empty image views; their pictures come later, from the loop.
            ImageView petal = new ImageView(context);
            layout.addView(petal, createRandomMarginParams());
            animList.add(petal);
        }
        // Raised before the loop is posted, because the loop restarts frames only while it is set.
        animating = true;
        loopHandler.post(new FrameLoopRunnable());
    }

    /** 1.5 to 4.5 seconds: the pause between two flashes or twinkles. */
    static long randomDelay() {
        // Between 1500 and 4499 ms.
        return 1500 + random.nextInt(3000);
    }

    // ====================================================================================
    // Profile gift effects (the gift overlay is made by its screen; these animate it)
    // ====================================================================================

    /** Clouds drift past the gift three times. */
    public static void playCloudAnimation(Activity activity, View giftView) {
        // Nothing happens without a gift view.
        if (giftView == null) {
            return;
        }
        animIndex = 0;
        // The gift_layout child is animated when present, otherwise the whole view.
        View gift = giftView.findViewById(R.id.gift_layout);
        if (gift == null) {
            gift = giftView;
        }
        // Drifts from half the parent's width left of its place to half right of it while fading
        // up from 0.3, over 3 s. The listener gets the same set so it can run it again.
        AnimationSet drift = set(3000, move(-0.5f, 0.5f, 0, 0), new AlphaAnimation(0.3f, 1f));
        drift.setAnimationListener(new AnimationCountListener2(gift, drift));
        startViewAnimation(gift, drift);
    }

    /** The sender's picture rises over a villa, and the gift fades out with it. */
    public static void playVillaAnimation(Activity activity, View giftView, NetworkedCacheableImageView senderIcon) {
        if (giftView == null) {
            return;
        }
        // villa_cloud becomes the gift view's background.
        giftView.setBackgroundResource(R.drawable.villa_cloud);
        AnimationSet rise = set(3000, move(0, 0, 0.3f, 0), new AlphaAnimation(0f, 1f));
        AnimationSet fade = set(1500, new AlphaAnimation(1f, 0f));
        fade.setStartOffset(3000);
        // A set that does not share settings, so rise (0 to 3 s) and fade (3 to 4.5 s) keep their
        // own timings. The whole runs 4.5 s, the same as the banner's hide timer below.
        AnimationSet all = new AnimationSet(false);
        all.addAnimation(rise);
        all.addAnimation(fade);
        all.setAnimationListener(new FadeOutEndListener(giftView, senderIcon, activity));
        if (senderIcon != null) {
            senderIcon.startAnimation(set(3000, new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)));
            // The sender's picture stands as a banner until the villa has faded.
            clearBanner();
            // The sender's picture is now the banner; the clearBanner call above took down any
            // earlier one and its timer.
            bannerView = senderIcon;
            // A new handler each time; the hide runs 4.5 s on, when the villa has faded.
            animHandler = new Handler(Looper.getMainLooper());
            animHandler.postDelayed(new HideViewRunnable(), 4500);
        }
        startViewAnimation(giftView, all);
    }

    /** The gift drives across the screen and drives off. */
    public static void playCarAnimation(Activity activity, View giftView, NetworkedCacheableImageView giftIcon) {
        if (giftView == null) {
            return;
        }
        // Drives from a parent's width right of its place to a width left of it, over 4 s.
        AnimationSet drive = set(4000, move(1f, -1f, 0, 0));
        drive.setAnimationListener(new FadeOutEndListenerReversed(giftView, giftIcon, activity));
        if (giftIcon != null) {
            // Rocks between minus 3 and plus 3 degrees about its bottom centre, 200 ms a swing.
            // repeatCount 19 means 20 runs: 4 s, as long as the drive.
            RotateAnimation bump = new RotateAnimation(-3, 3, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1f);
            bump.setDuration(200);
            bump.setRepeatCount(19);
            bump.setRepeatMode(Animation.REVERSE);
            giftIcon.startAnimation(bump);
        }
        startViewAnimation(giftView, drive);
    }

    /** The gift hovers down like a UFO, blinks, and flies off. */
    public static void playUfoAnimation(Activity activity, View giftView) {
        if (giftView == null) {
            return;
        }
        // Planned timeline: down from half a height above, 0 to 1.5 s; six blink runs of 250 ms,
        // 1.5 to 3 s; flight up and to the right, 3 to 4 s. The listener acts when the whole set
        // ends.
        AnimationSet down = set(1500, move(0, 0, -0.5f, 0));
        AlphaAnimation blink = new AlphaAnimation(1f, 0.4f);
        blink.setDuration(250);
        blink.setStartOffset(1500);
        blink.setRepeatCount(5);
        blink.setRepeatMode(Animation.REVERSE);
        TranslateAnimation away = move(0, 0.8f, 0, -0.8f);
        away.setDuration(1000);
        away.setStartOffset(3000);
        AnimationSet all = new AnimationSet(false);
        all.addAnimation(down);
        all.addAnimation(blink);
        all.addAnimation(away);
        all.setAnimationListener(new ViewEndAnimationListener(giftView, activity));
        startViewAnimation(giftView, all);
    }

    /** The gift flies in hanging from a helicopter, circles and leaves. */
    public static void playHelicopterAnimation(Activity activity, View giftView, NetworkedCacheableImageView giftIcon) {
        if (giftView == null) {
            return;
        }
        AnimationSet fly = set(5000, move(-1f, 1f, 0.1f, -0.1f));
        // Without a gift icon the gift view is passed in both places.
        fly.setAnimationListener(new HideTwoViewsAnimationListener(giftView, giftIcon != null ? giftIcon : giftView,
                null, activity));
        if (giftIcon != null) {
            // Swings between minus 10 and plus 10 degrees about its top centre, as if hanging; 500
            // ms a swing over 10 runs is 5 s, the length of the flight.
            RotateAnimation swing = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0f);
            swing.setDuration(500);
            swing.setRepeatCount(9);
            swing.setRepeatMode(Animation.REVERSE);
            giftIcon.startAnimation(swing);
        }
        startViewAnimation(giftView, fly);
    }

    /**
     * The gold-zone gift: a golden hall with the sender's picture, shining six times over the
     * screen, then gone.
     */
    public static void showGoldZoneAnimation(Activity activity, String senderAvatar, String tag) {
        // Clears the layer of earlier views but leaves any queued runnables in place.
        FrameLayout layout = getAnimationLayout(true, activity);
        if (layout == null) {
            return;
        }
        roseCount = 0;
        FrameLayout hall = new FrameLayout(activity);
        hall.setBackgroundResource(R.drawable.celebrity_light);
        // The sender's picture, 80 dp, in the middle of the hall.
        hall.addView(avatar(activity, senderAvatar, tag), params(dp(80), dp(80), Gravity.CENTER));
        layout.addView(hall, params(MATCH, MATCH, Gravity.CENTER));
        currentView = hall;
        // 800 ms from half to full opacity; the count listener gets the same set to play it again.
        AnimationSet shine = set(800, new AlphaAnimation(0.5f, 1f));
        shine.setAnimationListener(new AnimationCountListener(hall, shine));
        startViewAnimation(hall, shine);
    }

    // ====================================================================================
    // Hug and kiss
    // ====================================================================================

    /**
     * The hug (neck) or kiss frames over the activity; they clear themselves after the last one.
     */
    public static void showLoveLayout(BaseActivity activity, boolean neck) {
        // stopAnimations rather than clearEffects, so the layer and any homepage sound stay.
        stopAnimations();
        FrameLayout layout = getAnimationLayout(true, activity);
        if (layout == null) {
            return;
        }
        // counter is set to 0 before the frame runnable is posted.
        counter = 0;
        // The frames' target, centred at its picture's size.
        lightImage = new ImageView(activity);
        layout.addView(lightImage, params(WRAP, WRAP, Gravity.CENTER));
        currentView = layout;
        // neck picks the hug runnable, otherwise the kiss one; both go on carHandler.
        carHandler.post(neck ? new LowFrameAnimationRunnable() : new SlowFrameAnimationRunnable());
    }

    // ====================================================================================
    // NewAnimationActivity pages
    // ====================================================================================

    /** Avatar, name and title of an arrival page, laid out down the middle. */
    private static LinearLayout header(Activity activity, int titleRes, String nick, String fileId, String tag) {
        // A titleRes of 0 leaves out the title picture, and an empty nick leaves out the name.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        if (titleRes != 0) {
            column.addView(image(activity, titleRes));
        }
        NetworkedCacheableImageView avatar = avatar(activity, fileId, tag);
        column.addView(avatar, new LinearLayout.LayoutParams(dp(90), dp(90)));
        if (!TextUtils.isEmpty(nick)) {
            column.addView(label(activity, nick, Color.WHITE));
        }
        return column;
    }

    /**
     * 800 ms from 30% size and transparent to full size, kept after the end. Each call makes a new
     * set.
     */
    private static AnimationSet enter() {
        AnimationSet set = set(800, new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f), new AlphaAnimation(0f, 1f));
        set.setFillAfter(true);
        return set;
    }

    /**
     * A top celebrity arrives: type 0 in the champion's aircraft, 9 on the flying pig, 10 on the
     * flying horse. The wish frames play in the light, then the page closes.
     */
    public static void showCelebrity(NewAnimationActivity activity, String nick, String fileId, String tag, int type) {
        stopAnimations();
        FrameLayout page = page(activity);
        // 9 gives the pig, 10 the horse, and any other value the aircraft.
        int vehicle = type == 9 ? R.drawable.cartoon_car_pig_big
                : type == 10 ? R.drawable.cartoon_car_horse_big : R.drawable.plaza_animation_zhizunmingren_aircraft;
        ImageView ride = image(activity, vehicle);
        page.addView(ride, params(WRAP, WRAP, Gravity.CENTER));
        // Flies in from a parent's width left and 30% of its height up, over 2 s.
        ride.startAnimation(set(2000, move(-1f, 0, -0.3f, 0)));
        page.addView(header(activity, R.drawable.plaza_animation_zhizunmingren_tittle, nick, fileId, tag),
                params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(60)));
        // An empty full-size lightImage for the wish frames, added above the ride and header.
        lightImage = new ImageView(activity);
        page.addView(lightImage, params(MATCH, MATCH, Gravity.CENTER));
        ImageView clouds = frames(activity, new int[]{R.drawable.plaza_animation_zhizunmingren_cloud_01,
                R.drawable.plaza_animation_zhizunmingren_cloud_02, R.drawable.plaza_animation_zhizunmingren_cloud_03,
                R.drawable.plaza_animation_zhizunmingren_cloud_04}, 200, false);
        page.addView(clouds, params(MATCH, WRAP, Gravity.BOTTOM));
        // The cloud frames are started from a task posted to the view, which runs after this
        // method returns.
        clouds.post(new BackgroundAnimStartTask(clouds));
        // counter is set to 0 before imageRunnable is queued for 1 s on.
        counter = 0;
        carHandler.postDelayed(imageRunnable, 1000);
    }

    /** A celebrity arrives by car through falling leaves. */
    public static void showNormalCelebrity(NewAnimationActivity activity, String nick, String fileId, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        for (ImageView leaf : particles(page, new int[]{R.drawable.plaza_animation_mingren_leaf_01,
                R.drawable.plaza_animation_mingren_leaf_02, R.drawable.plaza_animation_mingren_leaf_03,
                R.drawable.plaza_animation_mingren_leaf_04}, AS_LEAF)) {
            // Leaves fall down, not across, without reverse.
            startAnimationWithCallback(leaf, createAnimation(false, false), false, false);
        }
        page.addView(header(activity, R.drawable.plaza_animation_mingren_tittle, nick, fileId, tag),
                params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(60)));
        ImageView car = image(activity, R.drawable.plaza_animation_mingren_car);
        page.addView(car, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        AnimationSet drive = set(3000, move(1f, -1f, 0, 0));
        // The car's listener acts after its 3 s drive; HideAnimationRunnable is queued for 6 s.
        drive.setAnimationListener(new HideImageViewAnimationListener(car));
        car.startAnimation(drive);
        mainHandler.postDelayed(new HideAnimationRunnable(), 6000);
    }

    /** A super celebrity arrives on a yacht under twinkling stars. */
    public static void showSuperCelebrity(NewAnimationActivity activity, String nick, String fileId, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        // The same five stars as the homepage effect, on this page; their runnables share
        // mainHandler with the 7 s timer.
        showStars(activity, page);
        ImageView yacht = image(activity, R.drawable.plaza_animation_chaojimingren_yacht);
        page.addView(yacht, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        yacht.startAnimation(set(2500, move(1f, 0, 0, 0)));
        ImageView spray = image(activity, R.drawable.plaza_animation_chaojimingren_spray);
        page.addView(spray, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The spray frames are started from a task posted to the view.
        spray.post(new BackgroundAnimStartTaskB(spray));
        page.addView(header(activity, R.drawable.plaza_animation_chaojimingren_tittle, nick, fileId, tag),
                params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(60)));
        mainHandler.postDelayed(new HideAnimationFinishRunnable(), 7000);
    }

    /** A user's car drives onto the plaza. */
    public static void showCar(NewAnimationActivity activity, Tweet tweet, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        // Without a tweet there is no header, and the car view stays empty.
        if (tweet != null) {
            page.addView(header(activity, 0, tweet.getNick(), tweet.getAvatar(), tag),
                    params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(60)));
        }
        ImageView car = new ImageView(activity);
        if (tweet != null && tweet.getCar() != null) {
            UiHelper.setCarLogo(car, tweet.getCar());
        }
        page.addView(car, params(WRAP, WRAP, Gravity.CENTER));
        car.startAnimation(set(2500, move(1f, 0, 0, 0)));
        ImageView smoke = frames(activity, new int[]{R.drawable.car_smoke_01, R.drawable.car_smoke_02}, 150, false);
        page.addView(smoke, params(WRAP, WRAP, Gravity.CENTER));
        smoke.post(new BackgroundAnimStartTaskC(smoke));
        // ResetAnimationRunnable after 6 s.
        mainHandler.postDelayed(new ResetAnimationRunnable(), 6000);
    }

    /** A user's car is upgraded: it stands in a light with stars. */
    public static void showCarUpgrade(NewAnimationActivity activity, Tweet tweet) {
        stopAnimations();
        FrameLayout page = page(activity);
        page.addView(image(activity, R.drawable.car_upgrade_light), params(MATCH, MATCH, Gravity.CENTER));
        ImageView car = new ImageView(activity);
        if (tweet != null && tweet.getCar() != null) {
            UiHelper.setCarLogo(car, tweet.getCar());
        }
        page.addView(car, params(WRAP, WRAP, Gravity.CENTER));
        car.startAnimation(enter());
        ImageView stars = frames(activity, new int[]{R.drawable.car_upgrade_stars, R.drawable.car_upgrade_dian}, 200, false);
        // The stars wait invisible and are shown at 800 ms, when the car's 800 ms entry has ended.
        stars.setVisibility(View.INVISIBLE);
        page.addView(stars, params(MATCH, MATCH, Gravity.CENTER));
        mainHandler.postDelayed(new ShowAndStartAnimTask(stars), 800);
        mainHandler.postDelayed(new HideAnimationFinishRunnable(), 6000);
    }

    /**
     * A VIP arrives on wings (noOne: a VIP with no one to greet, a smaller entry). On a wedding
     * the page stays a second longer.
     */
    public static void showVipComing(NewAnimationActivity activity, String nick, String fileId, boolean noOne,
                                     String tag, boolean forWedding) {
        stopAnimations();
        FrameLayout page = page(activity);
        ImageView wings = frames(activity, new int[]{R.drawable.wing_left_01, R.drawable.wing_right_01,
                R.drawable.wing_left_02, R.drawable.wing_right_02}, 150, false);
        page.addView(wings, params(WRAP, WRAP, Gravity.CENTER));
        wings.post(new BackgroundAnimStartTaskG(wings));
        // The header is made without a name; the name is added below as a clickable yellow label
        // instead.
        LinearLayout header = header(activity, noOne ? 0 : R.drawable.vip3_show, null, fileId, tag);
        if (!TextUtils.isEmpty(nick)) {
            SpannableString name = new SpannableString(nick);
            name.setSpan(new ClickableTextSpan(nick), 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView nickView = label(activity, name, Color.YELLOW);
            // LinkMovementMethod is needed for a click on the span to reach it.
            nickView.setMovementMethod(LinkMovementMethod.getInstance());
            header.addView(nickView);
        }
        page.addView(header, params(WRAP, WRAP, Gravity.CENTER));
        header.startAnimation(enter());
        // 6 s on a wedding, otherwise 5 s.
        mainHandler.postDelayed(new HideAnimationRunnable(), forWedding ? 6000 : 5000);
    }

    /** A goddess arrives among falling petals; the page closes after the third petal lands. */
    public static void showGoddessCome(NewAnimationActivity activity, String nick, String fileId, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        // Flower pictures in the two bottom corners.
        page.addView(image(activity, R.drawable.flower_left_goddess), params(WRAP, WRAP, Gravity.LEFT | Gravity.BOTTOM));
        page.addView(image(activity, R.drawable.flower_right_goddess), params(WRAP, WRAP, Gravity.RIGHT | Gravity.BOTTOM));
        LinearLayout header = header(activity, R.drawable.nv_goddess, nick, fileId, tag);
        page.addView(header, params(WRAP, WRAP, Gravity.CENTER));
        header.startAnimation(enter());
        header.post(new BackgroundAnimStartTaskC(header));
        int[] petals = {R.drawable.petal_goddess_01, R.drawable.petal_goddess_02, R.drawable.petal_goddess_03,
                R.drawable.petal_goddess_04, R.drawable.petal_goddess_05, R.drawable.petal_goddess_06,
                R.drawable.petal_goddess_07};
        for (int i = 0; i < petals.length; i++) {
            ImageView petal = image(activity, petals[i]);
            page.addView(petal, createRandomPositionParams());
            AnimationSet fall = createFallingRotateAnimation();
            // Each of the seven petals gets its own counting listener.
            fall.setAnimationListener(new CounterFinishListener(petal));
            petal.startAnimation(fall);
        }
    }

    /** The newcomer king arrives; the page closes once the five words of the banner have shone. */
    public static void showNewPeopleCome(NewAnimationActivity activity, String nick, String fileId, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        page.setBackgroundResource(R.drawable.meadow_new_people);
        LinearLayout header = header(activity, 0, nick, fileId, tag);
        page.addView(header, params(WRAP, WRAP, Gravity.CENTER));
        header.startAnimation(enter());
        LinearLayout words = new LinearLayout(activity);
        int[] pictures = {R.drawable.xin_new_people, R.drawable.ren_new_people, R.drawable.wang_new_people,
                R.drawable.light_01new_people, R.drawable.light_02new_people};
        page.addView(words, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(60)));
        for (int i = 0; i < pictures.length; i++) {
            ImageView word = image(activity, pictures[i]);
            words.addView(word);
            AnimationSet shine = set(600, new AlphaAnimation(0f, 1f));
            // Word i starts at 800 + 600·i ms: 800, 1400, 2000, 2600 and 3200 ms; the last
            // finishes at 3800 ms.
            shine.setStartOffset(600L * i + 800);
            shine.setAnimationListener(new CounterFinishFiveListener(word));
            word.startAnimation(shine);
        }
        ImageView light = image(activity, R.drawable.light_03new_people);
        page.addView(light, params(MATCH, WRAP, Gravity.TOP));
        light.post(new BackgroundAnimStartTaskD(light));
    }

    /** The charm king arrives under a crown of light. */
    public static void showCharmKingCome(NewAnimationActivity activity, String nick, String fileId, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        ImageView light = image(activity, R.drawable.light_meili_king);
        page.addView(light, params(MATCH, MATCH, Gravity.CENTER));
        light.post(new BackgroundAnimStartTaskE(light));
        LinearLayout header = header(activity, R.drawable.wang_meili_king, nick, fileId, tag);
        page.addView(header, params(WRAP, WRAP, Gravity.CENTER));
        header.startAnimation(enter());
        ImageView title = image(activity, R.drawable.mei_meili_king);
        page.addView(title, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(40)));
        AnimationSet shine = set(1000, new AlphaAnimation(0f, 1f));
        // The title appears from 4 to 5 s, and its listener acts at the end.
        shine.setStartOffset(4000);
        shine.setAnimationListener(new HideAndFinishListener(title));
        title.startAnimation(shine);
    }

    /** The richest arrives in a shower of gold. */
    public static void showRichPeopleCome(NewAnimationActivity activity, String nick, String fileId, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        ImageView light = image(activity, R.drawable.light_fuhao);
        page.addView(light, params(MATCH, MATCH, Gravity.CENTER));
        light.post(new BackgroundAnimStartTaskF(light));
        LinearLayout header = header(activity, 0, nick, fileId, tag);
        page.addView(header, params(WRAP, WRAP, Gravity.CENTER));
        header.startAnimation(enter());
        ImageView fu = image(activity, R.drawable.fu_fuhao);
        page.addView(fu, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(40)));
        // Shrinks from twice its size to normal over 4.5 s; its listener acts at the end.
        AnimationSet drop = set(4500, new ScaleAnimation(2f, 1f, 2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        drop.setAnimationListener(new HideFinishCounterListener(fu));
        fu.startAnimation(drop);
    }

    /** Christmas guests arrive in the snow. */
    public static void showChristmasPeopleCome(NewAnimationActivity activity) {
        stopAnimations();
        FrameLayout page = page(activity);
        ArrayList<ImageView> snow = new ArrayList<ImageView>();
        for (int i = 0; i < 8; i++) {
            ImageView flake = new ImageView(activity);
            page.addView(flake, createRandomMarginParams());
            snow.add(flake);
        }
        // The flakes are empty views driven by framePlayer, which is kept in the field so
        // stopAnimations can stop it.
        framePlayer = new FrameAnimationPlayer(snow, R.drawable.plaza_merry_snow1);
        framePlayer.start();
        ImageView people = frames(activity, new int[]{R.drawable.plaza_merry_people1, R.drawable.plaza_merry_people2},
                300, false);
        page.addView(people, params(WRAP, WRAP, Gravity.CENTER));
        people.startAnimation(enter());
        people.post(new BackgroundAnimStartTask(people));
        mainHandler.postDelayed(new HideAnimationRunnable(), 6000);
    }

    /** A Christmas tree lights up and presents pop out around it. */
    public static void showMerryChristmas(NewAnimationActivity activity) {
        stopAnimations();
        FrameLayout page = page(activity);
        ImageView tree = image(activity, R.drawable.merry_tree);
        page.addView(tree, params(WRAP, WRAP, Gravity.CENTER));
        tree.startAnimation(enter());
        ImageView text = frames(activity, new int[]{R.drawable.merry_txt_light, R.drawable.merry_txt_unlight}, 400, false);
        page.addView(text, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(50)));
        text.post(new BackgroundAnimStartTask(text));
        int[] presents = {R.drawable.merry_liwu_01, R.drawable.merry_liwu_02, R.drawable.merry_liwu_03,
                R.drawable.merry_liwu_04, R.drawable.merry_liwu_05, R.drawable.merry_liwu_06, R.drawable.merry_liwu_07,
                R.drawable.merry_liwu_08, R.drawable.merry_liwu_09};
        for (int i = 0; i < presents.length; i++) {
            ImageView present = image(activity, presents[i]);
            present.setVisibility(View.INVISIBLE);
            page.addView(present, createRandomMarginParams());
            // Present i appears at 800 + 400·i ms, the first at 0.8 s and the ninth at 4 s; each
            // gets its own enter set.
            mainHandler.postDelayed(new ShowImageViewRunnable(present, enter()), 800L + 400L * i);
        }
        mainHandler.postDelayed(new HideAnimationRunnable(), 7000);
    }

    /** New year: lanterns, and firecrackers going off all over. */
    public static void showHappyNewYear(NewAnimationActivity activity) {
        stopAnimations();
        FrameLayout page = page(activity);
        page.addView(image(activity, R.drawable.xinnian_top), params(MATCH, WRAP, Gravity.TOP));
        ImageView children = frames(activity, new int[]{R.drawable.new_year_nanhai, R.drawable.new_year_nvhai}, 400, false);
        page.addView(children, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        children.post(new BackgroundAnimStartTaskD(children));
        // Firecrackers on this page; animList is replaced with them.
        showFirecrackers(activity, page);
        mainHandler.postDelayed(new HideAnimationFinishRunnable(), 8000);
    }

    /** The royal temple: sender and receiver on the red carpet. */
    public static void showGoldZone(NewAnimationActivity activity, String sendAvatar, String getAvatar,
                                    String sendName, String getName, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        page.setBackgroundResource(R.drawable.redcarpet);
        LinearLayout couple = new LinearLayout(activity);
        couple.setGravity(Gravity.CENTER);
        couple.addView(header(activity, 0, sendName, sendAvatar, tag));
        couple.addView(image(activity, R.drawable.red_love));
        couple.addView(header(activity, 0, getName, getAvatar, tag));
        page.addView(couple, params(WRAP, WRAP, Gravity.CENTER));
        AnimationSet entry = enter();
        // HallAnimationHolder gets 5000 and acts when the couple's entry ends.
        entry.setAnimationListener(new HallAnimationHolder(5000));
        couple.startAnimation(entry);
    }

    /** Congratulations: two firecrackers go off, then the page closes. */
    public static void showGongxi(NewAnimationActivity activity) {
        stopAnimations();
        FrameLayout page = page(activity);
        page.addView(image(activity, R.drawable.xinchun), params(WRAP, WRAP, Gravity.CENTER));
        lightImage = new ImageView(activity);
        glowImage = new ImageView(activity);
        // The left and right firecracker targets.
        page.addView(lightImage, params(WRAP, WRAP, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        page.addView(glowImage, params(WRAP, WRAP, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        counter = 0;
        // counter is 0 before the flash frames start; the page timer is 2.5 s.
        carHandler.post(new FlashFrameAnimationRunnable());
        mainHandler.postDelayed(new HideAnimationFinishRunnable(), 2500);
    }

    /** The Qixi festival mount arrives on its cloud, with hearts all round. */
    public static void showQixiCome(NewAnimationActivity activity, String name, String avatarFileId, String tag) {
        stopAnimations();
        FrameLayout page = page(activity);
        ImageView cloud = image(activity, R.drawable.qixi_zuoqi_yun);
        page.addView(cloud, params(WRAP, WRAP, Gravity.CENTER));
        cloud.startAnimation(set(2500, move(-1f, 0, 0.2f, 0)));
        page.addView(header(activity, 0, name, avatarFileId, tag),
                params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(60)));
        for (int i = 0; i < 6; i++) {
            ImageView heart = image(activity, i % 2 == 0 ? R.drawable.love1 : R.drawable.love2);
            heart.setVisibility(View.INVISIBLE);
            page.addView(heart, createRandomMarginParams());
            // Heart i pulses in at 1500 + 500·i ms, from 1.5 s to 4 s.
            mainHandler.postDelayed(new ShowImageViewRunnable(heart, createPulseAnimation()), 1500L + 500L * i);
        }
        mainHandler.postDelayed(new HideAnimationFinishRunnable(), 6000);
    }

    /**
     * The sworn brothers' pictures come in one by one; the page closes after seven seconds.
     */
    public static void showSwornComplete(NewAnimationActivity activity, ArrayList swornFriends) {
        stopAnimations();
        FrameLayout page = page(activity);
        ImageView board = image(activity, R.drawable.picture_jinlanpu);
        page.addView(board, params(WRAP, WRAP, Gravity.CENTER));
        ImageView title = image(activity, R.drawable.jinlanpu);
        page.addView(title, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp(50)));
        ImageView light = image(activity, R.drawable.medal_icon_lights);
        page.addView(light, params(WRAP, WRAP, Gravity.CENTER));
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        ArrayList<View> pictures = new ArrayList<View>();
        // A null list gives a board with no pictures.
        if (swornFriends != null) {
            for (Object friend : swornFriends) {
                String fileId = null;
                String nick = null;
                // Elements of another type still get a picture, with the placeholder and no name.
                if (friend instanceof net.dalrira.FriendRequest) {
                    fileId = ((net.dalrira.FriendRequest) friend).getAvatar();
                    nick = ((net.dalrira.FriendRequest) friend).getNickname();
                }
                LinearLayout picture = header(activity, 0, nick, fileId, NewAnimationActivity.class.getSimpleName());
                // The pictures wait invisible until the listener reveals them.
                picture.setVisibility(View.INVISIBLE);
                row.addView(picture);
                pictures.add(picture);
            }
        }
        page.addView(row, params(WRAP, WRAP, Gravity.CENTER));
        AnimationSet entry = enter();
        entry.setAnimationListener(new ListRevealListener(title, board, createPulseAnimation(), light,
                createPulseAnimation(), pictures, enter()));
        board.startAnimation(entry);
        // An AnimationWorker thread is started alongside the entry.
        new AnimationWorker().start();
    }

    // ====================================================================================
    // Wedding hall: the guests' gift effects
    // ====================================================================================

    /** Butterflies fly over the hall (fromLeft: they come in from the left). */
    public static void showButterfly(BaseActivity activity, boolean fromLeft) {
        // No clearing: the butterflies join whatever the hall layer already shows.
        FrameLayout layout = getAnimationLayout(false, activity);
        if (layout == null) {
            return;
        }
        for (int i = 0; i < PARTICLES; i++) {
            ImageView butterfly = frames(activity, new int[]{R.drawable.hotel_butterfly_01, R.drawable.hotel_butterfly_02,
                    R.drawable.hotel_butterfly_03}, 120, false);
            layout.addView(butterfly, createRandomPositionParams());
            startFrames(butterfly);
            // fromLeft goes to the listener; the spin picks its own side at random.
            animateButterflyFlagsD(butterfly, createSpinAnimation(), fromLeft, true);
        }
        // clearRunnable after 8 s.
        mainHandler.postDelayed(clearRunnable, 8000);
    }

    /** Coloured leaves blow across the hall. */
    public static void showColorfulLeaves(BaseActivity activity) {
        FrameLayout layout = getAnimationLayout(false, activity);
        if (layout == null) {
            return;
        }
        for (ImageView leaf : particles(layout, new int[]{R.drawable.maple1, R.drawable.maple2,
                R.drawable.paddy_leaf_01, R.drawable.paddy_leaf_02, R.drawable.paddy_leaf_03}, AS_LEAF)) {
            startAnimationWithCallback(leaf, createAnimation(true, false), true, false);
        }
        mainHandler.postDelayed(clearRunnable, 8000);
    }

    /** The gods' cloud rises behind the couple. */
    public static void showGodCloud(Context context, AnimationConfig wedding) {
        // A context that is not an activity falls back to the tracked current activity; if that is
        // null, no cloud is shown.
        Activity activity = context instanceof Activity ? (Activity) context
                : ActivityTracker.getInstance().getCurrentActivity();
        FrameLayout layout = getAnimationLayout(false, activity);
        if (layout == null) {
            return;
        }
        FrameLayout cloud = new FrameLayout(activity);
        cloud.setBackgroundResource(R.drawable.ceremony_cloud);
        if (wedding != null) {
            LinearLayout couple = new LinearLayout(activity);
            couple.setGravity(Gravity.CENTER);
            // The groom's and the bride's pictures, 60 dp each.
            couple.addView(avatar(activity, wedding.getHusbandAvatar(), WeddingHallActivity.class.getSimpleName()),
                    new LinearLayout.LayoutParams(dp(60), dp(60)));
            couple.addView(avatar(activity, wedding.getWifeAvatar(), WeddingHallActivity.class.getSimpleName()),
                    new LinearLayout.LayoutParams(dp(60), dp(60)));
            cloud.addView(couple, params(WRAP, WRAP, Gravity.CENTER));
        }
        layout.addView(cloud, params(MATCH, WRAP, Gravity.BOTTOM));
        // Rises from a parent's height below its bottom place to 30% above it, over 5 s.
        AnimationSet rise = set(5000, move(0, 0, 1f, -0.3f));
        rise.setAnimationListener(new ShowThenHideListener(cloud));
        cloud.startAnimation(rise);
    }

    /** Bouquets are thrown into the hall and bounce down again and again. */
    public static void showFlowerThrow(FrameLayout layout, BaseActivity activity) {
        if (layout == null) {
            return;
        }
        // Draws on the layout it is given, not on the effect layer.
        flowerIndex = 0;
        for (int i = 0; i < 5; i++) {
            ImageView bouquet = image(activity, R.drawable.ceremony_interactive_huashu);
            layout.addView(bouquet, createTopOffsetParams());
            // A new set for each bouquet, since its listener is handed that set and that bouquet.
            AnimationSet bounce = bounce();
            bounce.setAnimationListener(new AnimationSetRepeatListener(bouquet, bounce));
            showBounceAnimation(bouquet, bounce);
        }
    }

    /** Flowers rain into the hall. */
    public static void startGiftAnimation(FrameLayout layout, BaseActivity activity) {
        if (layout == null) {
            return;
        }
        flowerIndex = 0;
        int[] flowers = {R.drawable.ceremony_botton_flower_01, R.drawable.ceremony_botton_flower_05,
                R.drawable.ceremony_botton_flower_10, R.drawable.ceremony_botton_flower_15};
        for (int i = 0; i < 8; i++) {
            ImageView flower = image(activity, flowers[i % flowers.length]);
            layout.addView(flower, createTopOffsetParams());
            AnimationSet bounce = bounce();
            bounce.setAnimationListener(new DelayedLayoutListener(flower, bounce));
            showBounceAnimation(flower, bounce);
        }
    }

    /** Balloons float up through the hall. */
    public static void showSendGift(FrameLayout layout, BaseActivity activity) {
        if (layout == null) {
            return;
        }
        // dropDelay is set to 0 before the balloons start.
        dropDelay = 0;
        for (int i = 0; i < 5; i++) {
            ImageView balloon = image(activity, R.drawable.ceremony_interactive_balloon);
            layout.addView(balloon, createSmallLayoutParams());
            // Balloons rise without swelling, each to its own random side.
            AnimationSet rise = createDriftAnimation(random.nextBoolean(), false);
            rise.setAnimationListener(new CountdownAnimationListener(balloon, rise));
            animateHideView(balloon, rise);
        }
    }

    /** Drops from the top with a bounce at the bottom. */
    private static AnimationSet bounce() {
        // A 2.5 to 4 s drop of 80% of the parent's height. BounceInterpolator replaces set()'s
        // linear one, and because the set shares its interpolator it governs the move. Starts up
        // to 1.5 s late.
        AnimationSet set = set(2500 + random.nextInt(1500), move(0, 0, 0, 0.8f));
        set.setInterpolator(new android.view.animation.BounceInterpolator());
        set.setStartOffset(random.nextInt(1500));
        return set;
    }

    /** Sugar falls into the hall; tapping one asks for it. */
    public static void startCandyAnimation(FrameLayout layout, BaseActivity activity, AnimationConfig wedding, View target) {
        // Only the wedding and the phase are kept; the first batch runs from mainHandler after
        // this method returns.
        rainWedding = wedding;
        candyPhase = 0;
        mainHandler.post(new StartSweetRunnable());
    }

    /** Red packets fall into the hall; tapping one asks for it. */
    public static void startHongbaoAnimation(FrameLayout layout, BaseActivity activity, AnimationConfig wedding, View target) {
        rainWedding = wedding;
        hongbaoPhase = 0;
        mainHandler.post(new StartPlayRunnable());
    }

    /** The wedding whose sugar or red packets are falling. */
    private static AnimationConfig rainWedding;

    /**
     * Sugar rain: playRain with the sugar listeners.
     */
    static void playSugarAnimation(int[] pictures, FrameLayout layout, boolean clear, BaseActivity activity) {
        playRain(pictures, layout, activity, true);
    }

    /**
     * Red packet rain: playRain with the red packet listeners.
     */
    static void playRedPacketAnimation(int[] pictures, FrameLayout layout, boolean clear, BaseActivity activity) {
        playRain(pictures, layout, activity, false);
    }

    /**
     * Ten drops at a time; each counts when it lands, and the next ones follow until a hundred
     * have fallen. The taps name the wedding only: a rain id is not known here.
     */
    private static void playRain(int[] pictures, FrameLayout layout, BaseActivity activity, boolean sugar) {
        // Without a layout or activity nothing falls, and no further batch is queued.
        if (layout == null || activity == null) {
            return;
        }
        for (int i = 0; i < PARTICLES; i++) {
            final ImageView drop = image(activity, pictures[i % pictures.length]);
            layout.addView(drop, createRandomPositionParams());
            AnimationSet fall = createFallingAnimation();
            // Each drop gets its own counting listener for its landing.
            fall.setAnimationListener(sugar ? new SugarCountListener(drop) : new RedPacketCountListener(drop));
            // The taps carry the wedding stored by the start method.
            drop.setOnClickListener(sugar ? new SweetGiftClickListener(null, rainWedding, activity)
                    : new RedPacketGiftClickListener(null, rainWedding, activity));
            startViewAnimation(drop, fall);
        }
        // Read right after this batch starts, so it counts only earlier drops: with 80 landed,
        // another batch follows 3 s later; with 90 or more, the rain ends.
        int landed = sugar ? candyPhase : hongbaoPhase;
        if (landed < 90) {
            mainHandler.postDelayed(sugar ? new StartSweetRunnable() : new StartPlayRunnable(), 3000);
        }
    }

    /**
     * Fireworks over the given anchor view (or the whole layer), one for each picture.
     */
    static void playFlashAnimation(int[] pictures, FrameLayout layout, boolean clear, BaseActivity activity, View anchor) {
        if (layout == null || activity == null) {
            return;
        }
        // clear silences and empties the layout before the fireworks go up.
        if (clear) {
            quiet(layout);
            layout.removeAllViews();
        }
        for (int picture : pictures) {
            ImageView firework = image(activity, picture);
            firework.setVisibility(View.INVISIBLE);
            layout.addView(firework, createRandomMarginParams());
            // Each firework is shown within 0 to 1499 ms.
            mainHandler.postDelayed(new ShowAndStartAnimTask(firework), random.nextInt(1500));
        }
    }

    /**
     * A jewel given at the wedding: the jade ruyi ("ruyi" in its name), or the diamond necklace.
     */
    public static void showEffect(BaseActivity activity, String effect) {
        FrameLayout layout = getAnimationLayout(false, activity);
        if (layout == null) {
            return;
        }
        // A null effect name gives the diamond.
        boolean ruyi = effect != null && effect.contains("ruyi");
        headerView = image(activity, ruyi ? R.drawable.ceremony_gife_ruyi_light : R.drawable.ceremony_light);
        layout.addView(headerView, params(MATCH, MATCH, Gravity.CENTER));
        effectImage = image(activity, ruyi ? R.drawable.ceremony_gife_ruyi : R.drawable.ceremony_gife_diamond);
        layout.addView(effectImage, params(WRAP, WRAP, Gravity.CENTER));
        effectImage.startAnimation(enter());
        // The light and the jewel start their frames from posted tasks.
        headerView.post(new StaticBackgroundAnimStartTask());
        effectImage.post(new StartBackgroundAnimationRunnable());
        // clearRunnable at 5 s, then the hall refresh at 5.2 s, after it.
        mainHandler.postDelayed(clearRunnable, 5000);
        mainHandler.postDelayed(new HallRefreshTaskRunnable(), 5200);
    }

    /**
     * Asks the guests for gifts: gifts bounce and swing over the hall until the effects stop.
     */
    public static void showPleaseLayout(BaseActivity activity) {
        FrameLayout layout = getAnimationLayout(false, activity);
        if (layout == null) {
            return;
        }
        int[] gifts = {R.drawable.ceremony_interactive_gift, R.drawable.ceremony_interactive_red,
                R.drawable.ceremony_interactive_candy, R.drawable.ceremony_interactive_kiss};
        for (int i = 0; i < gifts.length; i++) {
            ImageView gift = image(activity, gifts[i]);
            layout.addView(gift, createTopOffsetParams());
            AnimationSet move = bounce();
            // Even-numbered gifts get ResetLayoutListener and odd ones ResetLayoutSetListener;
            // each gets its own set.
            move.setAnimationListener(i % 2 == 0 ? new ResetLayoutListener(gift, move) : new ResetLayoutSetListener(gift, move));
            startViewAnimation(gift, move);
        }
        // HallRefreshRunnable after 1 s.
        mainHandler.postDelayed(new HallRefreshRunnable(), 1000);
    }

    // ====================================================================================
    // Wedding hall: the ceremony
    // ====================================================================================

    /**
     * The wedding ceremony. The first time (preference "currentAnimation" below 7) the curtains of
     * the hall open to the wedding music; when they are open (WeddingAnimationEndListener stores 7)
     * the ceremony goes on with its stages.
     */
    public static void showWeddingAnimation(AnimationConfig wedding) {
        // Needs both the current activity and the hall's pendingLoad container; otherwise nothing
        // happens.
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        View container = WeddingHallActivity.pendingLoad;
        if (activity == null || container == null) {
            return;
        }
        // The wedding's details are copied into an OrderInfo that travels with the stages; a null
        // wedding gives an empty one.
        OrderInfo order = new OrderInfo();
        if (wedding != null) {
            order.setWeddingId(wedding.getWeddingId());
            order.setHusbandId(wedding.getHusbandId());
            order.setHusbandName(wedding.getHusbandName());
            order.setHusbandAvatar(wedding.getHusbandAvatar());
            order.setWifeId(wedding.getWifeId());
            order.setWifeName(wedding.getWifeName());
            order.setWifeAvatar(wedding.getWifeAvatar());
            order.setRole(wedding.getRole());
            order.setStartTime(wedding.getStartTime());
            order.setEndTime(wedding.getEndTime());
            order.setWeddingStatus(wedding.getWeddingStatus());
        }
        // At 7 or more the curtains are skipped and stage 1 starts at once; with no preferences
        // the curtains always play.
        if (App.preferences != null && App.preferences.getInt("currentAnimation", 0) >= 7) {
            showFirstWeddingEffect(activity, container, order, wedding);
            return;
        }
        // Marks the curtain animation as running and not yet done.
        App.weddingAnimationRunning = true;
        App.weddingAnimationDone = false;
        if (App.soundEnabled) {
            // MediaPlayer.create returns null when it cannot prepare the sound, hence the check.
            WeddingHallActivity.animationPlayer = MediaPlayer.create(activity, R.raw.wedding_animation);
            if (WeddingHallActivity.animationPlayer != null) {
                WeddingHallActivity.animationPlayer.start();
            }
        }
        View left = container.findViewById(R.id.left_curtain_close);
        View right = container.findViewById(R.id.right_curtain_close);
        // The left curtain slides its own width to the left and the right one its own width to the
        // right. Both wait 1 s, move for 3 s and stay open.
        AnimationSet openLeft = set(3000, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
        openLeft.setStartOffset(1000);
        openLeft.setFillAfter(true);
        AnimationSet openRight = set(3000, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
        openRight.setStartOffset(1000);
        openRight.setFillAfter(true);
        if (left != null) {
            left.startAnimation(openLeft);
        }
        // Without the right curtain the container carries the listener, so the ceremony still goes
        // on after 4 s.
        View curtain = right != null ? right : container;
        openRight.setAnimationListener(new WeddingAnimationEndListener(curtain, wedding));
        curtain.startAnimation(openRight);
    }

    /** A stage of the ceremony, in place of the last one. */
    private static FrameLayout stage(BaseActivity activity, View container) {
        // The previous stage is removed, so only one stage shows at a time.
        remove(auxView);
        FrameLayout stage = new FrameLayout(activity);
        // A ViewGroup container receives the stage; otherwise the stage goes over the activity's
        // content.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(stage, new ViewGroup.LayoutParams(MATCH, MATCH));
        } else {
            activity.addContentView(stage, new FrameLayout.LayoutParams(MATCH, MATCH));
        }
        auxView = stage;
        return stage;
    }

    private static ImageButton nextButton(BaseActivity activity, FrameLayout stage) {
        // Hidden until an animation brings it in.
        ImageButton next = new ImageButton(activity);
        next.setId(R.id.button_next);
        next.setBackgroundResource(R.drawable.wedding_next_selector);
        next.setVisibility(View.INVISIBLE);
        stage.addView(next, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return next;
    }

    /**
     * Only the bridegroom and bride roles count as the couple; a null wedding never does.
     */
    private static boolean isCouple(AnimationConfig wedding) {
        return wedding != null && ("bridegroom".equals(wedding.getRole()) || "bride".equals(wedding.getRole()));
    }

    /**
     * Hides the button, and the next stage (mode 1 to 5) starts when it has gone.
     */
    static void playIndexedAnimation(ImageButton button, AnimationSet set, int mode, OrderInfo order,
                                     AnimationConfig wedding) {
        // Disabled at once, so a second tap cannot start the next stage twice.
        button.setEnabled(false);
        set.setAnimationListener(new WeddingModeListener(button, mode, order, wedding));
        button.startAnimation(set);
    }

    /** Stage 1: the host comes on and introduces the couple. */
    static void showFirstWeddingEffect(BaseActivity activity, View container, OrderInfo order, AnimationConfig wedding) {
        if (activity == null) {
            return;
        }
        FrameLayout stage = stage(activity, container);
        ImageView host = image(activity, R.drawable.flash_marry_host);
        stage.addView(host, params(WRAP, WRAP, Gravity.LEFT | Gravity.BOTTOM));
        FrameLayout paper = new FrameLayout(activity);
        paper.setBackgroundResource(R.drawable.flash_marry_bg_paper);
        paper.setVisibility(View.INVISIBLE);
        // Names are HTML-escaped before Html.fromHtml, so a name with < or & shows as typed, and
        // &amp; renders as a plain &.
        String text = wedding == null ? ""
                : TextUtils.htmlEncode(String.valueOf(wedding.getHusbandName())) + " &amp; "
                + TextUtils.htmlEncode(String.valueOf(wedding.getWifeName()));
        paper.addView(label(activity, Html.fromHtml(text, new EmotionImageGetter(), null), Color.rgb(0x8a, 0x2b, 0x2b)),
                params(WRAP, WRAP, Gravity.CENTER));
        stage.addView(paper, params(WRAP, WRAP, Gravity.CENTER));
        ImageView title = image(activity, R.drawable.flash_marry_bg_paper_title);
        title.setVisibility(View.INVISIBLE);
        stage.addView(title, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        ImageButton next = nextButton(activity, stage);
        next.setOnClickListener(new ClickSendListener(next, order, wedding));
        // The host slides in from half a parent's width to the left and stays; its listener brings
        // in the paper, the title and the next button.
        AnimationSet enter = set(1000, move(-0.5f, 0, 0, 0));
        enter.setFillAfter(true);
        enter.setAnimationListener(new FadeOutTwoSetListener(paper, createHalfSlideAnimation(true), title, title,
                createFadeInSlow(), next, createSideSlideAnimation(true)));
        startViewAnimation(host, enter);
    }

    /** Stage 2: bride and groom come on, each turning like a card. */
    static void showSecondWeddingEffect(BaseActivity activity, View container, OrderInfo order, AnimationConfig wedding) {
        if (activity == null) {
            return;
        }
        FrameLayout stage = stage(activity, container);
        ImageView man = image(activity, R.drawable.flash_marry_man);
        ImageView woman = image(activity, R.drawable.flash_marry_woman);
        man.setVisibility(View.INVISIBLE);
        woman.setVisibility(View.INVISIBLE);
        stage.addView(man, params(WRAP, WRAP, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        stage.addView(woman, params(WRAP, WRAP, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        ImageView heart = image(activity, R.drawable.flash_marry_heart);
        stage.addView(heart, params(WRAP, WRAP, Gravity.CENTER));
        ImageButton next = nextButton(activity, stage);
        next.setOnClickListener(new ClickSendThreeListener(next, order, wedding));
        AnimationSet beat = createPulseAnimation();
        // The heart beats, then the listener turns both cards up.
        beat.setAnimationListener(new DualAnimationEndListener(man, getCardType(true), wedding, woman, getCardType(true)));
        startViewAnimation(heart, beat);
        // The next button fades in after 2.8 s, independent of the cards.
        playResetAnimation(next, createRingEndAnimation(true));
    }

    /** A card of the couple turning up. */
    static void playCardAnimation(View view, AnimationSet set, AnimationConfig wedding) {
        startViewAnimation(view, set);
    }

    /**
     * Stage 3: the vow. The host's voice plays over the vow board while hearts beat; then the
     * bride and groom each answer "I do" (only they have the buttons), and the next button comes
     * when the answer is taken.
     */
    static void showThirdWeddingEffect(BaseActivity activity, View container, OrderInfo order, AnimationConfig wedding) {
        if (activity == null) {
            return;
        }
        // running is lowered so this vow accepts an answer, and animDelay starts again from 0.
        running = false;
        animDelay = 0;
        FrameLayout stage = stage(activity, container);
        ImageView board = image(activity, R.drawable.flash_marry_bg_bottom_ido);
        stage.addView(board, params(WRAP, WRAP, Gravity.CENTER));
        ImageView voice = image(activity, R.drawable.flash_marry_voice_action);
        stage.addView(voice, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        View[] hearts = new View[4];
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
                Gravity.BOTTOM | Gravity.RIGHT};
        for (int i = 0; i < hearts.length; i++) {
            hearts[i] = image(activity, R.drawable.flash_marry_heart_icon);
            stage.addView(hearts[i], params(WRAP, WRAP, gravities[i]));
        }
        ImageView stop = image(activity, R.drawable.flash_marry_voice_stop);
        stop.setVisibility(View.INVISIBLE);
        stage.addView(stop, params(WRAP, WRAP, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        LinearLayout answers = new LinearLayout(activity);
        answers.setId(R.id.layout_yes_or_no);
        answers.setVisibility(View.INVISIBLE);
        stage.addView(answers, params(WRAP, WRAP, Gravity.CENTER));
        ImageButton yes = new ImageButton(activity);
        yes.setBackgroundResource(R.drawable.flash_marry_heart);
        yes.setVisibility(View.INVISIBLE);
        answers.addView(yes);
        ImageView burst = image(activity, R.drawable.flash_marry_star);
        burst.setVisibility(View.INVISIBLE);
        stage.addView(burst, params(WRAP, WRAP, Gravity.CENTER));
        ImageButton next = nextButton(activity, stage);
        next.setOnClickListener(new ClickSendFourListener(next, order, wedding));
        // Only the couple's yes button gets a click listener.
        if (isCouple(wedding)) {
            yes.setOnClickListener(new BridegroomClickListener(wedding, activity));
        } else {
            // Guests have nothing to answer: the answers leave by themselves and the button comes.
            handler.postDelayed(clearRunnable3, 12000);
        }
        // The voice and the hearts glow in turn; after the last round the voice stops, the
        // answers come up and the couple can say "I do".
        AnimationSet enter = enter();
        // The listener receives the views and sets in the order it brings them in, with the four
        // hearts last.
        enter.setAnimationListener(new FadeOutAllListener(voice, set(800, new AlphaAnimation(0.3f, 1f)), voice, stop,
                createFadeInSlow(), burst, createPulseAnimation(), answers, createFadeInSlow(), yes,
                createPulseAnimation(), hearts[0], hearts[1], hearts[2], hearts[3]));
        startViewAnimation(board, enter);
    }

    /**
     * The bride or groom says "I do": the answer goes to the server, and its result (see
     * WeddingBroadcastReceiver) takes the answers away.
     */
    static void broadcastAgreeAnswer(BaseActivity activity, boolean bridegroom, AnimationConfig wedding) {
        // The receiver is registered before the broadcast goes out, so the result can be caught;
        // wedding must not be null here.
        registerWeddingReceiver(activity);
        Intent intent = new Intent(NotifyActions.actionRequestWeddingYesIDo);
        intent.putExtra("marryId", wedding.getMarryId());
        intent.putExtra("isBridegroom", bridegroom);
        activity.sendBroadcast(intent);
    }

    /**
     * Stage 4: the rings. The couple taps the ring box; the box opens when the exchange is taken
     * (for the guests it opens by itself).
     */
    static void showFourthWeddingEffect(BaseActivity activity, View container, OrderInfo order, AnimationConfig wedding) {
        if (activity == null) {
            return;
        }
        // paused is lowered so the box can be tapped again.
        paused = false;
        FrameLayout stage = stage(activity, container);
        FrameLayout ring = new FrameLayout(activity);
        ring.setId(R.id.layout_ring_big);
        ring.setVisibility(View.INVISIBLE);
        ImageView ringBig = image(activity, R.drawable.flash_marry_ring_big);
        ringBig.setId(R.id.image_ring_big);
        ringBig.setVisibility(View.INVISIBLE);
        ring.addView(ringBig, params(WRAP, WRAP, Gravity.CENTER));
        // The ids let the stars and ring views be found by id later.
        int[] starIds = {R.id.imgae_star1, R.id.imgae_star2, R.id.imgae_star3, R.id.imgae_star4, R.id.imgae_star5};
        for (int starId : starIds) {
            ImageView star = image(activity, R.drawable.flash_marry_star);
            star.setId(starId);
            star.setVisibility(View.INVISIBLE);
            ring.addView(star, createRandomMarginParams());
        }
        stage.addView(ring, params(MATCH, MATCH, Gravity.CENTER));
        ImageView box = image(activity, R.drawable.flash_marry_box_close);
        box.setId(R.id.image_ring_box);
        stage.addView(box, params(WRAP, WRAP, Gravity.CENTER));
        ImageView hand = image(activity, R.drawable.flash_marry_hand);
        hand.setId(R.id.image_hand);
        hand.setVisibility(View.INVISIBLE);
        stage.addView(hand, params(WRAP, WRAP, Gravity.CENTER));
        ImageView smallAll = image(activity, R.drawable.flash_marry_ring_small_01);
        smallAll.setId(R.id.image_ring_small_all);
        smallAll.setVisibility(View.INVISIBLE);
        stage.addView(smallAll, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.LEFT));
        ImageView smallNoAll = image(activity, R.drawable.flash_marry_ring_small_02);
        smallNoAll.setId(R.id.image_ring_small_no_all);
        smallNoAll.setVisibility(View.INVISIBLE);
        stage.addView(smallNoAll, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.RIGHT));
        ImageButton next = nextButton(activity, stage);
        next.setOnClickListener(new ShowAnimationClickListener(next, order, wedding));
        // The couple's taps go to the server; guests get endRunnable after 3 s instead.
        if (isCouple(wedding)) {
            box.setOnClickListener(new ActivityClickListener(activity, wedding));
        } else {
            handler.postDelayed(endRunnable, 3000);
        }
        // The box pulses once as the stage starts.
        box.startAnimation(createPulseAnimation());
    }

    /** The couple taps the ring box: the exchange goes to the server. */
    static void handleActivityClick(BaseActivity activity, AnimationConfig wedding) {
        // The same receiver setup as broadcastAgreeAnswer, with the ring exchange action.
        registerWeddingReceiver(activity);
        Intent intent = new Intent(NotifyActions.actionRequestWeddingChangeRing);
        intent.putExtra("marryId", wedding.getMarryId());
        activity.sendBroadcast(intent);
    }

    /** The ring box has opened: the big ring, the stars, the hand, the two rings, then the button. */
    static void playFullSequence(View ringBig, AnimationSet ringSet, View star1, View star2, View star3, View star4,
                                 View star5, AnimationSet starSet, View ringLayout, View hand, AnimationSet handSet,
                                 View ringLeft, AnimationSet leftSet, View ringRight, AnimationSet rightSet,
                                 ImageButton next, AnimationSet nextSet) {
        // A null ring layout is skipped, as are null stars.
        if (ringLayout != null) {
            ringLayout.setVisibility(View.VISIBLE);
        }
        startViewAnimation(ringBig, ringSet);
        for (View star : new View[]{star1, star2, star3, star4, star5}) {
            if (star != null) {
                startViewAnimation(star, starSet);
            }
        }
        // The hand's listener brings in the next button with its set when the hand is done.
        handSet.setAnimationListener(new ShowHideButtonListener(hand, next, nextSet));
        hand.startAnimation(handSet);
        startViewAnimation(ringLeft, leftSet);
        startViewAnimation(ringRight, rightSet);
    }

    /** The ring over the given view, on the current screen. */
    static void showRing(View over, BaseActivity activity) {
        FrameLayout layout = getAnimationLayout(false, activity);
        if (layout == null) {
            return;
        }
        ImageView ring = image(activity, R.drawable.flash_marry_ring_02_big);
        FrameLayout.LayoutParams lp = params(WRAP, WRAP, Gravity.TOP | Gravity.LEFT);
        if (over != null) {
            int[] at = new int[2];
            // Window coordinates are used as margins, which lines up when the layer starts at the
            // window's top left. A 200 x 80 view at (100, 400) puts the ring's corner at (200,
            // 440).
            over.getLocationInWindow(at);
            lp.leftMargin = at[0] + over.getWidth() / 2;
            lp.topMargin = at[1] + over.getHeight() / 2;
        }
        layout.addView(ring, lp);
        ring.startAnimation(createFadeInSlow());
    }

    /**
     * Stage 5: the couple is wed. The fireworks go up, round after round, and the hall is
     * refreshed. The button plays the ceremony again from the host.
     */
    static void showFifthWeddingEffect(BaseActivity activity, View container, OrderInfo order, AnimationConfig wedding) {
        if (activity == null) {
            return;
        }
        FrameLayout stage = stage(activity, container);
        LinearLayout couple = new LinearLayout(activity);
        couple.setGravity(Gravity.CENTER);
        ImageView man = image(activity, R.drawable.flash_marry_man2);
        ImageView heart = image(activity, R.drawable.flash_marry_heart);
        ImageView woman = image(activity, R.drawable.flash_marry_woman2);
        couple.addView(man);
        couple.addView(heart);
        couple.addView(woman);
        stage.addView(couple, params(WRAP, WRAP, Gravity.CENTER));
        ArrayList<View> stars = new ArrayList<View>();
        int[] starPictures = {R.drawable.ceremony_star_01, R.drawable.ceremony_star_02, R.drawable.ceremony_star_03,
                R.drawable.ceremony_star_04, R.drawable.ceremony_star_05};
        for (int picture : starPictures) {
            ImageView star = image(activity, picture);
            star.setVisibility(View.INVISIBLE);
            stage.addView(star, createRandomMarginParams());
            stars.add(star);
        }
        ImageButton again = nextButton(activity, stage);
        again.setOnClickListener(new DefaultAnimationClickListener(again, order, wedding));
        AnimationSet enter = enter();
        enter.setAnimationListener(new ListRevealListener(heart, man, createPulseAnimation(), woman,
                createPulseAnimation(), stars, createFadeInRandom()));
        startViewAnimation(couple, enter);
        playResetAnimation(again, createRingEndAnimation(true));
        // A new sequence of rounds starts at cycle 0, phase 1.
        cycleCount = 0;
        frameStep = 1;
        // Fireworks go in the container when it is a FrameLayout, otherwise on the stage.
        FrameLayout sky = container instanceof FrameLayout ? (FrameLayout) container : stage;
        showCurtainFireworks(activity, sky, order, wedding);
        // DelayedShowRunnable at 2 s, and the hall refresh at 3 s.
        mainHandler.postDelayed(new DelayedShowRunnable(), 2000);
        mainHandler.postDelayed(new WeddingHallRefreshRunnable(), 3000);
    }

    /** One round of nine fireworks over the curtain, in the colour of the current phase. */
    static void showCurtainFireworks(BaseActivity activity, FrameLayout layout, OrderInfo order, AnimationConfig wedding) {
        if (activity == null || layout == null) {
            return;
        }
        // The phase is clamped into the four pictures' index range.
        int picture = curtainFireworks[Math.max(0, Math.min(curtainFireworks.length - 1, frameStep - 1))];
        for (int i = 0; i < 9; i++) {
            ImageView firework = image(activity, picture);
            firework.setVisibility(View.INVISIBLE);
            layout.addView(firework, createRandomMarginParams());
            AnimationSet burst = set(900, new ScaleAnimation(0.2f, 1.2f, 0.2f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f), new AlphaAnimation(1f, 0f));
            // Firework i starts at 300·i ms and lasts 900 ms, so the ninth ends at 3.3 s.
            burst.setStartOffset(300L * i);
            // Each firework's listener is handed the activity, layout, order and wedding that
            // another round needs.
            burst.setAnimationListener(new PhaseAnimationListener(firework, activity, layout, order, wedding));
            startViewAnimation(firework, burst);
        }
    }

    private static void registerWeddingReceiver(Context context) {
        // Any earlier receiver is unregistered first.
        unregisterWeddingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.notifyGetWeddingYesIDoResult);
        filter.addAction(NotifyActions.notifyWeddingChangeRing);
        filter.addAction(NotifyActions.notifyGetTakeWeddingRedPacketAndSugar);
        weddingReceiver = new WeddingBroadcastReceiver();
        // Registered on the application context, so the registration is not tied to one activity.
        receiverContext = context.getApplicationContext();
        receiverContext.registerReceiver(weddingReceiver, filter);
    }

    /** Where weddingReceiver is registered. */
    private static Context receiverContext;

    private static void unregisterWeddingReceiver() {
        // The exception is ignored when the receiver was already unregistered.
        if (weddingReceiver != null && receiverContext != null) {
            try {
                receiverContext.unregisterReceiver(weddingReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered by the receiver itself.
            }
        }
        // Nulled either way, so the next registration starts from none.
        weddingReceiver = null;
    }
}
