#!/usr/bin/env bash
# Run by Maven (generate-sources) before android-res.sh. Usage: sources.sh BASEDIR TARGETDIR EXCLUDED
# Copies src/main/java to TARGETDIR/src-main, less the files that EXCLUDED (tools/excluded.txt) names (paths below
# src/main/java, one a line, '#' comments): those don't compile yet. The compilers read TARGETDIR/src-main.
set -euo pipefail
B=$1 T=$2 X=$3
out=$T/src-main
rm -rf "$out"; mkdir -p "$out"
cd "$B/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | LC_ALL=C sort > "$T/sources-all.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$X" | LC_ALL=C sort -u > "$T/sources-excluded.txt"
LC_ALL=C comm -23 "$T/sources-all.txt" "$T/sources-excluded.txt" > "$T/sources-built.txt"
tar -cf - -T "$T/sources-built.txt" | tar -xf - -C "$out"
echo "sources.sh: $(wc -l < "$T/sources-built.txt") of $(wc -l < "$T/sources-all.txt") source files in the build"
