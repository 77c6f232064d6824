package app.install;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;

import errors.InstallErrorCodes;

import text.StringConcat;

import java.util.Locale;

public final class InstallErrorException extends ApiException {
    public InstallErrorException(int i) {
        // The message is built before the zero check, since the superclass call must come first.
        super(new Status(i, message(i)));
        if (i == 0) {
            // Zero is rejected as an error code.
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    /**
     * The code appears twice only when both maps hold it, e.g. "Install Error(7): " with nothing
     * after when 7 is missing from either map.
     */
    private static String message(int i) {
        Locale locale = Locale.getDefault();
        Object[] objArr = new Object[2];
        objArr[0] = i;
        objArr[1] = (!InstallErrorCodes.names.containsKey(Integer.valueOf(i)) || !InstallErrorCodes.anchors.containsKey(Integer.valueOf(i))) ? "" : StringConcat.concat((String) InstallErrorCodes.names.get(Integer.valueOf(i)), " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#", (String) InstallErrorCodes.anchors.get(Integer.valueOf(i)), ")");
        return String.format(locale, "Install Error(%d): %s", objArr);
    }
}
