#!/usr/bin/env bash
# Build step run by Maven before compiling (pom.xml, exec-maven-plugin): unpacks the AAR libraries
# that maven-dependency-plugin copied into target/aar, compiles the app's and the libraries' Android
# resources with Debian's aapt 1 into target/resources.ap_ and their R classes, and makes the key of
# the stand-in page and video server (stubs/server). $1: the key store's password.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/lib target/classes target/test-classes target/generated-sources/r
res=(-S src/main/res) packages=()
for aar in target/aar/*.aar; do
    lib=target/lib/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$lib"
    case "$lib" in */monitor-*|*/espresso-idling-resource-*) classes=target/test-classes ;; *) classes=target/classes ;; esac
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$lib/res" ] && [ "$classes" = target/classes ]; then
        # aapt 1 reads neither of these aapt2 forms.
        find "$lib/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' -e 's/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
        res+=(-S "$lib/res")
    fi
    if [ -s "$lib/R.txt" ] && [ "$classes" = target/classes ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
# The committed R.java stays the app's R.
rm target/generated-sources/r/com/gardetix/origamidragons/R.java
rm -f target/site.p12
keytool -genkeypair -keystore target/site.p12 -storetype PKCS12 -storepass "$1" -alias site -keyalg RSA \
    -validity 3650 -dname CN=pages.example -ext SAN=dns:pages.example,dns:video.example 2>/dev/null
