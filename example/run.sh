#!/usr/bin/env bash
# Runs the example after `mvn -B test` has built target/classes: compiles it against the test class path and runs it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/example-cp.txt
CP="target/classes:$(cat target/example-cp.txt):target/aar/monitor/classes.jar"
javac -nowarn -d target/example -cp "$CP" example/unnamed/PlayerListenerExample.java
java -Drobolectric.usePreinstrumentedJars=false -cp "target/example:$CP" unnamed.PlayerListenerExample
