#!/usr/bin/env bash
# Builds what Android's Gradle plugin would: unpacks the AARs that Maven copied (classes into
# target/classes or target/test-classes), compiles and links their res/ with src/main/res through
# Debian's aapt2, writes R for the app and for each library package (from the library's R.txt,
# with the app's ids), and the config through which Robolectric finds manifest, resources and assets.
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
APP=com.renvotix.photoeditor.photographystudio
T=target
GEN=$T/generated-sources/r
rm -rf $T/aar $T/flat $GEN
mkdir -p $T/aar $T/flat $GEN $T/classes $T/test-classes/com/android/tools
res=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar); d=$T/aar/$name
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d $out -x 'META-INF/*' || [ $? = 11 ]; }
    done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o $T/flat/$name.zip
      res+=(-R $T/flat/$name.zip)
    fi
  done
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml "${res[@]}" -R $T/flat/app.zip \
  --auto-add-overlay -A src/main/assets --java $GEN --custom-package $APP \
  --output-text-symbols $T/R.txt -o $T/resources.ap_

# R of a library package: the symbols of its R.txt (or of the given list), with the app's ids.
write_r() { # package symbols-file
  local pkg=$1 dir=$GEN/${1//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; if (!(key in want)) { want[key] = 1; order[n++] = key }; next }
    ($2 " " $3) in want { line[$2 " " $3] = $0 }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 0; i < n; i++) { split(order[i], k, " "); if (order[i] in line) byType[k[1]] = byType[k[1]] "\n" order[i] }
      for (t in byType) {
        print "  public static final class " t " {"
        m = split(byType[t], keys, "\n")
        for (j = 2; j <= m; j++) {
          split(line[keys[j]], f, " "); v = line[keys[j]]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          if (f[1] == "int[]") { gsub(/[{}]/, "", v); print "    public static final int[] " f[3] " = {" v "};" }
          else print "    public static final int " f[3] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' "$2" $T/R.txt > "$dir/R.java"
}
for d in $T/aar/*/; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != $APP ] && write_r "$pkg" "$d/R.txt"
done
# The cycle menu widget's binding is given without its library: its layout is the app's.
printf 'int layout cm_item_fab\nint id ivIcon\nint id tvTitle\n' > $T/cyclemenuwidget.txt
write_r com.cleveroad.sy.cyclemenuwidget $T/cyclemenuwidget.txt

top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=$APP
PROPS
