#!/usr/bin/env python3
"""Recompute the compiled set of pom.xml: build everything except the manual excludes, drop each file that
fails, repeat until the build passes; then rewrite the block between the AUTO markers of pom.xml.
Run in the project root: python3 tools/fixpoint.py [--keep] [--dry] [--errors PREFIX ...]
  --keep: start from the current auto list (faster, but never re-adds a file that the list already excludes)
  --dry: do not rewrite pom.xml; print which files build, write the excluded list to a file
  --errors PREFIX...: one build of everything (no iteration), print the compiler errors of files under the prefixes
  --keep --errors PREFIX...: one build of the current compiled set plus the files under the prefixes
  --keep --retry PREFIX...: the fixpoint, starting from the current list less the files under the prefixes"""
import os, re, subprocess, sys, collections, tempfile
root = os.getcwd()
pom = open('pom.xml').read()
B = '<!-- AUTO-EXCLUDES-BEGIN: files that do not compile yet (regenerated) -->'
E = '<!-- AUTO-EXCLUDES-END -->'
a, b = pom.index(B), pom.index(E)
work = tempfile.mkdtemp(prefix='fix-')
exfile = os.path.join(work, 'excl.txt')
allf = sorted(os.path.relpath(os.path.join(d, f), 'src/main/java') for d, _, fs in os.walk('src/main/java') for f in fs
              if f.endswith(('.kt', '.java')))
excl = set()
if '--keep' in sys.argv:
    auto = re.findall(r'<exclude name="([^"]+)"/>', pom[a:b])
    for pat in auto:
        pat = pat.replace('$$', '$')
        if pat.endswith('/*'):
            excl |= {f for f in allf if os.path.dirname(f) == pat[:-2]}
        else:
            excl.add(pat)
if '--from' in sys.argv:  # start from the excluded list of an earlier run (its excl.txt)
    import fnmatch
    for pat in open(sys.argv[sys.argv.index('--from') + 1]).read().split():
        excl |= set(fnmatch.filter(allf, pat))
for opt in ('--errors', '--retry'):
    if ('--keep' in sys.argv or '--from' in sys.argv) and opt in sys.argv:
        excl = {f for f in excl if not any(f.startswith(p) for p in sys.argv[sys.argv.index(opt) + 1:])}
def q(p): return p.replace('$', '?')
tmp_pom = pom[:a] + B + '\n                    <excludesfile name="%s"/>\n                    ' % exfile + pom[b:]
tmp_pom = tmp_pom.replace('<execution><id>java-compile</id><phase>compile</phase><goals><goal>compile</goal></goals></execution>',
  '<execution><id>java-compile</id><phase>compile</phase><goals><goal>compile</goal></goals><configuration><compilerArgs><arg>-Xmaxerrs</arg><arg>100000</arg></compilerArgs></configuration></execution>')
open('pom-fixpoint.xml', 'w').write(tmp_pom)
errmode = '--errors' in sys.argv
if errmode:
    prefixes = sys.argv[sys.argv.index('--errors') + 1:]
for i in range(1 if errmode else 40):
    open(exfile, 'w').write(''.join(q(p) + '\n' for p in sorted(excl)))
    r = subprocess.run([os.environ.get('MVN', 'mvn'), '-q', '-B', '-o', '-f', 'pom-fixpoint.xml', 'compile'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(os.path.join(work, 'last.log'), 'w').write(log)
    open(os.path.join(work, 'iter%d.log' % i), 'w').write(log)
    bad = set(m for m in re.findall(r'build-src/([^ :\]\[]+?\.(?:kt|java))', log))
    # a file whose base is a Hilt_ class not yet generated shows symptoms only (Hilt_X, its members, Context mismatches):
    # while other files have real errors, keep such files in; a real error is on an import line or names a missing type
    real = set()
    for f, ln, msg in re.findall(r'build-src/([^ :\]\[]+?\.(?:kt|java)):\[?(\d+)[:,]\d+\]? (.*)', log):
        src = open(os.path.join('src/main/java', f), errors='replace').read().splitlines()
        line = src[int(ln) - 1] if int(ln) <= len(src) else ''
        m = re.match(r"Unresolved reference:? '?(\w+)", msg)
        if line.startswith('import ') or (m and m.group(1)[0].isupper() and not m.group(1).startswith('Hilt_')) or \
                not (m or msg.startswith(('Type mismatch', 'Abstract member', 'Argument type mismatch', 'Variable expected'))):
            real.add(f)
    hilt = {f for f in bad if re.search(r'build-src/' + re.escape(f) + r'\S* Unresolved reference:? .?Hilt_', log)}
    # errors reported on kapt's Java stubs (Hilt, ARouter): map each stub back to the source that declares the class
    for stub in re.findall(r'(?:kaptStubs/compile|arouter-stubs)/([^ :\]\[]+?)\.java', log):
        d, name = os.path.dirname(stub), os.path.basename(stub)
        cands = [f for f in allf if os.path.dirname(f) == d and os.path.splitext(os.path.basename(f))[0] == name]
        if not cands:
            cands = [f for f in allf if os.path.dirname(f) == d and f not in excl and re.search(r'(class|object|interface)\s+' + re.escape(name) + r'\b', open(os.path.join('src/main/java', f), errors='replace').read())]
        bad |= set(cands[:1])
    # Dagger names the class whose injected member has a type that is not in the build
    for fqn in re.findall(r'=> element \(CLASS\): ([\w.$]+)', log):
        d, name = os.path.dirname(fqn.replace('.', '/')), fqn.rsplit('.', 1)[-1]
        real |= {f for f in allf if os.path.dirname(f) == d and os.path.splitext(os.path.basename(f))[0] == name}
        bad |= real
    # ARouter's processor names the class whose @Route it cannot take (e.g. its base is not in the build)
    for fqn in re.findall(r'unsupported class, look at \[([\w.$]+)\]', log):
        d, name = os.path.dirname(fqn.replace('.', '/')), fqn.rsplit('.', 1)[-1]
        bad |= {f for f in allf if os.path.dirname(f) == d and os.path.splitext(os.path.basename(f))[0] == name}
    if (bad - (hilt - real)) - excl:
        bad -= hilt - real
    print(f'iter {i}: rc={r.returncode} excluded={len(excl)} newly failing={len(bad - excl)} ({work})', flush=True)
    if errmode:
        lines = log.splitlines()
        for j, l in enumerate(lines):
            m = re.search(r'build-src/([^ :\]\[]+?\.(?:kt|java))', l)
            if m and any(m.group(1).startswith(p) for p in prefixes):
                print(l.replace('file://' + root + '/target/build-src/', '').replace(root + '/target/build-src/', ''))
                k = j + 1
                while k < len(lines) and lines[k].startswith('[ERROR]   ') : print(lines[k]); k += 1
        os.remove('pom-fixpoint.xml'); sys.exit(0)
    if r.returncode == 0:
        break
    if not bad - excl:
        print('stuck; log in', os.path.join(work, 'last.log')); print(log[-3000:]); sys.exit(1)
    excl |= bad
os.remove('pom-fixpoint.xml')
if '--dry' in sys.argv:
    open(os.path.join(work, 'excluded.txt'), 'w').write(''.join(p + '\n' for p in sorted(excl)))
    print('built:', len(allf) - len(excl), 'of', len(allf), 'files; excluded list:', os.path.join(work, 'excluded.txt'))
    sys.exit(0)
by = collections.defaultdict(list)
for f in allf: by[os.path.dirname(f)].append(f)
manual = set(re.findall(r'<exclude name="([^"]+)"/>', pom[:a]))
lines = []
for d in sorted(by):
    o = [f for f in by[d] if f in excl]
    if not o: continue
    if len(o) == len(by[d]): lines.append(d + '/*')
    else: lines += o
lines = [l for l in lines if l.replace('$', '$$') not in manual]
block = B + '\n' + ''.join('                    <exclude name="%s"/>\n' % l.replace('$', '$$') for l in lines) + '                    '
open('pom.xml', 'w').write(pom[:a] + block + pom[b:])
print('built:', len(allf) - len(excl), 'of', len(allf), 'files; auto-excluded lines:', len(lines))
