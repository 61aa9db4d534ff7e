#!/bin/sh
# Build step: unpacks the AARs of the ;-separated files, classes into target/classes; aapt makes R and target/app.apk.
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res= packages=
for aar in $(echo "$1" | tr ';' ' '); do
  case $aar in *.aar) ;; *) continue ;; esac
  dir=target/aar/$(basename "$aar")
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -fm --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $res \
  -J target/generated-sources/r -F target/app.apk --extra-packages "${packages#:}"
