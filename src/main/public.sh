#!/bin/sh
# Pins every resource of src/main/res that the TY table com.sdk.tysdk.utils.Ry lists at Ry's id:
# writes src/main/res/values/public.xml (generated, not kept in git) before aapt runs.
res=src/main/res; mkdir -p target
out=$res/values/public.xml
rm -f "$out"
{
  for f in "$res"/*/*; do
    d=${f%/*}; d=${d##*/}; n=${f##*/}
    case "$d" in values*) continue;; esac
    echo "${d%%-*} ${n%%.*}"
  done
  cat "$res"/values*/*.xml 2>/dev/null | tr '>' '\n' |
    sed -n 's/.*<\(string\|color\|dimen\|style\) name="\([^"]*\)".*/\1 \2/p; s/.*<item type="id" name="\([^"]*\)".*/id \1 values/p'
  cat "$res"/layout*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sed 's|@+id/|id |'
} | sort -u > target/present.txt
awk 'NR == FNR { k = $2; gsub(/\./, "_", k); have[$1 " " k] = $2; if ($3 != "") declared[k] = 1; next }
     /static final class/ { type = $5 }
     /static final int / { n = $5; v = $7; sub(/;/, "", v)
       if ((type " " n) in have) {
         print "  <public type=\"" type "\" name=\"" have[type " " n] "\" id=\"" v "\"/>"
         if (type == "id" && !(n in declared)) print "  <item type=\"id\" name=\"" n "\"/>"
       } }' target/present.txt src/main/java/com/sdk/tysdk/utils/Ry.java > target/public.txt
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat target/public.txt; echo '</resources>'; } > "$out"
