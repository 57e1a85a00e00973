#!/bin/bash
# Called by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied the AARs to
# target/aars. Unpacks them to target/aar, puts their classes into target/classes (so they are on
# the compile and test class paths), links all resources with Debian's aapt v1 against API 29's
# framework-res into target/resources.ap_ + R.java (app and every library package), and writes
# com/android/tools/test_config.properties so Robolectric loads that resource package.
set -euo pipefail
T=$PWD/target M=$PWD/src/main
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S=() P=()
for f in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[0-9]   # API 30+ resources can't link against API 29's framework-res
    # aapt2-only syntax that aapt v1 rejects
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf "$T/aars"   # so copy-dependencies copies a fresh set next build (no stale versions)
A=(); if [ -d "$M/assets" ]; then A=(-A "$M/assets"); fi
aapt package -f -m --auto-add-overlay -M "$M/AndroidManifest.xml" -S "$M/res" "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$M/AndroidManifest.xml" "$T/resources.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
