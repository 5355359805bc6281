package com.elvavan.cnmeach.newpack.util.alutils.iapjumper;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.InnerGotoManager;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.ShareHelper;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * Renders HTML text whose links stay in the app. A tapped link goes to InnerGotoManager together
 * with this object's handler, and JumpMessageHandler then acts on the message that comes back.
 */
public class ALIapJumpUtils
{
  private final String logTag = "ALIapJumpUtils";
  View anchorView;
  BaseActivity activity;
  Handler handler = new JumpMessageHandler(this);
  ShareHelper shareHelper;
  private int payType = 0;
  String source = "app";
  private int state = -1;

  public ALIapJumpUtils(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
    this.shareHelper = new ShareHelper(paramBaseActivity);
  }

  /**
   * Wraps the text in an anchor with a single-quoted href. For example, buildLink("x", "y") gives
   * <a href= 'x'>y</a>.
   */
  public static String buildLink(String paramString1, String paramString2)
  {
    return "<a href= '" + paramString1 + "'>" + paramString2 + "</a>";
  }

  // Asks the main screen to switch to the given tab, then closes the current activity.
  void gotoTab(BaseActivity paramBaseActivity, int paramInt) {
    RequestInfo localRequestInfo = new RequestInfo(EventType.GOTO_MEACH_FRAGMENT);
    localRequestInfo.setSequence(paramInt);
    de.greenrobot.event.EventBus.getDefault().post(localRequestInfo);
    paramBaseActivity.finish();
  }

  public Handler getHandler()
  {
    return this.handler;
  }

  /**
   * The text must already be a Spannable, or the cast throws. setHtmlText sets the movement method
   * before calling this.
   */
  public void removeUnderline(TextView paramTextView)
  {
    Spannable localSpannable = (Spannable)paramTextView.getText();
    URLSpan[] arrayOfURLSpan = localSpannable.getSpans(0, localSpannable.length(), URLSpan.class);
    for (URLSpan localURLSpan : arrayOfURLSpan)
    {
      int spanStart = localSpannable.getSpanStart(localURLSpan);
      int spanEnd = localSpannable.getSpanEnd(localURLSpan);
      localSpannable.removeSpan(localURLSpan);
      // Replaces each URLSpan over the same range, so the text keeps its link but loses the
      // underline and uses the custom click handling.
      localSpannable.setSpan(new URLSpanNoUnderline(localURLSpan.getURL()), spanStart, spanEnd, 0);
      localSpannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), spanStart, spanEnd, 0);
    }
    // Setting the text again applies the replaced spans.
    paramTextView.setText(localSpannable);
  }

  final void shareLink(String paramString1, String paramString2, String paramString3)
  {
    ArrayList localArrayList = ShareUtils.getShareChannels(this.activity);
    ShareParams localShareParams = new ShareParams();
    localShareParams.type = 10;
    localShareParams.rawText = paramString1;
    localShareParams.linkSummary = paramString3;
    String shareSource = null;
    // Only pay type 14 passes a share source. Every other value passes null.
    if (this.payType == 14)
      shareSource = "50203";
    this.activity.showShareDialog(localArrayList, localShareParams, false, false, shareSource, paramString2);
  }

  public void setHtmlText(TextView paramTextView, String paramString)
  {
    if (paramTextView != null)
    {
      paramTextView.setText(Html.fromHtml(paramString, null, null));
      paramTextView.setMovementMethod(LinkMovementMethod.getInstance());
      removeUnderline(paramTextView);
    }
  }

  public void setType(int paramInt)
  {
    this.payType = paramInt;
  }

  /**
   * Drawn in the tab-checked color without an underline. The color is read once, when the span is
   * created.
   */
  class URLSpanNoUnderline extends URLSpan
  {
    private String url = null;
    private int linkColor = ColorUtils.getColor3(ALIapJumpUtils.this.activity, R.color.new_tab_checked);

    public URLSpanNoUnderline(String paramString)
    {
      super(paramString);
      this.url = paramString;
    }

    @Override
    public void onClick(View paramView)
    {
      if (this.url != null)
        InnerGotoManager.getInstance().handleUrl(ALIapJumpUtils.this.activity, ALIapJumpUtils.this.handler, this.url, ALIapJumpUtils.this.source, false);
    }

    @Override
    public void updateDrawState(TextPaint paramTextPaint)
    {
      // The parent draw state is applied first, so the underline and color set here override it.
      super.updateDrawState(paramTextPaint);
      paramTextPaint.setUnderlineText(false);
      paramTextPaint.setColor(this.linkColor);
    }
  }
}
