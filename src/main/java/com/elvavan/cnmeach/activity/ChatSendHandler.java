/*
 * Starts and sends chat effects, switching on message.arg1. Each case checks chatMain state,
 * usually calls beginEffect and then sendEffect with the same number and chatUser's host. Cases 1,
 * 2, 3, 4, 7 and 14 need an empty host. All other cases need a non-empty one. The sendCount cap of
 * 3, the effect flags and the two locks decide which further checks apply.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class ChatSendHandler extends Handler {
    final ChatMain chatMain;

    ChatSendHandler(ChatMain chatmain) {
        super();
        chatMain = chatmain;
    }

    public void handleMessage(Message message) {
        // arg1 values with no case, such as 9 or 17, do nothing.
        switch (message.arg1) {
        case 1: {
            // Case 1 needs an empty host and sendCount below 3. For example, sendCount 2 passes
            // and 3 stops it.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() != 0
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(1);
            chatMain.sendEffect(1, chatMain.chatUser.getHost());
            break;
        }
        case 3: {
            // Case 3 additionally needs isActive and isEffectAllowed to be true.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() != 0
                    || !chatMain.isActive || !chatMain.isEffectAllowed()
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(3);
            chatMain.sendEffect(3, chatMain.chatUser.getHost());
            break;
        }
        case 2: {
            // Case 2 additionally needs isActive.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() != 0
                    || !chatMain.isActive || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(2);
            chatMain.sendEffect(2, chatMain.chatUser.getHost());
            break;
        }
        case 4: {
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() != 0
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(4);
            chatMain.sendEffect(4, chatMain.chatUser.getHost());
            break;
        }
        case 5: {
            // From here the host test is reversed: case 5 needs a non-empty host.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(5);
            chatMain.sendEffect(5, chatMain.chatUser.getHost());
            break;
        }
        case 6: {
            // Case 6 needs both firstEffectOn and secondEffectOn.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || !chatMain.firstEffectOn || !chatMain.secondEffectOn
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(6);
            chatMain.sendEffect(6, chatMain.chatUser.getHost());
            break;
        }
        case 7: {
            // Written as a positive test, this is the same condition as case 1: empty host and
            // sendCount below 3.
            if (chatMain.chatUser != null
                    && chatMain.chatUser.getHost().length() == 0
                    && chatMain.sendCount < 3) {
                chatMain.beginEffect(7);
                chatMain.sendEffect(7, chatMain.chatUser.getHost());
            }
            break;
        }
        case 8: {
            // Case 8 needs both flags off, the opposite of case 6.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || chatMain.firstEffectOn || chatMain.secondEffectOn
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(8);
            chatMain.sendEffect(8, chatMain.chatUser.getHost());
            break;
        }
        case 10: {
            // Cases 10 to 13 are gated by effectLock being 0 instead of the sendCount cap.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || chatMain.effectLock != 0)
                break;
            chatMain.beginEffect(10);
            chatMain.sendEffect(10, chatMain.chatUser.getHost());
            break;
        }
        case 11: {
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || chatMain.effectLock != 0)
                break;
            chatMain.beginEffect(11);
            chatMain.sendEffect(11, chatMain.chatUser.getHost());
            break;
        }
        case 13: {
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || chatMain.effectLock != 0)
                break;
            chatMain.beginEffect(13);
            chatMain.sendEffect(13, chatMain.chatUser.getHost());
            break;
        }
        case 12: {
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || chatMain.effectLock != 0)
                break;
            chatMain.beginEffect(12);
            chatMain.sendEffect(12, chatMain.chatUser.getHost());
            break;
        }
        case 14: {
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() != 0
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(14);
            chatMain.sendEffect(14, chatMain.chatUser.getHost());
            break;
        }
        case 15: {
            // Case 15 uses altEffectLock rather than effectLock.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || chatMain.altEffectLock != 0)
                break;
            chatMain.beginEffect(15);
            chatMain.sendEffect(15, chatMain.chatUser.getHost());
            break;
        }
        case 16: {
            // Case 16 needs thirdEffectOn and is still capped by sendCount.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || !chatMain.thirdEffectOn
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(16);
            chatMain.sendEffect(16, chatMain.chatUser.getHost());
            break;
        }
        case 18: {
            // Cases 18, 20 and 21 only need a host. They skip beginEffect and have no count or
            // lock check.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0)
                break;
            chatMain.sendEffect(18, chatMain.chatUser.getHost());
            break;
        }
        case 19: {
            // Case 19 needs fourthEffectOn and is capped by sendCount.
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0
                    || !chatMain.fourthEffectOn
                    || chatMain.sendCount >= 3)
                break;
            chatMain.beginEffect(19);
            chatMain.sendEffect(19, chatMain.chatUser.getHost());
            break;
        }
        case 20: {
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0)
                break;
            chatMain.sendEffect(20, chatMain.chatUser.getHost());
            break;
        }
        case 21: {
            if (chatMain.chatUser == null || chatMain.chatUser.getHost().length() <= 0)
                break;
            chatMain.sendEffect(21, chatMain.chatUser.getHost());
            break;
        }
        }
    }
}
