package sessions.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Where a RemoteConfigFetcher's suspended fetch resumes once it is done.
 */
public interface FetchContinuation extends Continuation<Unit> {
}
