#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml), from the project's root:
#  1. stages the sources that enter the build: src/main/java and stubs/, less build/excluded-sources.txt;
#  2. unpacks each AAR that Maven copied to target/aar (classes, res/; jetified where built on the support library),
#     and lays target/classes and target/test-classes anew from the AARs' classes;
#  3. runs Debian's aapt over the manifest, src/main/res and the AARs' res: R classes for the app and for
#     every library package, the resource package target/resources.ap_, and Robolectric's test config.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$T/staged-src"
mkdir -p "$T/staged-src"
cp -r src/main/java/. "$T/staged-src/"
[ -d stubs ] && cp -r stubs/. "$T/staged-src/"
shopt -s globstar nullglob
while read -r pattern; do
  pattern="${pattern%%#*}"; pattern="${pattern%"${pattern##*[![:space:]]}"}"
  [ -z "$pattern" ] && continue
  for f in "$T/staged-src/"$pattern; do rm -rf "$f"; done
done < build/excluded-sources.txt

# 2. AARs
unpack() { # aar, classes dir, res dir
  local name tmp
  name=$(basename "$1" .aar)
  tmp=$(mktemp -d)
  unzip -qo "$1" -d "$tmp"
  # A library built against the support library (no AndroidX name in it): Jetifier turns its android.support.* names
  # into AndroidX's, as Android's build does (build/Jetify.java; the classpath comes from pom.xml).
  if [ -f "$tmp/classes.jar" ] && [[ "$name" != support-* ]] && grep -qa 'android/support/' <(unzip -p "$tmp/classes.jar") \
      && ! grep -qa 'androidx/' <(unzip -p "$tmp/classes.jar"); then
    java -cp "${JETIFIER_CLASSPATH:?set by pom.xml: run the build through Maven}" build/Jetify.java "$1" "$tmp.aar"
    rm -rf "$tmp" && mkdir "$tmp" && unzip -qo "$tmp.aar" -d "$tmp" && rm -f "$tmp.aar"
  fi
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  if [ -n "$3" ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$3/$name"
    cp -r "$tmp/res" "$3/$name/"
    # aapt2's forms that Debian's aapt (v1) reads otherwise: a bare <id/>, and a format on a framework attr
    find "$3/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # and ids that are referred to before they are made (@id/… ahead of its @+id/…)
    ids=$(grep -rhoE '"@id/[A-Za-z0-9_]+"' "$3/$name/res" | sort -u | sed -E 's#"@id/(.*)"#<item type="id" name="\1"/>#' || true)
    [ -n "$ids" ] && printf '<resources>\n%s\n</resources>\n' "$ids" > "$3/$name/res/values/aapt-ids.xml"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$3/$name/package"
  fi
  rm -rf "$tmp"
}
stamp="$T/aar/unpacked"
if [ ! -f "$stamp" ] || [ ! -d "$T/aar/classes" ] || [ build/prepare.sh -nt "$stamp" ] \
    || [ -n "$(find "$T/aar" -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$T/aar/res" "$T/aar/classes" "$T/aar/test-classes"
  mkdir -p "$T/aar/classes" "$T/aar/test-classes" "$T/aar/res"
  for aar in "$T"/aar/main/*.aar; do
    case "$(basename "$aar")" in
      support-compat-*) unpack "$aar" "$T/aar/classes" "" ;;  # its classes only: AndroidX holds the same resources
      *) unpack "$aar" "$T/aar/classes" "$T/aar/res" ;;
    esac
  done
  for aar in "$T"/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/aar/test-classes" ""
  done
  touch "$stamp"
fi
# Output folders start from the AARs' classes alone, so no class of an earlier build stands in for a left-out file.
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/classes" "$T/test-classes"
cp -r "$T/aar/classes/." "$T/classes/"
cp -r "$T/aar/test-classes/." "$T/test-classes/"

# 3. resources
packages="com.tencent.vesports.design:com.tencent.vesports.vespickerview:com.webank.facelight:com.bigkoo.pickerview"
res_args=(-S src/main/res)
for dir in "$T"/aar/res/*/; do
  res_args+=(-S "$dir/res")
  packages="$packages:$(cat "$dir/package")"
done
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$packages" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_custom_package=com.tencent.vesports
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
