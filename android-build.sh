#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies (their classes into the
# build's classes, their res beside them), makes R for the app and every library package with aapt,
# and writes the test config that tells Robolectric where the manifest and resources are.
set -euo pipefail
build=$1
fwres=$2
top=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$build/classes" "$build/aar-x" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
pkgs=()
for aar in "$build"/aar/*.aar; do
    dir="$build/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes" -x 'META-INF/*'
        done
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -I "$fwres" \
    "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$build/generated-sources/r" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.lanrotix.jojo_business
CONF
