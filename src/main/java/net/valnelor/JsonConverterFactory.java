/*
 * A Retrofit converter factory that looks up a Gson TypeAdapter for each declared request or
 * response body type. It wraps that adapter, together with the Gson instance, in the matching JSON
 * converter. The annotations are not consulted, so every body type is handled as JSON.
 */
package net.valnelor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a type such as List<String> gets an adapter
        // for its element type rather than a raw list.
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new JsonResponseBodyConverter<>(gson, adapter);
    }
}
