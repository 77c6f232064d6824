// Stand-in for Firebase Sessions' event encoder (not served): ENCODER writes a SessionEvent as JSON.
package sessions;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class SessionEventEncoding {
    public static final DataEncoder ENCODER = new JsonDataEncoderBuilder()
            .registerEncoder(SessionEvent.class, (ObjectEncoder<SessionEvent>) (event, context) -> {
                context.add("event_type", event.eventType);
                context.add("session_id", event.sessionId);
            })
            .build();

    private SessionEventEncoding() {
    }
}
