#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that the dependency plugin copied to target/aars: their classes into
target/classes, their resources into target/aar/<name>/res, where the few constructs that
Debian's aapt v1 can't read are rewritten. Then aapt builds target/resources.ap_ (which
Robolectric loads) with the app's R classes, and each library gets an R class of its own
symbols, with the final ids from target/R.txt.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
UNPACKED = os.path.join(TARGET, 'aar')
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FIRST = ['material', 'appcompat', 'appcompat-resources', 'constraintlayout']
EXTRA_PACKAGES = ['io.bidmachine']


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(UNPACKED, name)
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith('META-INF/')])
    if os.path.isdir(os.path.join(dest, 'res')):
        rewrite(os.path.join(dest, 'res'))
    open(stamp, 'w').close()
    return dest


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite(res):
    """Makes a library's resources readable by aapt v1."""
    for folder in os.listdir(res):
        if api_level(folder) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[name] = value
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="lStar"/>', new)
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        new = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def read_symbols(path):
    """R.txt rows: (kind, type, name) -> value."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return symbols


def write_r(package, own, final):
    types = {}
    for (kind, rtype, name), value in own.items():
        key = (kind, rtype, name)
        if key not in final and name == 'ColorStateListItem_android_lStar':
            key = (kind, rtype, 'ColorStateListItem_lStar')
        types.setdefault(rtype, []).append((kind, name, final.get(key, value)))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(types):
        lines.append('    public static final class %s {' % rtype)
        for kind, name, value in sorted(types[rtype], key=lambda r: r[1]):
            if kind == 'int[]':
                value = 'new int[] ' + value
            lines.append('        public static %s %s = %s;' % (kind, name, value))
        lines.append('    }')
    lines.append('}')
    out = os.path.join(GEN, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = [unpack(a) for a in sorted(glob.glob(os.path.join(AARS, '*.aar')))]

    def order(lib):
        artifact = os.path.basename(lib).split('--')[1]
        return (FIRST.index(artifact) if artifact in FIRST else len(FIRST), artifact)
    libs.sort(key=order)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '--extra-packages', ':'.join(EXTRA_PACKAGES),
            '--output-text-symbols', TARGET, '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)
    final = read_symbols(os.path.join(TARGET, 'R.txt'))
    done = set()
    for lib in libs:
        manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        r_txt = os.path.join(lib, 'R.txt')
        if package in done or not os.path.exists(r_txt) or not os.path.getsize(r_txt):
            continue
        done.add(package)
        write_r(package, read_symbols(r_txt), final)


if __name__ == '__main__':
    main()
