package sessions.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionConfigSource {
     Boolean getSessionEnabled();

     Double getSessionSamplingRate();

     db.a_2 getSessionRestartTimeout();

     Object refreshSettings(Continuation<? super Unit> continuation);
}
