/*
 * Lists the animation kinds an AnimAction can carry: red packets, gold eggs, numbered magic
 * effects, arrival and ranking effects, and named gift effects.
 */
package com.elvavan.cnmeach.branch.show.activity;

enum AnimType {
    REDPACKET, GOLDEGG, COMING, MAGIC_1, MAGIC_2, MAGIC_3, MAGIC_4, MAGIC_5, MAGIC_6, UFO, SWORN_COMPLETE,
    MERRY_CHRISTMAS_PWOPLE_COME, MERRY_CHRISMAS, HAPPY_NEW_YEAR, NEW_PEOPLE_KING, RICH_PEOPLE_KING, GODDESS_COMING, MEILI_KING, SUPER_MINGREN, ZHIZUN_MINGREN, PUTONG_MINGREN, VIP_NUMBER_ONE, VIP_COMING, SUPER_PALACE,
    MAGIC_7, MAGIC_8,
    /**
     * GENERAL_GIFT_ANIM is marked as the shared animation for magic gifts.
     */
    KONG_MING_DENG /*孔明灯*/, QIXI_WELCOME /*牛郎织女*/, FLY_PIG /*动画飞天猪*/, FLY_HORSE /* 动画飞天马 */,GENERAL_GIFT_ANIM , //魔法礼物通用动画
    GOLD_ROSE, GOLD_PERSON, YING_GUANG_BANG /*荧光棒*/, HUA_QIAN_YUE_XIA, CHA_ZI_YAN_HONG, HUA_TUAN_JIN_CU, ROSE_ZHI_XIN
}
