/*
 * Declares the views of a web view screen, which are a container, a divider view and the WebView,
 * and holds no binding variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout mContainer;
    @NonNull
    public final View mDivider;
    @NonNull
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, View divider, RelativeLayout container, WebView webView) {
        // The 0 tells the base binding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.mDivider = divider;
        this.mContainer = container;
        this.webView = webView;
    }

}
