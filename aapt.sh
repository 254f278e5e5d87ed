#!/bin/sh
# Run by the pom before compiling: unpacks each AAR (its classes into target/classes), then has
# Debian's aapt make R for the app and every AAR's package, and the resource apk Robolectric loads.
set -e
cd target
res= pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -q $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J r -F app.apk
