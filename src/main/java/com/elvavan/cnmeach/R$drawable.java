/*
 * Maps each drawable image or selector name to a fixed int ID, one public static final field per
 * entry, with no methods, instances or mutable state, so nothing here has to be called in any
 * order. Every field is initialised with a literal, which makes it a Java constant variable: the
 * compiler copies the number into each class that reads it, so a changed value only reaches
 * classes that are recompiled. Read from top to bottom, the values always increase, by exactly one
 * per field within each run, and field order follows the ASCII order of the names except for the
 * last field. Values are written in hex up to show_btn_bg_no_determine and in decimal from task_bg
 * on, but both sides follow one numbering. Adding an offset to an ID is only meaningful inside a
 * run where no other name sorts between the two fields.
 */
package com.elvavan.cnmeach;

// Drawable resource IDs for car, cartoon, celebrity, ceremony and chat artwork.
public final class R$drawable {
    /**
     * This is the lowest value in the file, 0x7f0201b8, which is 2130837944 in the decimal form
     * used near the end. Every value starts with 0x7f02, so only the low 16 bits tell two
     * drawables apart. Each following field adds one, so car_android_benni_taillamp, four fields
     * below, is 0x7f0201b8 + 4 = 0x7f0201bc.
     */
    public static final int car_android_benni_speed2_01=0x7f0201b8;
    public static final int car_android_benni_speed2_02=0x7f0201b9;
    public static final int car_android_benni_speed3_01=0x7f0201ba;
    public static final int car_android_benni_speed3_02=0x7f0201bb;
    public static final int car_android_benni_taillamp=0x7f0201bc;
    /**
     * The bugatti, buick, byd, chevrolet, ferrari, ford, one, porsche, qr, toyota, volks and xl
     * blocks each hold ten fields in ASCII order of the suffix: the bare name, headlights, three
     * speed1 frames, two speed2 frames, two speed3 frames, then taillamp. For bugatti the bare
     * name is 0x7f0201bd, speed1_01 is 0x7f0201bf, speed2_01 is 0x7f0201c2, speed3_01 is
     * 0x7f0201c4 and taillamp is 0x7f0201c6, that is base + 0, 2, 5, 7 and 9.
     */
    public static final int car_android_bugatti=0x7f0201bd;
    public static final int car_android_bugatti_headlights=0x7f0201be;
    /**
     * The speed groups differ in size: speed1 has frames _01 to _03, while speed2 and speed3 have
     * only _01 and _02. So speed2_01 sits three above speed1_01, and speed3_01 sits two above
     * speed2_01 (0x7f0201bf, 0x7f0201c2, 0x7f0201c4 for this brand).
     */
    public static final int car_android_bugatti_speed1_01=0x7f0201bf;
    public static final int car_android_bugatti_speed1_02=0x7f0201c0;
    public static final int car_android_bugatti_speed1_03=0x7f0201c1;
    public static final int car_android_bugatti_speed2_01=0x7f0201c2;
    public static final int car_android_bugatti_speed2_02=0x7f0201c3;
    public static final int car_android_bugatti_speed3_01=0x7f0201c4;
    public static final int car_android_bugatti_speed3_02=0x7f0201c5;
    /**
     * taillamp always closes a ten-field block because 't' sorts after 'h' and 's'. Here it is
     * 0x7f0201c6, and the next brand's bare name follows at 0x7f0201c7.
     */
    public static final int car_android_bugatti_taillamp=0x7f0201c6;
    /**
     * Each ten-field block has the same length, so the bare-name IDs step by ten: bugatti
     * 0x7f0201bd, buick 0x7f0201c7, byd 0x7f0201d1, chevrolet 0x7f0201db, ferrari 0x7f0201e5, ford
     * 0x7f0201ef, geely 0x7f0201f9. That stride only lasts while no brand gains or loses a suffix
     * and no new name sorts between two brands.
     */
    public static final int car_android_buick=0x7f0201c7;
    public static final int car_android_buick_headlights=0x7f0201c8;
    /**
     * buick_speed1_01 is 0x7f0201c9, two above the buick bare name at 0x7f0201c7, the same offset
     * as for every other ten-field brand.
     */
    public static final int car_android_buick_speed1_01=0x7f0201c9;
    public static final int car_android_buick_speed1_02=0x7f0201ca;
    public static final int car_android_buick_speed1_03=0x7f0201cb;
    public static final int car_android_buick_speed2_01=0x7f0201cc;
    public static final int car_android_buick_speed2_02=0x7f0201cd;
    public static final int car_android_buick_speed3_01=0x7f0201ce;
    public static final int car_android_buick_speed3_02=0x7f0201cf;
    public static final int car_android_buick_taillamp=0x7f0201d0;
    /**
     * The byd block runs from 0x7f0201d1 to byd_taillamp at 0x7f0201da, exactly ten IDs, so
     * byd_taillamp - byd = 9.
     */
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
    /**
     * The chevrolet block covers 0x7f0201db to 0x7f0201e4. Its speed3_02, the last frame before
     * taillamp, is base + 8 = 0x7f0201e3.
     */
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
    /**
     * ferrari starts at 0x7f0201e5, ten above chevrolet. ferrari_headlights is therefore
     * 0x7f0201e6 and ferrari_taillamp 0x7f0201ee.
     */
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
    /**
     * The ford block runs from 0x7f0201ef to 0x7f0201f8. It is the last block before geely, whose
     * extra suffix changes the stride.
     */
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
    /**
     * The geely block has eleven fields, not ten, because it also contains
     * car_android_geely_speed_02. That name sorts after speed3_02, since '3' (0x33) comes before
     * '_' (0x5F) in ASCII. So geely_taillamp is base + 10 (0x7f0201f9 + 10 = 0x7f020203) instead
     * of base + 9, and the next prefix starts eleven above geely.
     */
    public static final int car_android_geely=0x7f0201f9;
    public static final int car_android_geely_headlights=0x7f0201fa;
    public static final int car_android_geely_speed1_01=0x7f0201fb;
    public static final int car_android_geely_speed1_02=0x7f0201fc;
    public static final int car_android_geely_speed1_03=0x7f0201fd;
    public static final int car_android_geely_speed2_01=0x7f0201fe;
    public static final int car_android_geely_speed2_02=0x7f0201ff;
    /**
     * geely_speed3_01 is 0x7f020200. Here the low 16 bits roll from 0x01ff to 0x0200, which does
     * not change the step of one.
     */
    public static final int car_android_geely_speed3_01=0x7f020200;
    public static final int car_android_geely_speed3_02=0x7f020201;
    /**
     * This field sits between the speed3 frames and taillamp only by character order. Its value,
     * 0x7f020202, is one above car_android_geely_speed3_02 and one below
     * car_android_geely_taillamp.
     */
    public static final int car_android_geely_speed_02=0x7f020202;
    public static final int car_android_geely_taillamp=0x7f020203;
    /**
     * horse departs from the ten-field layout: it has a bare name plus _01 to _04, 0x7f020204 to
     * 0x7f020208. Arithmetic of the form horse + k gives a horse frame only for k from 0 to 4,
     * since horse + 5 is already car_android_one at 0x7f020209.
     */
    public static final int car_android_horse=0x7f020204;
    /**
     * The horse frames are zero-padded, so car_android_horse_01 + n - 1 is frame n for n from 1 to
     * 4. For n = 4 that is 0x7f020205 + 3 = 0x7f020208.
     */
    public static final int car_android_horse_01=0x7f020205;
    public static final int car_android_horse_02=0x7f020206;
    public static final int car_android_horse_03=0x7f020207;
    public static final int car_android_horse_04=0x7f020208;
    /**
     * This block returns to the ten-field layout. car_android_one runs from 0x7f020209 (bare name)
     * to 0x7f020212 (taillamp), five above horse because horse had five fields.
     */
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
    /**
     * pig has a bare name plus _01 to _03, 0x7f020213 to 0x7f020216. car_android_porsche follows
     * at 0x7f020217, so pig + 4 is the porsche bare name and not a pig frame.
     */
    public static final int car_android_pig=0x7f020213;
    public static final int car_android_pig_01=0x7f020214;
    public static final int car_android_pig_02=0x7f020215;
    public static final int car_android_pig_03=0x7f020216;
    /**
     * porsche, qr, toyota, volks and xl each take exactly ten IDs again: porsche 0x7f020217 to
     * 0x7f020220, qr 0x7f020221 to 0x7f02022a, toyota 0x7f02022b to 0x7f020234, volks 0x7f020235
     * to 0x7f02023e, xl 0x7f02023f to 0x7f020248.
     */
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
    /**
     * qr starts at porsche + 10 = 0x7f020221. Its taillamp, base + 9, is 0x7f02022a.
     */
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
    /**
     * volks begins at 0x7f020235. Its speed1_03 is base + 4 = 0x7f020239, the last of the three
     * speed1 frames.
     */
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
    /**
     * car_android_xl_taillamp, 0x7f020248, is the last car_android_ field. car_flower_01 follows
     * because the 'a' of android comes before 'f'.
     */
    public static final int car_android_xl_taillamp=0x7f020248;
    /**
     * These three flower frames, _01 to _03, occupy 0x7f020249 to 0x7f02024b. Zero-padded suffixes
     * keep character order equal to numeric order, so car_flower_01 + n - 1 is car_flower_0n for n
     * from 1 to 3.
     */
    public static final int car_flower_01=0x7f020249;
    public static final int car_flower_02=0x7f02024a;
    public static final int car_flower_03=0x7f02024b;
    /**
     * car_plus_view_bg and car_rank_layout_bg are single images at 0x7f02024c and 0x7f02024d. They
     * sit between the flower and smoke frames only because 'p' and 'r' fall between 'f' and 's'.
     */
    public static final int car_plus_view_bg=0x7f02024c;
    public static final int car_rank_layout_bg=0x7f02024d;
    /**
     * Two smoke frames occupy 0x7f02024e and 0x7f02024f. car_upgrade_di follows directly at
     * 0x7f020250.
     */
    public static final int car_smoke_01=0x7f02024e;
    public static final int car_smoke_02=0x7f02024f;
    /**
     * car_upgrade_di and car_upgrade_dian are distinct fields one apart, 0x7f020250 and
     * 0x7f020251. The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int car_upgrade_di=0x7f020250;
    public static final int car_upgrade_dian=0x7f020251;
    public static final int car_upgrade_light=0x7f020252;
    public static final int car_upgrade_stars=0x7f020253;
    /**
     * big sorts before small, so each _small ID here is its _big ID plus one: horse 0x7f020254 and
     * 0x7f020255, pig 0x7f020256 and 0x7f020257. These cartoon fields are separate from
     * car_android_horse and car_android_pig.
     */
    public static final int cartoon_car_horse_big=0x7f020254;
    public static final int cartoon_car_horse_small=0x7f020255;
    public static final int cartoon_car_pig_big=0x7f020256;
    public static final int cartoon_car_pig_small=0x7f020257;
    /**
     * casuallook_bg lands after the cartoon_ names because "cas" follows "car" in character order.
     * Its value, 0x7f020258, is one above cartoon_car_pig_small.
     */
    public static final int casuallook_bg=0x7f020258;
    /**
     * The celebrity_ prefix runs from celebrity_bar at 0x7f020259 to celebrity_title_zhizun at
     * 0x7f02026c, twenty fields. Their order comes only from their names: crown_men and
     * crown_women are neighbours because "men" precedes "women".
     */
    public static final int celebrity_bar=0x7f020259;
    public static final int celebrity_crown_men=0x7f02025a;
    public static final int celebrity_crown_women=0x7f02025b;
    public static final int celebrity_down_bg=0x7f02025c;
    public static final int celebrity_down_word=0x7f02025d;
    public static final int celebrity_hook=0x7f02025e;
    /**
     * The four celebrity_icon_ fields, bigpicture, king, queen and zuanshimingren, hold 0x7f02025f
     * to 0x7f020262.
     */
    public static final int celebrity_icon_bigpicture=0x7f02025f;
    public static final int celebrity_icon_king=0x7f020260;
    public static final int celebrity_icon_queen=0x7f020261;
    public static final int celebrity_icon_zuanshimingren=0x7f020262;
    public static final int celebrity_light=0x7f020263;
    /**
     * The three photo_down_icon fields hold 0x7f020264 to 0x7f020266. Their last name ends in
     * zuanshiminren, which differs from celebrity_icon_zuanshimingren at 0x7f020262, so they are
     * separate IDs and cannot stand in for each other.
     */
    public static final int celebrity_photo_down_icon_hou=0x7f020264;
    public static final int celebrity_photo_down_icon_king=0x7f020265;
    public static final int celebrity_photo_down_icon_zuanshiminren=0x7f020266;
    /**
     * The chaoji and diamond backgrounds sit at 0x7f020267 and 0x7f020268.
     * celebrity_picture_default follows at 0x7f020269 because 'd' in default comes after 'b' in
     * bg.
     */
    public static final int celebrity_picture_bg_chaoji=0x7f020267;
    public static final int celebrity_picture_bg_diamond=0x7f020268;
    public static final int celebrity_picture_default=0x7f020269;
    /**
     * The three title fields chaoji, mingren and zhizun take 0x7f02026a to 0x7f02026c and close
     * the celebrity_ prefix.
     */
    public static final int celebrity_title_chaoji=0x7f02026a;
    public static final int celebrity_title_mingren=0x7f02026b;
    public static final int celebrity_title_zhizun=0x7f02026c;
    /**
     * centre_ sorts before ceremony_ because 'n' precedes 'r' at the fourth character. So this
     * single field, 0x7f02026d, separates the celebrity and ceremony runs.
     */
    public static final int centre_plush_ingress=0x7f02026d;
    /**
     * The ceremony_ prefix runs from ceremony_animation_tag at 0x7f02026e to ceremony_star_05 at
     * 0x7f0202df, 114 IDs in a row.
     */
    public static final int ceremony_animation_tag=0x7f02026e;
    public static final int ceremony_avatar_bg=0x7f02026f;
    public static final int ceremony_black_bg=0x7f020270;
    /**
     * Fields spelled ceremony_botton_ all sort before ceremony_button_next because 'o' comes
     * before 'u'. The two spellings therefore form separate groups, 0x7f020271 to 0x7f020293 and
     * 0x7f020294 to 0x7f020296.
     */
    public static final int ceremony_botton_chongzhi=0x7f020271;
    /**
     * This group holds twenty-one zero-padded frames, _01 at 0x7f020272 to _21 at 0x7f020286.
     * Because padding keeps name order numeric, ceremony_botton_flower_01 + (n - 1) equals the _n
     * field for n from 1 to 21; for n = 21 that is 0x7f020272 + 20 = 0x7f020286.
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
    /**
     * Frame _11 is 0x7f02027c, ten above frame _01, which matches the padded-suffix arithmetic.
     */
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
     * Only frame 21 has a _press twin. It sorts after _21 and before _selector, giving 0x7f020287,
     * with ceremony_botton_flower_selector at 0x7f020288. So _21 + 1 is the press image, not a
     * twenty-second frame.
     */
    public static final int ceremony_botton_flower_21_press=0x7f020287;
    public static final int ceremony_botton_flower_selector=0x7f020288;
    /**
     * The gift fields show how sub-names push a selector away from its base. ceremony_botton_gift
     * is 0x7f020289, but ceremony_botton_gift_selector is 0x7f02028d, because gift_list,
     * gift_list_press and gift_list_selector sort in between.
     */
    public static final int ceremony_botton_gift=0x7f020289;
    public static final int ceremony_botton_gift_list=0x7f02028a;
    public static final int ceremony_botton_gift_list_press=0x7f02028b;
    public static final int ceremony_botton_gift_list_selector=0x7f02028c;
    public static final int ceremony_botton_gift_selector=0x7f02028d;
    public static final int ceremony_botton_marry_ico=0x7f02028e;
    /**
     * play_off has no _on partner here, while sound_off and sound_on do. "off" sorts before "on",
     * so sound_off is 0x7f020290 and sound_on is 0x7f020291.
     */
    public static final int ceremony_botton_play_off=0x7f02028f;
    public static final int ceremony_botton_sound_off=0x7f020290;
    public static final int ceremony_botton_sound_on=0x7f020291;
    /**
     * write and write_selector are adjacent at 0x7f020292 and 0x7f020293; no _press field sorts
     * between them.
     */
    public static final int ceremony_botton_write=0x7f020292;
    public static final int ceremony_botton_write_selector=0x7f020293;
    /**
     * The next-button trio follows base, _off, _press order: 0x7f020294, 0x7f020295, 0x7f020296.
     */
    public static final int ceremony_button_next=0x7f020294;
    public static final int ceremony_button_next_off=0x7f020295;
    public static final int ceremony_button_next_press=0x7f020296;
    /**
     * ceremony_chat_voice_close, its _press and its _selector follow ceremony_chat_voice_bg in one
     * run, 0x7f020298 to 0x7f02029a.
     */
    public static final int ceremony_chat_voice_bg=0x7f020297;
    public static final int ceremony_chat_voice_close=0x7f020298;
    public static final int ceremony_chat_voice_close_press=0x7f020299;
    public static final int ceremony_chat_voice_close_selector=0x7f02029a;
    public static final int ceremony_cloud=0x7f02029b;
    /**
     * The effect_prompt fields bg, icon_money and money_bg hold 0x7f02029c to 0x7f02029e.
     * icon_money precedes money_bg because 'i' sorts before 'm'.
     */
    public static final int ceremony_effect_prompt_bg=0x7f02029c;
    public static final int ceremony_effect_prompt_icon_money=0x7f02029d;
    public static final int ceremony_effect_prompt_money_bg=0x7f02029e;
    /**
     * ceremony_gife_ names come before ceremony_gift_ names because 'e' precedes 't'. gife_diamond
     * is 0x7f02029f while gift_list_icon_diamond is 0x7f0202a5, so the two diamond fields are
     * separate IDs.
     */
    public static final int ceremony_gife_diamond=0x7f02029f;
    public static final int ceremony_gife_ruyi=0x7f0202a0;
    public static final int ceremony_gife_ruyi_light=0x7f0202a1;
    /**
     * ceremony_gift_list_box at 0x7f0202a2 opens five gift_list_icon_ fields, bride through ruyi,
     * at 0x7f0202a3 to 0x7f0202a7.
     */
    public static final int ceremony_gift_list_box=0x7f0202a2;
    public static final int ceremony_gift_list_icon_bride=0x7f0202a3;
    public static final int ceremony_gift_list_icon_bridegroom=0x7f0202a4;
    public static final int ceremony_gift_list_icon_diamond=0x7f0202a5;
    public static final int ceremony_gift_list_icon_ingot=0x7f0202a6;
    public static final int ceremony_gift_list_icon_ruyi=0x7f0202a7;
    /**
     * guests_bg and huashu take 0x7f0202a8 and 0x7f0202a9. ceremony_huashu is separate from
     * ceremony_interactive_huashu at 0x7f0202bb.
     */
    public static final int ceremony_guests_bg=0x7f0202a8;
    public static final int ceremony_huashu=0x7f0202a9;
    /**
     * ceremony_icon_bride and _bridegroom (0x7f0202aa, 0x7f0202ab) differ from
     * ceremony_icon_chat_bride and _chat_bridegroom (0x7f0202ac, 0x7f0202ad). The bare pair sorts
     * first because 'b' precedes 'c'.
     */
    public static final int ceremony_icon_bride=0x7f0202aa;
    public static final int ceremony_icon_bridegroom=0x7f0202ab;
    public static final int ceremony_icon_chat_bride=0x7f0202ac;
    public static final int ceremony_icon_chat_bridegroom=0x7f0202ad;
    /**
     * chat_bridesmaids and chat_groomsmen follow the bride pair at 0x7f0202ae and 0x7f0202af, then
     * chat_voice and chat_word at 0x7f0202b0 and 0x7f0202b1.
     */
    public static final int ceremony_icon_chat_bridesmaids=0x7f0202ae;
    public static final int ceremony_icon_chat_groomsmen=0x7f0202af;
    public static final int ceremony_icon_chat_voice=0x7f0202b0;
    public static final int ceremony_icon_chat_word=0x7f0202b1;
    /**
     * The gift_list and guests icons at 0x7f0202b2 and 0x7f0202b3 close the ceremony_icon_ group.
     */
    public static final int ceremony_icon_gift_list=0x7f0202b2;
    public static final int ceremony_icon_guests=0x7f0202b3;
    /**
     * The bare ceremony_interactive field is 0x7f0202b4, yet ceremony_interactive_press is
     * 0x7f0202c0 and ceremony_interactive_selector is 0x7f0202c3. Every ceremony_interactive_
     * sub-name from balloon to light sorts ahead of press, which is why base and selector are nine
     * apart.
     */
    public static final int ceremony_interactive=0x7f0202b4;
    /**
     * balloon and balloon_selector are one apart, 0x7f0202b5 and 0x7f0202b6, since no
     * balloon_press field sorts between them. candy at 0x7f0202b7 has no selector of its own.
     */
    public static final int ceremony_interactive_balloon=0x7f0202b5;
    public static final int ceremony_interactive_balloon_selector=0x7f0202b6;
    public static final int ceremony_interactive_candy=0x7f0202b7;
    /**
     * flower_selector, 0x7f0202b8, has no bare flower partner in this group, while gift has both
     * gift 0x7f0202b9 and gift_selector 0x7f0202ba.
     */
    public static final int ceremony_interactive_flower_selector=0x7f0202b8;
    public static final int ceremony_interactive_gift=0x7f0202b9;
    public static final int ceremony_interactive_gift_selector=0x7f0202ba;
    /**
     * huashu has a _press twin (0x7f0202bb, 0x7f0202bc) but no _selector. kiss and red instead
     * pair a base with a _selector one above it.
     */
    public static final int ceremony_interactive_huashu=0x7f0202bb;
    public static final int ceremony_interactive_huashu_press=0x7f0202bc;
    public static final int ceremony_interactive_kiss=0x7f0202bd;
    public static final int ceremony_interactive_kiss_selector=0x7f0202be;
    public static final int ceremony_interactive_light=0x7f0202bf;
    public static final int ceremony_interactive_press=0x7f0202c0;
    /**
     * red and red_selector are 0x7f0202c1 and 0x7f0202c2. ceremony_interactive_selector follows at
     * 0x7f0202c3 because "red" sorts before "selector".
     */
    public static final int ceremony_interactive_red=0x7f0202c1;
    public static final int ceremony_interactive_red_selector=0x7f0202c2;
    public static final int ceremony_interactive_selector=0x7f0202c3;
    /**
     * sugar_selector, 0x7f0202c4, sits after the plain selector because "selector" sorts before
     * "sugar".
     */
    public static final int ceremony_interactive_sugar_selector=0x7f0202c4;
    /**
     * These are twenty-one zero-padded timer frames, 0x7f0202c5 for _01 to 0x7f0202d9 for _21.
     * time_01 + 20 = 0x7f0202d9 is time_21, and ceremony_light at 0x7f0202da follows it.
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
    /**
     * time_11 is 0x7f0202cf, ten above time_01, consistent with the padded suffixes.
     */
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
    /**
     * ceremony_light is not part of the interactive group; it only follows it by name order, at
     * 0x7f0202da.
     */
    public static final int ceremony_light=0x7f0202da;
    /**
     * Five star frames at 0x7f0202db to 0x7f0202df end the ceremony_ prefix; star_01 + 4 is
     * star_05.
     */
    public static final int ceremony_star_01=0x7f0202db;
    public static final int ceremony_star_02=0x7f0202dc;
    public static final int ceremony_star_03=0x7f0202dd;
    public static final int ceremony_star_04=0x7f0202de;
    public static final int ceremony_star_05=0x7f0202df;
    /**
     * charge_item_bg_repeat sits between ceremony_ and chat_ by character order ("ce" < "ch" <
     * "cha"? it compares "char" against "chat" at the fourth letter, 'r' < 't') and takes
     * 0x7f0202e0.
     */
    public static final int charge_item_bg_repeat=0x7f0202e0;
    /**
     * The chat_ prefix starts here at 0x7f0202e1 and runs through chat_game_morra at 0x7f020334
     * and on into the commented fields below. chat_bar_ fields come before chat_bg_ because 'a'
     * precedes 'g'.
     */
    public static final int chat_bar_enter_user_hidden=0x7f0202e1;
    public static final int chat_bar_host_bg=0x7f0202e2;
    public static final int chat_bar_notice_bg=0x7f0202e3;
    /**
     * These are eight numbered backgrounds, chat_bg_s_108 to chat_bg_s_115. All suffixes have
     * three digits, so name order is numeric and chat_bg_s_108 + k is chat_bg_s_(108 + k) for k
     * from 0 to 7; for 115 that is 0x7f0202e4 + 7 = 0x7f0202eb.
     */
    public static final int chat_bg_s_108=0x7f0202e4;
    public static final int chat_bg_s_109=0x7f0202e5;
    public static final int chat_bg_s_110=0x7f0202e6;
    public static final int chat_bg_s_111=0x7f0202e7;
    public static final int chat_bg_s_112=0x7f0202e8;
    public static final int chat_bg_s_113=0x7f0202e9;
    public static final int chat_bg_s_114=0x7f0202ea;
    public static final int chat_bg_s_115=0x7f0202eb;
    /**
     * chat_bottom_bg and chat_bottom_bg_repeat are adjacent (0x7f0202ec, 0x7f0202ed). A suffix
     * that only extends a name lands right after that name unless another extension sorts ahead of
     * it.
     */
    public static final int chat_bottom_bg=0x7f0202ec;
    public static final int chat_bottom_bg_repeat=0x7f0202ed;
    /**
     * chat_bottom_button, _press and _selector take three consecutive IDs, 0x7f0202ee to
     * 0x7f0202f0.
     */
    public static final int chat_bottom_button=0x7f0202ee;
    public static final int chat_bottom_button_press=0x7f0202ef;
    public static final int chat_bottom_button_selector=0x7f0202f0;
    /**
     * chat_bottom_menu_bg, with no digit, sorts before all numbered menu backgrounds and takes
     * 0x7f0202f1.
     */
    public static final int chat_bottom_menu_bg=0x7f0202f1;
    /**
     * The menu background pairs use base, _on, _selector order because 'o' precedes 's': bg1
     * 0x7f0202f2, bg1_on 0x7f0202f3, bg1_selector 0x7f0202f4, then bg2 at 0x7f0202f5.
     */
    public static final int chat_bottom_menu_bg1=0x7f0202f2;
    public static final int chat_bottom_menu_bg1_on=0x7f0202f3;
    public static final int chat_bottom_menu_bg1_selector=0x7f0202f4;
    public static final int chat_bottom_menu_bg2=0x7f0202f5;
    public static final int chat_bottom_menu_bg2_on=0x7f0202f6;
    public static final int chat_bottom_menu_bg2_selector=0x7f0202f7;
    /**
     * menu_button1 and menu_button2 repeat the triple layout, 0x7f0202f8 to 0x7f0202fa and
     * 0x7f0202fb to 0x7f0202fd, so menu_button2 = menu_button1 + 3.
     */
    public static final int chat_bottom_menu_button1=0x7f0202f8;
    public static final int chat_bottom_menu_button1_on=0x7f0202f9;
    public static final int chat_bottom_menu_button1_selector=0x7f0202fa;
    public static final int chat_bottom_menu_button2=0x7f0202fb;
    public static final int chat_bottom_menu_button2_on=0x7f0202fc;
    public static final int chat_bottom_menu_button2_selector=0x7f0202fd;
    /**
     * chat_bottom_more sorts after the menu fields because "mo" follows "me". The text_bg pair
     * follows at 0x7f0202ff and 0x7f020300.
     */
    public static final int chat_bottom_more=0x7f0202fe;
    public static final int chat_bottom_text_bg=0x7f0202ff;
    public static final int chat_bottom_text_bg_on=0x7f020300;
    public static final int chat_build=0x7f020301;
    /**
     * chat_build, chat_button_play, chat_caiquan and chat_chair take 0x7f020301 to 0x7f020304 by
     * character order alone.
     */
    public static final int chat_button_play=0x7f020302;
    public static final int chat_caiquan=0x7f020303;
    public static final int chat_chair=0x7f020304;
    /**
     * Channel icons mostly come as a large field and a _small field one apart, such as
     * chat_channel_chat 0x7f020305 and chat_channel_chat_small 0x7f020306. constellation and
     * hotchat have no _small field and star has only chat_channel_star_small, so small = large + 1
     * holds per pair, not across the whole block.
     */
    public static final int chat_channel_chat=0x7f020305;
    public static final int chat_channel_chat_small=0x7f020306;
    public static final int chat_channel_constellation=0x7f020307;
    public static final int chat_channel_emotion=0x7f020308;
    public static final int chat_channel_emotion_small=0x7f020309;
    public static final int chat_channel_game=0x7f02030a;
    public static final int chat_channel_game_small=0x7f02030b;
    public static final int chat_channel_history=0x7f02030c;
    public static final int chat_channel_history_small=0x7f02030d;
    /**
     * chat_channel_hot and hot_small are 0x7f02030e and 0x7f02030f. chat_channel_hotchat then
     * follows at 0x7f020310, because '_' sorts before 'c'.
     */
    public static final int chat_channel_hot=0x7f02030e;
    public static final int chat_channel_hot_small=0x7f02030f;
    public static final int chat_channel_hotchat=0x7f020310;
    public static final int chat_channel_pair=0x7f020311;
    public static final int chat_channel_pair_small=0x7f020312;
    public static final int chat_channel_star_small=0x7f020313;
    /**
     * chat_chatrecord_button is 0x7f020314, with _left and _right at 0x7f020315 and 0x7f020316.
     */
    public static final int chat_chatrecord_button=0x7f020314;
    public static final int chat_chatrecord_button_left=0x7f020315;
    public static final int chat_chatrecord_button_right=0x7f020316;
    public static final int chat_click_more=0x7f020317;
    /**
     * chat_down and chat_down_2 are adjacent at 0x7f020318 and 0x7f020319.
     */
    public static final int chat_down=0x7f020318;
    public static final int chat_down_2=0x7f020319;
    public static final int chat_edit_bg=0x7f02031a;
    public static final int chat_editext=0x7f02031b;
    /**
     * The evaluate grid pair normal/press is 0x7f02031c and 0x7f02031d; "normal" sorts before
     * "press".
     */
    public static final int chat_evaluate_grid_item_bg_normal=0x7f02031c;
    public static final int chat_evaluate_grid_item_bg_press=0x7f02031d;
    public static final int chat_face_default=0x7f02031e;
    /**
     * chat_game_dice at 0x7f02031f is directly followed by dice1 to dice6 at 0x7f020320 to
     * 0x7f020325. For a face value v from 1 to 6, chat_game_dice + v is chat_game_dicev; v = 6
     * gives 0x7f020325.
     */
    public static final int chat_game_dice=0x7f02031f;
    public static final int chat_game_dice1=0x7f020320;
    public static final int chat_game_dice2=0x7f020321;
    public static final int chat_game_dice3=0x7f020322;
    public static final int chat_game_dice4=0x7f020323;
    public static final int chat_game_dice5=0x7f020324;
    public static final int chat_game_dice6=0x7f020325;
    /**
     * dice_flash1 to dice_flash4 (0x7f020326 to 0x7f020329) come before dice_flash_large_1 to _4
     * (0x7f02032a to 0x7f02032d), because digits sort ahead of '_'.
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
     * Large dice faces _1 to _6 run from 0x7f02032e to 0x7f020333, so chat_game_dice_large_1 + v -
     * 1 is face v. This run starts four above chat_game_dice_flash_large_1, not one, since
     * flash_large_4 sits at 0x7f02032d.
     */
    public static final int chat_game_dice_large_1=0x7f02032e;
    public static final int chat_game_dice_large_2=0x7f02032f;
    public static final int chat_game_dice_large_3=0x7f020330;
    public static final int chat_game_dice_large_4=0x7f020331;
    public static final int chat_game_dice_large_5=0x7f020332;
    public static final int chat_game_dice_large_6=0x7f020333;
    /**
     * chat_game_morra, 0x7f020334, precedes chat_game_morra1 at 0x7f020335. The dice layout
     * therefore repeats: chat_game_morra + n is morra n for n from 1 to 3, and morra_large_1
     * follows at 0x7f020338.
     */
    public static final int chat_game_morra=0x7f020334;

/*
 * Resource identifiers for drawable images.
 */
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

	/**
	 * Nine zero-padded task icons run from icon01 at 0x7f0204dc to icon09 at 0x7f0204e4, so icon01
	 * + n - 1 is icon0n. The lettered icons start at 0x7f0204e5 with iconjinbi because digits sort
	 * before letters.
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
	/**
	 * duimian_task_newicon sorts after all task_icon names since 'n' follows 'i'. It takes
	 * 0x7f0204e9.
	 */
	public static final int duimian_task_newicon=0x7f0204e9;
	/**
	 * duimian_wallet_ fields run from 0x7f0204ea to 0x7f0204f2; guide01 and guide02 are adjacent
	 * at 0x7f0204eb and 0x7f0204ec.
	 */
	public static final int duimian_wallet_allow=0x7f0204ea;
	public static final int duimian_wallet_guide01=0x7f0204eb;
	public static final int duimian_wallet_guide02=0x7f0204ec;
	public static final int duimian_wallet_jifenico=0x7f0204ed;
	public static final int duimian_wallet_jinbiico=0x7f0204ee;
	public static final int duimian_wallet_renwuico=0x7f0204ef;
	public static final int duimian_wallet_vipico=0x7f0204f0;
	public static final int duimian_wallet_xiazai=0x7f0204f1;
	public static final int duimian_wallet_yinbiico=0x7f0204f2;
	/**
	 * Three rank icons, rankicon01 to rankicon03, at 0x7f0204f3 to 0x7f0204f5, end the duimian_
	 * prefix.
	 */
	public static final int duimian_xiuqiu_rankicon01=0x7f0204f3;
	public static final int duimian_xiuqiu_rankicon02=0x7f0204f4;
	public static final int duimian_xiuqiu_rankicon03=0x7f0204f5;
	/**
	 * dynamic_progressbar_download, 0x7f0204f6, is separate from my_progressbar_download at
	 * 0x7f020b16 despite the shared suffix.
	 */
	public static final int dynamic_progressbar_download=0x7f0204f6;
	/**
	 * The two edit_ fields take 0x7f0204f7 and 0x7f0204f8; "person" sorts before "phone".
	 */
	public static final int edit_person_intro_bg=0x7f0204f7;
	public static final int edit_phone_done=0x7f0204f8;
	/**
	 * Most effect_ names come as a base and a _2 variant one apart, such as effect_angel
	 * 0x7f0204f9 and effect_angel_2 0x7f0204fa. dandelion continues to _4 and firefly to _3, so
	 * the layout has no fixed stride.
	 */
	public static final int effect_angel=0x7f0204f9;
	public static final int effect_angel_2=0x7f0204fa;
	public static final int effect_bluelover=0x7f0204fb;
	public static final int effect_bluelover_2=0x7f0204fc;
	public static final int effect_bubble=0x7f0204fd;
	public static final int effect_bubble_2=0x7f0204fe;
	/**
	 * effect_dandelion is 0x7f0204ff, and its _2, _3 and _4 follow at 0x7f020500 to 0x7f020502;
	 * dandelion + 3 is _4.
	 */
	public static final int effect_dandelion=0x7f0204ff;
	public static final int effect_dandelion_2=0x7f020500;
	public static final int effect_dandelion_3=0x7f020501;
	public static final int effect_dandelion_4=0x7f020502;
	/**
	 * effect_firefly and its _2 and _3 hold 0x7f020503 to 0x7f020505; this field is not the same
	 * as the bare firefly at 0x7f0205ae.
	 */
	public static final int effect_firefly=0x7f020503;
	public static final int effect_firefly_2=0x7f020504;
	public static final int effect_firefly_3=0x7f020505;
	/**
	 * Similar-looking lightning names are far apart. effect_lightning2 is 0x7f020507 but
	 * effect_lightning_2 is 0x7f020509, since lightning2 and lightning3 (digits) sort before every
	 * lightning_ name, so each needs its own field reference.
	 */
	public static final int effect_lightning=0x7f020506;
	public static final int effect_lightning2=0x7f020507;
	public static final int effect_lightning3=0x7f020508;
	/**
	 * effect_lightning_2 opens a three-field set with _2_2 and _2_3 (0x7f020509 to 0x7f02050b);
	 * effect_lightning_3 repeats the shape at 0x7f02050c to 0x7f02050e.
	 */
	public static final int effect_lightning_2=0x7f020509;
	public static final int effect_lightning_2_2=0x7f02050a;
	public static final int effect_lightning_2_3=0x7f02050b;
	public static final int effect_lightning_3=0x7f02050c;
	public static final int effect_lightning_3_2=0x7f02050d;
	public static final int effect_lightning_3_3=0x7f02050e;
	/**
	 * lightning_rain and lightning_rain_2 come last in the lightning group, at 0x7f02050f and
	 * 0x7f020510, because 'r' follows the digits.
	 */
	public static final int effect_lightning_rain=0x7f02050f;
	public static final int effect_lightning_rain_2=0x7f020510;
	/**
	 * eject_bg, eject_button and elkcar take 0x7f020511 to 0x7f020513 by name order.
	 */
	public static final int eject_bg=0x7f020511;
	public static final int eject_button=0x7f020512;
	public static final int elkcar=0x7f020513;
	/**
	 * Thirteen zero-padded frames run from empty_01 at 0x7f020514 to empty_13 at 0x7f020520;
	 * empty_01 + 12 = 0x7f020520. logo_empty_13 at 0x7f020a30 is a separate field.
	 */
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
	/**
	 * encounter_ names sort before encounters_ names because '_' (0x5F) comes before 's' (0x73).
	 * So encounter_push_white_small at 0x7f02052a is directly followed by encounters_heart_full at
	 * 0x7f02052b.
	 */
	public static final int encounter_bg=0x7f020521;
	/**
	 * The three push backgrounds _01 to _03 are 0x7f020522 to 0x7f020524, so encounter_bg + n is
	 * push_bg_0n for n from 1 to 3.
	 */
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
	/**
	 * encounters_recharge_botton and its _press are adjacent at 0x7f02052e and 0x7f02052f.
	 */
	public static final int encounters_recharge_botton=0x7f02052e;
	public static final int encounters_recharge_botton_press=0x7f02052f;
	/**
	 * voice_play and voice_stop are 0x7f020530 and 0x7f020531, play sorting before stop.
	 */
	public static final int encounters_voice_play=0x7f020530;
	public static final int encounters_voice_stop=0x7f020531;
	/**
	 * enter at 0x7f020532 is followed by enter_info_icon and enter_info_pop, then three
	 * enter_msg_box_ fields at 0x7f020535 to 0x7f020537.
	 */
	public static final int enter=0x7f020532;
	public static final int enter_info_icon=0x7f020533;
	public static final int enter_info_pop=0x7f020534;
	public static final int enter_msg_box_bg=0x7f020535;
	public static final int enter_msg_box_bg_enter=0x7f020536;
	public static final int enter_msg_box_text=0x7f020537;
	/**
	 * evaluate_on (0x7f020538) sorts before the evaluation_ trio because 'e' precedes 'i';
	 * evaluation_bg, _on and _un follow at 0x7f020539 to 0x7f02053b.
	 */
	public static final int evaluate_on=0x7f020538;
	public static final int evaluation_bg=0x7f020539;
	public static final int evaluation_bg_on=0x7f02053a;
	public static final int evaluation_bg_un=0x7f02053b;
	public static final int exit_chatbar_bg=0x7f02053c;
	/**
	 * expression_button and expression_button_selected are adjacent at 0x7f02053d and 0x7f02053e.
	 */
	public static final int expression_button=0x7f02053d;
	public static final int expression_button_selected=0x7f02053e;
	/**
	 * Fifty-six zero-padded faces run from face_00 at 0x7f02053f to face_55 at 0x7f020576. Every
	 * suffix has two digits, so face_00 + n is face_n for n from 0 to 55; for n = 20 that is
	 * 0x7f02053f + 20 = 0x7f020553, the value of face_20.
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
	/**
	 * face_30 is 0x7f02055d, which is face_00 + 30 (0x7f02053f + 0x1e).
	 */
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
	 * face_default follows face_55 at 0x7f020577, so face_00 + 56 lands on the default image
	 * rather than a fifty-seventh face.
	 */
	public static final int face_default=0x7f020577;
	/**
	 * famou_hall_btn_selector and fanhui take 0x7f020578 and 0x7f020579.
	 */
	public static final int famou_hall_btn_selector=0x7f020578;
	public static final int fanhui=0x7f020579;
	/**
	 * faxian2_ads_point_selector sorts ahead of the faxian_ fields because '2' precedes '_'. It
	 * takes 0x7f02057a, one below faxian_look_item_frame.
	 */
	public static final int faxian2_ads_point_selector=0x7f02057a;
	public static final int faxian_look_item_frame=0x7f02057b;
	public static final int faxian_look_item_frame_bottom=0x7f02057c;
	public static final int faxian_look_near_frame=0x7f02057d;
	public static final int faxian_shake_layout=0x7f02057e;
	/**
	 * The five find_banner_ fields hold 0x7f02057f to 0x7f020583; room_information and secret_head
	 * each follow their shorter prefix.
	 */
	public static final int find_banner_map=0x7f02057f;
	public static final int find_banner_room=0x7f020580;
	public static final int find_banner_room_information=0x7f020581;
	public static final int find_banner_secret=0x7f020582;
	public static final int find_banner_secret_head=0x7f020583;
	/**
	 * The find_icon_ block runs from find_icon_activity at 0x7f020584 to find_icon_yuandian2 at
	 * 0x7f0205a7, 36 IDs.
	 */
	public static final int find_icon_activity=0x7f020584;
	public static final int find_icon_assignment=0x7f020585;
	public static final int find_icon_bounty=0x7f020586;
	public static final int find_icon_dian=0x7f020587;
	/**
	 * Several find_icon_ names pair a base with _press one above it: duim 0x7f020588 and
	 * 0x7f020589, faxian 0x7f02058a and 0x7f02058b, news 0x7f0205a0 and 0x7f0205a1.
	 */
	public static final int find_icon_duim=0x7f020588;
	public static final int find_icon_duim_press=0x7f020589;
	public static final int find_icon_faxian=0x7f02058a;
	public static final int find_icon_faxian_press=0x7f02058b;
	public static final int find_icon_game=0x7f02058c;
	/**
	 * gengduo and gengduo_press are 0x7f02058d and 0x7f02058e; game at 0x7f02058c sorts before
	 * them because "ga" precedes "ge".
	 */
	public static final int find_icon_gengduo=0x7f02058d;
	public static final int find_icon_gengduo_press=0x7f02058e;
	public static final int find_icon_gonggao=0x7f02058f;
	public static final int find_icon_guanbi=0x7f020590;
	/**
	 * The guangchang variants order as base, night, night2, night3, night_press, press, because
	 * digits sort before '_'. So find_icon_guangchang_night_press is 0x7f020595, three above
	 * night, and find_icon_guangchang_press is 0x7f020596, five above the base 0x7f020591.
	 */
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
	/**
	 * shipin and shipin2 are adjacent at 0x7f0205a3 and 0x7f0205a4; yuandian and yuandian2 repeat
	 * that at 0x7f0205a6 and 0x7f0205a7.
	 */
	public static final int find_icon_shipin=0x7f0205a3;
	public static final int find_icon_shipin2=0x7f0205a4;
	public static final int find_icon_sous=0x7f0205a5;
	public static final int find_icon_yuandian=0x7f0205a6;
	public static final int find_icon_yuandian2=0x7f0205a7;
	/**
	 * find_loading_icon_refresh, find_tab_bg and find_talk follow the icons at 0x7f0205a8 to
	 * 0x7f0205aa.
	 */
	public static final int find_loading_icon_refresh=0x7f0205a8;
	public static final int find_tab_bg=0x7f0205a9;
	public static final int find_talk=0x7f0205aa;
	/**
	 * fire, fire1 and fire2 are consecutive at 0x7f0205ab to 0x7f0205ad. firefly follows at
	 * 0x7f0205ae, after the digits.
	 */
	public static final int fire=0x7f0205ab;
	public static final int fire1=0x7f0205ac;
	public static final int fire2=0x7f0205ad;
	public static final int firefly=0x7f0205ae;
	/**
	 * The numbered flash_ fields do not step by one per number. flash_01 + 2 is flash_03, but
	 * flash_03 + 1 is flash_03_1, and flash_04 at 0x7f0205b5 is directly followed by flash_08 at
	 * 0x7f0205b6.
	 */
	public static final int flash_01=0x7f0205af;
	public static final int flash_02=0x7f0205b0;
	public static final int flash_03=0x7f0205b1;
	/**
	 * flash_03_1 to _3 sit at 0x7f0205b2 to 0x7f0205b4, between flash_03 and flash_04.
	 */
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
	 * flash_182 and flash_183 sort between flash_16 and flash_20, because names compare character
	 * by character ("18" after "16" and before "2"). So flash_16 + 1 is flash_182 (0x7f0205be),
	 * and flash_20 is flash_16 + 3 = 0x7f0205c0.
	 */
	public static final int flash_182=0x7f0205be;
	public static final int flash_183=0x7f0205bf;
	public static final int flash_20=0x7f0205c0;
	public static final int flash_21=0x7f0205c1;
	public static final int flash_22=0x7f0205c2;
	/**
	 * flash_22_ and flash_23_, with a trailing underscore, each follow their plain twin by one:
	 * flash_22 0x7f0205c2, flash_22_ 0x7f0205c3, flash_23 0x7f0205c4, flash_23_ 0x7f0205c5.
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
	/**
	 * flash_34, 0x7f0205d0, is the highest plain number in this group; the numbers from 24 to 34
	 * step by one each.
	 */
	public static final int flash_34=0x7f0205d0;
	/**
	 * Letters sort after digits, so flash_bg follows flash_34 at 0x7f0205d1.
	 */
	public static final int flash_bg=0x7f0205d1;
	/**
	 * Eight four-digit frames run from flash_c_0001 at 0x7f0205d2 to flash_c_0008 at 0x7f0205d9;
	 * flash_c_0001 + n - 1 is frame n.
	 */
	public static final int flash_c_0001=0x7f0205d2;
	public static final int flash_c_0002=0x7f0205d3;
	public static final int flash_c_0003=0x7f0205d4;
	public static final int flash_c_0004=0x7f0205d5;
	public static final int flash_c_0005=0x7f0205d6;
	public static final int flash_c_0006=0x7f0205d7;
	public static final int flash_c_0007=0x7f0205d8;
	public static final int flash_c_0008=0x7f0205d9;
	/**
	 * flash_firecracker is 0x7f0205da and flash_firecracker2 is 0x7f0205db; flash_fireworks1 to 5
	 * follow at 0x7f0205dc to 0x7f0205e0.
	 */
	public static final int flash_firecracker=0x7f0205da;
	public static final int flash_firecracker2=0x7f0205db;
	public static final int flash_fireworks1=0x7f0205dc;
	public static final int flash_fireworks2=0x7f0205dd;
	public static final int flash_fireworks3=0x7f0205de;
	public static final int flash_fireworks4=0x7f0205df;
	public static final int flash_fireworks5=0x7f0205e0;
	/**
	 * Twenty-one hug frames numbered 10001 to 10021 sit at 0x7f0205e1 to 0x7f0205f5. All suffixes
	 * have five digits, so frame f maps to flash_hug_10001 + (f - 10001); for f = 10021 that is
	 * 0x7f0205e1 + 20 = 0x7f0205f5.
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
	 * flash_icon, 0x7f0205f6, sits between the hug and kiss frames ('i' falls between 'h' and
	 * 'k'), so the hug run and the kiss run are not contiguous with each other.
	 */
	public static final int flash_icon=0x7f0205f6;
	/**
	 * Thirty-nine kiss frames, 20001 to 20039, sit at 0x7f0205f7 to 0x7f02061d. Frame f is
	 * flash_kiss_20001 + (f - 20001), so 20039 gives 0x7f0205f7 + 38 = 0x7f02061d.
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
	/**
	 * kiss frame 20020 is 0x7f02060a, flash_kiss_20001 + 19.
	 */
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
	/**
	 * flash_love and flash_love2x are adjacent at 0x7f02061e and 0x7f02061f.
	 */
	public static final int flash_love=0x7f02061e;
	public static final int flash_love2x=0x7f02061f;
	/**
	 * The flash_marry_ block runs from 0x7f020620 to flash_marry_woman_small at 0x7f020649, 42
	 * fields.
	 */
	public static final int flash_marry_bg_bottom_ido=0x7f020620;
	public static final int flash_marry_bg_paper=0x7f020621;
	public static final int flash_marry_bg_paper_title=0x7f020622;
	/**
	 * box_close and box_open sit at 0x7f020623 and 0x7f020624; "close" sorts before "open".
	 */
	public static final int flash_marry_box_close=0x7f020623;
	public static final int flash_marry_box_open=0x7f020624;
	/**
	 * Five firework frames are numbered from _00, so flash_marry_firework_00 + n is frame n for n
	 * from 0 to 4 (0x7f020625 to 0x7f020629).
	 */
	public static final int flash_marry_firework_00=0x7f020625;
	public static final int flash_marry_firework_01=0x7f020626;
	public static final int flash_marry_firework_02=0x7f020627;
	public static final int flash_marry_firework_03=0x7f020628;
	public static final int flash_marry_firework_04=0x7f020629;
	public static final int flash_marry_hand=0x7f02062a;
	/**
	 * heart and heart_icon are adjacent at 0x7f02062b and 0x7f02062c.
	 */
	public static final int flash_marry_heart=0x7f02062b;
	public static final int flash_marry_heart_icon=0x7f02062c;
	public static final int flash_marry_host=0x7f02062d;
	/**
	 * man2 sorts before man_small because '2' precedes '_'. The three man fields are 0x7f02062e to
	 * 0x7f020630, and the woman fields mirror them at 0x7f020647 to 0x7f020649, 25 above.
	 */
	public static final int flash_marry_man=0x7f02062e;
	public static final int flash_marry_man2=0x7f02062f;
	public static final int flash_marry_man_small=0x7f020630;
	/**
	 * Ring sets 02 to 06 each hold _big, _small_01 and _small_02, three IDs apiece. So
	 * flash_marry_ring_02_big + 3(k - 2) is the _big field of set k; k = 6 gives 0x7f020631 + 12 =
	 * 0x7f02063d.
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
	/**
	 * The unnumbered ring_big, ring_small_01 and ring_small_02 (0x7f020640 to 0x7f020642) come
	 * after set 06, since '0' sorts before 'b' and 's'.
	 */
	public static final int flash_marry_ring_big=0x7f020640;
	public static final int flash_marry_ring_small_01=0x7f020641;
	public static final int flash_marry_ring_small_02=0x7f020642;
	public static final int flash_marry_star=0x7f020643;
	/**
	 * vcurtain and the voice_action and voice_stop pair occupy 0x7f020644 to 0x7f020646.
	 */
	public static final int flash_marry_vcurtain=0x7f020644;
	public static final int flash_marry_voice_action=0x7f020645;
	public static final int flash_marry_voice_stop=0x7f020646;
	public static final int flash_marry_woman=0x7f020647;
	public static final int flash_marry_woman2=0x7f020648;
	public static final int flash_marry_woman_small=0x7f020649;
	/**
	 * Eight zero-padded frames run from flash_want_01 at 0x7f02064a to _08 at 0x7f020651;
	 * flash_want_01 + 7 is _08.
	 */
	public static final int flash_want_01=0x7f02064a;
	public static final int flash_want_02=0x7f02064b;
	public static final int flash_want_03=0x7f02064c;
	public static final int flash_want_04=0x7f02064d;
	public static final int flash_want_05=0x7f02064e;
	public static final int flash_want_06=0x7f02064f;
	public static final int flash_want_07=0x7f020650;
	public static final int flash_want_08=0x7f020651;
	/**
	 * Six frames flash_xx_01 to _06 hold 0x7f020652 to 0x7f020657. flash_xxbg1 follows at
	 * 0x7f020658 because '_' sorts before 'b'.
	 */
	public static final int flash_xx_01=0x7f020652;
	public static final int flash_xx_02=0x7f020653;
	public static final int flash_xx_03=0x7f020654;
	public static final int flash_xx_04=0x7f020655;
	public static final int flash_xx_05=0x7f020656;
	public static final int flash_xx_06=0x7f020657;
	public static final int flash_xxbg1=0x7f020658;
	public static final int flash_xxbg2=0x7f020659;
	/**
	 * fllower and fllower_press are adjacent at 0x7f02065a and 0x7f02065b; they sort before flop_
	 * because 'l' precedes 'o'.
	 */
	public static final int fllower=0x7f02065a;
	public static final int fllower_press=0x7f02065b;
	/**
	 * The flop_ block runs from flop_bar at 0x7f02065c to flop_turn at 0x7f02066a.
	 */
	public static final int flop_bar=0x7f02065c;
	public static final int flop_bg=0x7f02065d;
	public static final int flop_box_notice=0x7f02065e;
	public static final int flop_box_wallet=0x7f02065f;
	/**
	 * default and new each pair a base with a _selector one above it: 0x7f020660 and 0x7f020661,
	 * 0x7f020666 and 0x7f020667.
	 */
	public static final int flop_default=0x7f020660;
	public static final int flop_default_selector=0x7f020661;
	/**
	 * fanpai_bg_01 and _02 are 0x7f020662 and 0x7f020663.
	 */
	public static final int flop_fanpai_bg_01=0x7f020662;
	public static final int flop_fanpai_bg_02=0x7f020663;
	public static final int flop_icon_notice=0x7f020664;
	public static final int flop_ilver=0x7f020665;
	public static final int flop_new=0x7f020666;
	public static final int flop_new_selector=0x7f020667;
	/**
	 * pattern_left and pattern_right are 0x7f020668 and 0x7f020669.
	 */
	public static final int flop_pattern_left=0x7f020668;
	public static final int flop_pattern_right=0x7f020669;
	public static final int flop_turn=0x7f02066a;
	/**
	 * flower_left_goddess and flower_right_goddess are 0x7f02066b and 0x7f02066c; they sort after
	 * flop_ because 'o' then 'w' follows 'o' then 'p'.
	 */
	public static final int flower_left_goddess=0x7f02066b;
	public static final int flower_right_goddess=0x7f02066c;
	/**
	 * found_icon_shezhi, free_yinbi_no_active and fu_fuhao take 0x7f02066d to 0x7f02066f by name
	 * order only.
	 */
	public static final int found_icon_shezhi=0x7f02066d;
	public static final int free_yinbi_no_active=0x7f02066e;
	public static final int fu_fuhao=0x7f02066f;
	/**
	 * The two viewpager points are 0x7f020670 and 0x7f020671; game_banner follows at 0x7f020672.
	 */
	public static final int game_allviewpager_point_01=0x7f020670;
	public static final int game_allviewpager_point_02=0x7f020671;
	public static final int game_banner=0x7f020672;
	public static final int game_icon_fanpai=0x7f020673;
	public static final int game_icon_jifen=0x7f020674;
	/**
	 * Six timeline frames _01 to _06 sit at 0x7f020675 to 0x7f02067a, then game_main_timeline0s1
	 * at 0x7f02067b, which sorts after 06 because 's' follows '6'.
	 */
	public static final int game_main_timeline01=0x7f020675;
	public static final int game_main_timeline02=0x7f020676;
	public static final int game_main_timeline03=0x7f020677;
	public static final int game_main_timeline04=0x7f020678;
	public static final int game_main_timeline05=0x7f020679;
	public static final int game_main_timeline06=0x7f02067a;
	public static final int game_main_timeline0s1=0x7f02067b;
	/**
	 * game_props_point01 and 02 are 0x7f02067c and 0x7f02067d.
	 */
	public static final int game_props_point01=0x7f02067c;
	public static final int game_props_point02=0x7f02067d;
	/**
	 * gamecenter_bottom (0x7f02067e) comes after every game_ field and before the games_ fields,
	 * since '_' < 'c' < 's' in ASCII.
	 */
	public static final int gamecenter_bottom=0x7f02067e;
	/**
	 * games_guess_bg01 and bg02 are 0x7f02067f and 0x7f020680; button and button_c follow at
	 * 0x7f020681 and 0x7f020682.
	 */
	public static final int games_guess_bg01=0x7f02067f;
	public static final int games_guess_bg02=0x7f020680;
	public static final int games_guess_button=0x7f020681;
	public static final int games_guess_button_c=0x7f020682;
	public static final int games_guess_click=0x7f020683;
	/**
	 * Five guess icons _01 to _05 run from 0x7f020684 to 0x7f020688, then iconbg at 0x7f020689;
	 * icon01 + 4 is icon05.
	 */
	public static final int games_guess_icon01=0x7f020684;
	public static final int games_guess_icon02=0x7f020685;
	public static final int games_guess_icon03=0x7f020686;
	public static final int games_guess_icon04=0x7f020687;
	public static final int games_guess_icon05=0x7f020688;
	public static final int games_guess_iconbg=0x7f020689;
	/**
	 * pop01, pop02 and timebg take 0x7f02068a to 0x7f02068c.
	 */
	public static final int games_guess_pop01=0x7f02068a;
	public static final int games_guess_pop02=0x7f02068b;
	public static final int games_guess_timebg=0x7f02068c;
	/**
	 * The turntable fields b, g, pointer, pointer_c and y hold 0x7f02068d to 0x7f020691. y sorts
	 * last, so the three single-letter colours are not consecutive.
	 */
	public static final int gang_turntable_b=0x7f02068d;
	public static final int gang_turntable_g=0x7f02068e;
	public static final int gang_turntable_pointer=0x7f02068f;
	public static final int gang_turntable_pointer_c=0x7f020690;
	public static final int gang_turntable_y=0x7f020691;
	/**
	 * gangnews_ fields sort after gang_turntable_ because '_' precedes 'n'. They take 0x7f020692
	 * to 0x7f020694.
	 */
	public static final int gangnews_button_wireframe=0x7f020692;
	public static final int gangnews_icon_bh=0x7f020693;
	public static final int gangnews_picture=0x7f020694;
	/**
	 * The gap_ fields run from gap_guanzhu at 0x7f020695 to gap_shhouhuw at 0x7f02069b.
	 */
	public static final int gap_guanzhu=0x7f020695;
	public static final int gap_heimingdan=0x7f020696;
	public static final int gap_lan=0x7f020697;
	public static final int gap_liwu=0x7f020698;
	public static final int gap_pingjia=0x7f020699;
	public static final int gap_qinmi=0x7f02069a;
	/**
	 * gap_shhouhuw, 0x7f02069b, is the last value of this run. The next field written,
	 * hot_chat_blank, is 0x7f02084b, so 0x7f02084b - 0x7f02069b = 0x1b0 = 432, and IDs on the two
	 * sides cannot be reached from each other by a small offset.
	 */
	public static final int gap_shhouhuw=0x7f02069b;

/**
 * Drawable resource IDs.
 */
        public static final int hot_chat_blank               = 0x7f02084b;
    /**
     * hot_rank_sb_btn_selector is hot_chat_blank + 1 = 0x7f02084c. From here the values again rise
     * by one per field up to login_botton_left at 0x7f020a00 and on.
     */
    public static final int hot_rank_sb_btn_selector     = 0x7f02084c;
    public static final int hot_top_education            = 0x7f02084d;
    /**
     * Three butterfly frames _01 to _03 sit at 0x7f02084e to 0x7f020850, then hotel_shoes at
     * 0x7f020851 and the two star frames at 0x7f020852 and 0x7f020853.
     */
    public static final int hotel_butterfly_01           = 0x7f02084e;
    public static final int hotel_butterfly_02           = 0x7f02084f;
    public static final int hotel_butterfly_03           = 0x7f020850;
    public static final int hotel_shoes                  = 0x7f020851;
    public static final int hotel_stars_01               = 0x7f020852;
    public static final int hotel_stars_02               = 0x7f020853;
    /**
     * how_to_become_vip_down_botton_selector takes 0x7f020854; it sorts after hotel_ because 'w'
     * follows 't'.
     */
    public static final int how_to_become_vip_down_botton_selector = 0x7f020854;
    /**
     * hua_left and hua_right are 0x7f020855 and 0x7f020856. huaban_01 follows because '_' in
     * "hua_" precedes 'b'.
     */
    public static final int hua_left                     = 0x7f020855;
    public static final int hua_right                    = 0x7f020856;
    /**
     * Five huaban frames run from 0x7f020857 to 0x7f02085b, so huaban_01 + 4 is huaban_05.
     */
    public static final int huaban_01                    = 0x7f020857;
    public static final int huaban_02                    = 0x7f020858;
    public static final int huaban_03                    = 0x7f020859;
    public static final int huaban_04                    = 0x7f02085a;
    public static final int huaban_05                    = 0x7f02085b;
    /**
     * huangse is 0x7f02085c; new_year_huangse at 0x7f020b8b is a separate field.
     */
    public static final int huangse                      = 0x7f02085c;
    public static final int hug                          = 0x7f02085d;
    public static final int human_number                 = 0x7f02085e;
    public static final int hush                         = 0x7f02085f;
    /**
     * hydrangea_bg is 0x7f020860, followed by _bg_01 to _bg_03 at 0x7f020861 to 0x7f020863 and
     * _bg_mini at 0x7f020864.
     */
    public static final int hydrangea_bg                 = 0x7f020860;
    public static final int hydrangea_bg_01              = 0x7f020861;
    public static final int hydrangea_bg_02              = 0x7f020862;
    public static final int hydrangea_bg_03              = 0x7f020863;
    public static final int hydrangea_bg_mini            = 0x7f020864;
    /**
     * bottom_bg and bottom_box are 0x7f020865 and 0x7f020866; "bg" sorts before "box".
     */
    public static final int hydrangea_bottom_bg          = 0x7f020865;
    public static final int hydrangea_bottom_box         = 0x7f020866;
    /**
     * press2 sorts after press because it extends it, and selector comes last. So
     * hydrangea_bottom_button_selector is 0x7f02086a, three above _default at 0x7f020867.
     */
    public static final int hydrangea_bottom_button_default = 0x7f020867;
    public static final int hydrangea_bottom_button_press = 0x7f020868;
    public static final int hydrangea_bottom_button_press2 = 0x7f020869;
    public static final int hydrangea_bottom_button_selector = 0x7f02086a;
    public static final int hydrangea_bottom_icon_edit   = 0x7f02086b;
    public static final int hydrangea_bottom_icon_sound  = 0x7f02086c;
    /**
     * The box names order as box, box1, box1_selector, box2, box2_selector, box3, box_bg, because
     * digits sort before '_'. So hydrangea_box_bg is 0x7f020873, six above hydrangea_box at
     * 0x7f02086d.
     */
    public static final int hydrangea_box                = 0x7f02086d;
    public static final int hydrangea_box1               = 0x7f02086e;
    public static final int hydrangea_box1_selector      = 0x7f02086f;
    public static final int hydrangea_box2               = 0x7f020870;
    public static final int hydrangea_box2_selector      = 0x7f020871;
    public static final int hydrangea_box3               = 0x7f020872;
    public static final int hydrangea_box_bg             = 0x7f020873;
    /**
     * button_disable at 0x7f020874 has no pair. gray, green and orange each take a base, _on and
     * _selector triple, so gray is 0x7f020875, green 0x7f020878 and orange 0x7f02087b, three
     * apart.
     */
    public static final int hydrangea_button_disable     = 0x7f020874;
    public static final int hydrangea_button_gray        = 0x7f020875;
    public static final int hydrangea_button_gray_on     = 0x7f020876;
    public static final int hydrangea_button_gray_selector = 0x7f020877;
    public static final int hydrangea_button_green       = 0x7f020878;
    public static final int hydrangea_button_green_on    = 0x7f020879;
    public static final int hydrangea_button_green_selector = 0x7f02087a;
    public static final int hydrangea_button_orange      = 0x7f02087b;
    public static final int hydrangea_button_orange_on   = 0x7f02087c;
    public static final int hydrangea_button_orange_selector = 0x7f02087d;
    /**
     * hydrangea_chat_record_button_selector at 0x7f02087e sits between the button_ and icon2_
     * names because 'c' falls between 'b' and 'i'.
     */
    public static final int hydrangea_chat_record_button_selector = 0x7f02087e;
    /**
     * icon2_ names sort before icon_ names because '2' precedes '_'. edit, gift and sound each
     * take a base, _on and _selector triple: 0x7f02087f, 0x7f020882 and 0x7f020885.
     */
    public static final int hydrangea_icon2_edit         = 0x7f02087f;
    public static final int hydrangea_icon2_edit_on      = 0x7f020880;
    public static final int hydrangea_icon2_edit_selector = 0x7f020881;
    public static final int hydrangea_icon2_gift         = 0x7f020882;
    public static final int hydrangea_icon2_gift_on      = 0x7f020883;
    public static final int hydrangea_icon2_gift_selector = 0x7f020884;
    public static final int hydrangea_icon2_sound        = 0x7f020885;
    public static final int hydrangea_icon2_sound_on     = 0x7f020886;
    public static final int hydrangea_icon2_sound_selector = 0x7f020887;
    /**
     * icon_ball has variants mini, noshadow, press and selector at 0x7f020889 to 0x7f02088c;
     * ball_press and ball_selector are the last two, one apart.
     */
    public static final int hydrangea_icon_ball          = 0x7f020888;
    public static final int hydrangea_icon_ball_mini     = 0x7f020889;
    public static final int hydrangea_icon_ball_noshadow = 0x7f02088a;
    public static final int hydrangea_icon_ball_press    = 0x7f02088b;
    public static final int hydrangea_icon_ball_selector = 0x7f02088c;
    /**
     * icon_boy, icon_down, icon_girl and icon_on take 0x7f02088d to 0x7f020890; boy and girl are
     * not adjacent because "down" sorts between them.
     */
    public static final int hydrangea_icon_boy           = 0x7f02088d;
    public static final int hydrangea_icon_down          = 0x7f02088e;
    public static final int hydrangea_icon_girl          = 0x7f02088f;
    public static final int hydrangea_icon_on            = 0x7f020890;
    /**
     * icon_ren_01 to _03 are 0x7f020891 to 0x7f020893, and icon_zhi_01 to _06 follow at 0x7f020894
     * to 0x7f020899; zhi_01 + 5 is zhi_06.
     */
    public static final int hydrangea_icon_ren_01        = 0x7f020891;
    public static final int hydrangea_icon_ren_02        = 0x7f020892;
    public static final int hydrangea_icon_ren_03        = 0x7f020893;
    public static final int hydrangea_icon_zhi_01        = 0x7f020894;
    public static final int hydrangea_icon_zhi_02        = 0x7f020895;
    public static final int hydrangea_icon_zhi_03        = 0x7f020896;
    public static final int hydrangea_icon_zhi_04        = 0x7f020897;
    public static final int hydrangea_icon_zhi_05        = 0x7f020898;
    public static final int hydrangea_icon_zhi_06        = 0x7f020899;
    /**
     * myball_list1, list2, pause and play hold 0x7f02089a to 0x7f02089d.
     */
    public static final int hydrangea_myball_list1       = 0x7f02089a;
    public static final int hydrangea_myball_list2       = 0x7f02089b;
    public static final int hydrangea_myball_pause       = 0x7f02089c;
    public static final int hydrangea_myball_play        = 0x7f02089d;
    public static final int hydrangea_push               = 0x7f02089e;
    /**
     * rectangle_box_ok and square_box_ok are far apart (0x7f02089f and 0x7f0208a4) because sound_
     * and speak_ names sort between 'r' and 'sq'.
     */
    public static final int hydrangea_rectangle_box_ok   = 0x7f02089f;
    public static final int hydrangea_sound_stop         = 0x7f0208a0;
    /**
     * speak_default, speak_mic and speak_on are 0x7f0208a1 to 0x7f0208a3.
     */
    public static final int hydrangea_speak_default      = 0x7f0208a1;
    public static final int hydrangea_speak_mic          = 0x7f0208a2;
    public static final int hydrangea_speak_on           = 0x7f0208a3;
    public static final int hydrangea_square_box_ok      = 0x7f0208a4;
    public static final int hydrangea_textbg1            = 0x7f0208a5;
    public static final int hydrangea_textbg2            = 0x7f0208a6;
    public static final int hystar_1                     = 0x7f0208a7;
    public static final int hystar_2                     = 0x7f0208a8;
    public static final int hystar_3                     = 0x7f0208a9;
    public static final int hystar_4                     = 0x7f0208aa;
    public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f0208ab;
    public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f0208ac;
    public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f0208ad;
    public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f0208ae;
    public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f0208af;
    public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f0208b0;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f0208b1;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f0208b2;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f0208b3;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f0208b4;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f0208b5;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f0208b6;
    public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f0208b7;
    public static final int ic_com_sina_weibo_sdk_logo   = 0x7f0208b8;
    public static final int ic_kiss                      = 0x7f0208b9;
    public static final int ic_launcher                  = 0x7f0208ba;
    public static final int icon_add_photos              = 0x7f0208bb;
    public static final int icon_adventure               = 0x7f0208bc;
    public static final int icon_again                   = 0x7f0208bd;
    public static final int icon_arrow                   = 0x7f0208be;
    public static final int icon_at                      = 0x7f0208bf;
    public static final int icon_back                    = 0x7f0208c0;
    public static final int icon_back_blur               = 0x7f0208c1;
    public static final int icon_back_blur_large         = 0x7f0208c2;
    public static final int icon_back_dating_task        = 0x7f0208c3;
    public static final int icon_back_for_leftmenu       = 0x7f0208c4;
    public static final int icon_back_gray               = 0x7f0208c5;
    public static final int icon_back_organge            = 0x7f0208c6;
    public static final int icon_back_organization_white = 0x7f0208c7;
    public static final int icon_back_white              = 0x7f0208c8;
    public static final int icon_back_white_large        = 0x7f0208c9;
    public static final int icon_back_white_large_for_vip = 0x7f0208ca;
    public static final int icon_big_vip0                = 0x7f0208cb;
    public static final int icon_big_vip1                = 0x7f0208cc;
    public static final int icon_big_vip2                = 0x7f0208cd;
    public static final int icon_big_vip3                = 0x7f0208ce;
    public static final int icon_birthday                = 0x7f0208cf;
    public static final int icon_boy                     = 0x7f0208d0;
    public static final int icon_boy_small               = 0x7f0208d1;
    public static final int icon_celebrity_1head         = 0x7f0208d2;
    public static final int icon_celebrity_1head_small   = 0x7f0208d3;
    public static final int icon_celebrity_2head         = 0x7f0208d4;
    public static final int icon_celebrity_2head_small   = 0x7f0208d5;
    public static final int icon_celebrity_3head         = 0x7f0208d6;
    public static final int icon_celebrity_3head_small   = 0x7f0208d7;
    public static final int icon_charm                   = 0x7f0208d8;
    public static final int icon_chest                   = 0x7f0208d9;
    public static final int icon_choice                  = 0x7f0208da;
    public static final int icon_clebrity1               = 0x7f0208db;
    public static final int icon_clebrity1_small         = 0x7f0208dc;
    public static final int icon_clebrity2               = 0x7f0208dd;
    public static final int icon_clebrity2_small         = 0x7f0208de;
    public static final int icon_clebrity3               = 0x7f0208df;
    public static final int icon_clebrity3_small         = 0x7f0208e0;
    public static final int icon_commentary              = 0x7f0208e1;
    public static final int icon_complete_bg             = 0x7f0208e2;
    public static final int icon_conduct_bg              = 0x7f0208e3;
    public static final int icon_contact                 = 0x7f0208e4;
    public static final int icon_deity_bg_lv1            = 0x7f0208e5;
    public static final int icon_deity_bg_lv2            = 0x7f0208e6;
    public static final int icon_deity_bg_lv3            = 0x7f0208e7;
    public static final int icon_deity_bg_lv4            = 0x7f0208e8;
    public static final int icon_deity_lv1               = 0x7f0208e9;
    public static final int icon_deity_lv2               = 0x7f0208ea;
    public static final int icon_deity_lv3               = 0x7f0208eb;
    public static final int icon_deity_lv4               = 0x7f0208ec;
    public static final int icon_edit_phote              = 0x7f0208ed;
    public static final int icon_evaluate                = 0x7f0208ee;
    public static final int icon_everyday_tasks          = 0x7f0208ef;
    public static final int icon_exp                     = 0x7f0208f0;
    public static final int icon_experience              = 0x7f0208f1;
    public static final int icon_gender                  = 0x7f0208f2;
    public static final int icon_gift                    = 0x7f0208f3;
    public static final int icon_gift_coin               = 0x7f0208f4;
    public static final int icon_gift_coinxx             = 0x7f0208f5;
    public static final int icon_gift_press              = 0x7f0208f6;
    public static final int icon_girl                    = 0x7f0208f7;
    public static final int icon_girl_small              = 0x7f0208f8;
    public static final int icon_gold                    = 0x7f0208f9;
    public static final int icon_gold_small              = 0x7f0208fa;
    public static final int icon_guanzhu                 = 0x7f0208fb;
    public static final int icon_guess                   = 0x7f0208fc;
    public static final int icon_help_org_selector       = 0x7f0208fd;
    public static final int icon_i_org                   = 0x7f0208fe;
    public static final int icon_i_org_press             = 0x7f0208ff;
    public static final int icon_i_org_selector          = 0x7f020900;
    public static final int icon_id                      = 0x7f020901;
    public static final int icon_integral2               = 0x7f020902;
    public static final int icon_integration             = 0x7f020903;
    public static final int icon_invitation_botton       = 0x7f020904;
    public static final int icon_invitation_botton_press = 0x7f020905;
    public static final int icon_invite                  = 0x7f020906;
    public static final int icon_ios_entrance_88         = 0x7f020907;
    public static final int icon_isfriend                = 0x7f020908;
    public static final int icon_jinbi                   = 0x7f020909;
    public static final int icon_king_star               = 0x7f02090a;
    public static final int icon_king_star_a             = 0x7f02090b;
    public static final int icon_king_star_mini          = 0x7f02090c;
    public static final int icon_lock                    = 0x7f02090d;
    public static final int icon_logo                    = 0x7f02090e;
    public static final int icon_man                     = 0x7f02090f;
    public static final int icon_mark                    = 0x7f020910;
    public static final int icon_message                 = 0x7f020911;
    public static final int icon_mic                     = 0x7f020912;
    public static final int icon_music                   = 0x7f020913;
    public static final int icon_music_stop              = 0x7f020914;
    public static final int icon_my_game                 = 0x7f020915;
    public static final int icon_my_haoyou               = 0x7f020916;
    public static final int icon_my_hunyin               = 0x7f020917;
    public static final int icon_my_huodong              = 0x7f020918;
    public static final int icon_my_jiebai               = 0x7f020919;
    public static final int icon_my_jifen                = 0x7f02091a;
    public static final int icon_my_shangcheng           = 0x7f02091b;
    public static final int icon_my_shitu                = 0x7f02091c;
    public static final int icon_my_shouhu               = 0x7f02091d;
    public static final int icon_news                    = 0x7f02091e;
    public static final int icon_news_press              = 0x7f02091f;
    public static final int icon_nickname                = 0x7f020920;
    public static final int icon_not                     = 0x7f020921;
    public static final int icon_ok                      = 0x7f020922;
    public static final int icon_ok_off                  = 0x7f020923;
    public static final int icon_ok_yellow               = 0x7f020924;
    public static final int icon_online                  = 0x7f020925;
    public static final int icon_online_bg               = 0x7f020926;
    public static final int icon_pengyouquan             = 0x7f020927;
    public static final int icon_point                   = 0x7f020928;
    public static final int icon_point_blue              = 0x7f020929;
    public static final int icon_point_bluee             = 0x7f02092a;
    public static final int icon_point_green             = 0x7f02092b;
    public static final int icon_point_purple            = 0x7f02092c;
    public static final int icon_point_red               = 0x7f02092d;
    public static final int icon_point_yellow            = 0x7f02092e;
    public static final int icon_prompt                  = 0x7f02092f;
    public static final int icon_qq                      = 0x7f020930;
    public static final int icon_qqzone                  = 0x7f020931;
    public static final int icon_queen_star              = 0x7f020932;
    public static final int icon_queen_star_a            = 0x7f020933;
    public static final int icon_queen_star_mini         = 0x7f020934;
    public static final int icon_receive_bg              = 0x7f020935;
    public static final int icon_recording               = 0x7f020936;
    public static final int icon_recording_beat          = 0x7f020937;
    public static final int icon_robber                  = 0x7f020938;
    public static final int icon_sex_female2             = 0x7f020939;
    public static final int icon_sex_male2               = 0x7f02093a;
    public static final int icon_silver                  = 0x7f02093b;
    public static final int icon_silver_coinxx           = 0x7f02093c;
    public static final int icon_skip                    = 0x7f02093d;
    public static final int icon_special                 = 0x7f02093e;
    public static final int icon_star                    = 0x7f02093f;
    public static final int icon_star_a                  = 0x7f020940;
    public static final int icon_star_gray               = 0x7f020941;
    public static final int icon_star_gray_a             = 0x7f020942;
    public static final int icon_star_gray_mini          = 0x7f020943;
    public static final int icon_star_mini               = 0x7f020944;
    public static final int icon_start                   = 0x7f020945;
    public static final int icon_subscription_bg         = 0x7f020946;
    public static final int icon_time                    = 0x7f020947;
    public static final int icon_v                       = 0x7f020948;
    public static final int icon_v_small                 = 0x7f020949;
    public static final int icon_vip0                    = 0x7f02094a;
    public static final int icon_vip0_big                = 0x7f02094b;
    public static final int icon_weibo                   = 0x7f02094c;
    public static final int icon_weixin                  = 0x7f02094d;
    public static final int icon_wenzi                   = 0x7f02094e;
    public static final int icon_women                   = 0x7f02094f;
    public static final int icon_zhichidu                = 0x7f020950;
    public static final int icon_zhizun_star             = 0x7f020951;
    public static final int icon_zhizun_star_a           = 0x7f020952;
    public static final int icon_zhizun_star_mini        = 0x7f020953;
    public static final int icon_zuanshi_star            = 0x7f020954;
    public static final int icon_zuanshi_star_a          = 0x7f020955;
    public static final int icon_zuanshi_star_mini       = 0x7f020956;
    public static final int image_progress               = 0x7f020957;
    public static final int images_bg2                   = 0x7f020958;
    public static final int img_man                      = 0x7f020959;
    public static final int img_woman                    = 0x7f02095a;
    public static final int indicator_arrow              = 0x7f02095b;
    public static final int indicator_autocrop           = 0x7f02095c;
    public static final int indicator_bg                 = 0x7f02095d;
    public static final int indicator_bg_bottom          = 0x7f02095e;
    public static final int indicator_bg_top             = 0x7f02095f;
    public static final int info                         = 0x7f020960;
    public static final int info_white                   = 0x7f020961;
    public static final int info_white_title             = 0x7f020962;
    public static final int invitation_botton            = 0x7f020963;
    public static final int invitation_botton_press      = 0x7f020964;
    public static final int invite_friend_link_bg        = 0x7f020965;
    public static final int invite_user_button_selector  = 0x7f020966;
    public static final int iv_chat_bar_enter_user_right_arrow = 0x7f020967;
    public static final int jia                          = 0x7f020968;
    public static final int jia_fuhao                    = 0x7f020969;
    public static final int jia_goddess                  = 0x7f02096a;
    public static final int jia_meili_king               = 0x7f02096b;
    public static final int jia_new_people               = 0x7f02096c;
    public static final int jiandao_selector             = 0x7f02096d;
    public static final int jindut_normal                = 0x7f02096e;
    public static final int jindut_play                  = 0x7f02096f;
    public static final int jinlanpu                     = 0x7f020970;
    public static final int jinlanpu_02                  = 0x7f020971;
    public static final int jinlanpu_roll_left           = 0x7f020972;
    public static final int jinlanpu_roll_right          = 0x7f020973;
    public static final int juhua                        = 0x7f020974;
    public static final int key_button_cancel            = 0x7f020975;
    public static final int key_icon_attenntion          = 0x7f020976;
    public static final int key_icon_cancel              = 0x7f020977;
    public static final int key_portrait                 = 0x7f020978;
    public static final int kiss                         = 0x7f020979;
    public static final int lalal_1                      = 0x7f02097a;
    public static final int landed_1                     = 0x7f02097b;
    public static final int landed_2                     = 0x7f02097c;
    public static final int landed_3                     = 0x7f02097d;
    public static final int landed_4                     = 0x7f02097e;
    public static final int landed_back                  = 0x7f02097f;
    public static final int landed_back_bg               = 0x7f020980;
    public static final int layer_flower_small           = 0x7f020981;
    public static final int layer_list                   = 0x7f020982;
    public static final int layer_list_small             = 0x7f020983;
    public static final int left_biaoqian                = 0x7f020984;
    public static final int left_menu_back_ground_off    = 0x7f020985;
    public static final int left_menu_back_ground_on     = 0x7f020986;
    public static final int left_menu_bg                 = 0x7f020987;
    public static final int left_menu_chat               = 0x7f020988;
    public static final int left_menu_faxian             = 0x7f020989;
    public static final int left_menu_game               = 0x7f02098a;
    public static final int left_menu_huodong            = 0x7f02098b;
    public static final int left_menu_icon_gold          = 0x7f02098c;
    public static final int left_menu_icon_silver        = 0x7f02098d;
    public static final int left_menu_mingren            = 0x7f02098e;
    public static final int left_menu_more               = 0x7f02098f;
    public static final int left_menu_rebang             = 0x7f020990;
    public static final int left_menu_selector           = 0x7f020991;
    public static final int left_menu_show               = 0x7f020992;
    public static final int left_menu_split              = 0x7f020993;
    public static final int leftmenu_banner_indicator01  = 0x7f020994;
    public static final int leftmenu_banner_indicator02  = 0x7f020995;
    public static final int leftmenu_org_txt_join_selector = 0x7f020996;
    public static final int leftmenu_org_txt_selector    = 0x7f020997;
    public static final int leftmenu_recharge_button_bg  = 0x7f020998;
    public static final int leftmenuj_point_selector     = 0x7f020999;
    public static final int level0                       = 0x7f02099a;
    public static final int level1                       = 0x7f02099b;
    public static final int level2                       = 0x7f02099c;
    public static final int li_meili_king                = 0x7f02099d;
    public static final int liaoba_shadow                = 0x7f02099e;
    public static final int light                        = 0x7f02099f;
    public static final int light_01                     = 0x7f0209a0;
    public static final int light_01new_people           = 0x7f0209a1;
    public static final int light_02                     = 0x7f0209a2;
    public static final int light_02new_people           = 0x7f0209a3;
    public static final int light_03                     = 0x7f0209a4;
    public static final int light_03new_people           = 0x7f0209a5;
    public static final int light_fuhao                 	= 0x7f0209a6;
    public static final int light_meili_king             = 0x7f0209a7;
    public static final int light_point_new_people       = 0x7f0209a8;
    public static final int like_people_cover            = 0x7f0209a9;
    public static final int lin_fuhao                    = 0x7f0209aa;
    public static final int lin_goddess                  = 0x7f0209ab;
    public static final int lin_meili_king               = 0x7f0209ac;
    public static final int lin_new_people               = 0x7f0209ad;
    public static final int line                         = 0x7f0209ae;
    public static final int line2                        = 0x7f0209af;
    public static final int line3                        = 0x7f0209b0;
    public static final int line_cross                   = 0x7f0209b1;
    public static final int line_vertical                = 0x7f0209b2;
    public static final int list_bg_info                 = 0x7f0209b3;
    public static final int list_c2                      = 0x7f0209b4;
    public static final int list_default_selector        = 0x7f0209b5;
    public static final int list_divider                 = 0x7f0209b6;
    public static final int list_duim_big                = 0x7f0209b7;
    public static final int list_duim_middle             = 0x7f0209b8;
    public static final int list_duim_small              = 0x7f0209b9;
    public static final int list_extreme_big             = 0x7f0209ba;
    public static final int list_extreme_middle          = 0x7f0209bb;
    public static final int list_extreme_small           = 0x7f0209bc;
    public static final int list_first                   = 0x7f0209bd;
    public static final int list_gang_big                = 0x7f0209be;
    public static final int list_ico_grade01             = 0x7f0209bf;
    public static final int list_ico_grade02             = 0x7f0209c0;
    public static final int list_ico_grade03             = 0x7f0209c1;
    public static final int list_icon_flower             = 0x7f0209c2;
    public static final int list_icon_flower_white       = 0x7f0209c3;
    public static final int list_icon_gift_purple        = 0x7f0209c4;
    public static final int list_icon_gift_white         = 0x7f0209c5;
    public static final int list_icon_points_blue        = 0x7f0209c6;
    public static final int list_icon_points_white       = 0x7f0209c7;
    public static final int list_icon_praise             = 0x7f0209c8;
    public static final int list_icon_praise_white       = 0x7f0209c9;
    public static final int list_icon_white_prestige     = 0x7f0209ca;
    public static final int list_icon_yellow_prestige    = 0x7f0209cb;
    public static final int list_ranking_1               = 0x7f0209cc;
    public static final int list_ranking_2               = 0x7f0209cd;
    public static final int list_ranking_3               = 0x7f0209ce;
    public static final int list_ranking_4               = 0x7f0209cf;
    public static final int list_second                  = 0x7f0209d0;
    public static final int list_stage_1                 = 0x7f0209d1;
    public static final int list_stage_2                 = 0x7f0209d2;
    public static final int list_stage_3                 = 0x7f0209d3;
    public static final int list_stage_bj                = 0x7f0209d4;
    public static final int list_super_big               = 0x7f0209d5;
    public static final int list_super_middle            = 0x7f0209d6;
    public static final int list_super_small             = 0x7f0209d7;
    public static final int list_third                   = 0x7f0209d8;
    public static final int loading_01                   = 0x7f0209d9;
    public static final int loading_02                   = 0x7f0209da;
    public static final int loading_03                   = 0x7f0209db;
    public static final int loading_04                   = 0x7f0209dc;
    public static final int loading_05                   = 0x7f0209dd;
    public static final int loading_06                   = 0x7f0209de;
    public static final int loading_07                   = 0x7f0209df;
    public static final int loading_08                   = 0x7f0209e0;
    public static final int loading_color                = 0x7f0209e1;
    public static final int lodin_icon_coin_big          = 0x7f0209e2;
    public static final int lodin_icon_dredge_vip        = 0x7f0209e3;
    public static final int lodin_icon_meili_big         = 0x7f0209e4;
    public static final int lodin_icon_vip               = 0x7f0209e5;
    public static final int lodin_push                   = 0x7f0209e6;
    public static final int lodin_push_on                = 0x7f0209e7;
    public static final int lodin_receive                = 0x7f0209e8;
    public static final int log_bg                       = 0x7f0209e9;
    public static final int log_icon_arrows              = 0x7f0209ea;
    public static final int log_icon_cipher              = 0x7f0209eb;
    public static final int log_icon_ok                  = 0x7f0209ec;
    public static final int log_icon_ok_press            = 0x7f0209ed;
    public static final int log_icon_user                = 0x7f0209ee;
    public static final int log_line_enroll              = 0x7f0209ef;
    public static final int log_line_log                 = 0x7f0209f0;
    public static final int log_push                     = 0x7f0209f1;
    public static final int log_push_down                = 0x7f0209f2;
    public static final int log_push_enroll              = 0x7f0209f3;
    public static final int log_push_enroll_button_selector = 0x7f0209f4;
    public static final int log_push_enroll_press        = 0x7f0209f5;
    public static final int log_push_green               = 0x7f0209f6;
    public static final int log_push_green_button_selector = 0x7f0209f7;
    public static final int log_push_green_click         = 0x7f0209f8;
    public static final int log_push_green_press         = 0x7f0209f9;
    public static final int log_push_log_bg              = 0x7f0209fa;
    public static final int log_push_send                = 0x7f0209fb;
    public static final int log_push_send_click          = 0x7f0209fc;
    public static final int log_push_up                  = 0x7f0209fd;
    public static final int login                        = 0x7f0209fe;
    public static final int login_arrow                  = 0x7f0209ff;
    public static final int login_botton_left            = 0x7f020a00;

    public static final int login_botton_left_press=0x7f020a01;
    public static final int login_botton_middle=0x7f020a02;
    public static final int login_botton_middle_press=0x7f020a03;
    public static final int login_botton_right=0x7f020a04;
    public static final int login_botton_right_press=0x7f020a05;
    public static final int login_bt_normal=0x7f020a06;
    public static final int login_bt_press=0x7f020a07;
    public static final int login_btn_white=0x7f020a08;
    public static final int login_btn_yellow=0x7f020a09;
    public static final int login_choice_email=0x7f020a0a;
    public static final int login_choice_id=0x7f020a0b;
    public static final int login_choice_phone=0x7f020a0c;
    public static final int login_dot_selector=0x7f020a0d;
    public static final int login_email=0x7f020a0e;
    public static final int login_enter_bg1=0x7f020a0f;
    public static final int login_enter_bg2=0x7f020a10;
    public static final int login_enter_bg3=0x7f020a11;
    public static final int login_icon_bg_bottom=0x7f020a12;
    public static final int login_icon_bg_bottom_on=0x7f020a13;
    public static final int login_icon_bg_bottom_selector=0x7f020a14;
    public static final int login_icon_bg_top=0x7f020a15;
    public static final int login_icon_bg_top_on=0x7f020a16;
    public static final int login_icon_bg_top_selector=0x7f020a17;
    public static final int login_icon_id=0x7f020a18;
    public static final int login_icon_number=0x7f020a19;
    public static final int login_icon_password=0x7f020a1a;
    public static final int login_icon_qq=0x7f020a1b;
    public static final int login_icon_weibo=0x7f020a1c;
    public static final int login_icon_weixin=0x7f020a1d;
    public static final int login_id=0x7f020a1e;
    public static final int login_left_line=0x7f020a1f;
    public static final int login_map_hui=0x7f020a20;
    public static final int login_ok=0x7f020a21;
    public static final int login_okmap=0x7f020a22;
    public static final int login_okmap_yellow=0x7f020a23;
    public static final int login_on=0x7f020a24;
    public static final int login_phone=0x7f020a25;
    public static final int login_point_off=0x7f020a26;
    public static final int login_point_on=0x7f020a27;
    public static final int login_right_line=0x7f020a28;
    public static final int login_selector=0x7f020a29;
    public static final int loging_button_left_selector=0x7f020a2a;
    public static final int loging_button_middle_selector=0x7f020a2b;
    public static final int loging_button_right_selector=0x7f020a2c;
    public static final int logo=0x7f020a2d;
    public static final int logo360=0x7f020a2e;
    public static final int logo_about=0x7f020a2f;
    public static final int logo_empty_13=0x7f020a30;
    public static final int logo_mini=0x7f020a31;
    public static final int logout_button=0x7f020a32;
    public static final int long_progressbar=0x7f020a33;
    public static final int long_progressbar_bg=0x7f020a34;
    public static final int look_bomb_filter_bg=0x7f020a35;
    public static final int look_choose_bg_left=0x7f020a36;
    public static final int look_choose_bg_middle=0x7f020a37;
    public static final int look_choose_bg_right=0x7f020a38;
    public static final int look_choose_left=0x7f020a39;
    public static final int look_choose_middle=0x7f020a3a;
    public static final int look_choose_right=0x7f020a3b;
    public static final int look_icon_located=0x7f020a3c;
    public static final int lottery_icon_cone_s=0x7f020a3d;
    public static final int lottery_icon_cone_s1=0x7f020a3e;
    public static final int love1=0x7f020a3f;
    public static final int love2=0x7f020a40;
    public static final int m1_area=0x7f020a41;
    public static final int m1_area_a=0x7f020a42;
    public static final int m1_mini_area=0x7f020a43;
    public static final int m2_area=0x7f020a44;
    public static final int m2_area_a=0x7f020a45;
    public static final int m2_mini_area=0x7f020a46;
    public static final int m3_area=0x7f020a47;
    public static final int m3_area_a=0x7f020a48;
    public static final int m3_mini_area=0x7f020a49;
    public static final int mail=0x7f020a4a;
    public static final int mail_icon=0x7f020a4b;
    public static final int mail_selector=0x7f020a4c;
    public static final int mail_send=0x7f020a4d;
    public static final int mailbox_bg=0x7f020a4e;
    public static final int mailbox_bg_press=0x7f020a4f;
    public static final int mailbox_bubble=0x7f020a50;
    public static final int mailbox_bubble_down_botton_bg=0x7f020a51;
    public static final int mailbox_bubble_down_botton_bg_left=0x7f020a52;
    public static final int mailbox_bubble_down_botton_bg_press=0x7f020a53;
    public static final int mailbox_bubble_down_botton_bg_press_left=0x7f020a54;
    public static final int mailbox_bubble_down_botton_bg_press_right=0x7f020a55;
    public static final int mailbox_bubble_down_botton_bg_right=0x7f020a56;
    public static final int mailbox_icon_arrow=0x7f020a57;
    public static final int mailbox_icon_backat=0x7f020a58;
    public static final int mailbox_icon_backcomment=0x7f020a59;
    public static final int mailbox_icon_backgift=0x7f020a5a;
    public static final int mailbox_icon_detail=0x7f020a5b;
    public static final int mailbox_icon_reply=0x7f020a5c;
    public static final int mailbox_icon_share=0x7f020a5d;
    public static final int mailbox_icon_update=0x7f020a5e;
    public static final int main_menu_02_top=0x7f020a5f;
    public static final int main_menu_icon_buy=0x7f020a60;
    public static final int main_menu_top_window=0x7f020a61;
    public static final int main_plaza_icon_selector=0x7f020a62;
    public static final int main_window_btn=0x7f020a63;
    public static final int main_window_btn_press=0x7f020a64;
    public static final int mall_bg_frame=0x7f020a65;
    public static final int mall_gift_introduce_bg=0x7f020a66;
    public static final int mall_icon_purchased=0x7f020a67;
    public static final int mall_props_introduce_bg=0x7f020a68;
    public static final int mall_shelf_first=0x7f020a69;
    public static final int mall_shelf_second=0x7f020a6a;
    public static final int mall_tab_left_normal=0x7f020a6b;
    public static final int mall_tab_left_press=0x7f020a6c;
    public static final int mall_tab_left_selector=0x7f020a6d;
    public static final int mall_tab_midle_normal=0x7f020a6e;
    public static final int mall_tab_midle_press=0x7f020a6f;
    public static final int mall_tab_midle_selector=0x7f020a70;
    public static final int mall_tab_right_normal=0x7f020a71;
    public static final int mall_tab_right_press=0x7f020a72;
    public static final int mall_tab_right_selector=0x7f020a73;
    public static final int maple1=0x7f020a74;
    public static final int maple2=0x7f020a75;
    public static final int marmot_01=0x7f020a76;
    public static final int marmot_02=0x7f020a77;
    public static final int marmot_03=0x7f020a78;
    public static final int marmot_04=0x7f020a79;
    public static final int marmot_empty=0x7f020a7a;
    public static final int marmot_progress=0x7f020a7b;
    public static final int marmot_smoke_01=0x7f020a7c;
    public static final int marmot_smoke_02=0x7f020a7d;
    public static final int marmot_smoke_03=0x7f020a7e;
    public static final int marmot_smoke_04=0x7f020a7f;
    public static final int married_bar_icon_more=0x7f020a80;
    public static final int married_bar_icon_release=0x7f020a81;
    public static final int married_bg=0x7f020a82;
    public static final int married_bg1=0x7f020a83;
    public static final int married_bg2=0x7f020a84;
    public static final int married_bg3=0x7f020a85;
    public static final int married_botton_hug=0x7f020a86;
    public static final int married_botton_kiss=0x7f020a87;
    public static final int married_botton_magic=0x7f020a88;
    public static final int married_botton_speak=0x7f020a89;
    public static final int married_day_bg=0x7f020a8a;
    public static final int married_day_icon=0x7f020a8b;
    public static final int married_frame=0x7f020a8c;
    public static final int married_frame_photo_bg=0x7f020a8d;
    public static final int married_frame_up=0x7f020a8e;
    public static final int married_item_bg=0x7f020a8f;
    public static final int married_list_bg=0x7f020a90;
    public static final int married_release_icon_camera=0x7f020a91;
    public static final int married_release_icon_camera_press=0x7f020a92;
    public static final int married_release_icon_camera_selector=0x7f020a93;
    public static final int married_release_icon_picture=0x7f020a94;
    public static final int married_release_icon_picture_press=0x7f020a95;
    public static final int married_release_icon_picture_selector=0x7f020a96;
    public static final int married_talk_box_down=0x7f020a97;
    public static final int married_talk_box_up=0x7f020a98;
    public static final int mask=0x7f020a99;
    public static final int master_bg=0x7f020a9a;
    public static final int master_button_default=0x7f020a9b;
    public static final int master_exp_bar=0x7f020a9c;
    public static final int master_icon_mask=0x7f020a9d;
    public static final int master_icon_master=0x7f020a9e;
    public static final int master_process_bg=0x7f020a9f;
    public static final int master_process_point=0x7f020aa0;
    public static final int master_progress_bar=0x7f020aa1;
    public static final int master_progress_bg=0x7f020aa2;
    public static final int meadow_new_people=0x7f020aa3;
    public static final int medal_bg=0x7f020aa4;
    public static final int medal_bg_left=0x7f020aa5;
    public static final int medal_bomb_arrow_left=0x7f020aa6;
    public static final int medal_bomb_arrow_left_off=0x7f020aa7;
    public static final int medal_bomb_arrow_right=0x7f020aa8;
    public static final int medal_bomb_arrow_right_off=0x7f020aa9;
    public static final int medal_box_center_selector=0x7f020aaa;
    public static final int medal_box_left=0x7f020aab;
    public static final int medal_box_left_press=0x7f020aac;
    public static final int medal_box_left_selector=0x7f020aad;
    public static final int medal_box_middle=0x7f020aae;
    public static final int medal_box_middle_press=0x7f020aaf;
    public static final int medal_box_right=0x7f020ab0;
    public static final int medal_box_right_press=0x7f020ab1;
    public static final int medal_box_right_selector=0x7f020ab2;
    public static final int medal_bubble=0x7f020ab3;
    public static final int medal_frame=0x7f020ab4;
    public static final int medal_icon_huo=0x7f020ab5;
    public static final int medal_icon_lights=0x7f020ab6;
    public static final int medal_icon_ming=0x7f020ab7;
    public static final int medal_icon_upgrade=0x7f020ab8;
    public static final int medal_lamp=0x7f020ab9;
    public static final int medal_lampstand=0x7f020aba;
    public static final int medal_lampstand_zi=0x7f020abb;
    public static final int medal_process_style=0x7f020abc;
    public static final int medal_progressbar=0x7f020abd;
    public static final int medal_progressbar_hui=0x7f020abe;
    public static final int medal_progressbar_lv=0x7f020abf;
    public static final int medal_shops_btn_selector=0x7f020ac0;
    public static final int medal_star0=0x7f020ac1;
    public static final int mei_meili_king=0x7f020ac2;
    public static final int meili_zongbang_0=0x7f020ac3;
    public static final int meili_zongbang_0_a=0x7f020ac4;
    public static final int meili_zongbang_0_mini=0x7f020ac5;
    public static final int meili_zongbang_10_a=0x7f020ac6;
    public static final int meili_zongbang_1_a=0x7f020ac7;
    public static final int meili_zongbang_2_a=0x7f020ac8;
    public static final int meili_zongbang_3_a=0x7f020ac9;
    public static final int meili_zongbang_4_a=0x7f020aca;
    public static final int meili_zongbang_5_a=0x7f020acb;
    public static final int meili_zongbang_6_a=0x7f020acc;
    public static final int meili_zongbang_7_a=0x7f020acd;
    public static final int meili_zongbang_8_a=0x7f020ace;
    public static final int meili_zongbang_9_a=0x7f020acf;
    public static final int meiri_jiangli_kuang_bg=0x7f020ad0;
    public static final int member_of_fame_splite=0x7f020ad1;
    public static final int menu_arrow=0x7f020ad2;
    public static final int menu_bg=0x7f020ad3;
    public static final int menu_bg_repeat=0x7f020ad4;
    public static final int menu_bubble=0x7f020ad5;
    public static final int menu_button_banghui01=0x7f020ad6;
    public static final int menu_button_banghui02=0x7f020ad7;
    public static final int menu_button_banghui_yellow=0x7f020ad8;
    public static final int menu_button_banghui_yellow_press=0x7f020ad9;
    public static final int menu_icon_activity=0x7f020ada;
    public static final int menu_icon_faxian=0x7f020adb;
    public static final int menu_icon_faxian_click=0x7f020adc;
    public static final int menu_icon_game=0x7f020add;
    public static final int menu_icon_gengduo_click=0x7f020ade;
    public static final int menu_icon_hots=0x7f020adf;
    public static final int menu_icon_huodong_click=0x7f020ae0;
    public static final int menu_icon_liaotian=0x7f020ae1;
    public static final int menu_icon_liaotianclick=0x7f020ae2;
    public static final int menu_icon_mingren=0x7f020ae3;
    public static final int menu_icon_mingren_click=0x7f020ae4;
    public static final int menu_icon_more=0x7f020ae5;
    public static final int menu_icon_paihang_click=0x7f020ae6;
    public static final int menu_icon_youxi_click=0x7f020ae7;
    public static final int menu_icon_zhishi=0x7f020ae8;
    public static final int menu_line=0x7f020ae9;
    public static final int menu_no_picture=0x7f020aea;
    public static final int menu_picture_bg=0x7f020aeb;
    public static final int menu_right=0x7f020aec;
    public static final int menu_top_botton=0x7f020aed;
    public static final int menu_top_botton_press=0x7f020aee;
    public static final int mer_border=0x7f020aef;
    public static final int merry_light=0x7f020af0;
    public static final int merry_liwu_01=0x7f020af1;
    public static final int merry_liwu_02=0x7f020af2;
    public static final int merry_liwu_03=0x7f020af3;
    public static final int merry_liwu_04=0x7f020af4;
    public static final int merry_liwu_05=0x7f020af5;
    public static final int merry_liwu_06=0x7f020af6;
    public static final int merry_liwu_07=0x7f020af7;
    public static final int merry_liwu_08=0x7f020af8;
    public static final int merry_liwu_09=0x7f020af9;
    public static final int merry_snow_01=0x7f020afa;
    public static final int merry_snow_02=0x7f020afb;
    public static final int merry_snow_03=0x7f020afc;
    public static final int merry_snow_04=0x7f020afd;
    public static final int merry_snow_05=0x7f020afe;
    public static final int merry_snow_06=0x7f020aff;
    public static final int merry_tree=0x7f020b00;
    public static final int merry_txt_light=0x7f020b01;
    public static final int merry_txt_unlight=0x7f020b02;
    public static final int message_bg=0x7f020b03;
    public static final int meteor_01=0x7f020b04;
    public static final int meteor_02=0x7f020b05;
    public static final int meteor_03=0x7f020b06;
    public static final int meteor_04=0x7f020b07;
    public static final int miao=0x7f020b08;
    public static final int miser=0x7f020b09;
    public static final int mission_item_selector=0x7f020b0a;
    public static final int mole_attack_grade=0x7f020b0b;
    public static final int moon=0x7f020b0c;
    public static final int more_arrow_down=0x7f020b0d;
    public static final int more_arrow_on=0x7f020b0e;
    public static final int mouth=0x7f020b0f;
    public static final int msg_button_left_selector=0x7f020b10;
    public static final int msg_button_one_selector=0x7f020b11;
    public static final int msg_button_right_selector=0x7f020b12;
    public static final int music_switcher_selector=0x7f020b13;
    public static final int my_hot_rank_bg_line=0x7f020b14;
    public static final int my_interest_checkbox=0x7f020b15;
    public static final int my_progressbar_download=0x7f020b16;
    public static final int myalbum_icon_edit=0x7f020b17;
    public static final int myalbum_vip_certified=0x7f020b18;
    public static final int mydata_btn_bg_tied=0x7f020b19;
    public static final int mydialogbox_bg=0x7f020b1a;
    public static final int mydialogbox_bg2=0x7f020b1b;
    public static final int myhome_guide_01=0x7f020b1c;
    public static final int myhome_guide_02=0x7f020b1d;
    public static final int myhome_guide_03=0x7f020b1e;
    public static final int myinfo_icon_back=0x7f020b1f;
    public static final int nanhai=0x7f020b20;
    public static final int navigation_bg=0x7f020b21;
    public static final int navigation_gold_bg=0x7f020b22;
    public static final int navigation_head=0x7f020b23;
    public static final int navigation_head1=0x7f020b24;
    public static final int navigation_icon_auditorium=0x7f020b25;
    public static final int navigation_icon_auditorium_press=0x7f020b26;
    public static final int navigation_icon_fame=0x7f020b27;
    public static final int navigation_icon_fame_press=0x7f020b28;
    public static final int navigation_icon_medal=0x7f020b29;
    public static final int navigation_icon_medal_press=0x7f020b2a;
    public static final int navigation_icon_qiu=0x7f020b2b;
    public static final int navigation_icon_qiu_press=0x7f020b2c;
    public static final int navigation_icon_qiu_selector=0x7f020b2d;
    public static final int navigation_icon_room=0x7f020b2e;
    public static final int navigation_icon_room_press=0x7f020b2f;
    public static final int navigation_icon_secret=0x7f020b30;
    public static final int navigation_icon_secret_press=0x7f020b31;
    public static final int navigation_icon_set=0x7f020b32;
    public static final int navigation_icon_top=0x7f020b33;
    public static final int navigation_line_across=0x7f020b34;
    public static final int navigation_line_vertical=0x7f020b35;
    public static final int navigation_plush_secret=0x7f020b36;
    public static final int navigation_plush_secret_no=0x7f020b37;
    public static final int nearby_image=0x7f020b38;
    public static final int nearby_image1=0x7f020b39;
    public static final int nearby_status_bg=0x7f020b3a;
    public static final int nearby_status_bg_new=0x7f020b3b;
    public static final int nearby_status_busy=0x7f020b3c;
    public static final int nearby_status_free=0x7f020b3d;
    public static final int new_1=0x7f020b3e;
    public static final int new_2=0x7f020b3f;
    public static final int new_appointment_icon_evaluate=0x7f020b40;
    public static final int new_appointment_icon_fans_off=0x7f020b41;
    public static final int new_appointment_icon_fans_on=0x7f020b42;
    public static final int new_appointment_icon_gift=0x7f020b43;
    public static final int new_appointment_icon_more=0x7f020b44;
    public static final int new_audio_progress=0x7f020b45;
    public static final int new_audio_redo_selector=0x7f020b46;
    public static final int new_bg=0x7f020b47;
    public static final int new_bubble_for_user_center=0x7f020b48;
    public static final int new_button=0x7f020b49;
    public static final int new_button_click=0x7f020b4a;
    public static final int new_chcek_box_selector=0x7f020b4b;
    public static final int new_dating_play=0x7f020b4c;
    public static final int new_dating_play_button_selector=0x7f020b4d;
    public static final int new_dating_stop=0x7f020b4e;
    public static final int new_dating_stop_button_selector=0x7f020b4f;
    public static final int new_dialogbox_bg=0x7f020b50;
    public static final int new_encounters_heart_empty=0x7f020b51;
    public static final int new_fast_dating_alert_bg=0x7f020b52;
    public static final int new_friend_info_appraise_selector=0x7f020b53;
    public static final int new_friend_info_chat_selector=0x7f020b54;
    public static final int new_friend_info_more_selector=0x7f020b55;
    public static final int new_friend_info_ta_selector=0x7f020b56;
    public static final int new_gift_bg_repeat=0x7f020b57;
    public static final int new_gift_bottom_selector=0x7f020b58;
    public static final int new_gradite_bg_repeat=0x7f020b59;
    public static final int new_invite_button_selector=0x7f020b5a;
    public static final int new_left_icon_selector=0x7f020b5b;
    public static final int new_login_button_selector=0x7f020b5c;
    public static final int new_medal_top_repeat=0x7f020b5d;
    public static final int new_message_hint_anim_bg=0x7f020b5e;
    public static final int new_message_notice=0x7f020b5f;
    public static final int new_mission_main_bg_repeat=0x7f020b60;
    public static final int new_msg_bubble=0x7f020b61;
    public static final int new_notice_bg=0x7f020b62;
    public static final int new_notice_bg_press=0x7f020b63;
    public static final int new_notice_bg_selector=0x7f020b64;
    public static final int new_notice_bg_unread_selector=0x7f020b65;
    public static final int new_person_info_voice_play_selector=0x7f020b66;
    public static final int new_person_info_voice_record_selector=0x7f020b67;
    public static final int new_person_info_voice_stop_selector=0x7f020b68;
    public static final int new_personal_box_off=0x7f020b69;
    public static final int new_personal_box_on=0x7f020b6a;
    public static final int new_personal_box_selector=0x7f020b6b;
    public static final int new_personal_grade_bg=0x7f020b6c;
    public static final int new_qq_button_selector=0x7f020b6d;
    public static final int new_qq_login_button_selector=0x7f020b6e;
    public static final int new_recharge_button_selector=0x7f020b6f;
    public static final int new_record_button_selector=0x7f020b70;
    public static final int new_record_play_selector=0x7f020b71;
    public static final int new_record_stop_play_selector=0x7f020b72;
    public static final int new_register_button_selector=0x7f020b73;
    public static final int new_reward_mission_button_selector=0x7f020b74;
    public static final int new_share_anim=0x7f020b75;
    public static final int new_sina_login_button_selector=0x7f020b76;
    public static final int new_stop_record_selector=0x7f020b77;
    public static final int new_store_listbg=0x7f020b78;
    public static final int new_store_listbg2=0x7f020b79;
    public static final int new_store_listbg_middle=0x7f020b7a;
    public static final int new_vauth_textview_gray_select=0x7f020b7b;
    public static final int new_vauth_textview_select=0x7f020b7c;
    public static final int new_version_aler=0x7f020b7d;
    public static final int new_weibo_button_selector=0x7f020b7e;
    public static final int new_weixin_button_selector=0x7f020b7f;
    public static final int new_weixin_login_button_selector=0x7f020b80;
    public static final int new_xiehou_voice_load=0x7f020b81;
    public static final int new_year_baozha=0x7f020b82;
    public static final int new_year_baozha_mini=0x7f020b83;
    public static final int new_year_bianpao_left_01=0x7f020b84;
    public static final int new_year_bianpao_left_02=0x7f020b85;
    public static final int new_year_bianpao_left_03=0x7f020b86;
    public static final int new_year_bianpao_right_01=0x7f020b87;
    public static final int new_year_bianpao_right_02=0x7f020b88;
    public static final int new_year_bianpao_right_03=0x7f020b89;
    public static final int new_year_hongse=0x7f020b8a;
    public static final int new_year_huangse=0x7f020b8b;
    public static final int new_year_light=0x7f020b8c;
    public static final int new_year_nanhai=0x7f020b8d;
    public static final int new_year_nvhai=0x7f020b8e;
    public static final int new_year_pao_left=0x7f020b8f;
    public static final int new_year_pao_right=0x7f020b90;
    public static final int new_year_unlight=0x7f020b91;
    public static final int new_year_yanhua=0x7f020b92;
    public static final int newgame_icon=0x7f020b93;
    public static final int news_icon_activity=0x7f020b94;
    public static final int news_icon_assignment=0x7f020b95;
    public static final int news_icon_attention=0x7f020b96;
    public static final int news_icon_auditorium=0x7f020b97;
    public static final int news_icon_banghui=0x7f020b98;
    public static final int news_icon_fans=0x7f020b99;
    public static final int news_icon_news=0x7f020b9a;
    public static final int news_icon_square=0x7f020b9b;
    public static final int news_icon_system=0x7f020b9c;
    public static final int news_icon_xiaocairen=0x7f020b9d;
    public static final int news_reddrop_b=0x7f020b9e;
    public static final int newyear_fire_cracker=0x7f020b9f;
    public static final int newyear_fire_cracker1=0x7f020ba0;
    public static final int newyear_fire_cracker2=0x7f020ba1;
    public static final int newyear_fire_line=0x7f020ba2;
    public static final int newyear_fire_work1=0x7f020ba3;
    public static final int newyear_fire_work2=0x7f020ba4;
    public static final int newyear_fire_work3=0x7f020ba5;
    public static final int no=0x7f020ba6;
    public static final int no1=0x7f020ba7;
    public static final int no2=0x7f020ba8;
    public static final int no3=0x7f020ba9;
    public static final int no_org_pic=0x7f020baa;
    public static final int no_plus=0x7f020bab;
    public static final int no_reduction=0x7f020bac;
    public static final int no_show=0x7f020bad;
    public static final int noline=0x7f020bae;
    public static final int notice_bg=0x7f020baf;
    public static final int notice_close=0x7f020bb0;
    public static final int notice_none=0x7f020bb1;
    public static final int notice_system_msg_icon=0x7f020bb2;
    public static final int novice_botton_next_new=0x7f020bb3;
    public static final int novice_support_btn_hall=0x7f020bb4;
    public static final int novice_support_btn_join=0x7f020bb5;
    public static final int novice_support_honorbg=0x7f020bb6;
    public static final int novice_support_icon_more=0x7f020bb7;
    public static final int novice_support_icon_register=0x7f020bb8;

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
    public static final int nvshen_zongbang_0=0x7f020bc4;
    public static final int nvshen_zongbang_0_a=0x7f020bc5;
    public static final int nvshen_zongbang_0_mini=0x7f020bc6;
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
    public static final int org_text_bg=0x7f020c00;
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
    public static final int plaza_icon_sonic_1=0x7f020cf8;
    public static final int plaza_icon_sonic_2=0x7f020cf9;
    public static final int plaza_icon_sonic_3=0x7f020cfa;
    public static final int plaza_icon_stop=0x7f020cfb;
    public static final int plaza_icon_super=0x7f020cfc;
    public static final int plaza_merry_people1=0x7f020cfd;
    public static final int plaza_merry_people2=0x7f020cfe;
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
    public static final int propose_word_bg=0x7f020d4b;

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
    public static final int rank1 = 0x7f020d5a;
    public static final int rank2 = 0x7f020d5b;
    public static final int rank3 = 0x7f020d5c;
    public static final int rank_arrow_left = 0x7f020d5d;
    public static final int rank_arrow_right = 0x7f020d5e;
    public static final int rank_btn_bg = 0x7f020d5f;
    public static final int rank_btn_close = 0x7f020d60;
    public static final int rank_carpool = 0x7f020d61;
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
    public static final int show__fliper_bg = 0x7f020ed9;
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
    public static final int show_btn_bg_no_determine = 0x7f020efb;

// Resource identifiers for drawables.
    public static final int task_bg = 2130841777;
    public static final int task_dashedline = 2130841778;
    public static final int task_date_bg = 2130841779;
    public static final int task_detail_down_bg = 2130841780;
    public static final int task_everyday_bg = 2130841781;
    public static final int task_finish_icon = 2130841782;
    public static final int task_home_down_bg = 2130841783;
    public static final int task_home_up_bg = 2130841784;
    public static final int task_icon_advanced_new4 = 2130841785;
    public static final int task_icon_advanced_press = 2130841786;
    public static final int task_icon_complete = 2130841787;
    public static final int task_icon_everyday = 2130841788;
    public static final int task_icon_everyday_press = 2130841789;
    public static final int task_icon_everyday_tasks = 2130841790;
    public static final int task_icon_in = 2130841791;
    public static final int task_icon_intermediate_new4 = 2130841792;
    public static final int task_icon_intermediate_press = 2130841793;
    public static final int task_icon_lock = 2130841794;
    public static final int task_icon_novice_new4 = 2130841795;
    public static final int task_icon_novice_press = 2130841796;
    public static final int task_icon_primary_new4 = 2130841797;
    public static final int task_icon_primary_press = 2130841798;
    public static final int task_icon_xmission_new4 = 2130841799;
    public static final int task_icon_xmission_press = 2130841800;
    public static final int task_line = 2130841801;
    public static final int task_list_bg = 2130841802;
    public static final int task_list_click = 2130841803;
    public static final int task_list_up_bg = 2130841804;
    public static final int task_point_blue_primary = 2130841805;
    public static final int task_point_current = 2130841806;
    public static final int task_point_current_new4 = 2130841807;
    public static final int task_point_gray = 2130841808;
    public static final int task_point_pink_advanced = 2130841809;
    public static final int task_point_purple_intermediate = 2130841810;
    public static final int task_point_red_xmission = 2130841811;
    public static final int task_point_unchecked = 2130841812;
    public static final int task_point_unchecked_new4 = 2130841813;
    public static final int task_point_yellow_novice = 2130841814;
    public static final int task_star_empty = 2130841815;
    public static final int task_star_on = 2130841816;
    public static final int tasklock_1 = 2130841817;
    public static final int teach_cut_5 = 2130841818;
    public static final int teach_cut_6 = 2130841819;
    public static final int teach_cut_7 = 2130841820;
    public static final int temple_bottom_bg = 2130841821;
    public static final int temple_bottom_bg_press = 2130841822;
    public static final int temple_box = 2130841823;
    public static final int temple_box_down = 2130841824;
    public static final int temple_box_down_press = 2130841825;
    public static final int temple_box_in = 2130841826;
    public static final int temple_box_up = 2130841827;
    public static final int temple_box_up_press = 2130841828;
    public static final int temple_brush = 2130841829;
    public static final int temple_icon_arrow = 2130841830;
    public static final int temple_icon_flag = 2130841831;
    public static final int temple_icon_jinlanpu = 2130841832;
    public static final int temple_icon_member = 2130841833;
    public static final int temple_icon_ok = 2130841834;
    public static final int temple_qualifying_prompt_bg = 2130841835;
    public static final int text_bg = 2130841836;
    public static final int text_image1 = 2130841837;
    public static final int text_image2 = 2130841838;
    public static final int text_image3 = 2130841839;
    public static final int think = 2130841840;
    public static final int tickbox = 2130841841;
    public static final int tickbox_on = 2130841842;
    public static final int tiedphone_btn_bg_tied = 2130841843;
    public static final int time_bg = 2130841844;
    public static final int time_icon = 2130841845;
    public static final int time_item_bg = 2130841846;
    public static final int timetemp_bg = 2130841847;
    public static final int tip_bg = 2130841848;
    public static final int tip_bg_on = 2130841849;
    public static final int tips = 2130841850;
    public static final int title_bg = 2130841851;
    public static final int title_bg_mingxing = 2130841852;
    public static final int title_bg_renqi = 2130841853;
    public static final int title_bg_tuijian = 2130841854;
    public static final int title_ico_arrow01 = 2130841855;
    public static final int title_ico_arrow02 = 2130841856;
    public static final int title_ico_arrow03 = 2130841857;
    public static final int title_ico_mingxing = 2130841858;
    public static final int title_ico_renqi = 2130841859;
    public static final int title_ico_tuijian = 2130841860;
    public static final int title_line_mingxing = 2130841861;
    public static final int title_line_renqi = 2130841862;
    public static final int title_line_tuijian = 2130841863;
    public static final int title_show_bg = 2130841864;
    public static final int titter = 2130841865;
    public static final int toolbar_button_default = 2130841866;
    public static final int toolbar_button_default_press = 2130841867;
    public static final int toolbar_button_defaults = 2130841868;
    public static final int toolbar_button_disable = 2130841869;
    public static final int toolbar_button_disable_press = 2130841870;
    public static final int toolbar_button_left = 2130841871;
    public static final int toolbar_button_left_press = 2130841872;
    public static final int toolbar_button_left_selector = 2130841873;
    public static final int toolbar_button_right = 2130841874;
    public static final int toolbar_button_right_press = 2130841875;
    public static final int toolbar_button_right_selector = 2130841876;
    public static final int toolbar_icon_all = 2130841877;
    public static final int toolbar_icon_all_button_selector = 2130841878;
    public static final int toolbar_icon_all_press = 2130841879;
    public static final int toolbar_icon_back = 2130841880;
    public static final int toolbar_icon_back_button_selector = 2130841881;
    public static final int toolbar_icon_back_press = 2130841882;
    public static final int toolbar_icon_close = 2130841883;
    public static final int toolbar_icon_close_button_selector = 2130841884;
    public static final int toolbar_icon_close_press = 2130841885;
    public static final int toolbar_icon_delete = 2130841886;
    public static final int toolbar_icon_delete_button_selector = 2130841887;
    public static final int toolbar_icon_delete_press = 2130841888;
    public static final int toolbar_icon_edit = 2130841889;
    public static final int toolbar_icon_edit_button_selector = 2130841890;
    public static final int toolbar_icon_edit_press = 2130841891;
    public static final int toolbar_icon_female = 2130841892;
    public static final int toolbar_icon_female_button_selector = 2130841893;
    public static final int toolbar_icon_female_press = 2130841894;
    public static final int toolbar_icon_forward = 2130841895;
    public static final int toolbar_icon_forward_button_selector = 2130841896;
    public static final int toolbar_icon_forward_press = 2130841897;
    public static final int toolbar_icon_gender = 2130841898;
    public static final int toolbar_icon_gender_button_selector = 2130841899;
    public static final int toolbar_icon_gender_press = 2130841900;
    public static final int toolbar_icon_green = 2130841901;
    public static final int toolbar_icon_green_button_selector = 2130841902;
    public static final int toolbar_icon_green_press = 2130841903;
    public static final int toolbar_icon_list = 2130841904;
    public static final int toolbar_icon_list_button_selector = 2130841905;
    public static final int toolbar_icon_list_press = 2130841906;
    public static final int toolbar_icon_male = 2130841907;
    public static final int toolbar_icon_male_button_selector = 2130841908;
    public static final int toolbar_icon_male_press = 2130841909;
    public static final int toolbar_icon_more = 2130841910;
    public static final int toolbar_icon_more_press = 2130841911;
    public static final int toolbar_icon_next = 2130841912;
    public static final int toolbar_icon_next_button_selector = 2130841913;
    public static final int toolbar_icon_next_press = 2130841914;
    public static final int toolbar_icon_next_unopen = 2130841915;
    public static final int toolbar_icon_next_unopen_button_selector = 2130841916;
    public static final int toolbar_icon_next_unopen_press = 2130841917;
    public static final int toolbar_icon_ok = 2130841918;
    public static final int toolbar_icon_ok_1 = 2130841919;
    public static final int toolbar_icon_ok_button_selector = 2130841920;
    public static final int toolbar_icon_ok_press = 2130841921;
    public static final int toolbar_icon_ok_unopen = 2130841922;
    public static final int toolbar_icon_ok_unopen_button_selector = 2130841923;
    public static final int toolbar_icon_ok_unopen_press = 2130841924;
    public static final int toolbar_icon_preview = 2130841925;
    public static final int toolbar_icon_preview_button_selector = 2130841926;
    public static final int toolbar_icon_preview_press = 2130841927;
    public static final int toolbar_icon_refresh = 2130841928;
    public static final int toolbar_icon_refresh_button_selector = 2130841929;
    public static final int toolbar_icon_refresh_press = 2130841930;
    public static final int toolbar_icon_screening = 2130841931;
    public static final int toolbar_icon_screening_button_selector = 2130841932;
    public static final int toolbar_icon_screening_press = 2130841933;
    public static final int toolbar_icon_shangchuan = 2130841934;
    public static final int toolbar_icon_sort = 2130841935;
    public static final int toolbar_icon_sort_button_selector = 2130841936;
    public static final int toolbar_icon_sort_press = 2130841937;
    public static final int toolbar_icon_sousuo = 2130841938;
    public static final int toolbar_icon_sousuo_press = 2130841939;
    public static final int toolbar_icon_switch = 2130841940;
    public static final int toolbar_icon_switch_button_selector = 2130841941;
    public static final int toolbar_icon_switch_press = 2130841942;
    public static final int top_ico_coseach = 2130841943;
    public static final int top_ico_lishi = 2130841944;
    public static final int top_ico_lishi_press = 2130841945;
    public static final int top_ico_my = 2130841946;
    public static final int top_ico_my_press = 2130841947;
    public static final int top_ico_state = 2130841948;
    public static final int towards_icon = 2130841949;
    public static final int transparent_bg = 2130841950;
    public static final int treasure_box_selector = 2130841951;
    public static final int treasure_close = 2130841952;
    public static final int treasure_close_2_press = 2130841953;
    public static final int treasure_open = 2130841954;
    public static final int treasure_open3 = 2130841955;
    public static final int treasure_reel = 2130841956;
    public static final int triangle = 2130841957;
    public static final int tuijian_org_intro_bg = 2130841958;
    public static final int tuijian_org_intro_bg_white = 2130841959;
    public static final int tuijian_org_list_bottom = 2130841960;
    public static final int tuijian_org_list_bottom_click = 2130841961;
    public static final int tuijian_org_list_bottom_selector = 2130841962;
    public static final int tuijian_org_list_bottom_white = 2130841963;
    public static final int tuijian_org_list_bottom_white_click = 2130841964;
    public static final int tuijian_org_list_bottom_white_selector = 2130841965;
    public static final int tuijian_org_list_middle = 2130841966;
    public static final int tuijian_org_list_middle_click = 2130841967;
    public static final int tuijian_org_list_middle_selector = 2130841968;
    public static final int tuijian_org_list_middle_white = 2130841969;
    public static final int tuijian_org_list_middle_white_click = 2130841970;
    public static final int tuijian_org_list_middle_white_selector = 2130841971;
    public static final int tuijian_org_list_top = 2130841972;
    public static final int tuijian_org_list_top_click = 2130841973;
    public static final int tuijian_org_list_top_selector = 2130841974;
    public static final int tuijian_org_list_top_white = 2130841975;
    public static final int tuijian_org_list_top_white_click = 2130841976;
    public static final int tuijian_org_list_top_white_selector = 2130841977;
    public static final int tv_evaluation_bg = 2130841978;
    public static final int ufo_light_01 = 2130841979;
    public static final int ufo_light_02 = 2130841980;
    public static final int ufo_light_03 = 2130841981;
    public static final int underworld_bangzhu_big = 2130841982;
    public static final int underworld_bangzhu_list = 2130841983;
    public static final int underworld_bangzhu_list_bg = 2130841984;
    public static final int underworld_bar_botton_left = 2130841985;
    public static final int underworld_bar_botton_left_press = 2130841986;
    public static final int underworld_bar_botton_right = 2130841987;
    public static final int underworld_bar_botton_right_press = 2130841988;
    public static final int underworld_bar_icon_sequence = 2130841989;
    public static final int underworld_down_botton_gray = 2130841990;
    public static final int underworld_down_botton_gray_press = 2130841991;
    public static final int underworld_down_botton_selector = 2130841992;
    public static final int underworld_down_botton_yellow = 2130841993;
    public static final int underworld_down_botton_yellow_press = 2130841994;
    public static final int underworld_down_botton_yellow_selector = 2130841995;
    public static final int underworld_fubangzhu_big = 2130841996;
    public static final int underworld_fubangzhu_list = 2130841997;
    public static final int underworld_home_down_bg = 2130841998;
    public static final int underworld_home_down_bg_press = 2130841999;
    public static final int underworld_home_down_bg_selector = 2130842000;
    public static final int underworld_home_down_botton = 2130842001;
    public static final int underworld_home_down_botton_press = 2130842002;
    public static final int underworld_home_down_botton_selector = 2130842003;
    public static final int underworld_home_down_icon_more = 2130842004;
    public static final int underworld_home_down_icon_plaza = 2130842005;
    public static final int underworld_home_down_icon_registration = 2130842006;
    public static final int underworld_home_down_icon_registration_press = 2130842007;
    public static final int underworld_home_picture_cover = 2130842008;
    public static final int underworld_icon_add = 2130842009;
    public static final int underworld_icon_add_selector = 2130842010;
    public static final int underworld_icon_group = 2130842011;
    public static final int underworld_icon_plaza = 2130842012;
    public static final int underworld_icon_plaza_selector = 2130842013;
    public static final int underworld_level_0 = 2130842014;
    public static final int underworld_level_1 = 2130842015;
    public static final int underworld_level_2 = 2130842016;
    public static final int underworld_level_3 = 2130842017;
    public static final int underworld_level_4 = 2130842018;
    public static final int underworld_list_no1 = 2130842019;
    public static final int underworld_list_no2 = 2130842020;
    public static final int underworld_list_no3 = 2130842021;
    public static final int underworld_management_icon_member = 2130842022;
    public static final int underworld_management_icon_set = 2130842023;
    public static final int underworld_management_list_botton = 2130842024;
    public static final int underworld_management_list_botton_press = 2130842025;
    public static final int underworld_member_list_bg = 2130842026;
    public static final int underworld_monogram_default = 2130842027;
    public static final int underworld_rank_bg = 2130842028;
    public static final int underworld_title_no1 = 2130842029;
    public static final int underworld_title_no2 = 2130842030;
    public static final int underworld_title_no3 = 2130842031;
    public static final int underworld_title_no4 = 2130842032;
    public static final int unhappy = 2130842033;
    public static final int unmedal_bg = 2130842034;
    public static final int up = 2130842035;
    public static final int up_left = 2130842036;
    public static final int up_left_press = 2130842037;
    public static final int up_middle = 2130842038;
    public static final int up_middle_press = 2130842039;
    public static final int up_right = 2130842040;
    public static final int up_right_press = 2130842041;
    public static final int upload_image = 2130842042;
    public static final int use_guide_bg_repeat = 2130842043;
    public static final int use_profile_selector = 2130842044;
    public static final int user_center_icon_vip0 = 2130842045;
    public static final int user_center_to_bg_pressed = 2130842046;
    public static final int vauth_show = 2130842047;
    public static final int vectoring_bg = 2130842048;
    public static final int vectoring_icon_down = 2130842049;
    public static final int vectoring_icon_shear = 2130842050;
    public static final int vectoring_icon_upward = 2130842051;
    public static final int vectoring_icon_writ = 2130842052;
    public static final int vectoring_show_guest = 2130842053;
    public static final int vectoring_show_guibin = 2130842054;
    public static final int vectoring_show_honored_writng = 2130842055;
    public static final int vectoring_show_message = 2130842056;
    public static final int vectoring_show_message_writng = 2130842057;
    public static final int vectoring_show_online = 2130842058;
    public static final int vectoring_show_online_writng = 2130842059;
    public static final int vectoring_show_rank = 2130842060;
    public static final int vectoring_show_rank_writng = 2130842061;
    public static final int vectoring_show_rank_writngpng = 2130842062;
    public static final int vectoring_toolbar_show = 2130842063;
    public static final int vectoring_toolbar_show_writing = 2130842064;
    public static final int vectoring_writ = 2130842065;
    public static final int vectoring_writ2_square = 2130842066;
    public static final int vectoring_writ_square = 2130842067;
    public static final int video_normal = 2130842068;
    public static final int video_play = 2130842069;
    public static final int villa_bird_01 = 2130842070;
    public static final int villa_bird_02 = 2130842071;
    public static final int villa_cloud = 2130842072;
    public static final int villa_tree_01 = 2130842073;
    public static final int villa_tree_02 = 2130842074;
    public static final int vip1_show = 2130842075;
    public static final int vip2_show = 2130842076;
    public static final int vip3_show = 2130842077;
    public static final int vip_state_selector = 2130842078;
    public static final int voice_recorder_info = 2130842079;
    public static final int voice_recorder_pbar = 2130842080;
    public static final int voice_recording_set_score_btn_bg = 2130842081;
    public static final int vomit = 2130842082;
    public static final int wallet_icon_chouyinbi = 2130842083;
    public static final int wallet_icon_gold_big = 2130842084;
    public static final int wallet_icon_mall = 2130842085;
    public static final int wallet_icon_renwu = 2130842086;
    public static final int wallet_icon_silver_big = 2130842087;
    public static final int wallet_icon_transfer = 2130842088;
    public static final int wang_meili_king = 2130842089;
    public static final int wang_new_people = 2130842090;
    public static final int wd = 2130842091;
    public static final int wedding_hongbao_01 = 2130842092;
    public static final int wedding_hongbao_02 = 2130842093;
    public static final int wedding_hongbao_03 = 2130842094;
    public static final int wedding_hongbao_04 = 2130842095;
    public static final int wedding_icon_banlangbanniang = 2130842096;
    public static final int wedding_icon_invitation = 2130842097;
    public static final int wedding_icon_time = 2130842098;
    public static final int wedding_icon_time_start = 2130842099;
    public static final int wedding_icon_time_today = 2130842100;
    public static final int wedding_invitation_bg = 2130842101;
    public static final int wedding_invitation_bow = 2130842102;
    public static final int wedding_invitation_icon_haohua = 2130842103;
    public static final int wedding_invitation_icon_jingzhi = 2130842104;
    public static final int wedding_invitation_icon_putong = 2130842105;
    public static final int wedding_invitation_pattern_down = 2130842106;
    public static final int wedding_invitation_pattern_up = 2130842107;
    public static final int wedding_invitation_photo_bg = 2130842108;
    public static final int wedding_invitation_xi = 2130842109;
    public static final int wedding_invite_icon_all = 2130842110;
    public static final int wedding_invite_icon_celebrity = 2130842111;
    public static final int wedding_invite_icon_fans = 2130842112;
    public static final int wedding_invite_icon_society = 2130842113;
    public static final int wedding_list_title = 2130842114;
    public static final int wedding_next = 2130842115;
    public static final int wedding_next_off = 2130842116;
    public static final int wedding_next_press = 2130842117;
    public static final int wedding_next_selector = 2130842118;
    public static final int week_rank_1 = 2130842119;
    public static final int week_rank_2 = 2130842120;
    public static final int week_rank_3 = 2130842121;
    public static final int week_rank_nub0 = 2130842122;
    public static final int week_rank_nub1 = 2130842123;
    public static final int week_rank_nub2 = 2130842124;
    public static final int week_rank_nub3 = 2130842125;
    public static final int week_rank_nub4 = 2130842126;
    public static final int week_rank_nub5 = 2130842127;
    public static final int week_rank_nub6 = 2130842128;
    public static final int week_rank_nub7 = 2130842129;
    public static final int week_rank_nub8 = 2130842130;
    public static final int week_rank_nub9 = 2130842131;
    public static final int weibo_icon = 2130842132;
    public static final int weibo_share_image_avatar_bg = 2130842133;
    public static final int weibo_share_image_id_bg1 = 2130842134;
    public static final int weibo_share_image_id_bg2 = 2130842135;
    public static final int weibo_share_image_id_bg3 = 2130842136;
    public static final int weibo_unbind_icon = 2130842137;
    public static final int weixin_share_icon = 2130842138;
    public static final int welcome_baise = 2130842139;
    public static final int welcome_bottom_bg = 2130842140;
    public static final int wheel_bg = 2130842141;
    public static final int wheel_val = 2130842142;
    public static final int wing_left_01 = 2130842143;
    public static final int wing_left_02 = 2130842144;
    public static final int wing_left_03 = 2130842145;
    public static final int wing_left_04 = 2130842146;
    public static final int wing_left_05 = 2130842147;
    public static final int wing_right_01 = 2130842148;
    public static final int wing_right_02 = 2130842149;
    public static final int wing_right_03 = 2130842150;
    public static final int wing_right_04 = 2130842151;
    public static final int wing_right_05 = 2130842152;
    public static final int word_down = 2130842153;
    public static final int word_up = 2130842154;
    public static final int words = 2130842155;
    public static final int write_msg = 2130842156;
    public static final int write_msg_normal = 2130842157;
    public static final int write_msg_press = 2130842158;
    public static final int xdx_bg = 2130842159;
    public static final int xdx_logo = 2130842160;
    public static final int xdx_mia = 2130842161;
    public static final int xdx_tcyh = 2130842162;
    public static final int xdx_wenzi = 2130842163;
    public static final int xiehou_frame_bg = 2130842164;
    public static final int xiehou_icon_boy = 2130842165;
    public static final int xiehou_icon_boy_bg = 2130842166;
    public static final int xiehou_icon_girl = 2130842167;
    public static final int xiehou_icon_girl_bg = 2130842168;
    public static final int xiehou_icon_jia = 2130842169;
    public static final int xiehou_icon_jiadi = 2130842170;
    public static final int xiehou_icon_jialove = 2130842171;
    public static final int xiehou_icon_love = 2130842172;
    public static final int xiehou_icon_love_press = 2130842173;
    public static final int xiehou_icon_love_selector = 2130842174;
    public static final int xiehou_icon_lvyin1 = 2130842175;
    public static final int xiehou_icon_lvyin2 = 2130842176;
    public static final int xiehou_icon_renz = 2130842177;
    public static final int xiehou_love_bg = 2130842178;
    public static final int xiehou_map_shadow = 2130842179;
    public static final int xin_new_people = 2130842180;
    public static final int xinchun = 2130842181;
    public static final int xinnian_top = 2130842182;
    public static final int xmission_bg_2 = 2130842183;
    public static final int xmission_reel = 2130842184;
    public static final int xmission_treasure_bg = 2130842185;
    public static final int xmission_treasure_cloud = 2130842186;
    public static final int xmission_treasure_x = 2130842187;
    public static final int yacht_01 = 2130842188;
    public static final int yacht_water_01 = 2130842189;
    public static final int yanhua = 2130842190;
    public static final int yawn = 2130842191;
    public static final int yellow_button_selector = 2130842192;
    public static final int you = 2130842193;
    public static final int yuanliangwo = 2130842194;
    public static final int zuo = 2130842195;
    public static final int translucent_background = 2130842196;
}
