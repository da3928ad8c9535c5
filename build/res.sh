#!/usr/bin/env bash
# Resource pipeline: unpack AARs, put their classes on the class path (target/aar-classes, linked
# into target/classes), make AAR res aapt-v1 friendly, build a link-only android stub for API 30+ framework
# resources, compile app + AAR resources with aapt v1, generate R.java for app + library packages.
# usage: res.sh <basedir> <builddir> <extra-packages colon list> <android-all jar>
set -euo pipefail
BASE=$1; OUT=$2; EXTRA=${3:-}; ANDROID_ALL=$4
AAPT=${AAPT:-aapt}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
RDIR=$OUT/generated-sources/r
APK=$OUT/app-resources.ap_
mkdir -p "$OUT/aar" "$OUT/aar-classes" "$OUT/classes" "$OUT/test-classes" "$RDIR"

unpack_classes() { # aar-dir dest
  local d=$1 dest=$2
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*'; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'; done; fi
  return 0
}

ressrc=(); pkgs=()
STAMP=$OUT/aar/.unpacked
fresh=1; [ -f "$STAMP" ] || fresh=0
for f in "$OUT"/aar-files/*.aar "$OUT"/aar-test-files/*.aar; do [ -e "$f" ] && [ "$f" -nt "$STAMP" ] && fresh=0; done
[ -f "$OUT/aar-classes/androidx/core/app/NotificationCompat.class" ] || fresh=0
# unpacked beside and swapped in at the end, so that a compile reading aar-classes meanwhile keeps working
if [ $fresh = 0 ]; then rm -rf "$OUT/aar-classes.new"; mkdir -p "$OUT/aar-classes.new"; fi
for f in "$OUT"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar); d=$OUT/aar/$n
  if [ $fresh = 0 ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    unpack_classes "$d" "$OUT/aar-classes.new"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then ressrc+=("$d/res"); fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
for f in "$OUT"/aar-test-files/*.aar; do
  [ -e "$f" ] && [ $fresh = 0 ] || continue
  n=$(basename "$f" .aar); d=$OUT/aar-test/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  unpack_classes "$d" "$OUT/test-classes"
done
if [ $fresh = 0 ]; then
  rm -rf "$OUT/aar-classes.old"; [ -d "$OUT/aar-classes" ] && mv "$OUT/aar-classes" "$OUT/aar-classes.old"
  mv "$OUT/aar-classes.new" "$OUT/aar-classes"
fi
touch "$STAMP"
if [ $fresh = 0 ]; then rm -rf "$OUT/classes"; mkdir -p "$OUT/classes"; fi
[ -f "$OUT/classes/androidx/core/app/NotificationCompat.class" ] || cp -al "$OUT/aar-classes/." "$OUT/classes/"

# link-only stub with API 30+ public framework resources (real ids from android-all's android.R)
STUB=$OUT/android-stub/android-stub.apk
[ -f "$STUB" ] || python3 "$BASE/build/mkstub.py" "$ANDROID_ALL" "$FW" "$OUT/android-stub"

resargs=()
if [ ${#ressrc[@]} -gt 0 ]; then
  if [ $fresh = 0 ] || [ ! -s "$OUT/aar-res/dirs.txt" ]; then
    python3 "$BASE/build/prep.py" "$OUT/aar-res" "${ressrc[@]}" > "$OUT/aar-res.dirs"; mv "$OUT/aar-res.dirs" "$OUT/aar-res/dirs.txt"
  fi
  mapfile -t prepped < "$OUT/aar-res/dirs.txt"
  for r in "${prepped[@]}"; do resargs+=(-S "$r"); done
fi

[ -n "$EXTRA" ] && pkgs+=(${EXTRA//:/ })
extra=$(IFS=:; echo "${pkgs[*]:-}")
# app res: copied so public.xml can be rewritten for aapt v1 (attr must be type 0x01 at link time)
APPRES=$OUT/app-res; rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
find "$APPRES" -mindepth 1 -type d -empty -delete   # aapt refuses an empty resource folder
# aapt v1 refuses a res/navigation folder: the graphs are linked as type "menu" (unused otherwise;
# public.xml pins its type id to navigation's), and the R classes name that type "navigation"
if [ -d "$APPRES/navigation" ]; then mv "$APPRES/navigation" "$APPRES/menu"; fi
PERM=${TYPE_PERM:-}   # e.g. 1:4,4:1 -> final attr ids 0x7f04xxxx as in an AGP build
if [ -n "$PERM" ]; then
  for pub in $(grep -l '<public ' "$APPRES"/values/*.xml 2>/dev/null); do
  python3 - "$PERM" "$pub" <<'PY'
import re, sys
perm = {int(a, 16): int(b, 16) for a, b in (x.split(':') for x in sys.argv[1].split(','))}
inv = {v: k for k, v in perm.items()}
p = sys.argv[2]; s = open(p).read()
s = re.sub(r'0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})', lambda m: '0x7f%02x%s' % (inv.get(int(m.group(1), 16), int(m.group(1), 16)), m.group(2)), s)
open(p, 'w').write(s)
PY
  done
fi
echo "aapt: $(( ${#resargs[@]} / 2 )) AAR res dirs; extra packages: $extra"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${resargs[@]}" \
  -I "$FW" -I "$STUB" \
  -J "$RDIR" -F "$APK" \
  ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$OUT" 2> >(grep -v '^ResourceType W\|^warning: Package not found for resource' >&2)

if [ -n "$PERM" ]; then python3 "$BASE/build/typeremap.py" "$PERM" "$APK" "$RDIR" "$OUT/R.txt"; fi
# drop aapt's javadoc from R.java (~75% of 70 MB for 26 packages); speeds up javac/kotlinc
python3 - "$RDIR" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f == 'R.java':
            p = os.path.join(root, f); s = open(p).read()
            s = re.sub(r'/\*.*?\*/', '', s, flags=re.S); s = re.sub(r'\n\s*\n', '\n', s)
            s = s.replace('public static final class menu {', 'public static final class navigation {')
            open(p, 'w').write(s)
PY
touch "$OUT/apk.stamp"
