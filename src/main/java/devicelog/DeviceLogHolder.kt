package devicelog

import org.kp.mdk.log.KaiserDeviceLog

/**
 * The device log handed out to the SDK; it forwards to the delegate that
 * KaiserLogComponentProvider installs, and drops messages until one is installed.
 */
object DeviceLogHolder : KaiserDeviceLog {
    var delegate: KaiserDeviceLog? = null

    override fun v(tag: String, msg: String) { delegate?.v(tag, msg) }
    override fun d(tag: String, msg: String) { delegate?.d(tag, msg) }
    override fun i(tag: String, msg: String) { delegate?.i(tag, msg) }
    override fun w(tag: String, msg: String) { delegate?.w(tag, msg) }
    override fun e(tag: String, msg: String) { delegate?.e(tag, msg) }
}
