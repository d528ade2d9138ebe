#!/usr/bin/env bash
# Called by pom.xml in generate-sources: unpacks the AARs that Maven copied to target/aar, puts each unpacked AAR's classes.jar and libs/*.jar on the
# class path (target/classes), makes R with Debian's aapt for the app, its in-house libraries and
# every AAR that reads its own R, and packs the resources for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
res=(-S src/main/res)
pkgs=(com.pelnobex.android.jar com.quaratia.formlibrary)
mkdir -p $out/aars $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
for a in $out/aar/*.aar; do
  d=$out/aars/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # aapt reads ids declared as <item type="id">, not the <id> tag of newer AARs
    [ -d "$d"/res/values ] && sed -i 's#<id name=#<item type="id" name=#' "$d"/res/values/values.xml
  fi
done
for d in $out/aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -Z1 "$j" >/dev/null 2>&1 || continue
    # a library still built against the old support library gets the androidx names
    if unzip -p "$j" | grep -a 'android/support/v7/' >/dev/null; then
      [ -f "$j.jetified" ] || java tools/Jetify.java "$j" "$j.jetified"
      j="$j.jetified"
    fi
    unzip -qo "$j" -d $out/classes
  done
  [ -d "$d"res ] && res+=(-S "$d"res)
  if [ -s "$d"R.txt ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $out/app.ap_
top=$(pwd)
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$out/app.ap_
android_custom_package=com.zz.yt.zs.solid.waste
PROPS
