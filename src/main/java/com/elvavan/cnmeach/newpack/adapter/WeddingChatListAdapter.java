/*
 * Lists wedding chat messages as ArticleInfo2 rows: the message HTML comes from getCoverUrl, the
 * time text from getThumbUrl and the sender role from getAuthor. getView picks a text colour from
 * a font colour in unpublished messages and renders the HTML through setHtmlText. setHtmlText
 * swaps every link for a VcardLinkSpan or a VcardLinkSpanAlt, depending on isPublished. Tapping a
 * vcard link leads back to showAtPeopleDialog, whose dialog is kept in atPeopleDialog so
 * WeddingAtPeopleCallback can call openUserInfo and dismiss it.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ArticleInfo2;
import net.dalrira.UserInfo2;

public class WeddingChatListAdapter extends BaseImageAdapter {

    final private String tag = "WeddingChatListAdapter";

    private Context context;

    private ArrayList items;

    /**
     * Package-visible so WeddingAtPeopleCallback can dismiss it; replaced each time
     * showAtPeopleDialog runs.
     */
    CustomDialog atPeopleDialog;

    /**
     * One image getter serves every row, turning emoji img sources into drawables during
     * Html.fromHtml.
     */
    private Html.ImageGetter imageGetter = new WeddingChatImageGetter(this);

    public WeddingChatListAdapter(Context m, ArrayList items) {
        super();
        this.context = m;
        // The caller's list is stored, not copied, so release() clears the caller's list as well.
        this.items = items;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        ChatItemHolder holder;
        // A new row view is inflated only when no recycled view is offered; its holder is kept as
        // the view's tag for reuse.
        if (convertView == null) {

            /** inflater view from xml layout file name */
            view = App.layoutInflater.inflate(R.layout.wedding_chat_list_item, null);

            holder = new ChatItemHolder(this);
            holder.timeView = (TextView) view.findViewById(R.id.time_txt);
            holder.contentView = (TextView) view.findViewById(R.id.content_txt);
            holder.avatarView = (ImageView) view.findViewById(R.id.actor_img);
            view.setTag(holder);

        }
        else {
            /** get cached view */
            holder = (ChatItemHolder) convertView.getTag();
            view = convertView;
        }

        ArticleInfo2 info = (ArticleInfo2) items.get(position);

        String rawText = info.getCoverUrl();
        if (TextUtils.isEmpty(rawText) == false) {

            // Published items, and colours colorForName does not recognise, keep this default,
            // which maps to wedding_normal_color.
            String colorName = "normal_color";

            // take the color value out of color='...' or color="..."
            if (info.isPublished() == false) {
                // Example: for <font color='#ff9a17'>hi</font>, start is 6 and end is 20, so
                // colorName becomes #ff9a17 and the text turns wedding_husband_color. The color="
                // form is only examined when color=' also occurs but '> does not follow it.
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

            holder.contentView
                    .setTextColor(context
                            .getResources().getColor(
                                    colorForName(colorName)));

            holder.contentView.setText("");

            // Every "&lt" and "&gt" gets a ';' appended, so a bare "&lt" becomes the entity
            // Html.fromHtml renders as '<'.
            String txt = escapeAngleBrackets(rawText);
            // isPublished decides which link span replaces each URL in the rendered text.
            setHtmlText(holder.contentView, txt, info.isPublished());
        }

        holder.timeView.setText("");
        holder.timeView
                .setText(info.getThumbUrl());

        // The avatar is hidden first so a recycled row does not keep the icon of a previous
        // sender; only the four role names below show it.
        holder.avatarView.setVisibility(View.GONE);
        if ("bridegroom".equals(info.getAuthor()) || "bride".equals(info.getAuthor()) || "grooms".equals(info.getAuthor())
                || "bridmaid".equals(info.getAuthor())) {

            // Starts at -1 but is always replaced, because the outer condition tests the same four
            // names as the branches.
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
            holder.avatarView.setBackgroundResource(resId);
            holder.avatarView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void release() {
        super.release();

        // Empties and drops the list, so getCount must not be called on this adapter afterwards.
        if (items != null) {
            items.clear();
            items = null;
        }
    }

    private void setHtmlText(TextView view, String html,
                             boolean isHtml) {

        // fromHtml calls imageGetter for each img tag, and LinkMovementMethod is what lets the
        // clickable spans receive taps.
        view.setText(Html.fromHtml(html, imageGetter, null));
        view.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = view.getText();

        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) view.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

            ImageSpan[] image_spans = sp.getSpans(0, end, ImageSpan.class);

            // The text is copied and stripped of all spans, and only URL and image spans are put
            // back. Any other span fromHtml created, such as a font colour, is dropped, so the row
            // colour comes from setTextColor in getView.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans(); // should clear old spans
            for (URLSpan url : urls) {
                if (isHtml == false) {
                    VcardLinkSpan myURLSpan = new VcardLinkSpan(this, url.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    VcardLinkSpanAlt myURLSpan = new VcardLinkSpanAlt(this, url.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

            // The original ImageSpans are reused unchanged, so the emoji drawables stay at their
            // positions.
            for (ImageSpan image_span : image_spans) {
                style.setSpan(image_span, sp.getSpanStart(image_span), sp.getSpanEnd(image_span),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            view.setText(style);
        }

    }

    /**
     * Maps a colour string to a colour resource id, ignoring case: #FF9A17 gives
     * wedding_husband_color, #ae00ff gives wedding_wife_color, and null, empty or any other value
     * gives wedding_normal_color.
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

        // Male users get the wedding_at_people_man entries and everyone else gets
        // wedding_at_people_femal; their order must match indexes 0 and 1, which
        // WeddingAtPeopleCallback acts on.
        atPeopleDialog = CustomDialog.newListDialog(activity, false, "male".equals(user.getGender()) ? context.getResources()
                .getStringArray(R.array.wedding_at_people_man) : context.getResources()
                .getStringArray(R.array.wedding_at_people_femal));
        atPeopleDialog.setIndexListener(new WeddingAtPeopleCallback(this, user, activity));

        atPeopleDialog.onSignal();
    }

    void openUserInfo(UserInfo2 user, BaseActivity activity) {
        // A null user is ignored; otherwise NewFriendInfo is started through
        // startActivityWithAnim, with the user under the extra key user.
        if (user != null) {
            Intent intent = new Intent(activity, NewFriendInfo.class);
            intent.putExtra("user", user);
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * replaceAll takes a regular expression, but these patterns contain no special characters, so
     * they match literally.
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
