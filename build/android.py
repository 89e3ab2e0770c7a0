#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips every AAR that maven-dependency-plugin copied (target/aar/main, target/aar/test) and puts its
   classes.jar and libs/*.jar on the class path (target/classes, target/test-classes).
2. Copies the AARs' res folders to target/aar-res, rewriting what Debian's aapt (v1) cannot read.
3. Runs aapt: R.java for the app (target/generated-sources/r) and target/resources.ap_ for Robolectric.
4. Gives each library package a small R whose classes extend the app's R classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.calmedor.videomaker'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
MACRO = re.compile(r'@macro/([\w.]+)')


def unzip_classes(jar, out):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            # Kotlin finds top-level functions through META-INF/*.kotlin_module
            if name.endswith('/') or name.startswith('META-INF/') and not (
                    name.startswith('META-INF/services/') or name.endswith('.kotlin_module')):
                continue
            if name == 'module-info.class':
                continue
            dest = os.path.join(out, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with z.open(name) as src, open(dest, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack(kind, classes):
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', kind, '*.aar'))):
        stem = os.path.basename(aar)[:-4]
        x = os.path.join(TARGET, 'aar-x', stem)
        stamp = os.path.join(x, '.unpacked')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(x, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(x)
            os.makedirs(classes, exist_ok=True)
            for jar in [os.path.join(x, 'classes.jar')] + glob.glob(os.path.join(x, 'libs', '*.jar')):
                if os.path.exists(jar):
                    unzip_classes(jar, classes)
            open(stamp, 'w').close()
        libs.append((stem, x))
    return libs


def rewrite_res(src, dst):
    """aapt2-era resources made readable for aapt v1."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for d in os.listdir(dst):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:  # the framework here is API 29
            shutil.rmtree(os.path.join(dst, d))
    macros = {}
    for path in glob.glob(os.path.join(dst, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[name] = value.strip()

    def inline(m):
        value = macros[m.group(1)]
        return MACRO.sub(inline, value)
    for path in glob.glob(os.path.join(dst, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        text = MACRO.sub(inline, re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'<attr ([^>]*?)format="[^"]*"\s*([^>]*name="android:)', r'<attr \1\2', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != open(path, encoding='utf-8').read():
            open(path, 'w', encoding='utf-8').write(new)


def framework_extra(repo):
    """The framework attributes newer than API 29 that the libraries name, under their real android.R ids."""
    apk = os.path.join(TARGET, 'framework-extra.apk')
    if os.path.exists(apk):
        return apk
    jar = os.path.join(repo, 'org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
    out = os.path.join(TARGET, 'framework-extra')
    os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
    with zipfile.ZipFile(jar) as z:
        z.extract('android/R$attr.class', out)
    javap = subprocess.run(['javap', '-constants', '-cp', out, 'android.R$attr'], capture_output=True, text=True).stdout
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'android:attr/(\w+)', dump))
    attrs, public = '', ''
    for name, value in re.findall(r'int (\w+) = (\d+);', javap):
        if name not in known:
            attrs += f'  <attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
            public += f'  <public type="attr" name="{name}" id="0x{int(value):08x}"/>\n'
    with open(os.path.join(out, 'res', 'values', 'attrs.xml'), 'w') as f:
        f.write(f'<resources>\n{attrs}{public}</resources>\n')
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
                    '-S', os.path.join(out, 'res'), '-F', apk], check=True)
    return apk


def library_package(x):
    manifest = open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def main():
    main_libs = unpack('main', os.path.join(TARGET, 'classes'))
    unpack('test', os.path.join(TARGET, 'test-classes'))
    res_dirs, packages = [], []
    for stem, x in main_libs:
        res = os.path.join(x, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(TARGET, 'aar-res', stem)
            rewrite_res(res, out)
            res_dirs.append(out)
        if os.path.exists(os.path.join(x, 'R.txt')) and os.path.getsize(os.path.join(x, 'R.txt')):
            packages.append(library_package(x))
    os.makedirs(R_DIR, exist_ok=True)
    os.makedirs(os.path.join(BASE, 'src', 'main', 'assets'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-A', os.path.join(BASE, 'src', 'main', 'assets'), '-I', FRAMEWORK, '-I', framework_extra(sys.argv[1]),
            '-J', R_DIR, '--output-text-symbols', TARGET, '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    r_java = os.path.join(R_DIR, *APP_PACKAGE.split('.'), 'R.java')
    text = open(r_java, encoding='utf-8').read().replace('public static final class', 'public static class')
    open(r_java, 'w', encoding='utf-8').write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for package in sorted(set(packages) - {APP_PACKAGE}):
        folder = os.path.join(R_DIR, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join(f'  public static class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write(f'package {package};\n\npublic final class R {{\n{body}}}\n')


if __name__ == '__main__':
    main()
