/*
 * Lists entries made of a name with an optional "+code" suffix under index-letter section headers.
 * Each row view is reused with a CountyListHolder as its tag. A header shows on row 0 and wherever
 * the index letter differs from the previous entry's. Before display the entry is split at "+"
 * into the name text and the code text. getPositionForSection scans for the first entry whose
 * index letter matches a section char.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.NameIndexUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class CountyListAdapter extends BaseAdapter implements SectionIndexer {
    private ArrayList items;

    /**
     * The context is accepted but not stored.
     */
    public CountyListAdapter(ArrayList list, Context context) {
        items = list;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        CountyListHolder countylistholder;
        if (view == null) {
            view = App.layoutInflater.inflate(R.layout.select_county_item, null);
            countylistholder = new CountyListHolder(this);
            countylistholder.sectionLayout = (LinearLayout) view.findViewById(R.id.section);
            countylistholder.titleText = (TextView) view.findViewById(R.id.tv_showTitle);
            countylistholder.cityText = (TextView) view.findViewById(R.id.tv_city);
            countylistholder.codeText = (TextView) view.findViewById(R.id.tv_code);
            view.setTag(countylistholder);
        } else {
            countylistholder = (CountyListHolder) view.getTag();
        }
        String s = (String) items.get(i);
        // The index letter is taken from the whole entry, code suffix included.
        String s1 = NameIndexUtil.getIndexLetter(s);
        if (i == 0) {
            countylistholder.sectionLayout.setVisibility(View.VISIBLE);
            countylistholder.titleText.setText(s1);
        } else {
            String s2 = (String) items.get(i - 1);
            // A blank previous entry leaves the header visibility as the recycled view last had
            // it.
            if (!StringUtils.isBlank(s2)) {
                if (!s1.equals(NameIndexUtil.getIndexLetter(s2))) {
                    countylistholder.sectionLayout.setVisibility(View.VISIBLE);
                    countylistholder.titleText.setText(s1);
                } else {
                    countylistholder.sectionLayout.setVisibility(View.GONE);
                }
            }
        }
        // split "name+code" into the name and the dialling code
        String s3 = "";
        if (!TextUtils.isEmpty(s)) {
            // For "Chile+56" the name becomes "Chile" and the code "+56", plus sign kept; an entry
            // without "+" shows in full with an empty code.
            if (s.trim().indexOf("+") != -1) {
                s3 = s.substring(s.trim().indexOf("+"));
                s = s.substring(0, s.trim().indexOf("+"));
            }
        }
        countylistholder.cityText.setText(s);
        countylistholder.codeText.setText(s3);
        return view;
    }

    public int getPositionForSection(int i) {
        for (int j = 0; j < items.size(); j++) {
            // Upper-cased first char of the index letter compared with the section as a char code;
            // -1 when no entry matches.
            char c = NameIndexUtil.getIndexLetter((String) items.get(j)).toUpperCase().charAt(0);
            if (c == i)
                return j;
        }

        return -1;
    }

    /**
     * Always 0, and getSections returns null, so only section-to-position lookup works.
     */
    public int getSectionForPosition(int i) {
        return 0;
    }

    public Object[] getSections() {
        return null;
    }
}
