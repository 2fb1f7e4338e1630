/*
 * Compares version strings of the form base-tag+build and returns -1, 0 or 1. compareVersions
 * splits on "-", compares the dotted bases, and then compares tags with their "+" suffix removed.
 * A version without a tag ranks above the same base with a tag. Dotted parts are compared
 * numerically when both parse as integers and as text otherwise, and trailing ".0" parts are
 * ignored.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VersionComparator {

  /**
   * Skips the leading parts that are equal as text, then decides by the first differing part, or
   * by part count when one list runs out. For example, "1.10" vs "1.9" gives 1 (10 > 9), "1.2" vs
   * "1.2.3" gives -1, and "1.0" vs "1" gives 0 after trimming.
   */
  private static int compareDottedVersions(String versionA, String versionB) {
    String[] partsA = trimTrailingZeros(versionA.split("\\."));
    String[] partsB = trimTrailingZeros(versionB.split("\\."));
    int result;
    
    int index = 0;
    while (index < partsA.length && index < partsB.length && partsA[index].equals(partsB[index])) {
      index++;
    }
    if (index < partsA.length && index < partsB.length) {
      try {
        // An empty part, as in "1..2", counts as 0.
        if (partsA[index] == null || partsA[index].trim().length() == 0)
          partsA[index] = "0";
        if (partsB[index] == null || partsB[index].trim().length() == 0)
          partsB[index] = "0";
        int diff = Integer.valueOf(partsA[index]).compareTo(Integer.valueOf(partsB[index]));
        result = Integer.signum(diff);
      } catch (NumberFormatException e) {
        // comparing text not numbers
        int diff = partsA[index].compareTo(partsB[index]);
        result = Integer.signum(diff);
      }
    } else {
      // check if versionA is the same short version as versionB
      int diff = partsA.length - partsB.length;
      result = Integer.signum(diff);
    }

    return result;
  }

  /**
   * Drops "0" parts only from the end. For example, "1.0.2.0.0" becomes 1, 0, 2, and "0.0" becomes
   * an empty array.
   */
  private static String[] trimTrailingZeros(String[] parts) {
    List<String> modifiedParts = new ArrayList<>();
    boolean zeroFinished = false;
    for (int i = parts.length - 1; i >= 0; i--) {
      if (!parts[i].equals("0") || zeroFinished) {
        modifiedParts.add(parts[i]);
        zeroFinished = true;
      }
    }
    Collections.reverse(modifiedParts);
    return modifiedParts.toArray(new String[modifiedParts.size()]);
  }

  private static String extractBaseVersion(String tag) {
    if (tag != null) {
      // For example, "rc.2+build5" becomes "rc.2".
      String[] parts = tag.split("\\+");
      if (parts.length > 0)
        return parts[0];
    }
    return null;
  }

  public static int compareVersions(String versionA1, String versionB1) {
    // Only the text between the first and second "-" is used as the tag; anything after a second
    // "-" is ignored.
    String[] partsA = versionA1.split("-");
    String[] partsB = versionB1.split("-");

    String tagA = null;
    String tagB = null;
    if (partsA.length > 1) tagA = extractBaseVersion(partsA[1]);
    if (partsB.length > 1) tagB = extractBaseVersion(partsB[1]);
    int result = compareDottedVersions(partsA[0], partsB[0]);
    if (result != 0) {
      return result;
    }
    if (tagA == null && tagB == null) {
      return 0;
    }
    // For example, "1.0" vs "1.0-beta" gives 1, so the release ranks above its pre-release.
    if (tagA == null && tagB != null) {
      return 1;
    }
    if (tagA != null && tagB == null) {
      return -1;
    }
    // Tags are compared like bases. For example, "rc.2" vs "rc.10" gives -1, since "rc" is equal
    // and 2 < 10.
    return compareDottedVersions(tagA, tagB);
  }

}
