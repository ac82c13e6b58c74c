#!/bin/bash
# Build step run by Maven (generate-sources): unpacks every AAR that Maven copied to target/aars (its classes onto
# the class path through target/classes, its res/ into the aapt run), compiles the app's resources with Debian's aapt
# into R classes and the .ap_ that Robolectric reads, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/assets" "$T/classes/com/android/tools"
RES_ARGS=()
PACKAGES=
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$T/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 knows ids only in the <item type="id"> form
    sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values*/*.xml
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    PACKAGES="${PACKAGES:+$PACKAGES:}$pkg"
  fi
done
python3 tools/jetify.py "$T/classes/com/scwang"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$PACKAGES" -F "$T/app.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/app.ap_
android_custom_package=com.obvotix.xianzhi
PROPS
