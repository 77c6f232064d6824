/*
 * Contract for session setting sources; ManifestSessionConfigs returns null from a getter when its
 * key is absent.
 */
package sessions.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionConfigSource {
     Boolean getSessionEnabled();

     Double getSessionSamplingRate();

     kotlin.time.Duration getSessionRestartTimeout();

     Object refreshSettings(Continuation<? super Unit> continuation);
}
