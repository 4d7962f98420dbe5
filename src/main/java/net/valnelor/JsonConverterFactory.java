package net.valnelor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.b0_2;
import json.i_2;

import kd.d0_2;
import kd.h_2;

import okhttp3.ResponseBody;

public final class JsonConverterFactory extends h_2.a_2 {
    public final i_2 gson;

    public JsonConverterFactory(i_2 gson) {
        this.gson = gson;
    }

    /**
     * Both directions take the adapter for the exact Type from the same gson, so requests and
     * responses share one configuration.
     */
    @Override
    public final h_2 a(Type type) {
        r7.a_2 typeToken = new r7.a_2<>(type);
        i_2 gson = this.gson;
        b0_2 adapter = gson.d(typeToken);
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final h_2<ResponseBody, ?> b(
            Type type, Annotation[] annotations, d0_2 retrofit) {
        r7.a_2 typeToken = new r7.a_2<>(type);
        i_2 gson = this.gson;
        b0_2 adapter = gson.d(typeToken);
        return new JsonResponseBodyConverter<>(gson, adapter);
    }
}
