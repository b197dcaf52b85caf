#!/usr/bin/env python3
"""Developer tool: grows tools/left-out.txt until `mvn compile` passes.
Each round compiles, and adds every source file that the Kotlin compiler (or, once Kotlin passes,
javac) reports an error in. Run it after a change that may let files in: first empty the lines
of the files you want to try (or run with --retry, which starts from an empty list)."""
import re, subprocess, sys, os
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, 'tools/left-out.txt')
ERR = re.compile(r'\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+)')
def load():
    return [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []
if '--retry' in sys.argv:
    open(LIST, 'w').write('')
for rnd in range(40):
    try:
        r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=BASE, capture_output=True, text=True, timeout=300)
    except subprocess.TimeoutExpired:
        # javac can hang in inference on a broken file: the class it was checking last goes out
        try:
            subprocess.run(['mvn', '-B', '-o', 'compile', '-Dmaven.compiler.verbose=true'], cwd=BASE,
                           capture_output=True, text=True, timeout=240)
        except subprocess.TimeoutExpired as e:
            last = re.findall(r'\[checking ([\w.$]+)\]', e.stdout.decode() if isinstance(e.stdout, bytes) else (e.stdout or ''))
            f = 'src/main/java/' + last[-1].split('$')[0].replace('.', '/') + '.java'
            open(LIST, 'a').write(f + '\n')
            print(f'round {rnd}: javac hung on {f}', flush=True)
            continue
        continue
    out = r.stdout
    open('/tmp/leftout-last.log', 'w').write(out)
    if r.returncode == 0:
        print(f'round {rnd}: build passes, {len(load())} files left out'); break
    bad = set()
    for m in ERR.finditer(out):
        p = m.group(1)
        if '/target/src/' in p:
            bad.add('src/main/java/' + p.split('/target/src/', 1)[1])
    if not bad:
        print(out[-4000:]); sys.exit(1)
    # javac stops at its first fatal names: every file that imports the same missing package fails too
    src = os.path.join(BASE, 'target/src')
    for pkg in set(re.findall(r'package ([\w.]+) does not exist', out)):
        for root, _, files in os.walk(src):
            for f in files:
                path = os.path.join(root, f)
                if f.endswith('.java') and re.search(r'^import (static )?' + re.escape(pkg) + r'\.', open(path, errors='replace').read(), re.M):
                    bad.add('src/main/java/' + os.path.relpath(path, src))
    cur = load()
    new = sorted(set(cur) | bad)
    open(LIST, 'w').write(''.join(l + '\n' for l in new))
    print(f'round {rnd}: +{len(bad)} files, {len(new)} left out', flush=True)
