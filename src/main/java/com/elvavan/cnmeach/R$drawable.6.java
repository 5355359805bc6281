package com.elvavan.cnmeach;

/**
 * Each constant in this class is an int resource ID for one drawable. Code passes these IDs to
 * resource lookups rather than referring to drawables by name.
 */
public final class R$drawable {
    /**
     * The values follow the Android resource ID layout 0xPPTTEEEE: a one-byte package, a one-byte
     * type and a two-byte entry index. Here 0x7f020bb9 splits into package 0x7f, type 0x02 and
     * entry 0x0bb9, which is 3001.
     */
    public static final int novice_support_icon_registerpre=0x7f020bb9;
    public static final int novice_support_icon_square=0x7f020bba;
    public static final int novice_support_leadmembersbg=0x7f020bbb;
    public static final int novice_support_membersbg=0x7f020bbc;
    public static final int novice_support_squarebg=0x7f020bbd;
    public static final int nub_1=0x7f020bbe;
    public static final int nub_2=0x7f020bbf;
    public static final int nub_3=0x7f020bc0;
    public static final int number_ico=0x7f020bc1;
    public static final int nv_goddess=0x7f020bc2;
    public static final int nvhai=0x7f020bc3;
    /**
     * nvshen_zongbang_0, nvshen_zongbang_0_a and nvshen_zongbang_0_mini take three consecutive IDs
     * before any other rank. So even among the _a entries, rank 0 and rank 1 are not one apart
     * (0x7f020bc5 and 0x7f020bc8).
     */
    public static final int nvshen_zongbang_0=0x7f020bc4;
    public static final int nvshen_zongbang_0_a=0x7f020bc5;
    public static final int nvshen_zongbang_0_mini=0x7f020bc6;
    /**
     * IDs follow plain character order of the names, not numeric order. That is why
     * nvshen_zongbang_10_a, at 0x7f020bc7, sits between 0_mini and 1_a. Code that builds the ID
     * for rank n as a base ID plus n would land on the wrong image here. Look up each rank by its
     * own constant or by name.
     */
    public static final int nvshen_zongbang_10_a=0x7f020bc7;
    public static final int nvshen_zongbang_1_a=0x7f020bc8;
    public static final int nvshen_zongbang_2_a=0x7f020bc9;
    public static final int nvshen_zongbang_3_a=0x7f020bca;
    public static final int nvshen_zongbang_4_a=0x7f020bcb;
    public static final int nvshen_zongbang_5_a=0x7f020bcc;
    public static final int nvshen_zongbang_6_a=0x7f020bcd;
    public static final int nvshen_zongbang_7_a=0x7f020bce;
    public static final int nvshen_zongbang_8_a=0x7f020bcf;
    public static final int nvshen_zongbang_9_a=0x7f020bd0;
    public static final int ok=0x7f020bd1;
    public static final int oneself_icon_albums=0x7f020bd2;
    public static final int oneself_icon_arrow=0x7f020bd3;
    public static final int oneself_icon_attire=0x7f020bd4;
    public static final int oneself_icon_backpack=0x7f020bd5;
    public static final int oneself_icon_boy=0x7f020bd6;
    public static final int oneself_icon_car=0x7f020bd7;
    public static final int oneself_icon_datum=0x7f020bd8;
    public static final int oneself_icon_friends=0x7f020bd9;
    public static final int oneself_icon_gift=0x7f020bda;
    public static final int oneself_icon_girl=0x7f020bdb;
    public static final int oneself_icon_guard=0x7f020bdc;
    public static final int oneself_icon_hy=0x7f020bdd;
    public static final int oneself_icon_lv=0x7f020bde;
    public static final int oneself_icon_marriage=0x7f020bdf;
    public static final int oneself_icon_master=0x7f020be0;
    public static final int oneself_icon_privilege=0x7f020be1;
    public static final int oneself_icon_props=0x7f020be2;
    public static final int oneself_icon_pyq=0x7f020be3;
    public static final int oneself_icon_qq=0x7f020be4;
    public static final int oneself_icon_seeboe=0x7f020be5;
    public static final int oneself_icon_txl=0x7f020be6;
    public static final int oneself_icon_v=0x7f020be7;
    public static final int oneself_icon_wallet=0x7f020be8;
    public static final int oneself_icon_wb=0x7f020be9;
    public static final int oneself_icon_wx=0x7f020bea;
    public static final int oneself_progressbar_hui=0x7f020beb;
    public static final int oneself_progressbar_yellow=0x7f020bec;
    public static final int online=0x7f020bed;
    public static final int open_protect_selector=0x7f020bee;
    public static final int open_vip_btn_bg=0x7f020bef;
    public static final int open_vip_btn_bg_press=0x7f020bf0;
    public static final int open_vip_button_selector=0x7f020bf1;
    public static final int opne_vip_button=0x7f020bf2;
    public static final int opne_vip_button_press=0x7f020bf3;
    public static final int opt_tab_normal=0x7f020bf4;
    public static final int opt_tab_select=0x7f020bf5;
    public static final int org_backgroud=0x7f020bf6;
    public static final int org_botton_add_org_selector=0x7f020bf7;
    public static final int org_botton_left_selector=0x7f020bf8;
    public static final int org_botton_right_selector=0x7f020bf9;
    public static final int org_home_icon=0x7f020bfa;
    public static final int org_icon=0x7f020bfb;
    public static final int org_icon_id=0x7f020bfc;
    public static final int org_knowledge_start_selector=0x7f020bfd;
    public static final int org_list_line_bg=0x7f020bfe;
    public static final int org_new_bg=0x7f020bff;
    /**
     * The entry index carries over from 0x0bff to 0x0c00 like any 16-bit counter: 0x7f020bff + 1 =
     * 0x7f020c00. The type byte 0x02 does not change, so crossing this boundary needs no special
     * handling.
     */
    public static final int org_text_bg=0x7f020c00;
    /**
     * The underscore (0x5F) sorts before lowercase letters. That puts org_text_bg ahead of
     * organization_btn_selector, and organization ahead of organnization, because 'i' comes before
     * 'n'.
     */
    public static final int organization_btn_selector=0x7f020c01;
    public static final int organnization_honor=0x7f020c02;
    public static final int paddy_cloud=0x7f020c03;
    public static final int paddy_leaf_01=0x7f020c04;
    public static final int paddy_leaf_02=0x7f020c05;
    public static final int paddy_leaf_03=0x7f020c06;
    public static final int paddy_wheat_01=0x7f020c07;
    public static final int paddy_wheat_02=0x7f020c08;
    public static final int paddy_wheat_03=0x7f020c09;
    public static final int paddy_wheat_04=0x7f020c0a;
    public static final int paddy_wheat_05=0x7f020c0b;
    public static final int paddy_wheat_06=0x7f020c0c;
    public static final int page_indicator=0x7f020c0d;
    public static final int page_indicator_focused=0x7f020c0e;
    public static final int pao_left=0x7f020c0f;
    public static final int pao_right=0x7f020c10;
    public static final int paopao=0x7f020c11;
    public static final int pen=0x7f020c12;
    public static final int person_center_female=0x7f020c13;
    public static final int person_center_male=0x7f020c14;
    public static final int person_info_bg=0x7f020c15;
    public static final int person_pager_guanzhu_selector=0x7f020c16;
    public static final int person_recommend_background_black_selector=0x7f020c17;
    public static final int person_recommend_background_green_selector=0x7f020c18;
    public static final int person_recommend_background_red_selector=0x7f020c19;
    public static final int person_recommend_background_yellow_selector=0x7f020c1a;
    public static final int personal_activity_bg=0x7f020c1b;
    public static final int personal_arrow=0x7f020c1c;
    public static final int personal_arrow_down=0x7f020c1d;
    public static final int personal_bar=0x7f020c1e;
    public static final int personal_bg2=0x7f020c1f;
    public static final int personal_bg_line=0x7f020c20;
    /**
     * A shorter name that is a prefix of a longer one sorts first. So personal_bottom comes before
     * every personal_bottom_* entry, and personal_class_type_bg comes before
     * personal_class_type_bg0 through bg3.
     */
    public static final int personal_bottom=0x7f020c21;
    public static final int personal_bottom_bg2=0x7f020c22;
    public static final int personal_bottom_bg_left=0x7f020c23;
    public static final int personal_bottom_bg_left_press=0x7f020c24;
    public static final int personal_bottom_bg_left_selector=0x7f020c25;
    public static final int personal_bottom_bg_middle=0x7f020c26;
    public static final int personal_bottom_bg_middle_press=0x7f020c27;
    public static final int personal_bottom_bg_middle_selector=0x7f020c28;
    public static final int personal_bottom_bg_normal=0x7f020c29;
    public static final int personal_bottom_bg_press=0x7f020c2a;
    public static final int personal_bottom_bg_right=0x7f020c2b;
    public static final int personal_bottom_bg_right_press=0x7f020c2c;
    public static final int personal_bottom_bg_right_selector=0x7f020c2d;
    public static final int personal_bottom_icon_date=0x7f020c2e;
    public static final int personal_bottom_icon_date_disable=0x7f020c2f;
    public static final int personal_bottom_icon_date_display=0x7f020c30;
    public static final int personal_bottom_icon_evaluation=0x7f020c31;
    public static final int personal_bottom_icon_gift=0x7f020c32;
    public static final int personal_bottom_icon_mail=0x7f020c33;
    public static final int personal_bottom_icon_message=0x7f020c34;
    public static final int personal_bottom_line=0x7f020c35;
    public static final int personal_bottom_view_bg=0x7f020c36;
    public static final int personal_button_none=0x7f020c37;
    public static final int personal_button_none_on=0x7f020c38;
    public static final int personal_button_play=0x7f020c39;
    public static final int personal_button_play_on=0x7f020c3a;
    public static final int personal_button_record=0x7f020c3b;
    public static final int personal_button_record_on=0x7f020c3c;
    public static final int personal_button_stop=0x7f020c3d;
    public static final int personal_button_stop_on=0x7f020c3e;
    public static final int personal_center_more_dialog_item_bg=0x7f020c3f;
    public static final int personal_class_type_bg=0x7f020c40;
    /**
     * personal_class_type_bg0 through bg3 do run in numeric order, at 0x7f020c41 through
     * 0x7f020c44. This holds only because every suffix is a single digit; a bg10 would sort
     * between bg1 and bg2.
     */
    public static final int personal_class_type_bg0=0x7f020c41;
    public static final int personal_class_type_bg1=0x7f020c42;
    public static final int personal_class_type_bg2=0x7f020c43;
    public static final int personal_class_type_bg3=0x7f020c44;
    public static final int personal_down_roundbotton=0x7f020c45;
    public static final int personal_down_roundbotton_press=0x7f020c46;
    public static final int personal_down_roundbotton_selector=0x7f020c47;
    public static final int personal_enter_botton_remove=0x7f020c48;
    public static final int personal_evaluate_line=0x7f020c49;
    public static final int personal_evaluate_line_long=0x7f020c4a;
    public static final int personal_evaluate_point=0x7f020c4b;
    public static final int personal_evaluate_vertical=0x7f020c4c;
    public static final int personal_evaluatebox_bg_left=0x7f020c4d;
    public static final int personal_evaluatebox_bg_right=0x7f020c4e;
    public static final int personal_grade_bg=0x7f020c4f;
    public static final int personal_grade_bg_full=0x7f020c50;
    public static final int personal_grade_schedule=0x7f020c51;
    public static final int personal_honor_square=0x7f020c52;
    public static final int personal_horizontalline=0x7f020c53;
    public static final int personal_horizontalline_for_splite=0x7f020c54;
    public static final int personal_icon_apprentice=0x7f020c55;
    public static final int personal_icon_charm=0x7f020c56;
    public static final int personal_icon_classmate=0x7f020c57;
    public static final int personal_icon_evaluation=0x7f020c58;
    public static final int personal_icon_fans=0x7f020c59;
    public static final int personal_icon_footprints=0x7f020c5a;
    public static final int personal_icon_gift=0x7f020c5b;
    public static final int personal_icon_group=0x7f020c5c;
    public static final int personal_icon_group_bg=0x7f020c5d;
    public static final int personal_icon_group_first_bg=0x7f020c5e;
    public static final int personal_icon_guard=0x7f020c5f;
    public static final int personal_icon_heart3=0x7f020c60;
    public static final int personal_icon_integral=0x7f020c61;
    public static final int personal_icon_intimacy=0x7f020c62;
    public static final int personal_icon_master=0x7f020c63;
    public static final int personal_icon_money=0x7f020c64;
    public static final int personal_icon_notonline=0x7f020c65;
    public static final int personal_icon_sign=0x7f020c66;
    public static final int personal_icon_tudi=0x7f020c67;
    public static final int personal_icon_xunzhang=0x7f020c68;
    public static final int personal_icon_zuji=0x7f020c69;
    public static final int personal_image_bg=0x7f020c6a;
    public static final int personal_image_bg1=0x7f020c6b;
    public static final int personal_image_bg2=0x7f020c6c;
    public static final int personal_image_bg2_on=0x7f020c6d;
    public static final int personal_info_add_pic_selector=0x7f020c6e;
    public static final int personal_information_bg_down_shawdow=0x7f020c6f;
    public static final int personal_information_botton=0x7f020c70;
    public static final int personal_information_botton_press=0x7f020c71;
    public static final int personal_information_default_bg_left=0x7f020c72;
    public static final int personal_information_default_bg_right=0x7f020c73;
    public static final int personal_information_icon_air=0x7f020c74;
    public static final int personal_information_pic_default=0x7f020c75;
    public static final int personal_list_evaluation_bg=0x7f020c76;
    public static final int personal_list_gift_bg=0x7f020c77;
    /**
     * personal_litang_botton_01 through _08 are zero-padded, so their IDs rise one by one with the
     * number, from 0x7f020c78 to 0x7f020c7f. Adding another entry between these names would break
     * that run.
     */
    public static final int personal_litang_botton_01=0x7f020c78;
    public static final int personal_litang_botton_02=0x7f020c79;
    public static final int personal_litang_botton_03=0x7f020c7a;
    public static final int personal_litang_botton_04=0x7f020c7b;
    public static final int personal_litang_botton_05=0x7f020c7c;
    public static final int personal_litang_botton_06=0x7f020c7d;
    public static final int personal_litang_botton_07=0x7f020c7e;
    public static final int personal_litang_botton_08=0x7f020c7f;
    public static final int personal_married_botton_yihun=0x7f020c80;
    public static final int personal_married_botton_yihun_grade=0x7f020c81;
    public static final int personal_medal_activity=0x7f020c82;
    public static final int personal_medal_banghui_top=0x7f020c83;
    public static final int personal_medal_fuhao=0x7f020c84;
    public static final int personal_medal_fuhao_top=0x7f020c85;
    public static final int personal_medal_fuhao_week=0x7f020c86;
    public static final int personal_medal_master=0x7f020c87;
    public static final int personal_medal_master_down=0x7f020c88;
    public static final int personal_medal_master_top=0x7f020c89;
    public static final int personal_medal_meili=0x7f020c8a;
    public static final int personal_medal_meili_top=0x7f020c8b;
    public static final int personal_medal_meili_week=0x7f020c8c;
    public static final int personal_medal_mingren=0x7f020c8d;
    public static final int personal_medal_mingren_top=0x7f020c8e;
    public static final int personal_medal_nvshen=0x7f020c8f;
    public static final int personal_medal_nvshen_top=0x7f020c90;
    public static final int personal_medal_nvshen_week=0x7f020c91;
    public static final int personal_medal_xinren=0x7f020c92;
    public static final int personal_medal_xinren_top=0x7f020c93;
    public static final int personal_medal_xinren_week=0x7f020c94;
    public static final int personal_nformation_bg_press_down_shawdow=0x7f020c95;
    public static final int personal_no_picture=0x7f020c96;
    public static final int personal_picture=0x7f020c97;
    public static final int personal_picture_bg_man=0x7f020c98;
    public static final int personal_pressgrade_bg=0x7f020c99;
    public static final int personal_pressgrade_experience=0x7f020c9a;
    public static final int personal_selected=0x7f020c9b;
    public static final int personal_selected_off_line=0x7f020c9c;
    public static final int personal_signature_arrow=0x7f020c9d;
    public static final int personal_top_botton=0x7f020c9e;
    public static final int personal_top_botton_bg=0x7f020c9f;
    /**
     * petal_01, petal_02 and petal_goddess_01 through _07 are zero-padded, so each run's IDs
     * follow its numbers. The petal_0x entries still come before every petal_goddess entry,
     * because '0' sorts before 'g'.
     */
    public static final int petal_01=0x7f020ca0;
    public static final int petal_02=0x7f020ca1;
    public static final int petal_goddess_01=0x7f020ca2;
    public static final int petal_goddess_02=0x7f020ca3;
    public static final int petal_goddess_03=0x7f020ca4;
    public static final int petal_goddess_04=0x7f020ca5;
    public static final int petal_goddess_05=0x7f020ca6;
    public static final int petal_goddess_06=0x7f020ca7;
    public static final int petal_goddess_07=0x7f020ca8;
    public static final int phonetied_default_tied_picture=0x7f020ca9;
    public static final int photo_goddess_bg=0x7f020caa;
    public static final int photo_item_gb=0x7f020cab;
    public static final int photo_tip1=0x7f020cac;
    public static final int photo_tip2=0x7f020cad;
    public static final int picture_jinlanpu=0x7f020cae;
    public static final int pitiful=0x7f020caf;
    public static final int play_plybar_btn=0x7f020cb0;
    public static final int play_recorder_pbar=0x7f020cb1;
    public static final int playback_turn_1=0x7f020cb2;
    /**
     * As with the ranks above, playback_turn_10 falls between playback_turn_1 and playback_turn_2.
     * The ten frames from 0x7f020cb2 to 0x7f020cbb are therefore not in frame order. A loop that
     * walks this ID range in order would play frame 10 second.
     */
    public static final int playback_turn_10=0x7f020cb3;
    public static final int playback_turn_2=0x7f020cb4;
    public static final int playback_turn_3=0x7f020cb5;
    public static final int playback_turn_4=0x7f020cb6;
    public static final int playback_turn_5=0x7f020cb7;
    public static final int playback_turn_6=0x7f020cb8;
    public static final int playback_turn_7=0x7f020cb9;
    public static final int playback_turn_8=0x7f020cba;
    public static final int playback_turn_9=0x7f020cbb;
    public static final int plaza_animation_chaojimingren_spray=0x7f020cbc;
    public static final int plaza_animation_chaojimingren_tittle=0x7f020cbd;
    public static final int plaza_animation_chaojimingren_yacht=0x7f020cbe;
    public static final int plaza_animation_chaojimingren_yacht_mini=0x7f020cbf;
    public static final int plaza_animation_mingren_car=0x7f020cc0;
    public static final int plaza_animation_mingren_car_mini=0x7f020cc1;
    /**
     * The leaf, cloud and debris frames in this group use two-digit suffixes. Within each group
     * their IDs follow the numbers, but each group ends where the next name in sort order begins.
     */
    public static final int plaza_animation_mingren_leaf_01=0x7f020cc2;
    public static final int plaza_animation_mingren_leaf_02=0x7f020cc3;
    public static final int plaza_animation_mingren_leaf_03=0x7f020cc4;
    public static final int plaza_animation_mingren_leaf_04=0x7f020cc5;
    public static final int plaza_animation_mingren_photo=0x7f020cc6;
    public static final int plaza_animation_mingren_smoker=0x7f020cc7;
    public static final int plaza_animation_mingren_tittle=0x7f020cc8;
    public static final int plaza_animation_normal_mingren_photo=0x7f020cc9;
    public static final int plaza_animation_zhizunmingren_aircraft=0x7f020cca;
    public static final int plaza_animation_zhizunmingren_aircraft_mini=0x7f020ccb;
    public static final int plaza_animation_zhizunmingren_cloud_01=0x7f020ccc;
    public static final int plaza_animation_zhizunmingren_cloud_02=0x7f020ccd;
    public static final int plaza_animation_zhizunmingren_cloud_03=0x7f020cce;
    public static final int plaza_animation_zhizunmingren_cloud_04=0x7f020ccf;
    public static final int plaza_animation_zhizunmingren_debris_01=0x7f020cd0;
    public static final int plaza_animation_zhizunmingren_debris_02=0x7f020cd1;
    public static final int plaza_animation_zhizunmingren_debris_03=0x7f020cd2;
    public static final int plaza_animation_zhizunmingren_debris_04=0x7f020cd3;
    public static final int plaza_animation_zhizunmingren_debris_05=0x7f020cd4;
    public static final int plaza_animation_zhizunmingren_tittle=0x7f020cd5;
    public static final int plaza_botton_kitty=0x7f020cd6;
    public static final int plaza_botton_kitty_click=0x7f020cd7;
    public static final int plaza_botton_ocean=0x7f020cd8;
    public static final int plaza_botton_ocean_click=0x7f020cd9;
    public static final int plaza_botton_sound_bg_selector=0x7f020cda;
    public static final int plaza_botton_sound_bomb=0x7f020cdb;
    public static final int plaza_botton_sound_bomb_press=0x7f020cdc;
    public static final int plaza_botton_sound_bomb_selector=0x7f020cdd;
    /**
     * These car entries differ only in the word between plaza_car_android_ and _speed1_01, so they
     * take consecutive IDs in alphabetical order of that word. The order carries no meaning beyond
     * sorting; map each car to its constant directly instead of relying on its position.
     */
    public static final int plaza_car_android_aventador_speed1_01=0x7f020cde;
    public static final int plaza_car_android_benni_speed1_01=0x7f020cdf;
    public static final int plaza_car_android_bugatti_speed1_01=0x7f020ce0;
    public static final int plaza_car_android_buick_speed1_01=0x7f020ce1;
    public static final int plaza_car_android_byd_speed1_01=0x7f020ce2;
    public static final int plaza_car_android_chevrolet_speed1_01=0x7f020ce3;
    public static final int plaza_car_android_ferrari_speed1_01=0x7f020ce4;
    public static final int plaza_car_android_ford_speed1_01=0x7f020ce5;
    public static final int plaza_car_android_geely_speed1_01=0x7f020ce6;
    public static final int plaza_car_android_one_speed1_01=0x7f020ce7;
    public static final int plaza_car_android_porsche_speed1_01=0x7f020ce8;
    public static final int plaza_car_android_qr_speed1_01=0x7f020ce9;
    public static final int plaza_car_android_toyota_speed1_01=0x7f020cea;
    public static final int plaza_car_android_volks_speed1_01=0x7f020ceb;
    public static final int plaza_car_android_xl_speed1_01=0x7f020cec;
    public static final int plaza_icon_flower=0x7f020ced;
    public static final int plaza_icon_flower_selector=0x7f020cee;
    public static final int plaza_icon_good_selector=0x7f020cef;
    public static final int plaza_icon_group_alternately=0x7f020cf0;
    public static final int plaza_icon_group_bg=0x7f020cf1;
    public static final int plaza_icon_group_ke=0x7f020cf2;
    public static final int plaza_icon_honor=0x7f020cf3;
    public static final int plaza_icon_hot=0x7f020cf4;
    public static final int plaza_icon_magic_playback=0x7f020cf5;
    public static final int plaza_icon_mic=0x7f020cf6;
    public static final int plaza_icon_playing=0x7f020cf7;
    /**
     * plaza_icon_sonic_1 to _3 are consecutive, from 0x7f020cf8 to 0x7f020cfa. A single-digit
     * suffix keeps that order only up to 9.
     */
    public static final int plaza_icon_sonic_1=0x7f020cf8;
    public static final int plaza_icon_sonic_2=0x7f020cf9;
    public static final int plaza_icon_sonic_3=0x7f020cfa;
    public static final int plaza_icon_stop=0x7f020cfb;
    public static final int plaza_icon_super=0x7f020cfc;
    public static final int plaza_merry_people1=0x7f020cfd;
    public static final int plaza_merry_people2=0x7f020cfe;
    /**
     * plaza_merry_snow1 to snow4 are consecutive only because no other name sorts between them.
     * Adding a name such as plaza_merry_snow1_x would shift snow2 onward.
     */
    public static final int plaza_merry_snow1=0x7f020cff;
    public static final int plaza_merry_snow2=0x7f020d00;
    public static final int plaza_merry_snow3=0x7f020d01;
    public static final int plaza_merry_snow4=0x7f020d02;
    public static final int plaza_org_name_bg=0x7f020d03;
    public static final int plaza_personal_icon_group_bg=0x7f020d04;
    public static final int plaza_point_current=0x7f020d05;
    public static final int plaza_point_default=0x7f020d06;
    public static final int plaza_point_selector=0x7f020d07;
    public static final int plaza_send_at_selector=0x7f020d08;
    public static final int plaza_send_emotion_selector=0x7f020d09;
    public static final int plaza_send_magic_selector=0x7f020d0a;
    public static final int plaza_send_show=0x7f020d0b;
    public static final int plaza_send_super_selector=0x7f020d0c;
    public static final int plaza_send_voice_selector=0x7f020d0d;
    public static final int plaza_square_honourbg=0x7f020d0e;
    public static final int plaza_super_radio_bg_down=0x7f020d0f;
    public static final int plaza_super_radio_bg_up=0x7f020d10;
    public static final int plaza_super_radio_bg_up_repeat=0x7f020d11;
    public static final int plaza_system_img=0x7f020d12;
    public static final int plaza_title_bg_night=0x7f020d13;
    public static final int plaza_top_bg_repeat=0x7f020d14;
    public static final int plus=0x7f020d15;
    public static final int point=0x7f020d16;
    public static final int points_hot_goods_bg_down_left_selector=0x7f020d17;
    public static final int points_hot_goods_bg_down_middle_selector=0x7f020d18;
    public static final int points_hot_goods_bg_down_right_selector=0x7f020d19;
    public static final int points_hot_goods_bg_up_left_selector=0x7f020d1a;
    public static final int points_hot_goods_bg_up_middle_selector=0x7f020d1b;
    public static final int points_hot_goods_bg_up_right_selector=0x7f020d1c;
    public static final int points_new_goods_bg_down_selector=0x7f020d1d;
    public static final int points_new_goods_bg_middle_selector=0x7f020d1e;
    public static final int points_new_goods_bg_right_selector=0x7f020d1f;
    public static final int pop_bg=0x7f020d20;
    public static final int position_small_icon=0x7f020d21;
    public static final int praise_btn=0x7f020d22;
    public static final int praise_btn_press=0x7f020d23;
    public static final int praise_btn_selector=0x7f020d24;
    public static final int praise_last=0x7f020d25;
    public static final int praise_last_strip=0x7f020d26;
    public static final int praise_last_strip_press=0x7f020d27;
    public static final int praise_next=0x7f020d28;
    public static final int praise_strip_selector=0x7f020d29;
    public static final int profile_button_selector=0x7f020d2a;
    public static final int profile_scenes_lock=0x7f020d2b;
    public static final int profile_teach_all=0x7f020d2c;
    public static final int profile_teach_evaluate_man=0x7f020d2d;
    public static final int profile_teach_evaluate_woman=0x7f020d2e;
    public static final int profile_teach_friends_man=0x7f020d2f;
    public static final int profile_teach_friends_woman=0x7f020d30;
    public static final int profile_teach_master_man=0x7f020d31;
    public static final int profile_teach_master_woman=0x7f020d32;
    public static final int progress_bg=0x7f020d33;
    public static final int progress_custom=0x7f020d34;
    public static final int progress_custom1=0x7f020d35;
    public static final int progress_custom2=0x7f020d36;
    public static final int progress_custom3=0x7f020d37;
    public static final int progress_custom_jieyi=0x7f020d38;
    public static final int progress_custom_new=0x7f020d39;
    public static final int progress_custom_personal=0x7f020d3a;
    public static final int progress_line=0x7f020d3b;
    public static final int progress_thumb=0x7f020d3c;
    public static final int progressbg=0x7f020d3d;
    public static final int progressup=0x7f020d3e;
    public static final int propo_bg_default=0x7f020d3f;
    public static final int propose_icon_mic=0x7f020d40;
    public static final int propose_icon_word=0x7f020d41;
    public static final int propose_picture_xishi=0x7f020d42;
    public static final int propose_select_bg=0x7f020d43;
    public static final int propose_select_botton_off=0x7f020d44;
    public static final int propose_select_botton_on=0x7f020d45;
    public static final int propose_select_icon=0x7f020d46;
    public static final int propose_tequan_bg=0x7f020d47;
    public static final int propose_tequan_botton_1=0x7f020d48;
    public static final int propose_tequan_botton_2=0x7f020d49;
    public static final int propose_tequan_botton_3=0x7f020d4a;
    /**
     * This is the highest entry in this class, at 0x0d4b. The next drawable ID in a build would
     * take the following number only if its name sorts after propose_word_bg.
     */
    public static final int propose_word_bg=0x7f020d4b;
}
