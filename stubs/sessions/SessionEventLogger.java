// Stand-in for Firebase Sessions' transport event logger (not served): owns the transformer that encodes
// session events for transport; nothing here calls a member of it.
package sessions;

public final class SessionEventLogger {
}
