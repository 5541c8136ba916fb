# Compiles the app's resources together with those of every AndroidX AAR, using Debian's aapt,
# and puts each AAR's classes on the class path (unzipped into target/classes or target/test-classes).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied the AARs.
set -euo pipefail
basedir="$1"; target="$basedir/target"
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

res_args=(-S "$basedir/src/main/res")
pkgs=()
unpack_classes() { # $1 = aar dir, $2 = destination
  local f
  for f in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$f" ] && unzip -qo "$f" -d "$2"
  done
  return 0
}
for a in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done
# aapt (v1) rejects the aapt2 shorthand <id name="x"/>: write it as <item type="id" name="x"/>
find "$target"/aars -path '*/res/values*' -name '*.xml' -exec \
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
for d in "$target"/aars/*/; do
  d=${d%/}
  unpack_classes "$d" "$target/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for d in "$target"/test-aars/*/; do
  [ -d "$d" ] && unpack_classes "${d%/}" "$target/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$fw" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
