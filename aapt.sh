#!/usr/bin/env bash
# Part of the build (pom.xml runs it before compiling): unpacks the AARs that dependency:copy-dependencies
# put in target/aar, puts their classes on the class path (target/classes), and compiles the app's
# resources and theirs with Debian's aapt into target/resources.ap_ and an R class for each library.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" classes
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d classes -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  -F resources.ap_ -J generated-sources/r --custom-package com.solrinex.devild.lotterybhutan.aapt \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
