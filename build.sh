#!/bin/bash
set -e
rm -rf build && mkdir -p build/aar build/gen build/classes build/assets
npm install
java -jar /usr/share/java/ivy.jar -cachepath build/cp.txt
cap=node_modules/@capacitor/android/capacitor/src/main
cp=
res=
pkgs=com.getcapacitor.android
for f in $(tr : ' ' < build/cp.txt); do
  case $f in
  *.aar)
    d=build/aar/$(basename $f .aar)
    unzip -qo $f -d $d
    cp=$cp:$d/classes.jar
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
    if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; res="$res -R $d.zip"; fi;;
  *android-all*) all=$f; cp=$cp:$f;;
  *) cp=$cp:$f;;
  esac
done
aapt2 compile --dir $cap/res -o build/cap.zip
aapt2 compile --dir src/main/res -o build/app.zip
cp -r src/main/assets/. $cap/assets/. build/assets
aapt2 link -I $all --manifest src/main/AndroidManifest.xml --auto-add-overlay $res -R build/cap.zip -R build/app.zip -A build/assets -o build/app.ap_ --java build/gen --extra-packages $pkgs
rm build/gen/com/galtevo/core/interssiapp/R.java
javac -nowarn -d build/classes -cp "$cp" $(find src/main/java src/test/java $cap/java build/gen -name '*.java')
java -cp "build/classes:src/test/resources$cp" org.junit.runner.JUnitCore com.galtevo.core.interssiapp.MainActivityTest
