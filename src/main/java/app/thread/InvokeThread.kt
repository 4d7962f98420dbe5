/*
 * Thread whose run method only invokes the lambda given at construction.
 */
package app.thread

/**
 * 运行传入代码块的线程
 */
class InvokeThread(private val block: () -> Unit) : Thread() {

    /**
     * 执行传入的代码块
     */
    override fun run() {
        block()
    }
}
