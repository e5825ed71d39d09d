#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs onto the class paths, makes and compiles R for the app
# and the AARs with aapt, and writes the test_config.properties that points Robolectric at the resources.
set -e
t=$PWD/target
rm -rf "$t/aars" "$t/gen"
mkdir -p "$t/aars" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
res=(); pkgs=()
for f in "$t"/aar-test/*.aar; do
  n=$(basename "$f" .aar); d=$t/aars/$n; out=$t/test-classes
  unzip -qo "$f" -d "$d"
  [ -f "$t/aar/$n.aar" ] && out=$t/classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ -f "$t/aar/$n.aar" ] && [ -d "$d/res" ] || continue
  grep -rlZ '<id name=' "$d/res" | xargs -0r sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g'
  grep -rlZ 'android:lStar' "$d/res" | xargs -0r sed -i '/<attr name="android:lStar"/d'
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -J "$t/gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
javac -nowarn -source 8 -target 8 -d "$t/classes" $(find "$t/gen" -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.melderen.mingjucn\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
