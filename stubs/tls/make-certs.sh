#!/bin/bash
# Backend stand-in (not the real server): makes its self-signed TLS key store and the client trust store.
# Usage: make-certs.sh <project basedir>. Does nothing when target/tls/server.jks exists.
set -e
base="${1:-.}"
dir="$base/target/tls"
[ -f "$dir/server.jks" ] && exit 0
mkdir -p "$dir"
san=$(grep -v '^#' "$base/stubs/hosts" | tr -s ' \t' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -noprompt -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=app.example" \
  -ext "SAN=$san" -keystore "$dir/server.jks" -storetype JKS -storepass changeit -keypass changeit
keytool -exportcert -rfc -noprompt -alias backend -keystore "$dir/server.jks" -storepass changeit -file "$dir/backend.cer"
rm -f "$dir/trust.jks"
keytool -importcert -noprompt -alias backend -file "$dir/backend.cer" -keystore "$dir/trust.jks" -storetype JKS -storepass changeit
