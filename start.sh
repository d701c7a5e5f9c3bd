#!/bin/bash
# Start: build, start the stand-in back end, boot the app under Robolectric from its launcher,
# sign in with the account given (default: the seed merchant) and save the screen reached.
set -e
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false \
    -DargLine.start="-Dstart.account=${1:-merchant01} -Dstart.password=${2:-123456}" || true
echo "screen: target/screens/start.png  app log: target/screens/StartTest.log  back end log: target/screens/backend.log"
