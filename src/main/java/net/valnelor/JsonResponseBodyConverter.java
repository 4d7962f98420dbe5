package net.valnelor;

import java.io.IOException;
import java.io.Reader;

import json.b0_2;
import json.i_2;
import json.o_2;

import kd.h_2;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter<T> implements h_2 {
    public final i_2 gson;
    public final b0_2<T> adapter;

    public JsonResponseBodyConverter(i_2 gson, b0_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Reader reader = body.charStream();
        i_2 gson = this.gson;
        // Fails with NullPointerException when no gson was given.
        gson.getClass();
        s7.a_2 jsonReader = new s7.a_2(reader);
        jsonReader.s = gson.k;

        Object result;
        try {
            // Leftover content after the first value makes the conversion fail instead of being
            // ignored.
            result = adapter.a(jsonReader);
            // the whole document has to be read
            if (jsonReader.c0() != 10) {
                throw new o_2("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether parsing succeeds or throws.
            body.close();
        }
        return result;
    }
}
