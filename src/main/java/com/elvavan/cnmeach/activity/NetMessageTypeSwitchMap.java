/*
 * Builds, once when the class loads, an int table indexed by EventType ordinal in which each
 * listed constant receives a fixed label from 1 to 229 in listing order, so that numbers read from
 * it stay tied to constant names even if the enum's declaration order changes. The only state is
 * the static array, sized from EventType.values(); the static block fills it right after the array
 * is created, and any constant not listed keeps the default 0. Each store sits in its own try, so
 * a constant absent from the EventType loaded at run time is skipped without stopping the rest.
 */
package com.elvavan.cnmeach.activity;

import net.calnovan.EventType;

// Maps NetMessageType ordinals to the case labels of switch statements over that enum.
class NetMessageTypeSwitchMap {
    /**
     * Sized from EventType.values().length, so each ordinal, which runs from 0 to that length
     * minus one, is a valid index and no store below can go out of bounds. Java zero-fills new int
     * arrays, so slots that the block never reaches, or whose store fails, read as 0. The
     * declaration comes before the static block, and static initializers run in textual order, so
     * the array exists before the first store. values() returns a fresh copy each call and is used
     * here only for its length; final fixes the reference, not the contents.
     */
    static final int[] $SwitchMap$net$util$NetMessageType = new int[EventType.values().length];

    static {
        // Java runs this block once, when the class is first initialized, and makes other threads
        // wait until it completes, so no reader can observe a half-filled table. Only
        // NoSuchFieldError is caught by the stores below. Any other failure propagates and leaves
        // this class unusable, for example one thrown while EventType initializes during the
        // values() call above.
        try {
            // Label 1 goes to whatever slot ORG_SET_ZHAOMU.ordinal() names: were that ordinal 7,
            // table[7] would become 1, and table[0] would stay 0 unless some other listed constant
            // has ordinal 0. Labels start at 1 so that 0 can stand for a constant that has no
            // entry.
            $SwitchMap$net$util$NetMessageType[EventType.ORG_SET_ZHAOMU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each store has its own try, so the catches are independent. If the constant read on the
        // next line is missing from the EventType present at run time, the field access throws
        // NoSuchFieldError before ordinal() or the store happens. That one slot is left as 0, and
        // execution continues with the following try.
        try {
            // Labels follow listing order, not ordinal order: this entry gets 2 because it is
            // second here, whatever its position in EventType's declaration. If EventType's
            // constants were reordered, their ordinals would shift, but this block reads the
            // ordinals again when the class loads, so ORG_ZHAOMU_LIST_INFO still maps to 2.
            $SwitchMap$net$util$NetMessageType[EventType.ORG_ZHAOMU_LIST_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Each label written is one more than the previous entry's, so the labels are distinct
            // positive numbers and two different listed constants cannot end up with the same
            // label. If the same constant were ever listed twice, the later store would overwrite
            // the earlier label in its slot.
            $SwitchMap$net$util$NetMessageType[EventType.ORG_ZHAOMU_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // NoSuchFieldError extends IncompatibleClassChangeError, and only the narrower type is
            // caught. If REUQEST_JIEHUN existed but failed to link as a static field for another
            // reason, the broader error would escape the block.
            $SwitchMap$net$util$NetMessageType[EventType.REUQEST_JIEHUN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // The catch body is empty and the caught error is discarded, so a skipped constant
            // leaves nothing behind in the log. The only visible trace is its slot reading 0
            // instead of 5.
            $SwitchMap$net$util$NetMessageType[EventType.REQUEST_WEDDING_DETAILS_RESULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.RESPONSE_QIUHUN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.REQUEST_WEDDING_BUZHI_INFO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.QINGTIE_PRICE_INFO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Worked lookup: once the block has run, table[BUY_QINGTIE.ordinal()] yields 9. The slot
        // of a constant that appears nowhere in this list yields 0, which matches none of the
        // labels 1 through 229.
        try {
            $SwitchMap$net$util$NetMessageType[EventType.BUY_QINGTIE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.COMMIT_WEDDING_BUZHI.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.INVITE_WEDDING_USER_RESULT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.QINGTIE_FAST_YAOQING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.QINGTIE_DETAILS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // A new entry takes a fresh try block with the next unused label, 230 after the last
            // one, rather than a number already in use. Reusing a number such as 14 would make two
            // constants indistinguishable to any code that tests these values.
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_INFO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SEND_LOVEHOME_GIFT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.RESPONSE_LIHUN.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_MEILI.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_CD.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Each store resolves its constant by name when it runs. If EventType were rebuilt
            // without CANCLE_LIHUN while this class was not, this line would take the
            // NoSuchFieldError path and the slot would stay 0. Rebuilding both together would
            // instead fail at the build step, because the name would no longer exist.
            $SwitchMap$net$util$NetMessageType[EventType.CANCLE_LIHUN.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_GIFT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_SUGAR_AND_REDPACKT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_VIP_COMING.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_GIFT_RANK.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_PAOMADENG_JOIN.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_PAOMADENG_SERVER.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEDDING_EFFECT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.PERSION_TUIJIAN_BACKGROUND.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_CITY_IN_AREA.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // Slots can outnumber labels. If EventType declared 240 constants and all 229 names
            // here resolved, 11 slots would remain 0. If it declared exactly 229 distinct
            // constants, all of them listed and resolvable, no slot would be 0.
            $SwitchMap$net$util$NetMessageType[EventType.SEND_BIND_EMAIL_AGAIN.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.REQUEST_INVITE_CODE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.WEIBO_BIND.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.UN_WEIBO_BIND.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.BIND_EMAIL.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.BIND_PHONE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHOOICE_TRUE_WORD.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // Enum.ordinal() gives the zero-based position in EventType's declaration. If
            // ORG_XUNZHANG were declared fourth, its ordinal would be 3 and this store would set
            // table[3] to 36, regardless of where the constant sits in this list.
            $SwitchMap$net$util$NetMessageType[EventType.ORG_XUNZHANG.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.ORG_SIGN.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.REQUEST_XIEHOU.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.BUY_YUEHUI_COUNT.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.PICK_QUICKLY_XUEHUI_FREE_COUNT.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.QUICKLY_XUEHUI_COUNT.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XIUQIU_RANK.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.EDIT_ORG.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XIE_REN_FU_ORG_BOSS.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.REN_MING_FU_ORG_BOSS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            // The array reference is final but its elements are not, so any code in this package
            // that writes into the array changes what later lookups return. The stores in this
            // block happen once, during initialization.
            $SwitchMap$net$util$NetMessageType[EventType.ORG_MEMBER_LSIT.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.QUERY_SPECT_ORG.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.REQUEST_ORG.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CREATE_ORG.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.ALL_ORGS.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.OTHER_TUDI_LIST.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.MY_ZUJI.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.MINGREN_DETAILS.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.ACTIVE_MEDAL.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.MEDAL_LIST.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SEARCH_ORG.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.ORG_K_GE_RANK.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.ZHI_ZUN_FORBIT_USER.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GE_REN_K_GE_DETAILS.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            // Building the table costs one static field read, one ordinal() call and one array
            // store per entry, 229 in all, paid once at load. After that, turning a constant into
            // its label is a single array read.
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_DELETE_MSG.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_SYSTEM_MSG.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_RENAME_ROOM.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.TASK_COMPLETED_NOTIFY_UI.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_ADD_ROSE_RESULT.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.NOTICE_SHOW_PAO_MA_DENG.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.NOTICE_RECEIVE_SHOW_GIFT_NOTIFY.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_FREE_RED_PACKET.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_USER_JOIN_ROOM.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_USER_QUIT_ROOM.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            // Java identifiers are case-sensitive, so SHOW_GIFT_lIST and the label-93 entry
            // SHOW_GIFT_LIST are two separate constants. They have separate ordinals, separate
            // slots and separate labels, 70 and 93.
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_GIFT_lIST.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_KICK_OUT_NOTIFY.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_SHOWER_SWITCH.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.PLAZA_ANIMATION_END.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_SLIP_TIP.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_SEND_MSG.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_APPLY_SHOWER.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SET_APPLY_SHOWER.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_SEND_SHOT.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_SEND_BONUS_RAIN.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_NEW_BONUS_RAIN.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_GRAB_BONUS_RAIN.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_SEND_GIFT.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_MODIFY_ROOM.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_OPEN_PHOTOS.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_REPORT_USER.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_CONFIG_VALUE.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_USER_JOIN.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_MSG_HISTORY.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_NEW_MSG.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_APPLY_SHOWER_LIST.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_UPDATE_DETAIL.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_NEW_SHOT.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            // This name differs from the label-70 entry only in the case of one letter. The two
            // resolve to different fields, so neither store overwrites the other.
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_GIFT_LIST.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_DANMU_HISTORY.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_VIG_LIST.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_ONLINE_USERS.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_KICK_USER.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_FOLLOW_RESULT.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_PRAISE_RESULT.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            // Consecutive labels imply no relation between their constants. 100 here and 101 for
            // SHOW_ROOM_INFO record only listing order, and nothing in the table groups or ranks
            // constants by number.
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_LOGIN_SUCCESS.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_ROOM_INFO.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_LOGIN_FAILED.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_UPDATE_LOCAL_GIFT_EVENT.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_RSP_ORG_INVITE.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_HORSE_MATCH_MY_MATCH_RECORD_EVENT.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_HORSE_MATCH_RANK_DETAIL_EVENT.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_HORSE_MATCH_STATE_CHANGED_EVENT.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_HORSE_MATCH_TAKE_STAKIN_EVENT.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            // Each entry reads only its own constant, so the order of these try blocks affects
            // only which label number a constant gets, never which slot is written. Moving this
            // entry elsewhere while keeping 109 would leave the filled table unchanged.
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CONNECTION_ESTABLISHED_EVENT.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CONNECTION_LOST_EVENT.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_MARRIAGE_HECI.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_MARRIAGE_HECI_UPDATE.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.UI_EVENT_RECORDE_AUDIO_ERROR.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_WEDDING_GREET_PRICE.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_UPDATE_LOCAL_MONEY_EVENT.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CHARGE_INDEX_INFO.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CHECK_RECHARGE_ITEMS.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_DAY_LOGIN_REWARD.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_GET_USER_CENTER.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_GIFT_SENDER_RANK.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_UI_REFRESH_XIANGHU.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_GET_MY_HOT_RANK_INFO.ordinal()] = 122;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_RENMING_ORG_BOSS.ordinal()] = 123;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_GET_MINI_VCARD.ordinal()] = 124;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_GET_HORSE_STATUS.ordinal()] = 125;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_KGE_HISTORY_INFO.ordinal()] = 126;
        } catch (NoSuchFieldError e) {}
        try {
            // No slot corresponds to null. An index comes only from calling ordinal() on a
            // constant, and calling it on a null reference throws NullPointerException before any
            // array access.
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_NEW_XIEHOU_EVENT.ordinal()] = 127;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_WEDDING_LIST.ordinal()] = 128;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_ROBBER_STAT.ordinal()] = 129;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_ROBBER_START.ordinal()] = 130;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_SHARE_UNLOCK_RESULT.ordinal()] = 131;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_REQUEST_DATI.ordinal()] = 132;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_DATI_RIGHT_REQUEST.ordinal()] = 133;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_EXIT_DATI.ordinal()] = 134;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_GET_ORG_BOX_INFO.ordinal()] = 135;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_OPEN_ORG_BOX.ordinal()] = 136;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CHECK_ADS_WALL.ordinal()] = 137;
        } catch (NoSuchFieldError e) {}
        try {
            // As a check on the numbering, this is the 138th try block and it stores 138. The
            // label of any entry equals the count of stores up to and including it.
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CREATE_PHONE_REGISTER_VERIFY_CODE.ordinal()] = 138;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CREATE_PHONE_RESET_PWD_VERIFY_CODE.ordinal()] = 139;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_PHONE_RESET_PWD_RESULT.ordinal()] = 140;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CHECK_PHONE_EXIST.ordinal()] = 141;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_CHECK_VERIFY_CODE.ordinal()] = 142;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_IN_BLACKLIST_NOTICE.ordinal()] = 143;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_TODAY_JIANGLI.ordinal()] = 144;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_ZONE_MAIN_HOME_PAGER.ordinal()] = 145;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_ZONE_MAIN_THREE_RANK.ordinal()] = 146;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_ZONE_MAIN_SEARCH_ROOM.ordinal()] = 147;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_ZONE_MAIN_RECOMMEND.ordinal()] = 148;
        } catch (NoSuchFieldError e) {}
        try {
            // Once written, a slot such as this one holding 149 keeps that value for the life of
            // the loaded class unless other code writes the array. The block never clears or
            // revisits a slot after storing into it.
            $SwitchMap$net$util$NetMessageType[EventType.CREATE_SHOW_ROOM.ordinal()] = 149;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.ORGANIZATION_FILL_DATING.ordinal()] = 150;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.RECHARGE_ALIPAY_AUTHCODE.ordinal()] = 151;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.REPORT_USER_RESULT.ordinal()] = 152;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_RANK_DATA.ordinal()] = 153;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_LITANG_WED_INFO.ordinal()] = 154;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_LITANG_WED_RANK_LIST.ordinal()] = 155;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_LITANG_JIEYI_RANK_LIST.ordinal()] = 156;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_LITANG_JIYYI_INFO.ordinal()] = 157;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_USER_HOME_RELATIVE.ordinal()] = 158;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_USER_BASE_INFO.ordinal()] = 159;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_USER_HOME_ACHIEVEMENT.ordinal()] = 160;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_HOME_DATA.ordinal()] = 161;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_VAUTH_LIST.ordinal()] = 162;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_INTERESTED_LIST.ordinal()] = 163;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_NEARBY_LIST.ordinal()] = 164;
        } catch (NoSuchFieldError e) {}
        // Java gives each constant of an enum its own ordinal, so each listed constant has a slot
        // to itself. Two listed constants can never compete for the same index, as 165 here could
        // otherwise be overwritten.
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GOTO_MEACH_FRAGMENT.ordinal()] = 165;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_HELP_VIDEO.ordinal()] = 166;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_NEI_PAGER.ordinal()] = 167;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_NEW_BALL_MESSAGE.ordinal()] = 168;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.XMPP_REORDER_CHAT_HISTORY.ordinal()] = 169;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_PIAZZA_SUPER_BROADCAST.ordinal()] = 170;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GOTO_MY_FRAGMENT.ordinal()] = 171;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_NEW_MESSAGE_HINT.ordinal()] = 172;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GOTO_PLAZA.ordinal()] = 173;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_LEFT.ordinal()] = 174;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHOW_CENTER.ordinal()] = 175;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CLEAR_PLAZA_VIEW_ORG_TRACE.ordinal()] = 176;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_KEY_ATTENTION_LIST.ordinal()] = 177;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.KEY_ATTENTION.ordinal()] = 178;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_DUIMIAN_F1_DATA.ordinal()] = 179;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_SPEED_PASSION_LIST.ordinal()] = 180;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_LAST_WEEK_TOTAL_MILEAGE_LIST.ordinal()] = 181;
        } catch (NoSuchFieldError e) {}
        try {
            // A lookup for a constant skipped through NoSuchFieldError cannot be told apart from a
            // lookup for a constant that was never listed, because both read 0. UPGRADE_CAR reads
            // 182 only if its store succeeded.
            $SwitchMap$net$util$NetMessageType[EventType.UPGRADE_CAR.ordinal()] = 182;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SET_SUBSCRIBE_CAR_NOTICE.ordinal()] = 183;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.USER_CAR_CHANGE_NOTICE.ordinal()] = 184;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_PACKAGE_LIST.ordinal()] = 185;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SET_CAR_ADD_OIL.ordinal()] = 186;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_CHAT_SCENE_LIST.ordinal()] = 187;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_PACKAGE_PRICE.ordinal()] = 188;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.EXPANSION_PACKAGE.ordinal()] = 189;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.DELETE_PACKAGE_PROPS.ordinal()] = 190;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.USE_PACKAGE_PROPS.ordinal()] = 191;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SET_DEFAULT_SCENE.ordinal()] = 192;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.BUY_SCENE.ordinal()] = 193;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_SKILL_LIST1.ordinal()] = 194;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.USE_SKILL.ordinal()] = 195;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.PRAISE_APP.ordinal()] = 196;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.HALL_OF_FAME.ordinal()] = 197;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.UPLOAD_AVATAR.ordinal()] = 198;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_LOOK_LIST.ordinal()] = 199;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CREATE_LIAOBA.ordinal()] = 200;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.LIAOBA_TAGS.ordinal()] = 201;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SEND_HONGBAO.ordinal()] = 202;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHAKE_ENTER_CHATBAR.ordinal()] = 203;
        } catch (NoSuchFieldError e) {}
        try {
            // Code that compares against these numbers depends on each one staying fixed. Changing
            // 204 here to another value would make GET_CHATBAR_LIST report that other value to
            // every reader of the table.
            $SwitchMap$net$util$NetMessageType[EventType.GET_CHATBAR_LIST.ordinal()] = 204;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_CHATBAR_MSG_LIST.ordinal()] = 205;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CLICK_ENTER_CHATBAR.ordinal()] = 206;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_MSG_NEW.ordinal()] = 207;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_GRAB_PACKET.ordinal()] = 208;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_PACKET_DETAIL.ordinal()] = 209;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_GRAB_PACKET_HISTORY.ordinal()] = 210;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_SEND_PACKET_HISTORY.ordinal()] = 211;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_MEMBER_LIST.ordinal()] = 212;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_USER_ENTER.ordinal()] = 213;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_USER_QUIT.ordinal()] = 214;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_INFO_MODIFY.ordinal()] = 215;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_INFO_REFRESH.ordinal()] = 216;
        } catch (NoSuchFieldError e) {}
        try {
            // Entries past this point follow the same pattern up to the last label, 229. The table
            // is complete only when the whole block has exited, which is guaranteed before any
            // other class can read it.
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_HISTORY_LIST.ordinal()] = 217;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_AVILABLE_PACKET_COUNT.ordinal()] = 218;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.SHARE_CHATBAR_MSG.ordinal()] = 219;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_AUTO_GRAB_PACKET.ordinal()] = 220;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_MY_CHATBAR_INFO.ordinal()] = 221;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_CHATBAR_AD_INFO.ordinal()] = 222;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.QUIT_CHATBAR.ordinal()] = 223;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.GET_CHATBAR_SKILL_LIST.ordinal()] = 224;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CHATBAR_REPORT.ordinal()] = 225;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.RECOMMEND_CHARBAR.ordinal()] = 226;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.CREATE_LIAOBA_SUCCESS.ordinal()] = 227;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$util$NetMessageType[EventType.BACK_TO_CHATBAR_LIST.ordinal()] = 228;
        } catch (NoSuchFieldError e) {}
        try {
            // 229 is both the highest label and the number of entries. A slot can hold only 0 or a
            // value from 1 through 229, since this block writes nothing else and the array starts
            // zero-filled.
            $SwitchMap$net$util$NetMessageType[EventType.WEIBO_SHARE_CALLBACK.ordinal()] = 229;
        } catch (NoSuchFieldError e) {}
    }
}
