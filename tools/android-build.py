#!/usr/bin/env python3
"""The Android steps of the Maven build, with Debian's aapt v1.

  android-build.py classes <aars.txt> <out classes dir>
      unpacks every AAR's classes.jar and libs/*.jar into one folder (Maven puts no AAR on a class path);
      ARouter's and SmartRefreshLayout's support-library references are pointed at AndroidX, as Jetifier would.
  android-build.py stage <root> <not-yet list> <out dir> <source dir>...
      copies the source dirs, less the files of the not-yet list, into <out dir>.
  android-build.py resources <root> <aars.txt> <out dir>
      links src/main/res and every AAR's res against framework-res.apk and the framework supplement,
      writes resources.ap_, R.txt, the app's R classes and one R class per AAR package.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

AAPT = os.environ.get("AAPT", "aapt")
FRAMEWORK_RES = os.environ.get("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
R_PACKAGES = ["com.elvivan.aipaint", "me.charity.core"]  # the app's own R classes; the committed ones stay
JETIFY = {"android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
          "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
          "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
          "android/support/annotation/": "androidx/annotation/",
          "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
          "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
          "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
          "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
          "android/support/v4/view/": "androidx/core/view/",
          "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
          "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView"}


def aars(listing):
    text = open(listing).read().strip()
    return [p for p in re.split(r"[:;\n]", text) if p.endswith(".aar")]


def jetify(data):
    """Rewrites the Utf8 constants of a class file by JETIFY."""
    pat = re.compile("|".join(re.escape(k) + ("" if k.endswith("/") else r"(?=[;$]|$)") for k in JETIFY))
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n].decode("utf8", "surrogateescape")
            s = pat.sub(lambda m: next(v + m.group(0)[len(k):] for k, v in JETIFY.items() if m.group(0).startswith(k)), s)
            b = s.encode("utf8", "surrogateescape")
            out.append(bytes([1]) + struct.pack(">H", len(b)) + b)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def classes(listing, outdir):
    os.makedirs(outdir, exist_ok=True)
    for aar in aars(listing):
        z = zipfile.ZipFile(aar)
        fix = re.match("arouter-api|refresh-layout-kernel", os.path.basename(aar))
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                import io
                inner = zipfile.ZipFile(io.BytesIO(z.read(name)))
                for entry in inner.namelist():
                    if entry.endswith("/") or entry.startswith("META-INF/") and not entry.startswith("META-INF/services/") and not entry.endswith(".kotlin_module"):
                        continue
                    target = os.path.join(outdir, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = inner.read(entry)
                    if fix and entry.endswith(".class"):
                        data = jetify(data)
                    with open(target, "wb") as f:
                        f.write(data)


def stage(root, notyet, outdir, *sources):
    skip = set()
    for line in open(os.path.join(root, notyet)):
        line = line.split("#")[0].strip()
        if line:
            skip.add(line)
    shutil.rmtree(outdir, ignore_errors=True)
    for src in sources:
        for d, _, files in os.walk(os.path.join(root, src)):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), root)
                if rel in skip:
                    continue
                target = os.path.join(outdir, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(os.path.join(d, f), target)


def rewrite_res(resdir):
    """Turns the AAPT2 forms that aapt v1 refuses into their aapt v1 equivalents."""
    macros = {}
    files = [os.path.join(d, f) for d, _, fs in os.walk(resdir) for f in fs if f.endswith(".xml")]
    for path in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        s = open(path, encoding="utf8").read()
        o = s
        for _ in range(3):
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r"\s*<macro name=[^>]*>[^<]*</macro>", "", s)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            s = re.sub(r"<id name=", '<item type="id" name=', s)
            s = re.sub(r'<attr[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), s)
            s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = re.sub(r"\s*<staging-public-group.*?</staging-public-group(-final)?>", "", s, flags=re.S)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            with open(path, "w", encoding="utf8") as f:
                f.write(s)


def read_symbols(path):
    """R.txt lines: {(kind, type, name): value}, in order."""
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return out


def write_r(package, symbols, final, gendir):
    types = {}
    for (kind, typ, name) in symbols:
        key = (kind, typ, name)
        if key in final:
            types.setdefault(typ, []).append((kind, name, final[key]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for typ in sorted(types):
        lines.append("  public static final class %s {" % typ)
        for kind, name, value in types[typ]:
            lines.append("    public static final %s %s = %s;" % (kind, name, value if kind == "int" else "new int[] " + value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gendir, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def resources(root, listing, outdir):
    work = os.path.join(outdir, "aars")
    gen = os.path.join(outdir, "r")
    shutil.rmtree(outdir, ignore_errors=True)
    os.makedirs(gen)
    # the framework supplement: package "android" with the API 30-35 resources at their real ids
    supp = os.path.join(outdir, "framework-supplement.apk")
    run([AAPT, "package", "-f", "-x", "-M", os.path.join(root, "src/main/framework-supplement/AndroidManifest.xml"),
         "-S", os.path.join(root, "src/main/framework-supplement/res"), "-F", supp])
    resdirs, libs = [], []
    for i, aar in enumerate(aars(listing)):
        z = zipfile.ZipFile(aar)
        names = z.namelist()
        if not any(n.startswith("res/") and not n.endswith("/") for n in names) and "R.txt" not in names:
            continue
        d = os.path.join(work, "%03d-%s" % (i, os.path.basename(aar)[:-4]))
        for n in names:
            if (n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")) and not n.endswith("/"):
                z.extract(n, d)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf8").read())
        if pkg and os.path.exists(os.path.join(d, "R.txt")):
            libs.append((pkg.group(1), os.path.join(d, "R.txt")))
        if os.path.isdir(os.path.join(d, "res")):
            rewrite_res(os.path.join(d, "res"))
            resdirs.append(os.path.join(d, "res"))
    cmd = [AAPT, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK_RES, "-I", supp, "-S", os.path.join(root, "src/main/res")]
    for d in resdirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(root, "src/main/assets")):
        cmd += ["-A", os.path.join(root, "src/main/assets")]
    os.makedirs(os.path.join(outdir, "aapt-r"))
    cmd += ["-J", os.path.join(outdir, "aapt-r"), "--output-text-symbols", outdir, "-F", os.path.join(outdir, "resources.ap_")]
    run(cmd)
    final = read_symbols(os.path.join(outdir, "R.txt"))
    for pkg in R_PACKAGES:
        write_r(pkg, final, final, gen)
    done = set(R_PACKAGES)
    for pkg, rtxt in libs:
        if pkg not in done:
            done.add(pkg)
            write_r(pkg, read_symbols(rtxt), final, gen)


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r"ResTable_typeSpec entry count inconsistent|is beyond type entryCount|Package not found for resource|"
                       r"has no default translation|^\s*$|ResourceType W")
    for line in (p.stdout + p.stderr).splitlines():
        if not noise.search(line):
            print(line, file=sys.stderr)
    if p.returncode:
        sys.exit("failed: " + " ".join(cmd[:2]))


if __name__ == "__main__":
    {"classes": classes, "stage": stage, "resources": resources}[sys.argv[1]](*sys.argv[2:])
