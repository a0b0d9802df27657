package com.igaworks.displayad.a;

/**
 * The tracking events; the ordinal is the trackingTypeCode.
 */
enum e {
    REQEUST, IMPRESSION, CLICK, IMPRESSION_FAIL
}
