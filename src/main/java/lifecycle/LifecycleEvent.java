/*
 * Value pairing an enum event type with the timestamp and sequence number copied from a
 * TimestampInfo at construction. Equality and hashing use all three fields.
 */
package lifecycle;

import app.timing.TimestampInfo;

public final class LifecycleEvent<T extends Enum<T>> {
    public final T eventType;
    public final long timestamp;
    public final int sequenceNumber;

    public LifecycleEvent(T type, TimestampInfo timestampInfo) {
        eventType = type;
        timestamp = timestampInfo.timestamp;
        sequenceNumber = timestampInfo.sequenceNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        Class<?> objClass = obj.getClass();

        // Type arguments are erased, so events built on different enum types pass this check and
        // are told apart only by the eventType comparison.
        if (LifecycleEvent.class != objClass) {
            return false;
        }

        LifecycleEvent<?> that = (LifecycleEvent<?>) obj;

        if (this.timestamp != that.timestamp) {
            return false;
        }

        if (this.sequenceNumber != that.sequenceNumber) {
            return false;
        }

        // Enum constants are singletons, so reference comparison suffices.
        return this.eventType == that.eventType;
    }

    @Override
    public final int hashCode() {
        int result = this.eventType.hashCode() * 31;
        long time = this.timestamp;
        // The long timestamp is folded to an int by XORing its high and low 32 bits, then combined
        // with the type hash and sequence number using multiplier 31.
        return ((result + ((int) (time ^ (time >>> 32)))) * 31) + this.sequenceNumber;
    }

    @Override
    public final String toString() {
        return "LifecycleEvent{eventType=" + this.eventType + ", timestamp=" + this.timestamp + ", sequenceNumber=" + this.sequenceNumber + '}';
    }
}
