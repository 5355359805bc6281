/*
 * Names 48 raw entries as compile-time int constants in a final class with no methods, which
 * callers read by field name. Unlike the other holder classes here, declaration order and numeric
 * order agree. Values rise by one per line, from 2131099648 for bat to 2131099695 for zharen.
 */
package com.elvavan.cnmeach;

public final class R$raw {
    /**
     * Readers copy these numbers in at compile time. If the values below were shifted, readers
     * compiled earlier would keep the old numbers, and each would then match whichever entry now
     * holds that number.
     */
    public static final int bat = 2131099648;
    public static final int birthday = 2131099649;
    public static final int car_upgrade_bg_music = 2131099650;
    public static final int champion_frame_music = 2131099651;
    public static final int egg01 = 2131099652;
    public static final int egg02 = 2131099653;
    public static final int fire = 2131099654;
    public static final int firecracker_sound = 2131099655;
    public static final int gift_receive = 2131099656;
    public static final int girl_goddess_music = 2131099657;
    public static final int gold = 2131099658;
    public static final int gold_zone_plaza = 2131099659;
    public static final int hit01 = 2131099660;
    public static final int hit_man = 2131099661;
    public static final int hit_woman = 2131099662;
    public static final int homepage_christmas = 2131099663;
    public static final int homepage_newyear = 2131099664;
    public static final int huatuanjincu = 2131099665;
    public static final int lighting = 2131099666;
    public static final int like = 2131099667;
    public static final int litang_jiebai = 2131099668;
    public static final int love = 2131099669;
    public static final int meiguizhixin = 2131099670;
    public static final int meili_king_music = 2131099671;
    public static final int meteor_shower = 2131099672;
    public static final int msg = 2131099673;
    public static final int msg_recv = 2131099674;
    public static final int new_event = 2131099675;
    public static final int new_people_king = 2131099676;
    public static final int normal_frame_music = 2131099677;
    public static final int petalvoice = 2131099678;
    public static final int plaza_merry_christmas = 2131099679;
    public static final int plaza_merry_come = 2131099680;
    public static final int plaza_new_year = 2131099681;
    public static final int qixi_zuojia = 2131099682;
    public static final int recv_gift_chat = 2131099683;
    public static final int rich_people_music = 2131099684;
    public static final int send_gift_chat = 2131099685;
    public static final int skill_throw_egg = 2131099686;
    public static final int super_frame_music = 2131099687;
    public static final int sworn_complete = 2131099688;
    public static final int ufo = 2131099689;
    public static final int vip = 2131099690;
    public static final int wedding_animation = 2131099691;
    /**
     * wedding_bg1 to wedding_bg3 are three separate constants, 2131099692 to 2131099694. The
     * digits belong to the names and nothing here indexes them, so code needing the third one
     * names wedding_bg3 directly.
     */
    public static final int wedding_bg1 = 2131099692;
    public static final int wedding_bg2 = 2131099693;
    public static final int wedding_bg3 = 2131099694;
    public static final int zharen = 2131099695;
}
