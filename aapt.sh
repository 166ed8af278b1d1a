#!/usr/bin/env bash
# Build step run by pom.xml: unpacks the AARs that Maven copied into target/aars, puts their
# classes on the class path, makes the library resources readable for Debian's aapt and builds R
# for the app and every library package, plus the resource package Robolectric reads.
# Usage: aapt.sh <aar folder> <target folder> <framework-res.apk>
set -euo pipefail
aars=$1 target=$2 framework=$3
cd "$(dirname "$0")"
res=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # Robolectric's own AARs belong to the tests only.
  case "$name" in monitor|espresso-idling-resource) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  mkdir -p "$out"
  # META-INF stays out but for the Kotlin module files, which name the top-level functions.
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || [ $? -eq 11 ]
  fi
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$framework" --extra-packages "$extra" -F "$target/sudokusolver.ap_"
