/*
 * Shows a list of environments parsed from a resource id passed in the arguments. newInstance
 * stores that int under "jsonEnv". onViewCreated gets a fragment-scoped EnvironmentPickerViewModel
 * and the FragmentHelper, and routes both toolbar navigation and system back to
 * fragmentOnBackPressedLogic. It then has the ViewModel parse the id and fill the RecyclerView
 * inside this fragment's root view. The binding lives from onCreateView until onDestroy.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentEnvironmentPickerBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

/***
 * Description: This class is used to populate a collection created by the dev of the SDK and create
 * a view that will populate the collection to be displayed in a recyclerview. It returns the view
 * when onCreateView is called by the OS.
 */

internal class EnvironmentPickerFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is kept across configuration
     * changes.
     */
    private lateinit var viewModel: EnvironmentPickerViewModel
    internal var binding: KpcaFragmentEnvironmentPickerBinding? = null
    private lateinit var fragmentHelper: FragmentHelper

    /**
     * The call site passes SessionController.activity, not this fragment's own activity, so the
     * callback goes on that activity's dispatcher.
     */
    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.fragmentOnBackPressedLogic()
                }
            })
    }

    /**
     * Does nothing when binding is null.
     */
    private fun setEnvToolBar() {
        binding?.kpcaTopAppBarEnv?.apply {
            setNavigationOnClickListener {
                fragmentHelper.fragmentOnBackPressedLogic()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KpcaFragmentEnvironmentPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The EnvironmentPickerViewModel() instance is built only to get its class; the provider
        // returns its own retained instance.
        viewModel =
            ViewModelProvider(this).get(EnvironmentPickerViewModel()::class.java)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        setEnvToolBar()
        viewModel.let {
            handleOnBackPressed(SessionController.activity)
            val context: Context? = context
            // getInt returns 0 when the key is absent, so this block is skipped only when
            // arguments is null. The list is filled only when a context exists and parsing returns
            // an array.
            arguments?.getInt("jsonEnv")?.let { it1 ->
                context?.let { nonNullContext ->
                    it.parseJsonToEnvArray(
                        nonNullContext,
                        it1
                    )
                }?.let { it3 ->
                    viewModel.setRecycler(
                        requireView(),
                        it3
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The id is stored under "jsonEnv", the same key onViewCreated reads.
         */
        fun newInstance(jsonEnvPicker: Int) = EnvironmentPickerFragment().apply {
            arguments = Bundle().apply { putInt("jsonEnv", jsonEnvPicker) }
        }
    }
}
