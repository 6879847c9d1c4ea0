cd target/dependency
for a in *.aar;do unzip -qo $a -d ${a%.*};unzip -qo ${a%.*}/classes.jar -d ../classes;done
sed -i 's/<id /<item type="id" /' */res/values*/*.xml
P=com.pririlia
for r in */res;do S="$S -S $r";P=$P:`grep -oP 'package="\K[^"]+' $r/../AndroidManifest.xml`;done
mkdir -p ../gen
aapt p -fm --auto-add-overlay -M ../../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S ../../src/main/res $S -J ../gen -F ../res.apk --extra-packages $P
