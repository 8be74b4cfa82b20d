#!/usr/bin/env python3
"""Build step between Maven's dependency copy and the compilers (run by exec-maven-plugin, from the project root).

1. Unpacks the AARs that copy-dependencies put in target/aar: classes onto the class path (main AARs into
   target/classes, test-only ones into target/test-classes), res/ into target/aar-res for aapt.
2. Rewrites the few library resource forms that Debian's aapt 1 rejects.
3. Copies src/main/java and stubs/ into target/src, less the files named in build/leave-out.txt.
4. Runs aapt: com.elrero.focusios.R (and the libraries' R classes) into target/generated-sources/r, the resource
   APK into target/resources.ap_, and the test config Robolectric reads to find them.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

T = sys.argv[1] if len(sys.argv) > 1 else 'target'
LEAVE_OUT = sys.argv[2] if len(sys.argv) > 2 else 'build/leave-out.txt'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.elrero.focusios'


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(T, 'jar.tmp')
                with open(tmp, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    j.extractall(dest, [n for n in j.namelist() if not n.endswith('/') and n != 'META-INF/MANIFEST.MF'])
                os.remove(tmp)


def unpack_res(aar):
    with zipfile.ZipFile(aar) as z:
        z.extractall(os.path.join(T, 'aar-res', os.path.basename(aar)[:-4]),
                     [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')])
    return read_res(aar)


def read_res(aar):
    """Returns the AAR's package and its unpacked res folder (None where it has no resources)."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip()
    res = os.path.join(T, 'aar-res', name, 'res')
    return package, (res if has_r and os.path.isdir(res) else None)


def patch_res(res):
    """aapt 1 takes neither <id name=".."/> nor typed android: attrs in a styleable, -v31 dirs nor inline aapt:attr."""
    for d in glob.glob(os.path.join(res, '*-v3[1-9]*')):
        shutil.rmtree(d)
    ids = set()
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', new))
        if '<aapt:attr' in new:
            new = extract_inline(res, path, new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
    # forward @id references: declare every id up front
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'zz_ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')


def extract_inline(res, path, text):
    """Moves each inline <aapt:attr name="x"> body into a file of its own, referenced from its parent's tag."""
    base = os.path.splitext(os.path.basename(path))[0]
    count = [0]

    def repl(m):
        count[0] += 1
        kind = 'animator' if m.group(2).endswith('animation') else 'drawable'
        name = f'{base}_inline_{count[0]}'
        body = re.sub(r'^\s*<([\w-]+)', r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', m.group(3), 1)
        os.makedirs(os.path.join(res, kind), exist_ok=True)
        with open(os.path.join(res, kind, name + '.xml'), 'w', encoding='utf-8') as f:
            f.write(body)
        return f'{m.group(1)} {m.group(2)}="@{kind}/{name}">'

    return re.sub(r'(<[\w-]+[^<>]*?)>\s*<aapt:attr name="([^"]+)">(.*?)</aapt:attr>', repl, text, flags=re.S)


def copy_sources():
    leave = set()
    if os.path.exists(LEAVE_OUT):
        leave = {l.strip() for l in open(LEAVE_OUT) if l.strip() and not l.startswith('#')}
    out = os.path.join(T, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        for path in glob.glob(os.path.join(root, '**', '*.*'), recursive=True):
            if path in leave or not path.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, os.path.relpath(path, root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(path, dest)


def main():
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(T, 'test-classes'), exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(T, 'aar', 'main', '**', '*.aar'), recursive=True))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in glob.glob(os.path.join(T, 'aar', 'test', '**', '*.aar'), recursive=True)
                 if os.path.basename(a) not in names]
    stamp = os.path.join(T, 'aar-res', '.done')
    listing = '\n'.join(sorted(names) + sorted(os.path.basename(a) for a in test_aars))
    fresh = os.path.exists(stamp) and open(stamp).read() == listing
    libs = []
    if not fresh:
        shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
        for aar in main_aars:
            unpack_classes(aar, os.path.join(T, 'classes'))
        for aar in test_aars:
            unpack_classes(aar, os.path.join(T, 'test-classes'))
    for aar in main_aars:
        package, res = read_res(aar) if fresh else unpack_res(aar)
        if res:
            libs.append((os.path.basename(aar), package, res))
    if not fresh:
        for _, _, res in libs:
            patch_res(res)
        with open(stamp, 'w') as f:
            f.write(listing)
    copy_sources()
    # a library before its dependencies: the first -S wins on a duplicate name
    order = ['material', 'appcompat-resources', 'appcompat', 'navigation-ui', 'navigation-fragment', 'constraintlayout']
    libs.sort(key=lambda l: next((i for i, o in enumerate(order) if l[0].startswith(o + '-')), len(order)))
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for _, _, res in libs:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '--custom-package', PACKAGE, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted({p for _, p, _ in libs if p != PACKAGE}))]
    subprocess.run(cmd, check=True)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.abspath(os.path.join(T, "resources.ap_"))}\n'
                f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                f'android_custom_package={PACKAGE}\n')


if __name__ == '__main__':
    main()
