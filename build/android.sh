#!/usr/bin/env bash
# The Android tool chain's part of the build, run by Maven before compiling: unpacks the AARs that
# Maven copied to target/aars, makes the database assets from src/main/sql/iG.sql, runs aapt for R
# and the resource package, and writes the file through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/assets/db" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# Each AAR: its classes.jar into target/classes (so on both class paths), its res to aapt, its
# package to get an R of its own.
res=()
packages=()
for aar in "$T"/aars/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$T/classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# The assets that ship as they are (template.txt).
cp -r src/main/assets/. "$T/assets/"

# The fonts that the code loads by name are copies of DejaVu faces (Debian's fonts-dejavu-core
# and fonts-dejavu-extra), a different face for each language.
DEJAVU=/usr/share/fonts/truetype/dejavu
mkdir -p "$T/assets/fonts"
cp "$DEJAVU/DejaVuSerif.ttf" "$T/assets/GurbaniAkhar.ttf"
cp "$DEJAVU/DejaVuSansMono.ttf" "$T/assets/GuruDevan.ttf"
cp "$DEJAVU/DejaVuSans-ExtraLight.ttf" "$T/assets/RegencieLight.ttf"
cp "$DEJAVU/DejaVuSerif-Bold.ttf" "$T/assets/fonts/gurbaniakharheavy.ttf"
cp "$DEJAVU/DejaVuSansCondensed.ttf" "$T/assets/fonts/anmoluni.ttf"

# The database ships whole as iG.sqlite and in the 43 pieces (DataBaseCreateHelper.CHUNKS) that
# constructDBFromRessources joins.
sqlite3 "$T/assets/iG.sqlite" < src/main/sql/iG.sql
split -n 43 -a 2 --numeric-suffixes=1 "$T/assets/iG.sqlite" "$T/assets/db/iG.sqlite."

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$T/assets" -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" --custom-package com.garvalia.Nitnem \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.garvalia.Nitnem
PROPERTIES
