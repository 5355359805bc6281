package com.elvavan.cnmeach;

/**
 * Build-generated table of drawable resource IDs. Every value has the form 0x7fTTEEEE: 0x7f is the
 * package ID the Android build gives the app's own resources, TT = 0x02 is the type index shared
 * by every entry here, and EEEE is the entry index. The build tool gives out entry indexes in
 * sorted name order with no gaps. Adding, removing or renaming a drawable therefore renumbers
 * every later name. Treat a number as valid only for the build that produced it, and never store
 * it in preferences, databases or server data.
 */
public final class R$drawable {
	/**
	 * Worked number: 0x7f0204dc splits into package 0x7f, type 0x02 and entry 0x04dc, which is
	 * 1244. Each following line adds one, so the last field below ends at 0x069b, which is 1691.
	 * That covers 448 consecutive entries.
	 */
	public static final int duimian_task_icon01=0x7f0204dc;
	public static final int duimian_task_icon02=0x7f0204dd;
	public static final int duimian_task_icon03=0x7f0204de;
	public static final int duimian_task_icon04=0x7f0204df;
	public static final int duimian_task_icon05=0x7f0204e0;
	public static final int duimian_task_icon06=0x7f0204e1;
	public static final int duimian_task_icon07=0x7f0204e2;
	public static final int duimian_task_icon08=0x7f0204e3;
	public static final int duimian_task_icon09=0x7f0204e4;
	public static final int duimian_task_iconjinbi=0x7f0204e5;
	public static final int duimian_task_iconling=0x7f0204e6;
	public static final int duimian_task_iconxunzhang=0x7f0204e7;
	public static final int duimian_task_iconyinbi=0x7f0204e8;
	public static final int duimian_task_newicon=0x7f0204e9;
	public static final int duimian_wallet_allow=0x7f0204ea;
	public static final int duimian_wallet_guide01=0x7f0204eb;
	public static final int duimian_wallet_guide02=0x7f0204ec;
	public static final int duimian_wallet_jifenico=0x7f0204ed;
	public static final int duimian_wallet_jinbiico=0x7f0204ee;
	public static final int duimian_wallet_renwuico=0x7f0204ef;
	public static final int duimian_wallet_vipico=0x7f0204f0;
	public static final int duimian_wallet_xiazai=0x7f0204f1;
	public static final int duimian_wallet_yinbiico=0x7f0204f2;
	public static final int duimian_xiuqiu_rankicon01=0x7f0204f3;
	public static final int duimian_xiuqiu_rankicon02=0x7f0204f4;
	public static final int duimian_xiuqiu_rankicon03=0x7f0204f5;
	public static final int dynamic_progressbar_download=0x7f0204f6;
	public static final int edit_person_intro_bg=0x7f0204f7;
	public static final int edit_phone_done=0x7f0204f8;
	public static final int effect_angel=0x7f0204f9;
	public static final int effect_angel_2=0x7f0204fa;
	public static final int effect_bluelover=0x7f0204fb;
	public static final int effect_bluelover_2=0x7f0204fc;
	public static final int effect_bubble=0x7f0204fd;
	public static final int effect_bubble_2=0x7f0204fe;
	public static final int effect_dandelion=0x7f0204ff;
	public static final int effect_dandelion_2=0x7f020500;
	public static final int effect_dandelion_3=0x7f020501;
	public static final int effect_dandelion_4=0x7f020502;
	public static final int effect_firefly=0x7f020503;
	public static final int effect_firefly_2=0x7f020504;
	public static final int effect_firefly_3=0x7f020505;
	/**
	 * Sorting is by character code, not by word or number. '2' (0x32) sorts before '_' (0x5f), so
	 * effect_lightning2 and effect_lightning3 come before effect_lightning_2 and take the lower
	 * IDs.
	 */
	public static final int effect_lightning=0x7f020506;
	public static final int effect_lightning2=0x7f020507;
	public static final int effect_lightning3=0x7f020508;
	public static final int effect_lightning_2=0x7f020509;
	public static final int effect_lightning_2_2=0x7f02050a;
	public static final int effect_lightning_2_3=0x7f02050b;
	public static final int effect_lightning_3=0x7f02050c;
	public static final int effect_lightning_3_2=0x7f02050d;
	public static final int effect_lightning_3_3=0x7f02050e;
	public static final int effect_lightning_rain=0x7f02050f;
	public static final int effect_lightning_rain_2=0x7f020510;
	public static final int eject_bg=0x7f020511;
	public static final int eject_button=0x7f020512;
	public static final int elkcar=0x7f020513;
	public static final int empty_01=0x7f020514;
	public static final int empty_02=0x7f020515;
	public static final int empty_03=0x7f020516;
	public static final int empty_04=0x7f020517;
	public static final int empty_05=0x7f020518;
	public static final int empty_06=0x7f020519;
	public static final int empty_07=0x7f02051a;
	public static final int empty_08=0x7f02051b;
	public static final int empty_09=0x7f02051c;
	public static final int empty_10=0x7f02051d;
	public static final int empty_11=0x7f02051e;
	public static final int empty_12=0x7f02051f;
	public static final int empty_13=0x7f020520;
	public static final int encounter_bg=0x7f020521;
	public static final int encounter_push_bg_01=0x7f020522;
	public static final int encounter_push_bg_02=0x7f020523;
	public static final int encounter_push_bg_03=0x7f020524;
	public static final int encounter_push_date=0x7f020525;
	public static final int encounter_push_loading=0x7f020526;
	public static final int encounter_push_play_gray=0x7f020527;
	public static final int encounter_push_red_small=0x7f020528;
	public static final int encounter_push_white_big=0x7f020529;
	public static final int encounter_push_white_small=0x7f02052a;
	public static final int encounters_heart_full=0x7f02052b;
	public static final int encounters_photo_bg=0x7f02052c;
	public static final int encounters_recharge_bg=0x7f02052d;
	public static final int encounters_recharge_botton=0x7f02052e;
	public static final int encounters_recharge_botton_press=0x7f02052f;
	public static final int encounters_voice_play=0x7f020530;
	public static final int encounters_voice_stop=0x7f020531;
	public static final int enter=0x7f020532;
	public static final int enter_info_icon=0x7f020533;
	public static final int enter_info_pop=0x7f020534;
	public static final int enter_msg_box_bg=0x7f020535;
	public static final int enter_msg_box_bg_enter=0x7f020536;
	public static final int enter_msg_box_text=0x7f020537;
	public static final int evaluate_on=0x7f020538;
	public static final int evaluation_bg=0x7f020539;
	public static final int evaluation_bg_on=0x7f02053a;
	public static final int evaluation_bg_un=0x7f02053b;
	public static final int exit_chatbar_bg=0x7f02053c;
	public static final int expression_button=0x7f02053d;
	public static final int expression_button_selected=0x7f02053e;
	/**
	 * face_00 through face_55 happen to be contiguous, from 0x7f02053f to 0x7f020576, which is 56
	 * IDs. For n from 0 to 55, face_00 + n currently equals the ID of face_n. That holds only
	 * while no other drawable name sorts between face_00 and face_55. A name such as face_05a
	 * would break it, and so would adding face_56 ahead of face_default.
	 */
	public static final int face_00=0x7f02053f;
	public static final int face_01=0x7f020540;
	public static final int face_02=0x7f020541;
	public static final int face_03=0x7f020542;
	public static final int face_04=0x7f020543;
	public static final int face_05=0x7f020544;
	public static final int face_06=0x7f020545;
	public static final int face_07=0x7f020546;
	public static final int face_08=0x7f020547;
	public static final int face_09=0x7f020548;
	public static final int face_10=0x7f020549;
	public static final int face_11=0x7f02054a;
	public static final int face_12=0x7f02054b;
	public static final int face_13=0x7f02054c;
	public static final int face_14=0x7f02054d;
	public static final int face_15=0x7f02054e;
	public static final int face_16=0x7f02054f;
	public static final int face_17=0x7f020550;
	public static final int face_18=0x7f020551;
	public static final int face_19=0x7f020552;
	public static final int face_20=0x7f020553;
	public static final int face_21=0x7f020554;
	public static final int face_22=0x7f020555;
	public static final int face_23=0x7f020556;
	public static final int face_24=0x7f020557;
	public static final int face_25=0x7f020558;
	public static final int face_26=0x7f020559;
	public static final int face_27=0x7f02055a;
	public static final int face_28=0x7f02055b;
	public static final int face_29=0x7f02055c;
	public static final int face_30=0x7f02055d;
	public static final int face_31=0x7f02055e;
	public static final int face_32=0x7f02055f;
	public static final int face_33=0x7f020560;
	public static final int face_34=0x7f020561;
	public static final int face_35=0x7f020562;
	public static final int face_36=0x7f020563;
	public static final int face_37=0x7f020564;
	public static final int face_38=0x7f020565;
	public static final int face_39=0x7f020566;
	public static final int face_40=0x7f020567;
	public static final int face_41=0x7f020568;
	public static final int face_42=0x7f020569;
	public static final int face_43=0x7f02056a;
	public static final int face_44=0x7f02056b;
	public static final int face_45=0x7f02056c;
	public static final int face_46=0x7f02056d;
	public static final int face_47=0x7f02056e;
	public static final int face_48=0x7f02056f;
	public static final int face_49=0x7f020570;
	public static final int face_50=0x7f020571;
	public static final int face_51=0x7f020572;
	public static final int face_52=0x7f020573;
	public static final int face_53=0x7f020574;
	public static final int face_54=0x7f020575;
	public static final int face_55=0x7f020576;
	/**
	 * face_default follows face_55 only because 'd' sorts after every digit. It is not part of the
	 * numbered run, and face_00 + 56 reaching it is an accident of the ordering.
	 */
	public static final int face_default=0x7f020577;
	public static final int famou_hall_btn_selector=0x7f020578;
	public static final int fanhui=0x7f020579;
	public static final int faxian2_ads_point_selector=0x7f02057a;
	public static final int faxian_look_item_frame=0x7f02057b;
	public static final int faxian_look_item_frame_bottom=0x7f02057c;
	public static final int faxian_look_near_frame=0x7f02057d;
	public static final int faxian_shake_layout=0x7f02057e;
	public static final int find_banner_map=0x7f02057f;
	public static final int find_banner_room=0x7f020580;
	public static final int find_banner_room_information=0x7f020581;
	public static final int find_banner_secret=0x7f020582;
	public static final int find_banner_secret_head=0x7f020583;
	public static final int find_icon_activity=0x7f020584;
	public static final int find_icon_assignment=0x7f020585;
	public static final int find_icon_bounty=0x7f020586;
	public static final int find_icon_dian=0x7f020587;
	public static final int find_icon_duim=0x7f020588;
	public static final int find_icon_duim_press=0x7f020589;
	public static final int find_icon_faxian=0x7f02058a;
	public static final int find_icon_faxian_press=0x7f02058b;
	public static final int find_icon_game=0x7f02058c;
	public static final int find_icon_gengduo=0x7f02058d;
	public static final int find_icon_gengduo_press=0x7f02058e;
	public static final int find_icon_gonggao=0x7f02058f;
	public static final int find_icon_guanbi=0x7f020590;
	public static final int find_icon_guangchang=0x7f020591;
	public static final int find_icon_guangchang_night=0x7f020592;
	public static final int find_icon_guangchang_night2=0x7f020593;
	public static final int find_icon_guangchang_night3=0x7f020594;
	public static final int find_icon_guangchang_night_press=0x7f020595;
	public static final int find_icon_guangchang_press=0x7f020596;
	public static final int find_icon_gundong=0x7f020597;
	public static final int find_icon_help=0x7f020598;
	public static final int find_icon_huodong=0x7f020599;
	public static final int find_icon_hydrangea=0x7f02059a;
	public static final int find_icon_jifen=0x7f02059b;
	public static final int find_icon_look=0x7f02059c;
	public static final int find_icon_mall=0x7f02059d;
	public static final int find_icon_meet=0x7f02059e;
	public static final int find_icon_nearby=0x7f02059f;
	public static final int find_icon_news=0x7f0205a0;
	public static final int find_icon_news_press=0x7f0205a1;
	public static final int find_icon_screen=0x7f0205a2;
	public static final int find_icon_shipin=0x7f0205a3;
	public static final int find_icon_shipin2=0x7f0205a4;
	public static final int find_icon_sous=0x7f0205a5;
	public static final int find_icon_yuandian=0x7f0205a6;
	public static final int find_icon_yuandian2=0x7f0205a7;
	public static final int find_loading_icon_refresh=0x7f0205a8;
	public static final int find_tab_bg=0x7f0205a9;
	public static final int find_talk=0x7f0205aa;
	public static final int fire=0x7f0205ab;
	public static final int fire1=0x7f0205ac;
	public static final int fire2=0x7f0205ad;
	public static final int firefly=0x7f0205ae;
	/**
	 * The flash_ numbers are compared as text, so the order is not numeric. flash_08 sorts right
	 * after flash_04, and there are no IDs for 05 to 07 or 15.
	 */
	public static final int flash_01=0x7f0205af;
	public static final int flash_02=0x7f0205b0;
	public static final int flash_03=0x7f0205b1;
	public static final int flash_03_1=0x7f0205b2;
	public static final int flash_03_2=0x7f0205b3;
	public static final int flash_03_3=0x7f0205b4;
	public static final int flash_04=0x7f0205b5;
	public static final int flash_08=0x7f0205b6;
	public static final int flash_09=0x7f0205b7;
	public static final int flash_10=0x7f0205b8;
	public static final int flash_11=0x7f0205b9;
	public static final int flash_12=0x7f0205ba;
	public static final int flash_13=0x7f0205bb;
	public static final int flash_14=0x7f0205bc;
	public static final int flash_16=0x7f0205bd;
	/**
	 * flash_182 and flash_183 sort between flash_16 and flash_20 because "18" is compared
	 * character by character against "2". Code that expects flash_18x after flash_34 will not find
	 * it there.
	 */
	public static final int flash_182=0x7f0205be;
	public static final int flash_183=0x7f0205bf;
	public static final int flash_20=0x7f0205c0;
	public static final int flash_21=0x7f0205c1;
	public static final int flash_22=0x7f0205c2;
	/**
	 * A trailing underscore makes a separate name that sorts right after its base name. flash_22_
	 * is 0x7f0205c3 and flash_22 is 0x7f0205c2. The two are distinct resources, so arithmetic on
	 * flash_22 + 1 reaches flash_22_, not flash_23.
	 */
	public static final int flash_22_=0x7f0205c3;
	public static final int flash_23=0x7f0205c4;
	public static final int flash_23_=0x7f0205c5;
	public static final int flash_24=0x7f0205c6;
	public static final int flash_25=0x7f0205c7;
	public static final int flash_26=0x7f0205c8;
	public static final int flash_27=0x7f0205c9;
	public static final int flash_28=0x7f0205ca;
	public static final int flash_29=0x7f0205cb;
	public static final int flash_30=0x7f0205cc;
	public static final int flash_31=0x7f0205cd;
	public static final int flash_32=0x7f0205ce;
	public static final int flash_33=0x7f0205cf;
	public static final int flash_34=0x7f0205d0;
	public static final int flash_bg=0x7f0205d1;
	/**
	 * flash_c_0001 through flash_c_0008 are zero-padded, so text order matches number order. Their
	 * eight IDs, 0x7f0205d2 to 0x7f0205d9, are contiguous.
	 */
	public static final int flash_c_0001=0x7f0205d2;
	public static final int flash_c_0002=0x7f0205d3;
	public static final int flash_c_0003=0x7f0205d4;
	public static final int flash_c_0004=0x7f0205d5;
	public static final int flash_c_0005=0x7f0205d6;
	public static final int flash_c_0006=0x7f0205d7;
	public static final int flash_c_0007=0x7f0205d8;
	public static final int flash_c_0008=0x7f0205d9;
	public static final int flash_firecracker=0x7f0205da;
	public static final int flash_firecracker2=0x7f0205db;
	public static final int flash_fireworks1=0x7f0205dc;
	public static final int flash_fireworks2=0x7f0205dd;
	public static final int flash_fireworks3=0x7f0205de;
	public static final int flash_fireworks4=0x7f0205df;
	public static final int flash_fireworks5=0x7f0205e0;
	/**
	 * flash_hug_10001 through flash_hug_10021 are 21 contiguous IDs, from 0x7f0205e1 to
	 * 0x7f0205f5. Every suffix has the same length, so text order and number order agree.
	 */
	public static final int flash_hug_10001=0x7f0205e1;
	public static final int flash_hug_10002=0x7f0205e2;
	public static final int flash_hug_10003=0x7f0205e3;
	public static final int flash_hug_10004=0x7f0205e4;
	public static final int flash_hug_10005=0x7f0205e5;
	public static final int flash_hug_10006=0x7f0205e6;
	public static final int flash_hug_10007=0x7f0205e7;
	public static final int flash_hug_10008=0x7f0205e8;
	public static final int flash_hug_10009=0x7f0205e9;
	public static final int flash_hug_10010=0x7f0205ea;
	public static final int flash_hug_10011=0x7f0205eb;
	public static final int flash_hug_10012=0x7f0205ec;
	public static final int flash_hug_10013=0x7f0205ed;
	public static final int flash_hug_10014=0x7f0205ee;
	public static final int flash_hug_10015=0x7f0205ef;
	public static final int flash_hug_10016=0x7f0205f0;
	public static final int flash_hug_10017=0x7f0205f1;
	public static final int flash_hug_10018=0x7f0205f2;
	public static final int flash_hug_10019=0x7f0205f3;
	public static final int flash_hug_10020=0x7f0205f4;
	public static final int flash_hug_10021=0x7f0205f5;
	/**
	 * flash_icon sorts between the hug and kiss runs and takes 0x7f0205f6. The two frame runs are
	 * therefore not one block: flash_hug_10021 + 1 is flash_icon, not flash_kiss_20001.
	 */
	public static final int flash_icon=0x7f0205f6;
	/**
	 * flash_kiss_20001 through flash_kiss_20039 are 39 contiguous IDs, from 0x7f0205f7 to
	 * 0x7f02061d. Adding a kiss frame past 20039 would push flash_love and every later drawable up
	 * by one.
	 */
	public static final int flash_kiss_20001=0x7f0205f7;
	public static final int flash_kiss_20002=0x7f0205f8;
	public static final int flash_kiss_20003=0x7f0205f9;
	public static final int flash_kiss_20004=0x7f0205fa;
	public static final int flash_kiss_20005=0x7f0205fb;
	public static final int flash_kiss_20006=0x7f0205fc;
	public static final int flash_kiss_20007=0x7f0205fd;
	public static final int flash_kiss_20008=0x7f0205fe;
	public static final int flash_kiss_20009=0x7f0205ff;
	public static final int flash_kiss_20010=0x7f020600;
	public static final int flash_kiss_20011=0x7f020601;
	public static final int flash_kiss_20012=0x7f020602;
	public static final int flash_kiss_20013=0x7f020603;
	public static final int flash_kiss_20014=0x7f020604;
	public static final int flash_kiss_20015=0x7f020605;
	public static final int flash_kiss_20016=0x7f020606;
	public static final int flash_kiss_20017=0x7f020607;
	public static final int flash_kiss_20018=0x7f020608;
	public static final int flash_kiss_20019=0x7f020609;
	public static final int flash_kiss_20020=0x7f02060a;
	public static final int flash_kiss_20021=0x7f02060b;
	public static final int flash_kiss_20022=0x7f02060c;
	public static final int flash_kiss_20023=0x7f02060d;
	public static final int flash_kiss_20024=0x7f02060e;
	public static final int flash_kiss_20025=0x7f02060f;
	public static final int flash_kiss_20026=0x7f020610;
	public static final int flash_kiss_20027=0x7f020611;
	public static final int flash_kiss_20028=0x7f020612;
	public static final int flash_kiss_20029=0x7f020613;
	public static final int flash_kiss_20030=0x7f020614;
	public static final int flash_kiss_20031=0x7f020615;
	public static final int flash_kiss_20032=0x7f020616;
	public static final int flash_kiss_20033=0x7f020617;
	public static final int flash_kiss_20034=0x7f020618;
	public static final int flash_kiss_20035=0x7f020619;
	public static final int flash_kiss_20036=0x7f02061a;
	public static final int flash_kiss_20037=0x7f02061b;
	public static final int flash_kiss_20038=0x7f02061c;
	public static final int flash_kiss_20039=0x7f02061d;
	public static final int flash_love=0x7f02061e;
	public static final int flash_love2x=0x7f02061f;
	public static final int flash_marry_bg_bottom_ido=0x7f020620;
	public static final int flash_marry_bg_paper=0x7f020621;
	public static final int flash_marry_bg_paper_title=0x7f020622;
	public static final int flash_marry_box_close=0x7f020623;
	public static final int flash_marry_box_open=0x7f020624;
	public static final int flash_marry_firework_00=0x7f020625;
	public static final int flash_marry_firework_01=0x7f020626;
	public static final int flash_marry_firework_02=0x7f020627;
	public static final int flash_marry_firework_03=0x7f020628;
	public static final int flash_marry_firework_04=0x7f020629;
	public static final int flash_marry_hand=0x7f02062a;
	public static final int flash_marry_heart=0x7f02062b;
	public static final int flash_marry_heart_icon=0x7f02062c;
	public static final int flash_marry_host=0x7f02062d;
	public static final int flash_marry_man=0x7f02062e;
	public static final int flash_marry_man2=0x7f02062f;
	public static final int flash_marry_man_small=0x7f020630;
	/**
	 * In the numbered ring names, "_0N_" sorts before "_big" and "_small", so the 02 to 06 sets
	 * take 0x7f020631 to 0x7f02063f. The unnumbered ring set follows them at 0x7f020640 to
	 * 0x7f020642.
	 */
	public static final int flash_marry_ring_02_big=0x7f020631;
	public static final int flash_marry_ring_02_small_01=0x7f020632;
	public static final int flash_marry_ring_02_small_02=0x7f020633;
	public static final int flash_marry_ring_03_big=0x7f020634;
	public static final int flash_marry_ring_03_small_01=0x7f020635;
	public static final int flash_marry_ring_03_small_02=0x7f020636;
	public static final int flash_marry_ring_04_big=0x7f020637;
	public static final int flash_marry_ring_04_small_01=0x7f020638;
	public static final int flash_marry_ring_04_small_02=0x7f020639;
	public static final int flash_marry_ring_05_big=0x7f02063a;
	public static final int flash_marry_ring_05_small_01=0x7f02063b;
	public static final int flash_marry_ring_05_small_02=0x7f02063c;
	public static final int flash_marry_ring_06_big=0x7f02063d;
	public static final int flash_marry_ring_06_small_01=0x7f02063e;
	public static final int flash_marry_ring_06_small_02=0x7f02063f;
	public static final int flash_marry_ring_big=0x7f020640;
	public static final int flash_marry_ring_small_01=0x7f020641;
	public static final int flash_marry_ring_small_02=0x7f020642;
	public static final int flash_marry_star=0x7f020643;
	public static final int flash_marry_vcurtain=0x7f020644;
	public static final int flash_marry_voice_action=0x7f020645;
	public static final int flash_marry_voice_stop=0x7f020646;
	public static final int flash_marry_woman=0x7f020647;
	public static final int flash_marry_woman2=0x7f020648;
	public static final int flash_marry_woman_small=0x7f020649;
	public static final int flash_want_01=0x7f02064a;
	public static final int flash_want_02=0x7f02064b;
	public static final int flash_want_03=0x7f02064c;
	public static final int flash_want_04=0x7f02064d;
	public static final int flash_want_05=0x7f02064e;
	public static final int flash_want_06=0x7f02064f;
	public static final int flash_want_07=0x7f020650;
	public static final int flash_want_08=0x7f020651;
	/**
	 * flash_xxbg1 sorts after flash_xx_06, even though "b" comes before "_" in the alphabet used
	 * for words. Character codes put '_' (0x5f) before 'b' (0x62), so all the flash_xx_ entries
	 * come first.
	 */
	public static final int flash_xx_01=0x7f020652;
	public static final int flash_xx_02=0x7f020653;
	public static final int flash_xx_03=0x7f020654;
	public static final int flash_xx_04=0x7f020655;
	public static final int flash_xx_05=0x7f020656;
	public static final int flash_xx_06=0x7f020657;
	public static final int flash_xxbg1=0x7f020658;
	public static final int flash_xxbg2=0x7f020659;
	public static final int fllower=0x7f02065a;
	public static final int fllower_press=0x7f02065b;
	public static final int flop_bar=0x7f02065c;
	public static final int flop_bg=0x7f02065d;
	public static final int flop_box_notice=0x7f02065e;
	public static final int flop_box_wallet=0x7f02065f;
	public static final int flop_default=0x7f020660;
	public static final int flop_default_selector=0x7f020661;
	public static final int flop_fanpai_bg_01=0x7f020662;
	public static final int flop_fanpai_bg_02=0x7f020663;
	public static final int flop_icon_notice=0x7f020664;
	public static final int flop_ilver=0x7f020665;
	public static final int flop_new=0x7f020666;
	public static final int flop_new_selector=0x7f020667;
	public static final int flop_pattern_left=0x7f020668;
	public static final int flop_pattern_right=0x7f020669;
	public static final int flop_turn=0x7f02066a;
	public static final int flower_left_goddess=0x7f02066b;
	public static final int flower_right_goddess=0x7f02066c;
	public static final int found_icon_shezhi=0x7f02066d;
	public static final int free_yinbi_no_active=0x7f02066e;
	public static final int fu_fuhao=0x7f02066f;
	public static final int game_allviewpager_point_01=0x7f020670;
	public static final int game_allviewpager_point_02=0x7f020671;
	public static final int game_banner=0x7f020672;
	public static final int game_icon_fanpai=0x7f020673;
	public static final int game_icon_jifen=0x7f020674;
	public static final int game_main_timeline01=0x7f020675;
	public static final int game_main_timeline02=0x7f020676;
	public static final int game_main_timeline03=0x7f020677;
	public static final int game_main_timeline04=0x7f020678;
	public static final int game_main_timeline05=0x7f020679;
	public static final int game_main_timeline06=0x7f02067a;
	/**
	 * game_main_timeline0s1 comes after timeline06 because 's' sorts after every digit. It is not
	 * a seventh step of the 01 to 06 run.
	 */
	public static final int game_main_timeline0s1=0x7f02067b;
	public static final int game_props_point01=0x7f02067c;
	public static final int game_props_point02=0x7f02067d;
	public static final int gamecenter_bottom=0x7f02067e;
	public static final int games_guess_bg01=0x7f02067f;
	public static final int games_guess_bg02=0x7f020680;
	public static final int games_guess_button=0x7f020681;
	/**
	 * A suffix such as _c or _press gets the next ID only when no other name sorts between the
	 * two. games_guess_button_c is button + 1 here, but find_icon_guangchang_press sits five IDs
	 * after find_icon_guangchang because of the _night entries between them.
	 */
	public static final int games_guess_button_c=0x7f020682;
	public static final int games_guess_click=0x7f020683;
	public static final int games_guess_icon01=0x7f020684;
	public static final int games_guess_icon02=0x7f020685;
	public static final int games_guess_icon03=0x7f020686;
	public static final int games_guess_icon04=0x7f020687;
	public static final int games_guess_icon05=0x7f020688;
	public static final int games_guess_iconbg=0x7f020689;
	public static final int games_guess_pop01=0x7f02068a;
	public static final int games_guess_pop02=0x7f02068b;
	public static final int games_guess_timebg=0x7f02068c;
	public static final int gang_turntable_b=0x7f02068d;
	public static final int gang_turntable_g=0x7f02068e;
	public static final int gang_turntable_pointer=0x7f02068f;
	public static final int gang_turntable_pointer_c=0x7f020690;
	public static final int gang_turntable_y=0x7f020691;
	public static final int gangnews_button_wireframe=0x7f020692;
	public static final int gangnews_icon_bh=0x7f020693;
	public static final int gangnews_picture=0x7f020694;
	public static final int gap_guanzhu=0x7f020695;
	public static final int gap_heimingdan=0x7f020696;
	public static final int gap_lan=0x7f020697;
	public static final int gap_liwu=0x7f020698;
	public static final int gap_pingjia=0x7f020699;
	public static final int gap_qinmi=0x7f02069a;
	/**
	 * This is the last drawable in this range. Its entry index 0x069b is 1691 decimal. The next
	 * drawable name in sort order would get 0x7f02069c.
	 */
	public static final int gap_shhouhuw=0x7f02069b;
}
