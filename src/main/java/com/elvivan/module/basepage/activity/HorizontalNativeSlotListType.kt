package com.elvivan.module.basepage.activity

import reflect.TypeReference

/**
 * Captures List<String> as a generic type for parsing horizontal native slots.
 */
class HorizontalNativeSlotListType : TypeReference<List<String>>()
