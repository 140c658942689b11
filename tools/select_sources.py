#!/usr/bin/env python3
"""Links every file of SRC into OUT (same relative path), except those matching one of the
globs in EXCLUDES (white-space separated, relative to SRC; * spans folders); with INCLUDES, only
the files matching one of those. javac and kotlinc read OUT, so a file is left out of the build
without moving it.
usage: select_sources.py SRC OUT "--exclude=GLOB GLOB ..." "--include=GLOB ..."
"""
import fnmatch, os, shutil, sys

src, out = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
opt = {'--exclude': [], '--include': []}
for arg in sys.argv[3:]:
    k, _, v = arg.partition('=')
    opt[k] = v.split()
globs, only = opt['--exclude'], opt['--include']
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if any(fnmatch.fnmatch(rel, g) for g in globs) or (only and not any(fnmatch.fnmatch(rel, g) for g in only)):
            left += 1
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(root, f), dst)
        kept += 1
print('[select_sources] %d files in the build, %d left out' % (kept, left))
