package install.errors;

import kotlinx.threadctx.StringUtils;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

import api.ApiStatusException;
import installmodel.InstallErrorCodes;

/**
 * Carries a non-zero install error code as its status, with a readable message and,
 * for known codes, a reference link.
 */
public final class InstallErrorException extends ApiStatusException {

  /**
   * Returns an exception with the given error code as its status code.
   *
   * <p>If errorCode is 0, an {@code IllegalArgumentException} will be thrown
   */
  public InstallErrorException(int errorCode) {
    super(new Status(errorCode, formatMessage(errorCode)));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  private static String formatMessage(int errorCode) {
    String details = "";
    if (InstallErrorCodes.errorMessages.containsKey(errorCode)
        && InstallErrorCodes.errorAnchors.containsKey(errorCode)) {
      details = StringUtils.concat((String) InstallErrorCodes.errorMessages.get(errorCode),
          " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
          (String) InstallErrorCodes.errorAnchors.get(errorCode), ")");
    }
    return String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, details);
  }
}
