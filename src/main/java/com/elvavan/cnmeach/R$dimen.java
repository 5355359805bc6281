/*
 * Holds 82 static final int constants, one per named dimension, in a final class with no methods
 * that other code reads by field name. Each value is a compile-time constant copied into every
 * reader, so a number changed here takes effect only in code compiled against the changed class.
 * Values run from 2131165184 to 2131165265, with no pattern tied to declaration order.
 */
package com.elvavan.cnmeach;

public final class R$dimen {
    /**
     * The two activity margins come first but hold 2131165222 and 2131165223, well above
     * bottom_tab_font_size below them at 2131165184, which is the smallest value in the class.
     */
    public static final int activity_horizontal_margin = 2131165222;
    public static final int activity_vertical_margin = 2131165223;
    public static final int bottom_tab_font_size = 2131165184;
    public static final int bottom_tab_padding_drawable = 2131165185;
    public static final int bottom_tab_padding_up = 2131165186;
    public static final int button_height = 2131165187;
    public static final int eye_between_distance = 2131165188;
    public static final int eye_between_height = 2131165189;
    public static final int eye_margin_left = 2131165190;
    public static final int eye_margin_top = 2131165191;
    public static final int fast_dating_buttom_margin_bottom = 2131165192;
    public static final int fast_dating_flowerpot_margin_bottom = 2131165193;
    public static final int game_herat_item_num_margin_left = 2131165194;
    public static final int gif_to_avatar_height = 2131165195;
    public static final int gif_to_avatar_margin_bottom = 2131165196;
    public static final int gif_to_avatar_margin_right = 2131165197;
    public static final int gold_zone_plaza_avatar_margin = 2131165198;
    public static final int gold_zone_plaza_txt_margin = 2131165199;
    public static final int home_broadcast_margin_top = 2131165200;
    public static final int hongbao_click_bottom_height = 2131165201;
    public static final int marmot_4_margin = 2131165202;
    public static final int marmot_6_margin = 2131165203;
    public static final int new_blog_size = 2131165204;
    public static final int org_item_rank_size = 2131165205;
    public static final int plaza_item_nick_height = 2131165206;
    public static final int plaza_item_nick_width = 2131165207;
    public static final int shake_margin_top = 2131165208;
    public static final int show_room_gift_list_margin_top = 2131165209;
    public static final int smileitem_height = 2131165210;
    public static final int smileitem_width = 2131165211;
    public static final int sta_height = 2131165212;
    public static final int switch_logo_bottom_padding = 2131165213;
    public static final int tinder_icon_height = 2131165214;
    public static final int title_height = 2131165215;
    public static final int widget_content_margin_left = 2131165216;
    public static final int widget_content_margin_top = 2131165217;
    public static final int widget_height = 2131165218;
    public static final int widget_logo_size = 2131165219;
    public static final int widget_write_margin_left = 2131165220;
    public static final int widget_write_margin_top = 2131165221;
    /**
     * From here the names also leave alphabetical order: get_account_logo_height is 2131165229,
     * while k_ge_audio_text_len_minwidth after it drops to 2131165226. A field's position tells
     * nothing about its number.
     */
    public static final int get_account_logo_height = 2131165229;
    public static final int k_ge_audio_text_len_minwidth = 2131165226;
    public static final int k_ge_dian_zan_minwidth = 2131165227;
    public static final int k_ge_send_flower_minwidth = 2131165228;
    public static final int piazza_nick_width = 2131165231;
    public static final int mainBottomCenterHeight = 2131165230;
    public static final int actionbar_home_left_width = 2131165233;
    public static final int actionbar_home_right_width = 2131165234;
    public static final int rank_nick_max_width = 2131165232;
    /**
     * guild_my_img_hegit and guild_my_img_width sit near the end yet hold 2131165224 and
     * 2131165225, which fall between the activity margins and the k_ge constants.
     */
    public static final int guild_my_img_hegit = 2131165224;
    public static final int guild_my_img_width = 2131165225;
    public static final int image_thumbnail_size = 2131165235;
    public static final int image_thumbnail_spacing = 2131165236;
    /**
     * The three chat_main_item_height variants are separate constants with consecutive values
     * 2131165237 to 2131165239. Nothing in this class ties them together or picks one of them.
     */
    public static final int chat_main_item_height = 2131165237;
    public static final int chat_main_item_height_low = 2131165238;
    public static final int chat_main_item_height_middle = 2131165239;
    public static final int image_detail_pager_margin = 2131165240;
    public static final int image_organization_bg_height = 2131165241;
    public static final int image_organization_icon_small_width = 2131165242;
    public static final int image_organization_icon_width = 2131165243;
    public static final int image_organizationdetail_tip_height = 2131165244;
    public static final int plaza_item_honor_add_width = 2131165245;
    public static final int plaza_item_image_height = 2131165246;
    public static final int plaza_item_title_add_width = 2131165247;
    public static final int plaza_item_top_or_magic_add_width = 2131165248;
    /**
     * These seven loginview fields form the run 2131165249 to 2131165255. The general padding and
     * its four side-specific fields are independent values, so changing one does not move the
     * others.
     */
    public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 2131165249;
    public static final int com_sina_weibo_sdk_loginview_padding = 2131165250;
    public static final int com_sina_weibo_sdk_loginview_padding_bottom = 2131165251;
    public static final int com_sina_weibo_sdk_loginview_padding_left = 2131165252;
    public static final int com_sina_weibo_sdk_loginview_padding_right = 2131165253;
    public static final int com_sina_weibo_sdk_loginview_padding_top = 2131165254;
    public static final int com_sina_weibo_sdk_loginview_text_size = 2131165255;
    public static final int edittext_min_height = 2131165256;
    public static final int f1_nick_max_width = 2131165257;
    public static final int header_footer_left_right_padding = 2131165258;
    public static final int header_footer_top_bottom_padding = 2131165259;
    public static final int indicator_corner_radius = 2131165260;
    public static final int indicator_internal_padding = 2131165261;
    public static final int indicator_right_padding = 2131165262;
    /**
     * mainBottomHeight2 holds 2131165263. The only other mainBottom name here is
     * mainBottomCenterHeight at 2131165230, declared much earlier.
     */
    public static final int mainBottomHeight2 = 2131165263;
    public static final int menu_line_margin = 2131165264;
    public static final int show_zone_main_hg_height = 2131165265;
}
