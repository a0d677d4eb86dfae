#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml). It
#  1. unpacks each AAR of target/aars (and target/test-aars) so that its classes are on the class paths,
#  2. makes R (the app's and one per library package) and target/resources.ap_ with Debian's aapt,
#  3. assembles target/build-src: src/main/java and stubs/, less the files the README's "Left out of the
#     build" section names,
#  4. writes the Robolectric test config that points at the resources, manifest and assets.
set -euo pipefail
base=$1
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

# 1. AARs
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-unpacked"
unpack() { # aar, class output
  local aar=$1 out=$2 d
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ ! -f "$out/.aar-$(basename "$aar")" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # aapt (Android 10's) reads <item type="id"> where newer libraries write aapt2's <id>
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec \
      sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    touch "$d/.done" "$out/.aar-$(basename "$aar")"
  fi
}
# AppIntro is built on the support library: Jetifier moves it to AndroidX, once per copy of the AAR
for aar in "$t"/aars/appintro-*.aar; do
  if [ ! -f "$aar.jetified" ] || [ "$aar" -nt "$aar.jetified" ]; then
    java -cp "$t/jetifier/*" "$base/tools/Jetify.java" "$aar" "$aar.tmp"
    mv "$aar.tmp" "$aar"
    touch "$aar.jetified"
  fi
done
res_args=()
packages=()
for aar in "$t"/aars/*.aar; do
  unpack "$aar" "$t/classes"
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  if [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$t"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$t/test-classes"
done

# 2. R and the resource apk
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$t/resources.ap_"

# 3. The compiled sources
patterns=()
# The README's "Left out of the build" section: every `path` in backquotes that holds a slash
while IFS= read -r p; do patterns+=("$p"); done < <(
  sed -n '/^## Left out of the build/,/^## /p' "$base/README.md" | grep -o '`[^`]*/[^`]*`' | tr -d '`')
rm -rf "$t/build-src"; mkdir -p "$t/build-src"
for root in "$base/src/main/java" "$base/stubs"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while IFS= read -r f; do
    for p in "${patterns[@]}"; do
      # shellcheck disable=SC2053  # the patterns are globs; * also crosses /
      [[ $f == $p ]] && continue 2
    done
    mkdir -p "$t/build-src/$(dirname "$f")"
    cp "$root/$f" "$t/build-src/$f"
  done
done

# 4. Robolectric's view of the app
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.lanvevan.garsazo
PROPS
