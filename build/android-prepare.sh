#!/usr/bin/env bash
# Android step of the Maven build (generate-sources): puts the classes of the AARs that Maven
# copied to target/aars on the class path (target/classes), links the app's and the AARs'
# resources with aapt into the resource APK that Robolectric loads, compiles the R classes of the
# libraries, and makes the stand-ins' TLS certificate (see stubs/).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/gen && mkdir -p $T/aar $T/gen $T/classes $T/test-classes/com/android/tools $T/stubs

res_args=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d $T/aar/$name
  [ -f $T/aar/$name/classes.jar ] && unzip -qo $T/aar/$name/classes.jar -d $T/classes
  for jar in $T/aar/$name/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  if [ -d $T/aar/$name/res ]; then
    # aapt (v1) reads ids declared as <item type="id">, not as <id>.
    find $T/aar/$name/res -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S $T/aar/$name/res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$name/AndroidManifest.xml | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets -I $FRAMEWORK \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/gen -F $T/resources.ap_
# The app's own R stays the committed src/main/java/com/velretia/streamflix/R.java.
rm -f $T/gen/com/velretia/streamflix/R.java
javac -nowarn -d $T/classes $(find $T/gen -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.velretia.streamflix
P

if [ ! -f $T/stubs/truststore.p12 ]; then
  keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname CN=panel.example \
    -ext SAN=dns:panel.example,dns:backend.example,dns:admin-api.example,dns:localhost \
    -keystore $T/stubs/keystore.p12 -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias stand-in -keystore $T/stubs/keystore.p12 -storepass changeit -file $T/stubs/stand-in.cer
  keytool -importcert -noprompt -alias stand-in -file $T/stubs/stand-in.cer \
    -keystore $T/stubs/truststore.p12 -storetype PKCS12 -storepass changeit
fi
