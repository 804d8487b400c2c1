/*
 * Gson type token for List<String>, used to parse vertical native slots.
 */
package com.elvivan.module.basepage.activity

import com.google.gson.reflect.TypeToken

class VerticalNativeSlotListType : TypeToken<List<String>>()
