#!/bin/bash
# Unpacks the AndroidX AARs: their classes go on the class path, their resources are linked with ours.
set -e
T=target; rm -rf $T/aarx $T/generated-sources/r; mkdir -p $T/aarx $T/generated-sources/r $T/classes $T/test-classes
S=(); P=()
for f in $T/aar/*.aar; do
  d=$T/aarx/$(basename $f .aar); mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S+=(-S $d/res); P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
# aapt predates <id name=".."/> and android:lStar
grep -rl '<id name' $T/aarx/*/res | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g'
sed -i '/name="android:lStar"/d' $T/aarx/core-*/res/values/values.xml
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" --auto-add-overlay --non-constant-id \
  --extra-packages $(IFS=:; echo "${P[*]}") -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_
# the app's own R is the given R.java
rm -r $T/generated-sources/r/com/jaldezo
for f in $T/test-aar/*.aar; do unzip -p $f classes.jar > $T/t.jar; unzip -q -o $T/t.jar -d $T/test-classes; done
