/*
 * Starts NewAnimationActivity to play one plaza animation on top of whatever activity
 * ActivityTracker reports as current. Each method follows the same pattern. It fetches that
 * activity and does nothing if it is null. It builds an intent whose "type" extra carries a
 * PlazaMessageType constant, adds the extras for that type, and launches from the current
 * activity. Launches use either startActivity with FLAG_ACTIVITY_NEW_TASK, or BaseActivity's
 * startActivityWithAnim or startActivityWithTransition with no flags set. Nothing is returned, so
 * callers cannot tell whether an animation was started.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaMessageType;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.duimianduixiang.R;
import net.dalrira.DetailResult;
import net.dalrira.GoldEgg;

public class PlazaAnimationLauncher {
    /**
     * A null egg is not filtered here, unlike in showLotteryResult; only a missing current
     * activity stops the launch.
     */
    public static void showGiftOfRain(GoldEgg egg) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            // The current activity serves as the source context, and NewAnimationActivity is the
            // only target in this class.
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            // setFlags replaces any flags already on the intent instead of adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_GIFT_OF_RAIN);
            // Uses the same "egg" key as showLotteryResult.
            intent.putExtra("egg", egg);
            activity.startActivity(intent);
        }
    }

    /**
     * Both egg and the current activity must be non-null; if either is missing, the call silently
     * does nothing.
     */
    public static void showLotteryResult(GoldEgg egg) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (egg != null && activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_SHOW_LOTTERY_RESULT);
            intent.putExtra("egg", egg);
            activity.startActivity(intent);
        }
    }

    /**
     * Sets isForWedding to false explicitly. This method and showWeddingILoveYou share one type
     * constant and differ only in that flag and the "nick" extra.
     */
    public static void showILoveYou(String why) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAGIC_I_LOVE_YOU);
            intent.putExtra("fileid", why);
            intent.putExtra("isForWedding", false);
            activity.startActivity(intent);
        }
    }

    /**
     * Sets App.flagBg to true before launching, but only when a current activity exists; nothing
     * in this class resets it.
     */
    public static void showWeddingILoveYou(String why, boolean isForWedding, String nick) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            App.flagBg = true;
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAGIC_I_LOVE_YOU);
            intent.putExtra("fileid", why);
            intent.putExtra("isForWedding", isForWedding);
            intent.putExtra("nick", nick);
            activity.startActivity(intent);
        }
    }

    /**
     * The male flag travels as a boolean extra next to the "fileid" value taken from why.
     */
    public static void showDropShit(String why, boolean male) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_DROP_SHIT);
            intent.putExtra("fileid", why);
            intent.putExtra("male", male);
            activity.startActivity(intent);
        }
    }

    /**
     * why is stored under "fileid", the type is the only other extra, and the activity starts in a
     * new task.
     */
    public static void showHappyBirthday(String why) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY);
            intent.putExtra("fileid", why);
            activity.startActivity(intent);
        }
    }

    /**
     * Sends the same two extras as showHappyBirthday; only the type constant differs.
     */
    public static void showLike(String why) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAGIC_LIKE);
            intent.putExtra("fileid", why);
            activity.startActivity(intent);
        }
    }

    /**
     * Shares TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL with showHappyFestivalText, but this variant sends no
     * "text" extra at all.
     */
    public static void showHappyFestival() {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL);
            activity.startActivity(intent);
        }
    }

    /**
     * Uses the same type as showHappyFestival, but stores why under "text" rather than "fileid".
     */
    public static void showHappyFestivalText(String why) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL);
            intent.putExtra("text", why);
            activity.startActivity(intent);
        }
    }

    /**
     * Stores why under "fileid" and launches in a new task, like the other magic types above.
     */
    public static void showYourBitch(String why) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAGIC_YOUR_BITCH);
            intent.putExtra("fileid", why);
            activity.startActivity(intent);
        }
    }

    /**
     * Takes no data, so the intent carries only the type constant.
     */
    public static void showGongxi() {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_GONGXI);
            activity.startActivity(intent);
        }
    }

    /**
     * why goes to "fileid", and the type constant is the only other extra.
     */
    public static void showUfo(String why) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_SHOW_UFO_ANIMATION);
            intent.putExtra("fileid", why);
            activity.startActivity(intent);
        }
    }

    /**
     * why, why1 and num are stored under "fileid", "receiverId" and "flowers". num goes in as a
     * long, so it must be read back with a long getter to get its value rather than a default.
     */
    public static void showSendFlowerTwoResult(String why, String why1, long num) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_SEND_FLOWER_TWO_RESULT);
            intent.putExtra("fileid", why);
            intent.putExtra("receiverId", why1);
            intent.putExtra("flowers", num);
            activity.startActivity(intent);
        }
    }

    /**
     * Sends the same extras as showSendFlowerTwoResult; only the type constant differs.
     */
    public static void showSendFlowerOneResult(String why, String why1, long num) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_SEND_FLOWER_ONE_RESULT);
            intent.putExtra("fileid", why);
            intent.putExtra("receiverId", why1);
            intent.putExtra("flowers", num);
            activity.startActivity(intent);
        }
    }

    /**
     * Sets no FLAG_ACTIVITY_NEW_TASK and launches through startActivityWithAnim; why becomes
     * "nick" and file_id becomes "fileid".
     */
    public static void showSuperCelebrity(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_SUPER_COLEBRITY);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Sends the same extras and uses the same animated launch as showSuperCelebrity, under
     * TYPE_PLAZA_MAX_COLEBRITY.
     */
    public static void showMaxCelebrity(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MAX_COLEBRITY);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Launches through startActivityWithTransition, passing R.anim.fade_out for both animation
     * arguments, instead of startActivityWithAnim.
     */
    public static void showNormalCelebrity(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_NORMAL_COLEBRITY);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithTransition(intent, R.anim.fade_out, R.anim.fade_out);
        }
    }

    /**
     * The whole Tweet goes under "mTweet", so Tweet must match a putExtra overload (Parcelable or
     * Serializable) for this to compile.
     */
    public static void showCar(Tweet tw) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_CAR);
            intent.putExtra("mTweet", tw);
            activity.startActivityWithTransition(intent, R.anim.fade_out, R.anim.fade_out);
        }
    }

    /**
     * Differs from showCar only in the type constant; it uses the same "mTweet" extra and the same
     * fade_out transition.
     */
    public static void showCarUpgrade(Tweet tw) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_CAR_UPGRADE);
            intent.putExtra("mTweet", tw);
            activity.startActivityWithTransition(intent, R.anim.fade_out, R.anim.fade_out);
        }
    }

    /**
     * Sets no isForWedding extra, unlike showWeddingVipComing, which reuses
     * TYPE_PLAZA_VIP_COMEING.
     */
    public static void showVipComing(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_VIP_COMEING);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Works like showVipComing plus an isForWedding extra, and first sets App.flagBg to true, as
     * showWeddingILoveYou does.
     */
    public static void showWeddingVipComing(String why, String file_id, boolean isForWedding) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            App.flagBg = true;
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_VIP_COMEING);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            intent.putExtra("isForWedding", isForWedding);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * why and file_id go to "nick" and "fileid", and the launch uses startActivityWithAnim with no
     * task flag.
     */
    public static void showVipNoOneComing(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_VIP_NO_ONE_COMEING);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Uses the same nick/fileid extras and animated launch as the methods around it; only
     * TYPE_PLAZA_GODDESS_COME differs.
     */
    public static void showGoddessCome(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_GODDESS_COME);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Same as showGoddessCome, with TYPE_PLAZA_NEW_PEOPLE_COME.
     */
    public static void showNewPeopleCome(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_NEW_PEOPLE_COME);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Same as showGoddessCome, with TYPE_PLAZA_MEILI_COME.
     */
    public static void showMeiliCome(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MEILI_COME);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Same as showGoddessCome, with TYPE_PLAZA_RICH_PEOPLE_COME.
     */
    public static void showRichPeopleCome(String why, String file_id) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_RICH_PEOPLE_COME);
            intent.putExtra("nick", why);
            intent.putExtra("fileid", file_id);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Carries no data beyond the type and uses the animated launch without task flags.
     */
    public static void showSwornComplete() {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_SWORN_COMPLETE);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * Takes no arguments and starts in a new task, unlike showSwornComplete just above.
     */
    public static void showMerryChristmasPeopleCome() {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MERRY_CHRISTMAS_PEOPLE_COME);
            activity.startActivity(intent);
        }
    }

    /**
     * Builds a type-only intent and starts it in a new task.
     */
    public static void showMerryChristmas() {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_MERRY_CHRISTMAS);
            activity.startActivity(intent);
        }
    }

    /**
     * Has the same shape as showMerryChristmas, with TYPE_PLAZA_HAPPY_NEW_YEAR.
     */
    public static void showHappyNewYear() {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_HAPPY_NEW_YEAR);
            activity.startActivity(intent);
        }
    }

    /**
     * The four strings are stored under keys that match the parameter names: sendAvatarUrl,
     * getAvatarUrl, sendName and getName.
     */
    public static void showGoldZone(String sendAvatarUrl, String getAvatarUrl, String sendName, String getName) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_PLAZA_GOLD_ZONE);
            intent.putExtra("sendAvatarUrl", sendAvatarUrl);
            intent.putExtra("getAvatarUrl", getAvatarUrl);
            intent.putExtra("sendName", sendName);
            intent.putExtra("getName", getName);
            activity.startActivity(intent);
        }
    }

    /**
     * nameStr and avatarStr are stored under keys equal to their names, and the intent starts in a
     * new task.
     */
    public static void showQixiCome(String nameStr, String avatarStr) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent in = new Intent(activity, NewAnimationActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.putExtra("type", PlazaMessageType.TYPE_QIXI_COME);
            in.putExtra("nameStr", nameStr);
            in.putExtra("avatarStr", avatarStr);
            activity.startActivity(in);
        }
    }

    /**
     * "type" is first written as TYPE_FLY_PIG. When isHorse is true, the second putExtra replaces
     * it under the same key, so the intent ends with TYPE_FLY_HORSE; when it is false,
     * TYPE_FLY_PIG stays.
     */
    public static void showFlyingAnimal(String nick, String fileId, boolean isHorse) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.putExtra("type", PlazaMessageType.TYPE_FLY_PIG);
            if (isHorse) {
                intent.putExtra("type", PlazaMessageType.TYPE_FLY_HORSE);
            }
            intent.putExtra("nick", nick);
            intent.putExtra("fileid", fileId);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * detailResult goes under "result" and the activity starts in a new task; a null detailResult
     * is not filtered out.
     */
    public static void showAwardSuccess(DetailResult detailResult) {
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewAnimationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", PlazaMessageType.TYPE_AWARD_SUCCESS);
            intent.putExtra("result", detailResult);
            activity.startActivity(intent);
        }
    }
}
