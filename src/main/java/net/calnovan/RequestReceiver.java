/*
 * Broadcast receiver that turns two kinds of request intents into calls on
 * LooveeService.controller. A tweet-list request forwards paging extras to requestTweetList. A
 * publish request, or a tweet-game send, forwards the full set of tweet extras to publishTweet.
 * Other actions, and intents without an action, are ignored.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.MagicInfo;
import net.dalrira.NotifyActions;
import net.dalrira.TrueWordAnswer;
import net.dalrira.TrueWordAsk;
import net.dalrira.TweetGame;

import java.util.ArrayList;

class RequestReceiver extends BroadcastReceiver {
    final LooveeService service;

    RequestReceiver(LooveeService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(NotifyActions.actionPlazaTweetlistReq)) {
                // Missing extras fall back to defaults: lastid -1, count 80 and reqtype 0. group
                // stays null when absent, and the last argument is always null.
                int lastId = intent.getIntExtra("lastid", -1);
                int count = intent.getIntExtra("count", 80);
                int requestType = intent.getIntExtra("reqtype", 0);
                String group = intent.getStringExtra("group");
                LooveeService.controller.requestTweetList(lastId, count, requestType, group, null);
            } else if (action.equals(NotifyActions.actionPlazaPublishReq) || action.equals(net.dalrira.BroadcastActions.ACTION_SEND_TWEET_GAME)) {
                // a game thrown on the plaza (GameGIfRunActivity) is published with the same extras
                boolean isTop = intent.getBooleanExtra("istop", false);
                // Both actions carry the same extras, and each missing string or serializable
                // extra arrives as null. istop defaults to false.
                String color = intent.getStringExtra("color");
                ArrayList<String> jids = intent.getStringArrayListExtra("jids");
                String body = intent.getStringExtra("body");
                // The "type" extra is read but not passed on.
                intent.getStringExtra("type");
                MagicInfo magicInfo = (MagicInfo)intent.getSerializableExtra("mMagicReq");
                String group = intent.getStringExtra("group");
                TrueWordAsk trueWordAsk = (TrueWordAsk)intent.getSerializableExtra("mTrueWordAsk");
                TrueWordAnswer trueWordAnswer = (TrueWordAnswer)intent.getSerializableExtra("mTruwWordAnswer");
                TweetGame tweetGame = (TweetGame)intent.getSerializableExtra("mTweetGame");
                String voice = intent.getStringExtra("voice");
                String length = intent.getStringExtra("len");
                String org = intent.getStringExtra("org");
                // Arguments are passed in the order the extras are read, and the "len" extra
                // becomes the length argument.
                LooveeService.controller.publishTweet(isTop, color, jids, body, magicInfo, group, trueWordAsk, trueWordAnswer, tweetGame, voice, length, org);
            }
        }

    }
}
