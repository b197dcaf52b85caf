#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): readies what Gradle's Android plugin would.

1. Copies src/main/java, less the files named in tools/left-out.txt, and the stand-ins in
   stubs/java to target/src (the build compiles that copy, so that files come into the build as
   they compile).
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their jars'
   classes go to target/classes (test AARs: target/test-classes), their res to target/aar-res.
3. Rewrites the AAR resources that Debian's aapt v1 rejects, then runs aapt over src/main/res and
   the AARs' res: target/generated-sources/r/.../R.java and target/resources.ap_.
4. Gives each AAR package a small R whose nested classes extend the app's, and writes the
   Robolectric test config.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP = 'com.galraro.app.market'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def copy_sources():
    src = os.path.join(BASE, 'src/main/java')
    out = os.path.join(T, 'src')
    left = set()
    lf = os.path.join(BASE, 'tools/left-out.txt')
    if os.path.exists(lf):
        left = {l.strip() for l in open(lf) if l.strip() and not l.startswith('#')}
    wanted = {}
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if os.path.relpath(os.path.join(root, f), BASE) not in left:
                wanted[rel] = os.path.join(root, f)
    # stand-ins for libraries no registry serves (stubs/java) compile with the app
    stubs = os.path.join(BASE, 'stubs/java')
    for root, _, files in os.walk(stubs):
        for f in files:
            wanted[os.path.relpath(os.path.join(root, f), stubs)] = os.path.join(root, f)
    # sync: drop what is no longer wanted, copy what changed
    if os.path.isdir(out):
        for root, _, files in os.walk(out):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), out)
                if rel not in wanted:
                    os.remove(os.path.join(root, f))
    for rel, path in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or open(dst, 'rb').read() != open(path, 'rb').read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(path, dst)


SKIP = re.compile(r'^(META-INF/MANIFEST\.MF|META-INF/.*\.(SF|RSA|DSA|EC)|META-INF/versions/.*|module-info\.class|.*/module-info\.class)$')


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or SKIP.match(n):
                continue
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(n))


def unpack_aars(kind, classes):
    folder = os.path.join(T, 'aar', kind)
    stamp = os.path.join(T, f'aar-{kind}.stamp')
    names = sorted(os.listdir(folder)) if os.path.isdir(folder) else []
    libs = []
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
        return [os.path.join(T, 'aar-x', kind, n[:-4]) for n in names]
    for n in names:
        x = os.path.join(T, 'aar-x', kind, n[:-4])
        shutil.rmtree(x, ignore_errors=True)
        os.makedirs(x)
        with zipfile.ZipFile(os.path.join(folder, n)) as z:
            for m in z.namelist():
                if m.endswith('/'):
                    continue
                if m == 'classes.jar' or (m.startswith('libs/') and m.endswith('.jar')):
                    unpack_jar(z.read(m), classes)
                elif m.startswith('res/') or m in ('AndroidManifest.xml', 'R.txt'):
                    p = os.path.join(x, m)
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    with open(p, 'wb') as f:
                        f.write(z.read(m))
        libs.append(x)
    fix_res([os.path.join(l, 'res') for l in libs])
    open(stamp, 'w').write('\n'.join(names))
    return libs


API_FOLDER = re.compile(r'-v(\d+)$')


def fix_res(dirs):
    """Rewrites what aapt v1 rejects (see ../shared/BUILD-NOTES.md)."""
    macros = {}
    for d in dirs:
        if not os.path.isdir(d):
            continue
        for sub in list(os.listdir(d)):
            m = API_FOLDER.search(sub)
            if m and int(m.group(1)) >= 30:
                shutil.rmtree(os.path.join(d, sub))
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                        macros[k] = v
    for d in dirs:
        if not os.path.isdir(d):
            continue
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(root, f)
                s = open(p, encoding='utf-8').read()
                o = s
                s = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', s)
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
                s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
                s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
                s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                if os.path.basename(root).startswith('layout'):
                    s = re.sub(r'"@id/', '"@+id/', s)
                if s != o:
                    open(p, 'w', encoding='utf-8').write(s)


def aapt(libs):
    rdir = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-S', os.path.join(BASE, 'src/main/res')]
    for l in libs:
        if os.path.isdir(os.path.join(l, 'res')):
            cmd += ['-S', os.path.join(l, 'res')]
    cmd += ['-I', FRAMEWORK, '-J', rdir, '-F', os.path.join(T, 'resources.ap_'),
            '--min-sdk-version', '21', '--target-sdk-version', '34']
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-5000:] + r.stderr[-20000:])
        sys.exit(1)
    rj = os.path.join(rdir, APP.replace('.', '/'), 'R.java')
    s = open(rj).read()
    s = s.replace('public static final class', 'public static class')
    open(rj, 'w').write(s)
    types = set(re.findall(r'public static class (\w+)', s))
    # one R a library package, its nested classes extending the app's
    done = {APP}
    for l in libs:
        man = os.path.join(l, 'AndroidManifest.xml')
        rtxt = os.path.join(l, 'R.txt')
        if not os.path.exists(man) or not os.path.exists(rtxt):
            continue
        m = re.search(r'package="([^"]+)"', open(man).read())
        if not m or m.group(1) in done:
            continue
        pkg = m.group(1)
        done.add(pkg)
        kinds = sorted({line.split()[1] for line in open(rtxt) if len(line.split()) > 2} & types)
        body = ''.join(f'  public static class {k} extends {APP}.R.{k} {{}}\n' for k in kinds)
        out = os.path.join(rdir, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def robolectric_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
        f"android_merged_manifest={os.path.join(BASE, 'src/main/AndroidManifest.xml')}\n"
        f"android_custom_package={APP}\n")


if __name__ == '__main__':
    copy_sources()
    libs = unpack_aars('main', os.path.join(T, 'classes'))
    unpack_aars('test', os.path.join(T, 'test-classes'))
    aapt(libs)
    robolectric_config()
