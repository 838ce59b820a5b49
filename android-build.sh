#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support library's AARs onto the class path, has
# Debian's aapt make R and the resource package, and tells Robolectric where they are.
# Arguments: target folder, framework-res.apk, the compile AARs, the test AARs.
set -eu
target=$1 framework=$2
aars=$target/aar
rm -rf "$aars"
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=() packages=()
unpack() { # $1: AARs, $2: where their classes go
  for file in $1; do
    # The last part of the groupId and the artifactId: android.arch.core:runtime and
    # android.arch.lifecycle:runtime share a file name.
    version=$(dirname "$file") artifact=$(dirname "$version")
    dir=$aars/$(basename "$(dirname "$artifact")")-$(basename "$artifact")
    unzip -qo "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ "$2" = "$target/classes" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack "$3" "$target/classes"
unpack "${4:-}" "$target/test-classes"
manifest=$(pwd)/src/main/AndroidManifest.xml
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" -S src/main/res "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" ${extra:+--extra-packages "$extra"}
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.transsion.zeroscreencore
END
