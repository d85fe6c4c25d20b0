#!/usr/bin/env bash
# Starts the app: the server stand-in on 127.0.0.1:8765 (or -Dport=N), then the app under Robolectric
# as the phone launches it, printing what each screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@" 2>&1 \
  | grep -v -e '^\[Robolectric\]' -e '^Invalid ID'
