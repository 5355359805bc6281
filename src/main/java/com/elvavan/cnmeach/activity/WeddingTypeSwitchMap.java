/*
 * Lookup table from each WeddingType ordinal to a fixed case number, filled once when the class
 * loads. It is indexed by ordinal(), so reordering the constants moves their slots but keeps the
 * number each constant gets. Each entry is set in its own try block, so a constant missing at run
 * time leaves its slot 0 instead of stopping the class from loading.
 */
package com.elvavan.cnmeach.activity;

class WeddingTypeSwitchMap {

    /**
     * Sized to the number of constants; any slot not assigned below stays 0.
     */
    static final int[] $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE =
            new int[WeddingType.values().length];

    static {
        try {
            // WEDDING_SUGAR has ordinal 0 and stores 1 in slot 0.
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_SUGAR
                    .ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_REDPACKET
                    .ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_QIQIU
                    .ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_KISS
                    .ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_FLOWER
                    .ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // WEDDING_WANTGIFT, ordinal 5, gets 7 and WEDDING_VIP_COMMING, ordinal 6, gets 6, so
            // for these two the number is not ordinal plus one.
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_WANTGIFT
                    .ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_VIP_COMMING
                    .ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_YURUYI
                    .ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_ZUANSHIXIANGLIAN
                    .ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_BOUQUET
                    .ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_BUTTERFLY
                    .ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_FLGHT
                    .ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The last constant, ordinal 12, gets 13, so all thirteen slots hold a nonzero number.
            $SwitchMap$com$elvavan$cnmeach$activity$WeddingHallActivity$WEDDING_TYPE[WeddingType.WEDDING_GOLD
                    .ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
    }
}
