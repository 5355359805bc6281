/*
 * Thirteen kinds of wedding item; WeddingTypeSwitchMap gives each a fixed case number.
 */
package com.elvavan.cnmeach.activity;

enum WeddingType {
    WEDDING_SUGAR, WEDDING_REDPACKET, WEDDING_QIQIU, WEDDING_KISS, WEDDING_FLOWER, WEDDING_WANTGIFT, WEDDING_VIP_COMMING, WEDDING_YURUYI, WEDDING_ZUANSHIXIANGLIAN, WEDDING_BOUQUET, WEDDING_BUTTERFLY, WEDDING_FLGHT, WEDDING_GOLD
}
