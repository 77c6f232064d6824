/*
 * Abstract base for a web page screen binding that keeps its ad banner, toolbar, title text and
 * WebView as final fields, each set once by the constructor; it declares no data variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
   public final AdView adView;
   public final Toolbar toolbar;
   public final TextView titleText;
   public final WebView webView;

   public WebViewBaseBinding(Object bindingComponent, View view, AdView adView, Toolbar toolbar, TextView titleText, WebView webView) {
      super(bindingComponent, view, 0);
      this.adView = adView;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.webView = webView;
   }
}
