/*
 * Lets a Kotlin one-argument function act as an RxJava Function: apply returns whatever the
 * wrapped function returns for the same input.
 */
package app.ui;

public final class FunctionAdapter2 implements io.reactivex.functions.Function {
    private final kotlin.jvm.functions.Function1 function;
    
    @java.lang.Override()
    public final Object apply(Object p0) {
        return function.invoke(p0);
    }
    
    public FunctionAdapter2(kotlin.jvm.functions.Function1 function) {
        super();
        this.function = function;
    }
}
