#!/usr/bin/env bash
# AspectJ step of the Maven build (exec-maven-plugin, process-classes): binary-weaves the compiled
# classes whose methods carry @CheckLogin or @InjectComponent with the aspects in com.normetix.aop
# (javac-compiled @Aspect classes on the aspect path). Classes in the tree that were woven already
# (they call X.aspectOf() themselves) are left as they are, so every annotated method gets its advice once.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
CP=$(cat "$T/classpath.txt"):$T/classes
rm -rf "$T/weave"
mkdir -p "$T/weave/in" "$T/weave/aspects/com/normetix" "$T/weave/out"
cp -r "$T/classes/com/normetix/aop" "$T/weave/aspects/com/normetix/"
n=0
for f in $(grep -rl -e '@CheckLogin' -e '@InjectComponent' src/main/java --include='*.java'); do
  grep -q 'aspectOf()' "$f" && continue
  c=${f#src/main/java/}; c=${c%.java}
  [ -f "$T/classes/$c.class" ] || continue
  mkdir -p "$T/weave/in/$(dirname "$c")"
  for k in "$T/classes/$c.class" "$T/classes/$c"\$*.class; do
    if [ -f "$k" ]; then cp "$k" "$T/weave/in/$(dirname "$c")/"; fi
  done
  n=$((n + 1))
done
[ "$n" -gt 0 ] || exit 0
java -cp "$CP" org.aspectj.tools.ajc.Main -1.8 -inpath "$T/weave/in" -aspectpath "$T/weave/aspects" \
  -cp "$CP" -d "$T/weave/out" -Xlint:ignore
cp -r "$T/weave/out/." "$T/classes/"
echo "woven: $n classes"
