#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks each AAR that maven-dependency-plugin copied to target/aars (classes into target/classes,
# res and assets into target/aar), compiles src/main/res with the libraries' res by Debian's aapt into
# target/resources.ap_ (the resource APK that Robolectric loads), and writes R.java for
# za.co.d6.relay plus a small R for every other package that reads ids through its own R class.
# Usage: android-resources.sh <project dir> <framework-res.apk>
set -euo pipefail
base=$1
framework=$2
out=$base/target
work=$out/aar
gen=$out/generated-sources/r
mkdir -p "$work" "$out/classes" "$out/test-classes" "$out/aar-assets"

# Unpacks one AAR (once) and its classes into the given class folder.
unpack() {
  local aar=$1 classes=$2
  local dir=$work/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 doesn't know a few forms that aapt2 accepts.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
         s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$out/aar-assets/"; fi
  fi
  if [ ! -f "$dir/.unpacked" ] || [ ! -f "$classes/.aar-$(basename "$dir")" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
    done
    touch "$dir/.unpacked" "$classes/.aar-$(basename "$dir")"
  fi
}

res_dirs=(-S "$base/src/main/res")
packages=()
for aar in "$out"/aars/*.aar; do
  unpack "$aar" "$out/classes"
  dir=$work/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# Test-only AARs (Robolectric's androidx.test:monitor) go to the test classes.
for aar in "$out"/test-aars/*.aar; do
  [ -f "$out/aars/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done

rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_dirs[@]}" \
  -A "$out/aar-assets" -J "$gen" -F "$out/resources.ap_"

# The app's R keeps every id; its nested classes lose `final` so that the other packages' R can
# extend them and share the one set of ids.
full=$gen/za/co/d6/relay/R.java
perl -pi -e 's/public static final class (\w+) \{/public static class $1 {/' "$full"
kinds=$(sed -n 's/^ *public static class \(\w*\) {.*/\1/p' "$full")
packages+=(za.co.d6.optimihome za.co.evberia.pay.common za.co.evberia.pay.feature.pay
  za.co.evberia.pay.feature.scan za.co.evberia.pay.feature.tokens
  za.co.evberia.pay.feature.transfer za.co.evberia.pay.sdk me.ibrahimsn.lib)
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  # jlatexmath's R is committed in src/main/java.
  [ "$pkg" = za.co.d6.relay ] || [ "$pkg" = ru.noties.jlatexmath.android ] && continue
  file=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$file")"
  {
    echo "package $pkg;"
    echo
    echo "/** Ids of this package: the app's single set, from za.co.d6.relay.R. */"
    echo "public final class R {"
    for kind in $kinds; do
      echo "  public static final class $kind extends za.co.d6.relay.R.$kind {}"
    done
    echo "}"
  } > "$file"
done
