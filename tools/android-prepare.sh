#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (R2 is made at the end).
#  1. unpack each AAR copied by dependency:copy-dependencies (target/aar-files/{main,test})
#  2. explode classes.jar (+ libs/*.jar) of main AARs into target/classes, of test-only AARs into target/test-classes
#  3. aapt v1: R.java for the app package and every library package + resources.ap_ for Robolectric
# Args: <basedir> <build-dir> <framework-res.apk>
set -euo pipefail
BASEDIR=$1; OUT=$2; FRAMEWORK=$3
AARS=$OUT/aars
RDIR=$OUT/generated-sources/r
APK=$OUT/resources.ap_

extract() { # zip dest [entries...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then unzip -qqo "$zip" "$@" -d "$dest" || [ $? -eq 11 ]
  else (cd "$dest" && jar xf "$zip" "$@"); fi
}

explode_classes() { # aar-dir classes-dir
  local d=$1 cls=$2 j
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    extract "$j" "$cls"
  done
  rm -f "$cls/META-INF/MANIFEST.MF"
}

rm -rf "$AARS"; mkdir -p "$AARS/main" "$AARS/test" "$OUT/classes" "$OUT/test-classes"
for f in "$OUT"/aar-files/main/*.aar; do
  d="$AARS/main/$(basename "$f" .aar)"; extract "$f" "$d"; explode_classes "$d" "$OUT/classes"
done
for f in "$OUT"/aar-files/test/*.aar; do
  [ -f "$f" ] || continue
  d="$AARS/test/$(basename "$f" .aar)"; extract "$f" "$d"; explode_classes "$d" "$OUT/test-classes"
done

# aapt v1 does not know the <id name="..."/> shorthand (lifecycle 2.3+/savedstate 1.1+ use it): rewrite to <item type="id">
find "$AARS/main" -path '*/res/values*' -name '*.xml' -exec \
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +

# constraintlayout 2.x re-declares framework attrs with a format inside styleables (<attr format="float" name="android:alpha"/>),
# which aapt v1 rejects ("already been defined"): drop the format, the framework defines it anyway.
find "$AARS/main" -path '*/res/values*' -name '*.xml' -exec \
  sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
# material 1.3+/1.4 layouts reference ids before they are declared (@id/x before @+id/x): aapt v1 needs @+id
find "$AARS/main" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
for d in "$AARS"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

rm -rf "$RDIR"; mkdir -p "$RDIR"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$RDIR" \
  --extra-packages "$extra" \
  -F "$APK"
set +x

# R2: final copies of the app's R ids for @BindView (what the ButterKnife Gradle plugin generated)
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)
appdir=$RDIR/$(echo "$app" | tr . /)
sed 's/public final class R {/public final class R2 {/' "$appdir/R.java" > "$appdir/R2.java"
