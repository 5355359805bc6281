package com.elvavan.cnmeach.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.callback.SmileyCallback;
import com.elvavan.cnmeach.view.MyGiftScrollLayout;
import com.elvavan.cnmeach.view.PageControlView;
import com.elvavan.duimianduixiang.R;

/**
 * The emoticons: the table that turns a "{name}" or "{07}" token of a text into its picture, and
 * the panel a screen shows to pick one (pages of faces that scroll sideways, with dots for the
 * page). A picked face reaches the callback with code 2 and its index in the panel: indexes below
 * emoticons.length are the named ones, the rest are the numbered faces "{00}", "{01}", ...
 */
public class EmojiTable {

    /** The named emoticons' tokens, "{name}", in panel order. */
    public static final String[] emoticons = {};

    /** The pictures of the named emoticons, parallel to emoticons. */
    public static final int[] codeResIds = {};

    /** The numbered faces: the picture of "{07}" is indexResIds[7]. */
    public static final int[] indexResIds = {R.drawable.face_00, R.drawable.face_01, R.drawable.face_02,
            R.drawable.face_03, R.drawable.face_04, R.drawable.face_05, R.drawable.face_06, R.drawable.face_07,
            R.drawable.face_08, R.drawable.face_09, R.drawable.face_10, R.drawable.face_11, R.drawable.face_12,
            R.drawable.face_13, R.drawable.face_14, R.drawable.face_15, R.drawable.face_16, R.drawable.face_17,
            R.drawable.face_18, R.drawable.face_19, R.drawable.face_20, R.drawable.face_21, R.drawable.face_22,
            R.drawable.face_23, R.drawable.face_24, R.drawable.face_25, R.drawable.face_26, R.drawable.face_27,
            R.drawable.face_28, R.drawable.face_29, R.drawable.face_30, R.drawable.face_31, R.drawable.face_32,
            R.drawable.face_33, R.drawable.face_34, R.drawable.face_35, R.drawable.face_36, R.drawable.face_37,
            R.drawable.face_38, R.drawable.face_39, R.drawable.face_40, R.drawable.face_41, R.drawable.face_42,
            R.drawable.face_43, R.drawable.face_44, R.drawable.face_45, R.drawable.face_46, R.drawable.face_47,
            R.drawable.face_48, R.drawable.face_49, R.drawable.face_50, R.drawable.face_51, R.drawable.face_52,
            R.drawable.face_53, R.drawable.face_54, R.drawable.face_55};

    /**
     * The picture of the numbered face with these digits ("07" gives indexResIds[7]), or 0 when
     * no face has that number.
     */
    public static int indexResId(String digits) {
        int index = digits.length() < 10 ? Integer.parseInt(digits) : -1;
        return index >= 0 && index < indexResIds.length ? indexResIds[index] : 0;
    }

    /** Every picture of the panel, in panel order: the named ones, then the numbered faces. */
    static final int[] emoticonIds = concat(codeResIds, indexResIds);

    /** Faces on one page of the panel: three rows of seven. */
    private static final int PAGE_SIZE = 21;
    private static final int COLUMNS = 7;
    /** The mode of the face pages; the screens act on selections of this code. */
    private static final int MODE_FACES = 2;

    /** The page dots, and the pages of faces; a screen adds both to its layout. */
    public View header;
    public View grid;
    /** Hears the picked faces. */
    SmileyCallback selectListener;

    public EmojiTable() {
        Context context = App.appContext;
        MyGiftScrollLayout pages = new MyGiftScrollLayout(context, null);
        int pageCount = (emoticonIds.length + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int page = 1; page <= pageCount; page++) {
            int from = (page - 1) * PAGE_SIZE;
            int[] items = new int[Math.min(PAGE_SIZE, emoticonIds.length - from)];
            System.arraycopy(emoticonIds, from, items, 0, items.length);
            GridView faces = new GridView(context);
            faces.setNumColumns(COLUMNS);
            faces.setGravity(Gravity.CENTER);
            faces.setAdapter(new FaceAdapter(context, items));
            faces.setOnItemClickListener(new PageClickListener(this, items, page, PAGE_SIZE, MODE_FACES));
            pages.addView(faces);
        }
        pages.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                App.dpToPx(context, 150)));
        PageControlView dots = new PageControlView(context);
        dots.setGravity(Gravity.CENTER);
        dots.bindScrollLayout(pages);
        dots.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header = dots;
        grid = pages;
    }

    public void setCallback(SmileyCallback callback) {
        selectListener = callback;
    }

    private static int[] concat(int[] first, int[] second) {
        int[] all = new int[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** The faces of one page. */
    private static final class FaceAdapter extends BaseAdapter {
        private final Context context;
        private final int[] items;

        FaceAdapter(Context context, int[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView face = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            int size = App.dpToPx(context, 40);
            face.setLayoutParams(new AbsListView.LayoutParams(size, size));
            face.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            face.setImageResource(items[position]);
            return face;
        }
    }
}
