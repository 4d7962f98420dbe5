package network;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import cookie.SessionCookieStore;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.kp.kpnetworking.request.BaseRequestConfig;

import android.util.Log;

/**
 * Runs the sign-in SDK's {@link BaseRequestConfig} requests on OkHttp, synchronously, and hands
 * back a {@link NetworkResponse}. Redirects are not followed, so callers can read the Location
 * header of a 302.
 */
public class RequestHandler {

    public static class Builder {
        public X509TrustManager trustManager;
        public SSLSocketFactory sslSocketFactory;
        public boolean enableCertCheck = true;
        /** Set by the SDK's request decorator; host names are verified whatever it holds. */
        public boolean trustAllHosts;
        public boolean logRequests;
    }

    private static final CookieJar SESSION_COOKIES = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
                httpCookie.setPath(cookie.path());
                if (cookie.persistent()) {
                    httpCookie.setMaxAge(Math.max(0, (cookie.expiresAt() - System.currentTimeMillis()) / 1000));
                }
                httpCookie.setSecure(cookie.secure());
                httpCookie.setHttpOnly(cookie.httpOnly());
                SessionCookieStore.getInstance().getCookieStore().add(url.uri(), httpCookie);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            for (HttpCookie httpCookie : SessionCookieStore.getInstance().getCookieStore().get(url.uri())) {
                cookies.add(new Cookie.Builder().name(httpCookie.getName()).value(httpCookie.getValue())
                        .domain(url.host()).build());
            }
            return cookies;
        }
    };

    private final Builder builder;

    public RequestHandler(Builder builder) {
        this.builder = builder;
    }

    public NetworkResponse execute(BaseRequestConfig config) throws IOException {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS)
                .cookieJar(SESSION_COOKIES);
        if (builder.enableCertCheck && builder.sslSocketFactory != null && builder.trustManager != null) {
            client.sslSocketFactory(builder.sslSocketFactory, builder.trustManager);
        }
        if (builder.logRequests) {
            client.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                Log.d("RequestHandler", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        HttpUrl.Builder url = HttpUrl.get(config.getUrl()).newBuilder();
        RequestBody body = null;
        if (config.getBody() != null) {
            String type = config.getHeaders().get("Content-Type");
            body = RequestBody.create(config.getBody(), MediaType.parse(type != null ? type : "application/json"));
        } else if (config.getRequestType() != BaseRequestConfig.RequestType.GET) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : config.getParams().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        if (body == null || config.getRequestType() == BaseRequestConfig.RequestType.GET) {
            for (Map.Entry<String, String> param : config.getParams().entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        switch (config.getRequestType()) {
            case POST:
                request.post(body);
                break;
            case PUT:
                request.put(body);
                break;
            case DELETE:
                request.delete(body);
                break;
            default:
                request.get();
        }
        try (Response response = client.build().newCall(request.url(url.build()).build()).execute()) {
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String name : response.headers().names()) {
                headers.put(name, response.headers(name));
            }
            ResponseBody responseBody = response.body();
            return new NetworkResponse(responseBody == null ? null : responseBody.string(), response.code(),
                    response.message(), headers);
        }
    }
}
