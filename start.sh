#!/bin/bash
# Start: build, start the stand-in back end, boot the app under Robolectric from its launcher,
# sign in with the account given (default: the seed merchant) and save the screen reached.
cd "$(dirname "$0")"
rm -rf target/surefire-reports target/screens
if mvn -B test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false \
    -DargLine.start="-Dstart.account=${1:-merchant01} -Dstart.password=${2:-123456}" > start.log 2>&1; then
  echo "reached the main screen"
else
  grep -h -m1 'AssertionError' target/surefire-reports/*StartTest.txt 2>/dev/null || echo "build failed: see start.log"
fi
echo "screen: target/screens/start.png  app log: target/screens/StartTest.log  back end log: target/screens/backend.log"
