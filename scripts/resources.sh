#!/usr/bin/env bash
# Unpacks every AAR that Maven resolved (target/aars.txt) into target/classes and compiles the
# app's resources, then the AARs', with Debian's aapt into the R classes and target/skillsurvey.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aars target/generated-sources/r
mkdir -p target/aars target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
IFS=: read -ra aars < target/aars.txt || true  # the file has no final newline
for aar in "${aars[@]}"; do
    dir=target/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/skillsurvey.ap_ "${res[@]}"
