#!/usr/bin/env bash
# Build step for the Android parts (called by Maven at generate-sources):
# unpacks each AAR's classes.jar into target/classes (androidx.test monitor into target/test-classes),
# runs Debian's aapt over src/main/res and every AAR's res/ to make R classes and target/resources.ap_,
# and makes the stand-in server's self-signed certificate for localhost with keytool.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar"
res_args=() pkgs=hk.braderix.m6
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  out="$target/classes"
  case $name in monitor-*) out="$target/test-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  case $name in monitor-*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$pkgs" -J "$target/generated-sources/r" -F "$target/resources.ap_"
if [ ! -f "$target/standin.p12" ]; then
  keytool -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext SAN=dns:localhost,ip:127.0.0.1 -keystore "$target/standin.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit
  keytool -exportcert -alias localhost -keystore "$target/standin.p12" -storepass changeit -file "$target/standin.cer"
  keytool -importcert -noprompt -alias localhost -file "$target/standin.cer" -keystore "$target/standin-trust.p12" \
    -storetype PKCS12 -storepass changeit
fi
