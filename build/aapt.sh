#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR that Maven copied into its own folder, merges
# their classes into target/aar-classes, and has Debian's aapt make R (the app's and each library's)
# and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/aar-classes" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-classes" "$T/generated-sources/r"
res=()
packages=()
for f in $(cd "$T/aar-files" && find . -name '*.aar' | sort); do
    d="$T/aar/$(echo "${f#./}" | tr / _)"
    unzip -qo "$T/aar-files/$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true
    done
    # The old support library is there for its classes alone; its resources would clash with androidx.
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ "$f" != ./com/android/support/* ]]; then
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" -S src/main/res "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
