// A small replacement for RxLife for RxJava 3 (com.rxjava.rxlife), written for this project:
// RxLife.to(owner) / RxLife.toMain(owner) turn an Observable into an ObservableLife whose subscription
// is disposed when the owner's lifecycle reaches ON_DESTROY (toMain also delivers on the main thread).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner, false);
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner, true);
    }

    public static final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {
        private final LifecycleOwner owner;
        private final boolean onMain;

        RxConverter(LifecycleOwner owner, boolean onMain) {
            this.owner = owner;
            this.onMain = onMain;
        }

        @Override
        public ObservableLife<T> apply(Observable<T> upstream) {
            return new ObservableLife<>(upstream, owner, onMain);
        }
    }
}
