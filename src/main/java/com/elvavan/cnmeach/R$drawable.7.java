package com.elvavan.cnmeach;

/**
 * Drawable resource IDs held as Android int constants. Each value follows the 0xPPTTEEEE layout.
 * PP is the package byte 0x7f, the application's own package rather than 0x01 for the platform. TT
 * is the type byte 0x02, shared by every entry in this class. EEEE is a 16-bit entry index. The
 * fields are compile-time constants, so Java copies their values into every class that reads them.
 * Changing a number here leaves already-built callers holding the old ID. Each value must also
 * agree with the packaged resource table. Otherwise a lookup returns a different image or fails
 * with Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * 0x7f020d4c splits into package 0x7f, type 0x02 and entry 0x0d4c, which is 3404. Entries rise
     * by one per field in name order, so the next field, proud, is 0x7f020d4d.
     */
    public static final int props_hull_bg = 0x7f020d4c;
    public static final int proud = 0x7f020d4d;
    public static final int pub_beach = 0x7f020d4e;
    public static final int pub_coffee = 0x7f020d4f;
    public static final int pub_school = 0x7f020d50;
    public static final int pub_table = 0x7f020d51;
    public static final int pulltorefresh_down_arrow = 0x7f020d52;
    public static final int pulltorefresh_up_arrow = 0x7f020d53;
    public static final int push = 0x7f020d54;
    public static final int push_microphone_2 = 0x7f020d55;
    public static final int qiut_tip_bg = 0x7f020d56;
    public static final int qixi_zuoqi_yun = 0x7f020d57;
    public static final int qq_icon = 0x7f020d58;
    public static final int rain_vertical = 0x7f020d59;
    /**
     * rank1 to rank3 are consecutive (0x0d5a, 0x0d5b, 0x0d5c), so rank1 + n - 1 gives rankN for n
     * from 1 to 3. That arithmetic holds only while no two-digit rank name sorts between them, as
     * rank10 would.
     */
    public static final int rank1 = 0x7f020d5a;
    public static final int rank2 = 0x7f020d5b;
    public static final int rank3 = 0x7f020d5c;
    public static final int rank_arrow_left = 0x7f020d5d;
    public static final int rank_arrow_right = 0x7f020d5e;
    public static final int rank_btn_bg = 0x7f020d5f;
    public static final int rank_btn_close = 0x7f020d60;
    public static final int rank_carpool = 0x7f020d61;
    /**
     * rank_famoushead1 to rank_famoushead3 are consecutive (0x0d62 to 0x0d64), so an offset of 0
     * to 2 from rank_famoushead1 selects them in order.
     */
    public static final int rank_famoushead1 = 0x7f020d62;
    public static final int rank_famoushead2 = 0x7f020d63;
    public static final int rank_famoushead3 = 0x7f020d64;
    public static final int rank_fueltank = 0x7f020d65;
    public static final int rank_head = 0x7f020d66;
    public static final int rank_icon_auto = 0x7f020d67;
    public static final int rank_icon_bugatti = 0x7f020d68;
    public static final int rank_icon_buick = 0x7f020d69;
    public static final int rank_icon_byd = 0x7f020d6a;
    public static final int rank_icon_changan = 0x7f020d6b;
    public static final int rank_icon_chery = 0x7f020d6c;
    public static final int rank_icon_coneyseck = 0x7f020d6d;
    public static final int rank_icon_fengt = 0x7f020d6e;
    public static final int rank_icon_ferrari = 0x7f020d6f;
    public static final int rank_icon_furd = 0x7f020d70;
    public static final int rank_icon_geely = 0x7f020d71;
    public static final int rank_icon_lamborghini = 0x7f020d72;
    public static final int rank_icon_pentium = 0x7f020d73;
    public static final int rank_icon_porsche = 0x7f020d74;
    public static final int rank_icon_sflan = 0x7f020d75;
    public static final int rank_no3_bg = 0x7f020d76;
    public static final int rank_stop = 0x7f020d77;
    public static final int rank_words = 0x7f020d78;
    public static final int rank_words_f1 = 0x7f020d79;
    public static final int rank_words_f1pre = 0x7f020d7a;
    public static final int rank_words_pre = 0x7f020d7b;
    public static final int ranking_icon_integration = 0x7f020d7c;
    public static final int rb_homepagemain_blue_bg = 0x7f020d7d;
    public static final int receive_gift_bg = 0x7f020d7e;
    public static final int recharge_box = 0x7f020d7f;
    public static final int recharge_box_choice = 0x7f020d80;
    public static final int recharge_box_choice_on = 0x7f020d81;
    public static final int recharge_button_bg = 0x7f020d82;
    public static final int recharge_icon_alipay = 0x7f020d83;
    public static final int recharge_icon_gold_bill = 0x7f020d84;
    public static final int recharge_icon_help = 0x7f020d85;
    public static final int recharge_icon_jinbi = 0x7f020d86;
    public static final int recharge_icon_paypal = 0x7f020d87;
    public static final int recharge_icon_silver_bill = 0x7f020d88;
    public static final int recharge_line = 0x7f020d89;
    public static final int recharge_oval_yellow = 0x7f020d8a;
    public static final int recommend_bg = 0x7f020d8b;
    public static final int recommend_label_1 = 0x7f020d8c;
    public static final int recommend_label_2 = 0x7f020d8d;
    public static final int recommend_new_store_listbg = 0x7f020d8e;
    public static final int recommend_new_store_listbg2 = 0x7f020d8f;
    public static final int recommend_new_store_listbg_middle = 0x7f020d90;
    public static final int recommend_picture_big = 0x7f020d91;
    public static final int recommend_picture_small = 0x7f020d92;
    public static final int recommend_push_close = 0x7f020d93;
    public static final int recommend_title = 0x7f020d94;
    public static final int record_msg_line = 0x7f020d95;
    public static final int recording_bg = 0x7f020d96;
    public static final int recording_botton_again = 0x7f020d97;
    public static final int recording_botton_again_off = 0x7f020d98;
    public static final int recording_botton_playing_1 = 0x7f020d99;
    public static final int recording_botton_playing_off_1 = 0x7f020d9a;
    public static final int recording_botton_recording = 0x7f020d9b;
    public static final int recording_botton_recording_off = 0x7f020d9c;
    public static final int recording_botton_stop = 0x7f020d9d;
    public static final int recording_botton_stoprecording = 0x7f020d9e;
    public static final int recording_botton_stoprecording_press = 0x7f020d9f;
    public static final int recording_circle_big = 0x7f020da0;
    public static final int recording_circle_middle = 0x7f020da1;
    public static final int recording_circle_small = 0x7f020da2;
    public static final int recording_mic_down = 0x7f020da3;
    public static final int recording_mic_up = 0x7f020da4;
    public static final int recording_progress = 0x7f020da5;
    public static final int recording_progress_bg = 0x7f020da6;
    public static final int recording_schedule_bg = 0x7f020da7;
    public static final int recording_schedule_yellow = 0x7f020da8;
    public static final int recording_set_score_btn_bg = 0x7f020da9;
    public static final int recording_set_score_button = 0x7f020daa;
    public static final int recording_set_score_button_on = 0x7f020dab;
    public static final int recruit_defaulthead = 0x7f020dac;
    public static final int recruit_help = 0x7f020dad;
    public static final int red_love = 0x7f020dae;
    public static final int red_love2 = 0x7f020daf;
    public static final int redcarpet = 0x7f020db0;
    public static final int reduction = 0x7f020db1;
    public static final int referrer_person_bg = 0x7f020db2;
    /**
     * Names sort by character, not by number, so refresh10, refresh11 and refresh12 sit between
     * refresh1 and refresh2. refresh1 is 0x0db3, refresh10 is 0x0db4, and refresh2 is only 0x0db7.
     * Computing frame N as refresh1 + N - 1 returns the wrong frame for every N from 2 to 12; N =
     * 2 lands on refresh10. Look the frames up by name or list them explicitly in the intended
     * order.
     */
    public static final int refresh1 = 0x7f020db3;
    public static final int refresh10 = 0x7f020db4;
    public static final int refresh11 = 0x7f020db5;
    public static final int refresh12 = 0x7f020db6;
    public static final int refresh2 = 0x7f020db7;
    public static final int refresh3 = 0x7f020db8;
    public static final int refresh4 = 0x7f020db9;
    public static final int refresh5 = 0x7f020dba;
    public static final int refresh6 = 0x7f020dbb;
    public static final int refresh7 = 0x7f020dbc;
    public static final int refresh8 = 0x7f020dbd;
    public static final int refresh9 = 0x7f020dbe;
    public static final int register = 0x7f020dbf;
    public static final int register_botton_yellow_big = 0x7f020dc0;
    public static final int register_botton_yellow_big_press = 0x7f020dc1;
    public static final int register_bt_normal = 0x7f020dc2;
    public static final int register_bt_press = 0x7f020dc3;
    public static final int register_info_icon = 0x7f020dc4;
    public static final int register_on = 0x7f020dc5;
    public static final int register_yellow_button_selector = 0x7f020dc6;
    public static final int registration_gender_icon_man = 0x7f020dc7;
    public static final int registration_gender_icon_woman = 0x7f020dc8;
    public static final int registration_gender_man = 0x7f020dc9;
    public static final int registration_gender_off = 0x7f020dca;
    public static final int registration_gender_woman = 0x7f020dcb;
    public static final int registration_icon_email = 0x7f020dcc;
    public static final int registration_icon_key = 0x7f020dcd;
    public static final int registration_icon_phone = 0x7f020dce;
    public static final int registration_invitation_off = 0x7f020dcf;
    public static final int registration_invitation_on = 0x7f020dd0;
    public static final int registration_prompt_bg = 0x7f020dd1;
    public static final int registration_prompt_icon = 0x7f020dd2;
    public static final int ren_new_people = 0x7f020dd3;
    public static final int request_button_accept = 0x7f020dd4;
    public static final int request_button_cancel = 0x7f020dd5;
    public static final int request_image_bg = 0x7f020dd6;
    public static final int request_line = 0x7f020dd7;
    public static final int resend_button_selector = 0x7f020dd8;
    public static final int restaurant_bg = 0x7f020dd9;
    public static final int restaurant_icon_love_01 = 0x7f020dda;
    public static final int restaurant_icon_love_02 = 0x7f020ddb;
    public static final int restaurant_icon_love_03 = 0x7f020ddc;
    public static final int restaurant_icon_star = 0x7f020ddd;
    public static final int reward_icon_close = 0x7f020dde;
    /**
     * The trailing underscore is part of the resource name this constant mirrors. A reference has
     * to use this exact spelling, underscore included.
     */
    public static final int reward_mission_bg_repeat_ = 0x7f020ddf;
    public static final int right_biaoqian = 0x7f020de0;
    public static final int right_top_button_selector = 0x7f020de1;
    public static final int risus = 0x7f020de2;
    public static final int robber_animation_01 = 0x7f020de3;
    public static final int robber_animation_02 = 0x7f020de4;
    public static final int robber_avatar = 0x7f020de5;
    public static final int robber_avatar_robber_big = 0x7f020de6;
    public static final int robber_avatar_robber_small = 0x7f020de7;
    public static final int robber_bg = 0x7f020de8;
    public static final int robber_bg_flowers_among = 0x7f020de9;
    public static final int robber_bg_flowers_on = 0x7f020dea;
    public static final int robber_bg_flowers_under = 0x7f020deb;
    public static final int robber_btn_selector = 0x7f020dec;
    public static final int robber_icon_blood_bg = 0x7f020ded;
    public static final int robber_icon_blood_brown = 0x7f020dee;
    public static final int robber_icon_blood_yellow = 0x7f020def;
    public static final int robber_icon_cloth = 0x7f020df0;
    public static final int robber_icon_cloth_on = 0x7f020df1;
    public static final int robber_icon_cloth_select = 0x7f020df2;
    public static final int robber_icon_cloth_under = 0x7f020df3;
    public static final int robber_icon_key_gold = 0x7f020df4;
    public static final int robber_icon_key_silver = 0x7f020df5;
    public static final int robber_icon_mora_bg = 0x7f020df6;
    public static final int robber_icon_scissors = 0x7f020df7;
    public static final int robber_icon_scissors_on = 0x7f020df8;
    public static final int robber_icon_scissors_select = 0x7f020df9;
    public static final int robber_icon_scissors_under = 0x7f020dfa;
    public static final int robber_icon_silver = 0x7f020dfb;
    public static final int robber_icon_stones = 0x7f020dfc;
    public static final int robber_icon_stones_on = 0x7f020dfd;
    public static final int robber_icon_stones_select = 0x7f020dfe;
    public static final int robber_icon_stones_under = 0x7f020dff;
    /**
     * The entry index carries past a byte boundary here. robber_icon_stones_under is 0x0dff and
     * this entry is 0x0e00. The index is a 16-bit field, so the carry stays inside it and the type
     * byte remains 0x02.
     */
    public static final int robber_name_bg = 0x7f020e00;
    public static final int robber_pop_bg_01 = 0x7f020e01;
    public static final int robber_pop_content_bg = 0x7f020e02;
    public static final int robber_pop_push_off = 0x7f020e03;
    public static final int robber_pop_title = 0x7f020e04;
    public static final int robber_pop_title_lose = 0x7f020e05;
    public static final int robber_pop_title_win = 0x7f020e06;
    public static final int robber_push_ok = 0x7f020e07;
    public static final int robber_push_satr = 0x7f020e08;
    public static final int robber_vs = 0x7f020e09;
    public static final int room_boy_eye1 = 0x7f020e0a;
    public static final int room_boy_eye2 = 0x7f020e0b;
    public static final int room_girl_eye1 = 0x7f020e0c;
    public static final int room_girl_eye2 = 0x7f020e0d;
    public static final int room_light = 0x7f020e0e;
    public static final int room_putup_line = 0x7f020e0f;
    public static final int rose = 0x7f020e10;
    public static final int rose2 = 0x7f020e11;
    /**
     * The three s1 variants sort together before the s2 ones, giving each group a stride of three.
     * s1_area is 0x0e12, s2_area is 0x0e15 and s3_area is 0x0e18, so sN_area equals s1_area + 3 *
     * (N - 1) for N from 1 to 3. The same stride applies to the _a and _mini_area names.
     */
    public static final int s1_area = 0x7f020e12;
    public static final int s1_area_a = 0x7f020e13;
    public static final int s1_mini_area = 0x7f020e14;
    public static final int s2_area = 0x7f020e15;
    public static final int s2_area_a = 0x7f020e16;
    public static final int s2_mini_area = 0x7f020e17;
    public static final int s3_area = 0x7f020e18;
    public static final int s3_area_a = 0x7f020e19;
    public static final int s3_mini_area = 0x7f020e1a;
    public static final int sakura = 0x7f020e1b;
    public static final int sat_main = 0x7f020e1c;
    public static final int scene_beach1 = 0x7f020e1d;
    public static final int scene_beach2 = 0x7f020e1e;
    public static final int scene_coffee1 = 0x7f020e1f;
    public static final int scene_coffee2 = 0x7f020e20;
    public static final int scene_ok = 0x7f020e21;
    public static final int scene_pub1 = 0x7f020e22;
    public static final int scene_pub2 = 0x7f020e23;
    public static final int scene_school1 = 0x7f020e24;
    public static final int scene_school2 = 0x7f020e25;
    public static final int scenedetail_bg = 0x7f020e26;
    public static final int scenedetail_line = 0x7f020e27;
    public static final int scorn = 0x7f020e28;
    public static final int search_button = 0x7f020e29;
    public static final int search_icon_city = 0x7f020e2a;
    public static final int search_icon_constellation = 0x7f020e2b;
    public static final int search_icon_delete = 0x7f020e2c;
    public static final int search_icon_hobby = 0x7f020e2d;
    public static final int search_icon_job = 0x7f020e2e;
    public static final int search_icon_search = 0x7f020e2f;
    public static final int search_map_yellow = 0x7f020e30;
    public static final int secret_bg_orange = 0x7f020e31;
    public static final int secret_icon_glass = 0x7f020e32;
    public static final int secret_icon_wang = 0x7f020e33;
    public static final int secret_icon_wang2 = 0x7f020e34;
    public static final int secret_plush_input = 0x7f020e35;
    public static final int secret_plush_register = 0x7f020e36;
    public static final int secret_plush_set = 0x7f020e37;
    public static final int selfpage_camera = 0x7f020e38;
    public static final int selfpage_camera_press = 0x7f020e39;
    /**
     * selfpage_hua_1 to selfpage_hua_3 are consecutive (0x0e3a to 0x0e3c), so an offset of 0 to 2
     * from selfpage_hua_1 selects them in order.
     */
    public static final int selfpage_hua_1 = 0x7f020e3a;
    public static final int selfpage_hua_2 = 0x7f020e3b;
    public static final int selfpage_hua_3 = 0x7f020e3c;
    public static final int selfpage_icon_a = 0x7f020e3d;
    public static final int selfpage_icon_a_press = 0x7f020e3e;
    public static final int selfpage_icon_angel = 0x7f020e3f;
    public static final int selfpage_icon_attentiony = 0x7f020e40;
    public static final int selfpage_icon_enter = 0x7f020e41;
    public static final int selfpage_icon_evaluate = 0x7f020e42;
    public static final int selfpage_icon_evaluate_press = 0x7f020e43;
    public static final int selfpage_icon_flower = 0x7f020e44;
    public static final int selfpage_icon_giftgiving = 0x7f020e45;
    public static final int selfpage_icon_giftgiving_big = 0x7f020e46;
    public static final int selfpage_icon_god = 0x7f020e47;
    public static final int selfpage_icon_good = 0x7f020e48;
    public static final int selfpage_icon_hg = 0x7f020e49;
    public static final int selfpage_icon_luyin = 0x7f020e4a;
    public static final int selfpage_icon_more = 0x7f020e4b;
    public static final int selfpage_icon_more_press = 0x7f020e4c;
    public static final int selfpage_icon_notattentiony = 0x7f020e4d;
    public static final int selfpage_icon_nvshen = 0x7f020e4e;
    public static final int selfpage_icon_play = 0x7f020e4f;
    public static final int selfpage_icon_proposed = 0x7f020e50;
    public static final int selfpage_icon_proposed2 = 0x7f020e51;
    public static final int selfpage_icon_proposed3 = 0x7f020e52;
    public static final int selfpage_icon_star = 0x7f020e53;
    public static final int selfpage_icon_stop = 0x7f020e54;
    public static final int selfpage_icon_talk = 0x7f020e55;
    public static final int selfpage_icon_talk_press = 0x7f020e56;
    public static final int selfpage_line = 0x7f020e57;
    public static final int selfpage_line_gary = 0x7f020e58;
    public static final int selfpage_line_notpitchon = 0x7f020e59;
    public static final int selfpage_line_pitchon = 0x7f020e5a;
    public static final int selfpage_line_tabbar = 0x7f020e5b;
    public static final int selfpage_lv_bg = 0x7f020e5c;
    public static final int selfpage_lv_yellow = 0x7f020e5d;
    public static final int selfpage_map_attentiony = 0x7f020e5e;
    public static final int selfpage_map_elliptical = 0x7f020e5f;
    public static final int selfpage_signature_bg = 0x7f020e60;
    public static final int send_gift_title_selector = 0x7f020e61;
    public static final int send_hongbao_btn_selector = 0x7f020e62;
    public static final int send_photo_navi_bar_bg = 0x7f020e63;
    public static final int sender_icon_bg = 0x7f020e64;
    public static final int setting_avatar_bg = 0x7f020e65;
    public static final int setting_avatar_image_none = 0x7f020e66;
    public static final int setting_bg = 0x7f020e67;
    public static final int setting_bg_1up = 0x7f020e68;
    public static final int setting_bg_1up_on = 0x7f020e69;
    public static final int setting_bg_1up_selector = 0x7f020e6a;
    public static final int setting_bg_2center = 0x7f020e6b;
    public static final int setting_bg_2center_on = 0x7f020e6c;
    public static final int setting_bg_2center_selector = 0x7f020e6d;
    public static final int setting_bg_3down = 0x7f020e6e;
    public static final int setting_bg_3down_on = 0x7f020e6f;
    public static final int setting_bg_3down_selector = 0x7f020e70;
    public static final int setting_bg_4alone = 0x7f020e71;
    public static final int setting_bg_4alone_on = 0x7f020e72;
    public static final int setting_bg_4alone_selector = 0x7f020e73;
    public static final int setting_bg_advanced_down_selector = 0x7f020e74;
    public static final int setting_bg_intermediate_down_selector = 0x7f020e75;
    public static final int setting_bg_novice_down_selector = 0x7f020e76;
    public static final int setting_bg_primary_down_selector = 0x7f020e77;
    public static final int setting_bg_repeat = 0x7f020e78;
    public static final int setting_bg_xmission_down_selector = 0x7f020e79;
    public static final int setting_bottom_bg1 = 0x7f020e7a;
    public static final int setting_bottom_bg1_on = 0x7f020e7b;
    public static final int setting_bottom_bg1_selector = 0x7f020e7c;
    public static final int setting_bottom_bg2 = 0x7f020e7d;
    public static final int setting_bottom_bg2_on = 0x7f020e7e;
    public static final int setting_bottom_bg2_selector = 0x7f020e7f;
    public static final int setting_bottom_icon_call = 0x7f020e80;
    public static final int setting_bottom_icon_date = 0x7f020e81;
    public static final int setting_bottom_icon_date_offline = 0x7f020e82;
    public static final int setting_bottom_icon_notice = 0x7f020e83;
    public static final int setting_bottom_icon_notice_off = 0x7f020e84;
    public static final int setting_bottom_icon_report = 0x7f020e85;
    public static final int setting_button_small = 0x7f020e86;
    public static final int setting_button_small_btn_bg = 0x7f020e87;
    public static final int setting_button_small_favorites = 0x7f020e88;
    public static final int setting_button_small_on = 0x7f020e89;
    public static final int setting_button_small_play = 0x7f020e8a;
    public static final int setting_button_small_stop = 0x7f020e8b;
    public static final int setting_date_line = 0x7f020e8c;
    public static final int setting_feedback_bg = 0x7f020e8d;
    public static final int setting_feedback_bg_email = 0x7f020e8e;
    public static final int setting_gift_bg = 0x7f020e8f;
    public static final int setting_gift_text_bg = 0x7f020e90;
    public static final int setting_gold_icon_gold = 0x7f020e91;
    public static final int setting_gold_icon_share = 0x7f020e92;
    public static final int setting_icon_add = 0x7f020e93;
    public static final int setting_icon_checkbox = 0x7f020e94;
    public static final int setting_icon_checkbox_on = 0x7f020e95;
    public static final int setting_icon_date_about = 0x7f020e96;
    public static final int setting_icon_date_help = 0x7f020e97;
    public static final int setting_icon_jump = 0x7f020e98;
    public static final int setting_navi_bar_bg = 0x7f020e99;
    public static final int setting_navi_bar_button = 0x7f020e9a;
    public static final int setting_navi_bar_button_back_press = 0x7f020e9b;
    public static final int setting_navi_bar_button_bg = 0x7f020e9c;
    public static final int setting_navi_bar_button_bg_on = 0x7f020e9d;
    public static final int setting_navi_bar_button_bg_selector = 0x7f020e9e;
    public static final int setting_navi_bar_button_normal = 0x7f020e9f;
    public static final int setting_navi_bar_button_normal_press = 0x7f020ea0;
    public static final int setting_navi_bar_next_button = 0x7f020ea1;
    public static final int setting_notice_bg = 0x7f020ea2;
    public static final int setting_notice_bg_on = 0x7f020ea3;
    public static final int setting_notice_bg_selector = 0x7f020ea4;
    public static final int setting_notice_icon_close = 0x7f020ea5;
    public static final int setting_notice_icon_open = 0x7f020ea6;
    public static final int setting_search_bg1 = 0x7f020ea7;
    public static final int settings_bar_line = 0x7f020ea8;
    public static final int settings_bar_line2 = 0x7f020ea9;
    public static final int settings_bar_tab1 = 0x7f020eaa;
    public static final int settings_bar_tab2 = 0x7f020eab;
    public static final int settings_bar_tab3 = 0x7f020eac;
    public static final int settings_bar_tab4 = 0x7f020ead;
    public static final int settings_bar_tab4_apprentices = 0x7f020eae;
    public static final int settings_button_morebg = 0x7f020eaf;
    public static final int settings_button_morebg_on = 0x7f020eb0;
    public static final int settings_button_morebg_selector = 0x7f020eb1;
    public static final int settings_date_textbg = 0x7f020eb2;
    public static final int settings_gift_bg1 = 0x7f020eb3;
    public static final int settings_gift_bg2 = 0x7f020eb4;
    public static final int settings_hot_arrow1 = 0x7f020eb5;
    public static final int settings_hot_arrow2 = 0x7f020eb6;
    public static final int settings_hot_icon_gift = 0x7f020eb7;
    public static final int settings_hot_icon_gift_new = 0x7f020eb8;
    public static final int settings_hot_icon_gold = 0x7f020eb9;
    public static final int settings_hot_icon_heart = 0x7f020eba;
    public static final int settings_hot_icon_integral = 0x7f020ebb;
    public static final int settings_hot_icon_integral_new = 0x7f020ebc;
    public static final int settings_hot_image = 0x7f020ebd;
    public static final int settings_hot_image1 = 0x7f020ebe;
    public static final int settings_hot_image2 = 0x7f020ebf;
    public static final int settings_hot_image3 = 0x7f020ec0;
    public static final int settings_hot_text_bg1 = 0x7f020ec1;
    public static final int settings_hot_text_bg2 = 0x7f020ec2;
    public static final int settings_hot_tip = 0x7f020ec3;
    public static final int settings_logout_selector = 0x7f020ec4;
    public static final int settings_tip = 0x7f020ec5;
    public static final int settings_tip2 = 0x7f020ec6;
    public static final int shadow = 0x7f020ec7;
    public static final int shadow_left = 0x7f020ec8;
    public static final int shadow_right = 0x7f020ec9;
    public static final int share_active_bg = 0x7f020eca;
    public static final int share_active_pengyouquan = 0x7f020ecb;
    public static final int share_active_plaza = 0x7f020ecc;
    public static final int share_active_qq = 0x7f020ecd;
    public static final int share_active_qqzone = 0x7f020ece;
    public static final int share_active_weibo = 0x7f020ecf;
    public static final int share_active_weixin = 0x7f020ed0;
    public static final int share_bg = 0x7f020ed1;
    public static final int share_guangchang = 0x7f020ed2;
    public static final int shen_goddess = 0x7f020ed3;
    public static final int shitou_selector = 0x7f020ed4;
    public static final int shop_curtain = 0x7f020ed5;
    public static final int shop_stand = 0x7f020ed6;
    public static final int shop_tabbar_yellow = 0x7f020ed7;
    public static final int shop_toolbar_record = 0x7f020ed8;
    /**
     * The double underscore is part of the resource name this constant mirrors. A reference has to
     * use this exact spelling.
     */
    public static final int show__fliper_bg = 0x7f020ed9;
    /**
     * show_animation_light_front0 to front3 run from 0x0edc to 0x0edf, and rear0 to rear3 follow
     * directly at 0x0ee0 to 0x0ee3. An offset of 4 from front0 therefore lands on rear0 instead of
     * failing. Only offsets 0 to 3 stay within one set.
     */
    public static final int show_animation_glow0 = 0x7f020eda;
    public static final int show_animation_glow1 = 0x7f020edb;
    public static final int show_animation_light_front0 = 0x7f020edc;
    public static final int show_animation_light_front1 = 0x7f020edd;
    public static final int show_animation_light_front2 = 0x7f020ede;
    public static final int show_animation_light_front3 = 0x7f020edf;
    public static final int show_animation_light_rear0 = 0x7f020ee0;
    public static final int show_animation_light_rear1 = 0x7f020ee1;
    public static final int show_animation_light_rear2 = 0x7f020ee2;
    public static final int show_animation_light_rear3 = 0x7f020ee3;
    public static final int show_animation_magic = 0x7f020ee4;
    public static final int show_animation_nickname = 0x7f020ee5;
    public static final int show_animation_oscar = 0x7f020ee6;
    public static final int show_animation_oscar_head = 0x7f020ee7;
    public static final int show_animation_petal_0 = 0x7f020ee8;
    public static final int show_animation_portrait_1_rose = 0x7f020ee9;
    public static final int show_animation_portrait_2 = 0x7f020eea;
    public static final int show_animation_portrait_2_ppetal_1 = 0x7f020eeb;
    public static final int show_animation_portrait_2_ppetal_2 = 0x7f020eec;
    public static final int show_animation_portrait_3 = 0x7f020eed;
    public static final int show_animation_portrait_4 = 0x7f020eee;
    public static final int show_animation_portrait_4_rose = 0x7f020eef;
    public static final int show_animation_rose = 0x7f020ef0;
    public static final int show_animation_rose_light = 0x7f020ef1;
    public static final int show_animation_star1 = 0x7f020ef2;
    public static final int show_animation_star2 = 0x7f020ef3;
    public static final int show_animation_star3 = 0x7f020ef4;
    public static final int show_bar_line = 0x7f020ef5;
    public static final int show_bg_information = 0x7f020ef6;
    public static final int show_bg_message_record = 0x7f020ef7;
    public static final int show_bg_sendgift_zoumadeng = 0x7f020ef8;
    public static final int show_bg_times = 0x7f020ef9;
    public static final int show_btn_bg_determine = 0x7f020efa;
    /**
     * This is the last entry at 0x0efb. From 0x0d4c to 0x0efb there are 432 consecutive indexes,
     * one per field, with no gaps. IDs here follow name order without gaps. A drawable inserted by
     * name into this range therefore moves every later index up by one. Any raw ID number kept
     * outside these constants, such as in stored data, would then name a different image.
     */
    public static final int show_btn_bg_no_determine = 0x7f020efb;
}
