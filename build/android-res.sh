#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build dir>
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. extracts their classes.jar (+ libs/*.jar) into target/classes or target/test-classes
#  3. runs aapt: R.java for the app and for every AAR package that has resources,
#     plus target/aapt/resources.ap_ for Robolectric's binary resource mode.
set -euo pipefail
base=$1 target=$2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

unpack() {  # unpack <aar dir> <exploded dir> <classes dir>
  local src=$1 exploded=$2 classes=$3 aar d
  mkdir -p "$exploded" "$classes"
  shopt -s nullglob
  for aar in "$src"/*.aar; do
    d=$exploded/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      touch "$d/.done"
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      # exit code 11 = "nothing matched -x", i.e. the jar had no META-INF
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
  done
  shopt -u nullglob
}
unpack "$target/aar/main" "$target/aar/exploded-main" "$target/classes"
unpack "$target/aar/test" "$target/aar/exploded-test" "$target/test-classes"

res=(-S "$base/src/main/res")       # first -S wins on conflicts: app before libraries
[ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")
pkgs=()
for d in "$target"/aar/exploded-main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

out=$target/generated-sources/r
rm -rf "$out" "$target/aapt"
mkdir -p "$out" "$target/aapt"
cmd=(aapt package -f -m --auto-add-overlay
  -M "$base/src/main/AndroidManifest.xml"
  -I "$fw"
  "${res[@]}" "${assets[@]}"
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
  -J "$out"
  -F "$target/aapt/resources.ap_")
"${cmd[@]}" || { echo "failed: ${cmd[*]}" >&2; exit 1; }
