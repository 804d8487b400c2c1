package com.elvivan.module.basepage.activity

import reflect.TypeReference

/**
 * Captures List<String> as a generic type for parsing interstitial full slots.
 */
class InterstitialSlotListType : TypeReference<List<String>>()
