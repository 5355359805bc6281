/*
 * Binds show-room chat messages, held as ShowUser items, to list rows. getView reuses row views
 * through ChatViewHolder and shows a date header when a message falls on a different day from the
 * one before it. It then picks a text colour from the message's HTML and renders that HTML with
 * setHtmlContent. Rendering uses EmoticonImageGetter for inline images and swaps every link for a
 * VcardLinkSpan, so taps on links go to the in-app handler instead of the default URL handling.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class ChatAdapter extends BaseAdapter {

    /**
     * List owned by the caller; a null list gives zero rows, and getView casts each element to
     * ShowUser.
     */
    private ArrayList messages;
    private LayoutInflater inflater;
    private Context context;
    /**
     * One image getter is shared by every row this adapter renders.
     */
    private Html.ImageGetter imageGetter = new EmoticonImageGetter(this);

    public ChatAdapter(ArrayList messages, Context context) {
        this.context = context;
        this.messages = messages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.show_chat_item, null);
            holder = new ChatViewHolder(this);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.content_txt);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.date);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.time_txt);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }

        ShowUser mesg = (ShowUser) this.messages.get(position);

        // Recycled rows keep their old text and visibility, so every field is reset before this
        // message is bound.
        holder.contentText.setText("");
        holder.timeText.setText("");
        holder.dateText.setText("");
        holder.dateText.setVisibility(View.GONE);

        // joinTime is scaled by 1000, so it is read as seconds; e.g. 90 becomes 90000 ms.
        long msgTime = mesg.joinTime * 1000;
        holder.timeText.setText(DateUtils2.formatTime(msgTime));

        // A joinTime of 0 never gets a date header; the same case later hides the time and uses
        // the warning-notice colour.
        if (mesg.joinTime == 0) {
            holder.dateText.setVisibility(View.GONE);
        } else {
            // The first row always shows its date, since there is no earlier message to compare
            // with.
            if (position == 0) {
                holder.dateText
                        .setText(DateUtils2.formatDate(msgTime));
                holder.dateText.setVisibility(View.VISIBLE);

            } else {
                long preTime = ((ShowUser) this.messages
                        .get(position - 1)).joinTime * 1000;

                long dayGap = DateUtils2.daysBetween(msgTime, preTime);

                // The header appears only when daysBetween reports at least one day in either
                // direction, so a message on the same day as the one before it shows none.
                if (Math.abs(dayGap) >= 1) {
                    holder.dateText.setVisibility(View.VISIBLE);
                    holder.dateText
                            .setText(DateUtils2.formatDate(msgTime));

                }
            }
        }
        // This rewrites the stored message itself, so the list element keeps the '#535353' colour
        // for every later bind.
        mesg.city = mesg.city.replace("'white'", "'#535353'");

        // Rows with joinTime 0 take their colour from the resource and skip the HTML colour parse
        // below.
        if (mesg.joinTime == 0) {
            holder.timeText.setVisibility(View.GONE);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.show_warn_notice_color));

        } else {
            holder.timeText.setVisibility(View.VISIBLE);

            // The HTML colour is read out by hand because setHtmlContent clears the font span.
            // E.g. "<font color='#ff0000'>" gives endIndex 14, and substring(7, 14) = "#ff0000".
            // An empty value keeps the default, and so does a value that Color.parseColor cannot
            // parse.
            String colorValue = "#535353";
            if (mesg.city.indexOf("color='") != -1) {
                int beginIndex = mesg.city.indexOf("color='");

                // endIndex is measured from beginIndex, so it can be used directly on the
                // substring that starts at the colour attribute.
                int endIndex = mesg.city.substring(beginIndex).indexOf("'>");
                if (endIndex != -1) {
                    if (7 < endIndex) {
                        colorValue = mesg.city.substring(beginIndex).substring(
                                7, endIndex);
                    }
                }
            }
            int textColor;
            try {
                textColor = Color.parseColor(colorValue);
            } catch (IllegalArgumentException e) {
                textColor = Color.parseColor("#535353");
            }
            holder.contentText.setTextColor(textColor);
        }
        boolean isShower = mesg.isShower;
        setHtmlContent(holder.contentText, mesg.city, isShower);
        return convertView;
    }

    /**
     * Parses cmd as HTML, then rebuilds its text keeping only link and image spans; every other
     * span, font colours included, is dropped by clearSpans. Link spans are re-created as
     * VcardLinkSpan with the same URL and range, image spans are reattached unchanged, and the
     * rebuilt text replaces the old.
     */
    private void setHtmlContent(TextView mContentTV, String cmd, boolean flag) {
        Spanned spanned = Html.fromHtml(cmd, imageGetter, null);
        mContentTV.setText(spanned);
        // LinkMovementMethod lets the clickable spans receive taps.
        mContentTV.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = mContentTV.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mContentTV.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            ImageSpan[] imageSpans = sp.getSpans(0, end, ImageSpan.class);
            // Spans are copied from sp at their original start and end, which stay valid because
            // the builder holds the same characters.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();

            // replace the default link spans with in-app handlers
            for (URLSpan url : urls) {
                VcardLinkSpan span = new VcardLinkSpan(this,
                        url.getURL());
                style.setSpan(span, sp.getSpanStart(url), sp.getSpanEnd(url),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (ImageSpan imageSpan : imageSpans) {
                style.setSpan(imageSpan, sp.getSpanStart(imageSpan),
                        sp.getSpanEnd(imageSpan),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mContentTV.setText(style);
        }
    }

}
