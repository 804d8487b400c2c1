/*
 * Gson type token for List<String>, used to parse horizontal native slots.
 */
package com.elvivan.module.basepage.activity

import com.google.gson.reflect.TypeToken

class HorizontalNativeSlotListType : TypeToken<List<String>>()
