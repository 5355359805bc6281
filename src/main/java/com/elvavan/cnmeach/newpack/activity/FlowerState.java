package com.elvavan.cnmeach.newpack.activity;

/**
 * Growth stage of the love flower on the encounter screen, from the countdown left
 * (NewFastDatingActivity2.updateFlowerState): seed, germinating, growing, in bloom, and ripe
 * ("boom": ready to be picked, the countdown is over).
 */
enum FlowerState {
    FLOWER_STATE_SEED,
    FLOWER_STATE_GERINATE,
    FLOWER_STATE_GROWING,
    FLOWER_STATE_BLOOM,
    FLOWER_STATE_BOOM
}
