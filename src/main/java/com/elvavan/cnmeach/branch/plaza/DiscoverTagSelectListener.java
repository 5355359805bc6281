/*
 * On tag selection it clears the fragment's chat-mode, show-all and visit-history flags and the
 * global chat-bar list flag. It stores the tag name as the title and the tag id as the chat-bar
 * type, then requests that tag's chat bars.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.adapter.TagSelectListener;
import com.elvavan.cnmeach.liaoba.model.TagInfo;

class DiscoverTagSelectListener implements TagSelectListener{
    final DiscoverFragment fragment;

    DiscoverTagSelectListener(DiscoverFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTagSelected(TagInfo tagInfo) {
        fragment.nowChatMode = false;
        fragment.showAllChatbars = false;
        fragment.flagVisitHistory = false;
        App.chatbarListFlag = false;
        fragment.title = tagInfo.getTagName();
        fragment.chatbarType = tagInfo.getTagId();
        // The id is passed as its decimal string, e.g. 12 as "12".
        fragment.requestTagChatbars(tagInfo.getTagId() + "");
    }
}
