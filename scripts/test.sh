#!/usr/bin/env bash
# Installs what the build needs from Debian where missing (aapt, framework-res.apk), then builds
# the app and runs its tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res
fi
mvn -B --no-transfer-progress test "$@"
