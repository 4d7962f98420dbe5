/*
 * Before the base web fragment finishes activity setup, copies each usable cookie from the secure
 * web view model into the WebView CookieManager. Each cookie is stored under a URL built from its
 * domain. Null cookies and cookies with no domain or value are skipped.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.lannotor.zaldeza.model.TTGCookie;
import com.lannotor.zaldeza.model.TTGSecureWebViewModel;

import java.net.URLEncoder;
import java.util.List;

public class CookieWebFragment
extends BaseWebFragment {
    /**
     * Holds the URL of the most recent cookie written; each pass of the loop overwrites it.
     */
    public String baseUrl;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            List<TTGCookie> list = ((TTGSecureWebViewModel) this.viewModel).getCookies();
            for (int i = 0; i < list.size(); ++i) {
                TTGCookie cookie = list.get(i);
                if (cookie == null || cookie.getDomain() == null || cookie.getValue() == null) continue;
                // Domains without a scheme are turned into an https URL
                if (!cookie.getDomain().startsWith("https://") && !cookie.getDomain().startsWith("http://")) {
                    this.baseUrl = "https://" + cookie.getDomain();
                } else {
                    this.baseUrl = cookie.getDomain();
                }
                // Only the value is URL-encoded as UTF-8, so a value of a b is stored as a+b; the
                // name is used as it is.
                String cookieString = cookie.getName() + "=" + URLEncoder.encode(cookie.getValue(), "utf-8");
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(this.baseUrl, cookieString);
                // Flushing after each cookie saves it before the next one is set.
                cookieManager.flush();
            }
        }
        catch (Exception exception) {
            // Any exception ends the loop without being rethrown. Cookies already set stay set,
            // later ones are skipped, and super.onActivityCreated still runs.
            exception.getMessage();
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
