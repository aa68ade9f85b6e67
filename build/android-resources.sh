#!/usr/bin/env bash
# Unpacks the AARs and the apklib that Maven copied into target/aar, puts their classes on the
# class path, and has Debian's aapt compile src/main/res with theirs into R classes and one
# resource table that Robolectric reads (test_config.properties).
set -euo pipefail
base=$1; target=$2
aar=$target/aar; classes=$target/classes
mkdir -p "$classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=(); packages=(com.alletia.aclmarykay com.alletia.sdatamanager)
for f in "$aar"/*.aar; do
  name=$(basename "$f" .aar); dir=$aar/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && (cd "$dir" && jar xf "$f"); fi
  out=$classes; [ "$name" = monitor ] && out=$target/test-classes
  (cd "$out" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
lib=$aar/library
if [ ! -d "$lib" ]; then mkdir -p "$lib" && (cd "$lib" && jar xf "$aar/library.apklib"); fi
# its IcsLinearLayout narrows a method that newer SDKs made protected
sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
  "$lib/src/com/viewpagerindicator/IcsLinearLayout.java"
res+=(-S "$lib/res"); packages+=(com.viewpagerindicator)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --custom-package com.alletia.acldirectpromo \
  --extra-packages "$extra" -F "$target/resources.ap_"
# the tree holds its own Manifest class
rm -f "$target/generated-sources/r/com/alletia/acldirectpromo/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.alletia.acldirectpromo
PROPS
