// A small replacement for RxLife's Kotlin extensions (com.rxjava.rxlife, RxJava 3), written for this project.
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.life(owner: LifecycleOwner?): ObservableLife<T> = to(RxLife.to(owner))
