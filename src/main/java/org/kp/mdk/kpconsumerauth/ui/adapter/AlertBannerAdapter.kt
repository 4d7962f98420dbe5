/*
 * Binds each Alert to a banner row in a RecyclerView. Each bind gives the row its own background
 * copy, then tints it, sets its corner radius, fills the title and message in English or Spanish,
 * shows or hides the image, and sets up the click handling. A tap validates the URL, opens it with
 * an ACTION_VIEW intent and logs an analytics event. Every optional part gets its visibility set
 * on each bind, so a recycled row keeps nothing from an earlier alert.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.util.regex.Pattern
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AccessibleImage
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.LocalizableString
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class AlertBannerAdapter(internal val alertList: List<Alert>, val context: Context, val view: View) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "AlertBannerAdapter"

    override fun getItemCount(): Int {
        return alertList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alert = alertList[position]

        // Rows from one layout share a drawable constant state, so tinting it directly would
        // recolor every row. newDrawable plus mutate gives this row a private copy. If
        // constantState is null, the existing background is tinted in place.
        val dBackground = holder.itemView.background.constantState?.newDrawable()
        val mutableDrawable = dBackground?.mutate()

        if (mutableDrawable != null) {
            holder.itemView.background = mutableDrawable
        }

        setDrawableBackgroundColor(holder.itemView, holder.itemView.background, alert.backgroundColorRes)
        // Dimensions come from the adapter's view, not from the row. The background must be a
        // GradientDrawable for the cast in setDrawableCornerRadius to succeed.
        setDrawableCornerRadius(view, holder.itemView.background, alert.cornerRadiusRes)

        val alertTitleTextView: TextView = holder.itemView.findViewById(R.id.alert_title)
        setText(alertTitleTextView, alert.title)

        val alertSummaryTextView: TextView = holder.itemView.findViewById(R.id.alert_message)
        setText(alertSummaryTextView, alert.message)

        val alertImageView: ImageView = holder.itemView.findViewById(R.id.alert_image) as ImageView
        setImage(alertImageView, alert.image)
        setOnClick(holder.itemView, alert)
        holder.itemView.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.kpca_frontdoor_alert, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null colorRes falls back to kpca_alert_background.
     */
    internal fun setDrawableBackgroundColor(view: View, background: Drawable, colorRes: Int?) {
        if (colorRes != null) {
            background.setTint(ContextCompat.getColor(view.context, colorRes))
        } else {
            background.setTint(ContextCompat.getColor(view.context, R.color.kpca_alert_background))
        }
    }

    /**
     * A null cornerRadiusRes falls back to kpca_layout_dimen_16, read as density-scaled pixels.
     */
    internal fun setDrawableCornerRadius(view: View, background: Drawable, cornerRadiusRes: Int?) {
        if (cornerRadiusRes != null) {
            (background as GradientDrawable).cornerRadius = view.resources.getDimension(cornerRadiusRes)
        } else {
            (background as GradientDrawable).cornerRadius = view.resources.getDimension(R.dimen.kpca_layout_dimen_16)
        }
    }

    internal fun setImage(imageView: ImageView, image: AccessibleImage?) {
        if (image != null) {
            imageView.setImageResource(image.imageRes)
            imageView.visibility = View.VISIBLE
            imageView.contentDescription = image.imageDescription
        } else {
            imageView.visibility = View.GONE
            imageView.contentDescription = null;
        }
    }

    /**
     * The chevron shows only for alerts with a URL. Clearing the listener matters because a
     * recycled row may still hold an earlier alert's listener. The analytics event fires after
     * alertUrlHandler even when validation fails and nothing opens.
     */
    internal fun setOnClick(itemView: View, alert: Alert) {
        if (alert.url != null) {
            itemView.setOnClickListener { view ->
                alertUrlHandler(view, alert)
                DaggerWrapper.getComponent(context).getKPAnalytics().trackEventWithDefaults("Banner Alert Opened")
            }
            (itemView.findViewById(R.id.alert_chevron) as ImageView).visibility = View.VISIBLE
        } else {
            (itemView.findViewById(R.id.alert_chevron) as ImageView).visibility = View.GONE
            itemView.setOnClickListener(null)
        }
    }

    internal fun setText(textView: TextView, localizedString: LocalizableString?) {
        if (localizedString != null) {
            // The comparison ignores case, so "ES" picks spanishString. Any other value, such as
            // "es-MX", gets englishString.
            val text = if (LocaleUtils.getAppLanguage().equals("es", true)) {
                localizedString.spanishString
            } else {
                localizedString.englishString
            }
            textView.text = text
            textView.visibility = View.VISIBLE
        } else {
            textView.text = ""
            textView.visibility = View.GONE
        }
    }

    internal fun alertUrlHandler(view: View, alert: Alert) {
        val alertUrl = alert.url
        if (alertUrl != null && urlValid(alertUrl)) {
            openUrlInBrowser(view, alertUrl)
        }
    }

    internal fun openUrlInBrowser(view: View, url: URL) {
        val baseWebIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url.toString())
        )
        ContextCompat.startActivity(view.context, baseWebIntent, null)
    }

    internal fun urlValid(url: URL): Boolean {
        val urlRegex = "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"

        if (Pattern.matches(urlRegex, url.toString())) {
            return true
        }

        return false
    }
}
