#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs and the pull-to-refresh apklib, jetifies the ones built on
# android.support, puts their classes into target/classes and makes R (all packages) with Debian's aapt.
set -euo pipefail
base=$1
out=$2
aars=$out/aars
un=$out/aar-unpacked
stamp=$un/.done
framework=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -type f | head -1)" ]; then
    rm -rf "$un" "$out/jetified"
    mkdir -p "$un" "$out/jetified" "$out/classes"
    for aar in "$aars"/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$un/$name
        mkdir -p "$dir/classes"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dir/classes" -x "META-INF/*" 2>/dev/null || true
        case "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)" in
            androidx.*|com.google.android.material*) support=no ;;
            *) grep -rlq 'android/support/' "$dir/classes" 2>/dev/null && support=yes || support=no ;;
        esac
        if [ $support = yes ]; then
            java -cp "$out/jetifier/*" "$base/tools/Jetify.java" "$aar" "$out/jetified/$name.aar"
            rm -rf "$dir"
            mkdir -p "$dir/classes"
            unzip -qo "$out/jetified/$name.aar" -d "$dir"
            [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dir/classes" -x "META-INF/*" 2>/dev/null || true
        fi
        for lib in "$dir"/libs/*.jar; do
            [ -f "$lib" ] && unzip -qo "$lib" -d "$dir/classes" -x "META-INF/*" 2>/dev/null || true
        done
        cp -r "$dir/classes/." "$out/classes/"
        if [ -d "$dir/res" ]; then
            # aapt v1 reads neither <id name=".."/> nor a format on an android: attr in a declare-styleable
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        fi
    done
    for apklib in "$aars"/*.apklib; do
        [ -f "$apklib" ] || continue
        rm -rf "$out/apklib/pulltorefresh"
        mkdir -p "$out/apklib/pulltorefresh"
        unzip -qo "$apklib" -d "$out/apklib/pulltorefresh"
    done
    touch "$stamp"
fi

# every @+id/ as a value resource, so that public.xml can pin ids and @id/x may come before @+id/x
ressets=("$base/src/main/res")
packages=com.cyberia.common
for dir in "$un"/*/ "$out/apklib/pulltorefresh/"; do
    if [ -d "$dir/res" ]; then
        ressets+=("$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages=$packages:$pkg
    fi
done
mkdir -p "$out/aapt-ids/values" "$out/generated-sources/r" "$out/assets"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${ressets[@]}" | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$out/aapt-ids/values/ids.xml"

args=()
for r in "${ressets[@]}"; do args+=(-S "$r"); done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" -S "$out/aapt-ids" "${args[@]:2}" "${assets[@]}" -I "$framework" \
    --extra-packages "$packages" -J "$out/generated-sources/r" -F "$out/resources.ap_"

mkdir -p "$out/classes/com/android/tools"
assetdir=$out/assets
[ -d "$base/src/main/assets" ] && assetdir=$base/src/main/assets
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assetdir
android_custom_package=com.cyberia.game
PROPS
