package com.dradatro.android.deeplinking.engine.data;

/**
 * One annotated parameter of a deep-link method: type 0 is a path parameter, 1 a query parameter;
 * index is its position in the method's parameters, value the converted argument.
 */
public class DeepLinkParam implements Comparable<DeepLinkParam> {
    public final int type;
    public final Class<?> methodParameterClass;
    public final String name;
    public final int index;
    public Object value;

    public DeepLinkParam(int type, Class<?> methodParameterClass, String name, int index) {
        this.type = type;
        this.methodParameterClass = methodParameterClass;
        this.name = name;
        this.index = index;
    }

    @Override
    public int compareTo(DeepLinkParam other) {
        return Integer.compare(index, other.index);
    }
}
