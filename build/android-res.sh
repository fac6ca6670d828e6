#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#     into target/aars/<artifact>-<version>/
#  2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (AARs only on the test class path), where kotlinc, javac and surefire see them
#  3. normalises AAR resources that aapt2 accepts but Debian's aapt (v1, Android 10) rejects
#  4. runs aapt once over the app's res/ and every AAR's res/ (app first, so it wins), writing
#     - target/generated-sources/r/**/R.java : R of the app package + R of every library package whose
#       classes reference <package>/R$... (found by scanning the bytecode)
#     - target/resources.ap_               : resources.arsc + compiled XML + manifest + assets (for Robolectric)
#     - target/R.txt                       : symbol list
#
# Usage: android-res.sh <basedir> <build-directory> <app-package> [<more-R-packages, colon-separated>]
#   app-package: package of the app's R (aapt --custom-package); the optional 4th argument names further
#   packages that need an R with the same content (e.g. code importing another package's R).
set -euo pipefail

BASEDIR=$1
TARGET=$2
APP_PACKAGE=$3
MORE_R_PACKAGES=${4:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-35}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

AARS=$TARGET/aars
rm -rf "$AARS"
mkdir -p "$AARS" "$TARGET/classes" "$TARGET/test-classes"

# extract_classes <aar dir> <dest>: classes.jar and libs/*.jar contents, without their manifests
extract_classes() {
  local dir=$1 dest=$2 jar
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$dest"
  done
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/META-INF/versions" "$dest/module-info.class"
}

# aapt (v1) rejects three things that aapt2 accepts and that AARs (and nav graphs) contain:
#  - <id name="x"/> in values                          -> <item type="id" name="x"/>
#  - format="..." on an android: attr in a styleable   -> dropped ("Attribute "android:alpha" has already been defined")
#  - @id/x naming an id that is declared (@+id) later -> @+id/x ("No resource found that matches the given name")
aapt1_compat() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}

RES_DIRS=()
for scope in main test; do
  [ -d "$TARGET/aar/$scope" ] || continue
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$AARS/$name
    [ -d "$dir" ] && continue            # a test-scope copy of an AAR already unpacked for main
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ "$scope" = main ]; then extract_classes "$dir" "$TARGET/classes"; else extract_classes "$dir" "$TARGET/test-classes"; fi
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      aapt1_compat "$dir/res"
      RES_DIRS+=(-S "$dir/res")
    fi
  done
done

# Library packages whose code reads its own R (or another library's R): scan the extracted bytecode.
EXTRA_PACKAGES=$(
  for jar in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -p "$jar" '*.class' 2>/dev/null || true
  done | LC_ALL=C grep -a -oE '[A-Za-z_][A-Za-z0-9_/]*/R\$[a-z]+' | sed -E 's#/R\$[a-z]+$##' | LC_ALL=C sort -u \
       | grep -v -x -e android -e "${APP_PACKAGE//./\/}" | tr / . | paste -sd: -
)
[ -n "$MORE_R_PACKAGES" ] && EXTRA_PACKAGES=$EXTRA_PACKAGES:$MORE_R_PACKAGES

# aapt (v1) does not know the res/navigation type (aapt2 does): stage the app's res/ with navigation*/
# moved to xml*/ and @navigation/ references rewritten to @xml/; R.navigation is added back below.
APP_RES=$TARGET/res-app
rm -rf "$APP_RES"
cp -rL "$BASEDIR/src/main/res" "$APP_RES"
NAV_NAMES=()
for nav in "$APP_RES"/navigation "$APP_RES"/navigation-*; do
  [ -d "$nav" ] || continue
  xml=$APP_RES/xml${nav#"$APP_RES"/navigation}
  mkdir -p "$xml"
  for f in "$nav"/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$xml/$n.xml" ] && { echo "res/navigation and res/xml both hold $n.xml" >&2; exit 1; }
    mv "$f" "$xml/"
    NAV_NAMES+=("$n")
  done
  rmdir "$nav"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  grep -rlF '@navigation/' "$APP_RES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt1_compat "$APP_RES"

GEN=$TARGET/generated-sources/r
rm -rf "$GEN"
mkdir -p "$GEN"
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${RES_DIRS[@]}" \
  "${ASSETS[@]}" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$EXTRA_PACKAGES" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -J "$GEN" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"

# R.navigation.<graph> in the app's R classes, with the ids aapt gave the graphs as xml resources
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  NAV_CLASS=$TARGET/R.navigation.java.part
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do
      id=$(awk -v n="$n" '$1 == "int" && $2 == "xml" && $3 == n { print $4 }' "$TARGET/R.txt")
      echo "        public static final int $n=$id;"
    done
    echo "    }"
    echo "}"
  } > "$NAV_CLASS"
  for pkg in "$APP_PACKAGE" ${MORE_R_PACKAGES//:/ }; do
    R_JAVA=$GEN/${pkg//.//}/R.java
    sed -i '$ d' "$R_JAVA"             # drop the closing brace of class R ...
    cat "$NAV_CLASS" >> "$R_JAVA"      # ... and close it after the navigation class
  done
  rm "$NAV_CLASS"
fi

echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes ($APP_PACKAGE + ${EXTRA_PACKAGES//:/ }), $(du -h "$TARGET/resources.ap_" | cut -f1) resources.ap_"
