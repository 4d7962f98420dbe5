/*
 * Reads a response body as one JSON value. The adapter reads through a Gson-configured JsonReader
 * over the body's character stream, and the body is closed whether reading succeeds or fails.
 */
package net.valnelor;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody body) throws IOException {
        Reader reader = body.charStream();
        Gson gson = this.gson;
        gson.getClass();
        JsonReader jsonReader = gson.newJsonReader(reader);

        T result;
        try {
            result = adapter.read(jsonReader);
            // the whole document has to be read
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                // Trailing content after one value, such as a second object, fails here with
                // JsonIOException instead of being ignored.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Closing in finally releases the body even when the adapter or the trailing-content
            // check throws.
            body.close();
        }
        return result;
    }
}
