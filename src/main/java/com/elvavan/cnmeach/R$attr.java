/*
 * Maps 153 attribute names to fixed int identifiers in a holder class that has no methods, no
 * instance fields and no behaviour beyond its constants. Other code reads a field by its name to
 * get the number, so the name is the stable handle and the number is what gets passed on. Nothing
 * here checks or looks up values at run time. Every field is a static final int set from a
 * literal, so each is a compile-time constant that javac copies into the classes that read it.
 */
package com.elvavan.cnmeach;

/**
 * Because the class is final, it cannot be subclassed. It declares no constructor, so it gets the
 * implicit public one, but an instance would carry no state; callers use only the static fields,
 * written as R$attr.name because the dollar sign is part of this top-level class name.
 */
public final class R$attr {
    /**
     * Fields are declared by name, with the three capitalized names sorting ahead of the lowercase
     * ones, and not by value. Inside_Interval is 2130772045 while the next line holds 2130772044,
     * so code must not infer a value from a field's position or from its neighbours.
     */
    public static final int Inside_Interval = 2130772045;
    public static final int Paint_Color = 2130772044;
    public static final int Paint_Width = 2130772043;
    /**
     * The initializer is a literal, so a reader compiled against this class keeps 2130772061 in
     * its own bytecode. Changing the number here without recompiling those readers leaves them
     * using the old value. Renaming or removing the field breaks them only when they are next
     * compiled.
     */
    public static final int activeDot = 2130772061;
    public static final int adapterViewBackground = 2130772100;
    public static final int autoStart = 2130772058;
    public static final int barColor = 2130772070;
    public static final int barLength = 2130772077;
    public static final int barWidth = 2130772076;
    /**
     * border_width and border_color hold 2130772105 and 2130772106, while corner_radius above them
     * holds 2130772104, so neighbouring values again follow an order other than the one shown.
     */
    public static final int border_color = 2130772106;
    public static final int border_width = 2130772105;
    public static final int circleColor = 2130772075;
    public static final int corner_radius = 2130772104;
    public static final int defaultSrc = 2130772037;
    public static final int delay = 2130772118;
    public static final int delayMillis = 2130772074;
    public static final int dividerDrawable = 2130772108;
    public static final int dividerWidth = 2130772109;
    /**
     * dividerWidth2 is a separate field with its own value, 2130772054, far from dividerWidth's
     * 2130772109. Nothing in this class links the two names.
     */
    public static final int dividerWidth2 = 2130772054;
    public static final int dotCount = 2130772060;
    public static final int dotDrawable = 2130772062;
    public static final int dotSpacing = 2130772063;
    public static final int dotType = 2130772065;
    public static final int drawable = 2130772051;
    public static final int enabled = 2130772055;
    public static final int fill = 2130772042;
    public static final int fill_background = 2130772047;
    public static final int fill_image = 2130772048;
    public static final int fill_mode = 2130772049;
    /**
     * The 64 gd-prefixed fields starting here hold one unbroken run of values, from 2130771968 for
     * this field to 2130772031 for gdThumbnailItemViewStyleThumbnail. In this block name order and
     * numeric order agree, and 2130771968 is the smallest value in the class.
     */
    public static final int gdActionBarApplicationDrawable = 2130771968;
    public static final int gdActionBarBackground = 2130771969;
    public static final int gdActionBarDividerDrawable = 2130771970;
    public static final int gdActionBarDividerStyle = 2130771971;
    public static final int gdActionBarDividerWidth = 2130771972;
    public static final int gdActionBarHomeDrawable = 2130771973;
    public static final int gdActionBarItemBackground = 2130771974;
    public static final int gdActionBarItemColorAlt = 2130771975;
    public static final int gdActionBarItemColorNormal = 2130771976;
    public static final int gdActionBarItemStyle = 2130771977;
    public static final int gdActionBarMaxItems = 2130771978;
    public static final int gdActionBarStyle = 2130771979;
    public static final int gdActionBarTitleColor = 2130771980;
    public static final int gdActionBarTitleStyle = 2130771981;
    public static final int gdDescriptionItemViewStyle = 2130771982;
    public static final int gdDrawableHeight = 2130771983;
    public static final int gdDrawableItemViewStyle = 2130771984;
    public static final int gdDrawableItemViewStyleDrawable = 2130771985;
    public static final int gdDrawableItemViewStyleText = 2130771986;
    public static final int gdDrawableMargin = 2130771987;
    public static final int gdDrawableWidth = 2130771988;
    public static final int gdItemViewPreferredHalfHeight = 2130771989;
    public static final int gdItemViewPreferredHeight = 2130771990;
    public static final int gdItemViewPreferredPaddingLeft = 2130771991;
    public static final int gdLongTextItemViewStyle = 2130771992;
    public static final int gdPageIndicatorStyle = 2130771993;
    public static final int gdProgressBarHeight = 2130771994;
    public static final int gdProgressBarMargin = 2130771995;
    public static final int gdProgressBarWidth = 2130771996;
    public static final int gdProgressItemViewStyle = 2130771997;
    public static final int gdProgressItemViewStyleProgressBar = 2130771998;
    public static final int gdProgressItemViewStyleText = 2130771999;
    public static final int gdQuickActionBarItemStyle = 2130772000;
    public static final int gdQuickActionBarStyle = 2130772001;
    public static final int gdQuickActionGridItemStyle = 2130772002;
    public static final int gdQuickActionGridStyle = 2130772003;
    public static final int gdSegmentBackground = 2130772004;
    public static final int gdSegmentCheckmark = 2130772005;
    public static final int gdSegmentTextColor = 2130772006;
    public static final int gdSegmentTextSize = 2130772007;
    public static final int gdSegmentedBarStyle = 2130772008;
    public static final int gdSegmentedHostStyle = 2130772009;
    public static final int gdSeparatorItemViewPreferredHeight = 2130772010;
    public static final int gdSeparatorItemViewStyle = 2130772011;
    public static final int gdSubtextItemViewStyle = 2130772012;
    public static final int gdSubtextItemViewStyleSubtext = 2130772013;
    public static final int gdSubtextItemViewStyleText = 2130772014;
    public static final int gdSubtitleItemViewStyle = 2130772015;
    public static final int gdSubtitleItemViewStyleSubtitle = 2130772016;
    public static final int gdSubtitleItemViewStyleText = 2130772017;
    public static final int gdTabIndicatorBackground = 2130772018;
    public static final int gdTabIndicatorHeight = 2130772019;
    public static final int gdTabIndicatorStyle = 2130772020;
    public static final int gdTabIndicatorTextAppearance = 2130772021;
    public static final int gdTextAppearance = 2130772022;
    public static final int gdTextAppearanceLarge = 2130772023;
    public static final int gdTextAppearanceMedium = 2130772024;
    public static final int gdTextAppearanceSeparator = 2130772025;
    public static final int gdTextAppearanceSmall = 2130772026;
    public static final int gdTextItemViewStyle = 2130772027;
    public static final int gdThumbnailItemViewStyle = 2130772028;
    public static final int gdThumbnailItemViewStyleSubtitle = 2130772029;
    public static final int gdThumbnailItemViewStyleText = 2130772030;
    public static final int gdThumbnailItemViewStyleThumbnail = 2130772031;
    /**
     * gif holds 2130772052 and gifMoviewViewStyle holds 2130772050. A field is reached only by its
     * exact name, so callers must use the names as written.
     */
    public static final int gif = 2130772052;
    public static final int gifMoviewViewStyle = 2130772050;
    public static final int gravity = 2130772064;
    public static final int header = 2130772078;
    public static final int headerBackground = 2130772101;
    public static final int headerHeight = 2130772079;
    public static final int headerTextColor = 2130772102;
    public static final int headerVisibleHeight = 2130772080;
    public static final int homeDrawable = 2130772035;
    public static final int inDensity = 2130772039;
    public static final int isInProgress = 2130772066;
    /**
     * iscycle holds 2130772120, the largest value here, so the constants span 2130771968 to
     * 2130772120.
     */
    public static final int iscycle = 2130772120;
    public static final int max = 2130772040;
    public static final int maxItems = 2130772036;
    public static final int pause = 2130772057;
    public static final int paused = 2130772053;
    public static final int prgtext = 2130772067;
    public static final int progressBarStyleLarge = 2130772032;
    /**
     * The ptr-prefixed fields keep no numeric order either: ptrAdapterViewBackground is
     * 2130772097, yet ptrAnimationStyle on the next line is 2130772093. ptrAdapterViewBackground
     * is also separate from adapterViewBackground, which holds 2130772100.
     */
    public static final int ptrAdapterViewBackground = 2130772097;
    public static final int ptrAnimationStyle = 2130772093;
    public static final int ptrDrawable = 2130772087;
    public static final int ptrDrawableBottom = 2130772099;
    public static final int ptrDrawableEnd = 2130772089;
    public static final int ptrDrawableStart = 2130772088;
    public static final int ptrDrawableTop = 2130772098;
    public static final int ptrHeaderBackground = 2130772082;
    public static final int ptrHeaderSubTextColor = 2130772084;
    public static final int ptrHeaderTextAppearance = 2130772091;
    public static final int ptrHeaderTextColor = 2130772083;
    public static final int ptrListViewExtrasEnabled = 2130772095;
    public static final int ptrMode = 2130772085;
    public static final int ptrOverScroll = 2130772090;
    public static final int ptrRefreshableViewBackground = 2130772081;
    public static final int ptrRotateDrawableWhilePulling = 2130772096;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772094;
    public static final int ptrShowIndicator = 2130772086;
    public static final int ptrSubHeaderTextAppearance = 2130772092;
    public static final int pullmode = 2130772103;
    public static final int rimColor = 2130772071;
    public static final int rimWidth = 2130772072;
    public static final int round_background = 2130772107;
    public static final int scaleType = 2130772046;
    public static final int scrollEnable = 2130772059;
    public static final int segmentedBar = 2130772110;
    public static final int segmentedContentView = 2130772111;
    public static final int speed = 2130772056;
    public static final int spinSpeed = 2130772073;
    public static final int src = 2130772117;
    public static final int stop = 2130772119;
    public static final int subtext = 2130772112;
    public static final int subtitle = 2130772113;
    public static final int text = 2130772114;
    /**
     * textColor and textSize have adjacent values, 2130772068 and 2130772069, while text holds
     * 2130772114. Similar names give no hint of related values.
     */
    public static final int textColor = 2130772068;
    public static final int textSize = 2130772069;
    public static final int thumbnail = 2130772115;
    public static final int thumbnailURL = 2130772116;
    public static final int title = 2130772033;
    public static final int type = 2130772034;
    public static final int url = 2130772038;
    public static final int value = 2130772041;
}
