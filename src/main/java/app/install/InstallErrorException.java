/*
 * Play services API exception for an install failure; its Status holds the nonzero error code and
 * a formatted message.
 */
package app.install;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;

import errors.InstallErrorCodes;

import java.util.Locale;

public final class InstallErrorException extends ApiException {
    public InstallErrorException(int errorCode) {
        super(new Status(errorCode, message(errorCode)));
        // The super call must come first, so the message is built before zero is rejected.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String message(int errorCode) {
        Locale locale = Locale.getDefault();
        Object[] objArr = new Object[2];
        objArr[0] = errorCode;
        // The suffix is the code's name plus a reference link only when both lookup maps hold the
        // code. Otherwise it is empty, and the message ends with "Install Error(n): " and a
        // trailing space.
        objArr[1] = (!InstallErrorCodes.names.containsKey(Integer.valueOf(errorCode)) || !InstallErrorCodes.anchors.containsKey(Integer.valueOf(errorCode))) ? "" : InstallErrorCodes.names.get(Integer.valueOf(errorCode)) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + InstallErrorCodes.anchors.get(Integer.valueOf(errorCode)) + ")";
        return String.format(locale, "Install Error(%d): %s", objArr);
    }
}
