/*
 * Turns HTML snippets into clickable TextView links with no underline, in a fixed link colour, and
 * sends each tap to InnerGotoManager along with the activity, the shared JumpMessageHandler and
 * the source string. The handler reads this object's activity, anchorView and shareHelper, and
 * calls back into gotoTab and shareLink. The pay type set through setType changes only the share
 * source that shareLink picks.
 */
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

public class ALIapJumpUtils
{
  private final String logTag = "ALIapJumpUtils";
  View anchorView;
  BaseActivity activity;
  /**
   * Built while the fields are initialised, before the constructor assigns activity; the handler
   * only reads its owner's fields later, when it handles a message.
   */
  Handler handler = new JumpMessageHandler(this);
  ShareHelper shareHelper;
  private int payType = 0;
  /**
   * Passed to InnerGotoManager on every link click as the origin of the jump.
   */
  String source = "app";
  private int state = -1;

  public ALIapJumpUtils(BaseActivity activity)
  {
    this.activity = activity;
    this.shareHelper = new ShareHelper(activity);
  }

  /**
   * The url goes in single quotes and both arguments are joined in as given, so buildLink("x",
   * "Go") returns <a href= 'x'>Go</a>.
   */
  public static String buildLink(String url, String text)
  {
    return "<a href= '" + url + "'>" + text + "</a>";
  }

  // Asks the main screen to switch to the given tab, then closes the current activity.
  void gotoTab(BaseActivity activity, int tab) {
    RequestInfo info = new RequestInfo(EventType.GOTO_MEACH_FRAGMENT);
    info.setSequence(tab);
    de.greenrobot.event.EventBus.getDefault().post(info);
    activity.finish();
  }

  public Handler getHandler()
  {
    return this.handler;
  }

  public void removeUnderline(TextView textView)
  {
    // The cast needs a spannable buffer. setHtmlText sets LinkMovementMethod before it calls here,
    // which switches the TextView to one.
    Spannable text = (Spannable)textView.getText();
    URLSpan[] arrayOfURLSpan = text.getSpans(0, text.length(), URLSpan.class);
    for (URLSpan span : arrayOfURLSpan)
    {
      int spanStart = text.getSpanStart(span);
      int spanEnd = text.getSpanEnd(span);
      text.removeSpan(span);
      // The replacement span covers the same start and end as the old one and keeps its URL, so
      // links stay clickable but are drawn by URLSpanNoUnderline.
      text.setSpan(new URLSpanNoUnderline(span.getURL()), spanStart, spanEnd, 0);
      text.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), spanStart, spanEnd, 0);
    }
    // Setting the changed spannable again makes the view pick up the swapped spans.
    textView.setText(text);
  }

  final void shareLink(String text, String url, String summary)
  {
    ArrayList channels = ShareUtils.getShareChannels(this.activity);
    ShareParams params = new ShareParams();
    params.type = 10;
    params.rawText = text;
    params.linkSummary = summary;
    String shareSource = null;
    // Only pay type 14 gives a share source code; for any other type, including the default 0,
    // null is passed.
    if (this.payType == 14)
      shareSource = "50203";
    this.activity.showShareDialog(channels, params, false, false, shareSource, url);
  }

  public void setHtmlText(TextView textView, String html)
  {
    if (textView != null)
    {
      textView.setText(Html.fromHtml(html, null, null));
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      removeUnderline(textView);
    }
  }

  public void setType(int payType)
  {
    this.payType = payType;
  }

  class URLSpanNoUnderline extends URLSpan
  {
    private String url = null;
    /**
     * Resolved once, when each span is created, from the outer activity's resources.
     */
    private int linkColor = ColorUtils.getColor3(ALIapJumpUtils.this.activity, R.color.new_tab_checked);

    public URLSpanNoUnderline(String url)
    {
      super(url);
      this.url = url;
    }

    @Override
    public void onClick(View widget)
    {
      // A span built with a null url does nothing when clicked.
      if (this.url != null)
        InnerGotoManager.getInstance().handleUrl(ALIapJumpUtils.this.activity, ALIapJumpUtils.this.handler, this.url, ALIapJumpUtils.this.source, false);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
      // The base call applies the default link colour and underline, and both are then overridden
      // here.
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
      ds.setColor(this.linkColor);
    }
  }
}
