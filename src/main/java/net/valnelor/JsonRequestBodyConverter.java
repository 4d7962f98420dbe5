package net.valnelor;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import json.b0_2;
import json.i_2;

import kc.g_2;

import kd.h_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonRequestBodyConverter<T> implements h_2 {

    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public final i_2 gson;
    public final b0_2<T> adapter;

    public JsonRequestBodyConverter(i_2 gson, b0_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        g_2 buffer = new g_2();
        // Encodes as UTF-8 to match the charset declared in MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(new kc.h_2(buffer), StandardCharsets.UTF_8);
        s7.b_2 jsonWriter = gson.f(writer);
        adapter.b(jsonWriter, (T) value);
        // Closing before m() pushes any bytes still held by the writer into buffer; without it the
        // body could come out truncated.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.m());
    }
}
