/*
 * Shows a card for one AppLink: on resume it fills in the title, the description and a
 * rounded-corner icon, then asks PackageManager whether the app's package is installed. It stores
 * the answer in application.appStatus and labels the button open or download to match. The button
 * and the icon both get listeners that disable them and call openOrInstall, which reads that
 * stored appStatus to either launch the app or open its store page. application must be assigned
 * before the fragment resumes, or the card content is not filled in.
 */
package app.applink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.link.AppLink
import app.link.AppStatus
import org.kp.mdk.kpapplinks.R

class AppLinkCardFragment : Fragment() {
    /**
     * Assigned by the caller; onResume and openOrInstall both overwrite its appStatus.
     */
    lateinit var application: AppLink

    /**
     * Returns a copy of image with transparent rounded corners. A black rounded rectangle as large
     * as the bitmap is drawn first, then the image is drawn over it, so a 200x200 icon stays
     * 200x200 with its corners cut on 70-pixel radius arcs.
     */
    private fun maskImage(res: Resources, image: Bitmap): BitmapDrawable {
        val output = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawARGB(0, 0, 0, 0)

        val width = image.width
        val height = image.height

        val finalRect = Rect(0, 0, width, height)
        val finalRectF = RectF(finalRect)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#000000")
        canvas.drawRoundRect(finalRectF, 70F, 70F, paint)

        // SRC_IN keeps image pixels only where the black rectangle already has alpha, so the mask
        // must be drawn before the image.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(image, finalRect, finalRect, paint)

        return BitmapDrawable(res, output)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.app_link_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When application is unset, filling in the card is skipped, but the controls below are
        // still enabled and wired.
        if (::application.isInitialized) {
            val appLinkCardView: CardView = requireView().findViewById<View>(R.id.appLinkCardView) as CardView
            val res: Resources = resources

            // appIcon must resolve to a bitmap drawable, because the result is cast to
            // BitmapDrawable before it is masked.
            val applicationIcon: BitmapDrawable = maskImage(
                res,
                (ContextCompat.getDrawable(
                        appLinkCardView.context,
                        application.appIcon
                    ) as BitmapDrawable).bitmap
            )
            requireView().findViewById<TextView>(R.id.cardTitle).text = application.appName
            requireView().findViewById<TextView>(R.id.cardDescription).text = application.appDescription
            requireView().findViewById<ImageButton>(R.id.applicationCardIcon)
                .setImageDrawable(applicationIcon)

            // Stays false when there is no context to check the installation with.
            var isInstalled = false
            if (context != null) {
                val pm = context!!.packageManager
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which lands in the catch as NOTINSTALLED.
                try {
                    pm?.getPackageInfo(application.appId.toString(),0)
                    if (pm?.getPackageInfo(application.appId.toString(),0) != null) {
                        application.appStatus = AppStatus.INSTALLED
                        isInstalled = true
                    } else {
                        application.appStatus = AppStatus.NOTINSTALLED
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    application.appStatus = AppStatus.NOTINSTALLED
                }
            }
            // isInstalled also stays false when there is no context, so the button then reads
            // download.
            when (isInstalled) {
                false -> requireView().findViewById<Button>(R.id.cardButton).text = getString(R.string.download)
                true -> requireView().findViewById<Button>(R.id.cardButton).text = getString(R.string.open)
            }
        }
        // Both listeners disable these controls on click, so every resume makes them usable again,
        // including the return from the launched app or store.
        requireView().findViewById<Button>(R.id.cardButton).isEnabled = true
        requireView().findViewById<ImageButton>(R.id.applicationCardIcon).isEnabled = true
        requireView().findViewById<Button>(R.id.cardButton).setOnClickListener(CardButtonListener(this))
        requireView().findViewById<ImageButton>(R.id.applicationCardIcon).setOnClickListener(CardIconListener(this))
    }

    companion object {
        @Suppress("DEPRECATION")
        fun openOrInstall(fragment: AppLinkCardFragment) {
            if (fragment.application.appStatus == AppStatus.INSTALLED) {
                fragment.application.appStatus = AppStatus.INSTALLED

                // getLaunchIntentForPackage returns null for a package with no launcher activity,
                // and in that case nothing is started.
                val launchIntent = fragment.context?.packageManager?.getLaunchIntentForPackage(fragment.application.appId.toString())
                if ((fragment.context != null) && (launchIntent != null)) {
                    fragment.context!!.startActivity(launchIntent, null)
                }
            } else {
                fragment.application.appStatus = AppStatus.NOTINSTALLED

                val uri = Uri.parse("market://details?id=" + fragment.application.appId)
                val goToMarketIntent = Intent(Intent.ACTION_VIEW, uri)

                try {
                    fragment.context?.startActivity(goToMarketIntent, null)
                } catch (e: ActivityNotFoundException) {
                    // When no activity handles the market scheme, the same details page is opened
                    // as an https address instead.
                    fragment.context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.application.appId)
                        ),
                        null
                    )
                }
            }
        }
    }
}
