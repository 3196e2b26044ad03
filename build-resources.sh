#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aars (their
# classes into target/classes), then runs Debian's aapt over the app's and the AARs' resources:
# R classes go to target/generated-sources/aapt and the resources to target/android/resources.ap_,
# which Robolectric finds through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar-x" "$t/generated-sources/aapt" "$t/android"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/aapt" "$t/android/assets" "$t/test-classes/com/android/tools"
res=() pkgs=(uk.co.braredor.seescoreandroid)
for aar in "$t"/aars/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    # aapt 1 knows ids declared as <item type="id">, not the newer <id> tag.
    if [ -f "$d/res/values/values.xml" ]; then sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"; fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/android/assets/"; fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -f "$t/classes/module-info.class" "$t/classes/META-INF/MANIFEST.MF"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$t/android/assets/"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A "$t/android/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/aapt" -F "$t/android/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/android/assets
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.telrotor.www
PROPS
