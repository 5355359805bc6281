/*
 * Tip kinds that select the text, the link and the display style in NewbieGuideManager.
 */
package com.elvavan.cnmeach.newpack.common;

/**
 * 提示的类型
 */
enum TipsType {
    AL_TIPS_TYPE_VIP, AL_TIPS_TYPE_V_AUTH, AL_TIPS_TYPE_TITLE, AL_TIPS_TYPE_GIFT,
    AL_TIPS_TYPE_SUBSCRIBER, AL_TIPS_TYPE_PLAZA
}
