/*
 * Value holding one user agent and its list of used dates. It compares equal to any HeartBeatInfo
 * with the same agent and dates.
 */
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = false;
        if(o == this) {
            return true;
        }
        // Equality accepts any HeartBeatInfo, not just this class, comparing agent and dates
        // through the getters.
        if(o instanceof HeartBeatInfo) {
            if (this.userAgent.equals(((HeartBeatInfo) o).getUserAgent()) && this.usedDates.equals(((HeartBeatInfo) o).getUsedDates())) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The agent's hash is XORed with 1000003 and multiplied by it, then XORed with the list's
        // hash. Both inputs are the fields equals compares, so equal results hash equally.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
