# Unpacks the AARs in target/aar into target/classes, links their and the app's resources, compiles R.
set -e
cd target
res= pkgs=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p $dir && (cd $dir && jar xf ../../$aar)
  [ -f $dir/classes.jar ] && (mkdir -p classes && cd classes && jar xf ../$dir/classes.jar)
  [ -f $dir/res/values/values.xml ] && sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g' $dir/res/values/values.xml
  [ -d $dir/res ] && res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F retailslip.ap_
javac -nowarn -d classes $(find r -name R.java)
