#!/usr/bin/env bash
# Builds the stand-in server and the plugin, then starts the server in server/ with plugins/JalriRio.jar
# and the worlds Lobby, Varo and Deathmatch; console lines are read from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -f stubs install
mvn -B -q package -DskipTests
mkdir -p server/plugins server/Lobby server/Varo server/Deathmatch
cp target/JalriRio.jar server/plugins/
cd server && exec java -jar ../stubs/target/standin-server-1.10.2.jar
