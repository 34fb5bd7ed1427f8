#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aars that the dependency plugin copied into
# target/aars (and target/aars-test for the tests), then lets Debian's aapt make R for the app and
# those libraries and pack the resources that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/target"
resources=()
packages=()

unpack() { # aar, folder that its classes go to
    local dir=aar-unpacked/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        resources+=(-S "target/$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
    fi
}

for aar in aars/*.aar; do unpack "$aar" classes; done
for aar in aars-test/*.aar; do unpack "$aar" test-classes; done

cd ..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
