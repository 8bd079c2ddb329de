/*
 * Stages and outcomes of loading and showing an ad. Each value is its constant's name in lower
 * case, written as a literal, so renaming a constant leaves its value unchanged.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class StatusAdsResult(val value: String) {
    ACTIVITY_DESTROY("activity_destroy"),
    ADS_LOAD_FAST("ads_load_fast"),
    ADS_NOT_EXIST("ads_not_exist"),
    ADS_NOT_VALID("ads_not_valid"),
    ADS_SHOWING("ads_showing"),
    ADS_SHOW_FAST("ads_show_fast"),
    BEFORE_LOAD("before_load"),
    BEFORE_SHOW("before_show"),
    CLICKED("clicked"),
    CLOSE("close"),
    EXCEPTION("exception"),
    EXIST("exist"),
    ID_ADS_BLANK("id_ads_blank"),
    IMPRESSION("impression"),
    LOADED("loaded"),
    LOAD_FAIL("load_fail"),
    /**
     * One status covers both cases, so its value cannot tell no connection from a purchase.
     */
    NO_INTERNET_OR_PURCHASED("no_internet_or_purchased"),
    OBJECT_ADS_DISABLE("object_ads_disable"),
    OBJECT_ADS_EMPTY("object_ads_empty"),
    PURCHASED("purchased"),
    SHOWED("showed"),
    SHOW_FAIL("show_fail"),
    START_LOAD("start_load"),
    START_SHOW("start_show"),
    TIME_OUT("time_out")
}
