#!/usr/bin/env python3
"""Recomputes the compiler excludes in pom.xml: the source files that don't compile yet.

Run from the project's root after `mvn -q generate-sources`: python3 tools/compile_scope.py
It compiles src/main/java, stubs/ and the generated R sources with javac, drops every file
that has an error, and repeats until the rest compiles; the dropped files are written into
pom.xml between the EXCLUDES markers, as folder patterns where a whole folder is out.
"""
import os
import re
import subprocess
import sys
import tempfile

ROOTS = ['src/main/java', 'stubs', 'target/generated-sources/r']
START, END = '<!--EXCLUDES-->', '<!--/EXCLUDES-->'


def classpath():
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'],
                   check=True, stdout=subprocess.DEVNULL)
    return 'target/classes' + os.pathsep + open('target/cp.txt').read().strip()


def sources():
    found = {}
    for top in ROOTS:
        for dirpath, _, files in os.walk(top):
            for f in files:
                if f.endswith('.java'):
                    path = os.path.join(dirpath, f)
                    found[path] = os.path.relpath(path, top)
    return found


def failing(files, cp):
    out = set()
    while True:
        live = [f for f in files if f not in out]
        with tempfile.TemporaryDirectory() as tmp:
            listing = os.path.join(tmp, 'sources.txt')
            open(listing, 'w').write('\n'.join(live))
            res = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                                  '-d', os.path.join(tmp, 'classes'), '-cp', cp, '@' + listing],
                                 capture_output=True, text=True)
        text = res.stdout + res.stderr
        bad = set(re.findall(r'^(\S+?\.java):\d+: error', text, re.M))
        print('%d files, %d with errors' % (len(live), len(bad)), file=sys.stderr)
        if res.returncode == 0:
            return out
        if not bad:
            sys.exit(text[-3000:])
        out |= bad


def patterns(files, out):
    """Folder patterns where every file below a folder, in every root, is out."""
    rel_out = {files[f] for f in out}
    rel_all = set(files.values())
    dirs_in = set()
    for rel in rel_all - rel_out:
        parts = rel.split('/')[:-1]
        for i in range(len(parts) + 1):
            dirs_in.add('/'.join(parts[:i]))
    result = set()
    for rel in rel_out:
        parts = rel.split('/')
        for i in range(1, len(parts)):
            folder = '/'.join(parts[:i])
            if folder not in dirs_in:
                result.add(folder + '/**')
                break
        else:
            result.add(rel)
    return sorted(result)


def main():
    files = sources()
    out = failing(sorted(files), classpath())
    lines = ['            <exclude>%s</exclude>' % p for p in patterns(files, out)]
    pom = open('pom.xml').read()
    head, rest = pom.split(START, 1)
    tail = rest.split(END, 1)[1] if END in rest else rest
    open('pom.xml', 'w').write(head + START + '\n' + '\n'.join(lines) + '\n            ' + END + tail)
    print('%d files out of the build' % len(out), file=sys.stderr)


if __name__ == '__main__':
    main()
