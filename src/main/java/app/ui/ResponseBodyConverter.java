/*
 * Carries the type and annotations Retrofit gave ResponseConverterFactory, so each response body
 * is passed back to the factory's convertBody. That method returns null for zero-length bodies and
 * otherwise uses the next converter in Retrofit's chain.
 */
package app.ui;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

class ResponseBodyConverter implements Converter {

    private final BaseCommunication.ResponseConverterFactory converterFactory;
    private final Retrofit retrofit;
    private final Type type;
    private final Annotation[] annotations;

    public ResponseBodyConverter(BaseCommunication.ResponseConverterFactory converterFactory, Retrofit retrofit, Type type, Annotation[] annotations) {
        this.converterFactory = converterFactory;
        this.retrofit = retrofit;
        this.type = type;
        this.annotations = annotations;
    }

    @Override
    public Object convert(Object value) throws IOException {
        // The raw Converter signature takes Object, so the value is cast to ResponseBody before
        // the factory handles it.
        return converterFactory.convertBody(retrofit, type, annotations, (ResponseBody) value);
    }
}
