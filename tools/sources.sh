#!/bin/bash
# Lays the sources that sources.list names into <out> as links, the one source root of kotlinc and
# javac. sources.list: one path or glob (bash globstar) a line, relative to the project root;
# a line "!glob" takes matches out again; '#' starts a comment.
# usage: sources.sh <project-dir> <out-dir>
set -euo pipefail
shopt -s globstar nullglob
ROOT=$1 OUT=$2
rm -rf "$OUT" && mkdir -p "$OUT"
cd "$ROOT"
declare -A keep=()
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] || continue
  if [ "${line:0:1}" = "!" ]; then
    for f in ${line:1}; do unset "keep[$f]"; done
  else
    for f in $line; do keep[$f]=1; done
  fi
done < sources.list
for f in "${!keep[@]}"; do
  mkdir -p "$OUT/$(dirname "$f")" && ln -s "$ROOT/$f" "$OUT/$f"
done
echo "sources.sh: ${#keep[@]} sources" >&2
