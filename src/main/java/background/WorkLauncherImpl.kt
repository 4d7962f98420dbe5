package background

import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import app.background.WorkLauncher

class WorkLauncherImpl(private val processor: Processor) : WorkLauncher {

    override fun dispatch(token: StartStopToken, reason: Int) {
        processor.stopWork(token)
    }
}
