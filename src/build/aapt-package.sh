#!/usr/bin/env bash
# Compiles src/main/res + the res/ of every unpacked AAR with Debian's aapt (v1),
# writes R.java for the app and for each AAR package that has resources, and the
# resources .ap_ that Robolectric loads (binary resources mode).
# usage: aapt-package.sh <project basedir> <build dir> <app package> <app res dir> [<own extra packages, a:b>]
#   <app res dir>: a copy of src/main/res (with data binding layouts already stripped); fixed in place
set -euo pipefail
base=$1; build=$2; app_pkg=$3; app_res=$4; own_extra=${5:-}
aars=$build/aars                       # each AAR unpacked here, one folder per AAR
order=$build/aar-classpath.txt         # AAR files in Maven's resolution order (dependency:build-classpath)
gen=$build/generated-sources/aapt
out=$build/aapt
framework=/usr/share/android-framework-res/framework-res.apk
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out"

# Rewrites aapt2-only syntax that aapt v1 rejects, in a copy of a res/ folder:
#  <id name="x"/>                          -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#  <attr format=".." name="android:x"/>    -> no format, in styleables     ("Attribute "android:x" has already been defined")
#  "@id/x" in layouts (forward reference)  -> "@+id/x"                     ("No resource found that matches the given name")
fix_res() {
  local r=$1
  [ -d "$r" ] || return 0
  find "$r" -path '*/values*/*.xml' -exec sed -E -i \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' {} +
  find "$r" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

fix_res "$app_res"

# aapt v1 needs <manifest package="...">; AGP 7.3+ projects may keep the package only in
# build.gradle's namespace: then put it in (a copy of) the manifest. Robolectric reads this copy.
manifest=$out/AndroidManifest.xml
if grep -q 'package="' "$base/src/main/AndroidManifest.xml"; then
  cp "$base/src/main/AndroidManifest.xml" "$manifest"
else
  sed "0,/<manifest\b/s//<manifest package=\"$app_pkg\"/" "$base/src/main/AndroidManifest.xml" > "$manifest"
fi

res_args=(-S "$app_res")     # first -S wins: app, then AARs in Maven order
pkgs=()
[ -n "$own_extra" ] && IFS=: read -r -a pkgs <<< "$own_extra"
IFS=: read -r -a aar_files < "$order" || true   # no trailing newline
for f in "${aar_files[@]}"; do
  [ -n "$f" ] || continue
  d="$aars/$(basename "$f" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    fix_res "$d/res"
    touch "$d/.unpacked"
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | paste -sd: -)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" --extra-packages "$extra" \
  --min-sdk-version 21 \
  -F "$out/resources.ap_"
