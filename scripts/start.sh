#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher intent and writes target/start/screen.png and
# target/start/texts.txt. Options: --action A, --data URI, --text T, --extra key=value (repeatable),
# --deny-storage (the user does not allow storage access).
set -euo pipefail
cd "$(dirname "$0")/.."
action= data= text= extras= grant=true
while [ $# -gt 0 ]; do
  case "$1" in
    --action) action=$2; shift 2 ;;
    --data) data=$2; shift 2 ;;
    --text) text=$2; shift 2 ;;
    --extra) extras="$extras$2;"; shift 2 ;;
    --deny-storage) grant=false; shift ;;
    *) echo "unknown option $1" >&2; exit 2 ;;
  esac
done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dstart.action=$action" "-Dstart.data=$data" "-Dstart.text=$text" "-Dstart.extras=$extras" "-Dstart.grant=$grant"
echo "Wrote target/start/screen.png and target/start/texts.txt"
