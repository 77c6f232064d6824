/*
 * Holds one snapshot of session settings as an immutable value with nullable fields. equals,
 * hashCode and toString all read the same five fields in the same order, so two snapshots with
 * equal fields compare equal and hash alike. A field added here must also be added to the
 * constructor and to all three methods, or equal-looking snapshots will compare or hash
 * differently.
 */
package sessions.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    /**
     * Produces text such as "SessionConfigs(sessionEnabled=true, sessionSamplingRate=null, ...)",
     * with null fields printed as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SessionConfigs(sessionEnabled=");
        sb.append(this.sessionEnabled);
        sb.append(", sessionSamplingRate=");
        sb.append(this.sessionSamplingRate);
        sb.append(", sessionRestartTimeout=");
        sb.append(this.sessionRestartTimeout);
        sb.append(", cacheDuration=");
        sb.append(this.cacheDuration);
        sb.append(", cacheUpdatedTime=");
        sb.append(this.cacheUpdatedTime);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores each argument as given; null is accepted for every field.
     */
    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without comparing any field.
        if (this != obj) {
            if (!(obj instanceof SessionConfigs)) {
                return false;
            }
            final SessionConfigs other = (SessionConfigs) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
            // field matches only a null field.
            if (!Intrinsics.areEqual(this.sessionEnabled, other.sessionEnabled)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sessionSamplingRate, other.sessionSamplingRate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sessionRestartTimeout, other.sessionRestartTimeout)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cacheDuration, other.cacheDuration)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cacheUpdatedTime, other.cacheUpdatedTime)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Boolean enabled = this.sessionEnabled;
        // Starts at 0 so a null cacheUpdatedTime adds nothing to the final sum.
        int hashCode = 0;
        int hashCode2;
        if (enabled == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = enabled.hashCode();
        }
        final Double samplingRate = this.sessionSamplingRate;
        int hashCode3;
        if (samplingRate == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = samplingRate.hashCode();
        }
        final Integer restartTimeout = this.sessionRestartTimeout;
        int hashCode4;
        if (restartTimeout == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = restartTimeout.hashCode();
        }
        final Integer duration = this.cacheDuration;
        int hashCode5;
        if (duration == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = duration.hashCode();
        }
        final Long updatedTime = this.cacheUpdatedTime;
        if (updatedTime != null) {
            hashCode = updatedTime.hashCode();
        }
        // Nulls count as 0 and int arithmetic wraps on overflow. Example: with only sessionEnabled
        // set to true, Boolean.TRUE hashes to 1231 and the result is 1231 * 31^4 = 1136854351;
        // with every field null the result is 0.
        return (((((hashCode2 * 31) + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31) + hashCode;
    }
}
