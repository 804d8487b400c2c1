// A small replacement for RxLife's ObservableLife (com.rxjava.rxlife, RxJava 3), written for this project:
// subscribes the upstream and disposes the subscription when the lifecycle owner is destroyed.
// An owner that is already destroyed gets no subscription at all; a null owner means no lifecycle binding.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, boolean onMain) {
        this.upstream = upstream;
        this.owner = owner;
        this.onMain = onMain;
    }

    public Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        if (isDestroyed()) {
            return Disposable.disposed();
        }
        Binding binding = new Binding(owner);
        Disposable disposable = source().doFinally(binding::release).subscribe(onNext, onError, onComplete);
        binding.bind(disposable);
        return disposable;
    }

    public void subscribe(Observer<? super T> observer) {
        if (isDestroyed()) {
            return;
        }
        Binding binding = new Binding(owner);
        source().doOnSubscribe(binding::bind).doFinally(binding::release).subscribe(observer);
    }

    private boolean isDestroyed() {
        return owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    private Observable<T> source() {
        return onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
    }

    /** Ties one subscription to the owner's lifecycle until it ends or the owner is destroyed. */
    private static final class Binding implements LifecycleEventObserver {
        private final LifecycleOwner owner;
        private Disposable disposable;
        private boolean released;

        Binding(LifecycleOwner owner) {
            this.owner = owner;
        }

        synchronized void bind(Disposable d) {
            if (released || owner == null) {
                return;
            }
            disposable = d;
            onMain(() -> {
                if (!released) {
                    owner.getLifecycle().addObserver(this);
                }
            });
        }

        synchronized void release() {
            released = true;
            if (owner != null) {
                onMain(() -> owner.getLifecycle().removeObserver(this));
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                Disposable d;
                synchronized (this) {
                    d = disposable;
                }
                if (d != null) {
                    d.dispose();
                }
                release();
            }
        }

        private static void onMain(Runnable task) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
            }
        }
    }
}
