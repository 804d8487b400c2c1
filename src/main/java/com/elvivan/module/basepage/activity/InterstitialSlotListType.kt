/*
 * Gson type token for List<String>, used to parse interstitial full slots.
 */
package com.elvivan.module.basepage.activity

import com.google.gson.reflect.TypeToken

class InterstitialSlotListType : TypeToken<List<String>>()
