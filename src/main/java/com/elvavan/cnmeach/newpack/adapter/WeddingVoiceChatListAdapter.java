/*
 * Lists wedding voice messages as ArticleInfo2 rows, showing HTML text, a sender role icon, the
 * clip length and a play state. getView resets every reused row, then fills it from the item:
 * getCoverUrl holds the HTML, getThumbUrl the time text, getShareUrl the clip length, and getCount
 * the play state. Clicks on a row's audio area go to the listener given to the constructor, with
 * the row's ArticleInfo2 as the view tag. Link taps come back through showAtPeopleDialog, which
 * keeps its dialog in atPeopleDialog.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.WeddingHallActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ArticleInfo2;
import net.dalrira.UserInfo2;

public class WeddingVoiceChatListAdapter extends BaseImageAdapter {

    final private String tag = "WeddingVoiceChatListAdapter";

    private Context context;

    private ArrayList items;

    /**
     * Shared by every row's audio area; a listener can read the tapped item back from the clicked
     * view's tag.
     */
    View.OnClickListener clickListener;

    CustomDialog atPeopleDialog;

    /**
     * One getter for all rows, turning emoji img sources into drawables while Html.fromHtml parses
     * the text.
     */
    private Html.ImageGetter imageGetter = new WeddingVoiceImageGetter(this);

    public WeddingVoiceChatListAdapter(Context m, ArrayList items, View.OnClickListener listener) {
        super();
        this.context = m;
        // The list is stored, not copied, so release() also empties the caller's list.
        this.items = items;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // Traces the item count on every call before returning it.
        LogUtil.trace("数量是:" + items.size());
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        View view;
        WeddingVoiceItemView voiceItemView;
        // On first use the row is inflated and its child views are collected into a
        // WeddingVoiceItemView kept as the view's tag; recycled rows reuse that object.
        if (convertView == null) {
            view = App.layoutInflater.inflate(R.layout.wedding_voice_chat_list_item, null);

            voiceItemView = new WeddingVoiceItemView(this, App.appContext);
            voiceItemView.timeText = (TextView) view.findViewById(R.id.time_txt);
            voiceItemView.contentText = (TextView) view.findViewById(R.id.content_txt);

            voiceItemView.audioLayout = (LinearLayout) view.findViewById(R.id.audio_layout);
            voiceItemView.audioLengthText = (TextView) view.findViewById(R.id.audio_len);
            voiceItemView.introButton = (ImageButton) view.findViewById(R.id.voice_intro_buttom);

            voiceItemView.loadingView = (ImageView) view.findViewById(R.id.loading);

            voiceItemView.avatarView = (ImageView) view.findViewById(R.id.actor_img);

            view.setTag(voiceItemView);
        }
        else {
            view = convertView;
            voiceItemView = (WeddingVoiceItemView) view.getTag();
        }

        // Every bind restores a neutral state first: the loading animation is hidden and stopped,
        // and the texts and avatar are cleared. This keeps a recycled row from carrying over the
        // play state of the item it showed before.
        voiceItemView.loadingView.setBackgroundResource(R.anim.audio_load_animotion);

        voiceItemView.loadingView.setVisibility(View.GONE);
        voiceItemView.voiceAnimation = (AnimationDrawable) voiceItemView.loadingView
                .getBackground();
        voiceItemView.voiceAnimation.stop();

        voiceItemView.introButton.setVisibility(View.VISIBLE);

        voiceItemView.timeText.setText("");
        voiceItemView.contentText.setText("");
        voiceItemView.avatarView.setVisibility(View.GONE);

        ArticleInfo2 info = (ArticleInfo2) items.get(i);

        String rawText = info.getCoverUrl();

        if (TextUtils.isEmpty(rawText) == false) {

            // Published items, and colours colorForName does not recognise, keep this default,
            // which maps to wedding_normal_color.
            String colorName = "normal_color";

            // take the color value out of color='...' or color="..."
            if (info.isPublished() == false) {
                // Example: <font color='#ae00ff'>hi</font> gives start 6 and end 20, so colorName
                // is #ae00ff and the text becomes wedding_wife_color. The color=" form is only
                // tried when color=' is present but '> does not follow it.
                if (rawText.indexOf("color='") != -1) {
                    int start = rawText.indexOf("color='");
                    int end = rawText.indexOf("'>");
                    if (start + 7 < end) {
                        colorName = rawText.substring(start + 7, end);
                    }
                    else {
                        int start2 = rawText.indexOf("color=\"");
                        int end2 = rawText.indexOf("\">");
                        if (start2 + 7 < end2) {
                            colorName = rawText.substring(start2 + 7, end2);
                        }
                    }
                }
            }

            voiceItemView.contentText.setTextColor(context.getResources().getColor(colorForName(colorName)));
            voiceItemView.contentText.setText("");

            // Every "&lt" and "&gt" gets a ';' appended, so a bare "&lt" becomes the entity
            // Html.fromHtml renders as '<'.
            String txt = escapeAngleBrackets(rawText);
            setHtmlText(voiceItemView.contentText, txt, info.isPublished());
        }

        // Only these four author values show an avatar; the chain below always assigns one of the
        // role icons because it tests the same four names.
        if ("bridegroom".equals(info.getAuthor()) || "bride".equals(info.getAuthor()) || "grooms".equals(info.getAuthor())
                || "bridmaid".equals(info.getAuthor())) {

            int resId = -1;
            if ("bridegroom".equals(info.getAuthor())) {
                resId = R.drawable.ceremony_icon_chat_bridegroom;
            }
            else if ("bride".equals(info.getAuthor())) {
                resId = R.drawable.ceremony_icon_chat_bride;
            }
            else if ("grooms".equals(info.getAuthor())) {
                resId = R.drawable.ceremony_icon_chat_groomsmen;
            }
            else if ("bridmaid".equals(info.getAuthor())) {
                resId = R.drawable.ceremony_icon_chat_bridesmaids;
            }
            voiceItemView.avatarView.setBackgroundResource(resId);
            voiceItemView.avatarView.setVisibility(View.VISIBLE);
        }

        voiceItemView.timeText.setText("");
        voiceItemView.timeText.setText(info.getThumbUrl());
        voiceItemView.audioLengthText.setText("");
        // The clip length is read from getShareUrl as a long, with 0 as the fallback, and shown
        // unless a play state below overrides it.
        voiceItemView.audioLengthText.setText(TimeFormatUtils.formatVoiceDuration(NumberParser
                .parseLongOrDefault(info.getShareUrl(), 0)));

        LogUtil.trace("时间 "
                + TimeFormatUtils.formatVoiceDuration(NumberParser.parseLongOrDefault(info
                .getShareUrl(), 0)));

        // The item is stored on the audio layout so the shared clickListener can find out which
        // message was tapped.
        voiceItemView.audioLayout.setTag(info);
        voiceItemView.audioLayout.setOnClickListener(clickListener);
        voiceItemView.introButton.setVisibility(View.VISIBLE);
        // Default icon, kept for any state other than 1.
        voiceItemView.introButton.setBackgroundResource(R.drawable.plaza_icon_sonic_3);
        // getCount acts as the play state: 1 shows and starts the loading animation and hides the
        // button, 2 shows the stop icon, and 3 shows the playing icon. Any other value leaves the
        // default icon and the clip length.
        switch (info.getCount()) {
            case 1: {//加载中
                voiceItemView.loadingView.setVisibility(View.VISIBLE);
                voiceItemView.voiceAnimation = (AnimationDrawable) voiceItemView.loadingView
                        .getBackground();
                voiceItemView.voiceAnimation.start();
                voiceItemView.introButton.setVisibility(View.GONE);
            }
            break;
            case 2: {
                voiceItemView.introButton.setBackgroundResource(R.drawable.plaza_icon_stop);
                LogUtil.trace("正在播放 " + WeddingHallActivity.currentPlayTime);
                // In states 2 and 3, the clip length is replaced by
                // WeddingHallActivity.currentPlayTime when that value is not empty.
                if (!TextUtils.isEmpty(WeddingHallActivity.currentPlayTime))
                    voiceItemView.audioLengthText.setText(WeddingHallActivity.currentPlayTime);
            }
            break;
            case 3: {
                voiceItemView.introButton.setBackgroundResource(R.drawable.plaza_icon_playing);

                if (!TextUtils.isEmpty(WeddingHallActivity.currentPlayTime))
                    voiceItemView.audioLengthText.setText(WeddingHallActivity.currentPlayTime);
            }
            break;
        }

        return view;
    }

    @Override
    public void release() {
        super.release();

        // After this the list is null, so getCount must not be called again.
        if (items != null) {
            items.clear();
            items = null;
        }
    }

    private void setHtmlText(TextView view, String html,
                             boolean isHtml) {

        view.setText(Html.fromHtml(html, imageGetter, null));
        view.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = view.getText();

        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) view.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

            ImageSpan[] image_spans = sp.getSpans(0, end, ImageSpan.class);

            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // All spans are stripped and only URL and image spans are re-added, so any font colour
            // span from fromHtml is lost and the colour comes from setTextColor in getView.
            style.clearSpans(); // should clear old spans
            // Links of unpublished items get a VcardLinkSpan2 and links of published items a
            // VcardLinkRangeSpan, each covering the original link's range.
            for (URLSpan url : urls) {
                if (isHtml == false) {
                    VcardLinkSpan2 myURLSpan = new VcardLinkSpan2(this, url.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    VcardLinkRangeSpan myURLSpan = new VcardLinkRangeSpan(this, url.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

            // Emoji ImageSpans are reused at their old ranges.
            for (ImageSpan image_span : image_spans) {
                style.setSpan(image_span, sp.getSpanStart(image_span), sp.getSpanEnd(image_span),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // The maximum width from plaza_item_nick_width is only applied when the text came back
            // as a Spannable.
            view.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.plaza_item_nick_width));

            view.setText(style);
        }

    }

    /**
     * Same mapping as in WeddingChatListAdapter: #ff9a17 and #ae00ff, in any letter case, give the
     * husband and wife colours, and anything else gives wedding_normal_color.
     */
    private int colorForName(String colorStr) {
        if (!StringUtils.isEmpty(colorStr)) {
            if (colorStr.equalsIgnoreCase("#ff9a17")) {
                return R.color.wedding_husband_color;
            }
            else if (colorStr.equalsIgnoreCase("#ae00ff")) {
                return R.color.wedding_wife_color;
            }
        }
        return R.color.wedding_normal_color;
    }

    void showAtPeopleDialog(BaseActivity activity, UserInfo2 user) {

        // Every user gets the same wedding_at_people_voice entries, whatever the gender.
        atPeopleDialog = CustomDialog.newListDialog(activity, false, context.getResources().getStringArray(R.array.wedding_at_people_voice));
        atPeopleDialog.setIndexListener(new ItemActionListener(this, user, activity));

        atPeopleDialog.onSignal();
    }

    void openUserInfo(UserInfo2 user, BaseActivity activity) {
        // A null user is ignored; otherwise NewFriendInfo is started with the user under the extra
        // key user.
        if (user != null) {
            Intent intent = new Intent(activity, NewFriendInfo.class);
            intent.putExtra("user", user);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * replaceAll takes a regular expression, but these patterns have no special characters, so
     * each &lt and &gt simply gains a ';'.
     */
    private String escapeAngleBrackets(String inputText) {
        if (inputText.contains("&lt")) {
            inputText = inputText.replaceAll("&lt", "&lt;");
        }
        if (inputText.contains("&gt")) {
            inputText = inputText.replaceAll("&gt", "&gt;");
        }
        return inputText;
    }

}
