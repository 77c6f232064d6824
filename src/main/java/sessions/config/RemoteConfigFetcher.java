/*
 * Declares one fetch call taking options, a success handler, an error logger and a continuation.
 */
package sessions.config;

import java.util.LinkedHashMap;

public interface RemoteConfigFetcher {
     Object fetch(LinkedHashMap options, FetchSuccessHandler onSuccess, FetchErrorLogger onFailure, FetchContinuation continuation);
}
