package sessions.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * What a RemoteConfigFetcher calls, as a suspend function, with the fetched configs.
 */
public interface FetchSuccessHandler extends Function2<JSONObject, Continuation<? super Unit>, Object> {
}
