#!/usr/bin/env bash
# Unpacks the AARs Maven copied, puts their classes on the class paths, and links the resources with
# aapt v1: one resource apk for Robolectric and one R for the app package and every extra package.
# Usage: android-res.sh BASEDIR TARGET APP_PKG EXTRA_PKGS FRAMEWORK_APK RES_APK JETIFIER_CP
set -euo pipefail
base=$1 target=$2 app_pkg=$3 extra=$4 framework=$5 res_apk=$6 jetifier_cp=$7

unpack() { # $1 = aar folder (main|test), $2 = classes output
  local kind=$1 out=$2
  mkdir -p "$out" "$target/aar/x-$kind"
  for aar in "$target/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    local name dir
    name=$(basename "$aar" .aar)
    dir="$target/aar/x-$kind/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      case "$name" in
        androidx.*|com.google.android.material.*) ;;
        *) if [ -f "$dir/classes.jar" ] && unzip -l "$dir/classes.jar" >/dev/null 2>&1 &&
              unzip -p "$dir/classes.jar" | grep -ac 'android/support/' >/dev/null; then
             java -cp "$jetifier_cp" "$base/scripts/Jetify.java" "$aar" "$target/aar/jetified.aar"
             rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$target/aar/jetified.aar" -d "$dir"
           fi ;;
      esac
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          's/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$out" -x "META-INF/*" || [ $? -eq 11 ]
    done
  done
}

unpack main "$target/classes"
unpack test "$target/test-classes"

args=(-S "$base/src/main/res")
pkgs=$extra
for dir in "$target/aar/x-main"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  fi
done
mkdir -p "$target/generated-sources/r" "$(dirname "$res_apk")"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" -J "$target/generated-sources/r" --custom-package "$app_pkg" \
  --extra-packages "${pkgs#:}" -F "$res_apk"
