#!/bin/bash
# Links the app's resources with those of every unpacked AAR using Debian's aapt (API 29
# framework): writes R.java for the app and each AAR package into target/generated-sources/r and
# the resources apk (target/resources.ap_) that Robolectric loads.
# Usage: tools/android-resources.sh <aar-files-dir> <unpacked-aar-dir> <target-dir>
set -euo pipefail
aar_files=$1
aar_dir=$2
target=$3
rm -rf "$aar_dir"
for file in "$aar_files"/*.aar; do
    name=$(basename "$file" .aar)
    mkdir -p "$aar_dir/$name"
    (cd "$aar_dir/$name" && jar xf "$file")
done
res_args=(-S src/main/res)
packages=()
for aar in "$aar_dir"/*/; do
    manifest="$aar/AndroidManifest.xml"
    [ -f "$manifest" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
    if [ -d "$aar/res" ]; then
        # aapt 1 reads <item type="id"> but not the newer <id> tag in values files
        find "$aar/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res_args+=(-S "$aar/res")
    fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
