package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010%\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u000b*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0004JH\u0010\u0007\u001a\u001e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\bj\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u0001`\t2\"\u0010\n\u001a\u001e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\bj\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u0001`\tH\u0002R\u001a\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/dradatro/android/content/util/Memoizer;", "I", "O", "", "()V", "map", "", "memoizeValue", "Lkotlin/Function1;", "Lcom/dradatro/android/content/util/Function;", "initializer", "Companion", "content_release"})
public final class Memoizer<I, O> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final Map<I, O> map = new LinkedHashMap();

    public static final Map access$getMap$p(Memoizer memoizer) {
        return memoizer.map;
    }

    public static final Function1 access$memoizeWith(Memoizer memoizer, Function1 function1) {
        return memoizer.createMemoizedFunction(function1);
    }

    private final Function1<I, O> createMemoizedFunction(Function1<? super I, ? extends O> function1) {
        // Computes the value for a key once and serves it from the map afterwards; null results are recomputed.
        @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0004\n\u0002\b\u0006\u0010\0\u001a\u0002H\u0001\"\u0004\b\0\u0010\u0002\"\u0004\b\u0001\u0010\u00012\u0006\u0010\u0003\u001a\u0002H\u0002H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005"}, d2 = {"<anonymous>", "O", "I", "key", "invoke", "(Ljava/lang/Object;)Ljava/lang/Object;"})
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

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JR\u0010\u0003\u001a\u001e\u0012\u0004\u0012\u0002H\u0005\u0012\u0004\u0012\u0002H\u00060\u0004j\u000e\u0012\u0004\u0012\u0002H\u0005\u0012\u0004\u0012\u0002H\u0006`\u0007\"\u0004\b\u0002\u0010\u0005\"\u0004\b\u0003\u0010\u00062\"\u0010\b\u001a\u001e\u0012\u0004\u0012\u0002H\u0005\u0012\u0004\u0012\u0002H\u00060\u0004j\u000e\u0012\u0004\u0012\u0002H\u0005\u0012\u0004\u0012\u0002H\u0006`\u0007\u00a8\u0006\t"}, d2 = {"Lcom/dradatro/android/content/util/Memoizer$Companion;", "", "()V", "memoize", "Lkotlin/Function1;", "I", "O", "Lcom/dradatro/android/content/util/Function;", "initializer", "content_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <I, O> Function1<I, O> memoize(Function1<? super I, ? extends O> function1) {
            Intrinsics.checkParameterIsNotNull(function1, "initializer");
            Memoizer memoizer = new Memoizer();
            return Memoizer.access$memoizeWith(memoizer, function1);
        }
    }
}
