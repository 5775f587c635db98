/*
 * Wraps a one-argument function so that each key's result is cached in a map owned by the wrapper.
 * Callers go through Companion.memoize, which builds a fresh Memoizer for every call, so each
 * wrapped function has its own cache. The access methods let the inner function class reach the
 * private map and factory.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Memoizer<I, O> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Insertion-ordered map from key to computed result; it grows with every distinct key and is
     * never cleared here.
     */
    private final Map<I, O> map = new LinkedHashMap();

    public static final Map access$getMap$p(Memoizer memoizer) {
        return memoizer.map;
    }

    public static final Function1 access$memoizeWith(Memoizer memoizer, Function1 function1) {
        return memoizer.createMemoizedFunction(function1);
    }

    private final Function1<I, O> createMemoizedFunction(Function1<? super I, ? extends O> function1) {
        // Computes the value for a key once and serves it from the map afterwards; null results are recomputed.
        final class MemoizedFunction extends Lambda<O> implements Function1<I, O> {
            @Override
            public final O invoke(I key) {
                if (Memoizer.access$getMap$p(Memoizer.this).get(key) == null) {
                    Memoizer.access$getMap$p(Memoizer.this).put(key, function1.invoke(key));
                }
                return (O) Memoizer.access$getMap$p(Memoizer.this).get(key);
            }

            MemoizedFunction() {
                super(1);
            }
        }
        return (Function1) new MemoizedFunction();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Memoizing the same function twice yields two independent, initially empty caches.
         */
        public final <I, O> Function1<I, O> memoize(Function1<? super I, ? extends O> function1) {
            Intrinsics.checkParameterIsNotNull(function1, "initializer");
            Memoizer memoizer = new Memoizer();
            return Memoizer.access$memoizeWith(memoizer, function1);
        }
    }
}
