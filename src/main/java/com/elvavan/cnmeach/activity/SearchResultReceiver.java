/*
 * Applies search broadcasts to the search result screen. A result page is appended to the results,
 * and the footer and more controls follow whether more pages exist. For zodiac and hobby searches
 * a tip line is also shown. An icon download redraws the list only when the icon belongs to a
 * listed user. Loading is hidden for every broadcast received.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.Locale;

class SearchResultReceiver extends BroadcastReceiver {
    final SearchResultActivity activity;

    SearchResultReceiver(SearchResultActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Loading is hidden before the action is checked, so any broadcast, even one not handled
        // below, ends the loading state.
        activity.hideLoading();

        if (action.equals(NotifyActions.getSearchEvent)) {
            ArrayList<UserInfo2> list = (ArrayList<UserInfo2>) intent.getSerializableExtra("list");
            String matchList = "";
            // matchZodiacList is read without a null check, so the sender must always include it.
            // Entries are joined with trailing spaces, e.g. [A, B] gives "A B ".
            ArrayList<String> matchZodiacList = (ArrayList<String>) intent.getSerializableExtra("matchZodiacList");
            if (matchZodiacList.size() > 0) {
                for (String str : matchZodiacList) {
                    matchList += str + " ";
                }
            }

            boolean more = intent.getBooleanExtra("more", false);
            // Re-enables the get-more button that SearchResultSearchClickListener disabled while
            // the request ran.
            activity.getMoreButton.setEnabled(true);
            // With no further pages, the footer is removed from the list; otherwise the more
            // layout is made visible.
            if (!more) {
                activity.resultList.removeFooterView(activity.footerView);
            } else {
                activity.moreLayout.setVisibility(View.VISIBLE);
            }
            if (list.size() > 0) {
                activity.hasLoadedData = true;

                // Results are appended rather than replaced, so each page builds on the earlier
                // ones.
                activity.results.addAll(list);
                activity.resultList.setVisibility(View.VISIBLE);
                activity.noResultLayout.setVisibility(View.GONE);
                // Search type 3 shows the matched constellations. In Chinese locales the label
                // also names the other gender: female session users see the male label, and
                // everyone else sees the female label.
                if (activity.searchType == 3) {
                    if (Locale.getDefault().getLanguage().contains("zh")) {
                        if (App.Session.getGender().equals("female")) {
                            activity.tipView.setText(activity.getString(R.string.constellations_which_match_you) + activity.getString(R.string.string_male) + ":" + matchList);
                        } else {
                            activity.tipView.setText(activity.getString(R.string.constellations_which_match_you) + activity.getString(R.string.string_female) + ":" + matchList);
                        }
                    } else {
                        activity.tipView.setText(activity.getString(R.string.constellations_which_match_you) + ":" + matchList);
                    }
                    activity.tipView.setVisibility(View.VISIBLE);
                }
                // Search type 4 shows the chosen hobby, reveals the choose-again button and swaps
                // the square button's background.
                if (activity.searchType == 4) {
                    activity.tipView.setText(activity.getString(R.string.hobby_which_you_choose) + ":" + activity.hobby);
                    activity.tipView.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.choose_again).setVisibility(View.VISIBLE);

                    activity.findViewById(R.id.square_button).setBackgroundResource(R.drawable.toolbar_button_right_selector);
                }
            } else {
                // An empty page shows the no-result layout only when nothing was loaded before, so
                // a final empty page keeps earlier results on screen.
                if (activity.results.size() == 0) {
                    activity.noResultLayout.setVisibility(View.VISIBLE);
                }
            }
            activity.adapter.notifyDataSetChanged();
        } else if (action.equals(NotifyActions.downloadIconSuccess)) {
            String viewid = intent.getStringExtra("viewid");
            UserInfo2 info;
            // Scans for the first result whose icon id matches the downloaded one and redraws
            // once; a null viewid never matches.
            for (int i = 0; i < activity.results.size(); i++) {
                info = (UserInfo2) activity.results.get(i);
                if (viewid != null && info != null && viewid.equals(info.getIconId())) {
                    if (activity.adapter != null)
                        activity.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
