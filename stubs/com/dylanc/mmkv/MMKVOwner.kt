// Stand-in for DylanCai's MMKV-KTX (com.dylanc.mmkv), not served by any registry here: an owner of one MMKV
// store whose properties, delegated to mmkvXxx(...), read and write the store under the property's name.
package com.dylanc.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(val mmapID: String) {
    open val kv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }

    fun clearAllKV() = kv.clearAll()
}

class MMKVProperty<V>(
    private val decode: MMKV.(String) -> V,
    private val encode: MMKV.(String, V) -> Boolean
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = thisRef.kv.decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        thisRef.kv.encode(property.name, value)
    }
}

fun MMKVOwner.mmkvInt(default: Int = 0) = MMKVProperty({ decodeInt(it, default) }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvLong(default: Long = 0L) = MMKVProperty({ decodeLong(it, default) }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvFloat(default: Float = 0f) = MMKVProperty({ decodeFloat(it, default) }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvDouble(default: Double = 0.0) = MMKVProperty({ decodeDouble(it, default) }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvBool(default: Boolean = false) = MMKVProperty({ decodeBool(it, default) }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvBoolean(default: Boolean = false) = mmkvBool(default)

fun MMKVOwner.mmkvString() = MMKVProperty<String?>({ decodeString(it) }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvString(default: String) = MMKVProperty({ decodeString(it, default) ?: default }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvStringSet() = MMKVProperty<Set<String>?>({ decodeStringSet(it) }, { k, v -> encode(k, v) })

fun MMKVOwner.mmkvStringSet(default: Set<String>) =
    MMKVProperty({ decodeStringSet(it, default) ?: default }, { k, v -> encode(k, v) })

inline fun <reified T : Parcelable> MMKVOwner.mmkvParcelable() =
    MMKVProperty<T?>({ decodeParcelable(it, T::class.java) }, { k, v -> encode(k, v) })

inline fun <reified T : Parcelable> MMKVOwner.mmkvParcelable(default: T) =
    MMKVProperty({ decodeParcelable(it, T::class.java, default) ?: default }, { k, v -> encode(k, v) })
