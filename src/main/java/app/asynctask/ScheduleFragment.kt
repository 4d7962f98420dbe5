package app.asynctask

import java.util.concurrent.ThreadFactory

class ScheduleFragment : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable)
}
