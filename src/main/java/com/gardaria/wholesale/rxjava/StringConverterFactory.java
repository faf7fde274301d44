/*
 * Retrofit asks this factory for a converter once for each declared response type, and it claims
 * only String.
 */
package com.gardaria.wholesale.rxjava;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 处理返回值是string的解析: a response declared as String gets the raw body text; every other type
 * is left to the next factory (Gson).
 */
public class StringConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Only an exact match on String.class is claimed. Any other type, including a generic one,
        // falls through.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads and decodes the whole body, and closes it when done.
                    return value.string();
                }
            };
        }
        // Returning null tells Retrofit to try the next registered factory.
        return null;
    }
}
