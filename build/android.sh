#!/usr/bin/env bash
# Build step run by Maven (generate-sources), given the build directory (target): unpacks each AAR
# that the dependency plugin copied to target/aars, puts its classes.jar into target/classes (Maven
# puts no AAR on a class path), and runs Debian's aapt on the app's resources and the AARs' to make R (the app's and the
# libraries', --extra-packages) and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=${1:-$root/target}
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  unzip -q -o "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# Robolectric reads this from the class path to find the manifest, resources and assets.
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/app.ap_
android_custom_package=cyvobex.familyphotoframe.familyphotocollage
PROPS
