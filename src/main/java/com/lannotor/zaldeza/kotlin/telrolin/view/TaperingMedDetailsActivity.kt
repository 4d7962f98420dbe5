package com.lannotor.zaldeza.kotlin.telrolin.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import app.databinding.TaperingMedDetailsBinding
import zaldeza.dose.DoseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listeners.BaseStateActivity
import org.kp.tpmg.mykpmeds.activation.model.User
import app.util3.AppUtils
import telrolin.viewmodel.TaperingMedDetailsViewModel

class TaperingMedDetailsActivity : BaseStateActivity() {

    private lateinit var viewModel: TaperingMedDetailsViewModel

    private lateinit var binding: TaperingMedDetailsBinding
    private lateinit var userId: String
    private var user: User? = null

    /**
     * userId and viewModel are lateinit and must be assigned before this call.
     */
    private fun loadUser() {
        user = viewModel.repository.getUser(userId)
    }

    /**
     * With no user loaded, the label keeps its current text. The nickname is passed before the
     * first name.
     */
    private fun updateNickname() {
        if (user != null) {
            val nickName: String? = user?.nickName
            val firstName: String? = user?.firstName
            binding.mIconText.text = AppUtils.firstNonBlank(nickName, firstName)
        }
    }


    /**
     * The overdue update finishes on IO before the result is set. setResult and finish then run on
     * Main.
     */
    private suspend fun finishWithResult(intent: Intent) {
        withContext(Dispatchers.IO) {
            DoseUtils.updateOverdueTelroLin(this@TaperingMedDetailsActivity)
        }
        withContext(Dispatchers.Main) {
            intent.putExtra("isTaperingMedQuickViewShown", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    //collapse view
    private class SizeAnimation(
        private val _size: Int,
        private val _view: View
    ) : Animation() {

        /**
         * Height shrinks from _size toward 0; with _size 200 at 0.25 it is 200 - 50 = 150. The
         * last frame switches to WRAP_CONTENT.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

            _view.layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                _size - (_size * interpolatedTime).toInt()
            }
            _view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    //expand view
    private class ExpandAnimation(
        private val _size: Int,
        private val _view: View
    ) : Animation() {
        /**
         * Height grows from 0; with _size 200 at 0.25 it is 50. The last frame switches to
         * WRAP_CONTENT.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

            _view.layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (_size * interpolatedTime).toInt()
            }
            _view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }


}
