#!/bin/bash
# Android resources for a Maven build, with Debian's aapt (v1). Run by maven-antrun-plugin in
# generate-sources, after maven-dependency-plugin copied every AAR to <target>/aar/.
#
# usage: aapt.sh <app-package> <target-dir> <src/main-dir>
# out:   <target>/classes/**            classes.jar + libs/*.jar of each AAR (so: on every class path)
#        <target>/generated-sources/r/  R.java of the app package + one R per library package
#        <target>/resources.ap_         binary manifest + resources.arsc + res/ (+ assets) for Robolectric
# Links against Debian's API 29 framework (package android-framework-res); the libraries' resources
# that need a newer one (-v30+ folders, android:lStar and other attributes API 29 lacks) are dropped
# from their unpacked copies.
set -euo pipefail
shopt -s nullglob
PKG=$1 TARGET=$2 MAIN=$3
HERE=$(cd "$(dirname "$0")" && pwd)
JAVA=${JAVA:-java}

FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "aapt.sh: installing Debian's aapt" >&2
    (apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res) >/dev/null
  else
    echo "aapt.sh: aapt is missing: sudo apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

AAR=$TARGET/aar GEN=$TARGET/generated-sources/r CLS=$TARGET/classes
rm -rf "$GEN" && mkdir -p "$GEN" "$CLS/.aar"

ATTRS=$TARGET/framework-attrs.txt
[ -s "$ATTRS" ] || aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' |
  sed 's#.*attr/##' | sort -u > "$ATTRS"

res=(-S "$MAIN/res")   # first -S wins on duplicates: the app overrides the libraries
pkgs=() fresh=()
for f in "$AAR"/*.aar; do
  d=${f%.aar} n=$(basename "${f%.aar}")
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && unzip -qq -o "$f" -d "$d"
    [ -d "$d/res" ] && fresh+=("$d/res")
    rm -f "$CLS/.aar/$n"
  fi
  if [ ! -f "$CLS/.aar/$n" ]; then    # classes: again after a clean of target/classes alone
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLS"; fi   # KMP umbrella AARs have none
    done
    touch "$CLS/.aar/$n"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] || continue   # a library without resources needs no R class
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
done
# aapt2-only syntax in AGP-built AARs -> aapt v1 syntax (see AndroidRes.java)
if [ ${#fresh[@]} -gt 0 ]; then "$JAVA" "$HERE/AndroidRes.java" sanitize --attrs "$ATTRS" "${fresh[@]}"; fi

# aapt v1 rejects forward references (@id/x above the @+id/x that declares it; aapt2 takes them):
# declare every @+id of the app and the libraries up front, in a last, weakest -S dir.
IDS=$TARGET/generated-res/ids
mkdir -p "$IDS/values"
{ echo '<resources>'
  for r in "${res[@]}"; do [ "$r" = -S ] || echo "$r"; done |
    xargs -I{} find {} -name '*.xml' -not -path '*/values*' -print0 |
    { xargs -0 grep -ohE '@\+id/[A-Za-z0-9_.]+' || true; } | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res+=(-S "$IDS")

assets=()
for a in "$MAIN/assets" "$AAR"/*/assets; do [ -d "$a" ] && assets+=(-A "$a"); done

(set -x
 aapt package -f -m --auto-add-overlay --no-version-vectors \
   -M "$MAIN/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
   -J "$GEN" -F "$TARGET/resources.ap_")

# One R per library package (what aapt --extra-packages would write as full copies), here as empty
# subclasses of the app's R classes: library bytecode reads R fields with getstatic, which the JVM
# resolves through the superclass, and javac/kotlinc accept Lib.R.attr.x too. javac then compiles
# one R instead of one per library (27 copies = 71 MB of R.java for the prototype's libraries).
RJ=$GEN/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$RJ"
# androidx.core reads ColorStateListItem_android_lStar (API 31), dropped above: it reads the
# library's own lStar attribute, its fallback, in that place.
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$RJ"
types=$(grep -oE 'public static class [a-z_]+' "$RJ" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  f=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$f"
done
