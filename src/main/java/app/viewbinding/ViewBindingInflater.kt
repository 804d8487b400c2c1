/*
 * Provides three reflective wrappers around a binding class's static inflate method. inflate takes
 * its inflater from the parent's context and never attaches. inflateFrom uses the one-argument
 * overload with no parent, and inflateAttached passes the caller's parent and attach flag through.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 *
 * 反射查找并调用 ViewBinding 的静态 inflate 方法
 */

inline fun <reified VB : androidx.viewbinding.ViewBinding> inflate(parent: ViewGroup): VB {
    val inflater = LayoutInflater.from(parent.context)
    val method = VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
    // getMethod throws NoSuchMethodException if VB has no such overload, and the receiver is null
    // because inflate is static.
    return method.invoke(null, inflater, parent, false) as VB
}


inline fun <reified VB : androidx.viewbinding.ViewBinding> inflateFrom(
    layoutInflater: LayoutInflater
): VB {
    val method = VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    return method.invoke(null, layoutInflater) as VB
}

inline fun <reified VB : androidx.viewbinding.ViewBinding> inflateAttached(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    attachToParent: Boolean
): VB {
    val method = VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
    return method.invoke(null, layoutInflater, parent, attachToParent) as VB
}
