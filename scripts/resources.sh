#!/usr/bin/env bash
# Compiles the app's res/ and the unpacked AARs' res/ with Debian's aapt, makes R for the app and
# for every library package, puts each AAR's classes on the class path (target/classes) and writes
# Robolectric's test_config.properties. Called by the build (pom.xml) with the target folder.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# Each AAR is unpacked once into its own folder.
for file in "$target"/aar-files/*.aar; do
  dir="$aars/$(basename "$file" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$file" -d "$dir"; }
done

packages=()
res_args=()
for aar in "$aars"/*/; do
  aar=${aar%/}
  stamp="$aar/.prepared"
  if [ ! -e "$stamp" ]; then
    # The classes of each AAR (and the jars it carries) go where javac, kotlinc and the tests see them.
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
    if [ -d "$aar/res" ]; then
      # aapt2-only forms that aapt (v1) refuses.
      find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} +
    fi
    touch "$stamp"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
done

# Ids that material's layouts use before they declare them.
extra_ids="$target/aapt-extra/res/values"
mkdir -p "$extra_ids"
cat > "$extra_ids/ids.xml" <<'XML'
<resources>
    <item type="id" name="material_clock_period_am_button"/>
    <item type="id" name="material_timepicker_ok_button"/>
</resources>
XML

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" -S "$target/aapt-extra/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra" > "$target/aapt.log" 2>&1 || { cat "$target/aapt.log" >&2; exit 1; }

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.example.savefromNew
PROPS
