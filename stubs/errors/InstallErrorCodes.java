// Stand-in for Play app-update's install-error tables (private in the served jar): for each error code,
// what it means and its anchor on the InstallErrorCode reference page.
package errors;

import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Two maps keyed by InstallErrorCode constants, filled together through put in the static
 * initializer: names gives each code's description, and anchors gives the constant's name as text.
 */
public final class InstallErrorCodes {
    public static final Map<Integer, String> names = new HashMap<>();
    public static final Map<Integer, String> anchors = new HashMap<>();

    static {
        put(InstallErrorCode.ERROR_UNKNOWN, "An unknown error occurred.", "ERROR_UNKNOWN");
        put(InstallErrorCode.ERROR_API_NOT_AVAILABLE, "The API is not available on this device.", "ERROR_API_NOT_AVAILABLE");
        put(InstallErrorCode.ERROR_INVALID_REQUEST, "The request that was sent by the app is malformed.", "ERROR_INVALID_REQUEST");
        put(InstallErrorCode.ERROR_INSTALL_UNAVAILABLE, "The install is unavailable to this user or device.", "ERROR_INSTALL_UNAVAILABLE");
        put(InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED, "The download or install is not allowed in the current device state.", "ERROR_INSTALL_NOT_ALLOWED");
        put(InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT, "The update has not been fully downloaded yet.", "ERROR_DOWNLOAD_NOT_PRESENT");
        put(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, "The Play Store app is not installed or not the official version.", "ERROR_PLAY_STORE_NOT_FOUND");
        put(InstallErrorCode.ERROR_APP_NOT_OWNED, "The app is not owned by any user on this device.", "ERROR_APP_NOT_OWNED");
        put(InstallErrorCode.ERROR_INTERNAL_ERROR, "An internal error happened in the Play Store.", "ERROR_INTERNAL_ERROR");
    }

    private InstallErrorCodes() {
    }

    private static void put(int code, String name, String anchor) {
        names.put(code, name);
        anchors.put(code, anchor);
    }
}
