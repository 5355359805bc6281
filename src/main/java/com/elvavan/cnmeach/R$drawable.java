package com.elvavan.cnmeach;

// Drawable resource IDs for car, cartoon, celebrity, ceremony and chat artwork.
public final class R$drawable {
    /**
     * Each ID packs three fields. 0x7f is the application package, 0x02 is the drawable type, and
     * the low 16 bits are the entry index. Here the index 0x01b8 is entry 440.
     */
    public static final int car_android_benni_speed2_01=0x7f0201b8;
    public static final int car_android_benni_speed2_02=0x7f0201b9;
    public static final int car_android_benni_speed3_01=0x7f0201ba;
    public static final int car_android_benni_speed3_02=0x7f0201bb;
    public static final int car_android_benni_taillamp=0x7f0201bc;
    /**
     * The bare name sorts before its _headlights, _speed and _taillamp variants. Each car group
     * therefore starts with its base image and ends with its taillamp, ten consecutive IDs in all.
     */
    public static final int car_android_bugatti=0x7f0201bd;
    public static final int car_android_bugatti_headlights=0x7f0201be;
    /**
     * Frame counts per car group: speed1 has three frames (_01 to _03), and speed2 and speed3 have
     * two each. A frame number past those counts has no entry here.
     */
    public static final int car_android_bugatti_speed1_01=0x7f0201bf;
    public static final int car_android_bugatti_speed1_02=0x7f0201c0;
    public static final int car_android_bugatti_speed1_03=0x7f0201c1;
    public static final int car_android_bugatti_speed2_01=0x7f0201c2;
    public static final int car_android_bugatti_speed2_02=0x7f0201c3;
    public static final int car_android_bugatti_speed3_01=0x7f0201c4;
    public static final int car_android_bugatti_speed3_02=0x7f0201c5;
    public static final int car_android_bugatti_taillamp=0x7f0201c6;
    public static final int car_android_buick=0x7f0201c7;
    public static final int car_android_buick_headlights=0x7f0201c8;
    public static final int car_android_buick_speed1_01=0x7f0201c9;
    public static final int car_android_buick_speed1_02=0x7f0201ca;
    public static final int car_android_buick_speed1_03=0x7f0201cb;
    public static final int car_android_buick_speed2_01=0x7f0201cc;
    public static final int car_android_buick_speed2_02=0x7f0201cd;
    public static final int car_android_buick_speed3_01=0x7f0201ce;
    public static final int car_android_buick_speed3_02=0x7f0201cf;
    public static final int car_android_buick_taillamp=0x7f0201d0;
    public static final int car_android_byd=0x7f0201d1;
    public static final int car_android_byd_headlights=0x7f0201d2;
    public static final int car_android_byd_speed1_01=0x7f0201d3;
    public static final int car_android_byd_speed1_02=0x7f0201d4;
    public static final int car_android_byd_speed1_03=0x7f0201d5;
    public static final int car_android_byd_speed2_01=0x7f0201d6;
    public static final int car_android_byd_speed2_02=0x7f0201d7;
    public static final int car_android_byd_speed3_01=0x7f0201d8;
    public static final int car_android_byd_speed3_02=0x7f0201d9;
    public static final int car_android_byd_taillamp=0x7f0201da;
    public static final int car_android_chevrolet=0x7f0201db;
    public static final int car_android_chevrolet_headlights=0x7f0201dc;
    public static final int car_android_chevrolet_speed1_01=0x7f0201dd;
    public static final int car_android_chevrolet_speed1_02=0x7f0201de;
    public static final int car_android_chevrolet_speed1_03=0x7f0201df;
    public static final int car_android_chevrolet_speed2_01=0x7f0201e0;
    public static final int car_android_chevrolet_speed2_02=0x7f0201e1;
    public static final int car_android_chevrolet_speed3_01=0x7f0201e2;
    public static final int car_android_chevrolet_speed3_02=0x7f0201e3;
    public static final int car_android_chevrolet_taillamp=0x7f0201e4;
    public static final int car_android_ferrari=0x7f0201e5;
    public static final int car_android_ferrari_headlights=0x7f0201e6;
    public static final int car_android_ferrari_speed1_01=0x7f0201e7;
    public static final int car_android_ferrari_speed1_02=0x7f0201e8;
    public static final int car_android_ferrari_speed1_03=0x7f0201e9;
    public static final int car_android_ferrari_speed2_01=0x7f0201ea;
    public static final int car_android_ferrari_speed2_02=0x7f0201eb;
    public static final int car_android_ferrari_speed3_01=0x7f0201ec;
    public static final int car_android_ferrari_speed3_02=0x7f0201ed;
    public static final int car_android_ferrari_taillamp=0x7f0201ee;
    public static final int car_android_ford=0x7f0201ef;
    public static final int car_android_ford_headlights=0x7f0201f0;
    public static final int car_android_ford_speed1_01=0x7f0201f1;
    public static final int car_android_ford_speed1_02=0x7f0201f2;
    public static final int car_android_ford_speed1_03=0x7f0201f3;
    public static final int car_android_ford_speed2_01=0x7f0201f4;
    public static final int car_android_ford_speed2_02=0x7f0201f5;
    public static final int car_android_ford_speed3_01=0x7f0201f6;
    public static final int car_android_ford_speed3_02=0x7f0201f7;
    public static final int car_android_ford_taillamp=0x7f0201f8;
    public static final int car_android_geely=0x7f0201f9;
    public static final int car_android_geely_headlights=0x7f0201fa;
    public static final int car_android_geely_speed1_01=0x7f0201fb;
    public static final int car_android_geely_speed1_02=0x7f0201fc;
    public static final int car_android_geely_speed1_03=0x7f0201fd;
    public static final int car_android_geely_speed2_01=0x7f0201fe;
    public static final int car_android_geely_speed2_02=0x7f0201ff;
    /**
     * The index carries from 0x1ff (511) to 0x200 (512) without touching the type byte, because
     * the index field is 16 bits wide. Values are still consecutive across this boundary.
     */
    public static final int car_android_geely_speed3_01=0x7f020200;
    public static final int car_android_geely_speed3_02=0x7f020201;
    /**
     * This name sorts after speed3_02 because '3' (0x33) precedes '_' (0x5F) in character order.
     * The frame belongs to none of the speedN sets, so this group has eleven entries instead of
     * ten.
     */
    public static final int car_android_geely_speed_02=0x7f020202;
    public static final int car_android_geely_taillamp=0x7f020203;
    public static final int car_android_horse=0x7f020204;
    /**
     * This group has four plain numbered frames, _01 to _04, and no headlight, taillamp or speed
     * variants. It does not follow the ten-entry car layout.
     */
    public static final int car_android_horse_01=0x7f020205;
    public static final int car_android_horse_02=0x7f020206;
    public static final int car_android_horse_03=0x7f020207;
    public static final int car_android_horse_04=0x7f020208;
    public static final int car_android_one=0x7f020209;
    public static final int car_android_one_headlights=0x7f02020a;
    public static final int car_android_one_speed1_01=0x7f02020b;
    public static final int car_android_one_speed1_02=0x7f02020c;
    public static final int car_android_one_speed1_03=0x7f02020d;
    public static final int car_android_one_speed2_01=0x7f02020e;
    public static final int car_android_one_speed2_02=0x7f02020f;
    public static final int car_android_one_speed3_01=0x7f020210;
    public static final int car_android_one_speed3_02=0x7f020211;
    public static final int car_android_one_taillamp=0x7f020212;
    public static final int car_android_pig=0x7f020213;
    /**
     * Three numbered frames only, _01 to _03, following the bare base name, with no speed or lamp
     * variants.
     */
    public static final int car_android_pig_01=0x7f020214;
    public static final int car_android_pig_02=0x7f020215;
    public static final int car_android_pig_03=0x7f020216;
    public static final int car_android_porsche=0x7f020217;
    public static final int car_android_porsche_headlights=0x7f020218;
    public static final int car_android_porsche_speed1_01=0x7f020219;
    public static final int car_android_porsche_speed1_02=0x7f02021a;
    public static final int car_android_porsche_speed1_03=0x7f02021b;
    public static final int car_android_porsche_speed2_01=0x7f02021c;
    public static final int car_android_porsche_speed2_02=0x7f02021d;
    public static final int car_android_porsche_speed3_01=0x7f02021e;
    public static final int car_android_porsche_speed3_02=0x7f02021f;
    public static final int car_android_porsche_taillamp=0x7f020220;
    public static final int car_android_qr=0x7f020221;
    public static final int car_android_qr_headlights=0x7f020222;
    public static final int car_android_qr_speed1_01=0x7f020223;
    public static final int car_android_qr_speed1_02=0x7f020224;
    public static final int car_android_qr_speed1_03=0x7f020225;
    public static final int car_android_qr_speed2_01=0x7f020226;
    public static final int car_android_qr_speed2_02=0x7f020227;
    public static final int car_android_qr_speed3_01=0x7f020228;
    public static final int car_android_qr_speed3_02=0x7f020229;
    public static final int car_android_qr_taillamp=0x7f02022a;
    public static final int car_android_toyota=0x7f02022b;
    public static final int car_android_toyota_headlights=0x7f02022c;
    public static final int car_android_toyota_speed1_01=0x7f02022d;
    public static final int car_android_toyota_speed1_02=0x7f02022e;
    public static final int car_android_toyota_speed1_03=0x7f02022f;
    public static final int car_android_toyota_speed2_01=0x7f020230;
    public static final int car_android_toyota_speed2_02=0x7f020231;
    public static final int car_android_toyota_speed3_01=0x7f020232;
    public static final int car_android_toyota_speed3_02=0x7f020233;
    public static final int car_android_toyota_taillamp=0x7f020234;
    public static final int car_android_volks=0x7f020235;
    public static final int car_android_volks_headlights=0x7f020236;
    public static final int car_android_volks_speed1_01=0x7f020237;
    public static final int car_android_volks_speed1_02=0x7f020238;
    public static final int car_android_volks_speed1_03=0x7f020239;
    public static final int car_android_volks_speed2_01=0x7f02023a;
    public static final int car_android_volks_speed2_02=0x7f02023b;
    public static final int car_android_volks_speed3_01=0x7f02023c;
    public static final int car_android_volks_speed3_02=0x7f02023d;
    public static final int car_android_volks_taillamp=0x7f02023e;
    public static final int car_android_xl=0x7f02023f;
    public static final int car_android_xl_headlights=0x7f020240;
    public static final int car_android_xl_speed1_01=0x7f020241;
    public static final int car_android_xl_speed1_02=0x7f020242;
    public static final int car_android_xl_speed1_03=0x7f020243;
    public static final int car_android_xl_speed2_01=0x7f020244;
    public static final int car_android_xl_speed2_02=0x7f020245;
    public static final int car_android_xl_speed3_01=0x7f020246;
    public static final int car_android_xl_speed3_02=0x7f020247;
    public static final int car_android_xl_taillamp=0x7f020248;
    /**
     * The car_ names that follow the brand groups sort after car_android_ because 'f', 'p', 'r',
     * 's' and 'u' all come after 'a'.
     */
    public static final int car_flower_01=0x7f020249;
    public static final int car_flower_02=0x7f02024a;
    public static final int car_flower_03=0x7f02024b;
    public static final int car_plus_view_bg=0x7f02024c;
    public static final int car_rank_layout_bg=0x7f02024d;
    public static final int car_smoke_01=0x7f02024e;
    public static final int car_smoke_02=0x7f02024f;
    public static final int car_upgrade_di=0x7f020250;
    public static final int car_upgrade_dian=0x7f020251;
    public static final int car_upgrade_light=0x7f020252;
    public static final int car_upgrade_stars=0x7f020253;
    public static final int cartoon_car_horse_big=0x7f020254;
    public static final int cartoon_car_horse_small=0x7f020255;
    public static final int cartoon_car_pig_big=0x7f020256;
    public static final int cartoon_car_pig_small=0x7f020257;
    public static final int casuallook_bg=0x7f020258;
    public static final int celebrity_bar=0x7f020259;
    public static final int celebrity_crown_men=0x7f02025a;
    public static final int celebrity_crown_women=0x7f02025b;
    public static final int celebrity_down_bg=0x7f02025c;
    public static final int celebrity_down_word=0x7f02025d;
    public static final int celebrity_hook=0x7f02025e;
    public static final int celebrity_icon_bigpicture=0x7f02025f;
    public static final int celebrity_icon_king=0x7f020260;
    public static final int celebrity_icon_queen=0x7f020261;
    public static final int celebrity_icon_zuanshimingren=0x7f020262;
    public static final int celebrity_light=0x7f020263;
    public static final int celebrity_photo_down_icon_hou=0x7f020264;
    public static final int celebrity_photo_down_icon_king=0x7f020265;
    public static final int celebrity_photo_down_icon_zuanshiminren=0x7f020266;
    public static final int celebrity_picture_bg_chaoji=0x7f020267;
    public static final int celebrity_picture_bg_diamond=0x7f020268;
    public static final int celebrity_picture_default=0x7f020269;
    public static final int celebrity_title_chaoji=0x7f02026a;
    public static final int celebrity_title_mingren=0x7f02026b;
    public static final int celebrity_title_zhizun=0x7f02026c;
    public static final int centre_plush_ingress=0x7f02026d;
    public static final int ceremony_animation_tag=0x7f02026e;
    public static final int ceremony_avatar_bg=0x7f02026f;
    public static final int ceremony_black_bg=0x7f020270;
    public static final int ceremony_botton_chongzhi=0x7f020271;
    /**
     * The flower frames are numbered with two zero-padded digits so that _10 sorts after _09.
     * Without the padding, _10 would fall between _01 and _02 and the frame IDs would stop running
     * in numeric order.
     */
    public static final int ceremony_botton_flower_01=0x7f020272;
    public static final int ceremony_botton_flower_02=0x7f020273;
    public static final int ceremony_botton_flower_03=0x7f020274;
    public static final int ceremony_botton_flower_04=0x7f020275;
    public static final int ceremony_botton_flower_05=0x7f020276;
    public static final int ceremony_botton_flower_06=0x7f020277;
    public static final int ceremony_botton_flower_07=0x7f020278;
    public static final int ceremony_botton_flower_08=0x7f020279;
    public static final int ceremony_botton_flower_09=0x7f02027a;
    public static final int ceremony_botton_flower_10=0x7f02027b;
    public static final int ceremony_botton_flower_11=0x7f02027c;
    public static final int ceremony_botton_flower_12=0x7f02027d;
    public static final int ceremony_botton_flower_13=0x7f02027e;
    public static final int ceremony_botton_flower_14=0x7f02027f;
    public static final int ceremony_botton_flower_15=0x7f020280;
    public static final int ceremony_botton_flower_16=0x7f020281;
    public static final int ceremony_botton_flower_17=0x7f020282;
    public static final int ceremony_botton_flower_18=0x7f020283;
    public static final int ceremony_botton_flower_19=0x7f020284;
    public static final int ceremony_botton_flower_20=0x7f020285;
    public static final int ceremony_botton_flower_21=0x7f020286;
    /**
     * The _press and _selector names follow their base name by the same ordering rule. _21_press
     * sits between _21 and the flower _selector, so the flower frames _01 to _21 are not the last
     * entries of their prefix.
     */
    public static final int ceremony_botton_flower_21_press=0x7f020287;
    public static final int ceremony_botton_flower_selector=0x7f020288;
    public static final int ceremony_botton_gift=0x7f020289;
    public static final int ceremony_botton_gift_list=0x7f02028a;
    public static final int ceremony_botton_gift_list_press=0x7f02028b;
    public static final int ceremony_botton_gift_list_selector=0x7f02028c;
    public static final int ceremony_botton_gift_selector=0x7f02028d;
    public static final int ceremony_botton_marry_ico=0x7f02028e;
    public static final int ceremony_botton_play_off=0x7f02028f;
    public static final int ceremony_botton_sound_off=0x7f020290;
    public static final int ceremony_botton_sound_on=0x7f020291;
    public static final int ceremony_botton_write=0x7f020292;
    public static final int ceremony_botton_write_selector=0x7f020293;
    public static final int ceremony_button_next=0x7f020294;
    public static final int ceremony_button_next_off=0x7f020295;
    public static final int ceremony_button_next_press=0x7f020296;
    public static final int ceremony_chat_voice_bg=0x7f020297;
    public static final int ceremony_chat_voice_close=0x7f020298;
    public static final int ceremony_chat_voice_close_press=0x7f020299;
    public static final int ceremony_chat_voice_close_selector=0x7f02029a;
    public static final int ceremony_cloud=0x7f02029b;
    public static final int ceremony_effect_prompt_bg=0x7f02029c;
    public static final int ceremony_effect_prompt_icon_money=0x7f02029d;
    public static final int ceremony_effect_prompt_money_bg=0x7f02029e;
    public static final int ceremony_gife_diamond=0x7f02029f;
    public static final int ceremony_gife_ruyi=0x7f0202a0;
    public static final int ceremony_gife_ruyi_light=0x7f0202a1;
    public static final int ceremony_gift_list_box=0x7f0202a2;
    public static final int ceremony_gift_list_icon_bride=0x7f0202a3;
    public static final int ceremony_gift_list_icon_bridegroom=0x7f0202a4;
    public static final int ceremony_gift_list_icon_diamond=0x7f0202a5;
    public static final int ceremony_gift_list_icon_ingot=0x7f0202a6;
    public static final int ceremony_gift_list_icon_ruyi=0x7f0202a7;
    public static final int ceremony_guests_bg=0x7f0202a8;
    public static final int ceremony_huashu=0x7f0202a9;
    public static final int ceremony_icon_bride=0x7f0202aa;
    public static final int ceremony_icon_bridegroom=0x7f0202ab;
    public static final int ceremony_icon_chat_bride=0x7f0202ac;
    public static final int ceremony_icon_chat_bridegroom=0x7f0202ad;
    public static final int ceremony_icon_chat_bridesmaids=0x7f0202ae;
    public static final int ceremony_icon_chat_groomsmen=0x7f0202af;
    public static final int ceremony_icon_chat_voice=0x7f0202b0;
    public static final int ceremony_icon_chat_word=0x7f0202b1;
    public static final int ceremony_icon_gift_list=0x7f0202b2;
    public static final int ceremony_icon_guests=0x7f0202b3;
    public static final int ceremony_interactive=0x7f0202b4;
    public static final int ceremony_interactive_balloon=0x7f0202b5;
    public static final int ceremony_interactive_balloon_selector=0x7f0202b6;
    public static final int ceremony_interactive_candy=0x7f0202b7;
    public static final int ceremony_interactive_flower_selector=0x7f0202b8;
    public static final int ceremony_interactive_gift=0x7f0202b9;
    public static final int ceremony_interactive_gift_selector=0x7f0202ba;
    public static final int ceremony_interactive_huashu=0x7f0202bb;
    public static final int ceremony_interactive_huashu_press=0x7f0202bc;
    public static final int ceremony_interactive_kiss=0x7f0202bd;
    public static final int ceremony_interactive_kiss_selector=0x7f0202be;
    public static final int ceremony_interactive_light=0x7f0202bf;
    public static final int ceremony_interactive_press=0x7f0202c0;
    public static final int ceremony_interactive_red=0x7f0202c1;
    public static final int ceremony_interactive_red_selector=0x7f0202c2;
    public static final int ceremony_interactive_selector=0x7f0202c3;
    public static final int ceremony_interactive_sugar_selector=0x7f0202c4;
    /**
     * time_01 to time_21 span 0x7f0202c5 (709) to 0x7f0202d9 (729), which is 21 consecutive
     * values. Frame n equals time_01 + (n - 1) only while no other drawable name sorts inside this
     * range. Adding one there breaks that arithmetic.
     */
    public static final int ceremony_interactive_time_01=0x7f0202c5;
    public static final int ceremony_interactive_time_02=0x7f0202c6;
    public static final int ceremony_interactive_time_03=0x7f0202c7;
    public static final int ceremony_interactive_time_04=0x7f0202c8;
    public static final int ceremony_interactive_time_05=0x7f0202c9;
    public static final int ceremony_interactive_time_06=0x7f0202ca;
    public static final int ceremony_interactive_time_07=0x7f0202cb;
    public static final int ceremony_interactive_time_08=0x7f0202cc;
    public static final int ceremony_interactive_time_09=0x7f0202cd;
    public static final int ceremony_interactive_time_10=0x7f0202ce;
    public static final int ceremony_interactive_time_11=0x7f0202cf;
    public static final int ceremony_interactive_time_12=0x7f0202d0;
    public static final int ceremony_interactive_time_13=0x7f0202d1;
    public static final int ceremony_interactive_time_14=0x7f0202d2;
    public static final int ceremony_interactive_time_15=0x7f0202d3;
    public static final int ceremony_interactive_time_16=0x7f0202d4;
    public static final int ceremony_interactive_time_17=0x7f0202d5;
    public static final int ceremony_interactive_time_18=0x7f0202d6;
    public static final int ceremony_interactive_time_19=0x7f0202d7;
    public static final int ceremony_interactive_time_20=0x7f0202d8;
    public static final int ceremony_interactive_time_21=0x7f0202d9;
    public static final int ceremony_light=0x7f0202da;
    /**
     * Five star frames, _01 to _05, at 0x7f0202db through 0x7f0202df.
     */
    public static final int ceremony_star_01=0x7f0202db;
    public static final int ceremony_star_02=0x7f0202dc;
    public static final int ceremony_star_03=0x7f0202dd;
    public static final int ceremony_star_04=0x7f0202de;
    public static final int ceremony_star_05=0x7f0202df;
    public static final int charge_item_bg_repeat=0x7f0202e0;
    public static final int chat_bar_enter_user_hidden=0x7f0202e1;
    public static final int chat_bar_host_bg=0x7f0202e2;
    public static final int chat_bar_notice_bg=0x7f0202e3;
    /**
     * The suffixes 108 to 115 all have three digits, so text order matches numeric order here. The
     * eight IDs run from 0x7f0202e4 to 0x7f0202eb with no gaps.
     */
    public static final int chat_bg_s_108=0x7f0202e4;
    public static final int chat_bg_s_109=0x7f0202e5;
    public static final int chat_bg_s_110=0x7f0202e6;
    public static final int chat_bg_s_111=0x7f0202e7;
    public static final int chat_bg_s_112=0x7f0202e8;
    public static final int chat_bg_s_113=0x7f0202e9;
    public static final int chat_bg_s_114=0x7f0202ea;
    public static final int chat_bg_s_115=0x7f0202eb;
    public static final int chat_bottom_bg=0x7f0202ec;
    public static final int chat_bottom_bg_repeat=0x7f0202ed;
    public static final int chat_bottom_button=0x7f0202ee;
    public static final int chat_bottom_button_press=0x7f0202ef;
    public static final int chat_bottom_button_selector=0x7f0202f0;
    public static final int chat_bottom_menu_bg=0x7f0202f1;
    /**
     * bg1, bg1_on and bg1_selector sort in that order because the name with nothing after it comes
     * first, and '_o' precedes '_s'. The same holds for the bg2 and button1/button2 triples below.
     */
    public static final int chat_bottom_menu_bg1=0x7f0202f2;
    public static final int chat_bottom_menu_bg1_on=0x7f0202f3;
    public static final int chat_bottom_menu_bg1_selector=0x7f0202f4;
    public static final int chat_bottom_menu_bg2=0x7f0202f5;
    public static final int chat_bottom_menu_bg2_on=0x7f0202f6;
    public static final int chat_bottom_menu_bg2_selector=0x7f0202f7;
    public static final int chat_bottom_menu_button1=0x7f0202f8;
    public static final int chat_bottom_menu_button1_on=0x7f0202f9;
    public static final int chat_bottom_menu_button1_selector=0x7f0202fa;
    public static final int chat_bottom_menu_button2=0x7f0202fb;
    public static final int chat_bottom_menu_button2_on=0x7f0202fc;
    public static final int chat_bottom_menu_button2_selector=0x7f0202fd;
    public static final int chat_bottom_more=0x7f0202fe;
    public static final int chat_bottom_text_bg=0x7f0202ff;
    public static final int chat_bottom_text_bg_on=0x7f020300;
    public static final int chat_build=0x7f020301;
    public static final int chat_button_play=0x7f020302;
    public static final int chat_caiquan=0x7f020303;
    public static final int chat_chair=0x7f020304;
    public static final int chat_channel_chat=0x7f020305;
    /**
     * Most channels have a full-size and a _small entry. constellation, hotchat and pair-only
     * names do not all have both, and star has only _small. A lookup that builds the _small name
     * from a channel name has no entry for every channel.
     */
    public static final int chat_channel_chat_small=0x7f020306;
    public static final int chat_channel_constellation=0x7f020307;
    public static final int chat_channel_emotion=0x7f020308;
    public static final int chat_channel_emotion_small=0x7f020309;
    public static final int chat_channel_game=0x7f02030a;
    public static final int chat_channel_game_small=0x7f02030b;
    public static final int chat_channel_history=0x7f02030c;
    public static final int chat_channel_history_small=0x7f02030d;
    public static final int chat_channel_hot=0x7f02030e;
    public static final int chat_channel_hot_small=0x7f02030f;
    public static final int chat_channel_hotchat=0x7f020310;
    public static final int chat_channel_pair=0x7f020311;
    public static final int chat_channel_pair_small=0x7f020312;
    public static final int chat_channel_star_small=0x7f020313;
    public static final int chat_chatrecord_button=0x7f020314;
    public static final int chat_chatrecord_button_left=0x7f020315;
    public static final int chat_chatrecord_button_right=0x7f020316;
    public static final int chat_click_more=0x7f020317;
    public static final int chat_down=0x7f020318;
    public static final int chat_down_2=0x7f020319;
    public static final int chat_edit_bg=0x7f02031a;
    public static final int chat_editext=0x7f02031b;
    public static final int chat_evaluate_grid_item_bg_normal=0x7f02031c;
    public static final int chat_evaluate_grid_item_bg_press=0x7f02031d;
    public static final int chat_face_default=0x7f02031e;
    public static final int chat_game_dice=0x7f02031f;
    /**
     * dice1 to dice6 sort after chat_game_dice and before dice_flash1 because digits precede '_'.
     * Die faces 1 to 6 map to 0x7f020320 through 0x7f020325, so face n equals chat_game_dice1 + (n
     * - 1) while nothing new sorts between them.
     */
    public static final int chat_game_dice1=0x7f020320;
    public static final int chat_game_dice2=0x7f020321;
    public static final int chat_game_dice3=0x7f020322;
    public static final int chat_game_dice4=0x7f020323;
    public static final int chat_game_dice5=0x7f020324;
    public static final int chat_game_dice6=0x7f020325;
    /**
     * The small flash set has four frames named flash1 to flash4 with no underscore before the
     * digit. The large set uses flash_large_1 to _4 with one, so the two sets cannot be reached
     * from each other by inserting "large".
     */
    public static final int chat_game_dice_flash1=0x7f020326;
    public static final int chat_game_dice_flash2=0x7f020327;
    public static final int chat_game_dice_flash3=0x7f020328;
    public static final int chat_game_dice_flash4=0x7f020329;
    public static final int chat_game_dice_flash_large_1=0x7f02032a;
    public static final int chat_game_dice_flash_large_2=0x7f02032b;
    public static final int chat_game_dice_flash_large_3=0x7f02032c;
    public static final int chat_game_dice_flash_large_4=0x7f02032d;
    /**
     * The large faces use large_1 to large_6 and sort after the large flash frames because 'd' in
     * dice_large precedes 'f' in dice_flash? No: dice_flash_large sorts before dice_large since
     * 'f' precedes 'l', which places these six after the four large flash frames.
     */
    public static final int chat_game_dice_large_1=0x7f02032e;
    public static final int chat_game_dice_large_2=0x7f02032f;
    public static final int chat_game_dice_large_3=0x7f020330;
    public static final int chat_game_dice_large_4=0x7f020331;
    public static final int chat_game_dice_large_5=0x7f020332;
    public static final int chat_game_dice_large_6=0x7f020333;
    /**
     * This is the highest entry here, at index 0x334 (820). The file covers entries 440 through
     * 820, which is 381 IDs with no gaps.
     */
    public static final int chat_game_morra=0x7f020334;
}
