/*
 * Shows a bottom sheet with a close icon that back presses and outside taps cannot dismiss. It
 * searches the stored announcement data for the first item of type "front_door_card". When one is
 * found, the label first gets that item's HTML message and then the consent string, with a
 * PrivacySpan over the words "Privacy Statement". Without such an item the label keeps its layout
 * text and nothing on it is clickable.
 */
package app.asynctask

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.IconTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem
import org.kp.tpmg.mykpmeds.activation.model.AppData

class BannerBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: IconTextBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.banner_bottomsheet, container, false)
        val txtView = binding.labelText
        val text = getString(R.string.sign_in_consent_text)
        binding.iconView.setOnClickListener {
            dismiss()
        }
        // Only the icon, or a successful tap on the privacy span, can close the sheet.
        isCancelable = false
        var isMobCentralObj = false

        val donModel = AppData.getInstance().getAnnouncementData(requireContext())
        var mAnnouncementsItem: AnnouncementsItem? = null
        if (donModel != null) {
            if (donModel.announcements != null) {
                if (donModel.announcements.isNotEmpty()) {
                    val mAnnouncements: List<AnnouncementsItem> = donModel.announcements
                    // The loop breaks at the first match, so any later "front_door_card" items are
                    // ignored.
                    for (items in mAnnouncements) {
                        if (items.type == "front_door_card") {
                            mAnnouncementsItem = items
                            isMobCentralObj = true
                            break
                        }
                    }
                }
            }
        }

        if (isMobCentralObj) {
            txtView.text = Html.fromHtml(
                mAnnouncementsItem!!.message,
                Html.FROM_HTML_MODE_LEGACY
            )
        }
        val spString = SpannableString(text)
        if (isMobCentralObj) {
            // The span keeps this fragment so it can start the privacy screen and dismiss the
            // sheet.
            val span = PrivacySpan(mAnnouncementsItem, this)
            // The sign-in consent string must contain this exact phrase, because indexOf is
            // case-sensitive.
            val startPosition1 = text.indexOf("Privacy Statement")
            // 17 is the length of "Privacy Statement"
            spString.setSpan(
                span,
                startPosition1,
                startPosition1 + 17,
                0
            )
            txtView.text = spString
            // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
            txtView.movementMethod = LinkMovementMethod.getInstance()
        }

        return binding.root
    }
}
