/*
 * Routes clicks that arrive through onThrottledClick by view id. The actions are toggling the
 * overlay from the content areas, collapsing or expanding the chat area, following, and sending a
 * rose. Any other id is ignored.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;
import com.elvavan.duimianduixiang.R;

class ToolbarClickHandler extends DebouncedClickListener {
    final LooveeShowTimeActivity activity;

    ToolbarClickHandler(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        // Five ids share one action, so tapping any of those areas toggles the overlay.
        switch (v.getId()) {
            case R.id.func_layout:
            case R.id.user_layout:
            case R.id.chat_content:
            case R.id.sv_danmaku:
            case R.id.new_title_layout:
                activity.toggleOverlay();
                break;
            case R.id.change:
                // The flag flips before the animation runs, so animateChatContentArea and the
                // branches below see the new state. AnimationEndListener reads the same flag.
                activity.chatCollapsed = !activity.chatCollapsed;
                activity.animateChatContentArea(activity.chatCollapsed);

                // Expanded chat hides the level and guest layouts, attaches chatBlockClickListener
                // to chat_content_block, and hides actionFrame. Collapsed chat does the reverse
                // and clears that click listener with null.
                if (!activity.chatCollapsed) {
                    activity.hideViewById(R.id.level_to_layout);
                    activity.hideViewById(R.id.guibin_layout);
                    activity.setViewClickListener(R.id.chat_content_block,
                            activity.chatBlockClickListener);
                    activity.hideView(activity.actionFrame);
                } else {
                    activity.showViewById(R.id.level_to_layout);
                    activity.showViewById(R.id.guibin_layout);
                    activity.setViewClickListener(R.id.chat_content_block, (View.OnClickListener) null);
                    activity.showView(activity.actionFrame);
                }
                break;
            case R.id.guanzhu_frame:
                activity.toggleFollow();
                break;
            case R.id.send_rose_layout:
                activity.sendRose();
                break;

            default:
                break;
        }
    }
}
