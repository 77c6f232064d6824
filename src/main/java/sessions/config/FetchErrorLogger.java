/*
 * Logs a failed remote config fetch as a suspend lambda that takes a message and a continuation.
 * invoke builds a fresh instance through create, which stores the message, then runs invokeSuspend
 * at once with Unit, so the log line is written before invoke returns.
 */
package sessions.config;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class FetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create; its string form ends the log message, and a null here prints as "null".
    public Object errorMessage;

    public FetchErrorLogger(Continuation<? super FetchErrorLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object message, Object continuation) {
        // The message must be a String, or this cast throws ClassCastException.
        final FetchErrorLogger fetchErrorLogger = (FetchErrorLogger) (Object) create((String) message, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        fetchErrorLogger.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        final FetchErrorLogger logger = new FetchErrorLogger((Continuation) continuation);
        logger.errorMessage = obj;
        return (Continuation<Unit>) (Continuation) logger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj is a failed Result; invoke passes Unit, so the body goes on to log.
        kotlin.ResultKt.throwOnFailure(obj);

        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + this.errorMessage);
        return Unit.INSTANCE;
    }
}
