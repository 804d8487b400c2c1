package com.elvivan.cusrep

import android.util.Base64

/**
 * The encoding of values exchanged with the gateway: signed payloads and account tokens go out
 * encoded, subscribe URLs come back encoded. A non-empty key is joined to the value before encoding.
 */
fun dataEncrypt(value: String): String = value.dataEncrypt("")

fun String?.dataEncrypt(key: String?): String {
    val plain = if (key.isNullOrEmpty()) orEmpty() else "${orEmpty()}|$key"
    return Base64.encodeToString(plain.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
}

/** Reverses dataEncrypt; a value that is not encoded is returned as it is. */
fun String?.dataDecode(key: String?): String {
    if (isNullOrEmpty()) return ""
    val plain = try {
        String(Base64.decode(this, Base64.NO_WRAP or Base64.URL_SAFE), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        return this
    }
    return if (key.isNullOrEmpty()) plain else plain.removeSuffix("|$key")
}
