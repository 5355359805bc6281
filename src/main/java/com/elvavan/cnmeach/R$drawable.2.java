package com.elvavan.cnmeach;

/*
 * Resource identifiers for drawable images.
 */
public final class R$drawable {
    // aapt resource value: 0x7f020335
    public static final int chat_game_morra1 = 0x7f020335;

    // aapt resource value: 0x7f020336
    public static final int chat_game_morra2 = 0x7f020336;

    // aapt resource value: 0x7f020337
    public static final int chat_game_morra3 = 0x7f020337;

    // aapt resource value: 0x7f020338
    public static final int chat_game_morra_large_1 = 0x7f020338;

    // aapt resource value: 0x7f020339
    public static final int chat_game_morra_large_2 = 0x7f020339;

    // aapt resource value: 0x7f02033a
    public static final int chat_game_morra_large_3 = 0x7f02033a;

    // aapt resource value: 0x7f02033b
    public static final int chat_game_turntable = 0x7f02033b;

    // aapt resource value: 0x7f02033c
    public static final int chat_hi = 0x7f02033c;

    // aapt resource value: 0x7f02033d
    public static final int chat_hot = 0x7f02033d;

    // aapt resource value: 0x7f02033e
    public static final int chat_icon_bg_selector = 0x7f02033e;

    // aapt resource value: 0x7f02033f
    public static final int chat_icon_bg_yellow_sel = 0x7f02033f;

    // aapt resource value: 0x7f020340
    public static final int chat_icon_exit = 0x7f020340;

    // aapt resource value: 0x7f020341
    public static final int chat_icon_mylb = 0x7f020341;

    // aapt resource value: 0x7f020342
    public static final int chat_icon_services_man_normal = 0x7f020342;

    // aapt resource value: 0x7f020343
    public static final int chat_icon_services_woman_normal = 0x7f020343;

    // aapt resource value: 0x7f020344
    public static final int chat_interact_master = 0x7f020344;

    // aapt resource value: 0x7f020345
    public static final int chat_label = 0x7f020345;

    // aapt resource value: 0x7f020346
    public static final int chat_label_guanfang = 0x7f020346;

    // aapt resource value: 0x7f020347
    public static final int chat_label_meizi = 0x7f020347;

    // aapt resource value: 0x7f020348
    public static final int chat_label_qinggan = 0x7f020348;

    // aapt resource value: 0x7f020349
    public static final int chat_label_select = 0x7f020349;

    // aapt resource value: 0x7f02034a
    public static final int chat_label_shuaige = 0x7f02034a;

    // aapt resource value: 0x7f02034b
    public static final int chat_label_tongcheng = 0x7f02034b;

    // aapt resource value: 0x7f02034c
    public static final int chat_label_xiangqin = 0x7f02034c;

    // aapt resource value: 0x7f02034d
    public static final int chat_label_xingzuo = 0x7f02034d;

    // aapt resource value: 0x7f02034e
    public static final int chat_label_youxi = 0x7f02034e;

    // aapt resource value: 0x7f02034f
    public static final int chat_left_bg = 0x7f02034f;

    // aapt resource value: 0x7f020350
    public static final int chat_love = 0x7f020350;

    // aapt resource value: 0x7f020351
    public static final int chat_main_edit1 = 0x7f020351;

    // aapt resource value: 0x7f020352
    public static final int chat_main_edit2 = 0x7f020352;

    // aapt resource value: 0x7f020353
    public static final int chat_main_edit3 = 0x7f020353;

    // aapt resource value: 0x7f020354
    public static final int chat_main_edit4 = 0x7f020354;

    // aapt resource value: 0x7f020355
    public static final int chat_main_speak3 = 0x7f020355;

    // aapt resource value: 0x7f020356
    public static final int chat_main_speck_bg = 0x7f020356;

    // aapt resource value: 0x7f020357
    public static final int chat_people_popup = 0x7f020357;

    // aapt resource value: 0x7f020358
    public static final int chat_people_popup_blue = 0x7f020358;

    // aapt resource value: 0x7f020359
    public static final int chat_people_popup_red = 0x7f020359;

    // aapt resource value: 0x7f02035a
    public static final int chat_priview_back_btn = 0x7f02035a;

    // aapt resource value: 0x7f02035b
    public static final int chat_priview_back_normal = 0x7f02035b;

    // aapt resource value: 0x7f02035c
    public static final int chat_priview_back_press = 0x7f02035c;

    // aapt resource value: 0x7f02035d
    public static final int chat_pull_arrow = 0x7f02035d;

    // aapt resource value: 0x7f02035e
    public static final int chat_pull_down = 0x7f02035e;

    // aapt resource value: 0x7f02035f
    public static final int chat_pull_right = 0x7f02035f;

    // aapt resource value: 0x7f020360
    public static final int chat_record_box1 = 0x7f020360;

    // aapt resource value: 0x7f020361
    public static final int chat_record_box2 = 0x7f020361;

    // aapt resource value: 0x7f020362
    public static final int chat_red_packet_checked = 0x7f020362;

    // aapt resource value: 0x7f020363
    public static final int chat_red_packet_close = 0x7f020363;

    // aapt resource value: 0x7f020364
    public static final int chat_red_packet_close_press = 0x7f020364;

    // aapt resource value: 0x7f020365
    public static final int chat_red_packet_content = 0x7f020365;

    // aapt resource value: 0x7f020366
    public static final int chat_red_packet_dialog_box_left = 0x7f020366;

    // aapt resource value: 0x7f020367
    public static final int chat_red_packet_dialog_box_right = 0x7f020367;

    // aapt resource value: 0x7f020368
    public static final int chat_red_packet_enter = 0x7f020368;

    // aapt resource value: 0x7f020369
    public static final int chat_red_packet_gold = 0x7f020369;

    // aapt resource value: 0x7f02036a
    public static final int chat_red_packet_grab_bg = 0x7f02036a;

    // aapt resource value: 0x7f02036b
    public static final int chat_red_packet_loovee = 0x7f02036b;

    // aapt resource value: 0x7f02036c
    public static final int chat_red_packet_luck = 0x7f02036c;

    // aapt resource value: 0x7f02036d
    public static final int chat_red_packet_record_icon = 0x7f02036d;

    // aapt resource value: 0x7f02036e
    public static final int chat_red_packet_select = 0x7f02036e;

    // aapt resource value: 0x7f02036f
    public static final int chat_red_packet_send_icon = 0x7f02036f;

    // aapt resource value: 0x7f020370
    public static final int chat_red_packet_send_unstated_icon = 0x7f020370;

    // aapt resource value: 0x7f020371
    public static final int chat_red_packet_silver = 0x7f020371;

    // aapt resource value: 0x7f020372
    public static final int chat_red_packet_unchecked = 0x7f020372;

    // aapt resource value: 0x7f020373
    public static final int chat_red_packet_yellow = 0x7f020373;

    // aapt resource value: 0x7f020374
    public static final int chat_right_bg = 0x7f020374;

    // aapt resource value: 0x7f020375
    public static final int chat_send = 0x7f020375;

    // aapt resource value: 0x7f020376
    public static final int chat_services_man = 0x7f020376;

    // aapt resource value: 0x7f020377
    public static final int chat_services_woman = 0x7f020377;

    // aapt resource value: 0x7f020378
    public static final int chat_shadow = 0x7f020378;

    // aapt resource value: 0x7f020379
    public static final int chat_shaizi = 0x7f020379;

    // aapt resource value: 0x7f02037a
    public static final int chat_simle = 0x7f02037a;

    // aapt resource value: 0x7f02037b
    public static final int chat_speak_bg = 0x7f02037b;

    // aapt resource value: 0x7f02037c
    public static final int chat_speak_volume1 = 0x7f02037c;

    // aapt resource value: 0x7f02037d
    public static final int chat_speak_volume2 = 0x7f02037d;

    // aapt resource value: 0x7f02037e
    public static final int chat_stick_select = 0x7f02037e;

    // aapt resource value: 0x7f02037f
    public static final int chat_stick_unselect = 0x7f02037f;

    // aapt resource value: 0x7f020380
    public static final int chat_talk_timebg = 0x7f020380;

    // aapt resource value: 0x7f020381
    public static final int chat_time = 0x7f020381;

    // aapt resource value: 0x7f020382
    public static final int chat_time_bg = 0x7f020382;

    // aapt resource value: 0x7f020383
    public static final int chat_top_bg1 = 0x7f020383;

    // aapt resource value: 0x7f020384
    public static final int chat_top_bg1_press = 0x7f020384;

    // aapt resource value: 0x7f020385
    public static final int chat_top_bg2 = 0x7f020385;

    // aapt resource value: 0x7f020386
    public static final int chat_top_bg2_press = 0x7f020386;

    // aapt resource value: 0x7f020387
    public static final int chat_top_bg3 = 0x7f020387;

    // aapt resource value: 0x7f020388
    public static final int chat_top_bg3_press = 0x7f020388;

    // aapt resource value: 0x7f020389
    public static final int chat_top_menu = 0x7f020389;

    // aapt resource value: 0x7f02038a
    public static final int chat_top_menu_on = 0x7f02038a;

    // aapt resource value: 0x7f02038b
    public static final int chat_top_menu_selector = 0x7f02038b;

    // aapt resource value: 0x7f02038c
    public static final int chat_top_online_bg = 0x7f02038c;

    // aapt resource value: 0x7f02038d
    public static final int chat_top_task_bg = 0x7f02038d;

    // aapt resource value: 0x7f02038e
    public static final int chat_top_task_bg00 = 0x7f02038e;

    // aapt resource value: 0x7f02038f
    public static final int chat_top_task_bg01 = 0x7f02038f;

    // aapt resource value: 0x7f020390
    public static final int chat_top_task_bg02 = 0x7f020390;

    // aapt resource value: 0x7f020391
    public static final int chat_top_task_bg03 = 0x7f020391;

    // aapt resource value: 0x7f020392
    public static final int chat_top_task_bg04 = 0x7f020392;

    // aapt resource value: 0x7f020393
    public static final int chat_top_task_bg05 = 0x7f020393;

    // aapt resource value: 0x7f020394
    public static final int chat_top_task_bg2 = 0x7f020394;

    // aapt resource value: 0x7f020395
    public static final int chat_voice_icon1 = 0x7f020395;

    // aapt resource value: 0x7f020396
    public static final int chat_voice_icon2 = 0x7f020396;

    // aapt resource value: 0x7f020397
    public static final int chat_voice_icon3 = 0x7f020397;

    // aapt resource value: 0x7f020398
    public static final int chat_voice_icon4 = 0x7f020398;

    // aapt resource value: 0x7f020399
    public static final int chat_voice_icon5 = 0x7f020399;

    // aapt resource value: 0x7f02039a
    public static final int chat_voice_icon6 = 0x7f02039a;

    // aapt resource value: 0x7f02039b
    public static final int chat_voice_stick = 0x7f02039b;

    // aapt resource value: 0x7f02039c
    public static final int chat_wall = 0x7f02039c;

    // aapt resource value: 0x7f02039d
    public static final int chat_yaoyiyao = 0x7f02039d;

    // aapt resource value: 0x7f02039e
    public static final int chat_you = 0x7f02039e;

    // aapt resource value: 0x7f02039f
    public static final int chatbar_close_interact = 0x7f02039f;

    // aapt resource value: 0x7f0203a0
    public static final int chatbar_interact_funtion_bg = 0x7f0203a0;

    // aapt resource value: 0x7f0203a1
    public static final int chatbar_interact_skill_bg = 0x7f0203a1;

    // aapt resource value: 0x7f0203a2
    public static final int chatbar_share_banghui_square = 0x7f0203a2;

    // aapt resource value: 0x7f0203a3
    public static final int chatbar_share_duimian_square = 0x7f0203a3;

    // aapt resource value: 0x7f0203a4
    public static final int chatbar_share_friend = 0x7f0203a4;

    // aapt resource value: 0x7f0203a5
    public static final int chatbar_share_friend_circle = 0x7f0203a5;

    // aapt resource value: 0x7f0203a6
    public static final int chatbar_share_qq = 0x7f0203a6;

    // aapt resource value: 0x7f0203a7
    public static final int chatbar_share_qzone = 0x7f0203a7;

    // aapt resource value: 0x7f0203a8
    public static final int chatbar_share_wechat = 0x7f0203a8;

    // aapt resource value: 0x7f0203a9
    public static final int chatbar_share_weibo = 0x7f0203a9;

    // aapt resource value: 0x7f0203aa
    public static final int check_version_selector = 0x7f0203aa;

    // aapt resource value: 0x7f0203ab
    public static final int chest_icon_chest_glod = 0x7f0203ab;

    // aapt resource value: 0x7f0203ac
    public static final int chest_icon_chest_glod_open_01 = 0x7f0203ac;

    // aapt resource value: 0x7f0203ad
    public static final int chest_icon_chest_glod_open_02 = 0x7f0203ad;

    // aapt resource value: 0x7f0203ae
    public static final int chest_icon_chest_silver = 0x7f0203ae;

    // aapt resource value: 0x7f0203af
    public static final int chest_icon_chest_silver_open_01 = 0x7f0203af;

    // aapt resource value: 0x7f0203b0
    public static final int chest_icon_chest_silver_open_02 = 0x7f0203b0;

    // aapt resource value: 0x7f0203b1
    public static final int chest_icon_key_bg = 0x7f0203b1;

    // aapt resource value: 0x7f0203b2
    public static final int chest_icon_key_gold = 0x7f0203b2;

    // aapt resource value: 0x7f0203b3
    public static final int chest_icon_key_silver = 0x7f0203b3;

    // aapt resource value: 0x7f0203b4
    public static final int chest_icon_pop_car = 0x7f0203b4;

    // aapt resource value: 0x7f0203b5
    public static final int chest_icon_pop_charm = 0x7f0203b5;

    // aapt resource value: 0x7f0203b6
    public static final int chest_icon_pop_fonts = 0x7f0203b6;

    // aapt resource value: 0x7f0203b7
    public static final int chest_icon_pop_gift = 0x7f0203b7;

    // aapt resource value: 0x7f0203b8
    public static final int chest_icon_pop_glod = 0x7f0203b8;

    // aapt resource value: 0x7f0203b9
    public static final int chest_icon_pop_silver = 0x7f0203b9;

    // aapt resource value: 0x7f0203ba
    public static final int chest_icon_pop_vip = 0x7f0203ba;

    // aapt resource value: 0x7f0203bb
    public static final int chest_icon_reward_bg = 0x7f0203bb;

    // aapt resource value: 0x7f0203bc
    public static final int chest_pop_push_blue_on = 0x7f0203bc;

    // aapt resource value: 0x7f0203bd
    public static final int chest_pop_push_blue_selector = 0x7f0203bd;

    // aapt resource value: 0x7f0203be
    public static final int chest_pop_title = 0x7f0203be;

    // aapt resource value: 0x7f0203bf
    public static final int chest_pop_title_congratulation = 0x7f0203bf;

    // aapt resource value: 0x7f0203c0
    public static final int chest_pop_title_luck = 0x7f0203c0;

    // aapt resource value: 0x7f0203c1
    public static final int chest_writing_cancel = 0x7f0203c1;

    // aapt resource value: 0x7f0203c2
    public static final int chest_writing_gold = 0x7f0203c2;

    // aapt resource value: 0x7f0203c3
    public static final int chest_writing_gold_off = 0x7f0203c3;

    // aapt resource value: 0x7f0203c4
    public static final int chest_writing_gold_on = 0x7f0203c4;

    // aapt resource value: 0x7f0203c5
    public static final int chest_writing_silver = 0x7f0203c5;

    // aapt resource value: 0x7f0203c6
    public static final int chest_writing_silver_off = 0x7f0203c6;

    // aapt resource value: 0x7f0203c7
    public static final int chest_writing_silver_on = 0x7f0203c7;

    // aapt resource value: 0x7f0203c8
    public static final int chevron = 0x7f0203c8;

    // aapt resource value: 0x7f0203c9
    public static final int chevron_default = 0x7f0203c9;

    // aapt resource value: 0x7f0203ca
    public static final int chevron_default_down = 0x7f0203ca;

    // aapt resource value: 0x7f0203cb
    public static final int chevron_white = 0x7f0203cb;

    // aapt resource value: 0x7f0203cc
    public static final int chevron_white_down = 0x7f0203cc;

    // aapt resource value: 0x7f0203cd
    public static final int choose_button_off = 0x7f0203cd;

    // aapt resource value: 0x7f0203ce
    public static final int choose_button_on = 0x7f0203ce;

    // aapt resource value: 0x7f0203cf
    public static final int choose_button_selector = 0x7f0203cf;

    // aapt resource value: 0x7f0203d0
    public static final int choose_off = 0x7f0203d0;

    // aapt resource value: 0x7f0203d1
    public static final int choose_on = 0x7f0203d1;

    // aapt resource value: 0x7f0203d2
    public static final int close = 0x7f0203d2;

    // aapt resource value: 0x7f0203d3
    public static final int close_speak_at = 0x7f0203d3;

    // aapt resource value: 0x7f0203d4
    public static final int cloud = 0x7f0203d4;

    // aapt resource value: 0x7f0203d5
    public static final int coin_bg = 0x7f0203d5;

    // aapt resource value: 0x7f0203d6
    public static final int com_sina_weibo_sdk_button_blue = 0x7f0203d6;

    // aapt resource value: 0x7f0203d7
    public static final int com_sina_weibo_sdk_button_grey = 0x7f0203d7;

    // aapt resource value: 0x7f0203d8
    public static final int com_sina_weibo_sdk_login_button_with_account_text = 0x7f0203d8;

    // aapt resource value: 0x7f0203d9
    public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f0203d9;

    // aapt resource value: 0x7f0203da
    public static final int com_sina_weibo_sdk_login_button_with_original_logo = 0x7f0203da;

    // aapt resource value: 0x7f0203db
    public static final int common__botton_back_selector = 0x7f0203db;

    // aapt resource value: 0x7f0203dc
    public static final int content_discard = 0x7f0203dc;

    // aapt resource value: 0x7f0203dd
    public static final int count_down = 0x7f0203dd;

    // aapt resource value: 0x7f0203de
    public static final int course_home_arrwhead_left = 0x7f0203de;

    // aapt resource value: 0x7f0203df
    public static final int course_home_arrwhead_right = 0x7f0203df;

    // aapt resource value: 0x7f0203e0
    public static final int course_home_writ_left = 0x7f0203e0;

    // aapt resource value: 0x7f0203e1
    public static final int course_home_writ_right = 0x7f0203e1;

    // aapt resource value: 0x7f0203e2
    public static final int coutom_dialog = 0x7f0203e2;

    // aapt resource value: 0x7f0203e3
    public static final int cover = 0x7f0203e3;

    // aapt resource value: 0x7f0203e4
    public static final int crazy = 0x7f0203e4;

    // aapt resource value: 0x7f0203e5
    public static final int curse = 0x7f0203e5;

    // aapt resource value: 0x7f0203e6
    public static final int curtain = 0x7f0203e6;

    // aapt resource value: 0x7f0203e7
    public static final int custom_loading_01 = 0x7f0203e7;

    // aapt resource value: 0x7f0203e8
    public static final int custom_loading_02 = 0x7f0203e8;

    // aapt resource value: 0x7f0203e9
    public static final int custom_loading_03 = 0x7f0203e9;

    // aapt resource value: 0x7f0203ea
    public static final int custom_loading_04 = 0x7f0203ea;

    // aapt resource value: 0x7f0203eb
    public static final int custom_loading_05 = 0x7f0203eb;

    // aapt resource value: 0x7f0203ec
    public static final int custom_loading_06 = 0x7f0203ec;

    // aapt resource value: 0x7f0203ed
    public static final int custom_loading_07 = 0x7f0203ed;

    // aapt resource value: 0x7f0203ee
    public static final int custom_loading_08 = 0x7f0203ee;

    // aapt resource value: 0x7f0203ef
    public static final int cutepet_center_bottom_btn_bg = 0x7f0203ef;

    // aapt resource value: 0x7f0203f0
    public static final int cutepet_center_btn_bg = 0x7f0203f0;

    // aapt resource value: 0x7f0203f1
    public static final int cutepet_icon = 0x7f0203f1;

    // aapt resource value: 0x7f0203f2
    public static final int cutepet_tag_btn_bg = 0x7f0203f2;

    // aapt resource value: 0x7f0203f3
    public static final int daily_prizes_bg = 0x7f0203f3;

    // aapt resource value: 0x7f0203f4
    public static final int daily_prizes_black_bg = 0x7f0203f4;

    // aapt resource value: 0x7f0203f5
    public static final int daily_prizes_box_default = 0x7f0203f5;

    // aapt resource value: 0x7f0203f6
    public static final int daily_prizes_box_pass = 0x7f0203f6;

    // aapt resource value: 0x7f0203f7
    public static final int daily_prizes_box_receive = 0x7f0203f7;

    // aapt resource value: 0x7f0203f8
    public static final int daily_prizes_box_receive_line = 0x7f0203f8;

    // aapt resource value: 0x7f0203f9
    public static final int daily_prizes_button = 0x7f0203f9;

    // aapt resource value: 0x7f0203fa
    public static final int daily_prizes_button_press = 0x7f0203fa;

    // aapt resource value: 0x7f0203fb
    public static final int daily_prizes_icon_meili = 0x7f0203fb;

    // aapt resource value: 0x7f0203fc
    public static final int daily_prizes_icon_receive = 0x7f0203fc;

    // aapt resource value: 0x7f0203fd
    public static final int daily_prizes_icon_received = 0x7f0203fd;

    // aapt resource value: 0x7f0203fe
    public static final int daily_prizes_icon_silver = 0x7f0203fe;

    // aapt resource value: 0x7f0203ff
    public static final int daily_prizes_timeline_icon_default = 0x7f0203ff;

    // aapt resource value: 0x7f020400
    public static final int daily_prizes_timeline_icon_receive = 0x7f020400;

    // aapt resource value: 0x7f020401
    public static final int daily_prizes_timeline_icon_received = 0x7f020401;

    // aapt resource value: 0x7f020402
    public static final int daily_prizes_title = 0x7f020402;

    // aapt resource value: 0x7f020403
    public static final int dao = 0x7f020403;

    // aapt resource value: 0x7f020404
    public static final int data_botton_again = 0x7f020404;

    // aapt resource value: 0x7f020405
    public static final int data_botton_again_selector = 0x7f020405;

    // aapt resource value: 0x7f020406
    public static final int data_botton_none = 0x7f020406;

    // aapt resource value: 0x7f020407
    public static final int data_botton_play = 0x7f020407;

    // aapt resource value: 0x7f020408
    public static final int data_botton_play_selector = 0x7f020408;

    // aapt resource value: 0x7f020409
    public static final int data_botton_record = 0x7f020409;

    // aapt resource value: 0x7f02040a
    public static final int data_botton_record_selector = 0x7f02040a;

    // aapt resource value: 0x7f02040b
    public static final int data_botton_stop = 0x7f02040b;

    // aapt resource value: 0x7f02040c
    public static final int data_botton_stop_selector = 0x7f02040c;

    // aapt resource value: 0x7f02040d
    public static final int data_box_top_blue = 0x7f02040d;

    // aapt resource value: 0x7f02040e
    public static final int data_box_top_bluee = 0x7f02040e;

    // aapt resource value: 0x7f02040f
    public static final int data_box_top_green = 0x7f02040f;

    // aapt resource value: 0x7f020410
    public static final int data_box_top_purple = 0x7f020410;

    // aapt resource value: 0x7f020411
    public static final int data_box_top_red = 0x7f020411;

    // aapt resource value: 0x7f020412
    public static final int data_box_top_yellow = 0x7f020412;

    // aapt resource value: 0x7f020413
    public static final int data_icon_email = 0x7f020413;

    // aapt resource value: 0x7f020414
    public static final int data_icon_email_off = 0x7f020414;

    // aapt resource value: 0x7f020415
    public static final int data_icon_group_bg = 0x7f020415;

    // aapt resource value: 0x7f020416
    public static final int data_icon_mic = 0x7f020416;

    // aapt resource value: 0x7f020417
    public static final int data_icon_mic_off = 0x7f020417;

    // aapt resource value: 0x7f020418
    public static final int data_icon_phone = 0x7f020418;

    // aapt resource value: 0x7f020419
    public static final int data_icon_phone_off = 0x7f020419;

    // aapt resource value: 0x7f02041a
    public static final int data_icon_qq = 0x7f02041a;

    // aapt resource value: 0x7f02041b
    public static final int data_icon_qq_off = 0x7f02041b;

    // aapt resource value: 0x7f02041c
    public static final int data_icon_weibo = 0x7f02041c;

    // aapt resource value: 0x7f02041d
    public static final int data_icon_weibo_off = 0x7f02041d;

    // aapt resource value: 0x7f02041e
    public static final int date_bottom_bg = 0x7f02041e;

    // aapt resource value: 0x7f02041f
    public static final int date_bottom_bg_repeat = 0x7f02041f;

    // aapt resource value: 0x7f020420
    public static final int dating_8min_data_herself = 0x7f020420;

    // aapt resource value: 0x7f020421
    public static final int dating_8min_data_oneself = 0x7f020421;

    // aapt resource value: 0x7f020422
    public static final int dating_8min_middle_select = 0x7f020422;

    // aapt resource value: 0x7f020423
    public static final int dating_bar1 = 0x7f020423;

    // aapt resource value: 0x7f020424
    public static final int dating_bar2 = 0x7f020424;

    // aapt resource value: 0x7f020425
    public static final int dating_grade_bg = 0x7f020425;

    // aapt resource value: 0x7f020426
    public static final int dating_matches_exp_bar = 0x7f020426;

    // aapt resource value: 0x7f020427
    public static final int dating_middle_bg = 0x7f020427;

    // aapt resource value: 0x7f020428
    public static final int dating_record_item = 0x7f020428;

    // aapt resource value: 0x7f020429
    public static final int default_bg_black = 0x7f020429;

    // aapt resource value: 0x7f02042a
    public static final int default_bg_black_bg_repeat = 0x7f02042a;

    // aapt resource value: 0x7f02042b
    public static final int default_bg_black_line = 0x7f02042b;

    // aapt resource value: 0x7f02042c
    public static final int default_bg_black_line_repeat = 0x7f02042c;

    // aapt resource value: 0x7f02042d
    public static final int default_bg_splitline_white = 0x7f02042d;

    // aapt resource value: 0x7f02042e
    public static final int default_bg_white = 0x7f02042e;

    // aapt resource value: 0x7f02042f
    public static final int default_bg_white_bg_repeat = 0x7f02042f;

    // aapt resource value: 0x7f020430
    public static final int default_bg_white_line = 0x7f020430;

    // aapt resource value: 0x7f020431
    public static final int default_bottom = 0x7f020431;

    // aapt resource value: 0x7f020432
    public static final int default_chat_bar_image = 0x7f020432;

    // aapt resource value: 0x7f020433
    public static final int default_chat_bar_image_error = 0x7f020433;

    // aapt resource value: 0x7f020434
    public static final int default_dating_icon = 0x7f020434;

    // aapt resource value: 0x7f020435
    public static final int default_middle_selector = 0x7f020435;

    // aapt resource value: 0x7f020436
    public static final int default_ptr_flip = 0x7f020436;

    // aapt resource value: 0x7f020437
    public static final int default_ptr_rotate = 0x7f020437;

    // aapt resource value: 0x7f020438
    public static final int delete = 0x7f020438;

    // aapt resource value: 0x7f020439
    public static final int deng_01 = 0x7f020439;

    // aapt resource value: 0x7f02043a
    public static final int deng_02 = 0x7f02043a;

    // aapt resource value: 0x7f02043b
    public static final int deng_03 = 0x7f02043b;

    // aapt resource value: 0x7f02043c
    public static final int deng_04 = 0x7f02043c;

    // aapt resource value: 0x7f02043d
    public static final int deng_05 = 0x7f02043d;

    // aapt resource value: 0x7f02043e
    public static final int deng_06 = 0x7f02043e;

    // aapt resource value: 0x7f02043f
    public static final int deng_light_01 = 0x7f02043f;

    // aapt resource value: 0x7f020440
    public static final int deng_light_02 = 0x7f020440;

    // aapt resource value: 0x7f020441
    public static final int deng_light_03 = 0x7f020441;

    // aapt resource value: 0x7f020442
    public static final int deng_light_04 = 0x7f020442;

    // aapt resource value: 0x7f020443
    public static final int deng_light_05 = 0x7f020443;

    // aapt resource value: 0x7f020444
    public static final int deng_light_06 = 0x7f020444;

    // aapt resource value: 0x7f020445
    public static final int despair = 0x7f020445;

    // aapt resource value: 0x7f020446
    public static final int detail_icon_charm = 0x7f020446;

    // aapt resource value: 0x7f020447
    public static final int detail_icon_charm_bg = 0x7f020447;

    // aapt resource value: 0x7f020448
    public static final int detail_icon_experience = 0x7f020448;

    // aapt resource value: 0x7f020449
    public static final int detail_icon_gold = 0x7f020449;

    // aapt resource value: 0x7f02044a
    public static final int detail_icon_integration = 0x7f02044a;

    // aapt resource value: 0x7f02044b
    public static final int detail_icon_silver = 0x7f02044b;

    // aapt resource value: 0x7f02044c
    public static final int dialogbox_bg = 0x7f02044c;

    // aapt resource value: 0x7f02044d
    public static final int dialogbox_bg_line = 0x7f02044d;

    // aapt resource value: 0x7f02044e
    public static final int dialogbox_button_cancel = 0x7f02044e;

    // aapt resource value: 0x7f02044f
    public static final int dialogbox_button_cancel_on = 0x7f02044f;

    // aapt resource value: 0x7f020450
    public static final int dialogbox_button_cancel_selector = 0x7f020450;

    // aapt resource value: 0x7f020451
    public static final int dialogbox_button_disable = 0x7f020451;

    // aapt resource value: 0x7f020452
    public static final int dialogbox_button_ok = 0x7f020452;

    // aapt resource value: 0x7f020453
    public static final int dialogbox_button_ok_on = 0x7f020453;

    // aapt resource value: 0x7f020454
    public static final int dialogbox_button_ok_selector = 0x7f020454;

    // aapt resource value: 0x7f020455
    public static final int dialogbox_button_share = 0x7f020455;

    // aapt resource value: 0x7f020456
    public static final int dialogbox_button_share_on = 0x7f020456;

    // aapt resource value: 0x7f020457
    public static final int dialogbox_button_share_selector = 0x7f020457;

    // aapt resource value: 0x7f020458
    public static final int dialogbox_comit_selector = 0x7f020458;

    // aapt resource value: 0x7f020459
    public static final int dialogbox_icon = 0x7f020459;

    // aapt resource value: 0x7f02045a
    public static final int disdain = 0x7f02045a;

    // aapt resource value: 0x7f02045b
    public static final int dizzy = 0x7f02045b;

    // aapt resource value: 0x7f02045c
    public static final int dot = 0x7f02045c;

    // aapt resource value: 0x7f02045d
    public static final int dot_01_new_people = 0x7f02045d;

    // aapt resource value: 0x7f02045e
    public static final int dot_02_new_people = 0x7f02045e;

    // aapt resource value: 0x7f02045f
    public static final int dot_03_new_people = 0x7f02045f;

    // aapt resource value: 0x7f020460
    public static final int dot_04_new_people = 0x7f020460;

    // aapt resource value: 0x7f020461
    public static final int dot_05_new_people = 0x7f020461;

    // aapt resource value: 0x7f020462
    public static final int doubt = 0x7f020462;

    // aapt resource value: 0x7f020463
    public static final int down_left = 0x7f020463;

    // aapt resource value: 0x7f020464
    public static final int down_left_press = 0x7f020464;

    // aapt resource value: 0x7f020465
    public static final int down_middle = 0x7f020465;

    // aapt resource value: 0x7f020466
    public static final int down_middle_press = 0x7f020466;

    // aapt resource value: 0x7f020467
    public static final int down_right = 0x7f020467;

    // aapt resource value: 0x7f020468
    public static final int down_right_press = 0x7f020468;

    // aapt resource value: 0x7f020469
    public static final int download = 0x7f020469;

    // aapt resource value: 0x7f02046a
    public static final int download_arrow = 0x7f02046a;

    // aapt resource value: 0x7f02046b
    public static final int download_big_button = 0x7f02046b;

    // aapt resource value: 0x7f02046c
    public static final int download_big_button_c = 0x7f02046c;

    // aapt resource value: 0x7f02046d
    public static final int download_button_larger_selector = 0x7f02046d;

    // aapt resource value: 0x7f02046e
    public static final int download_button_little = 0x7f02046e;

    // aapt resource value: 0x7f02046f
    public static final int download_button_little_c = 0x7f02046f;

    // aapt resource value: 0x7f020470
    public static final int download_button_little_selector = 0x7f020470;

    // aapt resource value: 0x7f020471
    public static final int download_info_icon = 0x7f020471;

    // aapt resource value: 0x7f020472
    public static final int download_jinbi_bg = 0x7f020472;

    // aapt resource value: 0x7f020473
    public static final int download_label_bg = 0x7f020473;

    // aapt resource value: 0x7f020474
    public static final int download_notice_icon = 0x7f020474;

    // aapt resource value: 0x7f020475
    public static final int download_task_ico01 = 0x7f020475;

    // aapt resource value: 0x7f020476
    public static final int download_task_ico02 = 0x7f020476;

    // aapt resource value: 0x7f020477
    public static final int download_task_ico03 = 0x7f020477;

    // aapt resource value: 0x7f020478
    public static final int duim_animation_heart = 0x7f020478;

    // aapt resource value: 0x7f020479
    public static final int duim_animation_heart_suspend = 0x7f020479;

    // aapt resource value: 0x7f02047a
    public static final int duim_icon_authentication = 0x7f02047a;

    // aapt resource value: 0x7f02047b
    public static final int duim_icon_gift = 0x7f02047b;

    // aapt resource value: 0x7f02047c
    public static final int duim_icon_guard = 0x7f02047c;

    // aapt resource value: 0x7f02047d
    public static final int duim_icon_huoyue = 0x7f02047d;

    // aapt resource value: 0x7f02047e
    public static final int duim_icon_jifen = 0x7f02047e;

    // aapt resource value: 0x7f02047f
    public static final int duim_icon_meili = 0x7f02047f;

    // aapt resource value: 0x7f020480
    public static final int duim_icon_online = 0x7f020480;

    // aapt resource value: 0x7f020481
    public static final int duim_icon_position = 0x7f020481;

    // aapt resource value: 0x7f020482
    public static final int duim_icon_position_big = 0x7f020482;

    // aapt resource value: 0x7f020483
    public static final int duim_icon_screen_all = 0x7f020483;

    // aapt resource value: 0x7f020484
    public static final int duim_icon_screen_boy = 0x7f020484;

    // aapt resource value: 0x7f020485
    public static final int duim_icon_screen_girl = 0x7f020485;

    // aapt resource value: 0x7f020486
    public static final int duim_icon_shang = 0x7f020486;

    // aapt resource value: 0x7f020487
    public static final int duim_icon_xia = 0x7f020487;

    // aapt resource value: 0x7f020488
    public static final int duim_icon_zhichidu = 0x7f020488;

    // aapt resource value: 0x7f020489
    public static final int duim_jinru = 0x7f020489;

    // aapt resource value: 0x7f02048a
    public static final int duim_jinru_new = 0x7f02048a;

    // aapt resource value: 0x7f02048b
    public static final int duim_line = 0x7f02048b;

    // aapt resource value: 0x7f02048c
    public static final int duim_line2 = 0x7f02048c;

    // aapt resource value: 0x7f02048d
    public static final int duim_love_bg = 0x7f02048d;

    // aapt resource value: 0x7f02048e
    public static final int duim_map = 0x7f02048e;

    // aapt resource value: 0x7f02048f
    public static final int duim_map_hui = 0x7f02048f;

    // aapt resource value: 0x7f020490
    public static final int duim_map_right = 0x7f020490;

    // aapt resource value: 0x7f020491
    public static final int duim_map_tab = 0x7f020491;

    // aapt resource value: 0x7f020492
    public static final int duim_medal_first = 0x7f020492;

    // aapt resource value: 0x7f020493
    public static final int duim_medal_second = 0x7f020493;

    // aapt resource value: 0x7f020494
    public static final int duim_medal_third = 0x7f020494;

    // aapt resource value: 0x7f020495
    public static final int duimian_banghui_helpicon = 0x7f020495;

    // aapt resource value: 0x7f020496
    public static final int duimian_banghui_helpicon_click = 0x7f020496;

    // aapt resource value: 0x7f020497
    public static final int duimian_faction_caiquan = 0x7f020497;

    // aapt resource value: 0x7f020498
    public static final int duimian_faction_game_bg = 0x7f020498;

    // aapt resource value: 0x7f020499
    public static final int duimian_faction_icon_add_no = 0x7f020499;

    // aapt resource value: 0x7f02049a
    public static final int duimian_faction_jiaru = 0x7f02049a;

    // aapt resource value: 0x7f02049b
    public static final int duimian_faction_jiaru_press = 0x7f02049b;

    // aapt resource value: 0x7f02049c
    public static final int duimian_faction_shaizi = 0x7f02049c;

    // aapt resource value: 0x7f02049d
    public static final int duimian_faction_zhenxinhua = 0x7f02049d;

    // aapt resource value: 0x7f02049e
    public static final int duimian_found_xiuchang = 0x7f02049e;

    // aapt resource value: 0x7f02049f
    public static final int duimian_friends_guanzhu = 0x7f02049f;

    // aapt resource value: 0x7f0204a0
    public static final int duimian_friends_iconfans = 0x7f0204a0;

    // aapt resource value: 0x7f0204a1
    public static final int duimian_friends_iconguangbo = 0x7f0204a1;

    // aapt resource value: 0x7f0204a2
    public static final int duimian_friends_iconguanzhu = 0x7f0204a2;

    // aapt resource value: 0x7f0204a3
    public static final int duimian_home_icon_guanzhu = 0x7f0204a3;

    // aapt resource value: 0x7f0204a4
    public static final int duimian_home_icon_guanzhuclick = 0x7f0204a4;

    // aapt resource value: 0x7f0204a5
    public static final int duimian_home_iconbaishi = 0x7f0204a5;

    // aapt resource value: 0x7f0204a6
    public static final int duimian_home_iconbaishi_disable = 0x7f0204a6;

    // aapt resource value: 0x7f0204a7
    public static final int duimian_home_iconpingjia = 0x7f0204a7;

    // aapt resource value: 0x7f0204a8
    public static final int duimian_home_kge_icon1 = 0x7f0204a8;

    // aapt resource value: 0x7f0204a9
    public static final int duimian_hotlist_button_sb = 0x7f0204a9;

    // aapt resource value: 0x7f0204aa
    public static final int duimian_hotlist_button_sb_click = 0x7f0204aa;

    // aapt resource value: 0x7f0204ab
    public static final int duimian_invate_button_click = 0x7f0204ab;

    // aapt resource value: 0x7f0204ac
    public static final int duimian_invite_button = 0x7f0204ac;

    // aapt resource value: 0x7f0204ad
    public static final int duimian_invite_button_selector = 0x7f0204ad;

    // aapt resource value: 0x7f0204ae
    public static final int duimian_landing_arrow = 0x7f0204ae;

    // aapt resource value: 0x7f0204af
    public static final int duimian_landing_button = 0x7f0204af;

    // aapt resource value: 0x7f0204b0
    public static final int duimian_landing_button001 = 0x7f0204b0;

    // aapt resource value: 0x7f0204b1
    public static final int duimian_landing_button002 = 0x7f0204b1;

    // aapt resource value: 0x7f0204b2
    public static final int duimian_landing_button002x = 0x7f0204b2;

    // aapt resource value: 0x7f0204b3
    public static final int duimian_landing_button003 = 0x7f0204b3;

    // aapt resource value: 0x7f0204b4
    public static final int duimian_landing_button003x = 0x7f0204b4;

    // aapt resource value: 0x7f0204b5
    public static final int duimian_landing_button01x = 0x7f0204b5;

    // aapt resource value: 0x7f0204b6
    public static final int duimian_landing_button1 = 0x7f0204b6;

    // aapt resource value: 0x7f0204b7
    public static final int duimian_landing_qqico = 0x7f0204b7;

    // aapt resource value: 0x7f0204b8
    public static final int duimian_landing_weiboico = 0x7f0204b8;

    // aapt resource value: 0x7f0204b9
    public static final int duimian_landing_weixinico = 0x7f0204b9;

    // aapt resource value: 0x7f0204ba
    public static final int duimian_marry_board = 0x7f0204ba;

    // aapt resource value: 0x7f0204bb
    public static final int duimian_marry_boardtitle = 0x7f0204bb;

    // aapt resource value: 0x7f0204bc
    public static final int duimian_meirijiangli_vip_arrow = 0x7f0204bc;

    // aapt resource value: 0x7f0204bd
    public static final int duimian_personal_arrow = 0x7f0204bd;

    // aapt resource value: 0x7f0204be
    public static final int duimian_personal_banghui = 0x7f0204be;

    // aapt resource value: 0x7f0204bf
    public static final int duimian_personal_daojushangcheng = 0x7f0204bf;

    // aapt resource value: 0x7f0204c0
    public static final int duimian_personal_haoyou = 0x7f0204c0;

    // aapt resource value: 0x7f0204c1
    public static final int duimian_personal_infobg = 0x7f0204c1;

    // aapt resource value: 0x7f0204c2
    public static final int duimian_personal_infobg_click = 0x7f0204c2;

    // aapt resource value: 0x7f0204c3
    public static final int duimian_personal_infobg_selector = 0x7f0204c3;

    // aapt resource value: 0x7f0204c4
    public static final int duimian_personal_kge = 0x7f0204c4;

    // aapt resource value: 0x7f0204c5
    public static final int duimian_personal_qianbao = 0x7f0204c5;

    // aapt resource value: 0x7f0204c6
    public static final int duimian_personal_qianbao01 = 0x7f0204c6;

    // aapt resource value: 0x7f0204c7
    public static final int duimian_personal_top_bg_selector = 0x7f0204c7;

    // aapt resource value: 0x7f0204c8
    public static final int duimian_personal_topbg = 0x7f0204c8;

    // aapt resource value: 0x7f0204c9
    public static final int duimian_personal_zhishi = 0x7f0204c9;

    // aapt resource value: 0x7f0204ca
    public static final int duimian_personal_zuji = 0x7f0204ca;

    // aapt resource value: 0x7f0204cb
    public static final int duimian_photo_bg = 0x7f0204cb;

    // aapt resource value: 0x7f0204cc
    public static final int duimian_recharge_button01 = 0x7f0204cc;

    // aapt resource value: 0x7f0204cd
    public static final int duimian_recharge_button02 = 0x7f0204cd;

    // aapt resource value: 0x7f0204ce
    public static final int duimian_recharge_chongzhikaico = 0x7f0204ce;

    // aapt resource value: 0x7f0204cf
    public static final int duimian_recharge_huodong = 0x7f0204cf;

    // aapt resource value: 0x7f0204d0
    public static final int duimian_recharge_liantongico = 0x7f0204d0;

    // aapt resource value: 0x7f0204d1
    public static final int duimian_recharge_qitaico = 0x7f0204d1;

    // aapt resource value: 0x7f0204d2
    public static final int duimian_recharge_weixinico = 0x7f0204d2;

    // aapt resource value: 0x7f0204d3
    public static final int duimian_recharge_yidongico = 0x7f0204d3;

    // aapt resource value: 0x7f0204d4
    public static final int duimian_recharge_yinlianico = 0x7f0204d4;

    // aapt resource value: 0x7f0204d5
    public static final int duimian_recharge_zhifubaoico = 0x7f0204d5;

    // aapt resource value: 0x7f0204d6
    public static final int duimian_register_button = 0x7f0204d6;

    // aapt resource value: 0x7f0204d7
    public static final int duimian_register_button1 = 0x7f0204d7;

    // aapt resource value: 0x7f0204d8
    public static final int duimian_shangjin_renwu = 0x7f0204d8;

    // aapt resource value: 0x7f0204d9
    public static final int duimian_talk_iconpingjia = 0x7f0204d9;

    // aapt resource value: 0x7f0204da
    public static final int duimian_talk_iconshuikanwo = 0x7f0204da;

    // aapt resource value: 0x7f0204db
    public static final int duimian_talk_iconxiehou = 0x7f0204db;
}
