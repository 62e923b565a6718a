#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (run by exec-maven-plugin in generate-sources).
#   android-res.sh <basedir> <android-all.jar> <app package>
# Needs: Debian packages aapt + android-framework-res (API 29), unzip, a JDK (javap).
# Input : target/aars/*.aar  (put there by maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Output: target/classes/...                  classes of every AAR (classes.jar + libs/*.jar)
#         target/generated-sources/aapt-r/     R.java of every library package (ids = those of the apk)
#         target/resources.apk                 compiled resources + manifest (Robolectric binary mode)
#         target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); ANDROID_ALL=$2; APP_PKG=$3
T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt-r
EXP=$T/aar-exploded
[ -f "$FW" ] || { echo "missing $FW: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 1. explode every AAR; its classes go straight into target/classes (already on every Maven class path)
rm -rf "$EXP" "$GEN"; mkdir -p "$EXP" "$GEN" "$T/classes"
RES_ARGS=(); PKGS=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$EXP/$name
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi  # keep META-INF/*.kotlin_module: Kotlin finds top-level functions through them
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
done
# 1b. AAR resources are written for aapt2; rewrite the few aapt2-only constructs for aapt v1:
#     <macro> (inlined where @macro/x is used), <id name=".."/>, and format= on android: attrs in styleables
MACROS=$T/aar-macros.tsv
cat "$EXP"/*/res/values*/*.xml | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$MACROS"
find "$EXP" -path '*/res/*' -name '*.xml' -print0 | MACROS=$MACROS xargs -0 perl -0pi -e '
  BEGIN { local $/ = "\n"; open my $f, "<", $ENV{MACROS} or die; while (<$f>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  s/<macro name="[^"]*">[^<]*<\/macro>\s*//g;
  1 while s/\@macro\/([\w.]+)/$m{$1}/g;
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
  s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
  s/<dimen name="([^"]+)">(-?[\d.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
  s/"\@id\//"\@+id\//g unless $ARGV =~ m{/res/values[^/]*/};'
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# 2. a stub "android" package with the public symbols of API 30..35 that framework-res (API 29) lacks,
#    at their real ids (read from android-all's android.R). Given as a 2nd -I, aapt resolves
#    android:lStar, @android:color/system_accent1_100 etc. through it.
STUB=$T/android-stub
if [ ! -f "$STUB/stub.apk" ]; then
  rm -rf "$STUB"; mkdir -p "$STUB/res/values"
  aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]{8} android:[a-z]+/[^:]+' | awk '{print $4}' | sort -u > "$STUB/fw29.names"
  TYPES="attr color dimen id string integer bool style drawable layout anim animator interpolator array fraction plurals raw transition xml menu mipmap"
  CLASSES=(); for t in $TYPES; do CLASSES+=("android.R\$$t"); done
  javap -constants -cp "$ANDROID_ALL" "${CLASSES[@]}" > "$STUB/R.javap"
  awk -v names="$STUB/fw29.names" '
    BEGIN { while ((getline l < names) > 0) have[l]=1;
            print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
    /^public final class android.R\$/ { t=$4; sub(/.*\$/, "", t) }
    /public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ {
      n=$5; v=$7; sub(/;/, "", v); v=v+0; if (v < 0) v += 4294967296
      hex=sprintf("0x%08x", v)
      if (t == "style") gsub(/_/, ".", n)
      if (("android:" t "/" n) in have) next   # by name: API 31+ reused ids of API 29 private resources
      if (t == "attr") print "  <attr name=\"" n "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
      else if (t == "color") print "  <color name=\"" n "\">#ff000000</color>"
      else if (t == "dimen") print "  <dimen name=\"" n "\">0dp</dimen>"
      else if (t == "string") print "  <string name=\"" n "\">" n "</string>"
      else if (t == "integer") print "  <integer name=\"" n "\">0</integer>"
      else if (t == "bool") print "  <bool name=\"" n "\">false</bool>"
      else if (t == "style") print "  <style name=\"" n "\"/>"
      else if (t == "id") print "  <item type=\"id\" name=\"" n "\"/>"
      else print "  <item type=\"" t "\" name=\"" n "\" format=\"reference\">@null</item>"
      print "  <public type=\"" t "\" name=\"" n "\" id=\"" hex "\"/>"
    }
    END { print "</resources>" }' "$STUB/R.javap" > "$STUB/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
  aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk"
fi

# 3. compile app + library resources into one package; R.java for the app package and every library package
aapt package -f --auto-add-overlay --no-version-vectors \
  --min-sdk-version 24 --target-sdk-version 34 \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FW" -I "$STUB/stub.apk" \
  --extra-packages "$EXTRA" -m -J "$GEN" --output-text-symbols "$T" \
  -F "$T/resources.apk" 2> >(grep -v -e 'ResourceType W' -e 'entry count inconsistent' >&2)

# 4. the app keeps its hand-written R.java (ids pinned by res/values/public.xml): drop the generated one
APP_R=$GEN/${APP_PKG//.//}/R.java
[ -f "$APP_R" ] && mv "$APP_R" "$T/app-R.generated.txt"

# 5. Robolectric (binary resources mode) reads this from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$APP_PKG
EOF
echo "android-res: $(ls "$T"/aars/*.aar | wc -l) AARs, ${#RES_ARGS[@]} -S args / 2, packages: $EXTRA"
