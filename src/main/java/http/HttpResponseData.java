package http;

import java.net.CookieStore;

/** What a cookie-keeping request leaves behind: the cookies that the server set. */
public class HttpResponseData {
    public CookieStore cookieStore;
}
