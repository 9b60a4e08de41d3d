#!/usr/bin/env python3
"""Prepares the build (run by Maven in generate-sources, after the AARs are copied to target/aar):
1. expands each AAR's classes.jar (and libs/*.jar) into target/classes;
2. makes the AAR res/ folders readable by Debian's aapt (v1, API 29 platform);
3. stages src/main/res with a values/public.xml that pins each name res defines to the value its R$*.java gives;
4. runs aapt once for the app and every AAR: R.java for each package, and target/app.ap_ (the resource table);
5. stages the sources to compile: src/main/java less the R$*.java copies and less excluded-sources.txt, plus stubs/
   and the generated R classes;
6. writes Robolectric's test_config.properties."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'cn.pelvano.clsz'
# packages whose R the code imports, besides the manifest's
R_PACKAGES = ['com.quabelio.qckj', 'com.quabelio.qckj.yhc', 'com.common', 'com.open.ad', 'cn.evvitra.ad.inland.fusion']
MAX_API = 29
DROP_ATTRS = ['lStar']


def expand_aar_classes(aars):
    classes = os.path.join(T, 'classes')
    stamp = os.path.join(T, 'aar-classes.stamp')
    names = '\n'.join(sorted(os.path.basename(a) for a in aars))
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                    for e in j.infolist():
                        n = e.filename
                        if e.is_dir() or n == 'module-info.class' or n.startswith('META-INF/versions/') or \
                                re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', n):
                            continue
                        out = os.path.join(classes, n)
                        if not os.path.exists(out):  # the first one wins, as the merged class path would
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, 'wb') as f:
                                f.write(j.read(e))
    open(stamp, 'w').write(names)


def aar_res(aars):
    """Extracts res/ of each AAR and fixes what aapt v1 can't read. Returns (res dirs, packages)."""
    base = os.path.join(T, 'aar-res')
    shutil.rmtree(base, ignore_errors=True)
    dirs, pkgs = [], []
    for aar in sorted(aars):
        d = os.path.join(base, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not names:
                continue
            for n in names:
                z.extract(n, d)
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        dirs.append(os.path.join(d, 'res'))
        pkgs.append(pkg)
    fix_res(base)
    return dirs, pkgs


def fix_res(root):
    for d in glob.glob(f'{root}/**/res/*-v[0-9]*', recursive=True):
        m = re.search(r'-v(\d+)(-|$)', os.path.basename(d))
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(f'{root}/**/res/values*/*.xml', recursive=True):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()

    def inline(v, depth=0):
        return re.sub(r'@macro/([A-Za-z0-9_.]+)',
                      lambda m: inline(macros[m.group(1)], depth + 1) if m.group(1) in macros and depth < 10 else m.group(0), v)

    for f in glob.glob(f'{root}/**/res/**/*.xml', recursive=True):
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>\s*', '', s, flags=re.S)
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
        if macros:
            s = inline(s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if '/layout' in f:
            s = s.replace('"@id/', '"@+id/')
        for a in DROP_ATTRS:
            s = re.sub(r'\s+android:%s="[^"]*"' % a, '', s)
            # the styleable keeps an entry (R.styleable.X_android_lStar is read by androidx.core)
            s = re.sub(r'<attr\s+name="android:%s"\s*/>' % a, '<attr name="android_%s" format="float"/>' % a, s)
            s = re.sub(r'\s*<item\s+name="android:%s">[^<]*</item>' % a, '', s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def pinned_values():
    """(type, name) -> value from every R$*.java of the first commit."""
    pins = {}
    for f in glob.glob(f'{JAVA}/**/R$*.java', recursive=True):
        typ = os.path.basename(f)[2:-5]
        if typ == 'styleable':
            continue
        s = re.sub(r'/\*.*?\*/|//[^\n]*', '', open(f, encoding='utf-8').read(), flags=re.S)
        for m in re.finditer(r'\b([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', s):
            pins[(typ, m.group(1))] = int(m.group(2), 0)
    return pins


def defined_names(res):
    names, layout_ids = set(), set()
    for d in os.listdir(res):
        typ = d.split('-')[0]
        for f in glob.glob(os.path.join(res, d, '*')):
            text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', text):
                layout_ids.add(('id', m.group(1)))
            if typ != 'values':
                names.add((typ, os.path.basename(f).split('.')[0]))
                continue
            if os.path.basename(f) == 'public.xml':
                continue
            for m in re.finditer(r'<(string|color|dimen|style|bool|integer|array|string-array|integer-array|attr)\s+[^>]*?name="([^"]+)"', text):
                typ2 = {'string-array': 'array', 'integer-array': 'array'}.get(m.group(1), m.group(1))
                if not m.group(2).startswith('android:'):
                    names.add((typ2, m.group(2)))
            for m in re.finditer(r'<item\s+[^>]*?(?:type="([^"]+)"[^>]*?name="([^"]+)"|name="([^"]+)"[^>]*?type="([^"]+)")', text):
                typ2, name = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
                names.add((typ2, name))
            for m in re.finditer(r'<(?:enum|flag)\s+name="([^"]+)"', text):
                names.add(('id', m.group(1)))
    return names, layout_ids - names


def stage_res():
    out = os.path.join(T, 'res-app')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(RES, out)
    pins = pinned_values()
    names, layout_ids = defined_names(RES)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for typ, name in sorted(names | layout_ids):
        # aapt v1 needs attr as type 1, so names pinned to type 0x01 (anim) keep a fresh id, and attr ids aren't pinned
        if (typ, name) in pins and typ != 'attr' and (pins[(typ, name)] >> 16) & 0xff != 0x01:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, pins[(typ, name)]))
            if (typ, name) not in names:  # aapt wants a pinned id declared in values, not only as @+id
                lines.append('  <item type="id" name="%s"/>' % name)
    lines.append('</resources>')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    open(os.path.join(out, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
    return out


def run_aapt(app_res, lib_dirs, lib_pkgs):
    gen = os.path.join(T, 'gen-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    pkgs = []
    for p in R_PACKAGES + lib_pkgs:
        if p not in pkgs and p != APP_PACKAGE:
            pkgs.append(p)
    cmd = ['aapt', 'package', '-f', '-m', '-M', MANIFEST, '-S', app_res]
    for d in lib_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(pkgs), '-I', FRAMEWORK,
            '-F', os.path.join(T, 'app.ap_'), '-J', gen]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    return gen


def excluded():
    out = []
    for line in open(os.path.join(ROOT, 'excluded-sources.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            out.append(line)
    return out


def stage_sources(gen):
    out = os.path.join(T, 'staged-src')
    shutil.rmtree(out, ignore_errors=True)
    ex = excluded()
    for top in (JAVA, os.path.join(ROOT, 'stubs'), gen):
        for dirpath, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), top)
                if top == JAVA and (f.startswith('R$') or any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in ex)):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(os.path.join(dirpath, f), dst)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    aars = sorted(glob.glob(os.path.join(T, 'aar', '*.aar')))
    expand_aar_classes(aars)
    lib_dirs, lib_pkgs = aar_res(aars)
    gen = run_aapt(stage_res(), lib_dirs, lib_pkgs)
    stage_sources(gen)
    test_config()


if __name__ == '__main__':
    main()
