/*
 * Gathers app-level lookups from the package manager, the asset folder and the current build
 * environment. Signing certificates of the installed package are hashed with SHA-256 and compared
 * with a fixed set of accepted hashes, and the version name is read from the same package info.
 * Asset lookups list the asset root and return the first file whose name matches an expected
 * pattern, or an empty string. The consent domain id is chosen first by matching country values
 * against "hu" and then by environment name, through a switch for each country.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.EnvironmentHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class AppConfigUtils {
  /**
   * Only an exact, case-sensitive match counts: "hu" upper-cased with the root locale gives "HU",
   * so the one accepted name is "Config_HU.json".
   */
  private static boolean isCountryConfigFile(String filename) {
    return filename.equals(
        "Config_" + "hu".toUpperCase(Locale.ROOT) + ".json");
  }

  /**
   * The expected name depends on the environment reported at call time. For example, an
   * environment named "QA1" yields "ADBMobileConfig_qa1.json".
   */
  private static boolean isAdbConfigFile(String filename) {
    return filename.equals(
        "ADBMobileConfig_"
            + EnvironmentHelper.getEnvironmentName().toLowerCase()
            + ".json");
  }

  /**
   * Returns true as soon as one signer hash of the installed package is in the accepted list. If
   * hashing fails, getSigningHashes returns an empty list and the result is false.
   */
  public static boolean isSignatureValid(Context context) {
    List<String> signingHashes = getSigningHashes(context);

    // Entries must have the exact form getSigningHashes produces, a Base64 digest with no line
    // break, because contains compares whole strings.
    List<String> validSignatures = new ArrayList<>();
    validSignatures.add("qjQA2+A3s+mw0qnxz03j29tAUuKqnjAcD/ZGHW68ETQ=");
    validSignatures.add("qO0a/AECmm0mpiTbV/DO0vLr/gMQwiz2Rvpsh7zk1Yk=");

    // valid if any signer matches a known signature hash
    for (String sign : signingHashes) {
      if (validSignatures.contains(sign)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Country values are checked in a fixed order (AT, DE, CH, HU, IT, SI), and the first one equal
   * to "hu" decides which lookup runs. If none matches, the AT lookup is used. Every lookup
   * returns an empty string for an environment it does not list.
   */
  public static String getOneTrustDomainId() {
    if ("hu".equals(Country.COUNTRY_AT.get())) {
      return getDomainIdAt();
    } else if ("hu".equals(Country.COUNTRY_DE.get())) {
      return getDomainIdDe();
    } else if ("hu".equals(Country.COUNTRY_CH.get())) {
      return getDomainIdCh();
    } else if ("hu".equals(Country.COUNTRY_HU.get())) {
      return getDomainIdHu();
    } else if ("hu".equals(Country.COUNTRY_IT.get())) {
      return getDomainIdIt();
    } else if ("hu".equals(Country.COUNTRY_SI.get())) {
      return getDomainIdSi();
    } else {
      return getDomainIdAt();
    }
  }

  /**
   * Android 13 and later use the PackageInfoFlags overload, and earlier versions use the int-flag
   * overload. Both request no extra data, since only versionName is read.
   */
  public static String getAppVersionName(Context context) {
    String appVersionName;
    try {
      appVersionName =
          (PermissionUtils.INSTANCE.isAndroid13OrLater()
                  ? context
                      .getPackageManager()
                      .getPackageInfo(
                          context.getPackageName(), PackageManager.PackageInfoFlags.of(0))
                  : context.getPackageManager().getPackageInfo(context.getPackageName(), 0))
              .versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Callers get an empty string instead of an exception when the package cannot be found.
      appVersionName = "";
      Timber.d(e);
    }
    return appVersionName;
  }

  /**
   * Lists only the top level of the assets folder, so a matching file in a subfolder is not found.
   * If several names match, the first in listing order wins. No match, a null listing or an
   * IOException all give "".
   */
  public static String findCountryConfigFile(Context context) {
    String countryConfig = "";
    try {
      String[] assetsNames = context.getAssets().list("");
      if (assetsNames != null) {
        countryConfig =
            Stream.of(assetsNames).filter(AppConfigUtils::isCountryConfigFile).findFirst().orElse("");
      }
    } catch (IOException e) {
      Timber.d(e);
    }
    return countryConfig;
  }

  /**
   * Same lookup as findCountryConfigFile, but with the environment-dependent name, so the result
   * can change with the build environment.
   */
  public static String findAdbConfigFile(Context context) {
    String configFile = "";
    try {
      String[] assetsNames = context.getAssets().list("");
      if (assetsNames != null) {
        configFile = Stream.of(assetsNames).filter(AppConfigUtils::isAdbConfigFile).findFirst().orElse("");
      }
    } catch (IOException e) {
      Timber.d(e);
    }
    return configFile;
  }

  /**
   * Collects one hash per signer, in the order the platform returns them. Any exception, including
   * a missing SHA-256 algorithm, is logged, and the hashes gathered up to that point are returned,
   * possibly none.
   */
  @SuppressLint("PackageManagerGetSignatures")
  private static List<String> getSigningHashes(Context context) {
    List<String> hashes = new ArrayList<>();
    try {
      PackageInfo info;
      // Each request flag must match the field read below: GET_SIGNING_CERTIFICATES fills
      // signingInfo (Android 9 and later), and GET_SIGNATURES fills the older signatures array.
      if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
        info =
            context
                .getPackageManager()
                .getPackageInfo(
                    context.getPackageName(),
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
      } else if (PermissionUtils.INSTANCE.isAndroid9OrLater()) {
        info =
            context
                .getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
      } else {
        info =
            context
                .getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      }

      MessageDigest md = MessageDigest.getInstance("SHA-256");
      // Uses the same Android 9 check as the request above, so the field read is the one that
      // request populated.
      Signature[] apkContentsSigners =
          PermissionUtils.INSTANCE.isAndroid9OrLater()
              ? info.signingInfo.getApkContentsSigners()
              : info.signatures;

      for (Signature signature : apkContentsSigners) {
        // digest() resets the MessageDigest after returning, so each signer is hashed on its own
        // and not chained onto the previous one.
        md.update(signature.toByteArray());
        // Base64.DEFAULT appends a line break. Removing it leaves the 32-byte digest as a
        // 44-character string that can be compared with the accepted list.
        final String currentSignature =
            Base64.encodeToString(md.digest(), Base64.DEFAULT).replaceAll("\\n", "");
        hashes.add(currentSignature);
      }
    } catch (Exception e) {
      Timber.d("Error while checking app signature: " + e.getMessage());
    }
    return hashes;
  }

  /**
   * Maps the lower-cased environment name to a domain id: "qa1" and "qa2" share one value, as do
   * "uat" and "uat2". Any other name, for example "dev", leaves the empty string.
   */
  private static String getDomainIdAt() {
    String domainId = "";
    String appEnv = EnvironmentHelper.getEnvironmentName().toLowerCase();
    switch (appEnv) {
      case "hotfix":
        domainId = "ONETRUST_DOMAIN_ID_AT_HOTFIX";
        break;
      case "qa1":
      case "qa2":
        domainId = "ONETRUST_DOMAIN_ID_AT_QA";
        break;
      case "uat":
      case "uat2":
        domainId = "ONETRUST_DOMAIN_ID_AT_UAT";
        break;
      case "release":
        domainId = "ONETRUST_DOMAIN_ID_AT_RELEASE";
        break;
    }

    return domainId;
  }

  /**
   * Same environment mapping as getDomainIdAt, with the CH values.
   */
  private static String getDomainIdCh() {
    String domainId = "";
    String appEnv = EnvironmentHelper.getEnvironmentName().toLowerCase();
    switch (appEnv) {
      case "hotfix":
        domainId = "ONETRUST_DOMAIN_ID_CH_HOTFIX";
        break;
      case "qa1":
      case "qa2":
        domainId = "ONETRUST_DOMAIN_ID_CH_QA";
        break;
      case "uat":
      case "uat2":
        domainId = "ONETRUST_DOMAIN_ID_CH_UAT";
        break;
      case "release":
        domainId = "ONETRUST_DOMAIN_ID_CH_RELEASE";
        break;
    }
    return domainId;
  }

  /**
   * Same environment mapping as getDomainIdAt, with the DE values.
   */
  private static String getDomainIdDe() {
    String domainId = "";

    String appEnv = EnvironmentHelper.getEnvironmentName().toLowerCase();
    switch (appEnv) {
      case "hotfix":
        domainId = "ONETRUST_DOMAIN_ID_DE_HOTFIX";
        break;
      case "qa1":
      case "qa2":
        domainId = "ONETRUST_DOMAIN_ID_DE_QA";
        break;
      case "uat":
      case "uat2":
        domainId = "ONETRUST_DOMAIN_ID_DE_UAT";
        break;
      case "release":
        domainId = "ONETRUST_DOMAIN_ID_DE_RELEASE";
        break;
    }

    return domainId;
  }

  /**
   * Same environment mapping as getDomainIdAt, with the HU values.
   */
  private static String getDomainIdHu() {
    String domainId = "";

    String appEnv = EnvironmentHelper.getEnvironmentName().toLowerCase();
    switch (appEnv) {
      case "hotfix":
        domainId = "ONETRUST_DOMAIN_ID_HU_HOTFIX";
        break;
      case "qa1":
      case "qa2":
        domainId = "ONETRUST_DOMAIN_ID_HU_QA";
        break;
      case "uat":
      case "uat2":
        domainId = "ONETRUST_DOMAIN_ID_HU_UAT";
        break;
      case "release":
        domainId = "ONETRUST_DOMAIN_ID_HU_RELEASE";
        break;
    }
    return domainId;
  }

  /**
   * Same environment mapping as getDomainIdAt, with the IT values.
   */
  private static String getDomainIdIt() {
    String domainId = "";

    String appEnv = EnvironmentHelper.getEnvironmentName().toLowerCase();
    switch (appEnv) {
      case "hotfix":
        domainId = "ONETRUST_DOMAIN_ID_IT_HOTFIX";
        break;
      case "qa1":
      case "qa2":
        domainId = "ONETRUST_DOMAIN_ID_IT_QA";
        break;
      case "uat":
      case "uat2":
        domainId = "ONETRUST_DOMAIN_ID_IT_UAT";
        break;
      case "release":
        domainId = "ONETRUST_DOMAIN_ID_IT_RELEASE";
        break;
    }
    return domainId;
  }

  /**
   * Same environment mapping as getDomainIdAt, with the SI values.
   */
  private static String getDomainIdSi() {
    String domainId = "";

    String appEnv = EnvironmentHelper.getEnvironmentName().toLowerCase();
    switch (appEnv) {
      case "hotfix":
        domainId = "ONETRUST_DOMAIN_ID_SI_HOTFIX";
        break;
      case "qa1":
      case "qa2":
        domainId = "ONETRUST_DOMAIN_ID_SI_QA";
        break;
      case "uat":
      case "uat2":
        domainId = "ONETRUST_DOMAIN_ID_SI_UAT";
        break;
      case "release":
        domainId = "ONETRUST_DOMAIN_ID_SI_RELEASE";
        break;
    }
    return domainId;
  }
}
