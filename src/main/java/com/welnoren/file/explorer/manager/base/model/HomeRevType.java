package com.welnoren.file.explorer.manager.base.model;

/**
 * Nine plain constants with no attached data, distinguished only by identity.
 */
public enum HomeRevType {
    TYPE_CARD_STORAGE,
    TYPE_SEARCH,
    TYPE_CATEGORY,
    TYPE_CATEGORY_MAIN,
    TYPE_HEADER,
    TYPE_SUB_HEADER, TYPE_RECENT, TYPE_OVERPLAY, TYPE_ADS
}
