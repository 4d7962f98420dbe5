#!/bin/bash
# Build steps that Maven has no plugin for, run in generate-sources:
#  1. the classes of each AAR (classes.jar, libs/*.jar) into target/aar-classes, copied afresh to target/classes
#  2. src/main/res + the AARs' res/ linked by Debian's aapt2 into target/aapt/resources.ap_, with R for the app's
#     packages (aapt) and for each library (gen_lib_r.py, from its R.txt)
#  3. target/included-sources: every source under src/main/java and stubs/ but those named in left-out.txt
# usage: tools/build-res.sh BASEDIR BUILD_DIR MAVEN_LOCAL_REPO [LEFT_OUT_LIST]
set -euo pipefail
BASE=$1; OUT=$2; REPO=$3; LEFT_OUT=${4:-$BASE/left-out.txt}
ANDROID_ALL=$REPO/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
FW=/usr/share/android-framework-res/framework-res.apk
A=$OUT/aapt
# the app's own R packages besides the manifest's (each gets a full copy of the app's R)
APP_PKGS=org.kp.mdk.kpconsumerauth:org.kp.mdk.kpapplinks:org.kp.tpmg.ttgmobilesignon:org.kp.tpmg.ttg:org.kp.kpsecurity.fingerprint:ly.count.android.sdk:androidx.databinding.library
mkdir -p $A/aar $A/prep $OUT/generated-sources/r $OUT/aar-classes/main $OUT/aar-classes/test $OUT/test-classes/com/android/tools
unpack_classes() { # AAR DEST
  local tmp=$(mktemp -d)
  (cd $tmp && unzip -q -o $1 'classes.jar' 'libs/*.jar' 2>/dev/null || true)
  for j in $tmp/classes.jar $tmp/libs/*.jar; do [ -f $j ] && unzip -qq -o $j -x 'META-INF/MANIFEST.MF' 'module-info.class' -d $2 2>/dev/null || true; done
  rm -rf $tmp
}
for aar in $OUT/aars/test/*.aar; do [ -f $aar ] && unpack_classes $aar $OUT/aar-classes/test; done
LIBS=(); RTXT=()
for aar in $(ls $OUT/aars/main/*.aar | sort); do
  n=$(basename $aar .aar); d=$A/aar/$n
  if [ ! -f $d/.done ] || [ $aar -nt $d/.done ]; then
    rm -rf $d $A/prep/$n; mkdir -p $d
    (cd $d && unzip -q -o $aar 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true)
    if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then python3 $BASE/tools/prep_res.py $d/res $A/prep/$n/res; fi
    touch $d/.done
  fi
  [ -f $d/.unpacked ] || { unpack_classes $aar $OUT/aar-classes/main; touch $d/.unpacked; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -s $d/R.txt ] && RTXT+=("$pkg=$d/R.txt")
  [ -d $A/prep/$n/res ] || continue
  case $n in material-*) MATERIAL=$n;; *) LIBS+=($n);; esac
done
# target/classes starts each build from the AARs' classes alone, so no class of a file now left out stays behind
rm -rf $OUT/classes; cp -a $OUT/aar-classes/main $OUT/classes
# the 'android' stub: framework resources newer than API 29 that the res/ use, with their API-35 ids
mkdir -p $A/stub
printf '<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > $A/stub/AndroidManifest.xml
python3 $BASE/tools/make_android_stub.py $ANDROID_ALL $FW $A/stub/res $BASE/src/main/res $A/prep/*/res
aapt package -f -x -M $A/stub/AndroidManifest.xml -S $A/stub/res -F $A/android-stub.apk
rm -rf $OUT/generated-sources/r/*
# aapt2: compile each res/ once (libraries cached), link them as overlays (libraries, then material, then the app),
# keeping the ids of the first commit's R$*.java
mkdir -p $A/flat; OVERLAYS=()
for n in "${LIBS[@]}" $MATERIAL; do
  [ -f $A/flat/$n.zip ] || aapt2 compile --dir $A/prep/$n/res -o $A/flat/$n.zip
  OVERLAYS+=(-R $A/flat/$n.zip)
done
aapt2 compile --dir $BASE/src/main/res -o $A/flat/app.zip
python3 $BASE/tools/stable_ids.py $BASE/src/main/java com.lannotor.mymeds $A/stable-ids.txt
aapt2 link -I $FW -I $A/android-stub.apk --auto-add-overlay --manifest $BASE/src/main/AndroidManifest.xml -A $BASE/src/main/assets \
  "${OVERLAYS[@]}" -R $A/flat/app.zip --stable-ids $A/stable-ids.txt --non-final-ids --extra-packages $APP_PKGS \
  --java $OUT/generated-sources/r --output-text-symbols $A/R.txt -o $A/resources.ap_ 2>&1 \
  | grep -vE "entry count inconsistent|is beyond type entryCount|generated id 'android:id/" || true
test -f $A/resources.ap_
python3 $BASE/tools/gen_lib_r.py $A/R.txt $OUT/generated-sources/r "${RTXT[@]}" 2>/dev/null
# Robolectric reads the linked resources and the manifest (its receivers get broadcasts) through this file
cat > $OUT/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$A/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
EOP
# the sources that the build compiles
S=$OUT/included-sources
rm -rf $S; mkdir -p $S
DIRS=src/main/java; [ -d $BASE/stubs ] && DIRS="$DIRS stubs"
(cd $BASE && find $DIRS -type f \( -name '*.java' -o -name '*.kt' \) | sort) > $OUT/all-sources.txt
grep -vE '^\s*(#|$)' $LEFT_OUT | awk '{print $1}' | sort > $OUT/left-out-paths.txt
comm -23 $OUT/all-sources.txt $OUT/left-out-paths.txt | while read -r f; do
  mkdir -p "$S/$(dirname "$f")"; ln -s "$BASE/$f" "$S/$f"
done
echo "build-res: $(find $S -type l | wc -l) sources in the build, $(wc -l < $OUT/left-out-paths.txt) left out"
