#!/usr/bin/env python3
"""Mirrors a source tree into OUT, leaving out the files that the left-out list names.
usage: filter.py SRC LEFT_OUT_LIST OUT [PREFIX]
The list holds one path per line; blank lines and lines starting with # are skipped. Only the lines
that start with PREFIX (default: none, and then no line naming stubs/) count, relative to SRC.
Files are hard-linked where possible (copied otherwise); OUT is brought in line with SRC on each run."""
import os, shutil, sys

src, listing, out = sys.argv[1:4]
prefix = sys.argv[4] if len(sys.argv) > 4 else ""
left_out = set()
if os.path.exists(listing):
    for line in open(listing, encoding="utf-8"):
        line = line.strip()
        if not line or line.startswith("#"):
            continue
        if prefix and line.startswith(prefix):
            left_out.add(line[len(prefix):])
        elif not prefix and not line.startswith("stubs/"):
            left_out.add(line)
os.makedirs(out, exist_ok=True)

wanted = set()
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel not in left_out and (f.endswith(".kt") or f.endswith(".java")):
            wanted.add(rel)

# drop what is no longer wanted
for root, _, files in os.walk(out):
    for f in files:
        p = os.path.join(root, f)
        if os.path.relpath(p, out) not in wanted:
            os.remove(p)
for rel in wanted:
    s, d = os.path.join(src, rel), os.path.join(out, rel)
    if os.path.exists(d):
        if os.path.samefile(s, d) or (os.path.getmtime(d) >= os.path.getmtime(s) and os.path.getsize(d) == os.path.getsize(s)):
            continue
        os.remove(d)
    os.makedirs(os.path.dirname(d), exist_ok=True)
    try:
        os.link(s, d)
    except OSError:
        shutil.copy2(s, d)
print(f"[filter] {len(wanted)} source files, {len(left_out)} left out")
