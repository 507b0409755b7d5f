#!/bin/bash
# The build's resource step (run by Maven in generate-sources): unpacks each AAR, puts its classes.jar
# on the class path (target/classes, or target/test-aar-classes for test AARs), runs Debian's aapt over
# the app's res/ and each AAR's res/ to make the R classes and the resource apk, and writes the
# test_config.properties through which Robolectric loads them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${SELLER_TARGET:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aars
res_args=(); packages=(com.ralrelia.common com.tencent.qcloud)

unpack() { # $1 aar, $2 where its classes go
    local d=$T/aars/$(basename "$1" .aar)
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$1")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && (j=$(realpath "$j"); cd "$2" && jar xf "$j" && rm -rf META-INF)
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
}
for f in $T/aar-files/*.aar; do unpack "$(realpath $f)" $T/classes; done
mkdir -p $T/test-aar-classes
for f in $T/test-aar-files/*.aar; do unpack "$(realpath $f)" $T/test-aar-classes; done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --auto-add-overlay --extra-packages "$extra" -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.valrivio.seller
PROPS
