/*
 * Maps each style resource name to an int resource ID, for places where Android takes a style or
 * theme ID, such as Context.setTheme or PopupWindow.setAnimationStyle. There are no methods or
 * state, only 142 public static final fields. Their values run in declaration order from
 * 2131492864, up by one each time, to 2131493005, so no two fields share a value.
 */
package com.elvavan.cnmeach;

/**
 * Every field is a constant variable in the Java sense, so its value is copied into each class
 * that reads it when that class is built; a new value here reaches those classes only after they
 * are rebuilt. Resource lookup by name uses the resource table, not these field names, so renaming
 * a field breaks only Java references.
 */
public final class R$style {
    /**
     * An underscore in a field name may stand for either an underscore or a dot in the style's
     * resource name, because Android's R naming turns dots into underscores; the field name alone
     * doesn't tell which.
     */
    public static final int Theme_Translucent = 2131492864;
    /**
     * All fields are plain int, so the compiler won't stop a style ID here from being passed where
     * a layout, string or other resource ID belongs; the mistake shows up only at run time.
     */
    public static final int AnimBottom = 2131492865;
    public static final int AnimationFade = 2131492866;
    public static final int AnimationFade_right = 2131492867;
    public static final int AnimationName = 2131492868;
    /**
     * AppBaseTheme and AppTheme are two separate IDs, 2131492869 and 2131492870, and either is the
     * kind of value Context.setTheme accepts.
     */
    public static final int AppBaseTheme = 2131492869;
    public static final int AppTheme = 2131492870;
    public static final int CommonCheckboxTheme = 2131492871;
    /**
     * CustomDialog and CustomProgressDialog, like dialog, mydialog, bookdialog and grab_dialog
     * further down, are each a separate ID; the Dialog(Context, int) constructor takes such an ID
     * as its theme.
     */
    public static final int CustomDialog = 2131492872;
    public static final int CustomProgressDialog = 2131492873;
    /**
     * The GreenDroid entries through GreenDroid_Widget_TabIndicator build names by extending one
     * another; if the resource names are dotted, a child style inherits from its prefix style
     * unless it names a parent, yet each field here is still an unrelated number.
     */
    public static final int GreenDroid = 2131492874;
    public static final int GreenDroid_Widget = 2131492875;
    public static final int GreenDroid_Widget_ActionBar_Title = 2131492876;
    public static final int GreenDroid_Widget_ItemView = 2131492877;
    public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 2131492878;
    public static final int GreenDroid_Widget_ItemView_DrawableItemView = 2131492879;
    public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 2131492880;
    public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 2131492881;
    public static final int GreenDroid_Widget_ItemView_LongTextItemView = 2131492882;
    public static final int GreenDroid_Widget_ItemView_ProgressItemView = 2131492883;
    public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 2131492884;
    public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 2131492885;
    public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 2131492886;
    public static final int GreenDroid_Widget_ItemView_SubtextItemView = 2131492887;
    public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 2131492888;
    public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 2131492889;
    public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 2131492890;
    public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 2131492891;
    public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 2131492892;
    public static final int GreenDroid_Widget_ItemView_TextItemView = 2131492893;
    public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 2131492894;
    public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 2131492895;
    public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 2131492896;
    public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 2131492897;
    public static final int GreenDroid_Widget_PageIndicator = 2131492898;
    public static final int GreenDroid_Widget_TabIndicator = 2131492899;
    public static final int ImageloadingDialogStyle = 2131492900;
    public static final int MingrenDesc = 2131492901;
    public static final int MingrenName = 2131492902;
    public static final int PopupAnimation = 2131492903;
    /**
     * TextAppearance and its Large, Medium, Separator, Small and TabIndicator forms are six IDs,
     * 2131492904 to 2131492909, the kind TextView.setTextAppearance takes.
     */
    public static final int TextAppearance = 2131492904;
    public static final int TextAppearance_Large = 2131492905;
    public static final int TextAppearance_Medium = 2131492906;
    public static final int TextAppearance_Separator = 2131492907;
    public static final int TextAppearance_Small = 2131492908;
    public static final int TextAppearance_TabIndicator = 2131492909;
    public static final int TextBlackShadow = 2131492910;
    public static final int Theme_SplashTheme = 2131492911;
    public static final int Theme_UPPay = 2131492912;
    public static final int UITableView = 2131492913;
    public static final int Widget_GifMoviewView = 2131492914;
    /**
     * Names from here on start with a lowercase letter; numbering carries on unbroken from the
     * uppercase block, so about_text_info is 2131492864 + 51 = 2131492915.
     */
    public static final int about_text_info = 2131492915;
    public static final int about_text_url = 2131492916;
    public static final int base_layout_style = 2131492917;
    public static final int base_layout_white_style_vertical = 2131492918;
    public static final int base_linearlayout_fill_height_style = 2131492919;
    public static final int base_linearlayout_fill_width_and_height_horizontal = 2131492920;
    public static final int base_linearlayout_fill_width_and_height_style = 2131492921;
    public static final int base_linearlayout_fill_width_and_height_vertical = 2131492922;
    public static final int base_linearlayout_fill_width_horizontal = 2131492923;
    public static final int base_linearlayout_fill_width_style = 2131492924;
    public static final int base_linearlayout_fill_width_vertical = 2131492925;
    public static final int base_linearlayout_wrap_width_horizontal = 2131492926;
    public static final int base_linearlayout_wrap_width_vertical = 2131492927;
    public static final int bookdialog = 2131492928;
    public static final int car_f1_rank_num_style = 2131492929;
    public static final int car_f1_speed_txt_style = 2131492930;
    public static final int car_plus_view_tv_style = 2131492931;
    public static final int chat_list_item_middle = 2131492932;
    public static final int chat_main_send_style = 2131492933;
    /**
     * The two com_sina_weibo_sdk_loginview styles, default and silver, are distinct IDs 2131492934
     * and 2131492935.
     */
    public static final int com_sina_weibo_sdk_loginview_default_style = 2131492934;
    public static final int com_sina_weibo_sdk_loginview_silver_style = 2131492935;
    public static final int content_page_large_count_text = 2131492936;
    public static final int content_page_large_text = 2131492937;
    public static final int content_page_small_text = 2131492938;
    public static final int dialog = 2131492939;
    public static final int dialog_devider_line_style = 2131492940;
    public static final int dialog_title_style1 = 2131492941;
    public static final int dividing_line_style = 2131492942;
    /**
     * dividing_line_style, dividing_line_style2 and dividing_line_style3 are three different
     * styles with consecutive IDs, not aliases of one another, so callers must name the exact one
     * they mean.
     */
    public static final int dividing_line_style2 = 2131492943;
    public static final int dividing_line_style3 = 2131492944;
    public static final int dividing_rank_pop_select = 2131492945;
    public static final int dividing_vertical_line_style = 2131492946;
    public static final int exchange_gift_tips = 2131492947;
    public static final int grab_dialog = 2131492948;
    public static final int home_scene_text = 2131492949;
    public static final int horse_wincnt_txt_style = 2131492950;
    public static final int left_item_bg_style = 2131492951;
    public static final int left_menu_buttom_text_style = 2131492952;
    public static final int left_menu_notice_icon_style = 2131492953;
    public static final int left_menu_top_icon_style = 2131492954;
    public static final int list_container = 2131492955;
    /**
     * The list_item_ group pairs top, middle, bottom and single with a _no_gravity form, each its
     * own ID; chat_list_item_middle above is a separate style from list_item_middle here.
     */
    public static final int list_item_bottom = 2131492956;
    public static final int list_item_bottom_no_gravity = 2131492957;
    public static final int list_item_chevron = 2131492958;
    public static final int list_item_middle = 2131492959;
    public static final int list_item_middle_no_gravity = 2131492960;
    public static final int list_item_single = 2131492961;
    public static final int list_item_single_no_gravity = 2131492962;
    public static final int list_item_top = 2131492963;
    public static final int list_item_top_no_gravity = 2131492964;
    public static final int main_tab_bottom = 2131492965;
    public static final int mall_priceanddesc_font = 2131492966;
    public static final int meach_pop_select_item_style = 2131492967;
    public static final int my_interest_checkbox_style = 2131492968;
    public static final int my_select_at_people_checkbox_style = 2131492969;
    public static final int mydialog = 2131492970;
    public static final int new_table_view_item = 2131492971;
    public static final int nomal_gridview_style = 2131492972;
    public static final int nomal_list_style = 2131492973;
    public static final int nomal_listview_style = 2131492974;
    public static final int normal_item_text_style = 2131492975;
    public static final int organizationName = 2131492976;
    public static final int other_home_buttom_txt_style = 2131492977;
    public static final int page_account_info_et_style = 2131492978;
    public static final int page_account_info_tv_style = 2131492979;
    public static final int personal_info_bind_style = 2131492980;
    public static final int progressbar_medal = 2131492981;
    public static final int progressbar_taoyuan = 2131492982;
    public static final int props_mall_content_type_title_style = 2131492983;
    public static final int qZoneListProgressStyle = 2131492984;
    public static final int rank_nick_style = 2131492985;
    public static final int rank_value_style = 2131492986;
    public static final int search_user_bg_style = 2131492987;
    public static final int search_user_tv_style = 2131492988;
    public static final int settin_gift_text = 2131492989;
    public static final int setting_gift_exchange_text = 2131492990;
    public static final int show_time_label_checkbox_style = 2131492991;
    public static final int sub_notice_text = 2131492992;
    public static final int table_title_text_style = 2131492993;
    public static final int talbe_title_bg_style = 2131492994;
    public static final int translucent = 2131492995;
    public static final int user_home_level_style = 2131492996;
    public static final int user_home_nick_style = 2131492997;
    public static final int user_home_second_text_style = 2131492998;
    public static final int user_home_secont_title_style = 2131492999;
    public static final int user_home_table_line_style = 2131493000;
    public static final int user_home_table_style = 2131493001;
    public static final int user_home_third_attr_style = 2131493002;
    public static final int user_home_third_value_style = 2131493003;
    public static final int wrap_content_style = 2131493004;
    /**
     * The last and highest ID, 2131493005, which is the first value 2131492864 plus 141 for the
     * 142nd field.
     */
    public static final int xiuqiu = 2131493005;
}
