#!/usr/bin/env bash
# Android resource step of the Maven build: run by exec-maven-plugin in generate-sources (pom.xml),
# after maven-dependency-plugin copied the AARs (initialize) to target/aar/main and target/aar/test.
# Needs Debian packages: aapt android-framework-res unzip.
#  1. unpacks each AAR (and the pull-to-refresh apklib) into target/aars/<groupId>.<artifactId>-<version>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes; test-scope AARs
#     (androidx.test:monitor, espresso-idling-resource) into target/test-classes; an apklib's src/ is
#     copied to target/generated-sources/apklib (a source root, see pom.xml)
#  3. aapt: R.java for the app package, the project's other R packages and every AAR's package
#     -> target/generated-sources/r; compiled resources + binary manifest -> target/resources.ap_
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."

APP_PACKAGE=com.galvetro                       # must equal package= in the manifest
PROJECT_EXTRA_PACKAGES=(com.normetix.common com.fenlenix.agriculturaltechnologycloud com.fenlenix.farmnanniesopenclass cn.jzvd me.iwf.photopicker)
MANIFEST=src/main/AndroidManifest.xml
RES_DIRS=(src/main/res)
ASSETS_DIR=src/main/assets
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt or $FRAMEWORK_RES missing: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

res_args=()
for r in "${RES_DIRS[@]}"; do res_args+=(-S "$r"); done
packages=("${PROJECT_EXTRA_PACKAGES[@]}")

rm -rf "$T/aars" "$T/generated-sources/apklib"
mkdir -p "$T/generated-sources/apklib"
for scope in main test; do
  if [ "$scope" = test ]; then out=$T/test-classes; else out=$T/classes; fi
  mkdir -p "$out"
  for aar in "$T/aar/$scope"/*.aar "$T/aar/$scope"/*.apklib; do
    [ -e "$aar" ] || continue
    d=$T/aars/$(basename "$aar")
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ -d "$d/src" ]; then cp -r "$d/src/." "$T/generated-sources/apklib/"; fi
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done

assets_args=()
if [ -d "$ASSETS_DIR" ]; then assets_args=(-A "$ASSETS_DIR"); fi

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
# Several -S: the first match wins, the later ones are overlays; --auto-add-overlay lets an overlay
# add resources the earlier dirs lack. -m -J writes <package>/R.java for the manifest package and
# for each --extra-packages entry, all with the same ids.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

# Robolectric reads this class-path resource (the "build system API").
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
