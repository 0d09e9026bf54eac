#!/usr/bin/env bash
# Turns the AAR dependencies that Maven resolved into things javac, aapt and Robolectric can use.
# Called by exec-maven-plugin in generate-sources (see pom.xml):
#   $1 = file with the main-scope AAR paths, in Maven's dependency order (dependency:build-classpath)
#   $2 = file with the AAR paths of all scopes (main + test), same format
#   $3 = project base dir, $4 = build dir (target), $5 = app package (for the log line only)
#   $6/$7 = minSdkVersion/targetSdkVersion put into the manifest copy when it has no <uses-sdk>
#           (with AGP they live in build.gradle; Robolectric reads targetSdk from the manifest)
#   $8 = Maven local repository (for the nested Jetifier resolve; optional)
# Produces:
#   target/classes/**            classes.jar (+ libs/*.jar) of every main-scope AAR  -> compile + test class path
#   target/test-classes/**       classes.jar (+ libs/*.jar) of every test-only AAR   -> test class path
#   target/generated-sources/r   R.java for the app package and for every AAR package that has res/
#   target/android/resources.ap_ resource APK (resources.arsc + compiled res + binary manifest) for Robolectric
# Needs: aapt + android-framework-res (Debian), unzip, perl.
set -euo pipefail
MAIN_LIST=$1; ALL_LIST=$2; BASEDIR=$3; BUILD=$4
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
WORK=$BUILD/android
SCRIPT=$(readlink -f "$0")

command -v "$AAPT" >/dev/null || { echo "android-res: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res: unzip not found (apt-get install unzip)" >&2; exit 1; }

# ---- up-to-date check: same AAR list, same script, same app res/manifest -> nothing to do
stamp=$( { echo "$*"; cat "$ALL_LIST" "$MAIN_LIST" "$SCRIPT" "$BASEDIR/tools/jetifier/Jetify.java"; cd "$BASEDIR/src/main" && find res $([ -d assets ] && echo assets) AndroidManifest.xml -type f -print0 | sort -z | xargs -0 sha1sum; } | sha1sum | cut -d' ' -f1)
if [ -f "$WORK/stamp" ] && [ "$(cat "$WORK/stamp")" = "$stamp" ] && [ -f "$WORK/resources.ap_" ] \
   && [ -d "$BUILD/generated-sources/r" ] && [ -d "$BUILD/classes/androidx" ]; then
  echo "android-res: up to date"; exit 0
fi

rm -rf "$WORK/aars" "$WORK/app-res" "$WORK/jetified" "$BUILD/generated-sources/r" "$WORK/stamp"
mkdir -p "$WORK/aars" "$BUILD/generated-sources/r" "$BUILD/classes" "$BUILD/test-classes"

split() { tr ':' '\n' < "$1" | grep -E '\.aar$' || true; }
mapfile -t MAIN < <(split "$MAIN_LIST")
mapfile -t ALL < <(split "$ALL_LIST")

# Res written for aapt2 (AARs, and an app last built by AGP 3.2+) needs a few rewrites for aapt (v1).
# Works in place on a copy.
sanitize_res() {
  local resdir=$1
  #  - <id name="x"/>  -> <item type="id" name="x"/>       (aapt v1: "Found tag id where item is expected")
  #  - <attr format=".." name="android:x"/> in a declare-styleable -> no format
  #                                                      (aapt v1: 'Attribute "android:x" has already been defined')
  find "$resdir" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
  #  - forward references (@id/x used before/outside the @+id/x that creates it) are errors in aapt v1
  #    ("No resource found that matches the given name"): declare every referenced id up front
  mkdir -p "$resdir/values"
  find "$resdir" -name '*.xml' -print0 | xargs -0 -r perl -ne '
    BEGIN { %ref = (); %def = (); }
    if ($ARGV =~ m{/values[^/]*/[^/]+$}) {
      while (m{<item\b([^>]*)>}g) { my $a = $1; $def{$1} = 1 if $a =~ /type="id"/ && $a =~ /name="([^"]+)"/; }
    }
    while (m{@\+?id/([A-Za-z0-9_.]+)}g) { $ref{$1} = 1; }
    END {
      print qq{<?xml version="1.0" encoding="utf-8"?>\n<resources>\n};
      print qq{    <item type="id" name="$_"/>\n} for grep { !$def{$_} } sort keys %ref;
      print qq{</resources>\n};
    }' > "$resdir/values/zz_aapt1_ids.xml.tmp"
  mv "$resdir/values/zz_aapt1_ids.xml.tmp" "$resdir/values/zz_aapt1_ids.xml"
}

# Pre-AndroidX AARs (classes still reference android.support.*) are rewritten with Jetifier, as AGP's
# android.enableJetifier does. Jetifier comes from Maven Central; its class path is resolved once.
JETIFIER_CP=
jetify() {
  local in=$1 out=$2
  if [ -z "$JETIFIER_CP" ]; then
    mvn -q -B -f "$BASEDIR/tools/jetifier/pom.xml" ${LOCAL_REPO:+-Dmaven.repo.local="$LOCAL_REPO"} \
        dependency:build-classpath -Dmdep.outputFile="$WORK/jetifier.cp" >&2
    JETIFIER_CP=$(cat "$WORK/jetifier.cp")
  fi
  mkdir -p "$(dirname "$out")"
  java -cp "$JETIFIER_CP" "$BASEDIR/tools/jetifier/Jetify.java" "$in" "$out"
}

# ---- the app's manifest (copied; <uses-sdk> added if missing). Library manifests are NOT merged.
MIN_SDK=${6:-21}; TARGET_SDK=${7:-29}; LOCAL_REPO=${8:-}
mkdir -p "$WORK"
if grep -q '<uses-sdk' "$BASEDIR/src/main/AndroidManifest.xml"; then
  cp "$BASEDIR/src/main/AndroidManifest.xml" "$WORK/AndroidManifest.xml"
else
  perl -0pe "s{(<manifest\\b[^>]*>)}{\$1\n    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />}" \
    "$BASEDIR/src/main/AndroidManifest.xml" > "$WORK/AndroidManifest.xml"
fi

# ---- the app's own res (copied, never touched in src/)
cp -r "$BASEDIR/src/main/res" "$WORK/app-res"
sanitize_res "$WORK/app-res"

# ---- every AAR: classes to the right class path, res to aapt
res_args=(); pkgs=()
i=0
for aar in "${ALL[@]}"; do
  i=$((i+1))
  d="$WORK/aars/$(printf %03d $i)-$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  # Pre-AndroidX library: its classes name android/support/* and never androidx/* -> jetify it.
  # (androidx.core itself keeps a few android.support.v4.* AIDL classes, hence the second test.)
  # (grep -c, not grep -q: with pipefail an early exit of grep would make the pipeline "fail")
  if [ -f "$d/classes.jar" ] \
     && [ "$(unzip -p "$d/classes.jar" '*.class' 2>/dev/null | grep -c -a 'android/support/' || true)" -gt 0 ] \
     && [ "$(unzip -p "$d/classes.jar" '*.class' 2>/dev/null | grep -c -a 'androidx/' || true)" -eq 0 ]; then
    jetify "$aar" "$WORK/jetified/$(basename "$aar")"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$WORK/jetified/$(basename "$aar")" -d "$d"
    echo "android-res: jetified $(basename "$aar")"
  fi
  dest="$BUILD/test-classes"
  for m in "${MAIN[@]}"; do [ "$m" = "$aar" ] && { dest="$BUILD/classes"; break; }; done
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize_res "$d/res"
    res_args+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

ASSETS=; [ -d "$BASEDIR/src/main/assets" ] && ASSETS="$BASEDIR/src/main/assets"
# ---- aapt: -S order is priority (first wins): app, then AARs in Maven's order (dependents first).
#      --extra-packages writes the same R (all ids) for each library package: library bytecode reads its own R.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$WORK/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$WORK/app-res" "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  ${ASSETS:+-A "$ASSETS"} \
  -J "$BUILD/generated-sources/r" \
  -F "$WORK/resources.ap_"

echo "$stamp" > "$WORK/stamp"
echo "android-res: ${#ALL[@]} AARs (${#MAIN[@]} main), R for ${5:-app} + ${#pkgs[@]} library packages"
