package com.elvivan.module.basepage.activity

import reflect.TypeReference

/**
 * Captures List<String> as a generic type for parsing vertical native slots.
 */
class VerticalNativeSlotListType : TypeReference<List<String>>()
