#!/usr/bin/env python3
"""Resolves a graph of Android libraries (AARs and jars) the way Gradle does and writes it as a flat,
locked <dependency> list into a Maven POM, between the markers <!-- LOCK BEGIN --> and <!-- LOCK END -->.

Maven can't resolve AndroidX itself: its POMs name AARs without <type>aar</type> and carry Gradle's
strict versions as hard ranges. Here Gradle module metadata (.module) is read where it exists (KMP
roots are redirected to their Android or JVM variant, dependency constraints align families), the POM
elsewhere; the highest requested version wins; each entry excludes *:* and dependents come first.

  python3 tools/aar-lock.py --pom android-libs/pom.xml g:a:v ... [--exclude g:a ...] [--pin g:a:v ...]
"""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET
from functools import lru_cache

REPO = "https://repo.maven.apache.org/maven2"
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    try:
        with urllib.request.urlopen(REPO + "/" + path, timeout=60) as r:
            return r.read()
    except Exception:
        return None


def base(g, a, v):
    return "%s/%s/%s/%s-%s" % (g.replace(".", "/"), a, v, a, v)


def vkey(v):
    parts = []
    for p in re.split(r"[.\-]", v.strip("[]()")):
        if p.isdigit():
            parts.append((1, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            parts.append((0, int(m.group(2) or 0) if m else 0, p.lower()))
    return parts + [(0.5, 0, "")]


def plain(v):
    """A version as requested: "[1.2]" or "1.2" gives 1.2; ranges give their upper bound if closed."""
    if v is None:
        return None
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        inner = v.strip("[]()").split(",")
        return (inner[-1] or inner[0]).strip()
    return v


@lru_cache(None)
def pom(g, a, v):
    data = fetch(base(g, a, v) + ".pom")
    if data is None:
        return None
    root = ET.fromstring(data)
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(NS + t) for t in ("groupId", "artifactId", "version"))
        pp = pom(pg, pa, pv)
        if pp:
            props.update(pp["props"])
            managed.update(pp["managed"])
        props["project.parent.version"] = pv
    props.update({"project.version": v, "pom.version": v, "project.groupId": g})
    for p in root.find(NS + "properties") or []:
        props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s

    dm = root.find(NS + "dependencyManagement")
    for d in (dm.find(NS + "dependencies") if dm is not None else None) or []:
        managed[(sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")))] = sub(d.findtext(NS + "version"))
    deps = []
    for d in root.find(NS + "dependencies") or []:
        if d.findtext(NS + "scope") in ("test", "provided", "system") or d.findtext(NS + "optional") == "true":
            continue
        dg, da = sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId"))
        deps.append((dg, da, plain(sub(d.findtext(NS + "version")) or managed.get((dg, da)))))
    return {"props": props, "managed": managed, "deps": deps,
            "packaging": sub(root.findtext(NS + "packaging") or "jar")}


@lru_cache(None)
def meta(g, a, v):
    """(type, deps, constraints, redirect) of one module version."""
    data = fetch(base(g, a, v) + ".module")
    if data:
        m = json.loads(data)
        runtime = [x for x in m.get("variants", []) if x.get("attributes", {}).get("org.gradle.usage") == "java-runtime"
                   and x.get("attributes", {}).get("org.gradle.category", "library") == "library"]
        for plat in ("androidJvm", "jvm", None):
            cand = [x for x in runtime if x["attributes"].get("org.jetbrains.kotlin.platform.type") == plat]
            if cand:
                x = cand[0]
                if "available-at" in x:
                    r = x["available-at"]
                    return None, [], [], (r["group"], r["module"], r["version"])
                ext = "aar" if any(f["name"].endswith(".aar") for f in x.get("files", [])) else "jar"
                if not x.get("files"):
                    ext = "pom"
                ver = lambda d: plain((d.get("version") or {}).get("strictly") or (d.get("version") or {}).get("requires"))
                deps = [(d["group"], d["module"], ver(d)) for d in x.get("dependencies", [])]
                cons = [(d["group"], d["module"], ver(d)) for d in x.get("dependencyConstraints", [])]
                return ext, deps, cons, None
    p = pom(g, a, v)
    if p is None:
        return "missing", [], [], None
    ext = {"aar": "aar", "pom": "pom", "bundle": "jar"}.get(p["packaging"], "jar")
    return ext, p["deps"], [], None


def resolve(roots, pins, excludes):
    selected = {}
    while True:
        requests, edges, types, order = {}, {}, {}, []
        cons = {}
        stack = [(g, a, v, None) for g, a, v in roots]
        seen = set()
        while stack:
            g, a, v, parent = stack.pop(0)
            key = (g, a)
            if "%s:%s" % key in excludes or "%s:*" % g in excludes:
                continue
            requests.setdefault(key, set()).add(v)
            if parent:
                edges.setdefault(parent, set()).add(key)
            use = pins.get(key) or selected.get(key) or v
            if (key, use) in seen:
                continue
            seen.add((key, use))
            ext, deps, cs, redirect = meta(g, a, use)
            if redirect:
                stack.append(redirect + (key,))
                types[key] = "redirect"
                continue
            types[key] = ext
            if key not in order:
                order.append(key)
            for d in deps:
                if d[2]:
                    stack.append(d + (key,))
            for c in cs:
                if c[2]:
                    cons.setdefault((c[0], c[1]), set()).add(c[2])
        new = {}
        for key, vs in requests.items():
            vs = set(vs) | cons.get(key, set())
            new[key] = pins.get(key) or max(vs, key=vkey)
        if new == selected:
            gone = ["%s:%s:%s" % (k + (new[k],)) for k in order if types.get(k) == "missing"]
            if gone:
                sys.exit("not found: " + " ".join(gone))
            return selected, edges, types, order
        selected = new


def main():
    args = sys.argv[1:]
    pomfile = args[args.index("--pom") + 1]
    pins = {}
    if "--pin" in args:
        for c in args[args.index("--pin") + 1:]:
            g, a, v = c.split(":")
            pins[(g, a)] = v
        args = args[:args.index("--pin")]
    excludes = set()
    if "--exclude" in args:
        excludes = {c for c in args[args.index("--exclude") + 1:] if c.count(":") == 1}
        args = args[:args.index("--exclude")]
    roots = [tuple(c.split(":")) for c in args if ":" in c]
    selected, edges, types, order = resolve(roots, pins, excludes)
    # dependents before their dependencies (aapt gives earlier -S precedence, as Gradle does)
    keys = [k for k in order if types.get(k) not in ("redirect", "pom")]
    indeg = {k: 0 for k in keys}
    for p, cs in edges.items():
        for c in cs:
            if c in indeg and p in indeg:
                indeg[c] += 1
    out, ready = [], [k for k in keys if indeg[k] == 0]
    while ready:
        k = ready.pop(0)
        out.append(k)
        for c in sorted(edges.get(k, ()), key=lambda c: keys.index(c) if c in keys else 0):
            if c in indeg:
                indeg[c] -= 1
                if indeg[c] == 0:
                    ready.append(c)
    out += [k for k in keys if k not in out]
    lines = ["    <!-- LOCK BEGIN: generated by tools/aar-lock.py %s%s%s -->" % (
        " ".join(":".join(r) for r in roots), "".join(" EXCLUDE " + e for e in sorted(excludes)),
        "".join(" PIN %s:%s:%s" % (k + (v,)) for k, v in pins.items()))]
    for g, a in out:
        t = types[(g, a)]
        lines.append("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s"
                     "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                     % (g, a, selected[(g, a)], "<type>aar</type>" if t == "aar" else ""))
    lines.append("    <!-- LOCK END -->")
    text = open(pomfile).read()
    text = re.sub(r"    <!-- LOCK BEGIN.*?<!-- LOCK END -->", lambda m: "\n".join(lines), text, flags=re.S)
    open(pomfile, "w").write(text)
    print("%d artifacts, %d AARs" % (len(out), sum(types[k] == "aar" for k in out)))


if __name__ == "__main__":
    main()
