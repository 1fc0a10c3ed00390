package com.elrazo.bus;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * App-wide event bus: post hands an event to every current observer of its type (or a supertype).
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /** The events of the given type, untyped: callers cast the stream to their event type. */
    @SuppressWarnings("unchecked")
    public Flowable<Object> observe(Class<?> type) {
        return (Flowable<Object>) bus.ofType(type);
    }
}
