/*
 * Turns a list of Message2 notices into list rows built in code, with no layout file. getView
 * builds a row's views once, stores them in a RowViews object kept as the row's tag, and refills
 * them for each position. Taps go to FriendNoticeClickListener, MessageClickListener and
 * ShareClickListener. For them, the avatar and the text carry the message as their tag, and the
 * link carries its URL.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.dalrira.ContactEntry;
import net.dalrira.Message2;

/**
 * The rows of the notice lists (messages left, visits, system and organization notices): the
 * sender's avatar and nick (a tap opens the sender's page), the time, and the text with its
 * emoji (a tap opens the message). A notice with an action link shows it; a tap follows the link.
 */
public class NewNoticeAdapter extends BaseAdapter {
    /**
     * Passed as the last loadImage argument for every avatar this adapter loads.
     */
    private static final String IMAGE_TAG = "NewNoticeAdapter";

    final BaseActivity activity;
    final Handler gotoHandler;
    public NoticeType noticeType = NoticeType.TYPE_NORMAL;
    private final ArrayList items;
    private final LayoutInflater inflater;
    /**
     * Month, day and time with no year, in the default locale: a notice at 09:05 on 3 March shows
     * "03-03 09:05".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public NewNoticeAdapter(BaseActivity activity, ArrayList items, LayoutInflater inflater, Handler handler) {
        this.activity = activity;
        this.items = items;
        this.inflater = inflater;
        this.gotoHandler = handler;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row's place and not the notice it
        // shows.
        return position;
    }

    /**
     * The views of one row, kept as the row's tag so a recycled row is refilled without building
     * its views again.
     */
    private static class RowViews {
        NetworkedCacheableImageView avatar;
        TextView nick;
        TextView time;
        TextView content;
        TextView link;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row;
        if (convertView == null) {
            row = new RowViews();
            // Sizes are given in dp and scaled by the screen density: at density 2.0 the padding
            // is 20 px and the avatar 96 px square.
            float density = activity.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setPadding(padding, padding, padding, padding);
            row.avatar = new NetworkedCacheableImageView(activity);
            int size = (int) (48 * density);
            layout.addView(row.avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            LinearLayout header = new LinearLayout(activity);
            row.nick = new TextView(activity);
            // Width 0 with weight 1 gives the nick all the space the time does not take, so the
            // time sits at the right end.
            header.addView(row.nick, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.time = new TextView(activity);
            header.addView(row.time);
            texts.addView(header);
            row.content = new TextView(activity);
            texts.addView(row.content);
            row.link = new TextView(activity);
            texts.addView(row.link);
            layout.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            layout.setTag(row);
            convertView = layout;
        } else {
            // A recycled row always comes from this adapter, so its tag is the RowViews set above.
            row = (RowViews) convertView.getTag();
        }
        Message2 message = (Message2) items.get(position);
        row.avatar.loadImage(App.getImageUrl(message.getFromAvatar()), false, 100f, IMAGE_TAG);
        // The tag is set on every bind, so a recycled avatar points at its new message and not the
        // one it showed before.
        row.avatar.setTag(message);
        row.avatar.setOnClickListener(new FriendNoticeClickListener(this));
        row.nick.setText(message.getFromNick());
        // A notice with no date shows an empty time.
        row.time.setText(message.getDate() == null ? "" : timeFormat.format(message.getDate()));
        String body = message.getBody();
        // The body is read as HTML, and each img tag in it is drawn through EmojiImageGetter; an
        // empty or null body shows nothing.
        row.content.setText(TextUtils.isEmpty(body) ? "" : Html.fromHtml(body, new EmojiImageGetter(this), null));
        row.content.setTag(message);
        row.content.setOnClickListener(new MessageClickListener(this));
        // The link is the message's first button (its label and its href), as the parser keeps it.
        ContactEntry button = message.getButtonList() == null || message.getButtonList().isEmpty()
                ? null : (ContactEntry) message.getButtonList().get(0);
        // Rows are recycled, so the link is hidden explicitly when this notice has no first button
        // or its URL is empty; otherwise a previous notice's link would stay visible.
        if (button == null || TextUtils.isEmpty(button.getUrl())) {
            row.link.setVisibility(View.GONE);
        } else {
            row.link.setVisibility(View.VISIBLE);
            row.link.setText(button.getLabel());
            row.link.setTag(button.getUrl());
            row.link.setOnClickListener(new ShareClickListener(this));
        }
        return convertView;
    }
}
