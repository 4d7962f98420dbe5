/*
 * Turns each reported session event into a telemetry message and queues it, unless the feature
 * gate is off. The message carries the session id passed through the hasher, a timestamp built
 * from the event start and the launch flag, the current config version, the elapsed-clock source,
 * and two time offsets computed from that timestamp.
 */
package app.analytics2;

import app.util.StringHasher;

import events.EventObserver2;
import events.SessionEvent;

import telemetry.Config;
import telemetry.EventQueue;
import telemetry.FeatureGate;

import timing.Timestamp;

import app.session.SessionManager;

import clock.ElapsedClock;

public final class TelemetryReporter implements EventObserver2 {

    public final OffsetCalculator cache = new OffsetCalculator();
    public final StringHasher hasher = new StringHasher(0);

    @Override
    public final void report(SessionEvent event, boolean launch) {
        // The gate is checked first, so when it is off no session lookup, hashing or queueing
        // happens.
        if (!FeatureGate.isEnabled()) { return; }

        String info = SessionManager.getInstance().sessionId;
        String maybeID = null;

        // With no session id, hashedId stays null and the message is still sent.
        if (info != null) {
            maybeID = hasher.hash(info);
        };

        Timestamp timestamp = Timestamp.create(!launch, event.start.startTime.micros);
        int version = Config.current.version;

        // Worked example: timestamp 1000, start 1500 and end 4000 give openToClick 500 and
        // clickToClose 4000 - 500 - 1000 = 2500, so the second offset always equals end minus
        // start.
        long offsetOpenToClick = event.start.startTime.micros - timestamp.micros;
        long offsetClickToClose = event.end.endTime.micros - offsetOpenToClick - timestamp.micros;
        int timeSource = ElapsedClock.source();
        TelemetryEvent.Builder payload = new TelemetryEvent.Builder();
        payload.hashedId = maybeID;
        payload.timestamp = timestamp;
        payload.version = version;
        payload.timeSource = timeSource;
        payload.openToClick = offsetOpenToClick;
        payload.clickToClose = offsetClickToClose;
        payload.details = event.details;
        TelemetryEvent message = new TelemetryEvent(payload);

        // prepare is called on the shared queue before each enqueue.
        EventQueue.INSTANCE.prepare();
        EventQueue.enqueue(message, 16);
    }
}
