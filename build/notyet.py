#!/usr/bin/env python3
"""Keeps the not-yet list in pom.xml true: finds the largest set of files of src/main/java that compiles
(kotlinc, then javac), by dropping failing files until nothing fails.
Usage: python3 build/notyet.py [--write] [--start-all] [--include=GLOB,GLOB|@FILE] [--once]
  --start-all tries every file; --include= puts back the files matching the GLOBs (paths under src/main/java);
  --once stops at the first javac errors; --write puts the result into the pom's <excludes>. Run `mvn -q generate-sources` first.
Writes target/fixpoint/{excluded.txt,errors-*.txt}."""
import glob, os, re, subprocess, sys, shutil

repo = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(repo, 'src/main/java')
OUT = os.path.join(repo, 'target/fixpoint')
M2 = os.path.expanduser('~/.m2/repository')
KOTLINC_CP = ':'.join([
    f'{M2}/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.1.21/kotlin-compiler-embeddable-2.1.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.21/kotlin-daemon-embeddable-2.1.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'{M2}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar',
    f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
])
cp_file = os.path.join(repo, 'target/cp.txt')
subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file, '-DincludeScope=compile'],
               cwd=repo, check=True)
cp = open(cp_file).read().strip().split(':')
cp = [c for c in cp if c.endswith('.jar')]
for x in sorted(glob.glob(os.path.join(repo, 'target/aar-x/*'))):
    cp += [j for j in [os.path.join(x, 'classes.jar')] + glob.glob(os.path.join(x, 'libs/*.jar')) if os.path.exists(j)]
CP = ':'.join(cp)
R = os.path.join(repo, 'target/generated-sources/r')
STUBS = os.path.join(repo, 'stubs')

all_files = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*', recursive=True)
                   if p.endswith('.java') or p.endswith('.kt'))
excluded = set()
pom = open(os.path.join(repo, 'pom.xml')).read()
if '--start-all' not in sys.argv:
    for pat in re.findall(r'<exclude>([^<]+)</exclude>', pom):
        if pat != '**/*':
            excluded.add(pat)
import fnmatch, fcntl, time
for arg in sys.argv:
    if arg.startswith('--include='):
        pats = arg[len('--include='):].split(',')
        if pats[0].startswith('@'):
            pats = open(pats[0][1:]).read().split()
        excluded = {e for e in excluded if not any(fnmatch.fnmatch(e, p) for p in pats)}
os.makedirs(OUT, exist_ok=True)
_locks = [open(f'/tmp/notyet{i}.lock', 'w') for i in range(3)]
while True:
    got = None
    for l in _locks:
        try:
            fcntl.flock(l, fcntl.LOCK_EX | fcntl.LOCK_NB); got = l; break
        except OSError:
            pass
    if got:
        break
    time.sleep(5)


def extra_sources():
    out = glob.glob(R + '/**/*.java', recursive=True)
    if os.path.isdir(STUBS):
        out += glob.glob(STUBS + '/**/*.java', recursive=True) + glob.glob(STUBS + '/**/*.kt', recursive=True)
    return out


def run(cmd, log):
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=repo)
    open(log, 'w').write(r.stdout + r.stderr)
    return r.stdout + r.stderr


def failing(text, kind):
    pat = r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error:' if kind == 'kt' else r'^(\S+?\.java):\d+: error:'
    paths = {os.path.join(repo, p) if not p.startswith('/') else p for p in re.findall(pat, text, re.M)}
    return {os.path.relpath(p, SRC) for p in paths if p.startswith(SRC + '/')}


DECL = {}
for f in all_files:
    text = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    for name in re.findall(r'\b(?:class|interface|object|enum)\s+(\w+)', text):
        DECL.setdefault((pkg + '.' + name).lstrip('.'), set()).add(f)


def unresolved_supertypes(text):
    bad = set()
    block = re.search(r'supertypes of the following classes cannot be resolved.*?\n((?:    class .*\n)+)', text)
    if block:
        for fqn in re.findall(r'class ([\w.$]+), unresolved', block.group(1)):
            parts = fqn.split('.')
            for i in range(len(parts), 0, -1):
                if '.'.join(parts[:i]) in DECL:
                    bad |= DECL['.'.join(parts[:i])]
                    break
    return bad


it = 0
while True:
    it += 1
    inc = [f for f in all_files if f not in excluded]
    kt = [os.path.join(SRC, f) for f in inc if f.endswith('.kt')]
    java = [os.path.join(SRC, f) for f in inc if f.endswith('.java')]
    kout = os.path.join(OUT, 'kout')
    shutil.rmtree(kout, ignore_errors=True)
    bad_kt = set()
    stub_kt = [p for p in extra_sources() if p.endswith('.kt')]
    if kt or stub_kt:
        # kotlinc reads the .java files for their declarations
        args = ['java', '-Xmx5g', '-cp', KOTLINC_CP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                '-no-reflect', '-jvm-target', '17', '-nowarn', '-language-version', '1.9', '-api-version', '1.9',
                f'-Xplugin={M2}/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.1.21/kotlin-parcelize-compiler-2.1.21.jar', '-classpath', CP, '-d', kout] + kt + stub_kt + java \
               + [p for p in extra_sources() if p.endswith('.java')]
        text = run(args, os.path.join(OUT, f'errors-kt-{it}.txt'))
        if 'Exception in thread' in text or 'NoClassDefFoundError' in text and 'K2JVMCompiler' in text:
            print('kotlinc crashed:', text[:3000]); sys.exit(1)
        bad_kt = failing(text, 'kt') | unresolved_supertypes(text)
        if not bad_kt and re.search(r'^(e: |error: )', text, re.M):
            print('kotlinc failed outside src/main/java:', text[:2000]); sys.exit(1)
    if bad_kt:
        print(f'iter {it}: kotlinc drops {len(bad_kt)}', flush=True)
        excluded |= bad_kt
        continue
    jout = os.path.join(OUT, 'jout')
    shutil.rmtree(jout, ignore_errors=True)
    argfile = os.path.join(OUT, 'javafiles.txt')
    open(argfile, 'w').write('\n'.join(java + [p for p in extra_sources() if p.endswith('.java')]))
    text = run(['javac', '-J-Xmx4g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                '-XDshould-stop.ifError=FLOW', '--release', '17',
                '-cp', CP + ':' + kout, '-d', jout, '@' + argfile], os.path.join(OUT, f'errors-java-{it}.txt'))
    bad_java = failing(text, 'java')
    if not bad_java and re.search(r'error:', text):
        print('javac failed outside src/main/java:', text[:2000]); sys.exit(1)
    if bad_java and '--once' in sys.argv:
        open(os.path.join(OUT, 'excluded.txt'), 'w').write('\n'.join(sorted(excluded)) + '\n')
        print(f'iter {it}: javac fails in {len(bad_java)}; see {OUT}/errors-java-{it}.txt'); sys.exit(1)
    if bad_java:
        print(f'iter {it}: javac drops {len(bad_java)}', flush=True)
        excluded |= bad_java
        continue
    break

inc = [f for f in all_files if f not in excluded]
print(f'compiled {len(inc)} of {len(all_files)}; excluded {len(excluded)}')
open(os.path.join(OUT, 'excluded.txt'), 'w').write('\n'.join(sorted(excluded)) + '\n')
if '--write' in sys.argv:
    block = ''.join(f'                  <exclude>{e}</exclude>\n' for e in sorted(excluded))
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(3), pom,
                 count=1, flags=re.S)
    open(os.path.join(repo, 'pom.xml'), 'w').write(pom)
