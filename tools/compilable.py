#!/usr/bin/env python3
"""Dev-time helper (not part of the build): finds the largest set of sources that compiles and
writes it to sources.list. Run from the project root after `mvn -q generate-sources` (R.java and
the AARs' classes in target/). Compiles Kotlin (reading the Java sources), then javac, drops every
file that has an error, and repeats until nothing is dropped.

usage: tools/compilable.py            rewrite sources.list
       tools/compilable.py --check F...  compile sources.list + F once, print the errors
"""
import glob, os, re, subprocess, sys, tempfile

OUT_OF_BUILD = re.compile(  # Dagger's output for AppComponent, checked in as pieces and repeats
    r'/aldi_at_ahead/(DaggerAppComponent[.0-9]*|AldiAppComponent[.0-9]*|AppComponents'
    r'|DaggerApplicationComponent)\.java$')
ROOTS = ['src/main/java', 'stubs/sdk', 'stubs/backend/java']


def mvn_classpath(pom_dir, scope):
    f = tempfile.mktemp()
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', f'-Dmdep.outputFile={f}',
                    f'-Dmdep.includeScope={scope}'], cwd=pom_dir, check=True, capture_output=True)
    return open(f).read().strip()


def tool_cp(group, artifact, version):
    d = tempfile.mkdtemp()
    open(f'{d}/pom.xml', 'w').write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>k</artifactId>'
        f'<version>1</version><dependencies><dependency><groupId>{group}</groupId>'
        f'<artifactId>{artifact}</artifactId><version>{version}</version></dependency>'
        '</dependencies></project>')
    return mvn_classpath(d, 'runtime')


def kotlin_compiler_cp():
    return tool_cp('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', '2.3.21')


def errors(output, pattern):
    bad = set()
    for line in output.splitlines():
        m = re.match(pattern, line)
        if m:
            bad.add(os.path.relpath(m.group(1)))
    return bad


def listed():
    return {l.strip() for l in open('sources.list') if l.strip() and not l.startswith('#')}


def main():
    check = sys.argv[2:] if sys.argv[1:2] == ['--check'] else None
    cands = set()
    for root in ROOTS:
        for ext in ('java', 'kt'):
            cands.update(glob.glob(f'{root}/**/*.{ext}', recursive=True))
    cands = {f for f in cands if not OUT_OF_BUILD.search(f)}
    if check is not None:
        cands = listed() | {os.path.relpath(f) for f in check}
    r_java = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
    # the AARs' own jars, not target/classes, which holds the app classes of the last build too
    aars = glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')
    cp = ':'.join(aars + [mvn_classpath('.', 'compile')])
    kcp = kotlin_compiler_cp()
    # Dagger's processor runs as in the build: it writes DaggerAppComponent, and a graph error drops
    # the file that it names
    dagger = tool_cp('com.google.dagger', 'dagger-compiler', '2.56.2')
    work = tempfile.mkdtemp()
    rnd = 0
    while True:
        rnd += 1
        kt = sorted(f for f in cands if f.endswith('.kt'))
        java = sorted(f for f in cands if f.endswith('.java'))
        kout = f'{work}/kt{rnd}'
        args = f'{work}/kargs'
        with open(args, 'w') as a:
            a.write('\n'.join(['-d', kout, '-cp', cp, '-jvm-target', '17', '-no-stdlib',
                               '-no-reflect', '-nowarn',
                               '-Xnullability-annotations=@android.annotation:warn', '-Xmetadata-version=2.2.0'] + kt + java + r_java))
        p = subprocess.run(['java', '-Xmx3g', '-cp', kcp,
                            'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args],
                           capture_output=True, text=True)
        if check is not None:
            print((p.stdout + p.stderr)[-int(os.environ.get("CHECK_TAIL", "20000")):])
            if p.returncode:
                sys.exit(1)
        bad = errors(p.stdout + p.stderr, r'^(?:e: file://)?(\S+?\.kt):\d+:\d*:? ?error:')
        if p.returncode and not bad:
            sys.exit('kotlinc failed without a file error:\n' + (p.stdout + p.stderr)[-3000:])
        if bad:
            print(f'round {rnd}: kotlin drops {len(bad)}', flush=True)
            cands -= bad
            continue
        with open(args, 'w') as a:
            a.write('\n'.join(java + r_java))
        os.makedirs(f'{work}/gen{rnd}')
        p = subprocess.run(['javac', '-J-Xmx3g', '-processorpath', dagger,
                            '-s', f'{work}/gen{rnd}', '-nowarn', '-Xmaxerrs', '100000',
                            '-XDshould-stop.ifError=FLOW', '--release', '17',
                            '-cp', cp + ':' + kout, '-d', f'{work}/java{rnd}', '@' + args],
                           capture_output=True, text=True)
        if check is not None:
            print((p.stdout + p.stderr)[-int(os.environ.get("CHECK_TAIL", "20000")):])
            sys.exit(p.returncode)
        bad = errors(p.stdout + p.stderr, r'^(/?[^:\s]+\.java):\d+: error:') & cands
        if p.returncode and not bad:
            sys.exit('javac failed without a file error:\n' + (p.stdout + p.stderr)[-3000:])
        if not bad:
            break
        print(f'round {rnd}: javac drops {len(bad)}', flush=True)
        cands -= bad
    head = [l for l in open('sources.list') if l.startswith('#')] if os.path.exists('sources.list') else []
    with open('sources.list', 'w') as f:
        f.writelines(head)
        f.write('\n'.join(sorted(cands)) + '\n')
    print(f'{len(cands)} sources compile; written to sources.list')


if __name__ == '__main__':
    main()
