#!/usr/bin/env bash
# Run by the pom in generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes in target/classes (on the compile and test class paths) and
# compiles src/main/res with their res, using Debian's aapt, into target/resources.ap_ (read by
# Robolectric) and the libraries' R.java in target/generated-sources/r. The app's own R is the
# kept src/main/java/com/ralnetec/marble/R.java, pinned by res/values/public.xml.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "../../../$aar")
    (cd $t/classes && jar xf "../../$d/classes.jar" && rm -rf META-INF)
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
    # androidx.fragment's R is kept in src
    [ "$package" = androidx.fragment ] || packages+=("$package")
    # forms that aapt v1 rejects
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J $t/generated-sources/r -F $t/resources.ap_
rm $t/generated-sources/r/com/ralnetec/marble/R.java
