#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, rewrites their resources into forms Debian's aapt (v1)
# accepts, links them with the app's resources into R.java files and the resource package Robolectric reads,
# and puts the libraries' classes on the class path (target/classes; androidx.test's into target/test-classes).
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
target=target
aar_dir=$target/aar
mkdir -p "$aar_dir" $target/classes $target/test-classes/com/android/tools $target/generated-sources/r

res_args=()
packages=()
for aar in $target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aar_dir/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt v1 refuses three forms that aapt2 takes
            find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
                's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
                 s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
                 s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
        fi
        out=$target/classes
        case "$name" in androidx.test.*) out=$target/test-classes ;; esac
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        touch "$dir/.done"
    fi
    case "$name" in androidx.test.*) continue ;; esac
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages+=("$pkg")
done

gen=$target/aapt-r
rm -rf "$gen"
mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
    -S src/main/res "${res_args[@]}" "${assets[@]}" -J "$gen" -F $target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

# copy only the R.java files that changed, so javac does not recompile everything each build
(cd "$gen" && find . -name R.java) | while read -r f; do
    mkdir -p "$(dirname "$target/generated-sources/r/$f")"
    cmp -s "$gen/$f" "$target/generated-sources/r/$f" || cp "$gen/$f" "$target/generated-sources/r/$f"
done

cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.braletro.cpppatternprogramsfree
PROPS
