/*
 * Posts a taken or not-taken action for a drug, emitting a loading result first, then success with
 * the returned value or failure with the exception's message.
 */
package telrolin.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import com.lannotor.zaldeza.model.Drug
import zaldeza.dose.ActionResult
import zaldeza.dose.DoseUtils

class PillActionApiCoroutine(private val context: Context, private val drug: Drug, private val taken: Boolean) {

    /**
     * This parameter named context is the LiveData scope; this.context is the Android Context
     * passed to DoseUtils.
     */
    suspend fun perform(context: LiveDataScope<ActionResult<Any?>>) {
        context.emit(ActionResult.loading(null))
        try {
            val result = DoseUtils.postPillAction(this.context, this.drug, this.taken)
            context.emit(ActionResult.success(result))
        } catch (exception: Exception) {
            // An exception with a null message yields "Error Occurred!".
            context.emit(ActionResult.failure(exception.message ?: "Error Occurred!", null))
        }
    }


}
