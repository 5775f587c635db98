/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer: accept passes each value to it
 * and drops whatever it returns.
 */
package app.ui;

final class ConsumerAdapter2 implements io.reactivex.functions.Consumer {
    private final kotlin.jvm.functions.Function1 function;
    
    @java.lang.Override()
    public final void accept(Object p0) {
        function.invoke(p0);
    }
    
    ConsumerAdapter2(kotlin.jvm.functions.Function1 function) {
        super();
        this.function = function;
    }
}
