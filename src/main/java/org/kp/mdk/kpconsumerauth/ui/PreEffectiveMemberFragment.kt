/*
 * Shows a welcome screen for a pre-effective member, built from a User passed in the fragment
 * arguments. newInstance stores the user under the key "user"; onCreateView reads it back and
 * inflates the view binding, and onViewCreated then sets up the toolbar and back handling and
 * fills in the name and coverage date. The user argument must be present, since mUser is assigned
 * only in onCreateView and read in onViewCreated.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentPemBinding
import org.kp.mdk.kpconsumerauth.model.User

class PreEffectiveMemberFragment : Fragment() {

    private lateinit var mUser: User
    internal var binding: KpcaFragmentPemBinding? = null

    /**
     * Returns empty extras, so view models created with this fragment as owner get no creation
     * extras from it.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    companion object {
        fun newInstance(user: User): PreEffectiveMemberFragment {
            val fragment = PreEffectiveMemberFragment()
            val bundle = Bundle()
            bundle.putSerializable("user", user)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A null or blank preferred name falls back to firstName, which may itself be null;
     * setPreferredName then uses a string resource instead.
     */
    internal fun getUserName(user: User) : String? = user.preferredName.takeIf { !it.isNullOrBlank() }  ?: user.firstName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            var user: User? = null
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // with a safe cast, giving null for a value of another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                user = it.run {
                    getSerializable("user", User::class.java)
                }
            } else {
                @Suppress("DEPRECATION")
                user = it.getSerializable("user") as? User
            }
            user?.let {user ->
                mUser = user
            }
        }
        binding = KpcaFragmentPemBinding.inflate(inflater, container, false)
        val view = binding?.root
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is nullable and cleared here, so every helper reaches views through safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleOnBackPressed(SessionController.activity)
        setPreferredName(mUser)
        setCoverageContent(mUser)
    }

    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        // Tied to the view lifecycle, so the callback is removed with the view; back finishes the
        // host activity rather than popping this fragment.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    SessionController.activity.finish()
                }
            }
        )
    }

    private fun setupToolbar() {
        binding?.toolbar?.let {
            it.setTitle(R.string.kpca_pem_welcome_title)
            val navigationIcon = it.navigationIcon
            navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE, BlendModeCompat.SRC_ATOP
            )

            it.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
                activity?.finish()
            }
        }
    }

    private fun setPreferredName(user: User) {
        val userName = getUserName(user) ?: resources.getString(R.string.kpca_user_string)

        binding?.preferredName?.text = resources.getString(R.string.kpca_pem_salute, userName)
    }

    private fun setCoverageContent(user: User) {
       val pemDate =  user.newMemberEffectiveDate

        // A null or blank date hides the whole coverage group; otherwise the date string is shown
        // as stored, without formatting.
        if (pemDate.isNullOrBlank()) {
            binding?.pemContentCoverageGroup?.visibility = View.GONE
        } else {
            binding?.coverageContent?.text = pemDate
        }
    }

}
