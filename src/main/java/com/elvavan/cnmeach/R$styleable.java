/*
 * Groups attribute resource IDs into int arrays, one per custom view or item type, each paired
 * with int constants giving an attribute's position in that array. An array is what
 * obtainStyledAttributes takes to choose which attributes to read, and the returned TypedArray is
 * indexed with the matching constant, so ActionBar_title, 0, reads the value for 2130772033. There
 * are no methods or state. Each array lists its IDs in ascending order, and 2130772108 and
 * 2130772109 are the only IDs found in more than one array.
 */
package com.elvavan.cnmeach;

/**
 * Index fields are constant variables, copied into reading classes when those are built, while
 * each int[] field is one array object read at run time; an array and its indices must change
 * together, and classes using the indices must then be rebuilt.
 */
public final class R$styleable {

    /**
     * Its last two IDs, 2130772108 and 2130772109, are the same two SegmentedBar holds at slots 0
     * and 1, so one attribute has index 4 here as ActionBar_dividerDrawable and 0 there as
     * SegmentedBar_dividerDrawable. An index is valid only with the array its name begins with.
     */
    public static final int[]  ActionBar             = {
                                                             2130772033, 2130772034,
                                                             2130772035, 2130772036,
                                                             2130772108, 2130772109

                                                     };
    /**
     * Constants are listed by name, not slot; by slot the order is title 0, type 1, homeDrawable
     * 2, maxItems 3, dividerDrawable 4, dividerWidth 5.
     */
    public static final int    ActionBar_dividerDrawable        = 4;
    public static final int    ActionBar_dividerWidth           = 5;
    public static final int    ActionBar_homeDrawable           = 2;
    public static final int    ActionBar_maxItems               = 3;
    public static final int    ActionBar_title                  = 0;
    public static final int    ActionBar_type                   = 1;
    /**
     * defaultSrc is slot 0 (2130772037), url slot 1 (2130772038) and inDensity slot 2
     * (2130772039).
     */
    public static final int[]  AsyncImageView        = {
                                                             2130772037, 2130772038,
                                                             2130772039
                                                     };
    public static final int    AsyncImageView_defaultSrc        = 0;
    public static final int    AsyncImageView_inDensity         = 2;
    public static final int    AsyncImageView_url               = 1;
    /**
     * Ten slots holding 2130772040 through 2130772049; max is slot 0 and fill_mode slot 9, the
     * last, so no CircleProgressBar index goes above 9.
     */
    public static final int[]  CircleProgressBar     = {
                                                             2130772040, 2130772041,
                                                             2130772042, 2130772043,
                                                             2130772044, 2130772045,
                                                             2130772046, 2130772047,
                                                             2130772048, 2130772049
                                                     };
    public static final int    CircleProgressBar_Inside_Interval = 5;
    public static final int    CircleProgressBar_Paint_Color    = 4;
    public static final int    CircleProgressBar_Paint_Width    = 3;
    public static final int    CircleProgressBar_fill           = 2;
    public static final int    CircleProgressBar_fill_background = 7;
    public static final int    CircleProgressBar_fill_image     = 8;
    public static final int    CircleProgressBar_fill_mode      = 9;
    public static final int    CircleProgressBar_max            = 0;
    public static final int    CircleProgressBar_scaleType      = 6;
    public static final int    CircleProgressBar_value          = 1;
    /**
     * One slot, read with CustomTheme_gifMoviewViewStyle 0; its ID 2130772050 is not among the two
     * in GifMoviewView.
     */
    public static final int[]  CustomTheme           = {
                                                             2130772050
                                                     };
    public static final int    CustomTheme_gifMoviewViewStyle   = 0;
    /**
     * Empty, with no index constants; a TypedArray obtained with it has length 0 and supplies no
     * values. LongTextItem and SeparatorItem below are empty the same way.
     */
    public static final int[]  DescriptionItem       = {

                                                     };
    /**
     * DrawableItem, Item, MyCustomWidget and ProgressItem below each hold one ID, so their only
     * index is 0, yet 0 reads a different attribute in each: 2130772051, 2130772055, 2130772059
     * and 2130772066.
     */
    public static final int[]  DrawableItem          = {
                                                             2130772051
                                                     };
    public static final int    DrawableItem_drawable            = 0;
    /**
     * gif is slot 0 (2130772052) and paused slot 1 (2130772053); this array is separate from the
     * lowercase gifView array further down.
     */
    public static final int[]  GifMoviewView         = {
                                                             2130772052, 2130772053

                                                     };
    public static final int    GifMoviewView_gif                = 0;
    public static final int    GifMoviewView_paused             = 1;
    /**
     * Slots 0 to 2 hold hex-written IDs read with the android_ constants, and slot 3 holds
     * 2130772054, read with dividerWidth2; the hex values are the smaller ones, which keeps the
     * array ascending. dividerWidth2 is a different ID from ActionBar's dividerWidth, 2130772109.
     */
    public static final int[]  HorizontalListView2    = {
                                                             0x010100e0, 0x01010129,
                                                             0x010103a5, 2130772054

                                                     };
    /**
     * By slot the order is fadingEdgeLength 0, divider 1, requiresFadingEdge 2, so
     * HorizontalListView2_android_divider reads 0x01010129.
     */
    public static final int    HorizontalListView2_android_divider = 1;
    public static final int    HorizontalListView2_android_fadingEdgeLength = 0;
    public static final int    HorizontalListView2_android_requiresFadingEdge = 2;
    public static final int    HorizontalListView2_dividerWidth2 = 3;
    public static final int[]  Item                  = {
                                                             2130772055
                                                     };
    public static final int    Item_enabled                     = 0;
    public static final int[]  LongTextItem          = {

                                                     };
    /**
     * speed is slot 0, pause 1 and autoStart 2, the reverse of the order the constants are listed
     * in.
     */
    public static final int[]  MarqueeView           = {
                                                             2130772056, 2130772057,
                                                             2130772058
                                                     };
    public static final int    MarqueeView_autoStart            = 2;
    public static final int    MarqueeView_pause                = 1;
    public static final int    MarqueeView_speed                = 0;
    public static final int[]  MyCustomWidget        = {
                                                             2130772059
                                                     };
    public static final int    MyCustomWidget_scrollEnable      = 0;
    /**
     * Six slots from 2130772060: dotCount 0, activeDot 1, dotDrawable 2, dotSpacing 3, gravity 4,
     * dotType 5. PageIndicator_gravity reads 2130772064, this array's own entry, not a hex-written
     * one.
     */
    public static final int[]  PageIndicator         = {
                                                             2130772060, 2130772061,
                                                             2130772062, 2130772063,
                                                             2130772064, 2130772065
                                                     };
    public static final int    PageIndicator_activeDot          = 1;
    public static final int    PageIndicator_dotCount           = 0;
    public static final int    PageIndicator_dotDrawable        = 2;
    public static final int    PageIndicator_dotSpacing         = 3;
    public static final int    PageIndicator_dotType            = 5;
    public static final int    PageIndicator_gravity            = 4;
    public static final int[]  ProgressItem          = {
                                                             2130772066
                                                     };
    public static final int    ProgressItem_isInProgress        = 0;
    /**
     * Eleven slots, 2130772067 to 2130772077; prgtext is slot 0 and barLength slot 10, the last,
     * so ProgressWheel_barLength reads 2130772077.
     */
    public static final int[]  ProgressWheel         = {
                                                             2130772067, 2130772068,
                                                             2130772069, 2130772070,
                                                             2130772071, 2130772072,
                                                             2130772073, 2130772074,
                                                             2130772075, 2130772076,
                                                             2130772077
                                                     };
    public static final int    ProgressWheel_barColor           = 3;
    public static final int    ProgressWheel_barLength          = 10;
    public static final int    ProgressWheel_barWidth           = 9;
    public static final int    ProgressWheel_circleColor        = 8;
    public static final int    ProgressWheel_delayMillis        = 7;
    public static final int    ProgressWheel_prgtext            = 0;
    public static final int    ProgressWheel_rimColor           = 4;
    public static final int    ProgressWheel_rimWidth           = 5;
    public static final int    ProgressWheel_spinSpeed          = 6;
    public static final int    ProgressWheel_textColor          = 1;
    public static final int    ProgressWheel_textSize           = 2;
    /**
     * header 0, headerHeight 1 and headerVisibleHeight 2 read 2130772078, 2130772079 and
     * 2130772080 in turn.
     */
    public static final int[]  PullScrollView        = {
                                                             2130772078, 2130772079,
                                                             2130772080
                                                     };
    public static final int    PullScrollView_header            = 0;
    public static final int    PullScrollView_headerHeight      = 1;
    public static final int    PullScrollView_headerVisibleHeight = 2;
    /**
     * The largest array, 23 slots from 2130772081 to 2130772103, with exactly one index constant
     * for each slot 0 to 22. Names with and without ptr are different attributes: headerBackground
     * is slot 20 (2130772101) but ptrHeaderBackground slot 1 (2130772082).
     */
    public static final int[]  PullToRefresh         = {
                                                             2130772081, 2130772082,
                                                             2130772083, 2130772084,
                                                             2130772085, 2130772086,
                                                             2130772087, 2130772088,
                                                             2130772089, 2130772090,
                                                             2130772091, 2130772092,
                                                             2130772093, 2130772094,
                                                             2130772095, 2130772096,
                                                             2130772097, 2130772098,
                                                             2130772099, 2130772100,
                                                             2130772101, 2130772102,
                                                             2130772103
                                                     };
    /**
     * Example: adapterViewBackground is 19, so it reads 2130772081 + 19 = 2130772100, while
     * ptrAdapterViewBackground at 16 reads 2130772097.
     */
    public static final int    PullToRefresh_adapterViewBackground = 19;
    public static final int    PullToRefresh_headerBackground   = 20;
    public static final int    PullToRefresh_headerTextColor    = 21;
    public static final int    PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int    PullToRefresh_ptrAnimationStyle  = 12;
    public static final int    PullToRefresh_ptrDrawable        = 6;
    public static final int    PullToRefresh_ptrDrawableBottom  = 18;
    public static final int    PullToRefresh_ptrDrawableEnd     = 8;
    public static final int    PullToRefresh_ptrDrawableStart   = 7;
    public static final int    PullToRefresh_ptrDrawableTop     = 17;
    public static final int    PullToRefresh_ptrHeaderBackground = 1;
    public static final int    PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int    PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int    PullToRefresh_ptrHeaderTextColor = 2;
    public static final int    PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int    PullToRefresh_ptrMode            = 4;
    public static final int    PullToRefresh_ptrOverScroll      = 9;
    public static final int    PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int    PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int    PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int    PullToRefresh_ptrShowIndicator   = 5;
    public static final int    PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * pullmode is slot 22, the last, reading 2130772103.
     */
    public static final int    PullToRefresh_pullmode           = 22;
    /**
     * Slot 0 is the hex-written ID read through RoundedImageView_android_scaleType; corner_radius
     * 1, border_width 2, border_color 3 and round_background 4 read 2130772104 to 2130772107 in
     * that order.
     */
    public static final int[]  RoundedImageView      = {
                                                             0x0101011d, 2130772104,
                                                             2130772105, 2130772106,
                                                             2130772107
                                                     };
    public static final int    RoundedImageView_android_scaleType = 0;
    public static final int    RoundedImageView_border_color    = 3;
    public static final int    RoundedImageView_border_width    = 2;
    public static final int    RoundedImageView_corner_radius   = 1;
    public static final int    RoundedImageView_round_background = 4;
    /**
     * Holds the same two IDs as ActionBar's slots 4 and 5, but here they are read with 0 and 1.
     */
    public static final int[]  SegmentedBar          = {
                                                             2130772108, 2130772109
                                                     };
    public static final int    SegmentedBar_dividerDrawable     = 0;
    public static final int    SegmentedBar_dividerWidth        = 1;
    /**
     * segmentedBar 0 reads 2130772110 and segmentedContentView 1 reads 2130772111.
     */
    public static final int[]  SegmentedHost         = {
                                                             2130772110, 2130772111
                                                     };
    public static final int    SegmentedHost_segmentedBar       = 0;
    public static final int    SegmentedHost_segmentedContentView = 1;
    public static final int[]  SeparatorItem         = {

                                                     };
    /**
     * SubtextItem, SubtitleItem and TextItem each have one slot, index 0, holding 2130772112,
     * 2130772113 and 2130772114; the same 0 reads a different attribute in each.
     */
    public static final int[]  SubtextItem           = {
                                                             2130772112
                                                     };
    public static final int    SubtextItem_subtext              = 0;
    public static final int[]  SubtitleItem          = {
                                                             2130772113
                                                     };
    public static final int    SubtitleItem_subtitle            = 0;
    public static final int[]  TextItem              = {
                                                             2130772114
                                                     };
    public static final int    TextItem_text                    = 0;
    /**
     * thumbnail 0 reads 2130772115 and thumbnailURL 1 reads 2130772116.
     */
    public static final int[]  ThumbnailItem         = {
                                                             2130772115, 2130772116
                                                     };
    public static final int    ThumbnailItem_thumbnail          = 0;
    public static final int    ThumbnailItem_thumbnailURL       = 1;
    /**
     * Four slots, 2130772117 to 2130772120: src 0, delay 1, stop 2, iscycle 3, an order that
     * differs from the listing below.
     */
    public static final int[]  gifView               = {
                                                             2130772117, 2130772118,
                                                             2130772119, 2130772120
                                                     };
    public static final int    gifView_delay                    = 1;
    public static final int    gifView_iscycle                  = 3;
    public static final int    gifView_src                      = 0;
    public static final int    gifView_stop                     = 2;
}
