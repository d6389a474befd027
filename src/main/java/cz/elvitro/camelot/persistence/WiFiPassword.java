/*
 * Wi-Fi credential entry that renders itself two ways: getConfigString builds the WIFI: payload
 * used in Wi-Fi QR codes, escaping SSID and password through escapeForWiFiQrCode, and
 * getExportText builds localized plain text. equals compares all four fields.
 */
package cz.elvitro.camelot.persistence;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class WiFiPassword extends PasswordBase {

  private String ssid;
  private String password;
  private Boolean isHidden;
  private String authType;

  public WiFiPassword(String ssid, String password, Boolean isHidden, String authType) {
    super();

    this.ssid = ssid;
    this.password = password;
    this.isHidden = isHidden;
    this.authType = authType;
  }

  public String getSsid() {
    return ssid;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public Boolean getHidden() {
    return isHidden;
  }

  public void setHidden(Boolean hidden) {
    isHidden = hidden;
  }

  public String getAuthType() {
    return authType;
  }

  public void setAuthType(String authType) {
    this.authType = authType;
  }

  /**
   * Null or empty authType, ssid or password become empty fields, and authType is not escaped;
   * e.g. authType WPA, ssid My;Net, password a:b, hidden true give
   * WIFI:T:WPA;S:My\;Net;P:a\:b;H:true;.
   */
  public String getConfigString() {
    return String.format(
        "WIFI:T:%s;S:%s;P:%s;H:%s;",
        TextUtils.isEmpty(authType) ? "" : authType,
        TextUtils.isEmpty(ssid) ? "" : escapeForWiFiQrCode(ssid),
        TextUtils.isEmpty(password) ? "" : escapeForWiFiQrCode(password),
        isHidden
    );
  }

  /**
   * Escapes the characters that have a special meaning in a WiFi QR code string.
   */
  String escapeForWiFiQrCode(String text) {
    // Backslash must be replaced first, otherwise the backslashes inserted for the later
    // characters would be doubled again; e.g. a\;b becomes a\\\;b.
    return text.replace("\\", "\\\\").replace("\"", "\\\"").replace(";", "\\;").replace(":", "\\:").replace(",", "\\,");
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // An object of another type, or null, is never equal.
    if (!(obj instanceof WiFiPassword)) {
      return false;
    }
    WiFiPassword other = (WiFiPassword) obj;
    // TextUtils.equals treats two null strings as equal and a null and a non-null string as
    // different.
    return TextUtils.equals(this.ssid, other.ssid) &&
        TextUtils.equals(this.password, other.password) &&
        TextUtils.equals(this.authType, other.authType) &&
        this.isHidden == other.isHidden;
  }

  @Override
  public String getExportText() {
    // Values are written unescaped, one labelled line per field; %b prints false when isHidden is
    // null.
    return String.format("%s: %s\n", CamelotApplication.localize(R.string.wifipass_ssid_title), ssid) +
      String.format("%s: %s\n", CamelotApplication.localize(R.string.wifipass_password_title), password) +
      String.format("%s: %s\n", CamelotApplication.localize(R.string.wifipass_encryption_title), authType) +
      String.format("%s: %b", CamelotApplication.localize(R.string.wifipass_hidden_title), isHidden);
  }
}
