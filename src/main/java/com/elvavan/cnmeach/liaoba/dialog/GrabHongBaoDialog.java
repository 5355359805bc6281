/*
 * Shows a red-packet grab dialog built from the sender's message and the packet detail. The
 * constructor inflates the layout, positions the grab button, and binds the avatar, nick and tip
 * text. Tapping grab starts a 2000 ms card-flip on the button, which its listener restarts each
 * time it ends. It also posts GrabDelayTask, which reports success to the callback after 1600 ms.
 * The close and detail taps both go through finishGrab, which stops the flip and dismisses the
 * dialog.
 */
package com.elvavan.cnmeach.liaoba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.model.UserTagInfo;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.view.CardFlipAnimator;
import com.elvavan.cnmeach.view.animation.AnimatorBuilder;
import com.elvavan.cnmeach.view.animation.AnimatorHandle;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;

public class GrabHongBaoDialog extends Dialog implements View.OnClickListener {
  private Message2 userInfo;
  /**
   * packetDetail and callback are package-private so that GrabDelayTask can read them.
   */
  UserTagInfo packetDetail;
  GrabCallback callback;
  private Context context;
  private NetworkedCacheableImageView avatarView;
  private TextView nickText, typeText, tipText;
  private LinearLayout detailLayout;
  private Button closeButton, grabButton;
  private RelativeLayout grabLayout;
  /**
   * Non-null while a grab is in progress, and cleared by finishGrab. onClick uses it to ignore
   * repeated grab taps.
   */
  private AnimatorHandle grabAnimator;

  /**
   * @param context Context
   * @param theme   theme from r.style.xxx
   */
  public GrabHongBaoDialog(Context context, int theme, Message2 userInfo, UserTagInfo packetDetail, GrabCallback callback) {
    super(context, theme);
    this.context = context;
    this.userInfo = userInfo;
    this.packetDetail = packetDetail;
    this.callback = callback;
    // The fields must be set before initView, because bindData reads userInfo and packetDetail.
    initView();
  }

  private void initView() {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_grab_hongbao, null);

    //close button设置
    closeButton = (Button) view.findViewById(R.id.image_close);
    closeButton.setOnClickListener(this);


    //avatar pic设置
    avatarView = (NetworkedCacheableImageView) view.findViewById(R.id.icon);

    //nick name
    nickText = (TextView) view.findViewById(R.id.txt_nick);

    //type text
    typeText = (TextView) view.findViewById(R.id.txt_hongba_type_text);

    //tip text
    tipText = (TextView) view.findViewById(R.id.txt_hongba_tip);

    //detail layout
    detailLayout = (LinearLayout) view.findViewById(R.id.layout_goto_detail);
    detailLayout.setOnClickListener(this);
    //grabButton
    grabButton = (Button) view.findViewById(R.id.image_grab);
    grabButton.setOnClickListener(this);
    //grab layout
    grabLayout = (RelativeLayout) view.findViewById(R.id.layout_grab);
    grabLayout.setOnClickListener(this);
    //layout grab button
    layoutGrabButton();
    //bind data
    bindData();
    //set content
    setContentView(view);

  }

  private void bindData() {
    avatarView.loadImage(
        App.getImageUrl(userInfo.getFromAvatar()), false,
        100, "GrabHongBaoDialog");

    nickText.setText(userInfo.getFromNick());
    // A count of 0 shows the message body as the tip. A count of 101 shows a fixed tip and hides
    // both the type text and the grab area, so no grab can start. Other counts keep the layout's
    // defaults.
    if (packetDetail.getCount() == 0) {
      tipText.setText(userInfo.getBody());
      typeText.setVisibility(View.VISIBLE);
    } else if (packetDetail.getCount() == 101) {
      tipText.setText(context.getString(R.string.liaoba_hongbao_send_dialog_type_text_101));
      typeText.setVisibility(View.GONE);
      grabLayout.setVisibility(View.GONE);

    }
  }

  private void layoutGrabButton() {
    // Takes 0.2896 of two thirds of the screen height and subtracts half the 90dp button. For a
    // height of 1920 this gives 1280 × 0.2896 ≈ 370.7, which the cast truncates to 370. If
    // dpToPx(45) gives 135, gap is 235 and the bottom margin is 245.
    int gap = (int) ((2 * App.screenHeight / 3) * 0.2896f) - App.dpToPx(context, 45);
    RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(App.dpToPx(context, 90),
        App.dpToPx(context, 90));
    lps.bottomMargin = gap + 10;
    lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
    lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    grabLayout.setLayoutParams(lps);

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.image_close:
        finishGrab();
        break;

      case R.id.layout_goto_detail:
        if (callback != null) {
          callback.onDetailRequested();
        }
        finishGrab();
        break;

      case R.id.layout_grab:
      case R.id.image_grab:
        // A running grab ignores further taps, so only one delayed task is posted per grab.
        if (grabAnimator != null) {
          break;
        }
        //动画开始
        startGrabAnimation();
        //等待动画结束后的执行段
        new Handler().postDelayed(new GrabDelayTask(this), 1600);

        break;

      default:
        break;
    }

  }

  /**
   * Called once per grab while no animation is running; finishGrab stops the one it starts.
   */
  final void startGrabAnimation() {
    // Each call builds a new animator and listener. The listener calls this method again on end,
    // which keeps the flip looping.
    grabAnimator = AnimatorBuilder
        .with(new CardFlipAnimator()).duration(2000)
        .interpolate(new LinearInterpolator())
        .withListener(new GrabAnimatorListener(this))
        .playOn(grabButton);

  }

  public void finishGrab() {
    // Clearing grabAnimator after stopping it lets a later grab tap through the guard in onClick.
    if (grabAnimator != null) {
      grabAnimator.stop(true);
      grabAnimator = null;
    }
    // Dismisses even when no animation was running, so close works before any grab.
    dismiss();
  }

}
