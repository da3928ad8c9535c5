#!/usr/bin/env python3
"""Compiles the sources outside Maven and reports each file's errors.

  python3 build/check.py errors [PATH ...]   compile every file of src/main/java (the left-out list
                                             ignored) with stubs/ and the generated R classes; print
                                             the errors of the files under PATH (all files if none)
                                             and write them all to target/check/errors.txt
  python3 build/check.py errors --cached [PATH ...]
                                             print from the newest errors.txt without compiling
  python3 build/check.py leftout             recompute build/left-out.txt: the files that keep the
                                             rest from compiling, found by compiling, taking out the
                                             files with errors and compiling again until none are left;
                                             target/check/leftout-reasons.txt says why each is out

Kotlin is compiled first (it reads the Java sources); javac then compiles the Java files against
the Kotlin classes. A Java file's errors can only be known once the Kotlin files it uses compile:
until then `errors` compiles the Java files against the Kotlin classes of the last Maven build.
It needs one `mvn -q generate-sources` (or any later phase) first, for the class path and R.
At most three runs compile at once on this machine; the others wait for a slot.
"""
import fcntl, glob, html, os, re, shutil, subprocess, sys, tempfile, time

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, "src", "main", "java")
STUBS = os.path.join(BASE, "stubs")
TARGET = os.path.join(BASE, "target")
RDIR = os.path.join(TARGET, "generated-sources", "r")
LEFT_OUT = os.path.join(BASE, "build", "left-out.txt")
# second copies of a class that another file of the tree declares too: never compiled
DUPLICATES = os.path.join(BASE, "build", "duplicates.txt")
M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
KOTLIN = "2.2.21"
HEAP = os.environ.get("CHECK_HEAP", "7g")
KT_ERR = re.compile(r'<error(?: path="([^"]*)" line="(\d+)" column="\d+")?>(.*?)</error>', re.S)
JAVA_ERR = re.compile(r"^(/[^:]+\.java):(\d+): error: (.*)$")


def jar(group, artifact, version):
    return f"{M2}/{group.replace('.', '/')}/{artifact}/{version}/{artifact}-{version}.jar"


def compiler_cp():
    jars = [jar("org.jetbrains.kotlin", "kotlin-compiler-embeddable", KOTLIN),
            jar("org.jetbrains.kotlin", "kotlin-stdlib", KOTLIN),
            jar("org.jetbrains.kotlin", "kotlin-script-runtime", KOTLIN),
            jar("org.jetbrains.kotlin", "kotlin-reflect", "1.6.10"),
            jar("org.jetbrains.kotlin", "kotlin-daemon-embeddable", KOTLIN),
            jar("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm", "1.8.0"),
            jar("org.jetbrains.intellij.deps", "trove4j", "1.0.20200330"),
            jar("org.jetbrains", "annotations", "13.0")]
    plugins = [jar("org.jetbrains.kotlin", a, KOTLIN) for a in ("kotlin-compose-compiler-plugin-embeddable", "kotlin-parcelize-compiler")]
    missing = [j for j in jars + plugins if not os.path.exists(j)]
    if missing:
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:{KOTLIN}"], cwd=BASE)
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact=org.jetbrains.kotlin:kotlin-compose-compiler-plugin-embeddable:{KOTLIN}"], cwd=BASE)
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact=org.jetbrains.kotlin:kotlin-parcelize-compiler:{KOTLIN}"], cwd=BASE)
    return ":".join(j for j in jars if os.path.exists(j))


def project_cp():
    p = os.path.join(TARGET, "classpath.txt")
    if not os.path.exists(p) or not os.path.isdir(os.path.join(TARGET, "aar-classes")):
        print("[check] running mvn generate-sources once for the class path and R", file=sys.stderr)
        subprocess.run(["mvn", "-q", "-B", "generate-sources"], cwd=BASE, check=True)
    return open(p).read().strip() + ":" + os.path.join(TARGET, "aar-classes")


def refresh_r():
    """Reruns the resource step when src/main/res, the manifest or pom.xml changed since R was made."""
    stamp = os.path.join(TARGET, "apk.stamp")
    newest = max(os.path.getmtime(os.path.join(BASE, "src", "main", "AndroidManifest.xml")),
                 os.path.getmtime(os.path.join(BASE, "pom.xml")))
    for root, dirs, files in os.walk(os.path.join(BASE, "src", "main", "res")):
        newest = max([newest, os.path.getmtime(root)] + [os.path.getmtime(os.path.join(root, f)) for f in files])
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest:
        return
    with open(os.path.join(TARGET, "res.lock"), "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest:
            return
        print("[check] resources or pom.xml changed: rerunning the resource step", file=sys.stderr)
        r = subprocess.run(["mvn", "-q", "-B", "generate-sources"], cwd=BASE, capture_output=True, text=True)
        if r.returncode != 0:
            # a broken resource or pom edit must not stop everybody's compile: go on with the last R
            print("[check] WARNING: the resource step failed; compiling with the previous R classes:\n"
                  + "\n".join((r.stdout + r.stderr).splitlines()[-25:]), file=sys.stderr)


class Slot:
    """One of three machine-wide compile slots (each compile takes several GB of memory)."""
    def __enter__(self):
        while True:
            for i in range(3):
                f = open(f"/tmp/earbuds-check-slot-{i}", "w")
                try:
                    fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                    self.f = f
                    return self
                except OSError:
                    f.close()
            time.sleep(3)

    def __exit__(self, *a):
        self.f.close()


def mirror(files, dest):
    """Links the files into dest/src (those of src/main/java) and dest/stubs (those named stubs/...)."""
    for rel in files:
        if rel.startswith("stubs/"):
            s, d = os.path.join(STUBS, rel[6:]), os.path.join(dest, "stubs", rel[6:])
        else:
            s, d = os.path.join(SRC, rel), os.path.join(dest, "src", rel)
        os.makedirs(os.path.dirname(d), exist_ok=True)
        try:
            os.link(s, d)
        except FileNotFoundError:
            continue   # removed meanwhile
        except OSError:
            shutil.copy2(s, d)


def duplicates():
    if not os.path.exists(DUPLICATES):
        return set()
    return {l.strip() for l in open(DUPLICATES) if l.strip() and not l.startswith("#")}


def all_sources():
    dups = duplicates()
    out = []
    for base, prefix in ((SRC, ""), (STUBS, "stubs/")):
        for root, _, files in os.walk(base):
            for f in files:
                if f.endswith(".kt") or f.endswith(".java"):
                    rel = prefix + os.path.relpath(os.path.join(root, f), base)
                    if rel not in dups:
                        out.append(rel)
    return sorted(out)


def rel(path, tree):
    path = os.path.realpath(path)
    for root, name in ((os.path.join(tree, "src"), ""), (os.path.join(tree, "stubs"), "stubs/"), (RDIR, "R/")):
        root = os.path.realpath(root)
        if path.startswith(root + "/"):
            return name + path[len(root) + 1:]
    return path


def kotlinc(tree, out, cp):
    roots = [d for d in (os.path.join(tree, "src"), os.path.join(tree, "stubs"), RDIR) if os.path.isdir(d)]
    args = ["-d", out, "-cp", cp, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn",
            "-Xplugin=" + jar("org.jetbrains.kotlin", "kotlin-compose-compiler-plugin-embeddable", KOTLIN),
            "-Xplugin=" + jar("org.jetbrains.kotlin", "kotlin-parcelize-compiler", KOTLIN)] + roots
    argfile = os.path.join(out, "..", "kotlinc.args")
    with open(argfile, "w") as f:
        f.write("\n".join('"%s"' % a for a in args))
    r = subprocess.run(["java", f"-Xmx{HEAP}", "-Xss8m", "-Dorg.jetbrains.kotlin.cliMessageRenderer=XML",
                        "-cp", compiler_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argfile],
                       capture_output=True, text=True)
    errs = []
    for m in KT_ERR.finditer(r.stdout + r.stderr):
        msg = " | ".join(l.strip() for l in html.unescape(m.group(3)).splitlines() if l.strip())
        errs.append((rel(m.group(1), tree) if m.group(1) else "(kotlinc)", int(m.group(2) or 0), msg))
    if r.returncode != 0 and not errs:
        sys.stderr.write((r.stdout + r.stderr)[-5000:])
        errs.append(("(kotlinc)", 0, "kotlinc failed without file errors"))
    return errs


def javac(tree, out, cp):
    files = []
    for root in [d for d in (os.path.join(tree, "src"), os.path.join(tree, "stubs"), RDIR) if os.path.isdir(d)]:
        for r, _, fs in os.walk(root):
            files += [os.path.join(r, f) for f in fs if f.endswith(".java")]
    argfile = os.path.join(out, "..", "javac.args")
    with open(argfile, "w") as f:
        f.write("\n".join('"%s"' % a for a in files))
    r = subprocess.run(["javac", f"-J-Xmx{HEAP}", "-d", out, "-cp", cp, "-proc:none", "-nowarn", "-encoding", "UTF-8",
                        "--release", "17", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW", "@" + argfile],
                       capture_output=True, text=True)
    errs = []
    for line in r.stderr.splitlines():
        m = JAVA_ERR.match(line)
        if m:
            errs.append([rel(m.group(1), tree), int(m.group(2)), m.group(3)])
        elif errs and line.startswith(("  symbol:", "  location:", "  required:", "  found:", "  reason:")):
            errs[-1][2] += " | " + " ".join(line.split())   # javac's detail lines
    errs = [tuple(e) for e in errs]
    if r.returncode != 0 and not errs:
        sys.stderr.write(r.stderr[-5000:])
        errs.append(("(javac)", 0, "javac failed without file errors"))
    return errs


def errors(paths, cached):
    os.makedirs(os.path.join(TARGET, "check"), exist_ok=True)
    report = os.path.join(TARGET, "check", "errors.txt")
    if not cached:
        refresh_r()
        cp = project_cp()
        with Slot(), tempfile.TemporaryDirectory(prefix="check-") as tmp:
            src = os.path.join(tmp, "tree")
            mirror(all_sources(), src)
            os.makedirs(os.path.join(tmp, "kt"))
            kerr = kotlinc(src, os.path.join(tmp, "kt"), cp)
            # Java against the Kotlin classes of the last `leftout` run (or of the last Maven build)
            # when Kotlin did not compile as a whole
            saved = os.path.join(TARGET, "check", "kt-classes")
            ktout = os.path.join(tmp, "kt") if not kerr else (saved if os.path.isdir(saved) else os.path.join(TARGET, "classes"))
            os.makedirs(os.path.join(tmp, "java"))
            jerr = javac(src, os.path.join(tmp, "java"), cp + ":" + ktout)
        lines = [f"{f}:{l}: {m}" for f, l, m in sorted(set(kerr + jerr))]
        with open(report + ".tmp", "w") as f:
            f.write("\n".join(lines) + "\n")
        os.replace(report + ".tmp", report)
    lines = [l for l in open(report).read().splitlines() if l]
    if paths:
        lines = [l for l in lines if any(l.startswith(p.rstrip("/")) for p in paths)]
    files = sorted({l.split(":", 1)[0] for l in lines})
    print("\n".join(lines))
    print(f"[check] {len(lines)} errors in {len(files)} files (report of {time.ctime(os.path.getmtime(report))})")


def leftout():
    refresh_r()
    cp = project_cp()
    every = all_sources()
    out = set()
    reasons = {}   # file -> why it is out (its first error, and the round: later rounds = knock-on)
    with Slot(), tempfile.TemporaryDirectory(prefix="leftout-") as tmp:
        for rnd in range(1, 200):
            src = os.path.join(tmp, f"src{rnd}")
            mirror([f for f in every if f not in out], src)
            kt = os.path.join(tmp, f"kt{rnd}")
            os.makedirs(kt)
            errs = kotlinc(src, kt, cp)
            if any(f == "(kotlinc)" for f, _, _ in errs):   # a crash (e.g. a jar swapped meanwhile): once more
                shutil.rmtree(kt); os.makedirs(kt)
                errs = kotlinc(src, kt, cp)
            bad = {f for f, _, _ in errs}
            if not bad:
                jv = os.path.join(tmp, f"java{rnd}")
                os.makedirs(jv)
                errs = javac(src, jv, cp + ":" + kt)
                bad = {f for f, _, _ in errs}
            outside = {f for f in bad if f.startswith(("R/", "("))}
            if outside:
                print("\n".join(f"{f}:{l}: {m}" for f, l, m in errs if f in outside))
                sys.exit(f"[leftout] errors outside src/main/java: {sorted(outside)[:10]}")
            print(f"[leftout] round {rnd}: {len(bad)} files with errors", flush=True)
            if not bad:
                # keep the Kotlin classes of the set that compiles, for `errors` to check Java against
                saved = os.path.join(TARGET, "check", "kt-classes")
                os.makedirs(os.path.dirname(saved), exist_ok=True)
                shutil.rmtree(saved + ".old", ignore_errors=True)
                if os.path.isdir(saved):
                    os.rename(saved, saved + ".old")
                shutil.copytree(kt, saved)
                break
            for f, l, m in errs:
                reasons.setdefault(f, f"round {rnd}: line {l}: {m}")
            out |= bad
            shutil.rmtree(src)
    out |= set(all_sources()) - set(every)   # files that came while it ran are unchecked: out too
    for p in duplicates():
        out.add(p)
        reasons[p] = "second copy of a class (build/duplicates.txt)"
    with open(LEFT_OUT, "w") as f:
        f.write("# Files of src/main/java (and stubs/, so named) that don't compile yet; the build leaves them out\n"
                "# (build/filter.py).\n"
                "# Made by `python3 build/check.py leftout`; it only shrinks.\n")
        f.write("".join(p + "\n" for p in sorted(out)))
    os.makedirs(os.path.join(TARGET, "check"), exist_ok=True)
    with open(os.path.join(TARGET, "check", "leftout-reasons.txt"), "w") as f:
        f.write("".join(f"{p}\t{reasons.get(p, 'came while leftout ran')}\n" for p in sorted(out)))
    print(f"[leftout] {len(out)} of {len(every)} files left out")


if __name__ == "__main__":
    if len(sys.argv) < 2 or sys.argv[1] not in ("errors", "leftout"):
        sys.exit(__doc__)
    if sys.argv[1] == "errors":
        rest = sys.argv[2:]
        errors([p for p in rest if p != "--cached"], "--cached" in rest)
    else:
        leftout()
